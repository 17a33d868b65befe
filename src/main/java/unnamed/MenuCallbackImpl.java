/*
 * Implements the two ug callbacks for a dropdown popup by scheduling or cancelling delayed
 * MenuHoverRunnable tasks on the popup's handler, each tagged with the menu it concerns.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MenuItem;

public class MenuCallbackImpl implements ug {
    public final DropdownPopupWindow popup;

    public MenuCallbackImpl(DropdownPopupWindow popup) {
        this.popup = popup;
    }

    /**
     * Clears every pending callback, finds the first popup item whose menu is this same instance,
     * and posts a task 200 ms later tagged with that menu. The task gets the following item, or
     * null when the match is last. When no item matches, nothing is posted.
     */
    public void a(Qe menu, MenuItem item) {
        this.popup.handler.removeCallbacksAndMessages(null);
        int menuIndex = -1;
        for (int i = 0; i < this.popup.popupItems.size(); i++) {
            if (menu == ((DropdownPopupWindow.DropdownPopupItem) this.popup.popupItems.get(i)).menu) {
                menuIndex = i;
                break;
            }
        }
        if (menuIndex != -1) {
            int nextIndex = menuIndex + 1;
            this.popup.handler.postAtTime(new MenuHoverRunnable(this, nextIndex < this.popup.popupItems.size() ? (DropdownPopupWindow.DropdownPopupItem) this.popup.popupItems.get(nextIndex) : null, item, menu), menu, SystemClock.uptimeMillis() + 200);
        }
    }

    public void b(Qe menu, MenuItem item) {
        // Cancels only the tasks tagged with this menu, leaving tasks for other menus queued.
        this.popup.handler.removeCallbacksAndMessages(menu);
    }
}
