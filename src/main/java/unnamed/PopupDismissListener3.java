/*
 * Clears the selected state of the adapter's filterSortText when the popup window is dismissed.
 */
package unnamed;

import android.widget.PopupWindow;

public class PopupDismissListener3 implements PopupWindow.OnDismissListener {
    public final CarBrandFilterAdapter adapter;

    public PopupDismissListener3(CarBrandFilterAdapter adapter) {

        this.adapter = adapter;
    }

    @Override
    public void onDismiss() {
        adapter.filterSortText.setSelected(false);
    }
}
