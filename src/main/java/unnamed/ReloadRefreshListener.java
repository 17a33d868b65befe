/*
 * On pull-to-refresh, reloads the owning order-detail fragment's order by calling
 * loadOrder(false).
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

public class ReloadRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	public final HoneymoonOrderDetailFragment owner;

	public ReloadRefreshListener(HoneymoonOrderDetailFragment owner ) {
		this.owner = owner;
	}

	@Override
	public void onRefresh() {
		owner.loadOrder(false);
	}

}
