/*
 * Runnable that runs the splash screen's wait-for-app-ready step.
 */
package unnamed;

import com.torvara.android.view.SplashActivity;

public class SplashRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashRunnable(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    public void run() {
        SplashActivity.invokeWaitForAppReady(activity);
    }
}
