/*
 * Turns the main screen's swipe refresh off while the pager is partway between pages. It turns it
 * back on when scrolling goes idle or a page is selected.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.torvara.android.view.wedding.WeddingMainActivity;

public class WeddingMainPageListener implements ViewPager.OnPageChangeListener
{
    public final WeddingMainActivity activity;

    public WeddingMainPageListener(WeddingMainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
        if (state == ViewPager.SCROLL_STATE_IDLE)
            activity.swipeRefresh.setEnabled(true);
    }

    @Override
    public void onPageScrolled(int page, float position, int positionPixels)
    {
        // Disabled while the pager rests between two pages
        if (position != 0.0 && position != 1.0)
            activity.swipeRefresh.setEnabled(false);
    }

    @Override
    public void onPageSelected(int page)
    {
        // Selecting a page turns refresh back on even if the pager is still settling.
        activity.swipeRefresh.setEnabled(true);
    }
}
