/*
 * Handles the reply to a code request for LoginVerifiedActivity and dismisses the progress dialog
 * in every outcome.
 */
package unnamed;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.android.view.profile.LoginVerifiedActivity;
import com.torvara.library.controller.BusinessHandler;

public class SmsCodeHandler2 extends BusinessHandler {

    public final LoginVerifiedActivity activity;

    public SmsCodeHandler2(LoginVerifiedActivity loginVerifiedActivity, RequestCallback3 callback) {
        super(callback);
        activity = loginVerifiedActivity;
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        activity.dismissProgress();
        activity.showToast("短信发送失败，请稍后再试");
    }

    @Override
    public void onSuccess(Object obj) {
        activity.dismissProgress();
        // A reply that is not a CodeMsgModel only dismisses progress. Code "1" stamps
        // AppConfig.lastSyncTime and starts polling, and the reply's message is toasted for any
        // code.
        if (obj instanceof CodeMsgModel) {
            CodeMsgModel codeModel = (CodeMsgModel) obj;
            if ("1".equals(codeModel.getCode())) {
                AppConfig.lastSyncTime = System.currentTimeMillis();
                activity.schedulePoll();
            }
            activity.showToast(codeModel.getMsg());
        }
    }
}
