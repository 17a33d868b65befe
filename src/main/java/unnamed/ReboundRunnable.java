/*
 * Animates a SmartRefreshLayout's spinner offset from its current value to a fraction of the
 * header height. The animator is stored on the layout, and its listeners receive this runnable to
 * reach the shared state.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 回弹动画
 */
public class ReboundRunnable implements Runnable {

    public final SmartRefreshLayout refreshLayout;
    public final float ratio;
    public final int duration;

    public ReboundRunnable(SmartRefreshLayout refreshLayout, float ratio, int duration) {
        this.refreshLayout = refreshLayout;
        this.ratio = ratio;
        this.duration = duration;
    }

    @Override
    public void run() {
        // With mHeaderHeight 200 and ratio 0.5 the target is 100, reached over duration
        // milliseconds with deceleration.
        refreshLayout.reboundAnimator = ValueAnimator.ofInt(refreshLayout.mSpinner, (int) (refreshLayout.mHeaderHeight * ratio));
        refreshLayout.reboundAnimator.setDuration(duration);
        refreshLayout.reboundAnimator.setInterpolator(new DecelerateInterpolator());
        refreshLayout.reboundAnimator.addUpdateListener(new AnimationUpdateListener(this));
        refreshLayout.reboundAnimator.addListener(new ReboundAnimatorListener2(this));
        refreshLayout.reboundAnimator.start();
    }
}
