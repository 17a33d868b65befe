package unnamed;

import com.torvara.android.view.invitations.EditInvitationInfoActivity;

/**
 * Opens the render page editor from the activity reached through the holder's task.
 */
public class InvitationInfoRefresher implements Runnable {
    public final InvitationInfoHolder holder;

    public InvitationInfoRefresher(InvitationInfoHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        EditInvitationInfoActivity.openRenderPageEditorFrom(this.holder.task.activity);
    }
}
