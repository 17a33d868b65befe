package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.view.wedding.WeddingBizDetailActivity;

/**
 * Share sheet of the wedding business page (WeChat friend, Moments, Weibo, QQ): the main image is
 * loaded, then shared to the chosen channel.
 */
public class ShareCallback4 implements ShareManager.OnShareItemClickListener {
    public static final String[] CHANNELS = {"weixin_friend", "weixin_timeline", "weibo", "qq_client"};

    public final WeddingBizDetailActivity activity;

    public ShareCallback4(WeddingBizDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        if (position >= 0 && position < CHANNELS.length) {
            activity.loadMainImage(CHANNELS[position]);
        }
    }
}
