package unnamed;

import com.torvara.android.widget.DxlLoadMoreListView;

/**
 * Load-more of the cash-back timeline: the next page starts after the rows already loaded.
 */
public class LoadMoreImpl implements DxlLoadMoreListView.LoadMoreListener {
    public final OrderCashBackDetailFragment owner;

    public LoadMoreImpl(OrderCashBackDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadMore() {
        OrderCashBackDetailFragment.setPageIndex(owner, OrderCashBackDetailFragment.getPageIndex(owner) + 1);
        OrderCashBackDetailFragment.reloadData(owner);
    }
}
