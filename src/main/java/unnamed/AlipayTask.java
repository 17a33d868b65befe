package unnamed;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.torvara.android.view.pay.PayActivity;

/**
 * 支付宝支付任务
 *
 * Runs the Alipay payment for one order string off the main thread and hands the raw result
 * ("resultStatus={...};memo={...};result={...}") to the pay screen's handler as message 1, which
 * reads it with AliPayResult.
 */
public class AlipayTask implements Runnable {
    public final PayActivity activity;
    public final String payInfo;

    public AlipayTask(PayActivity activity, String payInfo) {
        this.activity = activity;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        // PayTask.pay blocks until the payment ends, which is why this runs on its own thread.
        String result = new PayTask(activity).pay(payInfo, true);

        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        PayActivity.getHandler(activity).sendMessage(msg);
    }
}
