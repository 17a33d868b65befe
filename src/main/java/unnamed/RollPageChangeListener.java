package unnamed;

import android.support.v4.view.ViewPager;

/**
 * Image roll at the top of the forum home: remembers the shown page and keeps pull-to-refresh off
 * while the roll is being dragged sideways.
 */
public class RollPageChangeListener implements ViewPager.OnPageChangeListener {
    public final SnsHomeFragment fragment;

    public RollPageChangeListener(SnsHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        fragment.selected = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        SnsHomeFragment.getRefreshLayout(fragment).setEnabled(state == ViewPager.SCROLL_STATE_IDLE);
    }
}
