/*
 * Handler for deleting an invitation card: on success it posts the CardListModel it was built with
 * on the "invitation_delete_success" event bus channel, and on failure it does nothing.
 */
package unnamed;

import com.torvara.android.model.invitations.newcard.CardListModel;
import com.torvara.library.controller.BusinessHandler;

public class InvitationDeleteHandler extends BusinessHandler {

    public final CardSaver owner;
    public final CardListModel model;

    public InvitationDeleteHandler(CardSaver owner, RequestCallback3 callback,
                                   CardListModel model) {
        super(callback);
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void onSuccess(Object response) {
        EventBus.get("invitation_delete_success").post(model);
    }

    @Override
    public void onFailure(ResultCode resultCode) {

    }
}
