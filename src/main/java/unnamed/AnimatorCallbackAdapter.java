/*
 * Forwards each android.animation.Animator lifecycle event to an Animation2.AnimationCallback, so
 * a listener written for that callback can follow a platform animator.
 */
package unnamed;

import android.animation.Animator;

public class AnimatorCallbackAdapter implements Animator.AnimatorListener {
    public final ViewPropertyAnimatorWrapper host;
    public final Animation2.AnimationCallback listener;

    public AnimatorCallbackAdapter(ViewPropertyAnimatorWrapper host, Animation2.AnimationCallback listener) {
        this.host = host;
        this.listener = listener;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Every forwarded call passes null in place of an animation object, so the listener must
        // cope with a null argument.
        this.listener.onAnimationStart(null);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.listener.onAnimationEnd(null);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        this.listener.onAnimationCancel(null);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        this.listener.onAnimationRepeat(null);
    }
}
