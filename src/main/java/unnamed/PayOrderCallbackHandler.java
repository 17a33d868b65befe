/*
 * Handles the reply to the create-order request for a payment: it parses the JSON text, records
 * the trade number and the payer name, and then either starts payment in PayActivity or reports
 * failure through onPayFinished.
 */
package unnamed;

import android.text.TextUtils;

import com.torvara.android.model.profile.order.BasePayModel;
import com.torvara.android.view.pay.PayActivity;
import com.torvara.library.controller.BusinessHandler;

import org.json.JSONObject;

public class PayOrderCallbackHandler extends BusinessHandler {

    public final TraditionPayProcessor owner;
    public final BasePayModel payModel;
    public final PayActivity payActivity;

    public PayOrderCallbackHandler(TraditionPayProcessor owner, RequestCallback3 clientCallback,
                                   BasePayModel payModel, PayActivity payActivity) {
        super(clientCallback);
        this.owner = owner;
        this.payModel = payModel;
        this.payActivity = payActivity;
    }

    @Override
    public void onSuccess(Object result) {
        try {
            // The result must be JSON text; a non-String or malformed body throws and ends in the
            // catch below with false.
            JSONObject payResult = new JSONObject((String) result);
            if ("1".equals(payResult.getString("code"))) {
                JSONObject jsonObject = payResult.getJSONObject("data");
                String tradeNo = jsonObject.optString("trade_no");
                // optString returns an empty string when trade_no is missing, so the keyword is
                // set and CREATED_ORDER is posted only for a non-blank number.
                if (tradeNo != null && tradeNo.trim().length() > 0) {
                    AppointmentOrderFragment.setKeyword(tradeNo);
                    EventBus.get("pay_status_change").post(PayCallback.PayStatus.CREATED_ORDER);
                }
                if (payModel != null && !TextUtils.isEmpty(payModel.getCreator_name())) {
                    DatabaseManager.getInstance().saveSetting("real_name", payModel.getCreator_name());
                }
                // If cashier_url is missing, getString throws, which also ends in the catch.
                payActivity.startPay(tradeNo, jsonObject.getString("cashier_url"), payModel.getPayChannel());
            } else {
                // Any code other than "1" passes the server's msg (empty when absent) together
                // with true.
                payActivity.onPayFinished(payResult.optString("msg"), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            payActivity.onPayFinished("支付失败", false);
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        payActivity.onPayFinished("请求异常", false);
    }

}
