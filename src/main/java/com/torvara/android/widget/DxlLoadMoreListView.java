/*
 * Extends ListView with a footer that triggers paged loading and reports its progress. The list
 * registers itself as its own scroll listener and forwards each event to any listener given
 * through setOnScrollListener. onScroll starts a load when the user scrolls down near the end, and
 * the owner then reports back through onLoadMoreComplete, onLoadFail or onAllLoaded. The flags
 * bIsLoadingMore and bIsAllLoaded gate further requests, so the owner must call one of those
 * callbacks after each onLoadMore, or no further scroll-triggered load happens.
 */
package com.torvara.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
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

public class DxlLoadMoreListView extends ListView implements AbsListView.OnScrollListener, View.OnClickListener, LoadListener {

    public static final String TAG = "LoadMoreListView";
    /**
     * footer view
     */
    public LinearLayout mLoadMoreView;
    public ProgressBar mLoadMoreProgress;
    public RelativeLayout mTextLayout;
    public TextView mLoadMoreText;

    /**
     * Outside listener that receives every scroll event after this class has handled it, since the
     * ListView's own listener slot holds this instance.
     */
    public OnScrollListener mOnScrollListener;
    public LayoutInflater mInflater;

    public LoadMoreListener onLoadMoreListener;
    /**
     * Latest state from onScrollStateChanged. onScroll starts loads only while this is not
     * SCROLL_STATE_IDLE.
     */
    public int mCurrentScrollState;
    /**
     * First visible position from the previous onScroll call, used to detect downward scrolling.
     */
    public int lastTimeFirstVisibleItem = 0;
    public boolean bIsLoadingMore = false;
    public boolean bIsAllLoaded = false;

    public DxlLoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // footer view
        mLoadMoreView = (LinearLayout) mInflater.inflate(R.layout.pull_to_load_footer, this, false);

        mLoadMoreProgress = (ProgressBar) mLoadMoreView.findViewById(R.id.pull_to_load_progress);
        mLoadMoreText = (TextView) mLoadMoreView.findViewById(R.id.pull_to_load_text);
        mLoadMoreView.findViewById(R.id.reload_path).setVisibility(GONE);
        mTextLayout = (RelativeLayout) mLoadMoreView.findViewById(R.id.tv_layout);

        addFooterView(mLoadMoreView);
        measureView(mLoadMoreView);

        // A cache color hint of 0 (transparent) turns off the solid-color scrolling cache, so the
        // list background shows through while scrolling.
        setCacheColorHint(0);

        mLoadMoreText.setVisibility(View.GONE);

        // Clears any click handler on the footer itself. Taps are handled only on the text view,
        // which gets this class as its listener in onLoadMoreComplete.
        mLoadMoreView.setOnClickListener(null);

