/*
 * On each layout pass, compares the root view's height with the intro background's height and sets
 * the app logo to gone, invisible or visible.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.torvara.android.view.SplashIntroActivity;

public class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
	public final SplashIntroActivity activity;

    public KeyboardVisibilityListener(SplashIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // A gap over 100 pixels is taken as the keyboard being up; for a root of 1920 and a
        // background of 1100 the gap is 820, so the logo is removed.
        if (SplashIntroActivity.getIntroBg(activity).getRootView().getHeight() -
                SplashIntroActivity.getIntroBg(activity).getHeight() > 100) {
            // The logo is removed while the keyboard is up and
            // hidden but keeps its space while the intro shows.
            SplashIntroActivity.getAppLogo(activity).setVisibility(View.GONE);
        } else if (SplashIntroActivity.isIntroVisible(activity)) {
            SplashIntroActivity.getAppLogo(activity).setVisibility(View.INVISIBLE);
        } else {
            SplashIntroActivity.getAppLogo(activity).setVisibility(View.VISIBLE);
        }
    }
}
