/*
 * Copies the business id and favorite state from a result map into the FavoriteStateController
 * through its static setters.
 */
package unnamed;

import java.util.Map;

/**
 * 解析结果 Map，更新商家 id 与收藏状态。
 */
public class FavoriteStateResultCallback implements EventListener {

    public final FavoriteStateController host;

    public FavoriteStateResultCallback(FavoriteStateController host) {
        this.host = host;
    }

    @Override
    public void onEvent(Object obj) {
        Map map;
        // A null result leaves the controller unchanged.
        if (obj == null) {
            return;
        }
        // The result must be a Map whose biz_id and fav_state values are Strings, or null. Any
        // other type fails the cast.
        map = (Map) obj;
        FavoriteStateController.setBizId(host, (String) map.get("biz_id"));
        FavoriteStateController.setFavState(host, (String) map.get("fav_state"));
    }
}
