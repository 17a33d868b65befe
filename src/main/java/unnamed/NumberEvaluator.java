/*
 * Interpolates linearly between two Numbers as floats, so fraction 0.25 from 10 to 20 gives 12.5.
 */
package unnamed;

import com.nineoldandroids.animation.TypeEvaluator;

public class NumberEvaluator implements TypeEvaluator<Number> {

    @Override
    public Float evaluate(float fraction, Number startValue, Number endValue) {
        float start = startValue.floatValue();
        return start + fraction * (endValue.floatValue() - start);
    }
}
