/*
 * Holds a single PullToNextView and fills its content area with the layout of one WorkItem from a
 * WorksAdapter at a time. setCurrentItem performs the switch. It unbinds and deselects the
 * previous item, inflates and binds the new one, and updates which pull directions are allowed. It
 * then animates the page in and reports the position to the ItemCallback. The view calls
 * onPullPrevious or onPullNext when a pull is released, and the adapter's change observer rebuilds
 * the current page. currentPosition, currentItem and currentContent are the state these paths
 * share.
 */
package com.torvara.android.widget.pulltonextlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import unnamed.ItemCallback;
import unnamed.PullPromptEntity;
import unnamed.WorkItem;
import unnamed.WorksAdapter;

/**
 * Shows one work of a WorksAdapter at a time. Pulling down at the top of a work shows the
 * previous one, pulling up at its bottom the next one. Each shown work is bound (onBindView,
 * onSelected), the one left is unbound, and the paging callback is told the new position
 * (refreshPages when the last work is reached).
 */
public class PullToNextLayout extends FrameLayout implements PullToNextView.OnPullListener {

    public WorksAdapter mAdapter;
    public int currentPosition = -1;
    public boolean isAnimating;
    public PullToNextView pullToNextView;
    private View currentContent;
    private WorkItem currentItem;
    private PullPromptEntity promptEntity = new PullPromptEntity();
    private ItemCallback pullToNextCallback;

    public PullToNextLayout(Context context) {
        this(context, null);
    }

    public PullToNextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullToNextView = new PullToNextView(context);
        pullToNextView.pullListener = this;
        addView(pullToNextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(WorksAdapter adapter, int position) {
        mAdapter = adapter;
        // The position is reset to -1 so the first setCurrentItem below is not skipped as the
        // position already shown, and so that page does not slide in.
        currentPosition = -1;
        if (adapter != null) {
            adapter.changeObserver = new Runnable() {
                @Override
                public void run() {
                    // Clamps the old position into the new count, e.g. position 4 with 3 items
                    // becomes 2. With no items the result is -1, and setCurrentItem then shows
                    // nothing.
                    int pos = Math.min(Math.max(currentPosition, 0), mAdapter.getCount() - 1);
                    if (currentItem != null && currentContent != null) {
                        currentItem.setSelected(false);
                        currentItem.onUnbindView(currentPosition, currentContent, pullToNextView);
                    }
                    // Clearing the content and the position makes the next call rebind even the
                    // same position, without unbinding the item a second time.
                    currentContent = null;
                    currentPosition = -1;
                    setCurrentItem(pos);
                }
            };
            setCurrentItem(Math.max(0, position));
            if (pullToNextCallback != null) {
                pullToNextCallback.onLoaded();
            }
        }
    }

    public WorksAdapter getAdapter() {
        return mAdapter;
    }

    public void setPrompEntity(PullPromptEntity entity) {
        if (entity != null) {
            promptEntity = entity;
            pullToNextView.promptEntity = entity;
        }
    }

    public void setPullToNextCallback(ItemCallback callback) {
        this.pullToNextCallback = callback;
    }

    public int getCurrentItem() {
        return currentPosition;
    }

    /** Shows the work at position (ignored when out of range or already shown). */
    public void setCurrentItem(int position) {
        // A rejected position still refreshes the hasPrevious and hasNext flags.
        if (mAdapter == null || position < 0 || position >= mAdapter.getCount() || position == currentPosition) {
            updateEnds();
            return;
        }
        WorkItem old = mAdapter.getItem(currentPosition);
        if (old != null && currentContent != null) {
            old.setSelected(false);
            old.onUnbindView(currentPosition, currentContent, pullToNextView);
        }
        int previous = currentPosition;
        currentPosition = position;
        WorkItem item = mAdapter.getItem(position);
        currentItem = item;
        item.attachContext(getContext());
        // The layout is inflated with the content frame as the parent for its layout params but is
        // not attached; setContent adds it.
        View content = LayoutInflater.from(getContext()).inflate(item.getLayoutId(), pullToNextView.contentView, false);
        currentContent = content;
        pullToNextView.setContent(content);
        // Both end flags are reset to true before binding, so an item that sets them in onBindView
        // decides whether pulls are allowed for its content.
        pullToNextView.isListViewTop = true;
        pullToNextView.isListviewBottom = true;
        item.onBindView(position, content, pullToNextView);
        item.setSelected(true);
        item.onSelected(position, content, pullToNextView);
        updateEnds();
        // Moving forward slides the page in from one view height below, and moving back slides it
        // in from above, over 300 ms. The first page shown after an adapter is set has no
        // animation.
        if (previous >= 0) {
            float from = position > previous ? getHeight() : -getHeight();
            TranslateAnimation animation = new TranslateAnimation(0, 0, from, 0);
            animation.setDuration(300);
            pullToNextView.startAnimation(animation);
        }
        if (pullToNextCallback != null) {
            pullToNextCallback.showPage(position);
            // Reaching the last position also asks the callback to refresh the pages.
            if (position == mAdapter.getCount() - 1) {
                pullToNextCallback.refreshPages();
            }
        }
    }

    private void updateEnds() {
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        // With 5 items, position 0 allows only next and position 4 only previous; position -1
        // allows neither.
        pullToNextView.hasPrevious = currentPosition > 0;
        pullToNextView.hasNext = currentPosition >= 0 && currentPosition < count - 1;
    }

    @Override
    public void onPullPrevious() {
        setCurrentItem(currentPosition - 1);
    }

    @Override
    public void onPullNext() {
        setCurrentItem(currentPosition + 1);
    }
}
