/*
 * Turns a long press into a drag. startDrag snapshots the pressed cell into a bitmap and marks its
 * position hidden in the adapter; each later move finds the cell under the finger, and dragTo
 * moves the data item there through the adapter. While dragging, touch events are taken from the
 * grid's own scrolling, dispatchDraw paints the bitmap at the finger above the children, and up or
 * cancel ends the drag through stopDrag. The adapter must be a DragGridAdapter, because with any
 * other adapter no drag starts.
 */
package com.torvara.android.widget.draggridview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;

import unnamed.DragGridAdapter;
import unnamed.ReorderPreDrawListener;

/**
 * GridView whose items can be reordered: while draggable, a long press picks an item up, moving
 * the finger over another cell moves the item there (through the DragGridAdapter), and lifting
 * the finger drops it.
 */
public class DragGridView extends GridView {

    /**
     * Adapter position of the dragged item; INVALID_POSITION while no drag runs.
     */
    public int mDragPosition = AdapterView.INVALID_POSITION;
    private boolean draggable = true;
    private boolean dragging;
    private Bitmap dragBitmap;
    private float touchX;
    private float touchY;
    /**
     * Finger offset from the picked cell's top-left corner, so the bitmap stays under the same
     * point of the finger.
     */
    private float grabOffsetX;
    private float grabOffsetY;

    public DragGridView(Context context) {
        this(context, null);
    }

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning true consumes the long press, so no item click follows a drag that
                // started.
                return startDrag(view, position);
            }
        });
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
        if (!draggable) {
            stopDrag();
        }
    }

    public boolean isDraggable() {
        return draggable;
    }

    private DragGridAdapter dragAdapter() {
        ListAdapter adapter = getAdapter();
        return adapter instanceof DragGridAdapter ? (DragGridAdapter) adapter : null;
    }

    /** Picks up the item at position; only while draggable, with a DragGridAdapter, and not the add cell. */
    public boolean startDrag(View view, int position) {
        if (!draggable || dragAdapter() == null || view == null || getAdapter().getItem(position) == null) {
            return false;
        }
        mDragPosition = position;
        dragging = true;
        // touchX and touchY hold the down point recorded in onInterceptTouchEvent or onTouchEvent.
        grabOffsetX = touchX - view.getLeft();
        grabOffsetY = touchY - view.getTop();
        // A cell that has no size yet is dragged without a floating image.
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            dragBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(dragBitmap));
        }
        dragAdapter().setHiddenPosition(position);
        invalidate();
        return true;
    }

    /** Moves the dragged item to target (as a drag over that cell does); the add cell is no target. */
    public void dragTo(int target) {
        DragGridAdapter adapter = dragAdapter();
        if (!dragging || adapter == null || target == AdapterView.INVALID_POSITION || target == mDragPosition
                || getAdapter().getItem(target) == null) {
            return;
        }
        // The data item moves first; the hidden position then follows it to the target.
        adapter.moveItem(mDragPosition, target);
        adapter.setHiddenPosition(target);
        final ViewTreeObserver observer = getViewTreeObserver();
        // The pre-draw listener receives this view, the observer it was added to, and the target
        // position.
        observer.addOnPreDrawListener(new ReorderPreDrawListener(this, observer, target));
        if (getWindowToken() == null) {
            mDragPosition = target; // not drawn: no pre-draw pass will run
        }
    }

    public void stopDrag() {
        if (dragging && dragAdapter() != null) {
            // -1 clears the hidden position in the adapter.
            dragAdapter().setHiddenPosition(-1);
        }
        dragging = false;
        dragBitmap = null;
        mDragPosition = AdapterView.INVALID_POSITION;
        invalidate();
    }

    /** Slides the cells between from and to into their new places. */
    public void animateReorder(int from, int to) {
        // The cells between the two positions have shifted one step toward from, and each is
        // animated from where its neighbor on the to side was drawn. Example: from 2 to 5 animates
        // cells 2, 3 and 4 from the places of 3, 4 and 5.
        boolean forward = to > from;
        int first = getFirstVisiblePosition();
        for (int pos = Math.min(from, to); pos <= Math.max(from, to); pos++) {
            if (pos == to) {
                continue;
            }
            // The child index is the adapter position minus the first visible one; cells off
            // screen give null and are skipped.
            View view = getChildAt(pos - first);
            int oldPos = forward ? pos + 1 : pos - 1;
            View oldView = getChildAt(oldPos - first);
            if (view == null || oldView == null) {
                continue;
            }
            TranslateAnimation animation = new TranslateAnimation(oldView.getLeft() - view.getLeft(), 0,
                    oldView.getTop() - view.getTop(), 0);
            animation.setDuration(200);
            view.startAnimation(animation);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchX = ev.getX();
            touchY = ev.getY();
        }
        // While dragging, every event is taken from the children.
        return dragging || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        touchX = ev.getX();
        touchY = ev.getY();
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // pointToPosition returns INVALID_POSITION between or outside cells, and dragTo
                // ignores that.
                dragTo(pointToPosition((int) touchX, (int) touchY));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopDrag();
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (dragging && dragBitmap != null) {
            // Drawn after the children so the dragged image sits on top.
            canvas.drawBitmap(dragBitmap, touchX - grabOffsetX, touchY - grabOffsetY, null);
        }
    }
}