        // Calls the superclass directly because the override below only stores an outside
        // listener.
        super.setOnScrollListener(this);
    }

    /**
     * Measures a child against an unspecified parent of size 0. An exact layout width stays exact;
     * other widths become unspecified. A footer with a layout height of 120 px is measured exactly
     * 120 px tall, while WRAP_CONTENT (-2) or MATCH_PARENT (-1) is not positive and gets an
     * unspecified height.
     */
    @SuppressWarnings("deprecation")
    private void measureView(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }

    public LoadMoreListener getOnLoadMoreListener() {
        return onLoadMoreListener;
    }

    @Override
    public void onLoadStart() {
        Logger2.debug(TAG, "onLoadMore");
        bIsLoadingMore = true;
        if (onLoadMoreListener != null) {
            mLoadMoreView.setVisibility(View.VISIBLE);
            mLoadMoreProgress.setVisibility(View.VISIBLE);
            mLoadMoreText.setVisibility(View.VISIBLE);
            mLoadMoreText.setText("正在载入...");
        }
    }

    @Override
    public void onLoadMoreComplete() {
        Logger2.debug(TAG, "onLoadMoreComplete");
        bIsLoadingMore = false;
        mLoadMoreProgress.setVisibility(View.GONE);
        mLoadMoreText.setText("加载更多");
        mLoadMoreText.setOnClickListener(this);
    }

    /**
     * Sets the end flag, which stops scroll-triggered requests, and shows a final message with no
     * tap action. onScroll calls this again on each further downward scroll near the end.
     */
    public void onAllLoaded() {
        Logger2.debug(TAG, "onAllLoaded");
        bIsLoadingMore = false;
        bIsAllLoaded = true;
        mLoadMoreView.setVisibility(View.VISIBLE);
        mLoadMoreProgress.setVisibility(View.GONE);
        mLoadMoreText.setVisibility(View.VISIBLE);
        mLoadMoreText.setText("没有更多了");
        mLoadMoreText.setOnClickListener(null);
    }

    @Override
    public void onLoadFail() {
        Logger2.debug(TAG, "loadFail");
        bIsLoadingMore = false;
        mLoadMoreProgress.setVisibility(View.GONE);
        mLoadMoreText.setText("加载失败，请重试");
        mLoadMoreText.setOnClickListener(null);
    }

    /**
     * set the Visibility of the footer
     *
     * @param isvisibility boolean
     */
    public void setLoadMoreTextVisible(boolean isvisibility) {
        if (isvisibility) {
            mLoadMoreView.setVisibility(View.VISIBLE);
            mTextLayout.setVisibility(View.VISIBLE);
        } else {
            mLoadMoreView.setVisibility(View.GONE);
            mTextLayout.setVisibility(View.GONE);
        }
    }

    /**
     * set footer background color
     *
     * @param color int
     */
    public void setLoadMoreViewBackgroundColor(int color) {
        mLoadMoreView.setBackgroundColor(color);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        mCurrentScrollState = scrollState;
        if (null != mOnScrollListener) {
            mOnScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only a larger first visible position counts as scrolling down. Upward scrolls and
        // repeated calls at the same position skip both checks.
        if (firstVisibleItem > lastTimeFirstVisibleItem) { // 上滑
            if (!bIsLoadingMore && !bIsAllLoaded) { //当前未在loadmore，而且未全部加载完
                // The count includes the footer. With 50 items, first position 40 and 6 visible,
                // 46 >= 46 triggers a load, while first position 39 gives 45 and waits. With 4 or
                // fewer items, any downward scroll qualifies.
                if (firstVisibleItem + visibleItemCount >= totalItemCount - 4 && mCurrentScrollState != SCROLL_STATE_IDLE) {
                    onLoadStart();
                    if (null != onLoadMoreListener) {
                        onLoadMoreListener.onLoadMore();
                    }
                }
            }
            if (bIsAllLoaded) { //已经全部加载完
                if (firstVisibleItem + visibleItemCount >= totalItemCount - 4 && mCurrentScrollState != SCROLL_STATE_IDLE) {
                    onAllLoaded();
                }
            }
        }
        // Updated after the checks, so the next call compares against this position.
        lastTimeFirstVisibleItem = firstVisibleItem;
        if (null != mOnScrollListener) {
            mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        mOnScrollListener = l;
    }

    public void setOnLoadMoreListener(LoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    @Override
    public void onClick(View v) {

        // A tap updates the footer to loading and requests the next page.
        if (v.getId() == R.id.pull_to_load_text) {
            onLoadStart();
            if (null != onLoadMoreListener) {
                onLoadMoreListener.onLoadMore();
            }
        }
    }

    /**
     * loadMoreListener
     *
     */
    public interface LoadMoreListener {
        public void onLoadMore();
    }

    public boolean isAllLoaded() {
        return bIsAllLoaded;
    }

    /**
     * Changes only the flag, not the footer. When set to true, onAllLoaded updates the footer on
     * the next qualifying scroll; when set to false, scroll-triggered loads can resume.
     */
    public void setIsAllLoaded(boolean isAllLoaded) {
        this.bIsAllLoaded = isAllLoaded;
    }

}
