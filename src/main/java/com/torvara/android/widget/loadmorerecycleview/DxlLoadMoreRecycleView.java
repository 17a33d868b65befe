/*
 * Wraps the caller's adapter in an inner adapter that places the header views before its items and
 * one footer row after them. Positions are shifted by the header count in both directions. Two
 * flags drive loading: onLoadStart sets the loading flag and calls the listener, and
 * onLoadMoreComplete or onAllLoaded clear it. onAllLoaded also blocks any later start until
 * setIsAllLoaded(false). shouldLoadMore judges from the last visible position whether the end is
 * near.
 */
package com.torvara.android.widget.loadmorerecycleview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.LoadMoreScrollListener;

/**
 * RecyclerView with header views and a load-more footer. When the list is scrolled to within
 * a few items of the end, and no load is running and not all pages are loaded, the load-more
 * listener is called. The owner then calls onLoadMoreComplete, or onAllLoaded when nothing is
 * left.
 */
public class DxlLoadMoreRecycleView extends RecyclerView {

    public interface LoadMoreListener {
        void onLoadMore();
    }

    /** Items from the end at which loading starts. */
    public static final int LOAD_THRESHOLD = 2;

    /**
     * Set while a load is running; onLoadStart ignores calls until it is cleared.
     */
    public boolean bIsLoadingMore;
    /**
     * Once set, onLoadStart does nothing. onAllLoaded and setIsAllLoaded keep isAllLoaded equal to
     * it.
     */
    public boolean bIsAllLoaded;
    /** Set once the all-loaded state has been shown. */
    public boolean isAllLoaded;
    /**
     * Only stored here; setOnScrollListener does not pass it on to RecyclerView.
     */
    public RecyclerView.OnScrollListener mOnScrollListener;
    private LoadMoreListener loadMoreListener;
    private final List<View> headerViews = new ArrayList<View>();
    private final TextView footerView;
    private RecyclerView.Adapter innerAdapter;
    private WrapAdapter wrapAdapter;

    public DxlLoadMoreRecycleView(Context context) {
        this(context, null);
    }

