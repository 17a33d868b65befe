/*
 * Handles the response of a payment request: code "1" starts the cashier page for the stored order
 * and pay channel, any other code reports the server message, and parse errors or request failures
 * report a fixed failure text.
 */
package unnamed;

import com.torvara.android.model.profile.order.BasePayModel;
import com.torvara.android.view.pay.PayActivity;
import com.torvara.library.controller.BusinessHandler;

import org.json.JSONObject;

public class PayResultHandler extends BusinessHandler {

	public final TraditionPayProcessor payFragment;
	public final String orderId;
    public final PayActivity activity;
	public final BasePayModel payModel;

	public PayResultHandler(TraditionPayProcessor p, RequestCallback3 callback, PayActivity activity, String oid, BasePayModel model) {
		super(callback);
		this.payFragment = p;
		this.activity = activity;
		this.orderId = oid;
		this.payModel = model;
	}

	@Override
	public void onSuccess(Object result) {
		try {
			// A non-string result, malformed JSON or a missing code, data or cashier_url field
			// throws and is handled by the catch below.
			JSONObject json = new JSONObject((String)result);
            if("1".equals(json.getString("code"))){
                JSONObject data = json.getJSONObject("data");
                activity.startPay(orderId,data.getString("cashier_url"),payModel.getPayChannel());
            } else {
                // optString yields an empty string when msg is absent, so this branch does not
                // throw.
                activity.onPayFinished(json.optString("msg"), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
			activity.onPayFinished("支付失败", false);
		}
	}

	@Override
	public void onFailure(ResultCode errorCode) {
		activity.onPayFinished("请求异常", false);
	}

}
