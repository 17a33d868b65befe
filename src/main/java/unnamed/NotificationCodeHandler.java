/*
 * Request handler for the message detail screen: when the result's code is "1", it posts on the
 * "refresh_notification_point" channel so listeners can update the notification marker; other
 * codes and failures do nothing.
 */
package unnamed;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.android.view.messageCenter.SelfMessageDetailActivity;
import com.torvara.library.controller.BusinessHandler;

public class NotificationCodeHandler extends BusinessHandler {
    public final SelfMessageDetailActivity activity;

    public NotificationCodeHandler(SelfMessageDetailActivity selfMessageDetailActivity, RequestCallback3 businessCallback) {
        super(businessCallback);
        this.activity = selfMessageDetailActivity;
    }

    @Override
    public void onSuccess(Object result) {
        // Calling equals on the constant means a null code counts as a non-match instead of
        // throwing.
        if ("1".equals(((CodeMsgModel) result).getCode())) {
            EventBus.getChannel("refresh_notification_point").post(SelfMessageFragment.JPUSH_TIP_KEY);
        }
    }

    @Override
    public void onFailure(ResultCode businessError) {
    }
}
