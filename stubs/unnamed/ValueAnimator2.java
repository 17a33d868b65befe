// Stand-in for NineOldAndroids 2.4.0's com.nineoldandroids.animation.ValueAnimator as this tree
// names it (ValueAnimator2, an Animation2): the pre-Honeycomb ViewPropertyAnimator copy and
// PullMarginUpdateListener use it. It runs on the platform's android.animation.ValueAnimator and
// reports to Animation2's listeners and to its own update listeners with itself as the source.
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

import java.util.ArrayList;

/**
 * Only part of the library's ValueAnimator is offered here. There is a float factory but no ofInt
 * or ofObject. Update listeners can be added but never removed, and there is no repeat, reverse or
 * end control, all of which NineOldAndroids' ValueAnimator provides.
 */
public class ValueAnimator2 extends Animation2 {
    public final ValueAnimator animator;
    public ArrayList<AnimatorUpdateListener> updateListeners;

    public ValueAnimator2(ValueAnimator animator) {
        this.animator = animator;
        PlatformBridge bridge = new PlatformBridge();
        animator.addListener(bridge);
        animator.addUpdateListener(bridge);
    }

    public static ValueAnimator2 ofFloat(float... values) {
        return new ValueAnimator2(ValueAnimator.ofFloat(values));
    }

    public Object getAnimatedValue() {
        return animator.getAnimatedValue();
    }

    public float getAnimatedFraction() {
        return animator.getAnimatedFraction();
    }

    public void addUpdateListener(AnimatorUpdateListener listener) {
        if (updateListeners == null) {
            updateListeners = new ArrayList<AnimatorUpdateListener>();
        }
        updateListeners.add(listener);
    }

    public void setStartDelay(long startDelay) {
        animator.setStartDelay(startDelay);
    }

    @Override
    public ValueAnimator2 setDuration(long duration) {
        animator.setDuration(duration);
        return this;
    }

    @Override
    public void setInterpolator(Interpolator interpolator) {
        animator.setInterpolator(interpolator);
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void start() {
        animator.start();
    }

    @Override
    public void cancel() {
        animator.cancel();
    }

    public interface AnimatorUpdateListener {
        void onAnimationUpdate(ValueAnimator2 animation);
    }

    /** Forwards the platform animator's events; listener lists are copied so callbacks may remove themselves. */
    private final class PlatformBridge implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            if (updateListeners != null) {
                for (AnimatorUpdateListener l : new ArrayList<AnimatorUpdateListener>(updateListeners)) {
                    l.onAnimationUpdate(ValueAnimator2.this);
                }
            }
        }

        @Override
        public void onAnimationStart(Animator animation) {
            for (AnimationCallback l : callbacks()) {
                l.onAnimationStart(ValueAnimator2.this);
            }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            for (AnimationCallback l : callbacks()) {
                l.onAnimationEnd(ValueAnimator2.this);
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            for (AnimationCallback l : callbacks()) {
                l.onAnimationCancel(ValueAnimator2.this);
            }
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
            for (AnimationCallback l : callbacks()) {
                l.onAnimationRepeat(ValueAnimator2.this);
            }
        }

        private ArrayList<AnimationCallback> callbacks() {
            return listeners == null ? new ArrayList<AnimationCallback>() : new ArrayList<AnimationCallback>(listeners);
        }
    }
}
