package unnamed;

import com.torvara.android.view.invitations.InvitationCardListActivityV2;

/**
 * Listens on "invitation_close_bussiness_page": once a card made from a template is saved, the
 * template list closes.
 */
public class CardCloseListener implements EventListener {
    public final InvitationCardListActivityV2 activity;

    public CardCloseListener(InvitationCardListActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object data) {
        activity.finishActivity();
    }
}
