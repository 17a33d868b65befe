/*
 * Click handler for tab views that switches the pager and reports a repeat tap on the current tab.
 */
package unnamed;

import android.view.View;

import com.viewpagerindicator.TabPageIndicator;

public class TabIndicatorClickListener implements View.OnClickListener {
    public final TabPageIndicator indicator;

    public TabIndicatorClickListener(TabPageIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onClick(View v) {
        // The clicked view must be a tab view, or the cast throws.
        final TabPageIndicator.b tabView = (TabPageIndicator.b)v;
        // The old index is read before the pager moves, so a reselection can still be detected.
        final int oldSelected = indicator.mViewPager.getCurrentItem();
        final int newSelected = tabView.a();
        indicator.mViewPager.setCurrentItem(newSelected);
        // The listener fires only when the same tab is tapped again and a listener is set.
        if (oldSelected == newSelected && indicator.mTabReselectedListener != null) {
            indicator.mTabReselectedListener.a(newSelected);
        }
    }
}
