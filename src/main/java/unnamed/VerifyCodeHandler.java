package unnamed;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.android.view.overseaswedding.OrderOverseasWeddingActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * Reply to the SMS code request of the overseas wedding order form: code "1" starts the 60 s
 * resend countdown, any other code shows the server's message.
 */
public class VerifyCodeHandler extends BusinessHandler {
    public final OrderOverseasWeddingActivity activity;

    public VerifyCodeHandler(OrderOverseasWeddingActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        activity.dismissProgress();
        if (result instanceof CodeMsgModel && "1".equals(((CodeMsgModel) result).getCode())) {
            activity.showToast("请查收短信");
            AppConfig.lastSyncTime = System.currentTimeMillis();
            activity.postRunnable();
        } else if (result instanceof CodeMsgModel) {
            activity.showToast(((CodeMsgModel) result).getMsg());
        } else {
            activity.showToast("短信发送失败，请稍后再试");
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        activity.dismissProgress();
        activity.showToast("短信发送失败，请稍后再试");
    }
}
