/*
 * Adapts RefundTipManager.NavigationCallback to a WeddingBizDetailActivity, forwarding toasts and
 * activity jumps to it and dismissing its progress indicator whether the flow ends in success or
 * in confirmation.
 */
package unnamed;

import com.torvara.android.view.wedding.WeddingBizDetailActivity;

public class AppointmentCallback2 implements RefundTipManager.NavigationCallback {
    public final WeddingBizDetailActivity activity;

    public AppointmentCallback2(WeddingBizDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.dismissProgress();
    }

    @Override
    public void showToast(String msg) {
        activity.showToast(msg);
    }

    @Override
    public void jumpActivity(Class cls) {
        activity.jumpActivity(cls);
    }

    @Override
    public void onConfirm() {
        activity.dismissProgress();
    }
}
