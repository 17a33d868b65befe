package unnamed;

import com.torvara.android.view.invitations.InvitationCardListActivity;

/**
 * Listens on "invitation_close_bussiness_page": once a card made from a template is saved, the
 * template list closes.
 */
public class InvitationCloseListener implements EventListener {
    public final InvitationCardListActivity activity;

    public InvitationCloseListener(InvitationCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object data) {
        activity.finishActivity();
    }
}
