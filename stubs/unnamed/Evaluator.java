// Stand-in for NineOldAndroids 2.4.0 com.nineoldandroids.animation.TypeEvaluator, renamed in this
// tree; IntegerEvaluator and NumberEvaluator implement it.
package unnamed;

/**
 * Computes a value between a start and an end value for an animation fraction.
 */
public interface Evaluator<T> {
    T evaluate(float fraction, T startValue, T endValue);
}
