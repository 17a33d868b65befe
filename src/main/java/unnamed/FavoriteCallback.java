/*
 * Handles the reply to a favorite request made from the series detail fragment. On a CodeMsgModel
 * with code "1" it marks the series as favorited, refreshes the icon, and posts the business id
 * and the new state on the "wedding_favorite_status" channel. The message text is toasted for any
 * CodeMsgModel, whether or not it succeeded.
 */
package unnamed;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.library.controller.BusinessHandler;

import java.util.Map;

public class FavoriteCallback extends BusinessHandler {
    public final WeddingSeriesDetailFragment owner;
    public final Map data;

    public FavoriteCallback(WeddingSeriesDetailFragment owner, RequestCallback3 handler, Map data) {
        super(handler);
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void onSuccess(Object response) {
        if (response instanceof CodeMsgModel) {
            CodeMsgModel result = (CodeMsgModel) response;
            if ("1".equals(result.getCode())) {
                owner.seriesModel.setIs_favorite("1");
                owner.updateFavoriteIcon();
                // 发布收藏状态改变的消息
                this.data.put("biz_id", owner.bizId);
                // The caller-supplied map is filled in place, so any entries it already holds are
                // posted along with these two.
                this.data.put("fav_state", "1");
                EventBus.get(
                        "wedding_favorite_status").post(
                        this.data);
            }
            owner.showToast(result.getMsg());
        }
    }

    /**
     * Failures are ignored, so the icon and the model keep their previous state.
     */
    @Override
    public void onFailure(ResultCode error) {

    }
}
