/*
 * Runnable that sends one share item out: it slides down 600 pixels over 200 ms with a
 * BackEaseEvaluator at tension 100, shorter and gentler than the entry. The item's visibility is
 * left unchanged.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Slides one share item down out of the popup.
 */
public class ShareItemExitAnimator implements Runnable {
    public final ShareMenuPopup popup;
    public final View item;

    public ShareItemExitAnimator(ShareMenuPopup popup, View item) {
        this.popup = popup;
        this.item = item;
    }

    @Override
    public void run() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(item, "translationY", 0f, 600f);
        animator.setDuration(200);
        // A new evaluator for each run, so this tension does not affect other animations.
        ShareMenuPopup.BackEaseEvaluator evaluator = popup.new BackEaseEvaluator();
        evaluator.setOvershootTension(100);
        animator.setEvaluator(evaluator);
        animator.start();
    }
}
