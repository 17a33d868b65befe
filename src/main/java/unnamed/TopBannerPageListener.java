package unnamed;

import android.support.v4.view.ViewPager;

/**
 * Paging of the top banner: while the user drags it, pull-to-refresh is off, so a sideways swipe
 * is not taken for a pull.
 */
public class TopBannerPageListener implements ViewPager.OnPageChangeListener {

    public final HomeFragment fragment;

    public TopBannerPageListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (HomeFragment.getRefreshLayout(fragment) != null) {
            HomeFragment.getRefreshLayout(fragment).setEnabled(state == ViewPager.SCROLL_STATE_IDLE);
        }
    }
}
