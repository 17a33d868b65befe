/*
 * Handles the reply to a favorite-state request from TravelWorksDetailActivity. A CodeMsgModel
 * with code "1" sets the activity's collectType to "0", refreshes its favorite icon and posts
 * biz_id with fav_state "0" on the "wedding_favorite_status" bus, reusing the map passed in.
 */
package unnamed;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.android.view.travel.TravelWorksDetailActivity;
import com.torvara.library.controller.BusinessHandler;

import java.util.Map;

public class CollectWorksCallback extends BusinessHandler {

    public final TravelWorksDetailActivity activity;
    public final Map params;

    public CollectWorksCallback(TravelWorksDetailActivity activity, RequestCallback3 requestCallback, Map params) {
        super(requestCallback);
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void onSuccess(Object obj) {
        if (obj instanceof CodeMsgModel) {
            CodeMsgModel msgModel = (CodeMsgModel) obj;
            if ("1".equals(msgModel.getCode())) {
                activity.collectType = "0";
                activity.updateFavorIcon();
                params.put("biz_id", activity.bizId);
                params.put("fav_state", "0");
                EventBus eventBus = EventBus.get("wedding_favorite_status");
                eventBus.post(params);
            }
            // The server message is shown for every CodeMsgModel, whatever its code; other result
            // types and failures give no feedback.
            activity.showToast(msgModel.getMsg());
        }
    }

    @Override
    public void onFailure(ResultCode error) {
    }
}
