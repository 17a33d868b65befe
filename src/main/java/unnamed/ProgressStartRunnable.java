package unnamed;

import com.torvara.android.view.invitations.EditInvitationInfoActivity;

/**
 * Starts the save progress: the circle animates up to 90, where the watcher waits for the result.
 */
public class ProgressStartRunnable implements Runnable {
    public final EditInvitationInfoActivity activity;

    public ProgressStartRunnable(EditInvitationInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.progressView.setValueAnimated(90f);
    }
}
