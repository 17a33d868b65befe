/*
 * Runnable that brings one share item into the popup: the item is made visible, then slides up
 * from 600 pixels below its place over 300 ms, with the popup's BackEaseEvaluator at tension 150
 * giving the overshoot.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Shows one share item and slides it up into place with a slight overshoot.
 */
public class ShareItemEnterAnimator implements Runnable {
    public final ShareMenuPopup popup;
    public final View item;

    public ShareItemEnterAnimator(ShareMenuPopup popup, View item) {
        this.popup = popup;
        this.item = item;
    }

    @Override
    public void run() {
        // Made visible before the animator starts, so the item is seen rising from its offset.
        item.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(item, "translationY", 600f, 0f);
        animator.setDuration(300);
        // An inner-class evaluator needs the popup instance, hence popup.new.
        ShareMenuPopup.BackEaseEvaluator evaluator = popup.new BackEaseEvaluator();
        evaluator.setOvershootTension(150);
        animator.setEvaluator(evaluator);
        animator.start();
    }
}
