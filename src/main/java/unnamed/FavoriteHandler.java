/*
 * Handles the reply to a favorite request on the travel vendor image screen. On code "1" it marks
 * the vendor as favorited and refreshes the collect icon. It then adds one to the service's count
 * text and favorite count, and posts a wedding_favorite_status event. Any CodeMsgModel reply then
 * shows its message as a toast.
 */
package unnamed;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.android.view.travel.TravelBizImageActivity;
import com.torvara.library.controller.BusinessHandler;

import java.util.Map;

public class FavoriteHandler extends BusinessHandler {
    public final TravelBizImageActivity activity;
    public final Map params;

    public FavoriteHandler(TravelBizImageActivity activity, RequestCallback3 callback, Map params) {
        super(callback);
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void onSuccess(Object obj) {
        if (obj instanceof CodeMsgModel) {
            CodeMsgModel response = (CodeMsgModel) obj;
            if ("1".equals(response.getCode())) {
                TravelBizImageActivity.getDetailModel(activity).setIs_favorite("1");
                TravelBizImageActivity.invokeRefreshCollectIcon(activity);
                // The caller's params map is reused as the event payload, with biz_id and
                // fav_state put into it before sending.
                this.params.put("biz_id", TravelBizImageActivity.getBizId(activity));
                this.params.put("fav_state", "1");
                String count = TravelBizImageActivity.getBizService(activity).getCountText();
                // The count text is parsed, raised by one and stored back, e.g. "12" becomes "13".
                TravelBizImageActivity.getBizService(activity).setCountText(String.valueOf(NumberUtils.parseInt(count) + 1));
                EventBus.newEvent("wedding_favorite_status").send(this.params);
                TravelBizImageActivity.getBizService(activity).setFavoriteCount(
                        String.valueOf(NumberUtils.parseInt(TravelBizImageActivity.getBizService(activity).getFavoriteCount()) + 1));
            }
            // The toast is shown for a code of "1" and for any other code alike.
            this.activity.showToast(response.getMsg());
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }
}
