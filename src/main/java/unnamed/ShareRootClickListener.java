/*
 * Clicking the popup's root starts its exit animation, but only while the popup is showing;
 * otherwise the click is ignored.
 */
package unnamed;

import android.view.View;

public class ShareRootClickListener implements View.OnClickListener {

    public final ShareMenuPopup dialog;

    public ShareRootClickListener(ShareMenuPopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.isShowing()) {
            ShareMenuPopup.startAnimateOut(dialog);
        }
    }
}
