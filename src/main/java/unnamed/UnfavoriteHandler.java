/*
 * Applies an unfavorite response on the wedding series detail fragment. A CodeMsgModel with code
 * "1" marks the series as not favorite, updates the icon and posts the biz id with fav_state "0"
 * on "wedding_favorite_status". Every CodeMsgModel's message is shown as a toast, and failures are
 * ignored.
 */
package unnamed;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.library.controller.BusinessHandler;

import java.util.Map;

public class UnfavoriteHandler extends BusinessHandler {

	public final WeddingSeriesDetailFragment activity;
	public final Map params;
	@Override
	public void onFailure(final ResultCode code) {
	}
	@Override
	public void onSuccess(final Object result) {
		if (result instanceof CodeMsgModel) {
			CodeMsgModel model = (CodeMsgModel) result;
			if ("1".equals(model.getCode())) {
				activity.seriesModel.setIs_favorite("0");
				activity.updateFavoriteIcon();
				params.put("biz_id", activity.bizId);
				params.put("fav_state", "0");
				EventBus.channel("wedding_favorite_status").post(params);
			}
			activity.showToast(model.getMsg());
		}
	}
	public UnfavoriteHandler(final WeddingSeriesDetailFragment activity, final RequestCallback3 callback, final Map params) {
		super(callback);
		this.activity = activity;
		this.params = params;
	}
}
