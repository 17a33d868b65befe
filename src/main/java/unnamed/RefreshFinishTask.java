/*
 * Runnable that ends a header refresh on a SmartRefreshLayout by reaching directly into the
 * layout's fields. It marks the layout finished and asks the header how long its finish display
 * should stay. It then hands any gesture in progress back to normal dragging. Finally it animates
 * the spinner offset back to zero after that delay, or resets at once when there is no offset.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.MotionEvent;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RefreshFinishTask implements Runnable {
    public final SmartRefreshLayout refreshLayout;
    public final boolean success;

    public RefreshFinishTask(SmartRefreshLayout refreshLayout, boolean success) {
        this.refreshLayout = refreshLayout;
        this.success = success;
    }

    @Override
    public void run() {
        // The task acts only while the layout is still refreshing and has a header and content, so
        // a task that runs after the state has already changed does nothing.
        if (refreshLayout.mState == RefreshState.Refreshing && refreshLayout.mRefreshHeader != null && refreshLayout.mRefreshContent != null) {
            refreshLayout.notifyStateChanged(RefreshState.RefreshFinish);
            // The state is switched before onFinish so the header sees RefreshFinish. The returned
            // value becomes the delay passed to animSpinner below, and Integer.MAX_VALUE skips all
            // of the closing work.
            int delayed = refreshLayout.mRefreshHeader.onFinish(refreshLayout, success);
            if (refreshLayout.mOnMultiPurposeListener != null && refreshLayout.mRefreshHeader instanceof ResponseMarker) {
                refreshLayout.mOnMultiPurposeListener.onHeaderFinish((ResponseMarker) refreshLayout.mRefreshHeader, success);
            }
            if (delayed < Integer.MAX_VALUE) {
                if (refreshLayout.mIsBeingDragged || refreshLayout.mNestedInProgress) {
                    if (refreshLayout.mIsBeingDragged) {
                        // Rebasing the touch origin on the last touch point and clearing
                        // mTouchSpinner lets the drag carry on from where the finger is now.
                        refreshLayout.mTouchY = refreshLayout.mLastTouchY;
                        refreshLayout.mTouchSpinner = 0;
                        refreshLayout.mIsBeingDragged = false;
                    }
                    // restart the current gesture with a synthetic down and move at the spinner position
                    long time = System.currentTimeMillis();
                    // The down lands two touch-slop distances above the move: with mLastTouchY
                    // 300, mSpinner 120 and mTouchSlop 8, the down is at 404 and the move at 420.
                    SmartRefreshLayout.access$001(refreshLayout, MotionEvent.obtain(time,

                            time,

                            MotionEvent.ACTION_DOWN, refreshLayout.mLastTouchX,

                            refreshLayout.mLastTouchY + refreshLayout.mSpinner - refreshLayout.mTouchSlop * 2, 0));


                    SmartRefreshLayout.access$101(refreshLayout, MotionEvent.obtain(time,

                            time,

                            MotionEvent.ACTION_MOVE,

                            refreshLayout.mLastTouchX,

                            refreshLayout.mLastTouchY + refreshLayout.mSpinner,

                            0));
                    if (refreshLayout.mNestedInProgress) {
                        refreshLayout.mTotalUnconsumed = 0;
                    }
                }
                if (refreshLayout.mSpinner > 0) {
                    final ValueAnimator animator = refreshLayout.animSpinner(0, delayed, refreshLayout.mReboundInterpolator, refreshLayout.mReboundDuration);
                    ValueAnimator.AnimatorUpdateListener updateListener = null;
                    // Content scrolls along with the rebound only when this is enabled, using the
                    // spinner height at this moment. The listener is attached only if both it and
                    // the animator exist.
                    if (refreshLayout.mEnableScrollContentWhenRefreshed) {
                        updateListener = refreshLayout.mRefreshContent.scrollContentWhenFinished(refreshLayout.mSpinner);
                    }
                    if (animator != null && updateListener != null) {
                        animator.addUpdateListener(updateListener);
                    }
                } else if (refreshLayout.mSpinner < 0) {
                    // A negative offset also rebounds to zero, but the content is not scrolled
                    // along with it.
                    refreshLayout.animSpinner(0, delayed, refreshLayout.mReboundInterpolator, refreshLayout.mReboundDuration);
                } else {
                    // With no offset there is nothing to animate, so the spinner is set to zero
                    // directly and the status is reset at once.
                    refreshLayout.mKernel.moveSpinner(0, false);
                    refreshLayout.resetStatus();
                }
            }
        }
    }
}
