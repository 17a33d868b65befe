/*
 * Animator update listener that feeds each animated value, read as a Float, into the
 * TextInputLayout's collapsing text helper as its expansion fraction, so the hint moves with the
 * animation.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.support.design.widget.TextInputLayout;

public class TextInputAnimUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final TextInputLayout layout;

    public TextInputAnimUpdater(TextInputLayout textInputLayout) {
        this.layout = textInputLayout;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.layout.mCollapsingTextHelper.setExpansionFraction(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }
}
