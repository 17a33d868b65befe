/*
 * Runs once loading more has finished and settles the SmartRefreshLayout spinner, which it reaches
 * through loadFinishRunnable.refreshLayout. Depending on the spinner position, the target and the
 * no-more-data footer setting, it either obtains an animator from the layout's kernel or resets
 * state directly. A LoadMoreAnimatorListener built from this holder is attached to that animator.
 * When there is no animator, onAnimationEnd(null) is called at once instead, so the completion
 * step runs on every path.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LoadMoreHolder implements Runnable {
    public final LoadFinishRunnable loadFinishRunnable;
    public final int targetSpinner;


    public LoadMoreHolder(LoadFinishRunnable loadFinishRunnable, int targetSpinner) {
        this.loadFinishRunnable = loadFinishRunnable;
        this.targetSpinner = targetSpinner;
    }

    @Override
    public void run() {
        ValueAnimator.AnimatorUpdateListener listener = null;
        // A listener is requested only when scrolling content after loading is enabled and
        // targetSpinner is negative; it is then called once with a zero-to-zero ValueAnimator.
        if (loadFinishRunnable.refreshLayout.mEnableScrollContentWhenLoaded && targetSpinner < 0) {
            listener = loadFinishRunnable.refreshLayout.mRefreshContent.a(loadFinishRunnable.refreshLayout.mSpinner);
        }
        if (listener != null) {
            listener.onAnimationUpdate(ValueAnimator.ofInt(0, 0));
        }
        LoadMoreAnimatorListener animatorListenerAdapter = new LoadMoreAnimatorListener(this);
        ValueAnimator animator = null;
        if (loadFinishRunnable.refreshLayout.mSpinner > 0) {
            animator = loadFinishRunnable.refreshLayout.mKernel.a(0);
        } else if (listener != null || loadFinishRunnable.refreshLayout.mSpinner == 0) {
            if (loadFinishRunnable.refreshLayout.reboundAnimator != null) {
                loadFinishRunnable.refreshLayout.reboundAnimator.cancel();
                loadFinishRunnable.refreshLayout.reboundAnimator = null;
            }
            loadFinishRunnable.refreshLayout.mKernel.a(0, false);
            loadFinishRunnable.refreshLayout.resetStatus();
        } else if (loadFinishRunnable.noMoreData && loadFinishRunnable.refreshLayout.mEnableFooterFollowWhenLoadFinished) {
            int footerHeight = loadFinishRunnable.refreshLayout.mFooterHeight;
            if (loadFinishRunnable.refreshLayout.mSpinner < -footerHeight) {
                animator = loadFinishRunnable.refreshLayout.mKernel.a(-footerHeight);
            } else {
                loadFinishRunnable.refreshLayout.notifyStateChanged(RefreshState.None);
            }
        } else {
            animator = loadFinishRunnable.refreshLayout.mKernel.a(0);
        }
        if (animator != null) {
            animator.addListener(animatorListenerAdapter);
        } else {
            animatorListenerAdapter.onAnimationEnd(null);
        }
    }
}
