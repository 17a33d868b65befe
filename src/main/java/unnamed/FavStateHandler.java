/*
 * Applies favourite-state events to a travel series detail fragment's model and refreshes its
 * icon.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class FavStateHandler implements EventListener {
    public final TravelSeriesDetailFragment fragment;

    public FavStateHandler(TravelSeriesDetailFragment travelSeriesDetailFragment) {
        this.fragment = travelSeriesDetailFragment;
    }

    @Override
    public void onEvent(Object obj) {
        // Payloads that are not maps are ignored. A map without fav_state still refreshes the icon
        // from the model as it stands.
        if (obj != null && (obj instanceof HashMap)) {
            Map map = (HashMap) obj;
            if (map.containsKey("fav_state")) {
                // The value is cast to String before it is stored on the detail model.
                this.fragment.detailModel.setIsBizFav((String) map.get("fav_state"));
            }
            this.fragment.updateFavoriteIcon();
        }
    }
}
