/*
 * When the brand popup is dismissed, unselects the adapter's brand sort text.
 */
package unnamed;

import android.widget.PopupWindow;

public class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final CarBrandFilterAdapter owner;
    
    public PopupDismissListener(CarBrandFilterAdapter owner) {
        this.owner = owner;
    }
    
    @Override
    public void onDismiss() {
        owner.brandSortText.setSelected(false);
    }

}
