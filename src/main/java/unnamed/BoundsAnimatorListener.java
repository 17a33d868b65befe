/*
 * Animator listener that keeps the ChangeBounds and the starting view bounds, plus a reassignable
 * mViewBounds reference that begins as the same object as startBounds.
 */
package unnamed;

import android.animation.AnimatorListenerAdapter;
import android.support.transition.ChangeBounds;

public class BoundsAnimatorListener extends AnimatorListenerAdapter {

    public final ChangeBounds changeBounds;

    // 持有视图边界的引用
    public ChangeBounds.ViewBounds                  mViewBounds;
    public final ChangeBounds.ViewBounds            startBounds;

    /**
     * 构造
     */
    public BoundsAnimatorListener(ChangeBounds bounds, ChangeBounds.ViewBounds bounds1) {
        super();
        changeBounds = bounds;
        startBounds = bounds1;
        // Starts as the same object as startBounds; only mViewBounds is non-final, so only it can
        // be pointed elsewhere later.
        mViewBounds = startBounds;
    }
}
