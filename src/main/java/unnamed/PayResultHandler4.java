/*
 * Handles the reply to a cancel-payment request sent from a confirm dialog, and reports the
 * outcome through the dialog's host activity.
 */
package unnamed;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.library.controller.BusinessHandler;

/**
 * 取消支付接口回调
 */
public class PayResultHandler4 extends
        BusinessHandler {
    public final DialogConfirmClickListener presenter;

    public PayResultHandler4(DialogConfirmClickListener presenter, RequestCallback3 requestCallback) {
        super(requestCallback);
        this.presenter = presenter;
    }

    /**
     * Only a code/msg reply whose code is "1" counts as a cancelled payment; any other result
     * shows a distinct failure toast.
     */
    @Override
    public void onSuccess(Object result) {
        if (result instanceof CodeMsgModel) {
            CodeMsgModel item = (CodeMsgModel) result;
            if ("1".equals(item.getCode())) {
                this.presenter.host.showToast(item.getMsg());
                // A successful cancel is broadcast on the pay_status_change channel as PAY_CANCEL
                // before the host page is finished.
                EventBus.get("pay_status_change").post(
                        PayCallback.PayStatus.PAY_CANCEL);
                this.presenter.host.finishActivity();
            } else {
                this.presenter.host.showToast("取消失败1");
            }
        } else {
            this.presenter.host.showToast("取消失败2");
        }

        // Every outcome, success or failure, ends with the host calling loadData(false), even
        // after the page was finished on success.
        this.presenter.host.loadData(false);
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        this.presenter.host.showToast("取消失败3");

        this.presenter.host.loadData(false);
    }

}
