/*
 * A ListView with a footer that starts and shows paging, and that hands downward drags at its top
 * to the parent layout. It registers itself as its own scroll listener and forwards each callback
 * to any listener set through setOnScrollListener. When a forward scroll brings the last visible
 * item within four of the end and the list is not idle, it enters the loading state and asks the
 * LoadMoreListener for data. The caller must then report onLoadMoreComplete, onLoadFail or
 * onAllLoaded, each of which clears the loading flag and updates the footer. dispatchTouchEvent
 * asks the parent not to intercept until a press that began at the top moves down more than 2 px;
 * after that the rest of the gesture is refused.
 */
package com.torvara.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;

import unnamed.Logger2;
import unnamed.LoadListener;

/**
 * 加载更多列表，拖动时与上层下拉布局协调触摸事件
 */
public class DxlDropDownListView extends ListView implements AbsListView.OnScrollListener, LoadListener, View.OnClickListener {
    public static final String TAG = "LoadMoreListView";

    public LayoutInflater mInflater;
    public LinearLayout mLoadMoreView;
    public ProgressBar mLoadMoreProgress;
    public TextView mLoadMoreText;
    public RelativeLayout mTextLayout;
    public OnScrollListener mOnScrollListener;

    /**
     * 上次屏幕显示的第一个item
     */
    public int lastTimeFirstVisibleItem = 0;
    /**
     * Set while a page request is outstanding; it blocks further load triggers until a complete,
     * fail or all-loaded report clears it.
     */
    public boolean bIsLoadingMore = false;
    /**
     * Once true, scrolling near the end shows the no-more footer instead of loading.
     */
    public boolean bIsAllLoaded = false;
    public int mCurrentScrollState;


    /**
     * Whether the list was at its top at the last press; only then can a downward drag pass to the
     * parent.
     */
    public boolean allowDragTop = true;
    /**
     * Raw screen Y of the last press, so the drag distance is not affected by the list's own
     * movement.
     */
    public float downY = 0;
    /**
     * 拖动时判断是否需要屏蔽上层下拉布局的下拉动作；
     */
    public boolean needConsumeTouch = true;

    private void init(Context context) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with this list as parent for its layout params but not attached; addFooterView
        // attaches it below the rows.
        mLoadMoreView = (LinearLayout) mInflater.inflate(R.layout.pull_to_load_footer, this, false);
        mLoadMoreView.setBackgroundColor(Color.parseColor("#f6f6f6"));
        mLoadMoreProgress = (ProgressBar) mLoadMoreView
                .findViewById(R.id.pull_to_load_progress);
        mLoadMoreText = (TextView) mLoadMoreView.findViewById(R.id.pull_to_load_text);
        mLoadMoreView.findViewById(R.id.reload_path).setVisibility(View.GONE);
        mTextLayout = (RelativeLayout) mLoadMoreView.findViewById(R.id.tv_layout);

        addFooterView(mLoadMoreView);

        measureView(mLoadMoreView);

        setCacheColorHint(0);
        mLoadMoreText.setVisibility(View.GONE);
        mLoadMoreView.setOnClickListener(null);

