package unnamed;

import com.torvara.android.view.honeymoon.OrderHoneymoonActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * Reply to the SMS code check of the honeymoon order form: a right code ("1") sends the order,
 * a wrong one shows the server's message.
 */
public class VerifyOrderHandler extends BusinessHandler {
    public final OrderHoneymoonActivity activity;

    public VerifyOrderHandler(OrderHoneymoonActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        activity.dismissProgress();
        if (result instanceof ItemView.TitleDescription && "1".equals(((ItemView.TitleDescription) result).getTitle())) {
            OrderHoneymoonActivity.runSubmitOrder(activity);
        } else if (result instanceof ItemView.TitleDescription) {
            activity.showToast(((ItemView.TitleDescription) result).getDescription());
        } else {
            activity.showToast("验证失败，请重试");
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        activity.dismissProgress();
        activity.showToast("验证失败，请重试");
    }
}
