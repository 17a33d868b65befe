/*
 * Handles the reply to an appointment request made from HoneymoonDetailFragment. Each outcome
 * first closes the fragment's progress dialog and then shows exactly one toast.
 */
package unnamed;

import com.torvara.android.model.more.OrderModel;
import com.torvara.library.controller.BusinessHandler;

/**
 * Reply to the honeymoon "预约看档期" lead: the wait dialog closes and the server's answer is
 * shown.
 */
public class OrderCallback extends BusinessHandler {
    public final HoneymoonDetailFragment fragment;

    public OrderCallback(HoneymoonDetailFragment fragment, RequestCallback3 callback) {
        super(callback);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        fragment.dismissProgress();
        // Only an OrderModel whose code equals "1" counts as success; putting the literal first
        // keeps a null code from throwing.
        if (result instanceof OrderModel && "1".equals(((OrderModel) result).getCode())) {
            fragment.showToast("预约成功，顾问会尽快与您联系");
        } else if (result instanceof OrderModel && ((OrderModel) result).getMsg() != null) {
            fragment.showToast(((OrderModel) result).getMsg());
        } else {
            // Shown for a result that is not an OrderModel, or for an OrderModel with neither code
            // "1" nor a message.
            fragment.showToast("预约失败，请重试！");
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        fragment.dismissProgress();
        fragment.showToast("预约失败，请重试！");
    }
}
