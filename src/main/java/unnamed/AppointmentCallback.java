package unnamed;

import com.torvara.android.view.travel.TravelBizDetailActivity;

/**
 * Deposit/appointment flow started from a travel business page: its outcome closes the progress
 * indicator; messages and pages it asks for are shown by the page.
 */
public class AppointmentCallback implements RefundTipManager.NavigationCallback {
    public final TravelBizDetailActivity activity;

    public AppointmentCallback(TravelBizDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void jumpActivity(Class activityClass) {
        activity.jumpActivity(activityClass);
    }

    @Override
    public void onConfirm() {
        activity.dismissProgress();
    }

    @Override
    public void showToast(String message) {
        activity.showToast(message);
    }

    @Override
    public void onSuccess() {
        activity.dismissProgress();
    }
}
