package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * Forwards the click and then always dismisses the dialog.
 */
public class DismissingClickListener2 implements View.OnClickListener {

    /** The dialog manager. */
    public final DialogManager dialogManager;

    /** The click listener. */
    public final View.OnClickListener listener;

    /** The dialog. */
    public final Dialog dialog;

    /**
     * Instantiates a new dismissing click listener.
     *
     * @param dialogManager the dialog manager
     * @param listener the listener
     * @param dialog the dialog
     */
    public DismissingClickListener2(DialogManager dialogManager,
                                    View.OnClickListener listener,
                                    Dialog dialog) {
        this.dialogManager = dialogManager;
        this.listener = listener;
        this.dialog = dialog;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        // perform the click
        if (listener != null) {
            // Runs before dismissal, so the listener sees the dialog still showing.
            listener.onClick(v);
        }

        // dismiss the dialog
        dialog.dismiss();
    }

}
