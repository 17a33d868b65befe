/*
 * Classifies a RecyclerView's layout manager into six layout-type codes and two orientation codes,
 * and answers position, span and geometry questions about its children. Queries dispatch by
 * instanceof on the layout manager or on the child's LayoutParams, and many fall back to -1 when
 * the kind is not recognised. The visible-position helpers share findVisibleChild, which scans
 * children forward or backward.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

/**
 * Helpers for RecyclerView layout managers, view holders and child views.
 */
public class RecyclerViewUtils {

    /**
     * Both sentinels equal -1, so layoutTypeToOrientation can hand NO_TYPE back unchanged as an
     * orientation value.
     */
    public static final int NO_POSITION = -1;
    public static final int NO_TYPE = -1;

    /**
     * Only these two values pass isValidOrientation.
     */
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    // Layout Type
    public static final int LAYOUT_LINEAR_HORIZONTAL = 0;
    /**
     * Each layout code pairs a manager kind with an orientation: even values are horizontal and
     * odd values vertical.
     */
    public static final int LAYOUT_LINEAR_VERTICAL = 1;
    public static final int LAYOUT_GRID_HORIZONTAL = 2;
    public static final int LAYOUT_GRID_VERTICAL = 3;
    public static final int LAYOUT_STAGGERED_GRID_HORIZONTAL = 4;
    public static final int LAYOUT_STAGGERED_GRID_VERTICAL = 5;

    public static boolean isValidOrientation(int orientation) {
        return (orientation == VERTICAL) || (orientation == HORIZONTAL);
    }

    /**
     * Maps a layout code back to an orientation, e.g. LAYOUT_STAGGERED_GRID_VERTICAL (5) gives
     * VERTICAL (1); NO_TYPE passes through as -1 and any other value throws
     * IllegalArgumentException.
     */
    public static int layoutTypeToOrientation(int type) {
        switch (type) {
            case NO_TYPE:
                return NO_TYPE;
            case LAYOUT_GRID_HORIZONTAL:
            case LAYOUT_LINEAR_HORIZONTAL:
            case LAYOUT_STAGGERED_GRID_HORIZONTAL:
                return HORIZONTAL;
            case LAYOUT_GRID_VERTICAL:
            case LAYOUT_LINEAR_VERTICAL:
            case LAYOUT_STAGGERED_GRID_VERTICAL:
                return VERTICAL;
            default:
                throw new IllegalArgumentException("Unknown layout type (= " + type + ")");
        }
    }

    /**
     * A null holder yields NO_POSITION; otherwise the value comes from the holder's h().
     */
    public static int getAdapterPosition(RecyclerView.ViewHolder v) {
        return v != null ? v.h() : NO_POSITION ;
    }

    /**
     * Returns the holder's b view only once ViewCompat.isLaidOut reports it laid out; a null
     * holder or a view not yet laid out gives null, which makes the span helpers return -1.
     */
    public static View getItemView(RecyclerView.ViewHolder v) {
        if (v == null) {
            return null;
        } else if (ViewCompat.isLaidOut(v.b)) {
            return v.b;
        } else {
            return null;
        }
    }

    /**
     * rv must not be null; a null layout manager falls through to NO_TYPE.
     */
    public static int getLayoutType(RecyclerView rv) {
        return getLayoutType(rv.getLayoutManager());
    }

