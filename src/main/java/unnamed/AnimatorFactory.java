package unnamed;

import android.animation.ObjectAnimator;

/**
 * A property animation of one view property (the app's fades: "alpha" from one value to another),
 * built on the platform ObjectAnimator.
 */
public class AnimatorFactory {

    public final ObjectAnimator animator;

    public AnimatorFactory(ObjectAnimator animator) {
        this.animator = animator;
    }

    public static AnimatorFactory ofFloat(Object target, String propertyName, float... values) {
        return new AnimatorFactory(ObjectAnimator.ofFloat(target, propertyName, values));
    }

    public AnimatorFactory setDuration(long duration) {
        animator.setDuration(duration);
        return this;
    }

    public void start() {
        animator.start();
    }

    public void cancel() {
        animator.cancel();
    }
}
