/*
 * Handles the reply to a remove-favorite request on the travel detail screen. Code "1" marks the
 * business as not favorite, refreshes the view, lowers the two text counters on configModel and
 * posts the new state. The reply's message is shown as a toast whatever its code.
 */
package unnamed;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.android.view.travel.TravelBizDetailActivity;
import com.torvara.library.controller.BusinessHandler;

public class FavoriteRemoveHandler extends BusinessHandler {
    public final TravelBizDetailActivity activity;
    public final java.util.Map params;

    public FavoriteRemoveHandler(TravelBizDetailActivity activity, RequestCallback3 callback, java.util.Map params) {
        super(callback);
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void onSuccess(Object data) {
        if (data instanceof CodeMsgModel) {
            CodeMsgModel removeCode = (CodeMsgModel) data;
            if ("1".equals(removeCode.getCode())) {
               activity.bizDetail.setIs_favorite("0");
                activity.refreshFavorite();
                // Writes into the map passed to the constructor, so subscribers receive the
                // caller's own map carrying biz_id and fav_state "0".
                params.put("biz_id", activity.bizId);
                params.put("fav_state", "0");
                String service=activity.configModel.getMobile();
                // The value is parsed, reduced by one and stored back as text, so "3" becomes "2";
                // the session key just below is handled the same way.
                activity.configModel.setMobile(NumberUtils.toInt(service)-1 + "");
                String serviceKey=activity.configModel.getSessionKey();
                activity.configModel.setSessionKey(NumberUtils.toInt(serviceKey)-1 + "");
                EventBus.channel("wedding_favorite_status").post(params);
            }
            activity.showToast(removeCode.getMsg());
        }
    }

    @Override
    public void onFailure(ResultCode code) {
    }
}