    public static int getLayoutType(RecyclerView.LayoutManager lm) {
        // GridLayoutManager must be tested before LinearLayoutManager because it is a subclass; in
        // the other order every grid would be reported as a linear layout.
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager glm = (GridLayoutManager)lm;
            // Only a value equal to HORIZONTAL picks the horizontal code; any other value of M()
            // or L() yields the vertical one.
            return  glm.M() == HORIZONTAL ?
                    LAYOUT_GRID_HORIZONTAL : LAYOUT_GRID_VERTICAL;
        } else if (lm instanceof LinearLayoutManager) {
            LinearLayoutManager llm = (LinearLayoutManager)lm;
            return llm.M() == HORIZONTAL ?
                    LAYOUT_LINEAR_HORIZONTAL : LAYOUT_LINEAR_VERTICAL;
        } else if (lm instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager sglm = (StaggeredGridLayoutManager)lm;
            return sglm.L() == HORIZONTAL ?
                    LAYOUT_STAGGERED_GRID_HORIZONTAL : LAYOUT_STAGGERED_GRID_VERTICAL;
        } else {
            return NO_TYPE;
        }
    }

    public static int getOrientation(RecyclerView rv) {
        return getOrientation(rv.getLayoutManager());
    }

    /**
     * Returns the raw M() or L() value without validating it; other or null managers give -1, and
     * the grid test comes first for the same subclass reason as in getLayoutType.
     */
    public static int getOrientation(RecyclerView.LayoutManager lm) {
        if (lm instanceof GridLayoutManager) {
            return ((GridLayoutManager)lm).M();
        } else if (lm instanceof LinearLayoutManager) {
            return ((LinearLayoutManager)lm).M();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager)lm).L();
        } else {
            return -1;
        }
    }

    /**
     * Uses the item's LayoutParams: staggered params give the parent's span count when g() is true
     * and 1 otherwise, grid params give their own g(), plain RecyclerView params count as one
     * span, and anything else, or a view not yet laid out, gives -1.
     */
    public static int getSpanSize(RecyclerView.ViewHolder v) {
        View view = getItemView(v);
        if (view == null) return -1;

        ViewGroup.LayoutParams lp = view.getLayoutParams();

        // Both grid param types extend RecyclerView.LayoutParams, so they must be checked before
        // the generic case or every item would report 1.
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams sglp =
                    (StaggeredGridLayoutManager.LayoutParams)lp;
            if (sglp.g()) {
                // The item view's parent must be a RecyclerView here, or the cast throws
                // ClassCastException.
                RecyclerView parent = (RecyclerView)view.getParent();
                return RecyclerViewUtils.getSpanCount(parent);
            } else {
                return 1;
            }
        } else if (lp instanceof GridLayoutManager.LayoutParams) {
            return ((GridLayoutManager.LayoutParams) lp).g();
        } else if (lp instanceof RecyclerView.LayoutParams) {
            return 1;
        } else {
            return -1;
        }
    }

    /**
     * Same dispatch as getSpanSize: staggered and grid params report f(), plain params count as
     * index 0, and other params or a view not yet laid out give -1.
     */
    public static int getSpanIndex(RecyclerView.ViewHolder v) {
        View view = getItemView(v);
        if (view == null) return -1;
        ViewGroup.LayoutParams lp = view.getLayoutParams();

        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            return ((StaggeredGridLayoutManager.LayoutParams) lp).f();
        } else if (lp instanceof GridLayoutManager.LayoutParams) {
            return ((GridLayoutManager.LayoutParams) lp).f();
        } else if (lp instanceof RecyclerView.LayoutParams) {
            return 0;
        } else {
            return -1;
        }
    }

    /**
     * Non-grid managers, including linear ones and a null manager, count as a single span.
     */
    public static int getSpanCount(RecyclerView rv) {
        RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager)layoutManager).T();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager)layoutManager).M();
        } else {
            return 1;
        }
    }

    /**
     * Scans from index e() - 1 down to 0 with isCompletely false, so the first child overlapping
     * the visible range from the end wins; if e() is 0 the loop never runs and -1 is returned.
     */
    public static int getLastVisiblePosition(LinearLayoutManager llm) {
        View child = RecyclerViewUtils.findVisibleChild(llm,
                llm.e() - 1, -1, false, true);
        return child != null ? llm.l(child) : -1 ;
    }

    public static int getLastVisiblePosition(RecyclerView rv, boolean isCompletely) {
        RecyclerView.LayoutManager lm = rv.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            LinearLayoutManager llm = (LinearLayoutManager)lm;
            // isCompletely true routes to the backward scan above; false returns J() directly.
            return isCompletely ?
                    RecyclerViewUtils.getLastVisiblePosition(llm) : llm.J();
        } else {
            return -1;
        }
    }

    /**
     * Scans forward from 0 up to but excluding e(), returning l() of the first overlapping child
     * or NO_POSITION when none overlaps.
     */
    public static int getFirstVisiblePosition(LinearLayoutManager llm) {
        View child = RecyclerViewUtils.findVisibleChild(llm, 0, llm.e(), false, true);
        return child == null ? NO_POSITION : llm.l(child);
    }

    public static int getFirstVisiblePosition(RecyclerView rv, boolean isCompletely) {
        RecyclerView.LayoutManager lm = rv.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            LinearLayoutManager llm = (LinearLayoutManager)lm;
            // isCompletely true routes to the forward scan; false returns H() directly.
            return isCompletely ?
                    RecyclerViewUtils.getFirstVisiblePosition(llm) : llm.H() ;
        } else {
            return NO_POSITION;
        }
    }

    public static int getFirstVisiblePosition(RecyclerView rv) {
        RecyclerView.LayoutManager lm = rv.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            // Non-linear managers give -1; linear and grid managers return G().
            return ((LinearLayoutManager)lm).G();
        } else {
            return -1;
        }
    }

    public static int getFirstCompletelyVisiblePosition(RecyclerView rv) {
        RecyclerView.LayoutManager lm = rv.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            // Non-linear managers give NO_POSITION; linear and grid managers return I().
            return ((LinearLayoutManager)lm).I();
        } else {
            return NO_POSITION;
        }
    }

    /**
     * Writes into and returns the caller's Rect, so one Rect can be reused across calls.
     */
    public static Rect getMargins(View view, Rect insets) {
        ViewGroup.LayoutParams lp =  view.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
            insets.left    = mlp.leftMargin;
            insets.right   = mlp.rightMargin;
            insets.top     = mlp.topMargin;
            insets.bottom  = mlp.bottomMargin;
        } else {
            // Without MarginLayoutParams all four sides are zeroed rather than left holding an
            // earlier view's margins.
            insets.left   = insets.top    =
            insets.right  = insets.bottom = 0;
        }
        return insets;
    }

    /**
     * Fills left, right, top and bottom from k, m, n and d of the manager, in that order, and
     * returns the passed Rect.
     */
    public static Rect getDecorInsets(RecyclerView.LayoutManager lm, View view, Rect insets) {
        insets.left   = lm.k(view);
        insets.right  = lm.m(view);
        insets.top    = lm.n(view);
        insets.bottom = lm.d(view);
        return insets;
    }

    public static View getChildAtPosition(RecyclerView.LayoutManager lm, int position) {
        // NO_POSITION short-circuits to null without asking the manager.
        return (position != NO_POSITION) ? lm.c(position) : null;
    }

    /**
     * Walks child indices from start toward end (exclusive), stepping +1 or -1 by direction, so
     * start == end returns null at once.
     */
    public static View findVisibleChild(
            LinearLayoutManager llm, int start, int end, boolean isCompletely, boolean acceptPartially) {
        int orientation = llm.M();
        // Vertical layouts compare top and bottom edges; anything else compares left and right
        // edges.
        boolean isVertical = (orientation == VERTICAL);
        int n = isVertical ?
                llm.h() : llm.r();
        View partiallyMatch = null;
        int step = (end > start) ? 1 : -1;
        for (int i = start; i != end; i += step) {
            View child = llm.d(i);
            int start_ = isVertical ? child.getTop() : child.getLeft();
            int end_ = isVertical ? child.getBottom() : child.getRight();
            // A child overlaps when its leading edge is before n and its trailing edge after 0;
            // e.g. with n = 1000, a child spanning -20 to 80 overlaps but is not complete.
            if (start_ < n && end_ > 0) {
                if (isCompletely) {
                    // With isCompletely set, the first child lying fully within 0..n wins; the
                    // first partial overlap is kept only as a fallback when acceptPartially is
                    // true.
                    if (start_ >= 0 && end_ <= n) {
                        return child;
                    } else if (acceptPartially && null == partiallyMatch) {
                        partiallyMatch = child;
                    }
                } else {
                    // With isCompletely false, the first overlapping child is returned straight
                    // away.
                    return child;
                }
            }
        }
        return partiallyMatch;
    }

    /**
     * Converts a point to the holder of the topmost child containing it, or null when no child
     * contains the point.
     */
    public static RecyclerView.ViewHolder getViewHolderAt(RecyclerView parent, float x, float y) {
        View view = findChildAt(parent, x, y);
        return view != null ? parent.getChildViewHolder(view) : null;
    }

    /**
     * x and y must be in the parent's coordinate space, since they are compared with child left,
     * top, right and bottom.
     */
    public static View findChildAt(ViewGroup parent, float x, float y) {
        int count = parent.getChildCount();
        // Iterates from the last child down so overlapping children resolve to the later one;
        // edges are inclusive, so a point on a shared border matches the later child.
        for (int i = count - 1; i >= 0; i--) {
            View child = parent.getChildAt(i);
            if (x >= child.getLeft() &&
                    x <= child.getRight() &&
                    y >= child.getTop() &&
                    y <= child.getBottom()) {
                return child;
            }
        }
        return null;
    }

}
