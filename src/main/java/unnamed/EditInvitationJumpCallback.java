/*
 * Takes the object delivered with an event, sends it as a card list model to the invitation
 * editing screen, and then closes the render page editing screen that started the jump.
 */
package unnamed;

import android.content.Intent;

import com.torvara.android.model.invitations.newcard.CardListModel;
import com.torvara.android.view.invitations.EditInvitationActivity;
import com.torvara.android.view.invitations.RenderPageEditActivity;

public class EditInvitationJumpCallback implements EventListener {
    public final RenderPageEditActivity activity;

    public EditInvitationJumpCallback(RenderPageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object o) {
        Intent intent = new Intent(activity, EditInvitationActivity.class);
        // The cast throws before any navigation if the event object is some other type.
        intent.putExtra("card_list_model", (CardListModel) o);
        activity.jumpActivity(intent);
        activity.finishActivity();
    }
}
