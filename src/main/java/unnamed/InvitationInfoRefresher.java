package unnamed;

import com.torvara.android.view.invitations.EditInvitationInfoActivity;

/**
 * Opens the render page editor of the invitation info screen (posted once the info is saved).
 */
public class InvitationInfoRefresher implements Runnable {
    public final EditInvitationInfoActivity activity;

    public InvitationInfoRefresher(EditInvitationInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.openRenderPageEditor();
    }
}
