/*
 * Maps an animation fraction to a float by interpolating between float keyframes. Exactly two
 * keyframes take a fast path; any other count takes a per-interval search. Before a value is
 * interpolated, the fraction is reshaped by the next keyframe's interpolator (or, for two
 * keyframes, by the set's own). A set evaluator, when present, replaces the plain linear formula.
 * Copies clone every keyframe into a new set whose two-keyframe cache starts empty.
 */
package unnamed;

import android.view.animation.Interpolator;

import java.util.ArrayList;

/**
 * Keyframe set of float keyframes; computes the animated float value for a fraction
 * without boxing when no evaluator is set.
 */
public class FloatKeyframeSet extends Keyframes {
    /**
     * Cached endpoints and their difference for the two-keyframe path, filled on the first
     * computeFloatValue call while firstTime is true. Later edits to those keyframes are not
     * picked up by this set.
     */
    public float firstValue;
    public float lastValue;
    public float deltaValue;
    public boolean firstTime = true;

    public FloatKeyframeSet(Keyframe.FloatKeyframe... keyframes) {
        super(keyframes);
    }

    @Override
    public Object getValue(float fraction) {
        return computeFloatValue(fraction);
    }

    public float computeFloatValue(float fraction) {
        int numKeyframes=this.size;
        if (numKeyframes == 2) {
            if (firstTime) {
                firstTime = false;
                firstValue = ((Keyframe.FloatKeyframe) keyframes.get(0)).getFloatValue();
                lastValue = ((Keyframe.FloatKeyframe) keyframes.get(1)).getFloatValue();
                deltaValue = lastValue - firstValue;
            }
            if (interpolator != null) {
                fraction = interpolator.getInterpolation(fraction);
            }
            if (evaluator == null) {
                // Example: values 10 and 30 give deltaValue 20, so fraction 0.25 yields 10 + 0.25
                // * 20 = 15.
                return firstValue + fraction * deltaValue;
            } else {
                return ((Number)evaluator.evaluate(fraction, firstValue, lastValue)).floatValue();
            }
        }
        // Fractions at or below 0 use the first interval and extrapolate from it. For example,
        // keyframes at 0 and 0.5 with values 0 and 100, no interpolator and fraction -0.1 give
        // intervalFraction -0.2 and a value of -20.
        if (fraction <= 0f) {
            final Keyframe.FloatKeyframe prevKeyframe = (Keyframe.FloatKeyframe) keyframes.get(0);
            final Keyframe.FloatKeyframe nextKeyframe = (Keyframe.FloatKeyframe) keyframes.get(1);
            float prevValue = prevKeyframe.getFloatValue();
            float nextValue = nextKeyframe.getFloatValue();
            float prevFraction = prevKeyframe.getFraction();
            float nextFraction = nextKeyframe.getFraction();
            final Interpolator interpolator = nextKeyframe.getInterpolator();
            if (interpolator != null) {
                fraction = interpolator.getInterpolation(fraction);
            }
            final float intervalFraction = (fraction - prevFraction) / (nextFraction - prevFraction);
            if (evaluator == null) {
                return prevValue + (intervalFraction * (nextValue - prevValue));
            } else {
                return ((Number) evaluator.evaluate(intervalFraction, prevValue, nextValue)).floatValue();
            }
        } else if (fraction >= 1f) {
            final Keyframe.FloatKeyframe prevKeyframe = (Keyframe.FloatKeyframe)
                    keyframes.get(numKeyframes - 2);
            final Keyframe.FloatKeyframe nextKeyframe = (Keyframe.FloatKeyframe)
                    keyframes.get(numKeyframes - 1);
            float prevValue = prevKeyframe.getFloatValue();
            float nextValue = nextKeyframe.getFloatValue();
            float prevFraction = prevKeyframe.getFraction();
            float nextFraction = nextKeyframe.getFraction();
            final Interpolator interpolator = nextKeyframe.getInterpolator();
            if (interpolator != null) {
                fraction = interpolator.getInterpolation(fraction);
            }
            final float intervalFraction = (fraction - prevFraction) / (nextFraction - prevFraction);
            if (evaluator == null) {
                return prevValue + (intervalFraction * (nextValue - prevValue));
            } else {
                return ((Number) evaluator.evaluate(intervalFraction, prevValue, nextValue)).floatValue();
            }
        }
        // Walks the keyframes to the first whose fraction exceeds the input, then interpolates
        // between it and the one before. Keyframes at 0, 0.5 and 1 with fraction 0.75 use the
        // second interval with intervalFraction 0.5.
        Keyframe.FloatKeyframe prevKeyframe = (Keyframe.FloatKeyframe) keyframes.get(0);
        for (int i = 1; i < numKeyframes; ++i) {
            Keyframe.FloatKeyframe nextKeyframe = (Keyframe.FloatKeyframe) keyframes.get(i);
            if (fraction < nextKeyframe.getFraction()) {
                final Interpolator interpolator = nextKeyframe.getInterpolator();
                if (interpolator != null) {
                    fraction = interpolator.getInterpolation(fraction);
                }
                final float intervalFraction = (fraction - prevKeyframe.getFraction()) /
                        (nextKeyframe.getFraction() - prevKeyframe.getFraction());
                float prevValue = prevKeyframe.getFloatValue();
                float nextValue = nextKeyframe.getFloatValue();
                if (evaluator == null) {
                    return prevValue + (intervalFraction * (nextValue - prevValue));
                } else {
                    return ((Number) evaluator.evaluate(intervalFraction, prevValue, nextValue)).floatValue();
                }
            }
            prevKeyframe = nextKeyframe;
        }
        // Reached only when no later keyframe's fraction exceeds the input, so the last keyframe's
        // value is returned through its boxed getValue.
        return ((Number) keyframes.get(numKeyframes - 1).getValue()).floatValue();
    }

    /**
     * Clone and copy both rebuild the set from cloned keyframes, so the new set shares no keyframe
     * objects with this one and recomputes its two-keyframe cache.
     */
    @Override
    public FloatKeyframeSet clone() {
        return copy();
    }

    public FloatKeyframeSet copy() {
        ArrayList<Keyframe> keyframes = this.keyframes;
        int numKeyframes = keyframes.size();
        Keyframe.FloatKeyframe[] newKeyframes = new Keyframe.FloatKeyframe[numKeyframes];
        for (int i = 0; i < numKeyframes; ++i) {
            newKeyframes[i] = (Keyframe.FloatKeyframe) keyframes.get(i).clone();
        }
        FloatKeyframeSet newSet = new FloatKeyframeSet(newKeyframes);
        return newSet;
    }

}
