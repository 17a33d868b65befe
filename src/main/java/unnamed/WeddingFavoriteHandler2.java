/*
 * Handles the reply to a favorite-state request on the wedding works album screen. Code "1" sets
 * the activity's collectState to "0", refreshes the favor icon and posts the caller's map with
 * biz_id and fav_state "0" added on the "wedding_favorite_status" bus channel. The server message
 * is toasted for any CodeMsgModel reply.
 */
package unnamed;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.android.view.wedding.WeddingWorksDetailAlbumActivityNew;
import com.torvara.library.controller.BusinessHandler;

import java.util.Map;

public class WeddingFavoriteHandler2 extends BusinessHandler {
    @Override
    public void onFailure(ResultCode resultcode) {}

    @Override
    public void onSuccess(Object obj) {
        // Replies of any other type are dropped without a toast.
        if (obj instanceof CodeMsgModel) {
            CodeMsgModel codeMsgModel = (CodeMsgModel) obj;
            if ("1".equals(codeMsgModel.getCode())) {
                activity.collectState = "0";
                activity.refreshFavorIcon();
                // The map posted is the one given to the constructor, so keys it already held
                // travel with the event.
                params.put("biz_id", activity.bizId);
                params.put("fav_state", "0");
                EventBus.of("wedding_favorite_status").post(params);
            }
            activity.showToast(codeMsgModel.getMsg());
        }
    }

    public WeddingFavoriteHandler2(
            WeddingWorksDetailAlbumActivityNew weddingworksdetailalbumactivitynew,
            RequestCallback3 requestCallback, Map map) {
        super(requestCallback);
        activity = weddingworksdetailalbumactivitynew;
        params = map;
    }

    public final WeddingWorksDetailAlbumActivityNew activity;
    public final Map                                params;
}
