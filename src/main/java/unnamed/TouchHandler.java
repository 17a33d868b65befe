/*
 * Coordinates the gesture before a drag with ItemTouchHelper's own drag handling. Touches reach
 * onInterceptTouchEvent through RecyclerTouchForwarder: a down picks a candidate holder, which a
 * long-press timer or a move past the slop hands to startDrag, while an up, a cancel, a scroll or
 * a parent's disallow drops it. Once ItemTouchHelper selects the holder, DragCallback records it
 * with its range, vets each step and clears the state in clearView. createWrappedAdapter must run
 * before touches arrive, because without a callback no candidate is found, and attachRecyclerView
 * may run only once until release.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Drag-to-reorder for a RecyclerView (the app's copy of advrecyclerview's drag-drop manager),
 * built on the support library's ItemTouchHelper. The adapter given to createWrappedAdapter must
 * implement ItemActionCallback: canStartDrag(holder, position, x, y) says whether a drag may start
 * on that item, getItemDraggableRange gives the positions it may be dropped within, canMoveItem vets each
 * step and onItemMoved applies it. A drag starts on a long press (after longPressTimeout) and/or
 * on a move past the touch slop, as set. Holders derived from BaseViewHolder carry the drag state
 * flags while and after a drag.
 */
public class TouchHandler {
    /** Some item is being dragged. */
    public static final int STATE_FLAG_DRAGGING = 1;
    /** This item is the one being dragged. */
    public static final int STATE_FLAG_IS_ACTIVE = 2;
    /** This item lies within the dragged item's range. */
    public static final int STATE_FLAG_IS_IN_RANGE = 4;
    /** The flags have been set by a drag (before the first drag they are 0). */
    public static final int STATE_FLAG_IS_UPDATED = 0x80000000;

    public boolean startOnMove = true;
    /**
     * When both start modes are on, whichever fires first starts the drag.
     */
    public boolean startOnLongPress = false;
    public int longPressTimeout = ViewConfiguration.getLongPressTimeout();

    public RecyclerView recyclerView;
    public RecyclerView.Adapter adapter;
    public ItemActionCallback callback;
    public ItemTouchHelper itemTouchHelper;
    public RecyclerTouchForwarder touchForwarder = new RecyclerTouchForwarder(this);
    public RecyclerScrollForwarder scrollForwarder = new RecyclerScrollForwarder(this);
    /**
     * Built on the main looper, so the long-press runnable runs on the UI thread whichever thread
     * created this object.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /** The item under the finger that may be dragged, between down and drag start. */
    public RecyclerView.ViewHolder candidate;
    public float downX;
    public float downY;
    public int touchSlop;
    public Runnable longPressRunnable;

    /**
     * Set in DragCallback.onSelectedChanged and cleared in clearView; while it is non-null,
     * startDrag refuses to start a second drag.
     */
    public RecyclerView.ViewHolder dragging;
    /**
     * The positions the dragged item may land on, inclusive at both ends; null makes onMove skip
     * the range test.
     */
    public DraggableRange dragRange;

    public void setStartOnMove(boolean startOnMove) {
        this.startOnMove = startOnMove;
    }

    public void setStartOnLongPress(boolean startOnLongPress) {
        this.startOnLongPress = startOnLongPress;
    }

    public void setLongPressTimeout(int longPressTimeout) {
        this.longPressTimeout = longPressTimeout;
    }

    /** The adapter is used as it is; it must implement ItemActionCallback. */
    public RecyclerView.Adapter createWrappedAdapter(RecyclerView.Adapter adapter) {
        // Checked up front because every later step reaches the adapter through callback; the same
        // object is handed back, not a wrapper.
        if (!(adapter instanceof ItemActionCallback)) {
            throw new IllegalArgumentException("The adapter must implement ItemActionCallback");
        }
        this.adapter = adapter;
        this.callback = (ItemActionCallback) adapter;
        return adapter;
    }

