/*
 * Keeps the SNS home refresh layout disabled while the view pager sits between pages, and enables
 * it again once paging settles or a page is selected.
 */
package unnamed;

import android.support.v4.view.ViewPager;

public class SnsHomePageChangeListener implements ViewPager.OnPageChangeListener {
    public final SnsHomeFragment owner;
    
    public SnsHomePageChangeListener(SnsHomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Refresh comes back only once paging is idle.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            SnsHomeFragment.getRefreshLayout(owner).setEnabled(true);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
            int positionOffsetPixels) {
        // An offset strictly between 0 and 1, such as 0.4, means the pager is mid-swipe; an offset
        // of exactly 0 or 1 leaves the layout as it is.
        if (positionOffset != 0 && positionOffset != 1) {
            SnsHomeFragment.getRefreshLayout(owner).setEnabled(false);
        }
    }

    @Override
    public void onPageSelected(int position) {
        SnsHomeFragment.getRefreshLayout(owner).setEnabled(true);
    }

}
