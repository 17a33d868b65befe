package unnamed;

import com.torvara.android.model.more.OrderModel;
import com.torvara.android.view.honeymoon.HoneyMoonOrderSuccessActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * Reply to the honeymoon order sent again with the travel month: code "1" thanks the user and
 * closes the screen, any other code shows the server's message and keeps it open.
 */
public class OrderSubmitCallback3 extends BusinessHandler {
    public final HoneyMoonOrderSuccessActivity activity;

    public OrderSubmitCallback3(HoneyMoonOrderSuccessActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        activity.dismissProgress();
        if (result instanceof OrderModel && "1".equals(((OrderModel) result).getCode())) {
            activity.showToast("恭喜您，您已预订成功");
            activity.finishActivity();
        } else if (result instanceof OrderModel) {
            activity.showToast(((OrderModel) result).getMsg());
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        activity.dismissProgress();
        activity.showToast("提交失败，请重试");
    }
}
