/*
 * Request handler that, on success, stores the returned init model on the gift order activity and
 * then shows its gift list; failures leave the screen unchanged.
 */
package unnamed;

import com.torvara.android.model.ordergift.OrderGiftInitModel;
import com.torvara.android.view.ordergift.OrderGiftMainActivity;
import com.torvara.library.controller.BusinessHandler;

public class OrderGiftInitHandler extends BusinessHandler {
    public final OrderGiftMainActivity activity;

    public OrderGiftInitHandler(OrderGiftMainActivity orderGiftMainActivity, RequestCallback3 businessCallback) {
        super(businessCallback);
        this.activity = orderGiftMainActivity;
    }

    /**
     * The result is cast to OrderGiftInitModel, so any other type throws ClassCastException here.
     */
    @Override
    public void onSuccess(Object object) {
        // The model must be stored before displayGiftList, which reads it.
        OrderGiftMainActivity.setInitModel(this.activity, (OrderGiftInitModel) object);
        OrderGiftMainActivity.displayGiftList(this.activity);
    }

    @Override
    public void onFailure(ResultCode error) {
    }
}
