package unnamed;

import com.torvara.android.model.more.OrderModel;
import com.torvara.android.view.overseaswedding.OverseasWeddingOrderSuccessActivity;
import com.torvara.library.controller.BusinessHandler;

public class OverseasOrderHandler extends BusinessHandler {
    @Override
    public void onFailure(ResultCode resultcode) {
        activity.dismissProgress();
        activity.showToast("预订失败，请稍后重试");
    }

    /**
     * The progress dialog is dismissed before the code check, so it closes on both outcomes. Code
     * "1" means the booking succeeded: show a toast and close the screen. Any other
     * code shows the server message and keeps the screen open.
     */
    @Override
    public void onSuccess(Object obj) {
        activity.dismissProgress();
        OrderModel orderModel = (OrderModel) obj;
        if ("1".equals(orderModel.getCode())) {
            activity.showToast("恭喜您，您已预订成功");
            activity.finish();
            return;
        } else {
            activity.showToast(orderModel.getMsg());
            return;
        }
    }

    public OverseasOrderHandler(
            OverseasWeddingOrderSuccessActivity overseasWeddingOrderSuccessActivity,
            RequestCallback3 requestCallback) {
        super(requestCallback);
        activity = overseasWeddingOrderSuccessActivity;
    }

    public final OverseasWeddingOrderSuccessActivity activity;
}
