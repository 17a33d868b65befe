/*
 * Opens the detail screen for a tapped wedding-car order. The order at the tapped position becomes
 * a Serializable argument of a new detail fragment, which is placed in FragmentContainerActivity's
 * static pendingFragment field before that activity is launched.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.view.FragmentContainerActivity;

import java.io.Serializable;

public class OrderItemClickListener implements AdapterView.OnItemClickListener{
    public final WeddingCarOrderFragment orderFragment;

    public OrderItemClickListener(WeddingCarOrderFragment weddingCarOrderFragment) {
        orderFragment = weddingCarOrderFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        WeddingCarOrderDetailFragment detailFragment = new WeddingCarOrderDetailFragment();
        Bundle args = new Bundle();
        // The cast throws ClassCastException unless the order object implements Serializable, and
        // position must index the order list in the same order as the list view's rows.
        args.putSerializable("orderBean", (Serializable) WeddingCarOrderFragment.getOrders(orderFragment).get(position));
        detailFragment.setArguments(args);
        FragmentContainerActivity.pendingFragment = detailFragment;
        orderFragment.jumpActivity(FragmentContainerActivity.class);
    }
}
