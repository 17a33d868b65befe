/*
 * Handles the server reply to an appointment submission and sends the user to the next screen.
 * Each success first notifies the presenter's RefundTipManager callback and then branches on the
 * returned OrderStatusModel. Code "1" with status "0" opens a payment detail page. Code "1" with
 * any other status opens the start-payment page. Any other code shows the server message as a
 * toast. The chosen fragment is handed to FragmentContainerActivity through its static
 * pendingFragment field before the container is launched. A failure only calls onConfirm on the
 * same callback.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.torvara.android.model.profile.order.AppointmentModel;
import com.torvara.android.model.profile.order.OrderStatusModel;
import com.torvara.android.view.FragmentContainerActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * 提交预约的回调
 */
public class AppointmentSubmitCallback extends BusinessHandler {
    public final AppointmentSubmitTask owner;
    /**
     * Text passed on to the start-payment page under "des_txt".
     */
    public final String description;

    public AppointmentSubmitCallback(AppointmentSubmitTask owner, RequestCallback3 requestCallback, String description) {
        super(requestCallback);
        this.owner = owner;
        this.description = description;
    }

    @Override
    public void onSuccess(Object result) {
        RefundTipManager.getCallback(owner.presenter).onSuccess();
        if (result instanceof OrderStatusModel) {
            OrderStatusModel model = (OrderStatusModel) result;
            if (model.getCode().equals("1")) {
                if ("0".equals(model.getStatus())) {
                    PayDetailFragment fragment = new PayDetailFragment();
                    // The trade number becomes the order list keyword; biz_id is added only when
                    // the appointment model exists and has a non-empty ID.
                    AppointmentOrderFragment.setKeyword(model.getTrade_no());
                    Bundle bundle = new Bundle();
                    AppointmentModel appointment = owner.model;
                    if (appointment != null && !TextUtils.isEmpty(appointment.getBizID())) {
                        bundle.putString("biz_id", owner.model.getBizID());
                    }
                    fragment.setArguments(bundle);
                    // Assigned before jumpActivity so the fragment is in place when the container
                    // starts.
                    FragmentContainerActivity.pendingFragment = fragment;
                    RefundTipManager.getCallback(owner.presenter).jumpActivity(FragmentContainerActivity.class);

                } else {
                    // Clears the keyword and passes the appointment, contract amount, business
                    // name and ID, and service type to the start-payment page.
                    AppointmentOrderFragment.setKeyword("");
                    OrderStartPayFragment fragment = new OrderStartPayFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("appointment_model", owner.model);
                    bundle.putSerializable("contract_amount", model.getContract_amount());
                    bundle.putString("biz_name", "商家名:  " + owner.model.getBizName());
                    bundle.putString("biz_id", owner.model.getBizID());
                    // totalAmount is left out of the bundle when the appointment price is empty.
                    if (!TextUtils.isEmpty(owner.model.getAppointmentPrice())) {
                        bundle.putString("totalAmount", owner.model.getAppointmentPrice());
                    }
                    bundle.putString("des_txt", description);
                    bundle.putString("service_type", owner.bizType);
                    fragment.setArguments(bundle);
                    FragmentContainerActivity.pendingFragment = fragment;
                    RefundTipManager.getCallback(owner.presenter).jumpActivity(FragmentContainerActivity.class);
                    // Status "1" enables the order fragment's flag and "2" disables it; other
                    // statuses leave it unchanged.
                    if ("1".equals(model.getStatus())) {
                        AppointmentOrderFragment.enabled = true;
                    } else if ("2".equals(model.getStatus())) {
                        AppointmentOrderFragment.enabled = false;
                    }
                }
            } else {
                RefundTipManager.getCallback(owner.presenter).showToast(model.getMsg());
            }
        } else {
            RefundTipManager.getCallback(owner.presenter).showToast("");
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        RefundTipManager.getCallback(owner.presenter).onConfirm();
    }
}
