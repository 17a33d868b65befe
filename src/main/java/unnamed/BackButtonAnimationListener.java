package unnamed;

import android.view.animation.Animation;

import com.torvara.android.view.SplashIntroActivity;

/**
 * The back button on the login form: once the login form has slid out, the sign-up form slides
 * in (the back button stays hidden there).
 */
public class BackButtonAnimationListener implements Animation.AnimationListener {

    public final SplashIntroActivity activity;

    public BackButtonAnimationListener(SplashIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.showRegistState(true);
        activity.hideBackButton();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
