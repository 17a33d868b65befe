package unnamed;

import android.content.DialogInterface;

import com.torvara.android.view.invitations.InvitationIndexActivity;

public class InvitationDialogClickListener implements DialogInterface.OnClickListener{

    public final DeleteCardClickListener pending;

    public InvitationDialogClickListener(DeleteCardClickListener pending) {
        this.pending = pending;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Opens the card that the pending delete listener holds, using the activity it refers to.
        InvitationIndexActivity.instance.openCard(pending.model);
    }
}
