/*
 * Handles the reply to an add-favorite request for the owner's fragment. On success with code "1"
 * it turns the favorite state on, raises two counters kept as text on travelService, and announces
 * the change on two EventBus channels. A failure turns the favorite state off.
 */
package unnamed;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.library.controller.BusinessHandler;

import java.util.HashMap;
import java.util.Map;

public class FavoriteAddHandler extends BusinessHandler {
    public final FavoriteClickListener2 owner;

    public FavoriteAddHandler(FavoriteClickListener2 owner, RequestCallback3 callback) {
        super(callback);
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object data) {
        if(data instanceof CodeMsgModel) {
            CodeMsgModel addCode = (CodeMsgModel) data;
            // Only code "1" counts as added; any other CodeMsgModel leaves the state and both
            // counters unchanged.
            if("1".equals(addCode.getCode())){
                owner.fragment.setFavEnabled(true);
                Map params=new HashMap();
                params.put("biz_id", owner.fragment.bizId);
                params.put("fav_state", "1");
                String service=owner.fragment.travelService.getMobile();
                // The count is stored as text in the mobile field: "5" is parsed, 1 is added, and
                // "6" is stored back.
                owner.fragment.travelService.setMobile(NumberUtils.toInt(service)+ 1 + "");
                EventBus.channel("wedding_favorite_status").post(params);

                owner.fragment.travelService.setSessionKey(NumberUtils.toInt(owner.fragment.travelService.getSessionKey())+ 1 + "");
                EventBus.channel("wedding_favorite_num").post(null);

            }
            }
    }

    @Override
    public void onFailure(ResultCode code) {
        owner.fragment.setFavEnabled(false);
    }
}
