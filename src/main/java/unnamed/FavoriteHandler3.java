/*
 * Processes the add-favorite reply for the travel business detail fragment. When the CodeMsgModel
 * code is "1" it shows the favorited state and updates the model. It also increments two counters
 * stored as strings on favoriteService, then posts to the "wedding_favorite_status" and
 * "wedding_favorite_num" channels. On failure it switches the shown state back to not favorited.
 */
package unnamed;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.library.controller.BusinessHandler;

import java.util.HashMap;
import java.util.Map;

public class FavoriteHandler3 extends BusinessHandler {
    public final FavoriteClickListener5 holder;

    public FavoriteHandler3(FavoriteClickListener5 holder, RequestCallback3 callback) {
        super(callback);
        this.holder = holder;
    }

    @Override
    public void onSuccess(Object obj) {
        // Any other response type is ignored and leaves the UI unchanged.
        if (obj instanceof CodeMsgModel) {
            CodeMsgModel result = (CodeMsgModel) obj;

            if ("1".equals(result.getCode())) {
                TravelBizDetailFragment.showFavoriteState(holder.host, true);
                TravelBizDetailFragment.getTravelModel(holder.host).setIs_favorite("1");
                Map data = new HashMap();
                data.put("biz_id", TravelBizDetailFragment.getTravelModel(holder.host).getId());
                data.put("fav_state", "1");

                // 统计点击收藏量
                String count = holder.host.favoriteService.getMobile();
                // The stored string is parsed, incremented and written back, so "4" becomes "5".
                holder.host.favoriteService.setMobile(
                        String.valueOf(NumberUtils.toInt(count) + 1));
                EventBus.get("wedding_favorite_status").post(data);

                // 刷新收藏数目
                holder.host.favoriteService.setSessionKey(
                        String.valueOf(NumberUtils.toInt(holder.host.favoriteService.getSessionKey()) + 1));
                // This channel carries no data, only the signal that the count has changed.
                EventBus.get("wedding_favorite_num").post((Object) null);
            }
        }
    }

    @Override
    public void onFailure(ResultCode error) {
        TravelBizDetailFragment.applyFavoriteState(holder.host, false);
    }
}
