package unnamed;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * The default item animations (add, remove, move) without the cross-fade on item changes, so an
 * item rebound in place, such as one just dropped after a drag, does not flicker.
 */
public class NoChangeItemAnimator extends DefaultItemAnimator {
    public NoChangeItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
