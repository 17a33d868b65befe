/*
 * Adds paged loading to the staggered grid through a footer and three flags. A scroll listener
 * installed in the constructor watches for the end of the list and calls startLoadMore. That fires
 * onLoadMore once, until stopLoadMore clears the loading flag. loadCompleted blocks further loads
 * until resetLoadMore. Scroll listeners set from outside are stored and called from that internal
 * listener.
 */
package com.torvara.android.widget.waterfall;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.TextView;

import com.etsy.android.grid.StaggeredGridView;

/**
 * Two-column waterfall grid (etsy StaggeredGridView) with load-more: when pull-load is enabled
 * and the last item comes into view, the listener's onLoadMore is called once; stopLoadMore
 * allows the next load, loadCompleted ends loading (no more pages).
 */
public class DxlStaggeredGrid extends StaggeredGridView {

    public interface XListViewListener {
        void onLoadMore();
    }

    private XListViewListener listener;
    private boolean pullLoadEnable;
    private boolean loading;
    private boolean completed;
    private final TextView footerView;
    private AbsListView.OnScrollListener extraScrollListener;

    public DxlStaggeredGrid(Context context) {
        this(context, null);
    }

    public DxlStaggeredGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        footerView = new TextView(context);
        footerView.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        footerView.setPadding(pad, pad, pad, pad);
        footerView.setText("");
        // Set on the superclass directly, because the override below only stores outside
        // listeners; replacing this one would stop load-more from triggering.
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (extraScrollListener != null) {
                    extraScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (extraScrollListener != null) {
                    extraScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
                // Triggers when the visible range reaches the end: first 8 plus 4 visible against
                // 12 in total. onScroll keeps firing there, and the loading flag turns the repeats
                // into no-ops.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    startLoadMore();
                }
            }
        });
    }

    /** Two columns, set once the grid has its width: set before, both column lefts come out 0. */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setColumnCount(2);
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        this.extraScrollListener = listener;
    }

    public void setXListViewListener(XListViewListener listener) {
        this.listener = listener;
    }

    public void setPullLoadEnable(boolean enable) {
        // Skipping an unchanged value keeps the footer from being added twice or removed when
        // absent.
        if (enable == pullLoadEnable) {
            return;
        }
        pullLoadEnable = enable;
        if (enable) {
            addFooterView(footerView);
        } else {
            removeFooterView(footerView);
        }
    }

    /** Calls onLoadMore unless disabled, already loading or completed. */
    public void startLoadMore() {
        if (!pullLoadEnable || loading || completed || listener == null) {
            return;
        }
        // State and footer text are set before calling out, so a listener that calls stopLoadMore
        // or loadCompleted synchronously ends in the right state.
        loading = true;
        footerView.setText("正在加载...");
        listener.onLoadMore();
    }

    public boolean isLoading() {
        return loading;
    }

    public void stopLoadMore() {
        loading = false;
        // After loadCompleted, the end-of-list text stays in the footer.
        if (!completed) {
            footerView.setText("");
        }
    }

    /** No more pages: loading stops for good (until resetLoadMore). */
    public void loadCompleted() {
        completed = true;
        loading = false;
        footerView.setText("没有更多了");
    }

    public void resetLoadMore() {
        completed = false;
        loading = false;
        footerView.setText("");
    }
}
