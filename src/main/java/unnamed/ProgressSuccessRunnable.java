package unnamed;

import com.torvara.android.view.invitations.EditInvitationInfoActivity;

/**
 * Save succeeded: the circle runs to 100, at which ProgressCompleteListener dismisses the dialog.
 */
public class ProgressSuccessRunnable implements Runnable {
    public final EditInvitationInfoActivity activity;

    public ProgressSuccessRunnable(EditInvitationInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.progressView.setValueAnimated(100f);
    }
}
