/*
 * Event listener that copies a favorite state from an event map into the series detail and then
 * redraws the activity's favorite icon.
 */
package unnamed;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationSeriesDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class WeddingCelebrationSeriesFavCallback implements EventListener {

    public final WeddingCelebrationSeriesDetailActivity activity;

    public WeddingCelebrationSeriesFavCallback(WeddingCelebrationSeriesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object data) {
        // Non-map data is ignored; a map without "fav_state" still refreshes the icon from the
        // current state.
        if (data != null && data instanceof HashMap) {
            Map params = (HashMap) data;
            if (params.containsKey("fav_state")) {
                // The value must be a String, or the cast throws ClassCastException.
                String favState = (String) params.get("fav_state");
                activity.seriesDetail.setIsFav(favState);

            }
            activity.refreshFavoriteIcon();
        }
    }
}
