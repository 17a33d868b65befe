/*
 * Animates a TextView between its horizontal scale at the start and at the end of a transition.
 * Both capture hooks store getScaleX under one key. createAnimator reads that pair back and
 * returns a float animator from start to end, whose updates are handled by
 * ScaleAnimatorUpdateListener.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.support.transition.Transition;
import android.support.transition.TransitionValues;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Map;

public class TextScaleTransition extends Transition {
    /**
     * Key under which the captured scale is kept in each TransitionValues map.
     */
    private static final String SCALE = "android:textscale:scale";

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        captureTextScale(transitionValues);
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        captureTextScale(transitionValues);
    }

    public final void captureTextScale(TransitionValues transitionValues) {
        // Other view types store no value.
        if (transitionValues.view instanceof TextView) {
            TextView textview = (TextView) transitionValues.view;
            transitionValues.values.put(SCALE, textview.getScaleX());
        }
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues,
                                   TransitionValues endValues) {
        // Null means no animator runs for this view, either because one side is absent or because
        // it is not a TextView.
        if (startValues == null || endValues == null
                || !(startValues.view instanceof TextView)
                || !(endValues.view instanceof TextView)) {
            return null;
        }

        final TextView textview = (TextView) endValues.view;
        Map<String, Object> startVals = startValues.values;
        Map<String, Object> endVals = endValues.values;
        // A missing value defaults to scale 1, so a missing start and an end of 1.5 animate from 1
        // to 1.5.
        float startSize = startVals.get(SCALE) != null ? (float) startVals.get(SCALE) : 1;
        float endSize = endVals.get(SCALE) != null ? (float) endVals.get(SCALE) : 1;
        // Equal scales need no animation, so the view is skipped.
        if (startSize == endSize) {
            return null;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(startSize, endSize);
        animator.addUpdateListener(new ScaleAnimatorUpdateListener(this, textview));
        return animator;
    }
}
