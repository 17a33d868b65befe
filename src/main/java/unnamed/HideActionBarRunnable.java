/*
 * Halts any running hide-offset animation, then slides the action bar's top view up by its own
 * height. The new animator is stored on the layout so that it can be halted later.
 */
package unnamed;

import android.support.v7.widget.ActionBarOverlayLayout;

public class HideActionBarRunnable implements Runnable {

    public final ActionBarOverlayLayout layout;

    public HideActionBarRunnable(ActionBarOverlayLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.haltActionBarHideOffsetAnimations();
        layout.mCurrentActionBarTopAnimator = layout.mActionBarTop.animate().translationY(-layout.mActionBarTop.getHeight())
                .setListener(layout.mTopAnimatorListener);
    }
}
