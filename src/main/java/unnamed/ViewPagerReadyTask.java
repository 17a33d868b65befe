package unnamed;

import com.torvara.android.view.invitations.CreateInvitationCardActivity;

/**
 * Runs once the pager has been laid out (and has its real height): the splash is offered and the
 * card is loaded.
 */
public class ViewPagerReadyTask implements Runnable {
    public final CreateInvitationCardActivity activity;

    public ViewPagerReadyTask(CreateInvitationCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showSplash();
        activity.loadData();
    }
}
