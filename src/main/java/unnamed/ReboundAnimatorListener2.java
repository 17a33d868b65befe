/*
 * Listener for the refresh layout's rebound animation. At start it sets the last touch X to half
 * the measured width and passes PullDownToRefresh to mKernel. At end it clears reboundAnimator,
 * passes ReleaseToRefresh only if mState differs, then calls overSpinner.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class ReboundAnimatorListener2 extends AnimatorListenerAdapter {

    /**
     * 持有内部类引用
     * */
    public final ReboundRunnable holder;

    public ReboundAnimatorListener2(ReboundRunnable reboundRunnable) {
        holder = reboundRunnable;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        holder.refreshLayout.mLastTouchX = holder.refreshLayout.getMeasuredWidth() / 2;
        holder.refreshLayout.mKernel.a(RefreshState.PullDownToRefresh);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        holder.refreshLayout.reboundAnimator = null;
        if (holder.refreshLayout.mState != RefreshState.ReleaseToRefresh)
            holder.refreshLayout.mKernel.a(RefreshState.ReleaseToRefresh);
        holder.refreshLayout.overSpinner();
    }
}
