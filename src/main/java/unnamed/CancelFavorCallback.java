package unnamed;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationSimpleWorksDetailActivity;
import com.torvara.library.controller.BusinessHandler;

import java.util.Map;

/**
 * Reply of the delete-favorite request sent from a celebration work: on code "1" the work is no
 * longer a favorite, its icon is refreshed and the change is posted on
 * "celebration_favorite_status".
 */
public class CancelFavorCallback extends BusinessHandler {
    public final WeddingCelebrationSimpleWorksDetailActivity activity;
    public final Map params;

    public CancelFavorCallback(WeddingCelebrationSimpleWorksDetailActivity activity, RequestCallback3 callback, Map params) {
        super(callback);
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void onSuccess(Object result) {
        if (result instanceof CodeMsgModel) {
            CodeMsgModel model = (CodeMsgModel) result;
            if ("1".equals(model.getCode())) {
                activity.collectState = "0";
                WeddingCelebrationSimpleWorksDetailActivity.refreshFavorIconOf(activity);
                params.put("biz_id", activity.bizId);
                params.put("fav_state", "0");
                EventBus.get("celebration_favorite_status").post(params);
            }
            activity.showToast(model.getMsg());
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }
}
