/*
 * Clears the switcher's record of its running animator once that animator ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AnimatorEndListener extends AnimatorListenerAdapter {
    public final StateAnimatorSwitcher owner;

    public AnimatorEndListener(StateAnimatorSwitcher owner){
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Clear the field only if the animator that ended is still the current one; a newer
        // animator started meanwhile must stay recorded.
        if (owner.runningAnimator == animation) {
            owner.runningAnimator = null;
        }
    }
}
