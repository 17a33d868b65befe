/*
 * Runnable that drives a 60-second resend countdown on the order screen's button, reposting itself
 * every second on the activity's main handler until 60 seconds have passed since
 * AppConfig.lastSyncTime. It then clears that time and re-enables the button.
 */
package unnamed;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.honeymoon.OrderHoneymoonActivity;

public class SmsCountdownTask implements Runnable {
    public final OrderHoneymoonActivity activity;

    public SmsCountdownTask(OrderHoneymoonActivity orderHoneymoonActivity) {
        this.activity = orderHoneymoonActivity;
    }

    @Override
    public void run() {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - AppConfig.lastSyncTime < 60000) {
            // Example: 12,500 ms elapsed gives 12 whole seconds, so the button reads 48 seconds
            // remaining.
            OrderHoneymoonActivity.getResendButton(this.activity).setText((60 - ((int) ((currentTimeMillis - AppConfig.lastSyncTime) / 1000))) + "秒后重新\n发送验证码");
            OrderHoneymoonActivity.getResendButton(this.activity).setEnabled(false);
            OrderHoneymoonActivity.getMainHandler(this.activity).postDelayed(this, 1000);
            return;
        }
        // With lastSyncTime at 0, any later run sees far more than 60 seconds elapsed and goes
        // straight to the enabled state.
        AppConfig.lastSyncTime = 0;
        OrderHoneymoonActivity.getResendButton(this.activity).setText(this.activity.getString(R.string.forget_psw_btn_02));
        OrderHoneymoonActivity.getResendButton(this.activity).setEnabled(true);
    }
}
