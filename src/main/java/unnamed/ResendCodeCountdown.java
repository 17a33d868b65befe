package unnamed;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.profile.LoginVerifiedActivity;

/**
 * Updates the resend button once a second until 60 seconds have passed since
 * AppConfig.lastSyncTime.
 */
public class ResendCodeCountdown implements Runnable {
    public final LoginVerifiedActivity activity;

    public ResendCodeCountdown(LoginVerifiedActivity loginVerifiedActivity) {
        this.activity = loginVerifiedActivity;
    }

    @Override
    public void run() {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - AppConfig.lastSyncTime < 60000) {
            // Remaining seconds come from whole seconds elapsed; for example 12.5 s elapsed shows
            // 60 - 12 = 48.
            LoginVerifiedActivity.getResendButton(this.activity).setText((60 - ((int) ((currentTimeMillis - AppConfig.lastSyncTime) / 1000))) + "秒后重新\n发送验证码");
            LoginVerifiedActivity.getResendButton(this.activity).setEnabled(false);
            LoginVerifiedActivity.getMainHandler(this.activity).postDelayed(this, 1000);
            return;
        }
        // Resetting to 0 makes the next check see a long elapsed time, so the button stays enabled
        // until a new send sets the time.
        AppConfig.lastSyncTime = 0;
        LoginVerifiedActivity.getResendButton(this.activity).setText(this.activity.getString(R.string.forget_psw_btn_02));
        LoginVerifiedActivity.getResendButton(this.activity).setEnabled(true);
    }
}
