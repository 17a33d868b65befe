/*
 * Cancels the held dialog when the Back key is released.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

public class KeyListener implements DialogInterface.OnKeyListener {

    public final AbstractAlertDialog abstractAlertDialog;

    public KeyListener(AbstractAlertDialog abstractAlertDialog) {
        this.abstractAlertDialog = abstractAlertDialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Only ACTION_UP matches, so the key-down returns false and is left to default handling,
        // while the release is consumed after the cancel.
        if (KeyEvent.KEYCODE_BACK == keyCode && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            abstractAlertDialog.cancel();
            return true;
        }
        return false;
    }
}
