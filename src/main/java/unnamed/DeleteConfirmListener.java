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
        //点击确定后，将数据删除，主要包括：UI隐藏，对应数据模型删除等操作
        item.holder.pageLayout.setVisibility(View.GONE);
        // The model is removed before the adapter, both at the same index, so the two lists stay
        // aligned.
        item.outer.activity.pageModels.remove(item.holder.getPageIndex());
        item.outer.removeAt(item.holder.getPageIndex());

        item.outer.notifyChanged();
        // The page index is read again after removal, so it is whatever the holder reports after
        // the lists shrink.
        item.outer.updateAt(item.holder.getPageIndex(), item.position);
    }

}
