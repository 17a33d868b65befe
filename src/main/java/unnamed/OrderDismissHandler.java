/*
 * Handles a honeymoon order reply: on success it dismisses the owner fragment's progress indicator
 * and reads the reply as an OrderModel; a failure result triggers no action here.
 */
package unnamed;

import com.torvara.android.model.more.OrderModel;
import com.torvara.library.controller.BusinessHandler;

public class OrderDismissHandler extends BusinessHandler {
    public OrderDismissHandler(HoneymoonOrderFragment owner, RequestCallback3 callback) {
        super(callback);
        this.owner = owner;
    }

    public final HoneymoonOrderFragment owner;

    @Override
    public void onSuccess(Object object) {
        owner.dismissProgress();
        OrderModel orderModel = (OrderModel) object;
        "1".equals(orderModel.getCode());
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }
}
