/*
 * Routes a dialog cancel to the owning AbstractAlertDialog's notifyNegative, so cancelling is
 * reported the same way as the negative path.
 */
package unnamed;

import android.content.DialogInterface;

public class DialogCancelListener implements DialogInterface.OnCancelListener {

    public final AbstractAlertDialog owner;

    public DialogCancelListener(AbstractAlertDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        owner.notifyNegative();
    }
}
