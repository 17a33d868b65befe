package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.transition.Visibility;
import android.view.View;

/**
 * Removes the view from the overlay once its visibility animation ends, so it does not stay drawn
 * afterwards.
 */
public class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    public final Visibility visibility;
    public final OverlayControl transition;
    public final View view;

    public VisibilityAnimatorListener(Visibility visibility, OverlayControl overlayTransition, View referrer) {
        this.visibility = visibility;
        this.transition = overlayTransition;
        this.view = referrer;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.transition.remove(this.view);
    }
}
