/*
 * Turns back-key presses on a dialog into a double-press exit when the host's exitOnDoubleBack
 * flag is on. A first press shows a toast and stores the time on the host. A second press within
 * 3000 ms quits through the host's base activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

public class BackPressExitListener implements DialogInterface.OnKeyListener {
    public final AlertDialogFragment host;

    public BackPressExitListener(AlertDialogFragment host) {
        this.host = host;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only handle the back key on key down
        if (!this.host.exitOnDoubleBack || keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_DOWN) {
            // Any other key, key-up events, and the disabled flag all fall through to the dialog's
            // normal key handling.
            return false;
        }
        // Example: a press at t=10000 stores 10000. A press at 12500 gives 2500 < 3000 and quits.
        // One at 13000 gives 3000, which is not below, so it toasts and restarts the window.
        if (System.currentTimeMillis() - AlertDialogFragment.getLastBackPressTime(this.host) < 3000) {
            AlertDialogFragment.getBaseActivity(this.host).quitApp();
        } else {
            AlertDialogFragment.getBaseActivity(this.host).showToast("再按一次退出程序");
            AlertDialogFragment.setLastBackPressTime(this.host, System.currentTimeMillis());
        }
        // Returning true consumes the back press, so the dialog does not handle it itself.
        return true;
    }
}
