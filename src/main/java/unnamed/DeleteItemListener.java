/*
 * Handles a swipe-menu tap in the guest reply list: the first menu button asks the user to confirm
 * deletion and passes the row position on to the confirm callback.
 */
package unnamed;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.torvara.android.view.invitations.GuestReplyActivity;

public class DeleteItemListener implements SwipeMenuListView.OnMenuItemClickListener {
    public final GuestReplyActivity activity;

    public DeleteItemListener(GuestReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(int i, ContextHolder contextHolder, int j) {
        // Only menu button index 0 acts; any other button index does nothing.
        if (j == 0) {
            DialogManager.getInstance().showAlertDialog(this.activity, "", "您确认要删除这条数据吗?", "取消", "确认", new NoOpClickListener2(this), new ConfirmDeleteCallback(this, i), false);
        }

        return false;
    }
}
