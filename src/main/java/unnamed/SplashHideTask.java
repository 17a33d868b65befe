/*
 * Hides the splash screen's error tip and then passes the already hidden view to the shared
 * animation helper's slide-from-top animation.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.SplashIntroActivity;

public class SplashHideTask implements Runnable {
    public final SplashIntroActivity activity;

    public SplashHideTask(SplashIntroActivity a) {
        this.activity = a;
    }

    @Override
    public void run() {
        SplashIntroActivity.getErrorTip(activity).setVisibility(View.GONE);
        AnimationHelper.getInstance().slideFromTop(SplashIntroActivity.getErrorTip(activity));
    }
}
