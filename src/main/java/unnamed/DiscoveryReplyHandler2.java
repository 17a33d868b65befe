/*
 * Handles a request result for DiscoveryReplyActivity: any CodeMsgModel's message is shown as a
 * toast, and code "1" also empties the reply input. A failure shows a fixed retry prompt.
 */
package unnamed;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.android.view.discovery.DiscoveryReplyActivity;
import com.torvara.library.controller.BusinessHandler;

public class DiscoveryReplyHandler2 extends BusinessHandler {
    public final DiscoveryReplyActivity activity;

    public DiscoveryReplyHandler2(DiscoveryReplyActivity discoveryReplyActivity, RequestCallback3 requestCallback) {
        super(requestCallback);
        this.activity = discoveryReplyActivity;
    }

    @Override
    public void onSuccess(Object obj) {
        // Results of any other type are ignored without a toast.
        if (obj instanceof CodeMsgModel) {
            CodeMsgModel codeMsgModel = (CodeMsgModel) obj;
            this.activity.showToast(codeMsgModel.getMsg());
            if ("1".equals(codeMsgModel.getCode())) {
                DiscoveryReplyActivity.getReplyEdit(this.activity).setText("");
            }
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        this.activity.showToast("请求失败，请重试");
    }
}
