package unnamed;

import com.torvara.android.model.invitations.newcard.CardListModel;
import com.torvara.android.view.invitations.InvitationMyActivity;

/**
 * Listens on "invitation_save_success" for the single-card screen: the saved card (which now has
 * its id) replaces the shown one and the views are filled again.
 */
public class InvitationSaveSuccessListener implements EventListener {
    public final InvitationMyActivity activity;

    public InvitationSaveSuccessListener(InvitationMyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object data) {
        if (data instanceof CardListModel) {
            activity.cardListModel = (CardListModel) data;
        }
        activity.refreshViews();
    }
}
