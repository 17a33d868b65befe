package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.view.invitations.EditInvitationInfoActivity;
import com.torvara.android.view.invitations.InvitationMyActivity;

/**
 * The names/date block of the single-card screen: opens the info editor on this card (edited in
 * place); the edited card comes back through onActivityResult.
 */
public class InvitationLayoutClickListener implements View.OnClickListener {
    public static final int REQUEST_EDIT_INFO = 1;

    public final InvitationMyActivity activity;

    public InvitationLayoutClickListener(InvitationMyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, EditInvitationInfoActivity.class);
        intent.putExtra("card_list_model", InvitationMyActivity.getCardListModel(activity));
        activity.jumpActivityForResult(intent, REQUEST_EDIT_INFO);
    }
}
