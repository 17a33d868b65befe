/*
 * Event listener that syncs the detail activity's favorite state. A HashMap payload that holds a
 * fav_state string updates the detail model, and any non-null payload then refreshes the favorite
 * icon.
 */
package unnamed;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class WeddingCelebrationFavListener implements EventListener {

    public final WeddingCelebrationDetailActivity activity;
    public WeddingCelebrationFavListener(WeddingCelebrationDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onEvent(Object data) {
        if (data != null){
            Map map;
            if (data instanceof HashMap){
                map = (HashMap) data;
                if (map.containsKey("fav_state")){
                    String state = (String) map.get("fav_state");
                    activity.detailModel.setIs_favorite(state);
                }
            }
            // Runs for any non-null payload, even one that carries no fav_state.
            activity.refreshFavoriteIcon();
        }
    }
}
