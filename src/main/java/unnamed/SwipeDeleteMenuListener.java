/*
 * Handles clicks on the swipe menu of the guest reply list. Only menu index 0 does anything: it
 * opens a delete confirmation dialog, and its confirm listener receives the row position.
 */
package unnamed;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.torvara.android.view.invitations.GuestReplyActivity;

public class SwipeDeleteMenuListener implements SwipeMenuListView.OnMenuItemClickListener {

    public final GuestReplyActivity activity;

    public SwipeDeleteMenuListener(GuestReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(final int position, ContextHolder menu, int index) {
        switch (index) {
            case 0:
                DialogManager.getInstance().showAlertDialog(activity, "", "您确认要删除这条数据吗?", "取消", "确认",
                        new NoOpClickListener3(this), new AbsentRemoveClickListener(this, position), false);
                break;
        }
        // With this library, returning false closes the swipe menu after any click.
        return false;
    }


}
