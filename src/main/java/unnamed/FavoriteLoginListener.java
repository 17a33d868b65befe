package unnamed;

import com.torvara.android.view.hotel.HotelDetailImageActivity;

/**
 * Runs once the user is logged in after tapping the star on the image page: adds the hotel to
 * the favourites, or removes it when it already is one.
 */
public class FavoriteLoginListener implements ActionCallback3 {
    public final HotelDetailImageActivity activity;

    public FavoriteLoginListener(HotelDetailImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void load() {
    }

    @Override
    public void setLoading(boolean loggedIn) {
        if (HotelDetailImageActivity.isFavoriteOf(activity)) {
            activity.cancelFavorite();
        } else {
            activity.addFavorite();
        }
    }
}
