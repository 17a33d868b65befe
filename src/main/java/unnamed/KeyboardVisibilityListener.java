package unnamed;

import android.view.ViewTreeObserver;

import com.torvara.android.view.SplashIntroActivity;

public class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
	public final SplashIntroActivity activity;

    public KeyboardVisibilityListener(SplashIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // A gap over 100 px between root view height and the background height is taken as the
        // soft keyboard being shown.
        if (SplashIntroActivity.getIntroBg(activity).getRootView().getHeight() -
                SplashIntroActivity.getIntroBg(activity).getHeight() > 100) {
            // 8 is GONE, 4 INVISIBLE, 0 VISIBLE; the logo is removed while the keyboard is up and
            // hidden but keeps its space while the intro shows.
            SplashIntroActivity.getAppLogo(activity).setVisibility(8);
        } else if (SplashIntroActivity.isIntroVisible(activity)) {
            SplashIntroActivity.getAppLogo(activity).setVisibility(4);
        } else {
            SplashIntroActivity.getAppLogo(activity).setVisibility(0);
        }
    }
}
