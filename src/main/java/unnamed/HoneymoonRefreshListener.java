/*
 * Reloads the order detail on pull-to-refresh by calling loadOrderData(false) on the fragment.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

public class HoneymoonRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final WeddingCarOrderDetailFragment owner;

    public HoneymoonRefreshListener(WeddingCarOrderDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        this.owner.loadOrderData(false);
    }

}
