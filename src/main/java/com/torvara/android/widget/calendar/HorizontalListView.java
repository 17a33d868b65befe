/*
 * Lays out every adapter item side by side from a single scroll offset, and scrolls by changing
 * that offset and requesting a new layout. A GestureDetector turns drags and flings into
 * scrollByOffset calls and taps into item clicks; touch events reach it through feed, from both
 * the intercept path and the touch path. Any change in the adapter data rebuilds all child views
 * from scratch and re-arms the load-more callback. onLayout records the total content width that
 * scrollByOffset clamps against, so scrolling before the first layout moves nothing.
 */
package com.torvara.android.widget.calendar;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Horizontal list: the adapter's views laid out in a row and scrolled sideways by dragging or
 * flinging. A tap on an item calls the item click listener; scrolling to the end calls the
 * load-more callback.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    public interface onLoadMoreCallback {
        void onLoadMore();
    }

    private ListAdapter adapter;
    private onLoadMoreCallback loadMoreCallback;
    /**
     * Pixels the content is shifted left, kept between 0 and contentWidth minus the visible width.
     */
    private int scrollOffset;
    /**
     * Sum of the child widths from the last layout pass; 0 until then.
     */
    private int contentWidth;
    /**
     * Lets onLoadMore fire once per data set; rebuild clears it.
     */
    private boolean loadMoreCalled;
    private final GestureDetector gestureDetector;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onInvalidated() {
            rebuild();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event lets the detector receive the rest of the gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // distanceX is positive when the finger moves left, which scrolls the content
                // left.
                scrollByOffset((int) dx);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                // Velocity is scaled down to a single jump against the finger's direction.
                // Example: a rightward fling at 2000 px/s gives dx = -200, scrolling back toward
                // the start.
                scrollByOffset((int) (-vx / 10));
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    // Child bounds already include the scroll offset, and the child index equals
                    // the adapter position because rebuild adds every item in order.
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                        performItemClick(child, i, adapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // A new adapter starts at the beginning; data changes coming through the observer keep the
        // offset.
        scrollOffset = 0;
        rebuild();
    }

    public void setOnLoadMoreCallback(onLoadMoreCallback callback) {
        this.loadMoreCallback = callback;
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
        if (position >= 0 && position < getChildCount()) {
            // Converts the child's left edge to content coordinates, then scrolls from 0 so the
            // result is clamped. Example: left 150, offset 100 and padding 10 give 240.
            int target = getChildAt(position).getLeft() + scrollOffset - getPaddingLeft();
            scrollOffset = 0;
            scrollByOffset(target);
        }
    }

    private void rebuild() {
        removeAllViewsInLayout();
        loadMoreCalled = false;
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                // No view recycling: every item view is created again on each change.
                View child = adapter.getView(i, null, this);
                LayoutParams lp = child.getLayoutParams();
                if (lp == null) {
                    // Default params; onMeasure treats their non-positive width as unspecified.
                    lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                }
                addViewInLayout(child, -1, lp, true);
            }
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Children may be at most as tall as this view, or any height when the height is
        // unspecified.
        int childHeightSpec = heightMode == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.AT_MOST);
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            // A positive width in the params is used exactly; otherwise the child picks its own
            // width.
            int childWidthSpec = lp != null && lp.width > 0
                    ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(childWidthSpec, childHeightSpec);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        // Unless the height is fixed, wraps to the tallest child plus the vertical padding.
        if (heightMode != MeasureSpec.EXACTLY) {
            setMeasuredDimension(getMeasuredWidth(), maxHeight + getPaddingTop() + getPaddingBottom());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int x = getPaddingLeft() - scrollOffset;
        int startX = x;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        contentWidth = x - startX;
    }

    /** Scrolls by dx pixels (positive moves the content left), clamped to the content. */
    public void scrollByOffset(int dx) {
        // Example: content 1000 and visible width 400 give max 600; an offset of 550 plus dx 100
        // clamps to 600.
        int max = Math.max(0, contentWidth - (getWidth() - getPaddingLeft() - getPaddingRight()));
        scrollOffset = Math.max(0, Math.min(max, scrollOffset + dx));
        requestLayout();
        // Only a forward scroll that reaches the end fires onLoadMore, and only once until the
        // next rebuild.
        if (dx > 0 && scrollOffset >= max && loadMoreCallback != null && !loadMoreCalled && getChildCount() > 0) {
            loadMoreCalled = true;
            loadMoreCallback.onLoadMore();
        }
    }

    /**
     * Time and action of the last event fed to the detector.
     */
    private long fedTime = -1;
    private int fedAction = -1;

    private boolean feed(MotionEvent ev) {
        // The same event can arrive through both onInterceptTouchEvent and onTouchEvent, for
        // example a down that no child consumed, and feeding it twice would double a scroll.
        if (ev.getEventTime() == fedTime && ev.getActionMasked() == fedAction) {
            return true; // already seen in onInterceptTouchEvent
        }
        fedTime = ev.getEventTime();
        fedAction = ev.getActionMasked();
        return gestureDetector.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        feed(ev);
        // Every move is taken from the children, so they still get taps but never drags.
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return feed(event) || super.onTouchEvent(event);
    }
}
