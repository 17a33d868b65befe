/*
 * Relays every click from a dialog to the owning AbstractAlertDialog as a positive confirmation;
 * the button index passed in is never examined.
 */
package unnamed;

import android.content.DialogInterface;

public class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final AbstractAlertDialog owner;

    public ConfirmClickListener(AbstractAlertDialog owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        this.owner.notifyPositive();
    }
}
