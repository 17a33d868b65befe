package unnamed;

import android.view.animation.Animation;

import com.torvara.android.view.SplashIntroActivity;

/**
 * "Existing user" on the sign-up form: once the form has slid out, the login form takes its place
 * and slides in.
 */
public class OldLoginAnimationListener implements Animation.AnimationListener {

    public final SplashIntroActivity activity;

    public OldLoginAnimationListener(SplashIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.pageState = "login_state";
        SplashIntroActivity.getPopDialog(activity).removeAllViews();
        SplashIntroActivity.getPopDialog(activity).addView(SplashIntroActivity.getLoginView(activity));
        AnimationHelper.animateRightIn(activity, SplashIntroActivity.getLoginView(activity));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
