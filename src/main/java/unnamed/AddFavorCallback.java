/*
 * Handles the reply to a request that marks a work as a favorite on a detail screen. Only
 * CodeMsgModel results are acted on: their message is shown as a toast whatever the code is, and
 * failures change nothing.
 */
package unnamed;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationSimpleWorksDetailActivity;
import com.torvara.library.controller.BusinessHandler;

import java.util.Map;

public class AddFavorCallback extends BusinessHandler {

    public final WeddingCelebrationSimpleWorksDetailActivity activity;
    public final Map params;

    public AddFavorCallback(WeddingCelebrationSimpleWorksDetailActivity activity, RequestCallback3 loadingProgress, Map params) {
        super(loadingProgress);
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void onSuccess(Object result) {
        if (result instanceof CodeMsgModel) {
            CodeMsgModel modelResult = (CodeMsgModel) result;
            // Code "1" marks success: the work becomes a favorite, its icon is refreshed and the
            // change is broadcast.
            if ("1".equals(modelResult.getCode())) {
                activity.collectState = "1";
                WeddingCelebrationSimpleWorksDetailActivity.refreshFavorIconOf(activity);
                // The caller's map is changed in place and then posted, so listeners get these two
                // keys along with any keys the caller already put there.
                params.put("biz_id", activity.bizId);
                params.put("fav_state", "1");

                EventBus.get("celebration_favorite_status").post(params);
            }
            activity.showToast(modelResult.getMsg());
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }
}
