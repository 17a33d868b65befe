package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener that dismisses a dialog and then forwards the click.
 */
public class DismissClickListener implements View.OnClickListener {
    public final DialogManager owner;
    public final Dialog dialog;
    public final View.OnClickListener listener;

    public DismissClickListener(final DialogManager owner,
            final Dialog dialog, final View.OnClickListener listener) {
        this.owner = owner;
        this.dialog = dialog;
        this.listener = listener;
    }

    /**
     * the click implementation.
     * 
     * @param v the view of the click action.
     */
    @Override
    public void onClick(View v) {
        // Dismisses before forwarding, so the dialog closes even when the forwarded listener
        // throws or is null.
        dialog.dismiss();
        if (listener != null) {
            listener.onClick(v);
        }
    }

}
