/*
 * Finishes a load-more cycle on a SmartRefreshLayout by reading and writing its fields directly.
 * run first checks that the layout is still Loading and has a footer and content; if not, it only
 * records no-more-data when asked to. Otherwise it moves to LoadFinish and gets a delay from the
 * footer. Unless that delay is Integer.MAX_VALUE, it computes how far to shift the spinner,
 * re-anchors any active drag or nested scroll, and posts a LoadMoreHolder.
 */
package unnamed;

import android.view.MotionEvent;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LoadFinishRunnable implements Runnable {
    public final SmartRefreshLayout refreshLayout;
    public final boolean success;
    public final boolean noMoreData;

    public LoadFinishRunnable(SmartRefreshLayout smartRefreshLayout, boolean success, boolean noMoreData) {
        this.refreshLayout = smartRefreshLayout;
        this.success = success;
        this.noMoreData = noMoreData;
    }

    @Override
    public void run() {
        // When the state has already left Loading, or the footer or content is missing, all of the
        // finishing animation is skipped.
        if (this.refreshLayout.mState != RefreshState.Loading || this.refreshLayout.mRefreshFooter == null || this.refreshLayout.mRefreshContent == null) {
            if (this.noMoreData) {
                this.refreshLayout.setNoMoreData(true);
                return;
            }
            return;
        }
        this.refreshLayout.notifyStateChanged(RefreshState.LoadFinish);
        // The returned value is used below as the post delay in milliseconds; Integer.MAX_VALUE
        // skips the remaining steps.
        int onFinish = this.refreshLayout.mRefreshFooter.onFinish(this.refreshLayout, this.success);
        if (this.refreshLayout.mOnMultiPurposeListener != null && (this.refreshLayout.mRefreshFooter instanceof LoadMoreView)) {
            this.refreshLayout.mOnMultiPurposeListener.onFooterFinish((LoadMoreView) this.refreshLayout.mRefreshFooter, this.success);
        }
        if (onFinish < Integer.MAX_VALUE) {
            // followFooter is 1 only when no more data is expected, footer-follow is enabled, the
            // spinner is pulled up (not at or above 0) and the content can still load more.
            int followFooter = (!this.noMoreData || !this.refreshLayout.mEnableFooterFollowWhenLoadFinished || this.refreshLayout.mSpinner >= 0 || !this.refreshLayout.mRefreshContent.canLoadMore()) ? 0 : 1;
            // With followFooter the offset is spinner minus max(spinner, -footerHeight): spinner
            // -150 with footer 100 gives -150 - (-100) = -50. Without it the offset is the whole
            // spinner value.
            int spinnerOffset = this.refreshLayout.mSpinner - (followFooter != 0 ? Math.max(this.refreshLayout.mSpinner, -this.refreshLayout.mFooterHeight) : 0);
            if (this.refreshLayout.mIsBeingDragged || this.refreshLayout.mNestedInProgress) {
                if (this.refreshLayout.mIsBeingDragged) {
                    this.refreshLayout.mTouchY = this.refreshLayout.mLastTouchY;
                    this.refreshLayout.mIsBeingDragged = false;
                    // Rebases touch tracking so the drag continues from the shifted spinner
                    // instead of jumping.
                    this.refreshLayout.mTouchSpinner = this.refreshLayout.mSpinner - spinnerOffset;
                }
                // send a down and a move event so the ongoing gesture continues from the shifted position
                long currentTimeMillis = System.currentTimeMillis();
                // Action 0 is ACTION_DOWN and action 2 is ACTION_MOVE; the down is placed twice
                // the touch slop beyond the move, so the gap exceeds the slop.
                SmartRefreshLayout.access$201(this.refreshLayout, MotionEvent.obtain(currentTimeMillis, currentTimeMillis, 0, this.refreshLayout.mLastTouchX, this.refreshLayout.mLastTouchY + spinnerOffset + (this.refreshLayout.mTouchSlop * 2), 0));
                SmartRefreshLayout.access$301(this.refreshLayout, MotionEvent.obtain(currentTimeMillis, currentTimeMillis, 2, this.refreshLayout.mLastTouchX, this.refreshLayout.mLastTouchY + spinnerOffset, 0));
                if (this.refreshLayout.mNestedInProgress) {
                    // Resets the unconsumed nested-scroll total to zero after the shift.
                    this.refreshLayout.mTotalUnconsumed = 0;
                }
            }
            // The footer's delay applies only while the spinner is negative; otherwise
            // LoadMoreHolder runs without delay.
            this.refreshLayout.postDelayed(new LoadMoreHolder(this, spinnerOffset), this.refreshLayout.mSpinner < 0 ? (long) onFinish : 0);
        }
    }
}
