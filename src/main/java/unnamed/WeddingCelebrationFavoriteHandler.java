/*
 * Handles the reply to a wedding celebration favorite request and shares the new state on an event
 * channel.
 */
package unnamed;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationWorksDetailActivity;
import com.torvara.library.controller.BusinessHandler;

import java.util.Map;

public class WeddingCelebrationFavoriteHandler extends BusinessHandler {
    public final Map params;
    public final WeddingCelebrationWorksDetailActivity activity;
    
    public WeddingCelebrationFavoriteHandler(WeddingCelebrationWorksDetailActivity activity, RequestCallback3 callback, Map params) {
        super(callback);
        this.activity = activity;
        this.params = params;
    }
    
    @Override
    public void onSuccess(Object t) {
      if (t instanceof CodeMsgModel) {
        CodeMsgModel codeMsgModel = (CodeMsgModel) t;
        // Only code "1" changes state: favoriteState becomes "0", the icon updates, and biz_id and
        // fav_state are written into the caller's map before the map is posted on
        // "celebration_favorite_status". The message toast shows for any code.
        if ("1".equals(codeMsgModel.getCode())) {
          activity.favoriteState = "0";
          activity.updateFavorIcon();
          // 广播收藏状态
          params.put("biz_id",activity.bizId);
          params.put("fav_state","0");
          EventBus.of("celebration_favorite_status").post(params);
        }
        activity.showToast(codeMsgModel.getMsg());
      }

    }

    /**
     * A failed request shows nothing and changes no state.
     */
    @Override
    public void onFailure(ResultCode result) {
    }

}
