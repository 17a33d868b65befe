/*
 * Wraps an optional click listener so that every click on the view also cancels the given dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public class DialogDismissClickListener implements View.OnClickListener {
    public final DialogManager owner;
    public final View.OnClickListener clickListener;
    public final Dialog dialog;

    public DialogDismissClickListener(DialogManager owner, View.OnClickListener clickListener, Dialog dialog) {
        this.owner = owner;
        this.clickListener = clickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The wrapped listener may be null, and the dialog is cancelled either way. When a
        // listener is present it runs first, while the dialog is still showing.
        if (this.clickListener != null) {
            this.clickListener.onClick(v);
        }
        this.dialog.cancel();
    }
}
