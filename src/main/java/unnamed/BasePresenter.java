package unnamed;

import com.torvara.android.BaseActivity;
import com.torvara.android.view.card.GiftDialogActivity;

/**
 * Shared steps of the gift sheet's order strategies: messages, the loading dialog, and the end of
 * a successful claim (the sheet tells the user and closes; "activity_exorder" closes the screens
 * that wait on the claim).
 */
public abstract class BasePresenter {

    public void showMessage(GiftDialogActivity activity, String message) {
        if (activity != null && message != null && message.length() > 0) {
            activity.showToast(message);
        }
    }

    public void showLoading(BaseActivity activity) {
        if (activity != null) {
            activity.showProgress("正在提交...");
        }
    }

    public void dismissLoading(BaseActivity activity) {
        if (activity != null) {
            activity.dismissProgress();
        }
    }

    /** The gift lead went through. */
    public void onOrderSuccess(GiftDialogActivity activity) {
        dismissLoading(activity);
        showMessage(activity, "领取成功，商家会尽快与您联系");
        if (activity.getDialog() != null) {
            activity.getDialog().dismiss();
        }
        EventBus.get("activity_exorder").post(null);
    }
}
