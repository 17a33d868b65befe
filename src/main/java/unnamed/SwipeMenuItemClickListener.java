/*
 * Handles swipe menu items in the wedding car cart list. The first item (index 0) shows a confirm
 * dialog, passing an EmptyClickListener and a ShopcartRemoveListener that holds the row position.
 */
package unnamed;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.torvara.android.view.weddingCar.WeddingCarShopcartActivity;

public class SwipeMenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {

    public final WeddingCarShopcartActivity activity;

    public SwipeMenuItemClickListener(WeddingCarShopcartActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(int position, ContextHolder menu, int index) {

        if (index==0) {
            DialogManager.getInstance().showAlertDialog(activity, "" , "您确认要删除这辆婚车吗?", "取消",
                    "确认", new EmptyClickListener(this), new ShopcartRemoveListener(this, position), false);
        }
        // Returns false in every case; indexes other than 0 do nothing.
        return false;
    }
}
