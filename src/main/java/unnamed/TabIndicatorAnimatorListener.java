/*
 * When the indicator animation ends, sets the tab strip's selected position to the target tab and
 * clears the selection offset, so the indicator rests fully on that tab.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.design.widget.TabLayout;

public class TabIndicatorAnimatorListener extends AnimatorListenerAdapter {
    private final TabLayout.SlidingTabStrip tabStrip;
    private final int position;

    public TabIndicatorAnimatorListener(TabLayout.SlidingTabStrip slidingTabStrip, int position) {
        tabStrip = slidingTabStrip;
        this.position = position;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        tabStrip.mSelectedPosition = position;
        tabStrip.mSelectionOffset = 0;

    }
}
