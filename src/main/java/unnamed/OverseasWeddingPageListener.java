/*
 * Keeps swipe-to-refresh from reacting during horizontal paging in the overseas wedding index.
 * Refresh is disabled while a page sits between positions and re-enabled when scrolling goes idle
 * or a page is selected.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.torvara.android.view.overseaswedding.OverseasWeddingIndexActivity;

public class OverseasWeddingPageListener implements ViewPager.OnPageChangeListener {

    public final OverseasWeddingIndexActivity activity;

    public OverseasWeddingPageListener(OverseasWeddingIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Idle means paging has settled, so vertical refresh is allowed again.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            OverseasWeddingIndexActivity.getSwipeRefresh(activity).setEnabled(true);
        }
    }

    /**
     *position:当前页面，及你点击滑动的页面
     * offset:当前页面偏移的百分比
     * offsetPixels:当前页面偏移的像素位置
     */
    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        // An offset of exactly 0 or 1 means no page is mid-swipe; anything in between turns
        // refresh off.
        if (offset != 0 && offset != 1) {
            OverseasWeddingIndexActivity.getSwipeRefresh(activity).setEnabled(false);
        }
    }

    @Override public void onPageSelected(int index) {
        OverseasWeddingIndexActivity.getSwipeRefresh(activity).setEnabled(true);
    }
}
