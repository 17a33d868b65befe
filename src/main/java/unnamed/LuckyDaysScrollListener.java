package unnamed;

import android.widget.AbsListView;

import com.torvara.android.view.more.LuckyDaysActivity;

/**
 * Follows the calendar list: while the user scrolls, the year tab of the first visible month is
 * highlighted. A scroll started by a year tab (firstLoad set) is not tracked until it stops.
 */
public class LuckyDaysScrollListener implements AbsListView.OnScrollListener {
    public final LuckyDaysActivity activity;

    public LuckyDaysScrollListener(LuckyDaysActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // A finger on the list means the user drives the scrolling again.
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
            LuckyDaysActivity.setFirstLoad(activity, false);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (LuckyDaysActivity.isFirstLoad(activity) || totalItemCount == 0) {
            return;
        }
        // Row 0 is the blank header; row 1 is the current month.
        int monthIndex = Math.max(0, firstVisibleItem - 1);
        int yearIndex = (LuckyDaysActivity.getCurrentMonth(activity) + monthIndex) / 12;
        LuckyDaysActivity.invokeHighlightYearTab(activity, yearIndex);
    }
}
