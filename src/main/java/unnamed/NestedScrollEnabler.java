/*
 * Walks up the view tree from a SmartRefreshLayout looking for a NestedScrollingParent that
 * accepts a vertical nested scroll started by the layout. On the first one that does, it turns on
 * nested scrolling for the layout and clears mManualNestedScrolling, then stops.
 */
package unnamed;

import android.support.v4.view.NestedScrollingParent;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewParent;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 若某个父view接受纵向嵌套滑动，则为布局启用嵌套滑动
 */
public class NestedScrollEnabler implements Runnable {

    public final SmartRefreshLayout layout;

    public NestedScrollEnabler(SmartRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        ViewParent nestedScrolling = layout.getParent();
        // The walk climbs only through View parents; at a parent that is not a View, such as the
        // view root, the loop ends without enabling anything.
        while (nestedScrolling != null) {
            if (nestedScrolling instanceof NestedScrollingParent) {
                if (((NestedScrollingParent) nestedScrolling).onStartNestedScroll(layout, layout, ViewCompat.SCROLL_AXIS_VERTICAL)) {
                    layout.setNestedScrollingEnabled(true);
                    layout.mManualNestedScrolling = false;
                    break;
                }
            }
            if (nestedScrolling instanceof View) {
                nestedScrolling = nestedScrolling.getParent();
            } else {
                break;
            }
        }
    }
}
