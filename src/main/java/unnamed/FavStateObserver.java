/*
 * Keeps a wedding series detail screen's favourite state in step with broadcast changes. The
 * fav_state string in a HashMap payload is written into the series model, then the favourite icon
 * is redrawn.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

// 接收收藏状态改变的通知
public class FavStateObserver implements EventListener {
    public final WeddingSeriesDetailFragment fragment;

    public FavStateObserver(WeddingSeriesDetailFragment weddingProductDetailFragment) {
        this.fragment = weddingProductDetailFragment;
    }

    @Override
    public void onEvent(Object bundle) {
        if (null == bundle || !(bundle instanceof HashMap)) {
            return;
        }

        @SuppressWarnings("unchecked")
        Map<String, Object> dataMap = (HashMap<String, Object>) bundle;
        // Without this key the model is left untouched, but the icon is still redrawn.
        if (dataMap.containsKey("fav_state")) {
            String state = (String) dataMap.get("fav_state");
            fragment.seriesModel.setIs_favorite(state);
        }
        // 切换收藏图标
        fragment.updateFavoriteIcon();
    }
}
