/*
 * Handles the reply to a favourite request for a celebration series, reading the result only when
 * it is a CodeMsgModel. Code "1" marks the series as favourite, refreshes the icon and posts the
 * params map on the celebration_favorite_status bus. The message is shown as a toast whatever the
 * code, and failures are ignored.
 */
package unnamed;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationSeriesDetailActivity;
import com.torvara.library.controller.BusinessHandler;

import java.util.Map;

public class WeddingCelebrationFavCallback extends BusinessHandler {

	public final WeddingCelebrationSeriesDetailActivity activity;
	public final Map params;

	public WeddingCelebrationFavCallback(WeddingCelebrationSeriesDetailActivity weddingCelebrationSeriesDetailActivity,
			RequestCallback3 requestCallback, Map params) {
		super(requestCallback);
		this.activity = weddingCelebrationSeriesDetailActivity;
		this.params = params;
	}

	@Override
	public void onSuccess(Object obj) {
		if(obj instanceof CodeMsgModel) {
			CodeMsgModel codeMsgModel = (CodeMsgModel) obj;
			if("1".equals(codeMsgModel.getCode())) {
				activity.seriesDetail.setIsFav("1");
				activity.refreshFavoriteIcon();
				// The caller's map is changed in place, so biz_id and fav_state remain in it after
				// this call.
				params.put("biz_id", activity.bizId);
				params.put("fav_state", "1");
				//喜欢成功
				EventBus.get("celebration_favorite_status").post(params);
			}
			activity.showToast(codeMsgModel.getMsg());
		}
	}

	@Override
	public void onFailure(ResultCode result) {
	}

}
