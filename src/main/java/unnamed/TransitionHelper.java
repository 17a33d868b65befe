/*
 * Abstract contract: subclasses capture values into TransitionValues, name the properties they
 * track, and compute a transition's duration from start and end values.
 */
package unnamed;

import android.support.transition.Transition;
import android.view.ViewGroup;

public abstract class TransitionHelper {

    public abstract void captureValues(TransitionValues transitionValues);

    public abstract String[] getTransitionProperties();

    public abstract long computeDuration(ViewGroup sceneRoot, Transition transition, TransitionValues startValues, TransitionValues endValues);
}
