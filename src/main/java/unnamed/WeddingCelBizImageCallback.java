/*
 * Toggles the favorite state on the activity reached through the held click listener, only when
 * setLoading reports success; load does nothing.
 */
package unnamed;

import com.torvara.android.view.weddingCelebration.WeddingCelBizImageActivity;

public class WeddingCelBizImageCallback implements ActionCallback3 {

    public final FavoriteClickListener listener;

    public WeddingCelBizImageCallback(FavoriteClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void setLoading(boolean success) {
        if (success) {
            listener.activity.toggleFavorite();
        }
    }

    @Override
    public void load() {

    }
}
