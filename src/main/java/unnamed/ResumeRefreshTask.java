package unnamed;

import com.torvara.android.view.invitations.CreateInvitationCardActivity;

/**
 * Back on the invitation screen after another screen changed the card: the card is loaded again.
 */
public class ResumeRefreshTask implements Runnable {
    public final CreateInvitationCardActivity activity;

    public ResumeRefreshTask(CreateInvitationCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.loadData();
        }
    }
}
