/*
 * Merges each page reply into WeddingCarOrderFragment's list, using the fragment's static
 * accessors for its page counter and orders. Success and failure both stop the refresh spinner.
 * Success then rebuilds the list, sets the footer and lets the fragment choose between the orders
 * and the empty view.
 */
package unnamed;

import com.torvara.android.model.weddingCar.WeddingCarOrderBean;
import com.torvara.android.model.weddingCar.WeddingCarOrderListModel;
import com.torvara.library.controller.BusinessHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the wedding-car order list: page 0 replaces the orders, later pages are appended;
 * the page counter then moves on, and the footer says whether more pages exist (the server's
 * total, or a short page, ends the list).
 */
public class OrderListCallback extends BusinessHandler {
    /**
     * Any page with fewer rows than this is taken as the last one.
     */
    public static final int PAGE_SIZE = 15;

    public final WeddingCarOrderFragment fragment;

    public OrderListCallback(WeddingCarOrderFragment fragment, RequestCallback3 callback) {
        super(callback);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        WeddingCarOrderFragment.getRefreshLayout(fragment).setRefreshing(false);
        List<WeddingCarOrderBean> page = null;
        // -1 means the total is unknown, so the total test below is skipped for replies that are
        // not WeddingCarOrderListModel.
        int total = -1;
        if (result instanceof WeddingCarOrderListModel) {
            WeddingCarOrderListModel model = (WeddingCarOrderListModel) result;
            page = model.getOrderList();
            total = NumberUtils.parseInt(model.getTotal());
        }
        if (page == null) {
            page = new ArrayList<WeddingCarOrderBean>();
        }
        List<WeddingCarOrderBean> orders;
        // A new list is always built, so the fragment's previous list object is never changed in
        // place.
        if (WeddingCarOrderFragment.getPage(fragment) == 0 || WeddingCarOrderFragment.getOrders(fragment) == null) {
            orders = new ArrayList<WeddingCarOrderBean>(page);
        } else {
            orders = new ArrayList<WeddingCarOrderBean>(WeddingCarOrderFragment.getOrders(fragment));
            orders.addAll(page);
        }
        WeddingCarOrderFragment.setOrders(fragment, orders);
        // An empty page leaves the counter as it is, so the next load asks for the same page
        // again.
        if (!page.isEmpty()) {
            WeddingCarOrderFragment.incrementPage(fragment);
        }
        // Example with a total of 40: pages of 15, 15 and 10 rows end the list on the third page,
        // since 10 < 15. With a total of 30, the second full page of 15 ends it, since 30 >= 30.
        boolean allLoaded = page.size() < PAGE_SIZE || (total >= 0 && orders.size() >= total);
        if (allLoaded) {
            WeddingCarOrderFragment.getListView(fragment).onAllLoaded();
        } else {
            WeddingCarOrderFragment.getListView(fragment).setIsAllLoaded(false);
            WeddingCarOrderFragment.getListView(fragment).onLoadMoreComplete();
        }
        WeddingCarOrderFragment.callShowOrdersOrEmptyView(fragment);
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        WeddingCarOrderFragment.getRefreshLayout(fragment).setRefreshing(false);
        WeddingCarOrderFragment.getListView(fragment).onLoadFail();
    }
}
