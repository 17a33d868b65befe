/*
 * Pay request handler: parses the string result as JSON and, when code is "1", broadcasts a finish
 * event and starts payment with the returned trade number, cashier URL and the model's pay
 * channel. Any other code reports the server "msg" to onPayFinished with flag true, while parse
 * errors and request failures report a failure message with flag false.
 */
package unnamed;

import com.torvara.android.model.profile.order.BasePayModel;
import com.torvara.android.view.pay.PayActivity;
import com.torvara.library.controller.BusinessHandler;

import org.json.JSONObject;

public class PayResultHandler3 extends BusinessHandler {
    public final PayActivity activity;
    public final BasePayModel model;
    public final PayDispatcher presenter;

    public PayResultHandler3(PayDispatcher payController, RequestCallback3 businessCallback, PayActivity payActivity, BasePayModel basePayModel) {
        super(businessCallback);
        this.presenter = payController;
        this.activity = payActivity;
        this.model = basePayModel;
    }

    @Override
    public void onSuccess(Object object) {
        try {
            JSONObject jSONObject = new JSONObject((String) object);
            // getString throws when "code" is missing, and the catch below then reports "支付失败".
            if ("1".equals(jSONObject.getString("code"))) {
                JSONObject optJSONObject = jSONObject.optJSONObject("data");
                // The event is posted before "data" is checked, so finish listeners fire even when
                // no payment starts.
                EventBus.getChannel("wedding_car_order_success_finish_activity").post((Object) null);
                // optJSONObject returns null when "data" is missing or not an object; null fails
                // instanceof, so the method returns without starting payment or calling
                // onPayFinished.
                if (optJSONObject instanceof JSONObject) {
                    // If "data" lacks a "cashier_url" object, the nested optJSONObject returns
                    // null, the call throws NullPointerException, and the catch reports "支付失败".
                    this.activity.startPay(optJSONObject.optString("trade_no"), optJSONObject.optJSONObject("cashier_url").optString("cashier_url"), this.model.getPayChannel());
                    return;
                }
                return;
            }
            this.activity.onPayFinished(jSONObject.optString("msg"), true);
        } catch (Exception e) {
            e.printStackTrace();
            this.activity.onPayFinished("支付失败", false);
        }
    }

    @Override
    public void onFailure(ResultCode businessError) {
        this.activity.onPayFinished("请求异常", false);
    }
}
