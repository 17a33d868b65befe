/*
 * Listens to the splash pop-dialog animation and, when it ends, swaps the screen over to the
 * intro: the pop dialog is emptied and hidden, and the intro pager and bottom selector become
 * visible. Start and repeat events are ignored.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.torvara.android.view.SplashIntroActivity;

/**
 * 启动页动画监听
 */
public class SplashAnimationListener implements Animation.AnimationListener {
    public final SplashIntroActivity activity;

    public SplashAnimationListener(SplashIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The activity's views are reached through its static accessors, each taking the activity
        // as argument.
        SplashIntroActivity.getPopDialog(activity).removeAllViews();
        SplashIntroActivity.getPopDialog(activity).setVisibility(View.GONE);
        SplashIntroActivity.getIntroPager(activity).setVisibility(View.VISIBLE);
        SplashIntroActivity.getBottomSelect(activity).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
