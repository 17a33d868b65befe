/*
 * Toggles the favorite state of the hotel in the owner's activity. If it isn't a favorite, it logs
 * a collect event and adds it; otherwise it logs a cancel event and removes it.
 */
package unnamed;

import com.torvara.android.view.hotel.WeddingMenuActivity;

public class HotelCollectListener implements ActionCallback3 {

    public final FavoriteMenuListener owner;

    public HotelCollectListener(FavoriteMenuListener owner) {
        this.owner = owner;
    }

    /**
     * isToBeFav is not read; the branch depends only on what WeddingMenuActivity.isFavorite
     * reports for the owner's activity.
     */
    @Override
    public void setLoading(boolean isToBeFav) {
        if (!WeddingMenuActivity.isFavorite(owner.activity)) {
            AnalyticsHelper.logEvent(owner.activity, "\u9152\u5e97\u8be6\u60c5", "HotelDetail_Collect", "\u6536\u85cf");
            WeddingMenuActivity.invokeAddFavorite(owner.activity);
            return;
        }
        AnalyticsHelper.logEvent(owner.activity, "\u9152\u5e97\u8be6\u60c5", "HotelDetail_CanCollect", "\u53d6\u6d88\u6536\u85cf");
        WeddingMenuActivity.invokeRemoveFavorite(owner.activity);
    }

    @Override
    public void load() {
    }
}
