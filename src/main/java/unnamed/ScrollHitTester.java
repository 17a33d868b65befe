/*
 * Decides whether a touch point lands on a view that can still scroll, by walking down the view
 * tree under the point. The two hit-test walkers translate the caller's PointF into each child's
 * coordinates through isPointInChildView, recurse, and undo the shift before returning. The
 * caller's point therefore comes back unchanged after a normal return. vUp and vDown answer
 * whether one view can scroll toward its top or bottom, with a fallback for API levels below 14.
 * isScrollContainer stops the second walker from going into views that scroll their own content.
 */
package unnamed;

import android.graphics.PointF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

public class ScrollHitTester {

    /**
     * pt is in view's own coordinates. The method returns false as soon as a visible view on the
     * hit path can scroll up, and true when none can; a null pt stops the walk at this view.
     */
    public static boolean canScrollUpAtPoint(View view, PointF pt) {
        //检查该view或其子view是否可以向上滚动
        if (vUp(view) && view.getVisibility() == View.VISIBLE) {
            return false;
        } else if (view instanceof ViewGroup && pt != null) {
            ViewGroup viewGroup = (ViewGroup) view;
            int cCount = viewGroup.getChildCount();
            PointF childPoint = new PointF();

            // Children are tried from the last index down, matching drawing order, so the child
            // drawn on top wins. Only the first child hit is searched.
            for (int i = cCount; i > 0; --i) {
                View vChild = viewGroup.getChildAt(i - 1);
                if (isPointInChildView(viewGroup, vChild, pt.x, pt.y, childPoint)) {
                    // The shift moves pt into the child's coordinates and is undone right after
                    // the recursive call.
                    pt.offset(childPoint.x, childPoint.y);
                    boolean r = canScrollUpAtPoint(vChild, pt);
                    pt.offset(-childPoint.x, -childPoint.y);
                    return r;
                }
            }

            // A point that falls on no visible child counts as not scrollable.
            return true;
        } else {
            return true;
        }
    }

    public static boolean vUp(View view) {
        // View.canScrollVertically exists only from API 14, so older devices estimate scrolling by
        // hand.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (view instanceof AbsListView) {
                ViewGroup vg = (ViewGroup) view;
                AbsListView absListView = (AbsListView) view;
                int childCount = vg.getChildCount();
                if (childCount > 0) {
                    // A list counts as scrolled when its first visible item is not position 0, or
                    // its first child's top lies above the top padding. For example, a top of -12
                    // with zero padding gives true.
                    if (absListView.getFirstVisiblePosition() > 0 || vg.getChildAt(0).getTop() < view.getPaddingTop()) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                // For other views, a positive scroll offset means content is hidden above.
                return view.getScrollY() > 0;
            }
        } else {
            // Direction -1 asks whether the view can scroll toward the top of its content.
            return view.canScrollVertically(-1);
        }
    }

    //判断从点击处向上滑动该view或其子view是否可以滑动
    //可以滑动 ,return false
    public static boolean canScrollUpAtPointRecursive(View view, PointF pt, boolean recursive) {

        //如果该容器可以向下滑动,return false
        if (vDown(view) && view.getVisibility() == View.VISIBLE) {
            // A visible view that can still scroll down ends the walk with false.
            return false;
        }
        //若该view是容器,且容器还有子孩子，则判断该容器是否滑动
        if (view instanceof ViewGroup && pt != null && !isScrollContainer(view)) {
            // Only plain ViewGroups are searched. Scroll containers are treated as leaves, and
            // children are tried from index 0 upward, the opposite order to canScrollUpAtPoint.
            ViewGroup viewGroup = (ViewGroup) view;
            // 遍历该容器所有子view,判断该子view是否可以向上滑动
            int cCount = viewGroup.getChildCount();
            PointF childPoint = new PointF();

            for (int i = 0; i < cCount; ++i) {
                View vChild = viewGroup.getChildAt(i);
                if (isPointInChildView(viewGroup, vChild, pt.x, pt.y, childPoint)) {
                    pt.offset(childPoint.x, childPoint.y);
                    boolean r = canScrollUpAtPointRecursive(vChild, pt, recursive);
                    pt.offset(-childPoint.x, -childPoint.y);
                    return r;
                }
            }
        }
        // With recursive true, any view reached here yields true. Otherwise the result is that
        // view's vUp, so a non-scrolling TextView gives false.
        return recursive || vUp(view);
    }

    //判断该view是否可以向下滑动
    /**
     * Lists, scroll views, web views and nested-scrolling views scroll their own content, so the
     * search does not go down into their children.
     */
    public static boolean isScrollContainer(View view) {
        return view instanceof android.widget.AbsListView
                || view instanceof android.widget.ScrollView
                || view instanceof android.support.v4.view.ScrollingView
                || view instanceof android.webkit.WebView
                || view instanceof android.support.v4.view.NestedScrollingChild;
    }

    public static boolean vDown(View view) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (view instanceof AbsListView) {
                ViewGroup vg = (ViewGroup) view;
                AbsListView absListView = (AbsListView) view;
                int childCount = vg.getChildCount();
                if (childCount > 0) {
                    // On old APIs, the last visible position is compared with the child count
                    // minus one, and the last child's bottom with the bottom padding value.
                    return (absListView.getLastVisiblePosition() < childCount - 1 || vg.getChildAt(childCount - 1).getBottom() > view.getPaddingBottom());
                } else {
                    return false;
                }
            } else {
                // Only a negative scroll offset reports true here.
                return view.getScrollY() >= 0 ? false : true ;
            }
        } else {
            // Direction 1 asks whether the view can scroll toward the bottom of its content.
            return view.canScrollVertically(1);
        }

    }

    /**
     * (x, y) are in the parent's coordinates, and the parent's scroll offset is counted. Children
     * that are INVISIBLE or GONE never match.
     */
    public static boolean isPointInChildView(View parent, View child, float x, float y, PointF newPoint) {
        if (child.getVisibility() != View.VISIBLE) {
            return false;
        } else {
            // Example: x = 50, parent scrollX = 0 and child left = 30 give tx = 20, which is
            // inside when 0 <= tx < child width.
            float tx = x + (float) (parent.getScrollX() - (child.getLeft()));
            float ty = y + (float) (parent.getScrollY() - ((child.getTop())));
            boolean r = tx >= 0.0F && ty >= 0.0F && tx < (float) child.getWidth() && ty < (float) child.getHeight();
            if (r && newPoint != null) {
                // newPoint receives the offset (scroll minus child position), not the local point.
                // In the example it is -30, so adding it to 50 gives the child-local 20.
                newPoint.set(tx - x, ty - y);
            }

            return r;
        }
    }
}
