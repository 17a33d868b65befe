package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationDetailActivity;

/**
 * Share sheet of the celebration business page: the cover image is loaded and shared to the
 * chosen channel (WeChat friend, Moments, Weibo, QQ).
 */
public class ShareCallback implements ShareManager.OnShareItemClickListener {
    public static final String[] CHANNELS = {"weixin_friend", "weixin_timeline", "weibo", "qq_client"};

    public final WeddingCelebrationDetailActivity activity;

    public ShareCallback(WeddingCelebrationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        if (position >= 0 && position < CHANNELS.length) {
            activity.loadShareImage(CHANNELS[position]);
        }
    }
}
