/*
 * Every path first closes the progress dialog. A reply that is not a TitleDescription gets the
 * same toast as a network failure.
 */
package unnamed;

import com.torvara.android.view.honeymoon.OrderHoneymoonActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * Reply to the SMS code request of the honeymoon order form: code "1" starts the 60 s resend
 * countdown, any other code shows the server's message.
 */
public class OrderHoneymoonHandler extends BusinessHandler {
    public final OrderHoneymoonActivity activity;

    public OrderHoneymoonHandler(OrderHoneymoonActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        activity.dismissProgress();
        if (!(result instanceof ItemView.TitleDescription)) {
            activity.showToast("验证码发送失败，请重试");
            return;
        }
        ItemView.TitleDescription reply = (ItemView.TitleDescription) result;
        // Title and description carry the reply's status code and message. Putting the literal
        // first lets a null title fall through to the message toast.
        if ("1".equals(reply.getTitle())) {
            activity.showToast("验证码已发送");
            // The send time is stored globally in AppConfig.lastSyncTime before runScheduleRefresh
            // is started.
            AppConfig.lastSyncTime = System.currentTimeMillis();
            OrderHoneymoonActivity.runScheduleRefresh(activity);
        } else {
            activity.showToast(reply.getDescription());
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        activity.dismissProgress();
        activity.showToast("验证码发送失败，请重试");
    }
}
