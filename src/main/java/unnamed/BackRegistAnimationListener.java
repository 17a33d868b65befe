package unnamed;

import android.view.animation.Animation;

import com.torvara.android.view.SplashIntroActivity;

/**
 * "Back to sign-up" on the login form: once the login form has slid out, the sign-up form slides
 * in.
 */
public class BackRegistAnimationListener implements Animation.AnimationListener {

    public final SplashIntroActivity activity;

    public BackRegistAnimationListener(SplashIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.showRegistState(true);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
