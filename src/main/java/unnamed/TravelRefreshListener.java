package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh of a travel series list: reloads it from the start, without the full-page
 * loading layout.
 */
public class TravelRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final TravelSeriesListFragment fragment;

    public TravelRefreshListener(TravelSeriesListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        TravelSeriesListFragment.loadData(fragment, false, true);
    }
}
