/*
 * Handles a tap on a page's delete control by asking for confirmation in a dialog. The confirm
 * button gets a DeleteConfirmListener that holds this listener, which is how the adapter, view
 * holder and position stored here reach the deletion step.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;

import com.torvara.android.view.invitations.InvitationDSPActivity;

public class DeletePageClickListener implements View.OnClickListener {
    public final InvitationDSPActivity.PageViewHolder holder;
    public final int position;
    public final InvitationDSPActivity.PageAdapter outer;

    public DeletePageClickListener(InvitationDSPActivity.PageAdapter outer, InvitationDSPActivity.PageViewHolder holder, int position) {
        this.outer = outer;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        final AlertDialogCompat.AlertBuilder builder = new AlertDialogCompat.AlertBuilder(v.getContext());
        builder.setMessage("确定要删除此页面吗？\n");
        builder.setPositiveButton("确定", new DeleteConfirmListener(DeletePageClickListener.this));
        // Only the confirm path carries a listener; cancel passes none.
        builder.setNegativeButton("取消", null);

        final AlertDialogCompat dialog = builder.create();
        dialog.show();

        // The positive button is looked up after show(), on the dialog now displayed, and the bold
        // face sets confirm apart from cancel.
        final Button ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        ok.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }
}
