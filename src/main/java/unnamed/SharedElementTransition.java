/*
 * Transition epicenter callback built with a fragment transition support object and a Rect, both
 * kept in final fields.
 */
package unnamed;

import android.graphics.Rect;
import android.support.transition.FragmentTransitionSupport;
import android.support.transition.Transition;

public class SharedElementTransition extends Transition.EpicenterCallback {
    public final FragmentTransitionSupport transitionSupport;
    /**
     * The Rect is stored as given, not copied, so later changes by the caller are visible here.
     */
    public final Rect sharedBounds;

    public SharedElementTransition(FragmentTransitionSupport fragmentTransitionSupport, Rect rect) {

        super();

        this.transitionSupport = fragmentTransitionSupport;
        this.sharedBounds = rect;
    }
}
