/*
 * Scrolls a TabLayout horizontally to each value an animator produces, with vertical scroll held
 * at 0.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.support.design.widget.TabLayout;

public class TabScrollUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final TabLayout layout;

    public TabScrollUpdateListener(TabLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce Integer values, such as from ValueAnimator.ofInt; any other
        // type fails this cast.
        this.layout.scrollTo(((Integer) animator.getAnimatedValue()).intValue(), 0);
    }
}
