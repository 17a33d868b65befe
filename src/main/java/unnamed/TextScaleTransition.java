package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.support.transition.Transition;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Map;

public class TextScaleTransition extends Transition {
    /**
     * Key under which each TextView's horizontal scale is stored in the transition values map.
     */
    private static final String SCALE = "android:textscale:scale";

    @Override
    public void a(Qc transitionValues) {
        captureTextScale(transitionValues);
    }

    @Override
    public void c(Qc transitionValues) {
        captureTextScale(transitionValues);
    }

    public final void captureTextScale(Qc transitionValues) {
        if (transitionValues.b instanceof TextView) {
            TextView textview = (TextView) transitionValues.b;
            // Only scaleX is captured; the update listener is expected to apply the animated value
            // to the view.
            transitionValues.a.put(SCALE, textview.getScaleX());
        }
    }

    @Override
    public Animator a(ViewGroup sceneRoot, Qc startValues,
                      Qc endValues) {
        // No animation unless both start and end states hold a TextView.
        if (startValues == null || endValues == null
                || !(startValues.b instanceof TextView)
                || !(endValues.b instanceof TextView)) {
            return null;
        }

        final TextView textview = (TextView) endValues.b;
        Map<String, Object> startVals = startValues.a;
        Map<String, Object> endVals = endValues.a;
        // A missing captured scale counts as 1, so a view captured on one side only animates from
        // or to normal size.
        float startSize = startVals.get(SCALE) != null ? (float) startVals.get(SCALE) : 1;
        float endSize = endVals.get(SCALE) != null ? (float) endVals.get(SCALE) : 1;
        // Returning null when the scales match skips an animator that would do nothing.
        if (startSize == endSize) {
            return null;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(startSize, endSize);
        animator.addUpdateListener(new ScaleAnimatorUpdateListener(this, textview));
        return animator;
    }
}
