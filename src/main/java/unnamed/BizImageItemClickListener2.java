package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.view.travel.TravelBizImageActivity;

/**
 * Share sheet of the travel business image gallery: the chosen channel (WeChat friend, Moments,
 * Weibo, QQ) gets the current image.
 */
public class BizImageItemClickListener2 implements ShareManager.OnShareItemClickListener {
    public static final String[] CHANNELS = {"weixin_friend", "weixin_timeline", "weibo", "qq_client"};

    public final TravelBizImageActivity activity;

    public BizImageItemClickListener2(TravelBizImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        if (position >= 0 && position < CHANNELS.length) {
            activity.shareTo(CHANNELS[position]);
        }
    }
}
