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

    /**
     * Forwards the platform animator's start, end, cancel and repeat to the callback. The
     * callback gets no Animation2 (null): this animation is not one.
     */
    public AnimatorFactory addListener(final Animation2.AnimationCallback callback) {
        animator.addListener(new android.animation.Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(android.animation.Animator animation) {
                callback.onAnimationStart(null);
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                callback.onAnimationEnd(null);
            }

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                callback.onAnimationCancel(null);
            }

            @Override
            public void onAnimationRepeat(android.animation.Animator animation) {
                callback.onAnimationRepeat(null);
            }
        });
        return this;
    }

    public void start() {
        animator.start();
    }

    public void cancel() {
        animator.cancel();
    }
}
