package unnamed;

import android.graphics.Rect;
import android.support.transition.FragmentTransitionSupport;
import android.support.transition.Transition;

/**
 * Holds the support object and the rect for use in a transition callback: the epicenter callback
 * (Transition.b stands for Transition.EpicenterCallback) FragmentTransitionSupport sets.
 */
public class FragmentEpicenterCallback extends Transition.b {
    public final FragmentTransitionSupport b;
    public final Rect a;

    public FragmentEpicenterCallback(FragmentTransitionSupport support, Rect rect) {
        this.b = support;
        this.a = rect;
    }
}
