/*
 * Handles the reply to the pay list request for MyPayListFragment: it ends the refresh state, then
 * either stores the returned OrderPayModel and reloads the list or shows the load-failure view.
 */
package unnamed;

import com.torvara.android.model.profile.order.OrderPayModel;
import com.torvara.library.controller.BusinessHandler;

public class OrderPayCallback extends BusinessHandler {
	
	public final MyPayListFragment owner;

	public OrderPayCallback(MyPayListFragment owner, RequestCallback3 clientCallback) {
		super(clientCallback);
		this.owner = owner;
	}

	@Override
	public void onSuccess(Object result) {
		MyPayListFragment.setHasMore(owner, true);
        MyPayListFragment.getSwipeRefresh(owner).setRefreshing(false);
        MyPayListFragment.getLoadingLayout(owner).cancleProgress();
		if (result instanceof OrderPayModel) {
            MyPayListFragment.setOrderPayModel(owner, (OrderPayModel) result);
            // The total is read from the model stored on the line above, and NumberUtils.toInt
            // turns that total into the count.
            MyPayListFragment.setTotalCount(owner, NumberUtils.toInt(MyPayListFragment.getOrderPayModel(owner).getTotal()));
            MyPayListFragment.reloadPayList(owner);
        } else {
            MyPayListFragment.getLoadingLayout(owner).showErrorLoadFail();
        }
	}

	@Override
	public void onFailure(ResultCode resultCode) {
		MyPayListFragment.setHasMore(owner, true);
        MyPayListFragment.getSwipeRefresh(owner).setRefreshing(false);
        MyPayListFragment.getLoadingLayout(owner).showErrorLoadFail();
	}

}
