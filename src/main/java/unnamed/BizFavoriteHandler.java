/*
 * Handles the reply to an add-favorite request on a travel series detail screen. A CodeMsgModel
 * with code "1" marks the detail model as favorited, refreshes the icon and broadcasts the new
 * state on the "wedding_favorite_status" channel. Every CodeMsgModel reply, successful or not,
 * shows its message as a toast.
 */
package unnamed;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.library.controller.BusinessHandler;

import java.util.Map;

public class BizFavoriteHandler extends BusinessHandler {

    public final TravelSeriesDetailFragment host;
    public final Map params;

    public BizFavoriteHandler(TravelSeriesDetailFragment fragment, RequestCallback3 callback, Map map) {
        super(callback);
        host = fragment;
        params = map;
    }

    @Override
    public void onSuccess(Object result) {
        if (result instanceof CodeMsgModel) {
            CodeMsgModel codeMsgModel = (CodeMsgModel) result;
            if ("1".equals(codeMsgModel.getCode())) {
                host.detailModel.setIsBizFav("1");

                host.updateFavoriteIcon();

                //更新通知
                params.put("biz_id", host.bizId);
                // The caller-supplied map is filled in place with biz_id and fav_state "1", then
                // posted as the event payload.
                params.put("fav_state", "1");
                // 广播事件
                EventBus.get("wedding_favorite_status").post(params);

            }
            host.showToast(codeMsgModel.getMsg());
        }
    }

    /**
     * A failed request gives no UI feedback.
     */
    @Override
    public void onFailure(ResultCode resultCode) {
    }
}
