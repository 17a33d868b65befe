/*
 * Stacks vertically a hidden header prompt, a content frame that takes the remaining height and a
 * hidden footer prompt. onInterceptTouchEvent watches each gesture and takes it over once the
 * finger moves past the touch slop in an allowed direction and the content can no longer scroll
 * that way. onTouchEvent then shows the matching prompt text and, on a release past the threshold,
 * calls the OnPullListener. The owner supplies hasPrevious, hasNext, the end flags, the prompt
 * texts and the content through the public fields and setContent.
 */
package com.torvara.android.widget.pulltonextlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.PullPromptEntity;

/**
 * One page of a PullToNextLayout: the work's content between a top and a bottom prompt. Pulling
 * down while the content is at its top, or up while it is at its bottom, shows the prompt; letting
 * go past the threshold asks the layout for the previous or next work.
 */
public class PullToNextView extends LinearLayout {

    public interface OnPullListener {
        void onPullPrevious();

        void onPullNext();
    }

    public boolean isListViewTop = true;
    public boolean isListviewBottom = true;
    public final TextView headerView;
    public final TextView footerView;
    public final FrameLayout contentView;
    public PullPromptEntity promptEntity = new PullPromptEntity();
    public OnPullListener pullListener;
    public boolean hasPrevious;
    public boolean hasNext;
    private final int touchSlop;
    private final int threshold;
    private float downY;
    private int pullState; // 0 none, 1 pulling down, 2 pulling up

    public PullToNextView(Context context) {
        this(context, null);
    }

    public PullToNextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The release distance is 80dp, e.g. 160 px at density 2.0.
        threshold = (int) (80 * context.getResources().getDisplayMetrics().density);
        headerView = new TextView(context);
        headerView.setGravity(Gravity.CENTER);
        headerView.setVisibility(GONE);
        footerView = new TextView(context);
        footerView.setGravity(Gravity.CENTER);
        footerView.setVisibility(GONE);
        contentView = new FrameLayout(context);
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Zero height with weight 1 lets the content fill whatever space the two prompts leave.
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setContent(View view) {
        contentView.removeAllViews();
        if (view != null) {
            // A view can have only one parent, so it is detached from any previous parent before
            // it is added here.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            contentView.addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    private boolean contentAtTop() {
        // The top counts as reached only when the owner's flag allows it and no visible view
        // inside the content can scroll further up (direction -1).
        return isListViewTop && !canScroll(contentView, -1);
    }

    private boolean contentAtBottom() {
        return isListviewBottom && !canScroll(contentView, 1);
    }

    /**
     * Searches the view and its visible descendants depth first, and returns true as soon as any
     * one of them can scroll in the given direction.
     */
    private static boolean canScroll(View v, int direction) {
        if (v.getVisibility() != VISIBLE) {
            return false;
        }
        if (v.canScrollVertically(direction)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (canScroll(g.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                // Each new gesture starts with no pull.
                pullState = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // A pull down counts only past the touch slop, with a previous work and the
                // content at its top. A pull up likewise needs a next work and the content at its
                // bottom.
                if (dy > touchSlop && hasPrevious && contentAtTop()) {
                    pullState = 1;
                } else if (dy < -touchSlop && hasNext && contentAtBottom()) {
                    pullState = 2;
                }
                break;
            default:
                break;
        }
        // Once a pull is detected, returning true takes the remaining events away from the
        // content.
        return pullState != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pullState == 0) {
                    // When no child consumed the down event, events arrive here directly, so the
                    // pull is detected from this method instead.
                    onInterceptTouchEvent(ev);
                }
                if (pullState == 1) {
                    headerView.setVisibility(VISIBLE);
                    // The text switches to the release prompt once the drag passes the threshold,
                    // e.g. after 170 px down with a 160 px threshold.
                    headerView.setText(dy > threshold ? promptEntity.releasePreviousText : promptEntity.pullDownText);
                } else if (pullState == 2) {
                    footerView.setVisibility(VISIBLE);
                    footerView.setText(-dy > threshold ? promptEntity.releaseNextText : promptEntity.pullUpText);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                headerView.setVisibility(GONE);
                footerView.setVisibility(GONE);
                // The state is copied before it is cleared so the decision below still sees it.
                int state = pullState;
                pullState = 0;
                // Only a real release moves to another work; a cancel just hides the prompts.
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && pullListener != null) {
                    if (state == 1 && dy > threshold) {
                        pullListener.onPullPrevious();
                    } else if (state == 2 && -dy > threshold) {
                        pullListener.onPullNext();
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
