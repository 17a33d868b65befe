/*
 * Handles the order-creation response that comes before payment. The result is a JSON string. With
 * code "1", a null event is posted on "honeymoon_order_success_finish_activity", and when a data
 * object is present, payment starts with its trade_no, the nested cashier_url and the pay model's
 * channel. Any other code reports the server's msg as finished with true. A request failure, or
 * any exception while parsing, reports a fixed message as finished with false.
 */
package unnamed;

import com.torvara.android.model.profile.order.BasePayModel;
import com.torvara.android.view.pay.PayActivity;
import com.torvara.library.controller.BusinessHandler;

import org.json.JSONObject;

public class OrderPayCallback2 extends BusinessHandler {

	public final OverseasPayHandler parent;
	public final PayActivity activity;
	public final BasePayModel payModel;
	@Override
	public void onFailure(final ResultCode code) {
		activity.onPayFinished("请求异常", false);
	}
	@Override
	public void onSuccess(final Object result) {
		try {
			JSONObject obj = new JSONObject((String) result);
			if("1".equals(obj.getString("code"))) {
				JSONObject jsonObj = obj.optJSONObject("data");
				EventBus.channel("honeymoon_order_success_finish_activity")
				.post(null);
				if(jsonObj instanceof JSONObject) {
				    activity.startPay(jsonObj.optString("trade_no"),
						jsonObj.optJSONObject("cashier_url").optString("cashier_url"),
						payModel.getPayChannel());
				}
			} else {
				activity.onPayFinished(obj.optString("msg"), true);
			}
		} catch(Exception e) {
			e.printStackTrace();
			activity.onPayFinished("支付失败", false);
		}
	}
	public OrderPayCallback2(final OverseasPayHandler manager, 
			final RequestCallback3 callback, final PayActivity activity, 
			final BasePayModel payModel) {
		super(callback);
		this.parent = manager;
		this.activity = activity;
		this.payModel = payModel;
	}
}
