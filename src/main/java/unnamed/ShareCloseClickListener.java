package unnamed;

import android.view.View;

/**
 * The close button of the share popup: plays the exit animation, which dismisses the popup.
 */
public class ShareCloseClickListener implements View.OnClickListener {
    public final ShareMenuPopup popup;

    public ShareCloseClickListener(ShareMenuPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        if (popup.isShowing()) {
            ShareMenuPopup.startAnimateOut(popup);
        }
    }
}
