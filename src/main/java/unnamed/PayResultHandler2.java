/*
 * Turns the pay-order reply into the next payment step. On code "1" it starts payment with the
 * cashier URL nested at data.cashier_url.cashier_url and the model's pay channel. Any other code
 * ends with the server message; parse errors and request failures end with a fixed failure text.
 */
package unnamed;

import com.torvara.android.model.profile.order.BasePayModel;
import com.torvara.android.view.pay.PayActivity;
import com.torvara.library.controller.BusinessHandler;

import org.json.JSONObject;

public class PayResultHandler2 extends BusinessHandler {

	public final PayDispatcher owner;
	public final PayActivity activity;
	public final String orderNo;
	public final BasePayModel payModel;

	public PayResultHandler2(PayDispatcher owner, RequestCallback3 callback,
			PayActivity activity, String orderNo, BasePayModel payModel) {
		super(callback);
		this.owner = owner;
		this.activity = activity;
		this.orderNo = orderNo;
		this.payModel = payModel;
	}

	@Override
	public void onSuccess(Object data) {
		try {
			// A non-String result throws ClassCastException here, which the catch turns into a
			// failed payment.
			JSONObject root = new JSONObject((String) data);
			if ("1".equals(root.getString("code"))) {
				JSONObject jobj = root.getJSONObject("data");
				// optJSONObject gives null when the key is missing, so url.getString then throws
				// and the catch reports failure.
				JSONObject url = jobj.optJSONObject("cashier_url");
				activity.startPay(orderNo, url.getString("cashier_url"),
						payModel.getPayChannel());
			} else {
				activity.onPayFinished(root.optString("msg"), true);
			}
		} catch (Exception e) {
			e.printStackTrace();
			activity.onPayFinished("支付失败", false);
		}
	}

	@Override
	public void onFailure(ResultCode resultCode) {
		activity.onPayFinished("请求异常", false);
	}

}
