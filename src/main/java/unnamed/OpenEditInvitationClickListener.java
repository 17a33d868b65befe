package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.model.invitations.newcard.CardListModel;
import com.torvara.android.view.invitations.EditInvitationActivity;
import com.torvara.android.view.invitations.InvitationIndexActivity;

public class OpenEditInvitationClickListener implements View.OnClickListener {
	
	public final CardListModel cardModel;
	public final InvitationIndexActivity.CardAdapter owner;
	
	public OpenEditInvitationClickListener(InvitationIndexActivity.CardAdapter owner, CardListModel cardModel) {
		this.owner = owner;
		this.cardModel = cardModel;
	}
	
	@Override
    public void onClick(View view) {
    	// The clicked item's context (the invitation list) launches the editor; the card model travels as an extra under
    	// "card_list_model", so it must stay parcelable or serializable.
    	Intent intent = new Intent(view.getContext(), EditInvitationActivity.class);
    	intent.putExtra("card_list_model", cardModel);
    	((InvitationIndexActivity) view.getContext()).jumpActivity(intent);
    }

}
