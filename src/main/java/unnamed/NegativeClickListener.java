/*
 * Dialog button listener that cancels the owning AbstractAlertDialog on any click, ignoring the
 * dialog and button arguments.
 */
package unnamed;

import android.content.DialogInterface;

public class NegativeClickListener implements DialogInterface.OnClickListener {
    public final AbstractAlertDialog owner;

    public NegativeClickListener(AbstractAlertDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.owner.cancel();
    }
}
