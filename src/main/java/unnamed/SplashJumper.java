package unnamed;

import android.content.Intent;

import com.torvara.android.view.SplashActivity;
import com.torvara.android.view.SplashIntroActivity;

/**
 * The splash screen's last step: a signed-in user, or one who chose "skip" on the intro before
 * (pref skip_login), goes to the home screen (GotoHomeActivity); anyone else sees the intro with
 * its login and sign-up. The splash then closes.
 */
public class SplashJumper implements Runnable {

    public final SplashActivity activity;

    public SplashJumper(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        boolean skipLogin = PrefsStore.getInstance().getBoolean("skip_login", false);
        if (UserSession.isLoggedIn() || skipLogin) {
            new GotoHomeCallback(this).setLoading(true);
        } else {
            Intent intent = new Intent(activity, SplashIntroActivity.class);
            activity.jumpActivity(intent);
        }
        activity.finish();
    }
}
