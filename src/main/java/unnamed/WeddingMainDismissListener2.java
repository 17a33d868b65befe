/*
 * When the popup window is dismissed, sets the main activity's popupBg view to GONE so it no
 * longer shows or takes space.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.torvara.android.view.wedding.WeddingMainActivity;

public class WeddingMainDismissListener2 implements PopupWindow.OnDismissListener {
    public final WeddingMainActivity activity;

    public WeddingMainDismissListener2(WeddingMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.popupBg.setVisibility(View.GONE);
    }
}
