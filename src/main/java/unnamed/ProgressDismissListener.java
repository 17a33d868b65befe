package unnamed;

import android.content.DialogInterface;

import com.torvara.android.view.invitations.EditInvitationInfoActivity;

/**
 * The save-progress dialog closed: the watcher thread stops, and after a successful save the info
 * screen closes too.
 */
public class ProgressDismissListener implements DialogInterface.OnDismissListener {
    public final EditInvitationInfoActivity activity;

    public ProgressDismissListener(EditInvitationInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        boolean finished = !activity.running;
        activity.running = false;
        if (finished && !activity.loadFailed) {
            activity.finishActivity();
        }
    }
}
