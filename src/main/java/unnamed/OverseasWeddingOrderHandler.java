package unnamed;

import com.torvara.android.view.overseaswedding.OrderOverseasWeddingActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * Handles the SMS code check response before an overseas wedding order is submitted.
 */
public class OverseasWeddingOrderHandler extends BusinessHandler {
    public final OrderOverseasWeddingActivity activity;

    public OverseasWeddingOrderHandler(OrderOverseasWeddingActivity orderOverseasWeddingActivity, RequestCallback3 requestCallback) {
        super(requestCallback);
        this.activity = orderOverseasWeddingActivity;
    }

    @Override
    public void onSuccess2(Object object) {
        this.activity.dismissProgress();
        VerifyCodeApi.TitleDescription result = OrderOverseasWeddingActivity.getApi(this.activity).getResult();
        // A title of "1" means the code was accepted and the order is submitted; any other value
        // shows the description as the error.
        if (result.getTitle().equals("1")) {
            OrderOverseasWeddingActivity.triggerSubmitOrder(this.activity);
            return;
        }
        this.activity.showToast(result.getDescription());
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        // Progress is dismissed on both paths so the spinner never stays up.
        this.activity.dismissProgress();
        this.activity.showToast("短信验证失败，请稍后再试");
    }
}
