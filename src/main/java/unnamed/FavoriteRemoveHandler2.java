/*
 * Applies an unfavorite response to a travel business image screen. When a CodeMsgModel has code
 * "1", the handler marks the detail as not favorite, refreshes the collect icon and lowers the
 * favorite and collect counts by one. It then posts the biz id with fav_state "0" on the
 * "wedding_favorite_status" channel. Every CodeMsgModel, successful or not, has its message shown
 * as a toast, and failures are ignored.
 */
package unnamed;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.android.view.travel.TravelBizImageActivity;
import com.torvara.library.controller.BusinessHandler;

import java.util.Map;

public class FavoriteRemoveHandler2 extends BusinessHandler {

	public final TravelBizImageActivity activity;
	public final Map params;
	@Override
	public void onFailure(final ResultCode code) {
	}
	@Override
	public void onSuccess(final Object result) {
		if (result instanceof CodeMsgModel) {
			CodeMsgModel model = (CodeMsgModel) result;
			if ("1".equals(model.getCode())) {
				TravelBizImageActivity.getDetailModel(activity).setIs_favorite("0");
				TravelBizImageActivity.invokeRefreshCollectIcon(activity);
				params.put("biz_id", TravelBizImageActivity.getBizId(activity));
				params.put("fav_state", "0");
				String count = TravelBizImageActivity.getBizService(activity).getFavoriteCount();
				// Counts are kept as strings, so each one is parsed, reduced by one and turned
				// back into a string; "12" becomes "11".
				TravelBizImageActivity.getBizService(activity).setFavoriteCount(String.valueOf(NumberUtils.parseInt(count)-1));
				count =TravelBizImageActivity.getBizService(activity).getCollectCount();
				TravelBizImageActivity.getBizService(activity).setCollectCount(String.valueOf(NumberUtils.parseInt(count)-1));
				EventBus.channel("wedding_favorite_status").post(params);
			}
			activity.showToast(model.getMsg());
		}
	}
	public FavoriteRemoveHandler2(final TravelBizImageActivity activity, final RequestCallback3 callback, final Map params) {
		super(callback);
		this.activity = activity;
		this.params = params;
	}
}
