package unnamed;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.android.view.card.CouponDialogActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * Reply to the coupon sheet's lead (sent after a claim): a refused lead shows the server's
 * message; an accepted one needs nothing more, the claim was already confirmed.
 */
public class CouponLoadCallback extends BusinessHandler {
    public final CouponDialogActivity activity;

    public CouponLoadCallback(CouponDialogActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        if (result instanceof CodeMsgModel && !"1".equals(((CodeMsgModel) result).getCode())
                && ((CodeMsgModel) result).getMsg() != null && ((CodeMsgModel) result).getMsg().length() > 0) {
            activity.showToast(((CodeMsgModel) result).getMsg());
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }
}
