// Stand-in for baoyz SwipeMenuListView (com.baoyz.swipemenulistview.SwipeMenuListView), which no
// package registry serves: a ListView whose rows slide left to show a menu of buttons. A working
// small widget: setAdapter wraps each row of the app's adapter with a menu the menu creator fills.
// The creator and the menu are the app's unnamed.SwipeMenuCreator (or another ResultCallback2)
// and unnamed.ContextHolder: the library's SwipeMenuCreator and SwipeMenu as this tree
// names them. A tap on a button calls the OnMenuItemClickListener; the menu then closes unless
// that returns true.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

import unnamed.ContextHolder;
import unnamed.ResultCallback2;
import unnamed.SwipeMenuCreator;

public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        /** Returns true to keep the menu open. */
        boolean onMenuItemClick(int position, ContextHolder menu, int index);
    }

    public SwipeMenuCreator mMenuCreator;
    public OnMenuItemClickListener mOnMenuItemClickListener;
    /** The row being swiped or last opened. */
    public SwipeMenuLayout mTouchView;

    /**
     * Never assigned in this stub, which lacks the library's setCloseInterpolator and
     * setOpenInterpolator, so rows animate with the animator's default interpolator.
     */
    private Interpolator closeInterpolator;
    private Interpolator openInterpolator;
    private final int touchSlop;
    private float downX;
    private float downY;
    private int startOffset;
    private SwipeMenuLayout downRow;
    private boolean swiping;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Takes either creator type of this tree (SwipeMenuCreator, or another ResultCallback2). */
    public void setMenuCreator(final ResultCallback2 menuCreator) {
        if (menuCreator == null || menuCreator instanceof SwipeMenuCreator) {
            mMenuCreator = (SwipeMenuCreator) menuCreator;
        } else {
            mMenuCreator = new SwipeMenuCreator() {
                @Override
                public void create(ContextHolder menu) {
                    menuCreator.onResult(menu);
                }
            };
        }
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
    }

    public Interpolator getCloseInterpolator() {
        return closeInterpolator;
    }

    public Interpolator getOpenInterpolator() {
        return openInterpolator;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    private SwipeMenuLayout rowAt(float x, float y) {
        int position = pointToPosition((int) x, (int) y);
        if (position == INVALID_POSITION) {
            return null;
        }
        View row = getChildAt(position - getFirstVisiblePosition());
        return row instanceof SwipeMenuLayout ? (SwipeMenuLayout) row : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                swiping = false;
                downRow = rowAt(downX, downY);
                // A touch on any other row first closes the open one, and goes no further.
                if (mTouchView != null && mTouchView.getOffset() > 0 && mTouchView != downRow) {
                    mTouchView.smoothCloseMenu();
                    mTouchView = null;
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (startSwipe(ev)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private boolean startSwipe(MotionEvent ev) {
        if (swiping) {
            return true;
        }
        float dx = downX - ev.getX();
        float dy = downY - ev.getY();
        if (downRow != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
            swiping = true;
            mTouchView = downRow;
            startOffset = downRow.getOffset();
            getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            swiping = false;
            downRow = rowAt(downX, downY);
        }
        if (!swiping && action == MotionEvent.ACTION_MOVE && startSwipe(ev)) {
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        if (!swiping || mTouchView == null) {
            return super.onTouchEvent(ev);
        }
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                mTouchView.swipe(startOffset + Math.round(downX - ev.getX()));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                swiping = false;
                // Only how far the row has slid decides here: past half the menu's width opens it,
                // and anything less closes it; the library also opens the menu on a fling towards
                // it.
                if (action == MotionEvent.ACTION_UP && mTouchView.getOffset() > mTouchView.menuWidth() / 2) {
                    mTouchView.smoothOpenMenu();
                } else {
                    mTouchView.smoothCloseMenu();
                }
                return true;
            default:
                return true;
        }
    }

    /** Wraps every row of the app's adapter with its swipe menu. */
    final class MenuAdapter implements WrapperListAdapter, SwipeMenuView.a {
        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SwipeMenuLayout layout;
            if (convertView instanceof SwipeMenuLayout) {
                layout = (SwipeMenuLayout) convertView;
                layout.closeMenu();
                adapter.getView(position, layout.getContentView(), parent);
            } else {
                View content = adapter.getView(position, null, parent);
                ContextHolder menu = new ContextHolder(getContext());
                menu.setCount(adapter.getItemViewType(position));
                if (mMenuCreator != null) {
                    mMenuCreator.create(menu);
                }
                SwipeMenuView menuView = new SwipeMenuView(menu, SwipeMenuListView.this);
                menuView.setOnSwipeItemClickListener(this);
                layout = new SwipeMenuLayout(content, menuView, closeInterpolator, openInterpolator);
            }
            layout.setPosition(position);
            return layout;
        }

        @Override
        public void onMenuItemClick(SwipeMenuView view, ContextHolder menu, int index) {
            boolean keepOpen = false;
            if (mOnMenuItemClickListener != null) {
                keepOpen = mOnMenuItemClickListener.onMenuItemClick(view.getPosition(), menu, index);
            }
            if (mTouchView != null && !keepOpen) {
                mTouchView.smoothCloseMenu();
            }
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }
}
