/*
 * Request handler for a honeymoon order submission. In both outcomes it first dismisses the
 * progress dialog, then either opens the success screen or leaves the user on the order form with
 * a message.
 */
package unnamed;

import android.content.Intent;

import com.torvara.android.model.more.OrderModel;
import com.torvara.android.view.honeymoon.HoneyMoonOrderSuccessActivity;
import com.torvara.android.view.honeymoon.OrderHoneymoonActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * 订单提交后的跳转处理器
 */
public class HoneymoonOrderHandler extends BusinessHandler {

    public final OrderHoneymoonActivity activity;

    public HoneymoonOrderHandler(OrderHoneymoonActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        activity.dismissProgress();
        OrderModel model = (OrderModel) result;
        // Only the code string "1" counts as success; any other code, including null, falls
        // through to a toast with the server's message.
        if ("1".equals(model.getCode())) {
            // 跳转到成功页面
            Intent intent = new Intent(activity, HoneyMoonOrderSuccessActivity.class);
            intent.putExtra("model", OrderHoneymoonActivity.getSelectedItem(activity));
            intent.putExtra("mobile", OrderHoneymoonActivity.getEnteredPhone(activity));
            intent.putExtra("order_from", OrderHoneymoonActivity.getRequestType(activity));
            activity.jumpActivity(intent);
            // Finishing right after the jump takes the order form off the back stack, so Back from
            // the success screen does not return to it.
            activity.finish();
        } else {
            // 显示错误信息
            activity.showToast(model.getMsg());
        }
    }

    /**
     * On failure the progress dialog is dismissed and a message is shown; the order form stays open.
     */
    @Override
    public void onFailure(ResultCode error) {
        activity.dismissProgress();
        activity.showToast("订单提交失败，请稍后重试");
    }

}
