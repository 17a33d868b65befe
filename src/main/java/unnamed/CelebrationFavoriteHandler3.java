/*
 * Handles the reply to a favorite request on the wedding celebration detail screen. A CodeMsgModel
 * reply with code "1" marks the detail as favorited, refreshes the icon and posts the biz id with
 * state "1" on the celebration_favorite_status bus. Any CodeMsgModel reply shows its message as a
 * toast, and failures do nothing.
 */
package unnamed;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationDetailActivity;
import com.torvara.library.controller.BusinessHandler;

import java.util.Map;

public class CelebrationFavoriteHandler3 extends BusinessHandler {
    public final WeddingCelebrationDetailActivity activity;
    public final Map params;

    public CelebrationFavoriteHandler3(WeddingCelebrationDetailActivity weddingCelebrationDetailActivity, RequestCallback3 requestCallback, Map map) {
        super(requestCallback);
        this.activity = weddingCelebrationDetailActivity;
        this.params = map;
    }

    @Override // com.torvara.library.controller.BusinessHandler
    public void onSuccess(Object obj) {
        if (obj instanceof CodeMsgModel) {
            CodeMsgModel codeMsgModel = (CodeMsgModel) obj;
            if ("1".equals(codeMsgModel.getCode())) {
                this.activity.detailModel.setIs_favorite("1");
                this.activity.refreshFavoriteIcon();
                // The map passed to the constructor is filled in place and then posted, so bus
                // listeners receive that same map instance.
                this.params.put("biz_id", this.activity.bizId);
                this.params.put("fav_state", "1");
                EventBus.get("celebration_favorite_status").post(this.params);
            }
            // The toast runs for every reply code, so a reply other than "1" still shows the
            // server's message.
            this.activity.showToast(codeMsgModel.getMsg());
        }
    }

    @Override // com.torvara.library.controller.BusinessHandler
    public void onFailure(ResultCode error) {
    }
}
