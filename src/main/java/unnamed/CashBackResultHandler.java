/*
 * Receives the result of a cash-back detail request and writes it into the given
 * OrderCashBackDetailFragment through that fragment's static accessors. Every outcome stops the
 * pull-to-refresh indicator. A failure, or a result that is not an OrderCashBackModel, shows the
 * load-fail state. A model either replaces or extends the item list, depending on the page index,
 * before the views are refreshed.
 */
package unnamed;

import com.torvara.android.model.profile.order.OrderCashBackModel;
import com.torvara.library.controller.BusinessHandler;

public class CashBackResultHandler extends BusinessHandler {
    public final OrderCashBackDetailFragment fragment;
    
    public CashBackResultHandler(final OrderCashBackDetailFragment fragment, final RequestCallback3 requestCallback3) {
        super(requestCallback3);
        this.fragment = fragment;
    }
    
    @Override
    public void onFailure(final ResultCode resultCode) {
        OrderCashBackDetailFragment.getRefreshLayout(this.fragment).setRefreshing(false);
        OrderCashBackDetailFragment.getLoadingLayout(this.fragment).showErrorLoadFail();

    }
    
    @Override
    public void onSuccess(final Object o) {
        OrderCashBackDetailFragment.getRefreshLayout(this.fragment).setRefreshing(false);
        if (o instanceof OrderCashBackModel) {
            OrderCashBackDetailFragment.setCashBackModel(this.fragment,(OrderCashBackModel) o);
            // Page index 1 or higher appends the new entries to the existing list. Index 0 or
            // below replaces the list with a fresh ArrayList copy of the model's entries.
            if (OrderCashBackDetailFragment.getPageIndex(this.fragment) >= 1) {
                OrderCashBackDetailFragment.getItems(this.fragment).addAll(OrderCashBackDetailFragment.getCashBackModel(this.fragment).getCashBackModels());
            }
            else {
                OrderCashBackDetailFragment.setItems(this.fragment, new java.util.ArrayList<>(OrderCashBackDetailFragment.getCashBackModel(this.fragment).getCashBackModels()));
            }
            OrderCashBackDetailFragment.refreshViews(this.fragment);
        }
        else {
            OrderCashBackDetailFragment.getLoadingLayout(this.fragment).showErrorLoadFail();
        }

    }
}
