/*
 * Adapter view that holds at most one child, the adapter's view for nCurrentAdapterIndex, sized to
 * fill the whole view. setSelection clamps the index, binds the view through getView with the old
 * child as the convert view, and reports a switch to the flow listener. setAdapter and the
 * data-set observer set bDataChanged, so the next setSelection rebinds and reports even at the
 * same index. A GestureDetector turns horizontal flings into steps of one and taps into a delayed
 * item click. After a configuration change, a global layout listener is added to the view tree.
 */
package com.torvara.android.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Adapter;
import android.widget.AdapterView;

import unnamed.FlowRestoreSelectionListener;
import unnamed.TouchResetTask;

/**
 * Horizontal flow of adapter views showing one at a time: a fling left or right switches to the
 * next or previous view (the flow listener is told), a tap performs an item click on the shown
 * view. The index survives a rotation.
 */
public class DxlImageViewFlow extends AdapterView<Adapter> {

    /**
     * Called with the bound view and its index after the index or the data changed.
     */
    public interface FlowListener {
        void onSwitched(View view, int position);
    }

    /** Performs the item click for the view shown when the tap happened. */
    public class FlowTask implements Runnable {
        @Override
        public void run() {
            // The checks run when the task runs, so if the data changes or the adapter empties
            // after a tap, the task clicks nothing.
            if (bDataChanged || adapter == null || adapter.getCount() == 0) {
                return;
            }
            View view = getSelectedView();
            if (view != null) {
                // Clicks with the index that is current when the task runs.
                performItemClick(view, nCurrentAdapterIndex, adapter.getItemId(nCurrentAdapterIndex));
            }
        }
    }

    public Adapter adapter;
    public int nCurrentAdapterIndex;
    /**
     * Forces the next setSelection to rebind and report even when the index stays the same.
     */
    public boolean bDataChanged;
    /**
     * Starts at -1; onDown sets it to 0.
     */
    public int nTouchState = -1;
    public final ViewTreeObserver.OnGlobalLayoutListener orientationChangeListener = new FlowRestoreSelectionListener(this);
    private FlowListener flowListener;
    private final GestureDetector gestureDetector;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            bDataChanged = true;
            // Rebinds the same index, so the shown view takes up the new data.
            setSelection(nCurrentAdapterIndex);
        }
    };

    public DxlImageViewFlow(Context context) {
        this(context, null);
    }

    public DxlImageViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                nTouchState = 0;
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (Math.abs(vx) > Math.abs(vy)) {
                    // A negative x velocity, a swipe to the left, goes to the next index; a
                    // positive one goes to the previous. setSelection clamps, so at either end the
                    // index stays and nothing is reported.
                    setSelection(nCurrentAdapterIndex + (vx < 0 ? 1 : -1));
                    return true;
                }
                // Mostly vertical flings are not handled here.
                return false;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View view = getSelectedView();
                if (view != null) {
                    view.setPressed(true);
                    setPressed(true);
                    // The click runs 100 ms later, after the pressed state has been shown.
                    postDelayed(new TouchResetTask(DxlImageViewFlow.this, view, new FlowTask()), 100);
                }
                return true;
            }
        });
    }

    public void setFlowListener(FlowListener listener) {
        this.flowListener = listener;
    }

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            // Unregisters the old adapter, so its changes no longer rebind this view.
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // Clearing the child makes the new adapter build a fresh view instead of converting one
        // made by the old adapter.
        removeAllViewsInLayout();
        nCurrentAdapterIndex = 0;
        bDataChanged = true;
        setSelection(0);
    }

    @Override
    public View getSelectedView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public void setSelection(int position) {
        // An empty or missing adapter leaves no child and index 0, with no report.
        if (adapter == null || adapter.getCount() == 0) {
            removeAllViewsInLayout();
            nCurrentAdapterIndex = 0;
            return;
        }
        int index = Math.max(0, Math.min(adapter.getCount() - 1, position));
        // Example: at index 2 of 3, a request for 5 clamps to 2. Unless the data changed, switched
        // is false and the listener is not called.
        boolean switched = index != nCurrentAdapterIndex || bDataChanged;
        nCurrentAdapterIndex = index;
        View old = getSelectedView();
        View view = adapter.getView(index, old, this);
        // If the adapter recycled the old view, it is already the child; only a different view is
        // swapped in.
        if (view != old) {
            removeAllViewsInLayout();
            LayoutParams lp = view.getLayoutParams();
            if (lp == null) {
                // Views without params fill this view.
                lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            }
            // Adds the child without requesting a layout of its own; requestLayout below asks once
            // after binding.
            addViewInLayout(view, 0, lp, true);
        }
        bDataChanged = false;
        requestLayout();
        invalidate();
        if (switched && flowListener != null) {
            flowListener.onSwitched(view, index);
        }
    }

    @Override
    protected void onConfigurationChanged(android.content.res.Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // orientationChangeListener runs at the next global layout, after the new configuration
        // has been laid out.
        getViewTreeObserver().addOnGlobalLayoutListener(orientationChangeListener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View child = getSelectedView();
        if (child != null) {
            // The child is measured to exactly this view's size, whatever its own params say.
            child.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View child = getSelectedView();
        if (child != null) {
            // The child fills the view from its top-left corner.
            child.layout(0, 0, r - l, b - t);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepts only move events the detector handled, so downs and taps still reach the
        // child.
        return gestureDetector.onTouchEvent(ev) && ev.getActionMasked() == MotionEvent.ACTION_MOVE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees the event first; the AdapterView's default handling covers the rest.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
