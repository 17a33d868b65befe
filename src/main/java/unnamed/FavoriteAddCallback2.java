package unnamed;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.android.view.wedding.WeddingBizDetailActivity;
import com.torvara.library.controller.BusinessHandler;

import java.util.Map;

/**
 * Reply of the cancel-favorite request of a wedding business (the detail page sends it when the
 * business is a favorite): on code "1" the business is no longer a favorite, the title icon is
 * refreshed and the change is posted on "wedding_favorite_status".
 */
public class FavoriteAddCallback2 extends BusinessHandler {
    public final WeddingBizDetailActivity activity;
    public final Map params;

    public FavoriteAddCallback2(WeddingBizDetailActivity activity, RequestCallback3 callback, Map params) {
        super(callback);
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void onSuccess(Object data) {
        if (data instanceof CodeMsgModel) {
            CodeMsgModel model = (CodeMsgModel) data;
            if ("1".equals(model.getCode())) {
                activity.bizDetail.setIs_favorite("0");
                activity.refreshFavoriteState();
                params.put("biz_id", activity.bizId);
                params.put("fav_state", "0");
                EventBus.get("wedding_favorite_status").post(params);
            }
            activity.showToast(model.getMsg());
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }
}
