/*
 * Forwards each integer frame value from a ValueAnimator to the refresh layout's kernel, reached
 * through the given ReboundRunnable.
 */
package unnamed;

import android.animation.ValueAnimator;

public class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ReboundRunnable controller;

    public AnimationUpdateListener(ReboundRunnable reboundRunnable) {
        this.controller = reboundRunnable;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast requires an animator that produces Integer values; a float animator would throw
        // ClassCastException here.
        Integer value = (Integer) animation.getAnimatedValue();
        this.controller.refreshLayout.mKernel.a(value.intValue(), true);
    }
}
