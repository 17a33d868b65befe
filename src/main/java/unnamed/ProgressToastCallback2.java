/*
 * Forwards refund-tip navigation callbacks to the activity of an AppointmentListFragment. Both
 * onConfirm and onSuccess dismiss the progress dialog, jumpActivity starts the given class, and
 * showToast shows the message.
 */
package unnamed;

/**
 * 把回调转发给 AppointmentListFragment 关联的页面
 */
public class ProgressToastCallback2
        implements RefundTipManager.NavigationCallback {
    public final AppointmentListFragment fragment;

    public ProgressToastCallback2(AppointmentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        // Each call fetches the activity again through a static accessor on the fragment instead
        // of holding a reference to it.
        AppointmentListFragment.getDialogActivity(this.fragment).dismissProgress();
    }

    @Override
    public void jumpActivity(Class activity) {
        AppointmentListFragment.getViewActivity(this.fragment).jumpActivity(activity);
    }

    @Override
    public void onSuccess() {
        AppointmentListFragment.getPayActivity(this.fragment).dismissProgress();
    }

    @Override
    public void showToast(String message) {
        AppointmentListFragment.getShareActivity(this.fragment).showToast(message);
    }

}
