package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.model.profile.order.PayModel;

/**
 * A tap on a row of the pay list opens that payment's detail, like the row's detail button. The
 * header row and the load-more footer open nothing.
 */
public class OrderItemClickListener2 implements AdapterView.OnItemClickListener {
    public final MyPayListFragment fragment;

    public OrderItemClickListener2(MyPayListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int index = position - fragment.orderList.getHeaderViewsCount();
        if (fragment.payModels == null || fragment.payAdapter == null || index < 0
                || index >= fragment.payModels.size()) {
            return;
        }
        PayModel payModel = fragment.payModels.get(index);
        new PayDetailClickListener(fragment.payAdapter, payModel).onViewClick(view);
    }
}
