package unnamed;

import com.torvara.android.view.SplashIntroActivity;

/**
 * Opened from inside the app (a login gate): after a short pause for the screen to lay out, the
 * intro is skipped and the sign-up / login form slides in (SplashHandler message 1).
 */
public class InsideEntryTask implements Runnable {

    public static final long DELAY_MS = 300L;

    public final SplashIntroActivity activity;

    public InsideEntryTask(SplashIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(DELAY_MS);
        } catch (InterruptedException e) {
            return;
        }
        if (!activity.isFinishing()) {
            SplashIntroActivity.getHandler(activity).sendEmptyMessage(1);
        }
    }
}
