package unnamed;

import com.torvara.android.view.wedding.WeddingWorksDetailAlbumActivityNew;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationSimpleWorksDetailActivity;

/**
 * Login gate of the favourite button on a works page (celebration work or wedding works album):
 * once signed in, the favourite is toggled on the page that asked.
 */
public class FavorLoginCallback implements ActionCallback3 {
    public final WeddingCelebrationSimpleWorksDetailActivity activity;
    public final WeddingWorksDetailAlbumActivityNew albumActivity;

    public FavorLoginCallback(WeddingCelebrationSimpleWorksDetailActivity activity) {
        this.activity = activity;
        this.albumActivity = null;
    }

    public FavorLoginCallback(WeddingWorksDetailAlbumActivityNew albumActivity) {
        this.activity = null;
        this.albumActivity = albumActivity;
    }

    @Override
    public void setLoading(boolean wasLoggedIn) {
        if (activity != null) {
            activity.loadFavorState();
        } else if (albumActivity != null) {
            albumActivity.toggleFavorite();
        }
    }

    @Override
    public void load() {
    }
}
