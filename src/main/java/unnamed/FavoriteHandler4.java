/*
 * Handles the response to a favorite-cancel request for a travel series. On success it marks the
 * business as not favorited, refreshes the icon and broadcasts the new state on the
 * "wedding_favorite_status" channel, using the map it was given.
 */
package unnamed;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.library.controller.BusinessHandler;

import java.util.Map;

public class FavoriteHandler4 extends BusinessHandler {
    public final TravelSeriesDetailFragment fragment;
    public final Map params;

    public FavoriteHandler4(TravelSeriesDetailFragment fragment, RequestCallback3 callback, Map map) {
        super(callback);
        this.fragment = fragment;
        this.params = map;
    }

    @Override
    public void onSuccess(Object data) {
        if (data instanceof CodeMsgModel) {
            CodeMsgModel msgModel = (CodeMsgModel) data;
            // Only code "1" changes state. The server's message is toasted whatever the code, so
            // failures show it as well.
            if ("1".equals(msgModel.getCode())) {
                this.fragment.detailModel.setIsBizFav("0");
                this.fragment.updateFavoriteIcon();
                // The caller's map is filled in place with biz_id and fav_state "0", and that same
                // map object is what gets posted.
                this.params.put("biz_id", this.fragment.bizId);
                this.params.put("fav_state", "0");
                EventBus.getChannel("wedding_favorite_status").post(this.params);
            }
            this.fragment.showToast(msgModel.getMsg());
        }
    }

    @Override
    public void onFailure(ResultCode result) {
    }

}
