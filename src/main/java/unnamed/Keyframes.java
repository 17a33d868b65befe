/*
 * Holds an ordered list of keyframes, with quick access to the first and last, the interpolator
 * taken from the last keyframe, and an optional evaluator. ofFloat spreads float values evenly
 * over the fractions 0 to 1 and wraps them in a FloatKeyframeSet.
 */
package unnamed;

import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Arrays;

import com.nineoldandroids.animation.TypeEvaluator;

public class Keyframes {

	public int size;
	public ArrayList<Keyframe> keyframes;
	public Keyframe firstKeyframe;
	public Keyframe lastKeyframe;
	public Interpolator interpolator;
	public TypeEvaluator evaluator;


	public static Keyframes ofFloat(float... values) {
		int numKeyframes = values.length;
		Keyframe.FloatKeyframe keyframes[] = new Keyframe.FloatKeyframe[Math.max(numKeyframes,2)];
		// A single value becomes an animation toward it: the start keyframe at 0 has no value, and
		// the value sits at 1.
		if (numKeyframes == 1) {
			keyframes[0] = (Keyframe.FloatKeyframe) Keyframe.ofFloat(0f);
			keyframes[1] = (Keyframe.FloatKeyframe) Keyframe.ofFloat(1f, values[0]);
		} else {
			keyframes[0] = (Keyframe.FloatKeyframe) Keyframe.ofFloat(0f, values[0]);
			for (int i = 1; i < numKeyframes; ++i) {
				// Fractions are evenly spaced; three values land at 0, 0.5 and 1.
				keyframes[i] = (Keyframe.FloatKeyframe) Keyframe.ofFloat((float) i / (numKeyframes - 1), values[i]);
			}
		}
		return new FloatKeyframeSet(keyframes);
	}
	
	public Keyframes clone() {
		throw null;
	}

	public Keyframes(Keyframe... keyframes) {
		size = keyframes.length;
		this.keyframes = new ArrayList<Keyframe>();
		this.keyframes.addAll(Arrays.asList(keyframes));
		firstKeyframe = this.keyframes.get(0);
		lastKeyframe = this.keyframes.get(size-1);
		interpolator = lastKeyframe.getInterpolator();
	}
	
	@Override
	public String toString() {
		// Lists each keyframe's value after a leading space, with two spaces after each value.
		String ret = " ";
		for (int i = 0; i < size; ++i) {
			ret += keyframes.get(i).getValue() + "  ";
		}
		return ret;
	}
	
	/**
	 * Sets the evaluator to be used when calculating animated values.
	 *
	 * @param evaluator The evaluator to be used to calculate animated values.
	 */
	public void setEvaluator(TypeEvaluator evaluator) {
		this.evaluator = evaluator;
	}
	
	public Object getValue(float f) {
		throw null;
	}
	
}
