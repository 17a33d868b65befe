/*
 * Applies a page of honeymoon orders to the list fragment, reading and writing the fragment's
 * state through its static accessors. Every reply stops the refresh spinner. A
 * HoneymoonOrderListModel replaces or extends the order list, moves the page index and sets the
 * list's load-more state. Any other reply, or a failure, shows the load-failed layout.
 */
package unnamed;

import com.torvara.android.model.honeymoon.HoneymoonOrderListModel;
import com.torvara.library.controller.BusinessHandler;

import java.util.ArrayList;

public class OrderListHandler extends BusinessHandler {

    public final HoneymoonOrderListFragment fragment;

    public OrderListHandler(HoneymoonOrderListFragment fragment, RequestCallback3 callback) {
        super(callback);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        HoneymoonOrderListFragment.getRefreshLayout(this.fragment).setRefreshing(false);
        if (result instanceof HoneymoonOrderListModel) {
            HoneymoonOrderListFragment.setOrderListModel(this.fragment, (HoneymoonOrderListModel) result);
            // The list is created empty if it is absent, so the size and addAll calls below never
            // see null.
            if (HoneymoonOrderListFragment.getOrderList(this.fragment) == null) {
                HoneymoonOrderListFragment.setOrderList(this.fragment, new ArrayList());
            }
            if (HoneymoonOrderListFragment.getOrderListModel(this.fragment).getOrderList() != null) {
                // A page index of 0 means the first page, so the returned orders replace the old
                // list; any other index appends them.
                if (HoneymoonOrderListFragment.getPageIndex(this.fragment) == 0) {
                    HoneymoonOrderListFragment.setOrderList(this.fragment,
                            HoneymoonOrderListFragment.getOrderListModel(this.fragment).getOrderList());
                } else {
                    HoneymoonOrderListFragment.getOrderList(this.fragment).addAll(
                            HoneymoonOrderListFragment.getOrderListModel(this.fragment).getOrderList());
                }
            }
            // The page index becomes the number of orders held, so two pages of 20 leave it at 40.
            HoneymoonOrderListFragment.setPageIndex(this.fragment, HoneymoonOrderListFragment.getOrderList(this.fragment).size());
            // Once the held count reaches the reported total, the list is marked fully loaded; 40
            // of 45 keeps load-more enabled.
            if (HoneymoonOrderListFragment.getOrderList(this.fragment).size() >= HoneymoonOrderListFragment.getOrderListModel(this.fragment).getTotal()) {
                HoneymoonOrderListFragment.getListView(this.fragment).onAllLoaded();
            } else {
                HoneymoonOrderListFragment.getListView(this.fragment).setIsAllLoaded(false);
                HoneymoonOrderListFragment.getListView(this.fragment).onLoadMoreComplete();
            }
        } else {
            HoneymoonOrderListFragment.getLoadingLayout(this.fragment).showErrorLoadFail();
        }

        // The order view is refreshed after every success callback, including when the reply was
        // not an order model.
        HoneymoonOrderListFragment.callRefreshOrderView(this.fragment);
    }

    @Override
    public void onFailure(ResultCode error) {
        HoneymoonOrderListFragment.getRefreshLayout(this.fragment).setRefreshing(false);
        HoneymoonOrderListFragment.getLoadingLayout(this.fragment).showErrorLoadFail();
    }
}
