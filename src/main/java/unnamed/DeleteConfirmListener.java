/*
 * Confirm handler of the delete-page dialog: it removes the page at the row's position from the
 * reorder screen's list and notifies the adapter.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.torvara.android.view.invitations.InvitationDSPActivity;

/**
 * 模态对话框"确定"按钮的点击监听器
 *
 */
public class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final DeletePageClickListener item;

    public DeleteConfirmListener(DeletePageClickListener item) {
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Page items are inflated with the reorder screen as their context.
        InvitationDSPActivity activity = (InvitationDSPActivity) item.holder.itemView.getContext();
        int index = item.holder.getAdapterPosition();
        // Stale clicks, where getAdapterPosition gives -1, remove nothing.
        if (index < 0 || index >= activity.pageModels.size()) {
            return;
        }
        activity.pageModels.remove(index);
        item.outer.notifyItemRemoved(index);
        // Rebinds the rows after the removed one; deleting index 1 of 5 pages leaves 4, so indexes
        // 1 to 3 refresh.
        item.outer.notifyItemRangeChanged(index, activity.pageModels.size() - index);
    }

}
