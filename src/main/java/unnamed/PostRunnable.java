package unnamed;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.overseaswedding.OrderOverseasWeddingActivity;

/**
 * Resend countdown of the overseas wedding order form: the button stays locked for 60 s after
 * the last code was sent and shows the seconds left, ticking every second.
 */
public class PostRunnable implements Runnable {
    public final OrderOverseasWeddingActivity activity;

    public PostRunnable(OrderOverseasWeddingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        long elapsed = System.currentTimeMillis() - AppConfig.lastSyncTime;
        if (elapsed < 60000) {
            activity.resendButton.setText((60 - (int) (elapsed / 1000)) + "秒后重新\n发送验证码");
            activity.resendButton.setEnabled(false);
            activity.mainHandler.postDelayed(this, 1000);
            return;
        }
        // Clearing the shared timestamp lets the next send start a fresh countdown.
        AppConfig.lastSyncTime = 0;
        activity.resendButton.setText(activity.getString(R.string.forget_psw_btn_02));
        activity.resendButton.setEnabled(true);
    }
}
