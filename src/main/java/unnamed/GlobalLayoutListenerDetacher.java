/*
 * When the watched view leaves its window, removes the popup's global layout listener from its
 * stored ViewTreeObserver, then unregisters itself so it runs at most once.
 */
package unnamed;

import android.view.View;

public class GlobalLayoutListenerDetacher implements View.OnAttachStateChangeListener {
    public final DropdownPopupWindow owner;

    public GlobalLayoutListenerDetacher(DropdownPopupWindow owner) {
        this.owner = owner;
    }

    public void onViewAttachedToWindow(View v) {}

    public void onViewDetachedFromWindow(View v) {
        if (DropdownPopupWindow.getTreeObserver(owner) != null) {
            // Calling a dead ViewTreeObserver throws, so the view's current observer is stored
            // before the removal.
            if (!DropdownPopupWindow.getTreeObserver(owner).isAlive()) {
                DropdownPopupWindow.setTreeObserver(owner, v.getViewTreeObserver());
            }

            DropdownPopupWindow.getTreeObserver(owner).removeGlobalOnLayoutListener(DropdownPopupWindow.getGlobalLayoutListener(owner));
        }

        v.removeOnAttachStateChangeListener(this);
    }
}
