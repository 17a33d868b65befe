/*
 * Applies the reply to a favorite request on the travel works page. Code "1" marks the item
 * collected, refreshes the icon and broadcasts the new state, and the server message is toasted
 * whatever the code.
 */
package unnamed;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.android.view.travel.TravelWorksDetailActivity;
import com.torvara.library.controller.BusinessHandler;

import java.util.Map;

public class TravelWorksFavoriteHandler extends BusinessHandler {
   public final TravelWorksDetailActivity activity;
   public final Map params;

   public TravelWorksFavoriteHandler(TravelWorksDetailActivity activity, RequestCallback3 callback, Map params) {
      super(callback);
      this.activity = activity;
      this.params = params;
   }

   @Override
   public void onSuccess(Object resultData) {
      if(resultData instanceof CodeMsgModel) {
         CodeMsgModel codeMsgModel = (CodeMsgModel)resultData;
         if("1".equals(codeMsgModel.getCode())) {
            this.activity.collectType = "1";
            this.activity.updateFavorIcon();
            // The caller's params map is reused as the event payload, so its biz_id and fav_state
            // entries are overwritten in place.
            this.params.put("biz_id", this.activity.bizId);
            this.params.put("fav_state", "1");
            EventBus.get("wedding_favorite_status").post(this.params);
         }

         this.activity.showToast(codeMsgModel.getMsg());
      }

   }

   @Override
   public void onFailure(ResultCode resultInfo) {
   }
}
