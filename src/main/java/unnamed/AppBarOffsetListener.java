/*
 * Drives an AppBarLayout's position from a ValueAnimator. On each animation frame it passes the
 * animated integer to the behavior as the header's top/bottom offset, so the bar slides with the
 * animation.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;

public class AppBarOffsetListener implements ValueAnimator.AnimatorUpdateListener {

    public final AppBarLayout.Behavior behavior;
    public final CoordinatorLayout coordinator;
    public final AppBarLayout appBar;

    public AppBarOffsetListener(AppBarLayout.Behavior behavior, CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout) {
        this.behavior = behavior;
        this.coordinator = coordinatorLayout;
        this.appBar = appBarLayout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values, because any other value type fails the cast
        // here.
        this.behavior.setHeaderTopBottomOffset(this.coordinator, this.appBar, (int)(Integer)animation.getAnimatedValue());
    }
}