        // Registers with the superclass directly, because the override of setOnScrollListener only
        // stores the caller's listener; this keeps the load-more logic running while still
        // forwarding to that listener.
        super.setOnScrollListener(this);
    }

    private void measureView(View v) {
        ViewGroup.LayoutParams p = v.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Height is exact only for a positive pixel height; MATCH_PARENT and WRAP_CONTENT are
        // negative constants, so both fall to the unbounded branch.
        int width = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;
        int height;
        if (lpHeight > 0) {
            height = MeasureSpec.makeMeasureSpec(lpHeight,
                    MeasureSpec.EXACTLY);
        } else {
            height = MeasureSpec.makeMeasureSpec(0,
                    MeasureSpec.UNSPECIFIED);
        }
        v.measure(width, height);
    }

    public DxlDropDownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                // Each gesture starts by claiming the touch again and checking whether the list is
                // at its top.
                needConsumeTouch = true;
                allowDragTop = isAtTop();
                break;
            case MotionEvent.ACTION_MOVE:
                // Once released to the parent, the gesture stays with it: every further move
                // returns false.
                if (!needConsumeTouch) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
                }
                // Example: a press at raw Y 500 with the list at its top; a move to 503 is more
                // than 2 px down, so the parent may intercept, while a move to 502 or any upward
                // move keeps the touch in the list.
                if (allowDragTop && event.getRawY() - downY > 2) {
                    needConsumeTouch = false;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
                }
                break;
            default:
                break;
        }
        // For presses, releases and undecided moves, the parent is told not to intercept while
        // needConsumeTouch is true.
        getParent().requestDisallowInterceptTouchEvent(needConsumeTouch);
        return super.dispatchTouchEvent(event);
    }

    /**
     * listview是否已滚动到顶部
     *
     * @return
     */
    private boolean isAtTop() {
        // An empty list counts as at top; otherwise the first row must be position 0 with its top
        // within 2 px of the top padding.
        return (getChildCount() == 0) ||
                ((getFirstVisiblePosition() == 0) && (Math.abs(getChildAt(0).getTop() - getPaddingTop()) < 2));
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        mCurrentScrollState = scrollState;
        if (this.mOnScrollListener != null) {
            this.mOnScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Only forward scrolls can start a load, so scrolling back up near the end never triggers
        // one.
        if (firstVisibleItem > lastTimeFirstVisibleItem) // 向下滚动
        {
            if (!bIsLoadingMore && !bIsAllLoaded) {
                // Example: with 50 items, first visible 40 and 6 visible, 46 >= 46, so loading
                // starts.
                if (firstVisibleItem + visibleItemCount >= totalItemCount - 4) {
                    // Loading is also skipped while the scroll state is idle.
                    if (mCurrentScrollState != SCROLL_STATE_IDLE) {
                        onLoadStart();
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                    }
                }
            }
            // After the all-loaded flag is set, this repeats on every forward scroll near the end
            // and rewrites the footer each time.
            if (bIsAllLoaded) {
                if (firstVisibleItem + visibleItemCount >= totalItemCount - 4) {
                    if (mCurrentScrollState != SCROLL_STATE_IDLE) {
                        onAllLoaded();
                    }
                }
            }
        }

        // Updated on every callback, including backward scrolls, so the comparison above always
        // uses the previous call's value.
        lastTimeFirstVisibleItem = firstVisibleItem;

        if (this.mOnScrollListener != null) {
            this.mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    /**
     * When false, hides the whole footer as well as its text row.
     */
    public void setLoadMoreTextVisible(boolean visible) {
        if (visible) {
            mLoadMoreView.setVisibility(View.VISIBLE);
            mTextLayout.setVisibility(View.VISIBLE);
        } else {
            mLoadMoreView.setVisibility(View.GONE);
            mTextLayout.setVisibility(View.GONE);

        }
    }

    @Override
    public void onLoadStart() {
        Logger2.log(TAG, "onLoadMore");
        bIsLoadingMore = true;
        // The footer switches to its loading look only when a listener exists, but the flag is set
        // either way.
        if (onLoadMoreListener != null) {
            mLoadMoreProgress.setVisibility(View.VISIBLE);
            mLoadMoreText.setVisibility(View.VISIBLE);
            mLoadMoreText.setText("正在载入...");
        }
    }

    @Override
    public void onLoadMoreComplete() {
        Logger2.log(TAG, "onLoadMoreComplete");
        bIsLoadingMore = false;
        mLoadMoreProgress.setVisibility(View.GONE);
        mLoadMoreText.setText("加载更多");
        // The text becomes clickable, so a tap on it starts the next page through onClick.
        mLoadMoreText.setOnClickListener(this);
    }

    @Override
    public void onLoadFail() {
        Logger2.log(TAG, "loadFail");
        bIsLoadingMore = false;
        mLoadMoreProgress.setVisibility(View.GONE);
        mLoadMoreText.setText("加载失败，请重试");
        // With no click listener, tapping the text does nothing; the next forward scroll near the
        // end can start another load.
        mLoadMoreText.setOnClickListener(null);
    }

    public void onAllLoaded() {
        Logger2.log(TAG, "onAllLoaded");
        bIsLoadingMore = false;
        // Sets the all-loaded flag itself, so callers can report the end without also calling
        // setIsAllLoaded.
        bIsAllLoaded = true;
        mLoadMoreProgress.setVisibility(View.GONE);
        mLoadMoreText.setVisibility(View.VISIBLE);
        mLoadMoreText.setText("没有更多了");
        mLoadMoreText.setOnClickListener(null);
    }

    public boolean isAllLoaded() {
        return bIsAllLoaded;
    }

    public void setIsAllLoaded(boolean bottom) {
        bIsAllLoaded = bottom;
    }

    public LoadMoreListener onLoadMoreListener;

    public void setOnLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.onLoadMoreListener = loadMoreListener;
    }

    public LoadMoreListener getOnLoadMoreListener() {
        return onLoadMoreListener;
    }

    public static interface LoadMoreListener {
        public void onLoadMore();
    }


    @Override
    public void onClick(View v) {
        // Only the footer text's id is handled; that is the view given this listener in
        // onLoadMoreComplete.
        switch (v.getId()) {
            // Starts loading state and calls the load listener.
            case R.id.pull_to_load_text:
                onLoadStart();
                if (onLoadMoreListener != null) {
                    onLoadMoreListener.onLoadMore();
                }
                break;
        }
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        this.mOnScrollListener = l;
    }
}
