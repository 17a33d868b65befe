package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * Share sheet of a celebration works page: the cover is loaded and shared to the chosen channel
 * (WeChat friend, Moments, Weibo, QQ).
 */
public class CelebrationWorksFavoriteCallback implements ShareManager.OnShareItemClickListener {
    public static final String[] CHANNELS = {"weixin_friend", "weixin_timeline", "weibo", "qq_client"};

    public final CelebrationWorksActionCallback owner;

    public CelebrationWorksFavoriteCallback(CelebrationWorksActionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        if (position >= 0 && position < CHANNELS.length) {
            owner.activity.loadCoverImage(CHANNELS[position]);
        }
    }
}
