/*
 * Animator listener that copies each animated value to both scaleX and scaleY of one TextView so
 * the text scales evenly; the animator must produce Float values or the cast fails.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.widget.TextView;

public class ScaleAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final TextScaleTransition owner;
    public final TextView scaleView;

    public ScaleAnimatorUpdateListener(TextScaleTransition owner, TextView scaleView) {
        this.owner = owner;
        this.scaleView = scaleView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float animatedValue = (Float) animation.getAnimatedValue();
        scaleView.setScaleX(animatedValue);
        scaleView.setScaleY(animatedValue);
    }
}
