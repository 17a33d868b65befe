/*
 * Drives the resend-code button's one-minute countdown, measured from the shared
 * AppConfig.lastSyncTime. While fewer than 60 seconds have passed, it shows the seconds left,
 * disables the button and reposts itself every second.
 */
package unnamed;

import android.widget.Button;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.profile.ForgetPswActivity;

public class VerifyCodeCountdown2 implements Runnable
{

    public final ForgetPswActivity activity;

    public VerifyCodeCountdown2(ForgetPswActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run()
    {
        long now = System.currentTimeMillis();
        if (now - AppConfig.lastSyncTime < 60000L)
        {
            Button resendButton = activity.resendButton;
            // Example: 12,345 ms elapsed gives 12 whole seconds, so the button shows 48.
            int secondsLeft = 60 - (int)((now - AppConfig.lastSyncTime) / 1000L);
            resendButton.setText(secondsLeft + "秒后重新\n发送验证码");
            activity.resendButton.setEnabled(false);
            activity.handler.postDelayed(this, 1000L);
        } else
        {
            // Clearing the timestamp ends the countdown. The restored label depends on whether a
            // voice code was requested.
            AppConfig.lastSyncTime = 0L;
            Button button = activity.resendButton;
            String text;
            if (activity.isGetVoice)
            {
                text = this.activity.getResources().getString(R.string.regist_get_voice_verify_code);
            } else
            {
                text = this.activity.getResources().getString(R.string.forget_psw_btn_02);
            }

            button.setText(text);
            activity.resendButton.setEnabled(true);
        }

    }
}
