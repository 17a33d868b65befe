/*
 * Counts down the resend button for a verification code, re-posting itself each second on the
 * activity's handler until 60 seconds have passed since AppConfig.lastSyncTime.
 */
package unnamed;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.profile.LoginVerifiedActivity;

public class ResendCodeCountdown implements Runnable {
    public final LoginVerifiedActivity activity;

    public ResendCodeCountdown(LoginVerifiedActivity loginVerifiedActivity) {
        this.activity = loginVerifiedActivity;
    }

    @Override
    public void run() {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - AppConfig.lastSyncTime < 60000) {
            // Whole seconds elapsed are subtracted from 60: with 15,400 ms gone it shows 45, and
            // with 59,900 ms gone it still shows 1.
            this.activity.resendButton.setText((60 - ((int) ((currentTimeMillis - AppConfig.lastSyncTime) / 1000))) + "秒后重新\n发送验证码");
            this.activity.resendButton.setEnabled(false);
            this.activity.handler.postDelayed(this, 1000);
            return;
        }
        // Once a minute has passed, the timestamp is zeroed and the button is re-enabled with its
        // normal text.
        AppConfig.lastSyncTime = 0;
        this.activity.resendButton.setText(this.activity.getString(R.string.forget_psw_btn_02));
        this.activity.resendButton.setEnabled(true);
    }
}
