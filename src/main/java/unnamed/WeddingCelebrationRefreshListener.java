/*
 * Pull-to-refresh restarts home loading: it marks a first load, resets paging, empties the
 * business and case lists, then loads the home data with false.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationMainActivity;

public class WeddingCelebrationRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final WeddingCelebrationMainActivity activity;

    public WeddingCelebrationRefreshListener(WeddingCelebrationMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.firstLoad = true;
        activity.resetPaging();
        // Either list may be null, and only existing lists are cleared.
        if (activity.bizItems != null) {
            activity.bizItems.clear();
        }

        if (activity.caseItems != null) {
            activity.caseItems.clear();
        }

        // Runs after the lists are emptied, so fresh results are not added to old ones.
        activity.loadHome(false);
    }
}
