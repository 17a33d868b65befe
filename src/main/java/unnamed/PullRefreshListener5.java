/*
 * On pull-to-refresh, resets the fragment's page to 0 and requests the orders again, passing
 * false.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

public class PullRefreshListener5 implements SwipeRefreshLayout.OnRefreshListener {
    private final WeddingCarOrderFragment fragment;

    public PullRefreshListener5(WeddingCarOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        WeddingCarOrderFragment.setPage(fragment, 0);
        WeddingCarOrderFragment.callRequestOrdersPage(fragment, false);
    }
}
