/*
 * Ends a support Transition when the animator it is tied to finishes, and then detaches itself.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.transition.Transition;

/**
 * 动画结束时通知 Transition 并移除自身监听。
 */
public class TransitionEndListener extends AnimatorListenerAdapter {

    public final Transition transition;

    public TransitionEndListener(Transition transition) {
        this.transition = transition;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        transition.end();
        // Removing the listener means a later run of the same animator will not end the transition
        // a second time.
        animation.removeListener(this);
    }
}
