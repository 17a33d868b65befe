// Stand-in for baoyz SwipeMenuListView's SwipeMenuItem as this tree names it: the entries of
// unnamed.ContextHolder (the library's SwipeMenu) are ContextListeners. It is the stand-in
// com.baoyz.swipemenulistview.SwipeMenuItem, so SwipeMenuView draws it as a button.
package unnamed;

import android.content.Context;

import com.baoyz.swipemenulistview.SwipeMenuItem;

public class ContextListener extends SwipeMenuItem {
    public ContextListener(Context context) {
        super(context);
    }
}
