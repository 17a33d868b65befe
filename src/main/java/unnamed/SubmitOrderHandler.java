/*
 * Handles the reply to the appointment screen's order request. The progress indicator is always
 * dismissed first. A failed request, or a reply that is not an OrderModel, goes to the shared
 * booking-failed handling. Code "1" marks the user as having booked and closes the screen.
 */
package unnamed;

import com.torvara.android.model.more.OrderModel;
import com.torvara.android.view.hotel.AppointmentActivity;
import com.torvara.android.view.order.BaseOrderActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * Result of the "预约看店" order sent from the appointment screen.
 */
public class SubmitOrderHandler extends BusinessHandler {
    public final AppointmentActivity activity;

    public SubmitOrderHandler(AppointmentActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        activity.dismissProgress();
        if (!(result instanceof OrderModel)) {
            BaseOrderActivity.handleBookingFailed(activity);
            return;
        }
        OrderModel model = (OrderModel) result;
        String userId = UserSession.getUserId();
        // Only code "1" counts as success. Any other code, null included, shows the server's
        // message and leaves the screen open for another try.
        if ("1".equals(model.getCode())) {
            // Remembers that this user has booked, as the other order handlers do.
            PrefsStore.get("user_order_flag").putBoolean(userId, true);
            // A second flag, keyed by the user id plus "show", is stored beside the plain booked
            // flag.
            PrefsStore.get("user_order_flag").putBoolean(userId + "show", true);
            activity.showToast("预约成功，酒店经理会尽快与您联系");
            activity.finish();
        } else {
            activity.showToast(model.getMsg());
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        activity.dismissProgress();
        BaseOrderActivity.handleBookingFailed(activity);
    }
}
