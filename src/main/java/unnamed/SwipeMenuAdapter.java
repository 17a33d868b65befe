/*
 * Bridges the menu wrapper adapter to a SwipeMenuListView. Menu building is delegated to the list
 * view's creator when one is set, and item clicks go to the list view's click listener.
 */
package unnamed;

import android.content.Context;
import android.widget.ListAdapter;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.baoyz.swipemenulistview.SwipeMenuView;

public class SwipeMenuAdapter extends MenuWrapperAdapter {

    public final SwipeMenuListView listView;

    public SwipeMenuAdapter(SwipeMenuListView listView, Context context, ListAdapter adapter) {
        super(context, adapter);
        this.listView = listView;
    }

    @Override
    public void createMenu(ContextHolder menu) {
        if (listView.mMenuCreator != null) {
            listView.mMenuCreator.create(menu);
        }
    }

    @Override
    public void onMenuItemClick(SwipeMenuView view, ContextHolder menu, int index) {
        boolean flag = false;
        if (this.listView.mOnMenuItemClickListener != null)
            flag = listView.mOnMenuItemClickListener.onMenuItemClick(view.getPosition(), menu, index);
        // A listener that returns true keeps the swiped row open; with no listener, or a false
        // result, the currently touched row's menu closes smoothly.
        if ((listView.mTouchView != null) && (!flag))
            listView.mTouchView.smoothCloseMenu();
    }
}
