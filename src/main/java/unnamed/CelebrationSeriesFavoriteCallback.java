package unnamed;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationSeriesDetailActivity;

/**
 * Login gate of the favourite button on a celebration series page: once signed in the
 * favourite is toggled.
 */
public class CelebrationSeriesFavoriteCallback implements ActionCallback3 {
    public final CelebrationSeriesTopControllerListener holder;

    public CelebrationSeriesFavoriteCallback(CelebrationSeriesTopControllerListener holder) {
        this.holder = holder;
    }

    @Override
    public void setLoading(boolean wasLoggedIn) {
        WeddingCelebrationSeriesDetailActivity.invokeLoadFavoriteStatus(holder.activity);
    }

    @Override
    public void load() {
    }
}
