/*
 * Click listener that asks the user to confirm deleting an invitation card before anything is
 * removed; the confirm handler receives this listener, so it can reach the adapter and card model.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.View;

import com.torvara.android.model.invitations.newcard.CardListModel;
import com.torvara.android.view.invitations.InvitationIndexActivity;

public class DeleteCardClickListener implements View.OnClickListener {
    public final InvitationIndexActivity.CardAdapter adapter;
    public final CardListModel model;

    public DeleteCardClickListener(InvitationIndexActivity.CardAdapter cardAdapter, CardListModel cardListModel) {
        this.adapter = cardAdapter;
        this.model = cardListModel;
    }

    @Override
    public void onClick(View view) {
        // The dialog is built from the clicked view's context, so it belongs to the screen that
        // shows the card.
        AlertDialogCompat.AlertBuilder builder = new AlertDialogCompat.AlertBuilder(view.getContext());
        builder.setMessage("确定删除？\n删除后已分享的喜帖将无法查看\n");
        builder.setPositiveButton("确定", new InvitationDialogClickListener(this));
        // A null listener means Cancel only closes the dialog and deletes nothing.
        builder.setNegativeButton("取消", null);
        AlertDialogCompat dialog = builder.create();
        dialog.show();
        // The confirm button is styled after show(), once the dialog has created its buttons, and
        // is set bold to stand out from Cancel.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }
}
