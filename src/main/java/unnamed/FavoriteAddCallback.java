/*
 * Handles the response to a favorite-add request. A CodeMsgModel with code "1" marks the
 * activity's business as favorited, refreshes the button and broadcasts the new state. The server
 * message is shown for any CodeMsgModel, whatever its code.
 */
package unnamed;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.android.view.weddingCelebration.WeddingCelBizImageActivity;
import com.torvara.library.controller.BusinessHandler;

import java.util.Map;

public class FavoriteAddCallback extends BusinessHandler {
    public final WeddingCelBizImageActivity activity;
    public final Map params;

    public FavoriteAddCallback(WeddingCelBizImageActivity activity, RequestCallback3 callback, Map params) {
        super(callback);
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void onSuccess(Object data) {
        if (data instanceof CodeMsgModel) {
            CodeMsgModel model = (CodeMsgModel) data;
            if ("1".equals(model.getCode())) {
                activity.bizModel.setIs_favorite("1");
                activity.updateFavoriteButton();

                // The caller's map is mutated and reused as the event payload, carrying biz_id and
                // fav_state "1" to subscribers of celebration_favorite_status.
                params.put("biz_id", activity.bizId);
                params.put("fav_state", "1");
                EventBus.get("celebration_favorite_status").post(params);
            }
            activity.showToast(model.getMsg());
        }
    }

    /**
     * Failures are dropped, so neither a toast nor a state change follows.
     */
    @Override
    public void onFailure(ResultCode resultCode) {
    }
}
