/*
 * Makes a text input layout's error view visible as soon as an animation on it starts.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.design.widget.TextInputLayout;

public class ErrorViewAnimatorListener extends AnimatorListenerAdapter {
    public final TextInputLayout layout;

    public ErrorViewAnimatorListener(TextInputLayout textInputLayout) {
        this.layout = textInputLayout;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // 0 is View.VISIBLE. Only the start is handled, so visibility is not touched when the
        // animation ends.
        this.layout.mErrorView.setVisibility(0);
    }
}
