/*
 * Handles pull-to-refresh on the cash-back detail fragment. It resets the page index to 0 before
 * reloading, so the reload starts from the first page.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

public class PullRefreshListener3 implements SwipeRefreshLayout.OnRefreshListener{
    public final OrderCashBackDetailFragment owner;

    public PullRefreshListener3(OrderCashBackDetailFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onRefresh() {
        OrderCashBackDetailFragment.setPageIndex(this.owner, 0);
        OrderCashBackDetailFragment.reloadData(this.owner);
    }
}
