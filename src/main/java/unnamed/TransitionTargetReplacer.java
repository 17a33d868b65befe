/*
 * Transition listener that, when a transition starts, calls the support's replaceTargets for the
 * enter, exit and shared transition objects, each with its own target list and null as the last
 * argument. An object is handled only when it is non-null, so a change with no shared transition
 * skips that call. The end callback and the methods a and c are left empty.
 */
package unnamed;

import android.support.transition.FragmentTransitionSupport;
import android.support.transition.Transition;

import java.util.ArrayList;

public class TransitionTargetReplacer implements Transition.TransitionListener {
    public final FragmentTransitionSupport support;
    public final Object enterObject;
    /**
     * Each target list pairs with the object declared just before it, and the two are passed
     * together to replaceTargets.
     */
    public final ArrayList enterTargets;
    public final Object exitObject;
    public final ArrayList exitTargets;
    public final Object sharedObject;
    public final ArrayList sharedTargets;

    public TransitionTargetReplacer(FragmentTransitionSupport support, Object enterObject, ArrayList enterTargets, Object exitObject, ArrayList exitTargets, Object sharedObject, ArrayList sharedTargets) {
        this.support = support;
        this.enterObject = enterObject;
        this.enterTargets = enterTargets;
        this.exitObject = exitObject;
        this.exitTargets = exitTargets;
        this.sharedObject = sharedObject;
        this.sharedTargets = sharedTargets;
    }

    @Override
    public void onTransitionStart(Transition transition) {
        Object obj = this.enterObject;
        if (obj != null) {
            this.support.replaceTargets(obj, this.enterTargets, null);
        }
        obj = this.exitObject;
        if (obj != null) {
            this.support.replaceTargets(obj, this.exitTargets, null);
        }
        obj = this.sharedObject;
        if (obj != null) {
            this.support.replaceTargets(obj, this.sharedTargets, null);
        }
    }

    @Override
    public void a(Transition transition) {
    }

    @Override
    public void c(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }
}
