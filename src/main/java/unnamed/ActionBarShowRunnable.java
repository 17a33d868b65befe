/*
 * Runnable that slides the overlay's action bar top view back to translation 0 and stores the new
 * animator on the overlay, where later halts can find and cancel it.
 */
package unnamed;

import android.support.v7.widget.ActionBarOverlayLayout;

/**
 * Show the current Action Bar by sliding it down.
 */
public class ActionBarShowRunnable implements Runnable {
    public final ActionBarOverlayLayout overlay;

    public ActionBarShowRunnable(ActionBarOverlayLayout argOverlay) {
        this.overlay = argOverlay;
    }

    @Override
    public void run() {
        // Any running hide or show offset animation is cancelled first, so the new animator does
        // not compete with one already moving mActionBarTop.
        overlay.haltActionBarHideOffsetAnimations();
        overlay.mCurrentActionBarTopAnimator = overlay.mActionBarTop.animate()
                .translationY(0)
                .setListener(overlay.mTopAnimatorListener);
    }
}
