/*
 * Cleans up when an image transition animation ends. The snapshot drawable is taken off the scene
 * root's overlay, then the target view's transition alpha is set to the stored end value. The
 * ChangeBounds reference is stored but not read here.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.BitmapDrawable;
import android.support.transition.ChangeBounds;
import android.view.View;
import android.view.ViewGroup;

/**
 * 结束动画
 */
public class ImageTransitionEndListener extends AnimatorListenerAdapter {
    public final ChangeBounds transitionBounds;

    public final ViewGroup sceneRoot;

    public final BitmapDrawable snapshot;

    public final View targetView;

    public final float endAlpha;

    public ImageTransitionEndListener(ChangeBounds transitionBounds, ViewGroup sceneRoot, BitmapDrawable snapshot, View targetView, float endAlpha) {
        this.transitionBounds = transitionBounds;
        this.sceneRoot = sceneRoot;
        this.snapshot = snapshot;
        this.targetView = targetView;
        this.endAlpha = endAlpha;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The snapshot comes off the overlay before the alpha is set, so the real view is what
        // stays visible.
        MatrixUtils.getOverlay(sceneRoot).remove(snapshot);
        MatrixUtils.setTransitionAlpha(targetView, endAlpha);
    }

}
