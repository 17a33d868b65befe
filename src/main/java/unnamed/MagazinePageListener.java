/*
 * Keeps the activity's page indicator in step with the pager by reporting each newly selected page
 * together with the page count.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.torvara.android.view.discovery.MagzineDetailActivity;

/**
 * This class represents the listener for the magazine page change.
 */
public class MagazinePageListener implements ViewPager.OnPageChangeListener {
    public final MagzineDetailActivity activity;

    public MagazinePageListener(final MagzineDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
            int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int pos) {
        // The pager index is zero-based, so selecting index 0 of a 5-page adapter reports page 1
        // of 5.
        activity.updatePageIndex(pos + 1, MagzineDetailActivity.getPagerAdapter(activity).getCount());
    }
}
