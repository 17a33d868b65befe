/*
 * Shows the order success dialog over the step activity when the business request succeeds, and
 * does nothing on failure. handlerHost is handed up to BusinessHandler.
 */
package unnamed;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationThreddStepActivity;
import com.torvara.library.controller.BusinessHandler;

public class ThreddStepHandler extends BusinessHandler {
    public final WeddingCelebrationThreddStepActivity activity;

    public ThreddStepHandler(WeddingCelebrationThreddStepActivity activity, RequestCallback3 handlerHost) {
        super(handlerHost);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        DialogManager.showOrderSuccessDialog(this.activity);
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }
}
