package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

import com.torvara.android.view.invitations.EditInvitationInfoActivity;

/**
 * The save-progress dialog closed: the watcher thread stops, and after a successful save the
 * saved info goes on to the page editor (InvitationInfoRefresher), or back to the editor that
 * asked for it.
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
            new Handler().post(new InvitationInfoRefresher(activity));
        }
    }
}
