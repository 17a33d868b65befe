package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh of the pay list: reloads the current order state from the first page without
 * covering the list with the loading layout.
 */
public class MyPayRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MyPayListFragment fragment;

    public MyPayRefreshListener(MyPayListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.pageNumber = 0;
        fragment.hasMore = true;
        fragment.loadData(false, fragment.orderState);
    }
}
