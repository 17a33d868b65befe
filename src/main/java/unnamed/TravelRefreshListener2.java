/*
 * Pull-to-refresh handler for the travel main screen. It reloads data, empties the vendor, series
 * and works lists, resets paging and switches to the current tab again.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.torvara.android.view.travel.TravelMainActivity;

public class TravelRefreshListener2 implements SwipeRefreshLayout.OnRefreshListener {
    public final TravelMainActivity activity;

    public TravelRefreshListener2(TravelMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.refreshLayout.setRefreshing(true);
        activity.loadData(false);
        // Each list may still be null before its first load, hence the null checks.
        if (activity.bizModels != null) {
            activity.bizModels.clear();
        }

        if (activity.seriesList != null) {
            activity.seriesList.clear();
        }

        if (activity.worksList != null) {
            activity.worksList.clear();
        }

        // From the first page again: the vendor tab skips a page it asked for last (loadBizPage).
        activity.resetPaging();
        activity.switchTab(activity.currentTab);
    }
}
