/*
 * A debounced cancel click for one pay list row. It logs an event, stores the order's pay number
 * as a keyword, then passes position unchanged to MyPayListFragment.cancelOrder.
 */
package unnamed;

import android.view.View;

import com.torvara.android.model.profile.order.PayModel;

public class PayOrderCancelListener extends DebouncedClickListener {
    public final MyPayListFragment.PayListAdapter adapter;
    public final PayModel payModel;
    public final int position;

    public PayOrderCancelListener(MyPayListFragment.PayListAdapter payListAdapter, PayModel payModel, int i) {
        this.adapter = payListAdapter;
        this.payModel = payModel;
        this.position = i;
    }

    @Override
    public void onViewClick(View view) {
        AnalyticsHelper.logEvent(MyPayListFragment.getPayActivity(this.adapter.fragment), "我的", "My_Reservation_ViewPayment_Detail", "我的预约单_查看支付单_取消订单");
        // The keyword is set through a static setter, so it is shared state, and it is in place
        // before cancelOrder runs.
        AppointmentOrderFragment.setKeyword(this.payModel.getPayOrder());
        MyPayListFragment.cancelOrder(this.adapter.fragment, this.position);
    }
}
