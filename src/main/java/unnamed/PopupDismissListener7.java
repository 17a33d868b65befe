/*
 * Passes a popup window's dismiss event on to its host by calling onPopupDismiss.
 */
package unnamed;

import android.widget.PopupWindow;

public class PopupDismissListener7 implements PopupWindow.OnDismissListener {
    public final PopupHost owner;

    public PopupDismissListener7(PopupHost host) {
        this.owner = host;
    }

    @Override
    public void onDismiss() {
        owner.onPopupDismiss();
    }
}
