/*
 * Runs a 40-second countdown on the verify-code button, re-posting itself each second until the
 * time since AppConfig.lastLaunchTime reaches 40 seconds.
 */
package unnamed;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.SplashIntroActivity;

public class VerifyCodeCountdown implements Runnable {
	public final SplashIntroActivity activity;

	public VerifyCodeCountdown(final SplashIntroActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		long now = System.currentTimeMillis();
		if (now - AppConfig.lastLaunchTime < 40 * 1000) {
			// For example, 12.5 s elapsed gives second 12, shown as 28 with the button disabled.
			int second = (int) ((now - AppConfig.lastLaunchTime) / 1000);
			SplashIntroActivity.getVerifyCodeButton(activity).setText("验证码(" + (40 - second) + ")");
			SplashIntroActivity.getVerifyCodeButton(activity).setEnabled(false);
			SplashIntroActivity.getHandler(activity).postDelayed(this, 1000);
		} else {
			// Zeroing the start time makes any later run land in this branch as well.
			AppConfig.lastLaunchTime = 0;
			SplashIntroActivity.getVerifyCodeButton(activity).setText(
					activity.getResources().getString(
							R.string.regist_get_verify_code));
			SplashIntroActivity.getVerifyCodeButton(activity).setEnabled(true);
		}
	}
}
