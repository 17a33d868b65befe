package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Clears the controller's current animator when it finishes.
 */
public class AnimatorEndListener extends AnimatorListenerAdapter {
    public final AnimatedViewController owner;

    public AnimatorEndListener(AnimatedViewController owner){
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The identity check keeps a newer animator that was started in the meantime from being
        // cleared.
        if (owner.currentAnimator == animation) {
            owner.currentAnimator = null;
        }
    }
}
