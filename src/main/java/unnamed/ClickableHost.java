package unnamed;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.torvara.android.view.invitations.GuestReplyActivity;

/**
 * Swipe menu of the "待定" (undecided) guest list: the delete button asks for confirmation, and
 * RemoveTbdModelClickListener then deletes the reply at that row.
 */
public class ClickableHost implements SwipeMenuListView.OnMenuItemClickListener {
    public final GuestReplyActivity activity;

    public ClickableHost(GuestReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(int position, ContextHolder menu, int index) {
        if (index == 0) {
            DialogManager.getInstance().showAlertDialog(activity, "", "您确认要删除这条数据吗?", "取消", "确认",
                    new NoOpClickListener4(this), new RemoveTbdModelClickListener(this, position), false);
        }
        // Returning false lets the swipe menu close as usual after the click.
        return false;
    }
}
