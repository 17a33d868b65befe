/*
 * Linearly interpolates between two Integers, truncating the result; for example, fraction 0.5
 * from 0 to 5 gives 2.
 */
package unnamed;

import com.nineoldandroids.animation.TypeEvaluator;

public class IntegerEvaluator implements TypeEvaluator<Integer>
{
    @Override
    public Integer evaluate(float fraction, Integer startValue, Integer endValue)
    {
        int start = startValue;
        return (int) (start + fraction * (endValue - start));
    }
}
