/*
 * Runs when the attached animation ends. It records the open time, moves the SmartRefreshLayout to
 * the Refreshing state, and then notifies the refresh listener, the header, and the multi-purpose
 * listener.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RefreshAnimatorListener extends AnimatorListenerAdapter {
    public final SmartRefreshLayout layout;

    public RefreshAnimatorListener(SmartRefreshLayout smartRefreshLayout) {
        this.layout = smartRefreshLayout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.layout.mLastOpenTime = System.currentTimeMillis();
        this.layout.notifyStateChanged(RefreshState.Refreshing);
        // If neither listener is set, the refresh is finished automatically after 3000 ms, so the
        // layout does not stay in Refreshing.
        if (this.layout.mRefreshListener != null) {
            this.layout.mRefreshListener.onData(this.layout);
        } else if (this.layout.mOnMultiPurposeListener == null) {
            this.layout.finishRefresh(3000);
        }
        if (this.layout.mRefreshHeader != null) {
            int headerHeight = this.layout.mHeaderHeight;
            // The third argument is the maximum drag extent; for example, a header height of 100
            // and a drag rate of 2.5 give 250.
            this.layout.mRefreshHeader.onStartAnimator(this.layout, headerHeight, (int) (headerHeight * this.layout.mHeaderMaxDragRate));
        }
        // The multi-purpose listener is told only when the header is a ResponseMarker, and in that
        // case it also receives onData here.
        if (this.layout.mOnMultiPurposeListener != null && (this.layout.mRefreshHeader instanceof ResponseMarker)) {
            this.layout.mOnMultiPurposeListener.onData(this.layout);
            this.layout.mOnMultiPurposeListener.onHeaderStartAnimator((ResponseMarker) this.layout.mRefreshHeader, this.layout.mHeaderHeight, (int) (this.layout.mHeaderHeight * this.layout.mHeaderMaxDragRate));
        }
    }
}
