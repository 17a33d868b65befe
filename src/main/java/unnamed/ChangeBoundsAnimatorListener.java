/*
 * Listener for a bounds animation. When the animation finishes normally, it sets the view's clip
 * bounds and its left, top, right and bottom to the values captured at construction. A cancelled
 * animation leaves the view as it is.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Rect;
import android.support.transition.ChangeBounds;
import android.support.v4.view.ViewCompat;
import android.view.View;

public class ChangeBoundsAnimatorListener extends AnimatorListenerAdapter {

    public boolean canceled;
    public final ChangeBounds changeBounds;
    public final View view;
    public final Rect clipRect;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public ChangeBoundsAnimatorListener(ChangeBounds changeBounds, View view, Rect clipRect, int left, int top, int right, int bottom) {
        this.changeBounds = changeBounds;
        this.view = view;
        this.clipRect = clipRect;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // The flag is never cleared, so once cancelled this listener skips its end work for good.
        // Android calls onAnimationEnd after onAnimationCancel, which is why onAnimationEnd checks
        // the flag.
        canceled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!canceled) {
            ViewCompat.setClipBounds(view, clipRect);
            MatrixUtils.setLeftTopRightBottom(view, left, top, right, bottom);
        }
    }
}
