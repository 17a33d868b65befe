/*
 * Handles the reply to a favorite action on a wedding business. On code 1 it marks the fragment
 * and model as favorited, bumps the favorite and focus counters in the session state, and posts
 * events on two named buses; a failed request clears the favorite state.
 */
package unnamed;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.android.model.wedding.WeddingBizDetailModel;
import com.torvara.library.controller.BusinessHandler;

import java.util.HashMap;
import java.util.Map;

//婚礼收藏功能 收藏动作
public class WeddingFavoriteHandler3 extends BusinessHandler {
	public final FavoriteClickListener4 owner;
	public final WeddingBizDetailModel bizDetail;

	public WeddingFavoriteHandler3(FavoriteClickListener4 listener, RequestCallback3 callback, WeddingBizDetailModel model) {
		super(callback);
		owner = listener;
		bizDetail = model;
	}

	@Override
	public void onSuccess(Object obj) {
		// Any other reply type or code changes nothing, so the favorite state stays as it was.
		if ((obj instanceof CodeMsgModel) && ("1".equals(((CodeMsgModel) obj).getCode()))) {
			owner.fragment.setFavoriteState(true);
			bizDetail.setIs_favorite("1");
			Map<String, String> params = new HashMap<String, String>();
			params.put("biz_id", OrderSuccessFragment.getBizId(owner.fragment));
			params.put("fav_state", "1");
			String tmpAdMap = owner.fragment.sessionState.getFavoriteCount();
			// The counts are stored as strings, so each is parsed, incremented and written back:
			// "4" becomes "5".
			owner.fragment.sessionState.setFavoriteCount((NumberUtils.toInt(tmpAdMap) + 1) + "");
			// Listeners on this bus receive the business id and the new favorite state "1".
			EventBus.of("wedding_favorite_status").post(params);
			SessionState sessionState = owner.fragment.sessionState;
			String tmpSessionKey = sessionState.getFocusCount();
			sessionState.setFocusCount((NumberUtils.toInt(tmpSessionKey) + 1)+"");
			// Posts null, so listeners on this bus get no payload and must read the counts from
			// the session state.
			EventBus.of("wedding_favorite_num").post(null);
		}
	}

	@Override
	public void onFailure(ResultCode code) {
		// A failed request always leaves the fragment showing not favorited.
		owner.fragment.setFavoriteState(false);
	}
}
