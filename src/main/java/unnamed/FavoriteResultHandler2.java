/*
 * Handles the reply to a favorite request on the wedding works album screen. A CodeMsgModel reply
 * always has its message shown as a toast, and when its code is "1" the activity is first marked
 * as favorited, its icon refreshed, and the business id with state "1" posted on the
 * "wedding_favorite_status" channel; other reply types are ignored.
 */
package unnamed;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.android.view.wedding.WeddingWorksDetailAlbumActivityNew;
import com.torvara.library.controller.BusinessHandler;

import java.util.Map;

/**
 * 婚礼作品
 */
public class FavoriteResultHandler2 extends BusinessHandler {

    public final WeddingWorksDetailAlbumActivityNew activity;

    public final Map params;

    public FavoriteResultHandler2(WeddingWorksDetailAlbumActivityNew activity, RequestCallback3 callback, Map params) {
        super(callback);
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void onSuccess(Object response) {
        if (response instanceof CodeMsgModel) {

            if ("1".equals(((CodeMsgModel) response).getCode())) {
                activity.collectState = "1";
                activity.refreshFavorIcon();
                // The caller's params map is changed in place, and that same map object is what
                // gets posted.
                params.put("biz_id", activity.bizId);
                params.put("fav_state", "1");
                EventBus.of("wedding_favorite_status").post(params);
            }
            activity.showToast(((CodeMsgModel) response).getMsg());
        }
    }

    @Override
    public void onFailure(ResultCode error) {

    }
}
