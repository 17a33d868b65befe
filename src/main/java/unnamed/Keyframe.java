/*
 * Models an animation keyframe: a fraction on the timeline, an optional interpolator and a value
 * whose type and presence are tracked. Static ofFloat factories build the one concrete subtype,
 * FloatKeyframe, either with a value or empty for a value set later.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class Keyframe implements Cloneable {
    public float fraction;
    public Class valueType;
    public Interpolator interpolator = null;
    /**
     * Becomes true only when a value is supplied through the two-argument constructor or an
     * accepted setValue call.
     */
    public boolean valueSet = false;

    public static Keyframe ofFloat(float fraction, float value) {
        return new FloatKeyframe(fraction, value);
    }

    public Interpolator getInterpolator() {
        return this.interpolator;
    }

    public boolean isValueSet() {
        return this.valueSet;
    }

    /**
     * The keyframe gets no value, so value stays 0f and isValueSet returns false until setValue
     * succeeds.
     */
    public static Keyframe ofFloat(float fraction) {
        return new FloatKeyframe(fraction);
    }

    public float getFraction() {
        return this.fraction;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public abstract void setValue(Object obj);

    @Override
    public abstract Keyframe clone();

    public abstract Object getValue();

    static class FloatKeyframe extends Keyframe {
        public float value;

        public FloatKeyframe(float fraction, float value) {
            this.fraction = fraction;
            this.value = value;
            this.valueType = Float.TYPE;
            this.valueSet = true;
        }

        public FloatKeyframe(float fraction) {
            this.fraction = fraction;
            this.valueType = Float.TYPE;
        }

        @Override
        public void setValue(Object value) {
            // Only an exact Float is taken; null, Double or Integer arguments are ignored
            // silently, with valueSet left unchanged.
            if (value != null && value.getClass() == Float.class) {
                this.value = (Float) value;
                this.valueSet = true;
            }
        }

        @Override
        public Object getValue() {
            // The primitive float is boxed, so callers get a Float object.
            return this.value;
        }

        public float getFloatValue() {
            return this.value;
        }

        @Override
        public FloatKeyframe clone() {
            // The copy shares the same interpolator instance rather than a clone of it.
            FloatKeyframe kf = new FloatKeyframe(getFraction(), this.value);
            kf.setInterpolator(getInterpolator());
            return kf;
        }
    }
}
