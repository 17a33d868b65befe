package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.view.common.BaseImageActivityNew;

/**
 * Share sheet of the photo gallery: the row's channel (WeChat friend, Moments, Weibo, QQ, in the
 * order of ShareManager.showBasicShareSheet) is handed to shareTo.
 */
public class ShareSheetCallback implements ShareManager.OnShareItemClickListener {
    public static final String[] CHANNELS = {"weixin_friend", "weixin_timeline", "weibo", "qq_client"};

    public final BaseImageActivityNew activity;

    public ShareSheetCallback(BaseImageActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        if (position >= 0 && position < CHANNELS.length) {
            activity.shareTo(CHANNELS[position]);
        }
    }
}
