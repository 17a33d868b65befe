/*
 * Closes the share popup as soon as its exit animation finishes.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Dismisses the share popup once its fade-out has ended.
 */
public class ShareExitListener extends AnimatorListenerAdapter {
    public final ShareMenuPopup popup;

    public ShareExitListener(ShareMenuPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The check skips dismiss when the popup has already been closed some other way.
        if (popup.isShowing()) {
            popup.dismiss();
        }
    }
}
