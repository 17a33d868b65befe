package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.view.wedding.WeddingWorksDetailAlbumActivityNew;

/**
 * Share of a wedding works album, behind a login check: once signed in the share sheet opens, and
 * the chosen channel gets the album cover.
 */
public class TagSelector implements ActionCallback3, ShareManager.OnShareItemClickListener {
    public static final String[] CHANNELS = {"weixin_friend", "weixin_timeline", "weibo", "qq_client"};

    public final WeddingWorksDetailAlbumActivityNew activity;

    public TagSelector(WeddingWorksDetailAlbumActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void setLoading(boolean wasLoggedIn) {
        ShareManager.getInstance().showBasicShareSheet(activity, this);
    }

    @Override
    public void load() {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        if (position >= 0 && position < CHANNELS.length) {
            activity.loadCover(CHANNELS[position]);
        }
    }
}
