/*
 * Dialog button listener that forwards every click, whichever button was pressed, to the
 * HmsUpdateDialog's onButtonClick.
 */
package unnamed;

import android.content.DialogInterface;

public class DialogDismissListener implements DialogInterface.OnClickListener {

    public final HmsUpdateDialog host;

    public DialogDismissListener(HmsUpdateDialog host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        host.onButtonClick();
    }

}