    public DxlLoadMoreRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footerView = new TextView(context);
        footerView.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        footerView.setPadding(pad, pad, pad, pad);
        footerView.setVisibility(GONE);
        // Registered once for the life of the view and given this view; setOnScrollListener does
        // not replace it.
        super.addOnScrollListener(new LoadMoreScrollListener(this));
    }

    public void setOnLoadMoreListener(LoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    /** Extra scroll listener, called before the load-more check. */
    public void setOnScrollListener(RecyclerView.OnScrollListener listener) {
        this.mOnScrollListener = listener;
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        // With no adapter set there is nothing to refresh; the wrapper reads headerViews when it
        // is built and whenever it counts rows.
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        innerAdapter = adapter;
        // A new wrapper is built for each adapter, so headers added earlier are included.
        wrapAdapter = adapter == null ? null : new WrapAdapter();
        super.setAdapter(wrapAdapter);
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return innerAdapter;
    }

    /** True when the last visible position is within LOAD_THRESHOLD of the end. */
    public boolean shouldLoadMore() {
        LayoutManager lm = getLayoutManager();
        // wrapAdapter is non-null only when an inner adapter was set, so innerAdapter can be read
        // here. An empty list never asks for more.
        if (lm == null || wrapAdapter == null || innerAdapter.getItemCount() == 0) {
            return false;
        }
        int last = -1;
        // For a staggered grid, the largest last-visible position over all spans counts. For any
        // other layout manager, last stays -1.
        if (lm instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            int[] positions = ((StaggeredGridLayoutManager) lm).findLastVisibleItemPositions(null);
            for (int p : positions) {
                last = Math.max(last, p);
            }
        }
        // Positions here include the headers and the footer. Example: 1 header and 10 items make
        // 12 rows, with the footer at 11. The test is last >= 9, so loading starts once the item
        // at inner position 8 is visible.
        return last >= wrapAdapter.getItemCount() - 1 - LOAD_THRESHOLD;
    }

    /** Starts a load: shows the footer and calls the listener. */
    public void onLoadStart() {
        // Repeated scroll events during a load, or after all pages are in, start nothing.
        if (bIsLoadingMore || bIsAllLoaded) {
            return;
        }
        // The flag is set before the listener runs, so a listener that completes at once through
        // onLoadMoreComplete leaves it cleared.
        bIsLoadingMore = true;
        footerView.setText("正在加载...");
        footerView.setVisibility(VISIBLE);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    public void onLoadMoreComplete() {
        bIsLoadingMore = false;
        footerView.setVisibility(GONE);
    }

    /**
     * Also clears the loading flag, so a load that ends with the last page needs no separate
     * onLoadMoreComplete call.
     */
    public void onAllLoaded() {
        bIsLoadingMore = false;
        bIsAllLoaded = true;
        isAllLoaded = true;
        footerView.setVisibility(GONE);
    }

    /**
     * Passing false lets loading start again, for example after the list is refreshed from the
     * first page.
     */
    public void setIsAllLoaded(boolean allLoaded) {
        bIsAllLoaded = allLoaded;
        isAllLoaded = allLoaded;
    }

    public boolean isLoadingMore() {
        return bIsLoadingMore;
    }

    /**
     * Header i gets view type -1000 - i, so each header has its own type and RecyclerView never
     * puts one header's holder in another header's slot. The footer uses -2000. An inner view type
     * from -2000 to -1000 would be taken for one of these rows.
     */
    private static final int TYPE_HEADER_BASE = -1000;
    private static final int TYPE_FOOTER = -2000;

    private static class FixedHolder extends ViewHolder {
        FixedHolder(View itemView) {
            super(itemView);
        }
    }

    private class WrapAdapter extends RecyclerView.Adapter<ViewHolder> {
        private final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                // A change whose positions cannot simply be shifted refreshes the whole list.
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // Inner positions are shifted by the header count to become wrapper positions.
                notifyItemRangeChanged(positionStart + headerViews.size(), itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + headerViews.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + headerViews.size(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        };

        WrapAdapter() {
            // Needs innerAdapter already set; setAdapter assigns it before building the wrapper.
            innerAdapter.registerAdapterDataObserver(observer);
        }

        @Override
        public int getItemCount() {
            // The footer row is always counted, even while the footer view is hidden.
            return headerViews.size() + innerAdapter.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headerViews.size()) {
                // Example: header 0 gets -1000 and header 3 gets -1003; onCreateViewHolder
                // reverses this as -1000 - viewType.
                return TYPE_HEADER_BASE - position;
            }
            int inner = position - headerViews.size();
            if (inner >= innerAdapter.getItemCount()) {
                return TYPE_FOOTER;
            }
            return innerAdapter.getItemViewType(inner);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                // A view can have only one parent, so the single footer view is removed from its
                // old parent before a new holder wraps it.
                detach(footerView);
                footerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new FixedHolder(footerView);
            }
            // Types from -1999 to -1000 are headers. The index is 0 for -1000 and grows as the
            // type falls.
            if (viewType <= TYPE_HEADER_BASE && viewType > TYPE_FOOTER) {
                View header = headerViews.get(TYPE_HEADER_BASE - viewType);
                detach(header);
                header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new FixedHolder(header);
            }
            return innerAdapter.onCreateViewHolder(parent, viewType);
        }

        private void detach(View v) {
            if (v.getParent() instanceof ViewGroup) {
                ((ViewGroup) v.getParent()).removeView(v);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Header and footer views are fixed and need no binding.
            if (holder instanceof FixedHolder) {
                return;
            }
            // The inner adapter gets the position minus the header count: position 3 with 1 header
            // binds inner item 2.
            innerAdapter.onBindViewHolder(holder, position - headerViews.size());
        }
    }

    /** Kept for layouts that size the footer. */
    public View getFooterView() {
        return footerView;
    }
}
