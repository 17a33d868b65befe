/*
 * Handles the reply to removing a celebration favourite. When the reply is a CodeMsgModel with
 * code "1", the hosting page is set to not-favourite and redraws its icon; the hosting page is
 * either a business detail or a series detail. The request's parameter map then gets fav_state "0"
 * added and is posted on "celebration_favorite_status" so other listeners see the change. The
 * reply's message is toasted whatever the code.
 */
package unnamed;

import com.torvara.android.BaseActivity;
import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationDetailActivity;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationSeriesDetailActivity;
import com.torvara.library.controller.BusinessHandler;

import java.util.Map;

/**
 * Reply of the delete-favorite request of a celebration business or series: on code "1" the page
 * marks it as not a favorite and the change is posted on "celebration_favorite_status".
 */
public class FavoriteRemoveCallback extends BusinessHandler {
    public final BaseActivity activity;
    public final Map params;

    public FavoriteRemoveCallback(BaseActivity activity, RequestCallback3 callback, Map params) {
        super(callback);
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void onSuccess(Object data) {
        if (!(data instanceof CodeMsgModel)) {
            return;
        }
        CodeMsgModel model = (CodeMsgModel) data;
        if ("1".equals(model.getCode())) {
            if (activity instanceof WeddingCelebrationDetailActivity) {
                WeddingCelebrationDetailActivity detail = (WeddingCelebrationDetailActivity) activity;
                detail.detailModel.setIs_favorite("0");
                detail.refreshFavoriteIcon();
                // Only the business detail puts its biz_id into the map; a series page posts the
                // map with whatever biz_id the caller already put there.
                params.put("biz_id", detail.bizId);
            } else if (activity instanceof WeddingCelebrationSeriesDetailActivity) {
                WeddingCelebrationSeriesDetailActivity series = (WeddingCelebrationSeriesDetailActivity) activity;
                series.seriesDetail.setIsFav("0");
                series.refreshFavoriteIcon();
            }
            params.put("fav_state", "0");
            EventBus.get("celebration_favorite_status").post(params);
        }
        activity.showToast(model.getMsg());
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }
}
