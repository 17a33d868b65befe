/*
 * Event listener that copies a favorite state, posted as a map, into the travel business detail
 * and redraws the favorite view.
 */
package unnamed;

import com.torvara.android.view.travel.TravelBizDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class TravelBizFavoriteCallback implements EventListener {
    public final TravelBizDetailActivity activity;

    public TravelBizFavoriteCallback(TravelBizDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object data) {
        if (data != null) {
            // Only a HashMap that contains the fav_state key updates the detail.
            if (data instanceof HashMap<?, ?>) {
                @SuppressWarnings("unchecked")
                Map<String, String> paraMap = (HashMap<String, String>) data;
                if (paraMap.containsKey("fav_state")) {
                    String favState = paraMap.get("fav_state");
                    activity.bizDetail.setIs_favorite(favState);
                }
            }
            // The refresh runs for any non-null event, even one that is not a HashMap or has no
            // fav_state.
            activity.refreshFavorite();
        }
    }

}
