package unnamed;

import com.torvara.android.model.more.OrderModel;
import com.torvara.android.view.overseaswedding.OverseasWeddingThreddStepActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * Reply to the overseas wedding "三步下单" lead: code "1" thanks the user and closes the page,
 * any other code shows the server's message and keeps the choices on screen.
 */
public class OrderCallback2 extends BusinessHandler {
    public final OverseasWeddingThreddStepActivity activity;

    public OrderCallback2(OverseasWeddingThreddStepActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        activity.dismissProgress();
        if (result instanceof OrderModel && "1".equals(((OrderModel) result).getCode())) {
            activity.showToast("提交成功，顾问会尽快与您联系");
            activity.finishActivity();
        } else if (result instanceof OrderModel) {
            activity.showToast(((OrderModel) result).getMsg());
        } else {
            activity.showToast("提交失败，请重试");
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        activity.dismissProgress();
        activity.showToast("提交失败，请重试");
    }
}
