/*
 * Handles the server reply to a favorite-state request for a celebration business. On code "1" it
 * marks the business as not favorited, refreshes the button and broadcasts the new state on the
 * "celebration_favorite_status" bus channel. The server message is shown as a toast for any
 * CodeMsgModel reply.
 */
package unnamed;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.android.view.weddingCelebration.WeddingCelBizImageActivity;
import com.torvara.library.controller.BusinessHandler;

import java.util.Map;

public class CelebrationFavoriteHandler extends BusinessHandler {
    @Override
    public void onFailure(ResultCode resultcode) {}

    @Override
    public void onSuccess(Object obj) {
        // Replies of any other type are dropped with no toast.
        if (obj instanceof CodeMsgModel) {
            CodeMsgModel codeMsgModel = (CodeMsgModel) obj;
            if ("1".equals(codeMsgModel.getCode())) {
                activity.bizModel.setIs_favorite("0");
                activity.updateFavoriteButton();
                // The map posted is the same one passed to the constructor, so it carries any keys
                // it already held plus biz_id and fav_state.
                params.put("biz_id",
                        activity.bizId);
                params.put("fav_state", "0");
                EventBus.of("celebration_favorite_status").post(params);
            }
            activity.showToast(codeMsgModel.getMsg());
        }
    }

    public CelebrationFavoriteHandler(
            WeddingCelBizImageActivity weddingCelBizImageActivity,
            RequestCallback3 requestCallback, Map map) {
        super(requestCallback);
        activity = weddingCelBizImageActivity;
        params = map;
    }

    public final WeddingCelBizImageActivity activity;
    public final Map                        params;
}
