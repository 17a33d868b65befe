/*
 * Load-more listener for the honeymoon order list: when the list asks for more, it calls the
 * fragment's order loading through a static accessor, passing false.
 */
package unnamed;

import com.torvara.android.widget.DxlLoadMoreListView;

public class HoneymoonOrderLoadMoreListener implements DxlLoadMoreListView.LoadMoreListener {

    public final HoneymoonOrderListFragment owner;

    public HoneymoonOrderLoadMoreListener(HoneymoonOrderListFragment honeymoonorderlistfragment) {
        this.owner = honeymoonorderlistfragment;
    }

    @Override
    public void onLoadMore() {
        HoneymoonOrderListFragment.callLoadOrders(owner, false);
    }
}
