/*
 * Handles the cashier-address reply in the payment flow. A reply with code 1 has the cashier link
 * read from data.cashier_url.cashier_url and starts payment with the order number and the pay
 * channel of the model. Any other code, a parse error or a failed request ends the payment through
 * onPayFinished with a message.
 */
package unnamed;

import com.torvara.android.model.profile.order.BasePayModel;
import com.torvara.android.view.pay.PayActivity;
import com.torvara.library.controller.BusinessHandler;

import org.json.JSONObject;

//支付流程 获取收银台地址 发起支付
public class PayCashierHandler extends BusinessHandler {

	public final OverseasPayHandler host;
	public final PayActivity activity;
	public final String orderNo;
	public final BasePayModel payModel;

	public PayCashierHandler(OverseasPayHandler handler, RequestCallback3 callback,
					  PayActivity activity, String orderNo, BasePayModel basePayModel) {
		super(callback);
		host = handler;
		this.activity = activity;
		this.orderNo = orderNo;
		payModel = basePayModel;
	}

	@Override
	public void onSuccess(Object obj) {
		try {
			JSONObject object = new JSONObject((String) obj);
			// Only the string "1" counts as success; any other code passes the server's msg on
			// with the flag true.
			if ("1".equals(object.getString("code"))) {
				JSONObject jsonObject = object.getJSONObject("data");
				// optJSONObject returns null when the key is absent, and the getString call that
				// follows then throws, so that case ends in the catch below.
				JSONObject cashierObject = jsonObject.optJSONObject("cashier_url");
				String cashierUrl = cashierObject.getString("cashier_url");
				activity.startPay(orderNo, cashierUrl, payModel.getPayChannel());
			} else {
				activity.onPayFinished(object.optString("msg"), true);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Missing fields and bad JSON both report a generic payment failure with the flag
			// false.
			activity.onPayFinished("支付失败", false);
		}
	}

	@Override
	public void onFailure(ResultCode code) {
		activity.onPayFinished("请求异常", false);
	}
}
