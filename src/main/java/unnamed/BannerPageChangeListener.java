/*
 * Disables the activity's refreshLayout while a banner page is partly swiped, and enables it again
 * once scrolling goes idle or a page is selected. The three callbacks share only that enabled
 * flag.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationMainActivity;

/**
 * ViewPager切换监听
 *
 */
public class BannerPageChangeListener implements ViewPager.OnPageChangeListener {

    public final WeddingCelebrationMainActivity activity;

    public BannerPageChangeListener(WeddingCelebrationMainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            activity.refreshLayout.setEnabled(true);
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only an offset strictly between 0 and 1, such as 0.4 during a drag, disables refresh. At
        // exactly 0 the page is settled and the flag is left as it was.
        if (positionOffset != 0d && positionOffset != 1d) {
            activity.refreshLayout.setEnabled(false);
        }

    }

    @Override
    public void onPageSelected(int position) {
        // Selecting a page re-enables refresh even if the scroll has not yet gone idle.
        activity.refreshLayout.setEnabled(true);
    }

}
