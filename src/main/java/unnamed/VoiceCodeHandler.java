package unnamed;

import com.torvara.android.view.profile.ForgetPswActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * Reply to the password-reset code request (by SMS or by voice call): code "1" starts the resend
 * countdown and tells the user where the code comes; any other code shows the server's message.
 */
public class VoiceCodeHandler extends BusinessHandler {
    public final ForgetPswActivity activity;

    public VoiceCodeHandler(ForgetPswActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        activity.dismissProgress();
        if (!(result instanceof ItemView.TitleDescription)) {
            activity.showToast("验证码发送失败，请稍后再试");
            return;
        }
        ItemView.TitleDescription reply = (ItemView.TitleDescription) result;
        if ("1".equals(reply.getTitle())) {
            AppConfig.lastSyncTime = System.currentTimeMillis();
            activity.schedulePoll();
            // The channel flag flips right after each send, so "true" now means the code went by SMS.
            activity.showToast(activity.isGetVoice ? "请查收短信" : "请留意语音来电");
        } else {
            activity.showToast(reply.getDescription());
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        activity.dismissProgress();
        activity.showToast("验证码发送失败，请稍后再试");
    }
}
