/*
 * Handles the reply to a honeymoon order's pay-methods request. When the result is an
 * OrderPayMethodsModel, it builds a HoneymoonPayModel from the order detail of the presenter's
 * owner fragment and opens PayActivity with both models. Failures are ignored.
 */
package unnamed;

import android.content.Intent;

import com.torvara.android.model.honeymoon.HoneymoonOrderListModel;
import com.torvara.android.model.profile.order.BasePayModel;
import com.torvara.android.model.profile.order.HoneymoonPayModel;
import com.torvara.android.model.profile.order.OrderPayMethodsModel;
import com.torvara.android.view.pay.PayActivity;
import com.torvara.library.controller.BusinessHandler;

public class HoneymoonPayHandler extends BusinessHandler {

    public HoneymoonPayHandler(PayButtonListener presenter, RequestCallback3 handler) {
        super(handler);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object resultObject) {
        // Any other result type is dropped without feedback, so no pay screen opens.
        if (resultObject instanceof OrderPayMethodsModel) {
            BasePayModel payModel=new HoneymoonPayModel();
            payModel.setOrderFrom("ANDROID");
            payModel.setTrade_no(HoneymoonOrderDetailFragment.getOrderId(presenter.owner));
            // Display money and order amount both take the same paid amount, so the pay screen
            // shows exactly what will be charged.
            payModel.setDisplay_money(HoneymoonOrderDetailFragment.getOrderDetail(presenter.owner).getPaidAmount());
            payModel.setOrderAmount(HoneymoonOrderDetailFragment.getOrderDetail(presenter.owner).getPaidAmount());
            payModel.setCommon_name(HoneymoonOrderDetailFragment.getOrderDetail(presenter.owner).getBizName());
            payModel.setPayBusiness(PayCallback.PayBusiness.HONEYMOON);
            // The count comes from the first entry of the order's item list, so that list must
            // hold at least one item.
            payModel.setCount(HoneymoonOrderDetailFragment.getOrderDetail(presenter.owner).getList().get(0).getNum());
            Intent intent = new Intent(HoneymoonOrderDetailFragment.getActivityFor(presenter.owner), PayActivity.class);
            intent.putExtra("pay_model",payModel);
            // The methods model is the request result itself, passed beside the pay model so
            // PayActivity gets both from one intent.
            intent.putExtra("pay_methods_model", (OrderPayMethodsModel) resultObject);
            presenter.owner.jumpActivity(intent);
        }
    }

    /**
     * A failed request does nothing: no toast, no screen change.
     */
    @Override
    public void onFailure(ResultCode resultCode) {
    }

    public final PayButtonListener presenter;
}
