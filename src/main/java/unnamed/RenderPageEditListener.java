/*
 * Responds to text-edit events from the invitation render view. With the open flag at 1, editing
 * goes to a separate info-edit screen that receives the card list model under request code 101.
 * Otherwise the tapped text item is stored, its text is copied into the inline edit box and the
 * edit layout is shown. Leaving the edit hides that layout again.
 */
package unnamed;

import android.content.Intent;

import com.torvara.android.view.invitations.EditInvitationInfoActivity;
import com.torvara.android.view.invitations.RenderPageEditActivity;
import com.torvara.android.view.invitations.RenderView;

public class RenderPageEditListener implements RenderView.RenderTextEditListener {
    public final RenderPageEditActivity pageActivity;

    public RenderPageEditListener(RenderPageEditActivity pageActivity) {
        this.pageActivity = pageActivity;
    }

    @Override
    public void onTextEdit(RenderView.RenderTextEditListener.EditTextHolder holder) {
        if (RenderPageEditActivity.getOpenFlag(this.pageActivity) == 1) {
            Intent intent = new Intent(this.pageActivity, EditInvitationInfoActivity.class);
            intent.putExtra("card_list_model", RenderPageEditActivity.getCardListModel(this.pageActivity));
            this.pageActivity.jumpActivityForResult(intent, 101);
            return;
        }
        RenderPageEditActivity.setEditingTextItem(this.pageActivity, holder);
        RenderPageEditActivity.getEditText(this.pageActivity).setText(holder.getText());
        this.pageActivity.setEditLayoutVisible(true);
    }

    @Override
    public void onTextEditExit() {
        this.pageActivity.setEditLayoutVisible(false);
    }
}
