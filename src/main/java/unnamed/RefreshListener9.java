/*
 * On pull-to-refresh, resets the honeymoon order list's page index, then reloads orders with
 * false; the reset comes first so the reload uses it.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

public class RefreshListener9 implements SwipeRefreshLayout.OnRefreshListener {
    public final HoneymoonOrderListFragment owner;

    public RefreshListener9(HoneymoonOrderListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        HoneymoonOrderListFragment.callResetPageIndex(owner);
        HoneymoonOrderListFragment.callLoadOrders(owner, false);
    }
}
