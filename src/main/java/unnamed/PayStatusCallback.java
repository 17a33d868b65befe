/*
 * Turns a pay-methods reply into the payment screen for the honeymoon order row whose pay button
 * was tapped. The click listener supplies both the order item and the list fragment; the fragment
 * gives the intent its activity context and starts the screen.
 */
package unnamed;

import android.content.Intent;

import com.torvara.android.model.honeymoon.HoneymoonOrderListModel;
import com.torvara.android.model.profile.order.BasePayModel;
import com.torvara.android.model.profile.order.HoneymoonPayModel;
import com.torvara.android.model.profile.order.OrderPayMethodsModel;
import com.torvara.android.view.pay.PayActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * Pay methods loaded for a row of the honeymoon order list: opens PayActivity for that order,
 * with the methods the server offers. Other results and failures are ignored.
 */
public class PayStatusCallback extends BusinessHandler {

    /**
     * Holds the tapped row's order item (model) and its view holder, whose refreshableView is the
     * order list fragment.
     */
    public final HoneymoonOrderPayClickListener listener;

    public PayStatusCallback(HoneymoonOrderPayClickListener listener, RequestCallback3 callback) {
        super(callback);
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object result) {
        // Only an OrderPayMethodsModel gets past here, so the cast when the extras are filled
        // always holds.
        if (!(result instanceof OrderPayMethodsModel)) {
            return;
        }
        HoneymoonOrderListModel.HoneymoonOrderItemModel order = listener.model;
        HoneymoonOrderListFragment fragment = listener.viewHolder.refreshableView;
        BasePayModel payModel = new HoneymoonPayModel();
        payModel.setOrderFrom("ANDROID");
        payModel.setTrade_no(order.getOrderId());
        // The shown amount and the order amount both take the item's paid amount.
        payModel.setDisplay_money(order.getPaidAmount());
        payModel.setOrderAmount(order.getPaidAmount());
        payModel.setCommon_name(order.getPlan_name());
        payModel.setCount(order.getNum());
        payModel.setPayBusiness(PayCallback.PayBusiness.HONEYMOON);
        // The intent's context is the fragment's base activity.
        Intent intent = new Intent(HoneymoonOrderListFragment.getBaseActivity(fragment), PayActivity.class);
        intent.putExtra("pay_model", payModel);
        intent.putExtra("pay_methods_model", (OrderPayMethodsModel) result);
        fragment.jumpActivity(intent);
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }
}
