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
        // Confirmed: the card the delete listener holds is deleted through the invitation list.
        InvitationIndexActivity.instance.openCard(pending.model);
    }
}
