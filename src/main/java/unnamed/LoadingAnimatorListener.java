/*
 * Switches the refresh layout straight into its loading state as soon as the animation this
 * listener is attached to reports that it has ended.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LoadingAnimatorListener extends AnimatorListenerAdapter {

    public final SmartRefreshLayout layout;

    public LoadingAnimatorListener(SmartRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        layout.setStateDirectLoading();
    }
}
