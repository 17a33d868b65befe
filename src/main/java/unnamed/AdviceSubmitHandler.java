package unnamed;

import android.text.TextUtils;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.android.view.more.AdviceActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * Result of sending feedback: the progress is dismissed; on success the user is thanked and the
 * screen closes, otherwise the server message is shown and the text stays for another try.
 */
public class AdviceSubmitHandler extends BusinessHandler {
    public final AdviceActivity activity;

    public AdviceSubmitHandler(AdviceActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        activity.dismissProgress();
        CodeMsgModel model = obj instanceof CodeMsgModel ? (CodeMsgModel) obj : null;
        if (model == null || "1".equals(model.getCode())) {
            activity.showToast("提交成功，感谢您的反馈");
            activity.finishActivity();
        } else {
            activity.showToast(TextUtils.isEmpty(model.getMsg()) ? "提交失败，请稍后重试" : model.getMsg());
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        activity.dismissProgress();
    }
}
