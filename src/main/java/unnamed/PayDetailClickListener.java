/*
 * Debounced click handler for a pay list row. It logs an analytics event and stores the row's
 * service type and pay order in static state on AppointmentOrderFragment. It then builds a
 * PayDetailFragment with an optional biz_id argument and passes it to FragmentContainerActivity
 * through a static field before launching that activity.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.torvara.android.model.profile.order.PayModel;
import com.torvara.android.view.FragmentContainerActivity;

/**
 * 支付列表点击监听器 — 跳转到支付详情
 */
public class PayDetailClickListener extends DebouncedClickListener {

    public final MyPayListFragment.PayListAdapter owner;
    public final PayModel payModel;

    public PayDetailClickListener(MyPayListFragment.PayListAdapter owner, PayModel payModel) {
        this.owner = owner;
        this.payModel = payModel;
    }

    @Override
    public void onViewClick(View v) {
        // 记录统计
        AnalyticsHelper.logEvent(
                MyPayListFragment.getDialogActivity(owner.fragment),
                "我的", "My_Reservation_ViewPayment_Detail", "我的预约单_查看支付单_去支付");

        // An empty or missing service type is stored as an empty string, so a value set by a
        // previously clicked row is always overwritten.
        if (!TextUtils.isEmpty(payModel.getService_type())) {
            AppointmentOrderFragment.payType = payModel.getService_type();
        } else {
            AppointmentOrderFragment.payType = "";
        }
        AppointmentOrderFragment.setKeyword(payModel.getPayOrder());

        PayDetailFragment fragment = new PayDetailFragment();
        Bundle args = new Bundle();
        if (MyPayListFragment.getAppointmentModel(owner.fragment) != null
                && !TextUtils.isEmpty(MyPayListFragment.getAppointmentModel(owner.fragment).getBizID())) {
            args.putString("biz_id", MyPayListFragment.getAppointmentModel(owner.fragment).getBizID());
        }
        fragment.setArguments(args);
        // The launch below passes only the activity class, so the fragment has to be placed in
        // this static field before jumpActivity is called.
        FragmentContainerActivity.pendingFragment = fragment;
        owner.fragment.jumpActivity(FragmentContainerActivity.class);
    }
}
