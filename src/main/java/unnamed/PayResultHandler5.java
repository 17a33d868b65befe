/*
 * Handles a payment result message and then closes the pay screen. It announces the channel-pay
 * status on the pay_status_change bus and interprets a what==1 result string by its status code.
 * It then opens the order list for wedding-car or honeymoon business before finishing.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.torvara.android.model.profile.order.AliPayResult;
import com.torvara.android.view.pay.PayActivity;
import com.torvara.android.view.profile.order.MyOrderListActivity;

public class PayResultHandler5 extends Handler {
    public final PayActivity activity;

    public PayResultHandler5(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Posted before any branch, so listeners see this status even for messages that carry no
        // result.
        EventBus.channel("pay_status_change").post(PayCallback.PayStatus.CHANNEL_PAY);

        switch (msg.what) {
            case 1: {
                // For what 1, obj must be the raw result String; any other type throws
                // ClassCastException.
                AliPayResult payResult = new AliPayResult((String) msg.obj);
                String resultStatus = payResult.getResultStatus();
                // Status "9000" also starts a result check, while "8000" skips it. Both post
                // PAYING only for TRADITION business, and both finish.
                if (TextUtils.equals(resultStatus, "9000")) {
                    PayActivity.runCheckPayResult(activity);
                    if (PayActivity.getPayBusinessType(activity) == PayCallback.PayBusiness.TRADITION) {
                        EventBus.channel("pay_status_change").post(PayCallback.PayStatus.PAYING);
                    }
                    activity.finishActivity();
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    if (PayActivity.getPayBusinessType(activity) == PayCallback.PayBusiness.TRADITION) {
                        EventBus.channel("pay_status_change").post(PayCallback.PayStatus.PAYING);
                    }
                    activity.finishActivity();
                } else {
                    activity.onPayFinished(payResult.getMemo(), false);
                }
            }
            break;

            default:
                break;
        }

        // Runs for every message, failure included, so wedding-car and honeymoon payments always
        // end on their matching order list.
        if (PayActivity.getPayBusinessType(activity) == PayCallback.PayBusiness.WEDDING_CAR) {
            Intent intent = new Intent(activity, MyOrderListActivity.class);
            intent.putExtra("key_target_order", "婚车订单");
            activity.jumpActivity(intent);
        } else if (PayActivity.getPayBusinessType(activity) == PayCallback.PayBusiness.HONEYMOON) {
            Intent intent = new Intent(activity, MyOrderListActivity.class);
            intent.putExtra("key_target_order", "蜜月游订单");
            activity.jumpActivity(intent);
        }

        activity.finishActivity();
    }
}
