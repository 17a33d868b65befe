/*
 * When the wedding main activity's popup is dismissed, hides the activity's popupBg overlay with
 * GONE, so it also stops taking layout space.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.torvara.android.view.wedding.WeddingMainActivity;

public class WeddingMainDismissListener implements PopupWindow.OnDismissListener {

    public final WeddingMainActivity activity;

    public WeddingMainDismissListener(WeddingMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        final View overlayView = activity.popupBg;
        overlayView.setVisibility(View.GONE);
    }
}
