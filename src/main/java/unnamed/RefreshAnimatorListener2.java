/*
 * On each animation frame, passes the animator's current value, with false, to method a of the
 * refresh layout's mKernel.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RefreshAnimatorListener2 implements ValueAnimator.AnimatorUpdateListener {
    public final SmartRefreshLayout refreshLayout;

    public RefreshAnimatorListener2(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast needs an animator that produces Integer values, such as one built with
        // ValueAnimator.ofInt.
        refreshLayout.mKernel.a((Integer) valueAnimator.getAnimatedValue(), false);
    }
}
