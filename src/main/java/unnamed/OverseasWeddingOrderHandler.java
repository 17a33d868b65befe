package unnamed;

import com.torvara.android.model.more.CodeMsgModel;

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
    public void onSuccess(Object object) {
        this.activity.dismissProgress();
        CodeMsgModel result = (CodeMsgModel) object;
        // A code of "1" means the code was accepted and the order is submitted; any other value
        // shows the message as the error.
        if ("1".equals(result.getCode())) {
            OrderOverseasWeddingActivity.triggerSubmitOrder(this.activity);
            return;
        }
        this.activity.showToast(result.getMsg());
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        // Progress is dismissed on both paths so the spinner never stays up.
        this.activity.dismissProgress();
        this.activity.showToast("短信验证失败，请稍后再试");
    }
}
