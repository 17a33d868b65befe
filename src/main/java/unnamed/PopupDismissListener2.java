/*
 * Clears the selected state of the smart-sort label when its popup window closes, however the
 * popup was dismissed.
 */
package unnamed;

import android.widget.PopupWindow;

public class PopupDismissListener2 implements PopupWindow.OnDismissListener {
    public final CarBrandFilterAdapter owner;

    public PopupDismissListener2(CarBrandFilterAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        owner.smartSortText.setSelected(false);
    }
}
