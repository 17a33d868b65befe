/*
 * Contract for a component that reacts to scroll changes and touch events, reports whether it is
 * dragging or animating, supplies animator update listeners, and exposes a main view and an
 * overlay view bound through an AnimatorBuilder.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

public abstract interface ItemSwipeHandler {
    public abstract void onScrollChanged(int first, int second,
            int third);

    public abstract boolean isDragging();

    public abstract boolean isAnimating();

    public abstract void onTouchEvent(MotionEvent event);

    public abstract ValueAnimator.AnimatorUpdateListener createAnimatorListener(
            int value);

    public abstract void setCallback(ViewFilter callback);

    public abstract View getView();

    public abstract View getOverlayView();

    public abstract void setScrollable(boolean scrollable);

    public abstract void bindViews(AnimatorBuilder builder,
            View firstView, View secondView);
}
