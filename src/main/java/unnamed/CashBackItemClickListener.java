/*
 * Responds to a tap on a cash-back list row by logging an event. When that row has a trade number,
 * it hands the row's service type, appointment ID and trade number to AppointmentOrderFragment's
 * static state and opens FragmentContainerActivity with a PayDetailFragment.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.model.profile.order.OrderCashBackItemModel;
import com.torvara.android.view.FragmentContainerActivity;

/**
 * 返利列表子项点击事件
 */
public class CashBackItemClickListener implements AdapterView.OnItemClickListener {

    public final OrderCashBackDetailFragment host;

    public CashBackItemClickListener(OrderCashBackDetailFragment host) {
        this.host = host;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
        AnalyticsHelper.logEvent(host.activity, "我的", "My_ReturnCash_TimeLine_Detail", "我的返利_时间轴明细项");
        // Rows whose trade number is null or empty do nothing beyond the analytics event. The
        // index goes straight into the fragment's item list.
        if (!TextUtils.isEmpty(OrderCashBackDetailFragment.getItems(host).get(index).getTrade_no())) {
            AppointmentOrderFragment.payType = OrderCashBackDetailFragment.getItems(host).get(index).getServiceType();
            AppointmentOrderFragment.filterTag = OrderCashBackDetailFragment.getItems(host).get(index).getAppointmentID();
            AppointmentOrderFragment.setKeyword(OrderCashBackDetailFragment.getItems(host).get(index).getTrade_no());
            // The static values and the pending fragment are all set before jumpActivity is
            // called.
            FragmentContainerActivity.pendingFragment = new PayDetailFragment();
            // 进行支付订单跳转
            host.jumpActivity(FragmentContainerActivity.class);
        }
    }

}
