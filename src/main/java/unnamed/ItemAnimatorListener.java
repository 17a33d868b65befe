/*
 * Animation listener for an item animation owned by SlideDismissAnimator. When the animation ends
 * it detaches itself, resets the view's X and Y translation to 0, and asks a RecyclerView parent
 * to redraw on the next animation frame. Start and cancel do nothing.
 */
package unnamed;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ItemAnimatorListener implements ViewPropertyAnimatorListener {
    public final ViewPropertyAnimatorCompat animator;
    public final SlideDismissAnimator owner;

    public ItemAnimatorListener(SlideDismissAnimator owner, ViewPropertyAnimatorCompat animator) {
        this.owner = owner;
        this.animator = animator;
    }

    @Override
    public void onAnimationStart(View view) {
    }

    @Override
    public void onAnimationEnd(View view) {
        // Detaching first stops a reused animator from calling this listener again for a later
        // animation on the same view.
        this.animator.setListener(null);
        ViewCompat.setTranslationX(view, 0.0F);
        ViewCompat.setTranslationY(view, 0.0F);
        if (view.getParent() instanceof RecyclerView) {
            ViewCompat.postInvalidateOnAnimation((RecyclerView) view.getParent());
        }

    }

    @Override
    public void onAnimationCancel(View view) {
    }
    
}
