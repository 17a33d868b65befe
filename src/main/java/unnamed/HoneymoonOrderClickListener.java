/*
 * Opens a honeymoon order's detail screen when a list row is tapped: the tapped order's id goes
 * into a detail fragment's arguments, the fragment is placed in the container activity's static
 * slot, and the host fragment then starts that activity.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.model.honeymoon.HoneymoonOrderListModel;
import com.torvara.android.view.FragmentContainerActivity;

public class HoneymoonOrderClickListener implements AdapterView.OnItemClickListener {
	public final HoneymoonOrderListFragment host;

	public HoneymoonOrderClickListener(HoneymoonOrderListFragment fragment) {
		host = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		HoneymoonOrderDetailFragment detailFragment = new HoneymoonOrderDetailFragment();
		Bundle args = new Bundle();
		// The click position is used directly as an index into the host's order list, so that list
		// must match the adapter's row order.
		HoneymoonOrderListModel.HoneymoonOrderItemModel itemModel = (HoneymoonOrderListModel.HoneymoonOrderItemModel) HoneymoonOrderListFragment
				.getOrderList(host).get(position);
		args.putSerializable("key_order_id", itemModel.getOrderId());
		detailFragment.setArguments(args);
		// The slot is set before the jump, so it already holds this fragment when the container
		// activity starts.
		FragmentContainerActivity.pendingFragment = detailFragment;
		host.jumpActivity(FragmentContainerActivity.class);
	}
}
