package unnamed;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationWorksDetailActivity;
import com.torvara.library.controller.BusinessHandler;

import java.util.Map;

/**
 * Reply of the remove-favorite request from a celebration works page: on code "1" the business is no
 * longer a favorite, the icon is refreshed and the change is posted on "celebration_favorite_status".
 */
public class WorksFavoriteRemoveHandler extends BusinessHandler {
    public final WeddingCelebrationWorksDetailActivity activity;
    public final Map params;

    public WorksFavoriteRemoveHandler(WeddingCelebrationWorksDetailActivity activity, RequestCallback3 callback, Map params) {
        super(callback);
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void onSuccess(Object result) {
        if (result instanceof CodeMsgModel) {
            CodeMsgModel model = (CodeMsgModel) result;
            if ("1".equals(model.getCode())) {
                activity.favoriteState = "0";
                activity.updateFavorIcon();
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
