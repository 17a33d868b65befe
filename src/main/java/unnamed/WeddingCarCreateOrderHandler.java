/*
 * Recomputes the order totals on the create-order screen once the request finishes, whether it
 * succeeds or fails.
 */
package unnamed;

import com.torvara.android.view.weddingCar.WeddingCarCreateOrderActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * 请求成功或失败后都重新计算。
 */
public class WeddingCarCreateOrderHandler extends BusinessHandler {

    public final WeddingCarCreateOrderActivity activity;

    public WeddingCarCreateOrderHandler(WeddingCarCreateOrderActivity activity,
            RequestCallback3 callback) {
        // The callback goes to BusinessHandler; this subclass only adds the recompute in both
        // outcomes.
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        // The response object is not read; the activity recomputes from its own state.
        activity.computeTotals();
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        activity.computeTotals();
    }
}
