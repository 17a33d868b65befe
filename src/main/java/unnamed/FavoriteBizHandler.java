/*
 * Handles the response to an add-favorite request for a travel business. Only a CodeMsgModel with
 * code "1" counts as success. On success the detail is marked favorite, the screen is refreshed,
 * two counters on configModel are raised by one, and the params map gets biz_id and fav_state "1"
 * and is posted on the "wedding_favorite_status" bus. The message is toasted for any CodeMsgModel,
 * whatever its code.
 */
package unnamed;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.android.view.travel.TravelBizDetailActivity;
import com.torvara.library.controller.BusinessHandler;

import java.util.Map;

public class FavoriteBizHandler extends BusinessHandler {
    public final TravelBizDetailActivity activity;
    /**
     * Caller-supplied map that is changed in place and posted, so subscribers receive this same
     * map object.
     */
    public final Map params;

    public FavoriteBizHandler(final TravelBizDetailActivity activity, final RequestCallback3 requestCallback3, final Map params) {
        super(requestCallback3);
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void onFailure(final ResultCode resultCode) {
    }

    @Override
    public void onSuccess(final Object o) {
        if (o instanceof CodeMsgModel) {
            final CodeMsgModel codeMsgModel = (CodeMsgModel)o;
            if ("1".equals(codeMsgModel.getCode())) {
                // is_favorite is set before refreshFavorite is called.
                this.activity.bizDetail.setIs_favorite("1");
                this.activity.refreshFavorite();
                this.params.put("biz_id", this.activity.bizId);
                this.params.put("fav_state", "1");
                final String b = this.activity.configModel.getMobile();
                // A missing or bad count is turned into a number by NumberUtils.toInt before
                // adding one. For example, "5" becomes "6".
                this.activity.configModel.setMobile(String.valueOf(NumberUtils.toInt(b) + 1));
                EventBus.get("wedding_favorite_status").post(this.params);
                // The session key string is incremented the same way, so "9" becomes "10".
                this.activity.configModel.setSessionKey(String.valueOf(NumberUtils.toInt(this.activity.configModel.getSessionKey()) + 1));
            }
            this.activity.showToast(codeMsgModel.getMsg());
        }
    }
}
