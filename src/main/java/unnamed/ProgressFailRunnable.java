package unnamed;

import com.torvara.android.view.invitations.EditInvitationInfoActivity;

/**
 * Save failed or timed out: the dialog closes and the user is asked to try again.
 */
public class ProgressFailRunnable implements Runnable {
    public final EditInvitationInfoActivity activity;

    public ProgressFailRunnable(EditInvitationInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showToast("保存失败，请检查网络后重试");
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }
}
