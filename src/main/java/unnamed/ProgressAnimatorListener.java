/*
 * Passes each frame's animated value to moveSpinner on the owner layout's kernel; the animator
 * must produce Integer values, for example one built with ofInt.
 */
package unnamed;

import android.animation.ValueAnimator;

public class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ReboundRunnable2 owner;

    public ProgressAnimatorListener(ReboundRunnable2 owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        owner.layout.mKernel.moveSpinner(((Integer) animation.getAnimatedValue()).intValue(), true);
    }
}
