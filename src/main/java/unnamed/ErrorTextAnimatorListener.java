/*
 * When the error-text animation ends, puts the given text into the TextInputLayout's error view
 * and leaves that view invisible.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.design.widget.TextInputLayout;
import android.view.View;

public class ErrorTextAnimatorListener extends AnimatorListenerAdapter {
    public final TextInputLayout layout;
    public final CharSequence text;

    public ErrorTextAnimatorListener(TextInputLayout layout, CharSequence text) {
        this.layout = layout;
        this.text = text;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        layout.mErrorView.setText(text);
        // INVISIBLE keeps the error view's space in the layout, unlike GONE.
        layout.mErrorView.setVisibility(View.INVISIBLE);
    }
}
