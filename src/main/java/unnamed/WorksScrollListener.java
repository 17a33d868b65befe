package unnamed;

import android.widget.AbsListView;

/**
 * Scroll listener for the relevant-series list. It tells the fragment's callback whether the last
 * visible row index has reached 10: onReady at 10 or beyond, onEmpty below. The fragment's loaded
 * flag is set on touch scrolling and cleared on idle or fling, and it gates the report during
 * onScroll. The idle state reports once more on its own.
 */
public class WorksScrollListener implements AbsListView.OnScrollListener {

    public final TravelRelevantSeriesFragment owner;

    public WorksScrollListener(TravelRelevantSeriesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (TravelRelevantSeriesFragment.isLoaded(owner)) {
            // Each report is skipped when no callback is set. The two conditions are
            // complementary, so exactly one fires when a callback exists. Example: last visible
            // position 12 calls onReady; 9 calls onEmpty.
            if (owner.listView.getLastVisiblePosition() >= 10 && TravelRelevantSeriesFragment.getCallback(owner) != null) {
                TravelRelevantSeriesFragment.getCallback(owner).onReady();
            }
            if (owner.listView.getLastVisiblePosition() < 10 && TravelRelevantSeriesFragment.getCallback(owner) != null) {
                TravelRelevantSeriesFragment.getCallback(owner).onEmpty();
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                TravelRelevantSeriesFragment.setLoaded(owner, true);
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                // Idle clears the flag and reports directly, since onScroll would now skip the
                // report.
                TravelRelevantSeriesFragment.setLoaded(owner, false);
                if (owner.listView.getLastVisiblePosition() >= 10 && TravelRelevantSeriesFragment.getCallback(owner) != null) {
                    TravelRelevantSeriesFragment.getCallback(owner).onReady();
                }
                if (owner.listView.getLastVisiblePosition() < 10 && TravelRelevantSeriesFragment.getCallback(owner) != null) {
                    TravelRelevantSeriesFragment.getCallback(owner).onEmpty();
                }
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                TravelRelevantSeriesFragment.setLoaded(owner, false);
                break;
        }
    }
}
