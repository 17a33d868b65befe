package unnamed;

import com.torvara.android.model.invitations.newcard.CardListModel;
import com.torvara.android.view.invitations.EditInvitationActivity;
import com.torvara.android.view.invitations.InvitationIndexActivity;

/**
 * Listens on "invitation_save_success". On the invitation list the cards are reloaded so the
 * saved card shows; in the page editor the saved card (now with its id and preview URL) replaces
 * the edited one and the pages are redrawn.
 */
public class SaveSuccessListener implements EventListener {
    public final InvitationIndexActivity indexActivity;
    public final EditInvitationActivity editActivity;

    public SaveSuccessListener(InvitationIndexActivity activity) {
        this.indexActivity = activity;
        this.editActivity = null;
    }

    public SaveSuccessListener(EditInvitationActivity activity) {
        this.indexActivity = null;
        this.editActivity = activity;
    }

    @Override
    public void onEvent(Object data) {
        if (indexActivity != null) {
            indexActivity.reloadCards();
            return;
        }
        if (editActivity != null && data instanceof CardListModel) {
            editActivity.cardListModel = (CardListModel) data;
            editActivity.refreshPages();
        }
    }
}
