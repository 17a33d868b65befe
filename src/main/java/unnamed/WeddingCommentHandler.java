/*
 * Handles the reply to a submitted comment. The server message is always shown as a toast, and
 * code 1 also posts refresh events for the business detail and comment views and reloads the hotel
 * info.
 */
package unnamed;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.android.view.wedding.WeddingCommentActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * 提交评论的回调
 */
public class WeddingCommentHandler extends BusinessHandler {

	public final WeddingCommentActivity activity;

	public WeddingCommentHandler(WeddingCommentActivity activity,
			RequestCallback3 requestCallback) {
		super(requestCallback);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object result) {
		CodeMsgModel response = (CodeMsgModel) result;
		this.activity.showToast(response.getMsg());
		if (response.getCode().equals("1")) {
			EventBus.get("update_wedding_biz_detail_view").post(null);
			EventBus.get("update_wedding_comment_view").post(null);
			this.activity.loadHotelInfo();
		}
	}

	/**
	 * Failures show nothing to the user.
	 */
	@Override
	public void onFailure(ResultCode resultCode) {
	}
}
