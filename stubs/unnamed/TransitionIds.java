// Stand-in for the id table of the support transition library (android.support.transition.R.id) that
// the unnamed transition copies read as TransitionIds; values come from the generated R class.
package unnamed;

/**
 * View tag keys of the transition library.
 */
public final class TransitionIds {
    public static final int transition_current_scene = android.support.transition.R.id.transition_current_scene;

    private TransitionIds() {
    }
}
