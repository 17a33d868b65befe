/*
 * Handles the server reply to a favourite request on a wedding celebration works page. A reply
 * code of "1" marks the page as favourited, refreshes its icon, and broadcasts the business id and
 * new state on celebration_favorite_status. Any CodeMsgModel reply shows its message as a toast,
 * and failures are ignored.
 */
package unnamed;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationWorksDetailActivity;
import com.torvara.library.controller.BusinessHandler;

import java.util.Map;

public class FavoriteResultHandler extends BusinessHandler {
    public final Map params;
    public final WeddingCelebrationWorksDetailActivity activity;

    public FavoriteResultHandler(WeddingCelebrationWorksDetailActivity weddingCelebrationWorksDetailActivity, RequestCallback3 requestCallback3, Map map) {
        super(requestCallback3);
        this.activity = weddingCelebrationWorksDetailActivity;
        this.params = map;
    }

    @Override
    public void onSuccess(Object obj) {
        if (obj instanceof CodeMsgModel) {
            CodeMsgModel codeMsgModel = (CodeMsgModel) obj;
            if ("1".equals(codeMsgModel.getCode())) {
                this.activity.favoriteState = "1";
                this.activity.updateFavorIcon();
                // The map given at construction is filled in place with the id and state, and then
                // posted.
                this.params.put("biz_id", this.activity.bizId);
                this.params.put("fav_state", "1");
                EventBus.get("celebration_favorite_status").post(this.params);
            }
            // Shown for every CodeMsgModel reply, whether the code is "1" or not.
            this.activity.showToast(codeMsgModel.getMsg());
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }
}
