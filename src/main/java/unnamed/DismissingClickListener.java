/*
 * Click listener that runs an optional wrapped listener first and then dismisses the dialog, so
 * the dialog also closes when no listener was supplied.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public class DismissingClickListener implements View.OnClickListener {
    public final DialogManager owner;
    public final View.OnClickListener listener;
    public final Dialog dialog;

    public DismissingClickListener(DialogManager owner, View.OnClickListener listener, Dialog dialog) {
        this.owner = owner;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        View.OnClickListener listener = this.listener;
        if (listener != null) {
            listener.onClick(view);
        }
        this.dialog.dismiss();
    }
}
