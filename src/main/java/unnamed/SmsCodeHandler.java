/*
 * Handles the result of an SMS code request on SplashIntroActivity. Code "1" records the current
 * time, starts the countdown and prompts the user to check messages; any other code shows the
 * server's message, and a failure shows a fixed error.
 */
package unnamed;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.android.view.SplashIntroActivity;
import com.torvara.library.controller.BusinessHandler;

public class SmsCodeHandler extends BusinessHandler {
    public final SplashIntroActivity activity;

    public SmsCodeHandler(SplashIntroActivity activity, RequestCallback3 requestCallback) {
        super(requestCallback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        if (obj instanceof CodeMsgModel) {
            CodeMsgModel smsResult = (CodeMsgModel) obj;
            if ("1".equals(smsResult.getCode())) {
                // The early return keeps the server message from also being shown after a success.
                AppConfig.lastLaunchTime = System.currentTimeMillis();
                SplashIntroActivity.startCountdown(this.activity);
                this.activity.showVerifyToast("请查收短信", 3000);
                return;
            }
            this.activity.showVerifyToast(smsResult.getMsg(), 3000);
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        this.activity.showVerifyToast("短信发送失败，请稍后再试");
    }
}
