/*
 * On each animation frame, moves a tab strip's indicator by interpolating its left and right edges
 * from their start positions to their end positions.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.support.design.widget.TabLayout;

public class IndicatorAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final TabLayout.SlidingTabStrip strip;
    public final int fromLeft;
    public final int toLeft;
    public final int fromRight;
    public final int toRight;

    public IndicatorAnimatorUpdater(TabLayout.SlidingTabStrip strip, int fromLeft, int toLeft, int fromRight, int toRight) {
        this.strip = strip;
        this.fromLeft = fromLeft;
        this.toLeft = toLeft;
        this.fromRight = fromRight;
        this.toRight = toRight;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // getAnimatedFraction already has the animator's interpolator applied, so any easing set
        // on the animator shapes how both edges move.
        final float fraction = animator.getAnimatedFraction();
        strip.setIndicatorPosition(Interpolators.interpolate(this.fromLeft, this.toLeft, fraction),
                Interpolators.interpolate(this.fromRight, this.toRight, fraction));
    }
}
