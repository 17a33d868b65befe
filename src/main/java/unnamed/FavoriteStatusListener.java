package unnamed;

import com.torvara.android.view.wedding.WeddingBizDetailActivity;

import java.util.Map;

/**
 * Listens on "wedding_favorite_status": a change for this business (a map with biz_id and
 * fav_state) is copied into the loaded detail and the title icon refreshed.
 */
public class FavoriteStatusListener implements EventListener {
    public final WeddingBizDetailActivity activity;

    public FavoriteStatusListener(WeddingBizDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object event) {
        if (!(event instanceof Map) || activity.bizDetail == null) {
            return;
        }
        Map map = (Map) event;
        Object bizId = map.get("biz_id");
        if (bizId != null && !String.valueOf(bizId).equals(activity.bizId)) {
            return;
        }
        Object state = map.get("fav_state");
        if (state != null) {
            activity.bizDetail.setIs_favorite(String.valueOf(state));
            activity.refreshFavoriteState();
        }
    }
}