    public void attachRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView != null) {
            throw new IllegalStateException("A RecyclerView is already attached");
        }
        this.recyclerView = recyclerView;
        touchSlop = ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop();
        // DragCallback turns off ItemTouchHelper's own long-press start, so only items passed to
        // startDrag are ever dragged.
        itemTouchHelper = new ItemTouchHelper(new DragCallback());
        itemTouchHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnItemTouchListener(touchForwarder);
        recyclerView.addOnScrollListener(scrollForwarder);
    }

    public void release() {
        // Cancelling runs first, while recyclerView is still set, so the synthetic cancel event
        // can still reach the list.
        cancelDrag();
        if (recyclerView != null) {
            recyclerView.removeOnItemTouchListener(touchForwarder);
            recyclerView.removeOnScrollListener(scrollForwarder);
        }
        if (itemTouchHelper != null) {
            itemTouchHelper.attachToRecyclerView(null);
            itemTouchHelper = null;
        }
        recyclerView = null;
        adapter = null;
        callback = null;
    }

    /** Drops a pending long press and ends a running drag where the item now is. */
    public void cancelDrag() {
        cancelPending();
        if (dragging != null && recyclerView != null) {
            long now = SystemClock.uptimeMillis();
            // A synthetic ACTION_CANCEL sent through the RecyclerView makes ItemTouchHelper end
            // the drag as it would for a lost gesture, which leads to clearView.
            MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0);
            recyclerView.dispatchTouchEvent(cancel);
            cancel.recycle();
        }
    }

    public boolean isDragging() {
        return dragging != null;
    }

    //region touches and scrolls (through RecyclerTouchForwarder / RecyclerScrollForwarder)
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new down drops any leftover timer from the previous gesture before it picks a
                // new candidate.
                cancelPending();
                candidate = findDraggable(rv, e.getX(), e.getY());
                downX = e.getX();
                downY = e.getY();
                if (candidate != null && startOnLongPress) {
                    final RecyclerView.ViewHolder pressed = candidate;
                    longPressRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // The field is cleared before startDrag, so a later cancelPending does
                            // not try to remove a callback that has already run.
                            longPressRunnable = null;
                            startDrag(pressed);
                        }
                    };
                    handler.postDelayed(longPressRunnable, longPressTimeout);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Slop is tested on each axis against the down point: with a slop of 8 px, a move
                // of 6 px right and 9 px down passes on the y axis alone.
                if (candidate != null && (Math.abs(e.getX() - downX) > touchSlop || Math.abs(e.getY() - downY) > touchSlop)) {
                    // Kept in a local because cancelPending nulls candidate.
                    RecyclerView.ViewHolder moved = candidate;
                    cancelPending();
                    // Without startOnMove, moving past the slop still cancels a pending long
                    // press, so a long-press drag only starts if the finger stays inside the slop.
                    if (startOnMove) {
                        startDrag(moved);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                cancelPending();
                break;
            default:
                break;
        }
        // ItemTouchHelper takes the gesture over once a drag starts.
        return false;
    }

    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    public void onRequestDisallowInterceptTouchEvent(boolean disallow) {
        if (disallow) {
            // A child asking the list not to intercept drops any pending start.
            cancelPending();
        }
    }

    public void onScrollStateChanged(RecyclerView rv, int newState) {
        // Once the list starts scrolling, the finger is moving the list rather than an item, so a
        // pending start is dropped.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            cancelPending();
        }
    }

    public void onScrolled(RecyclerView rv, int dx, int dy) {
    }
    //endregion

    public final RecyclerView.ViewHolder findDraggable(RecyclerView rv, float x, float y) {
        if (callback == null) {
            return null;
        }
        View child = rv.findChildViewUnder(x, y);
        if (child == null) {
            return null;
        }
        RecyclerView.ViewHolder holder = rv.getChildViewHolder(child);
        // A holder without an adapter position cannot start a drag.
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return null;
        }
        // canStartDrag gets coordinates relative to the item's top-left corner with its
        // translation removed: a touch at x=120 on a child whose left is 100 and whose
        // translationX is 5 gives localX 15.
        int localX = (int) (x - child.getLeft() - child.getTranslationX());
        int localY = (int) (y - child.getTop() - child.getTranslationY());
        return callback.canStartDrag(holder, position, localX, localY) ? holder : null;
    }

    public final void startDrag(RecyclerView.ViewHolder holder) {
        // Ignored while another drag runs, before attachRecyclerView, and after release has nulled
        // itemTouchHelper.
        if (itemTouchHelper != null && dragging == null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            itemTouchHelper.startDrag(holder);
        }
    }

    public final void cancelPending() {
        if (longPressRunnable != null) {
            handler.removeCallbacks(longPressRunnable);
            longPressRunnable = null;
        }
        candidate = null;
    }

    public static void setDragState(RecyclerView.ViewHolder holder, int flags) {
        // Holders not derived from BaseViewHolder carry no flags, and this call leaves them
        // untouched.
        if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder) holder).setDragStateFlags(flags);
        }
    }

    /** The ItemTouchHelper side: movement directions, each step, and the drag's start and end. */
    public class DragCallback extends ItemTouchHelper.Callback {

        @Override
        public int getMovementFlags(RecyclerView rv, RecyclerView.ViewHolder holder) {
            // Items move up and down, and also sideways under a GridLayoutManager; the swipe flags
            // are 0, so no item can be swiped away.
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            if (rv.getLayoutManager() instanceof GridLayoutManager) {
                dragFlags |= ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            }
            return makeMovementFlags(dragFlags, 0);
        }

        @Override
        public boolean isLongPressDragEnabled() {
            // Off so that TouchHandler's own timer and slop decide when a drag starts.
            return false;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return false;
        }

        @Override
        public boolean onMove(RecyclerView rv, RecyclerView.ViewHolder holder, RecyclerView.ViewHolder target) {
            int from = holder.getAdapterPosition();
            int to = target.getAdapterPosition();
            // Returning false leaves the adapter unchanged for this target.
            if (callback == null || from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION || from == to) {
                return false;
            }
            // The range bounds are inclusive: with a range of 2 to 5, a drop on 5 is allowed and a
            // drop on 6 is refused.
            if (dragRange != null && (to < dragRange.getStart() || to > dragRange.getEnd())) {
                return false;
            }
            if (!callback.canMoveItem(from, to)) {
                return false;
            }
            // onItemMoved has to reorder the adapter's data and notify the adapter; returning true
            // here only reports the step as accepted.
            callback.onItemMoved(from, to);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder holder, int actionState) {
            super.onSelectedChanged(holder, actionState);
            // Only the start of a drag is handled here; the end arrives through clearView.
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && holder != null) {
                dragging = holder;
                // The range is asked for once, from the position at drag start, and holds for the
                // whole drag.
                dragRange = callback == null ? null : callback.getItemDraggableRange(holder, holder.getAdapterPosition());
                setDragState(holder, STATE_FLAG_IS_UPDATED | STATE_FLAG_DRAGGING | STATE_FLAG_IS_ACTIVE | STATE_FLAG_IS_IN_RANGE);
            }
        }

        @Override
        public void clearView(RecyclerView rv, RecyclerView.ViewHolder holder) {
            super.clearView(rv, holder);
            // After a drag the holder keeps only STATE_FLAG_IS_UPDATED, so a finished drag reads
            // differently from the 0 flags of a holder never dragged.
            setDragState(holder, STATE_FLAG_IS_UPDATED);
            // Compared by identity, so a clearView for some other holder leaves the current drag
            // in place.
            if (dragging == holder) {
                dragging = null;
                dragRange = null;
            }
        }
    }
}
