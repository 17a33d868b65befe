/*
 * Handles the reply to an order-cancel request started from a confirm dialog. The progress
 * indicator is dismissed on both success and failure. When the reply is a CodeMsgModel with code
 * "1", the order at owner.index is marked as cancelled or removed, the adapter is refreshed and
 * the server message is shown.
 */
package unnamed;

import android.text.TextUtils;

import com.torvara.android.model.more.CodeMsgModel;

import com.torvara.android.model.profile.order.PayModel;
import com.torvara.library.controller.BusinessHandler;

public class CancelOrderHandler extends BusinessHandler {

	public final ConfirmDialogListener owner;

	public CancelOrderHandler(ConfirmDialogListener owner,
			RequestCallback3 requestCallback) {
		super(requestCallback);
		this.owner = owner;
	}

	@Override
	public void onSuccess(Object t) {
		owner.presenter.dismissProgress();
		// Any other result type leaves the list untouched; only the progress was dismissed.
		if (t instanceof CodeMsgModel) {
			CodeMsgModel model = (CodeMsgModel) t;
			// Code "1" marks success; otherwise only the message is shown as a toast.
			if ("1".equals(model.getCode())) {
				// 没有订单状态时标记为已取消，否则从列表中移除
				if (TextUtils.isEmpty(MyPayListFragment.getOrderState(owner.presenter))) {
					MyPayListFragment.getPayModels(owner.presenter).get(owner.index)
						.setPayState("已取消");
				} else {
					// Removing shifts every later row up by one, so owner.index must still point
					// at the cancelled order when this reply arrives.
					MyPayListFragment.getPayModels(owner.presenter).remove(owner.index);
				}
				
				MyPayListFragment.getAdapter(owner.presenter).notifyDataSetChanged();
				owner.presenter.showToast(model.getMsg());
			} else {
				owner.presenter.showToast(model.getMsg());
			}
		}
	}

	@Override
	public void onFailure(ResultCode resultCode) {
		owner.presenter.dismissProgress();
	}

}
