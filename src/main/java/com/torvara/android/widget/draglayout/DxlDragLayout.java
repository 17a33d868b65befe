/*
 * Places the first two children one above the other, each measured to the full size of this view.
 * It switches between them by scrolling the whole layout vertically between 0 and its height.
 * Touch handling decides when a vertical drag belongs to the layout rather than to the page's own
 * scrolling content, follows the finger at half speed, and on release either switches page or
 * snaps back. Every page change goes through showPage, which starts a Scroller animation that
 * computeScroll advances frame by frame, and calls both listeners only when the page actually
 * changes.
 */
package com.torvara.android.widget.draglayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Two pages stacked vertically: the upper page (first child) fills the view and the lower page
 * (second child) sits below it. Dragging up at the end of the upper page, or down at the top of
 * the lower page, by more than a threshold switches page; animTopOrBottom switches in code.
 */
public class DxlDragLayout extends ViewGroup {

    public interface PageChangeListener {
        void onUpperPageShown();

        void onLowerPageShown();
    }

    public interface OnDragStateListener {
        void onDragOpened();

        void onDragClosed();
    }

    /**
     * Length of the page scroll animation in milliseconds.
     */
    private static final int DURATION = 300;

    private int currentPage; // 0 upper, 1 lower
    private PageChangeListener nextPageListener;
    private OnDragStateListener dragStateListener;
    private final Scroller scroller;
    private final int touchSlop;
    /**
     * Finger travel in pixels needed on release to switch page: 60 dp, for example 120 px at
     * density 2.
     */
    private final int threshold;
    private float downY;
    private float lastY;
    private boolean dragging;

    public DxlDragLayout(Context context) {
        this(context, null);
    }

    public DxlDragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setNextPageListener(PageChangeListener listener) {
        this.nextPageListener = listener;
    }

    public void setOnDragStateListener(OnDragStateListener listener) {
        this.dragStateListener = listener;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Slides from the given page to the other one: the first child (dy &lt; 0, upwards) shows the
     * lower page, the second child (dy &gt; 0) shows the upper page.
     */
    public void animTopOrBottom(View page, float dy) {
        if (getChildCount() < 2) {
            return;
        }
        // Any view other than the first child, with dy at or above zero, leads to the upper page.
        if (page == getChildAt(0) || dy < 0) {
            showPage(1);
        } else {
            showPage(0);
        }
    }

    public void showPage(int page) {
        // Page 1 rests one full height down, where onLayout places the second child; before layout
        // the height is 0.
        int targetY = page == 0 ? 0 : getHeight();
        scroller.startScroll(0, getScrollY(), 0, targetY - getScrollY(), DURATION);
        invalidate();
        // Showing the current page only animates back to its resting position without callbacks;
        // this is how a short drag snaps back.
        if (page != currentPage) {
            currentPage = page;
            if (nextPageListener != null) {
                if (page == 0) {
                    nextPageListener.onUpperPageShown();
                } else {
                    nextPageListener.onLowerPageShown();
                }
            }
            if (dragStateListener != null) {
                if (page == 0) {
                    // Showing the upper page reports opened, and the lower page reports closed.
                    dragStateListener.onDragOpened();
                } else {
                    dragStateListener.onDragClosed();
                }
            }
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Called while drawing: each frame applies the next Scroller position and asks for
            // another frame until the animation ends.
            scrollTo(0, scroller.getCurrY());
            postInvalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Each child is forced to exactly this view's size, so each page fills the view.
        measureChildren(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int h = b - t;
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            // Child i occupies [i*h, (i+1)*h); children after the second get no layout.
            getChildAt(i).layout(0, i * h, r - l, (i + 1) * h);
        }
        if (changed && currentPage == 1) {
            // Keeps the lower page in view after a size change. Example: a new height of 1000
            // scrolls to 1000.
            scrollTo(0, h);
        }
    }

    /**
     * Returns true when the view or any visible descendant can still scroll that way, 1 for
     * further down and -1 for up. The layout takes over only when all nested content is at its
     * end.
     */
    private static boolean canScroll(View v, int direction) {
        if (v.getVisibility() != VISIBLE) {
            return false;
        }
        if (v.canScrollVertically(direction)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (canScroll(g.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getChildCount() < 2) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                View page = getChildAt(currentPage);
                // A layout drag starts when the finger moves up past the touch slop on the upper
                // page, or down past it on the lower page, with nothing left to scroll that way.
                if (currentPage == 0 && dy < -touchSlop && !canScroll(page, 1)) {
                    dragging = true;
                } else if (currentPage == 1 && dy > touchSlop && !canScroll(page, -1)) {
                    dragging = true;
                }
                lastY = ev.getY();
                break;
            default:
                break;
        }
        // Once true, the rest of the gesture goes to onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                // Accepting the down keeps the gesture here when no child consumed it.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up; it is halved below, so 40 px of finger travel
                // scrolls 20 px.
                int delta = (int) (lastY - ev.getY());
                int base = currentPage == 0 ? 0 : getHeight();
                // Clamped so the layout never scrolls above the upper page or below the lower one.
                int next = Math.max(0, Math.min(getHeight(), getScrollY() + delta / 2));
                if (currentPage == 0 ? next >= base : next <= base) {
                    scrollTo(0, next);
                }
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float total = ev.getY() - downY;
                // Example with a threshold of 120: on the upper page, lifting 150 px above the
                // down point gives -150 and shows the lower page, while 100 px snaps back.
                if (currentPage == 0 && total < -threshold) {
                    showPage(1);
                } else if (currentPage == 1 && total > threshold) {
                    showPage(0);
                } else {
                    showPage(currentPage);
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
