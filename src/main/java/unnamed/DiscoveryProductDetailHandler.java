/*
 * Request callback for posting a reply from the discovery product detail screen. A successful
 * result is acted on only when it is a CodeMsgModel.
 */
package unnamed;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.android.view.discovery.DiscoveryProductDetailActivity;
import com.torvara.library.controller.BusinessHandler;

public class DiscoveryProductDetailHandler extends BusinessHandler {
    public final DiscoveryProductDetailActivity activity;

    public DiscoveryProductDetailHandler(DiscoveryProductDetailActivity activity, RequestCallback3 context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object successResult) {
        if (successResult instanceof CodeMsgModel) {
            CodeMsgModel model = (CodeMsgModel) successResult;
            // The server message is shown for every CodeMsgModel result, including rejections.
            activity.showToast(model.getMsg());
            // The reply box is cleared only when the code is "1", so rejected input stays in the
            // box and can be edited.
            if ("1".equals(model.getCode())) {
                activity.replyEdit.setText("");
            }
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        // Failures of any kind get the same generic retry toast and leave the input untouched.
        activity.showToast("请求失败，请重试");
    }

}
