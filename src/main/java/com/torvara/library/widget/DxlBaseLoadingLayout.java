package com.torvara.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import unnamed.ListPageLoader;

/**
 * Base of the loading overlays. BusinessHandler drives every layout a request names through
 * showProgress / loadSuccess / loadFail; a tap on the failure view calls the reload listener.
 * Subclasses bring their own views; this base, when used directly, shows a plain progress bar
 * or a "tap to retry" text (created on first use).
 */
public class DxlBaseLoadingLayout extends FrameLayout {

    public ListPageLoader reLoadClickListener;

    public ProgressBar baseProgressView;
    public TextView baseErrorView;

    public DxlBaseLoadingLayout(Context context) {
        super(context);
    }

    public DxlBaseLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DxlBaseLoadingLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnReLoadClickListener(ListPageLoader listener) {
        this.reLoadClickListener = listener;
    }

    public ListPageLoader getReLoadClickListener() {
        return reLoadClickListener;
    }

    private void ensureBaseViews() {
        if (baseProgressView != null) {
            return;
        }
        baseProgressView = new ProgressBar(getContext());
        addView(baseProgressView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        baseErrorView = new TextView(getContext());
        baseErrorView.setText("网络连接失败，点击重试");
        baseErrorView.setGravity(Gravity.CENTER);
        baseErrorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reLoadClickListener != null) {
                    showProgress();
                    reLoadClickListener.reload();
                }
            }
        });
        addView(baseErrorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        baseProgressView.setVisibility(GONE);
        baseErrorView.setVisibility(GONE);
    }

    /** Shows the progress view (and this layout). */
    public void showProgress() {
        ensureBaseViews();
        setVisibility(VISIBLE);
        baseErrorView.setVisibility(GONE);
        baseProgressView.setVisibility(VISIBLE);
        baseProgressView.bringToFront();
    }

    /** Hides progress and error views, uncovering the content. */
    public void cancleProgress() {
        if (baseProgressView != null) {
            baseProgressView.setVisibility(GONE);
            baseErrorView.setVisibility(GONE);
        }
    }

    public void loadSuccess() {
        cancleProgress();
        setVisibility(GONE);
    }

    /** Shows the failure view; tapping it calls the reload listener. */
    public void loadFail() {
        ensureBaseViews();
        setVisibility(VISIBLE);
        baseProgressView.setVisibility(GONE);
        baseErrorView.setVisibility(VISIBLE);
        baseErrorView.bringToFront();
    }

    public boolean isShowingProgress() {
        return baseProgressView != null && baseProgressView.getVisibility() == VISIBLE;
    }

    public boolean isShowingError() {
        return baseErrorView != null && baseErrorView.getVisibility() == VISIBLE;
    }
}
