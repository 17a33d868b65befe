/*
 * Debounced click handler that dismisses the host's popup window, and does so only for clicks on
 * the on_click_dimiss view while a popup exists.
 */
package unnamed;

import android.view.View;

import com.torvara.android.hoteldaquan.R;

public class DismissClickListener5 extends DebouncedClickListener {
    public final CarBrandFilterAdapter dialogHost;

    public DismissClickListener5(CarBrandFilterAdapter dialogHost) {
        this.dialogHost = dialogHost;
    }

    @Override
    public void onViewClick(View v) {
        if (v.getId() == R.id.on_click_dimiss) {
            if (this.dialogHost.popupWindow != null) {
                this.dialogHost.popupWindow.dismiss();
            }
        }
    }
}
