package unnamed;

import com.torvara.android.view.invitations.InvitationIndexActivity;

/**
 * Listens on "invitation_delete_success": the invitation list is loaded again without the
 * deleted card.
 */
public class InvitationDeleteSuccessListener implements EventListener {
    public final InvitationIndexActivity activity;

    public InvitationDeleteSuccessListener(InvitationIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object data) {
        activity.showToast("删除成功");
        activity.reloadCards();
    }
}
