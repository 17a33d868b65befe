/*
 * Attached to the works filter popup. When the popup closes, it hides the dim backdrop view that
 * it gets from the activity.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.torvara.android.view.wedding.WeddingMainActivity;

/**
 * Hides the dimmed background when the works filter popup closes.
 */
public class WeddingWorksDismissListener implements PopupWindow.OnDismissListener {

    public final WeddingMainActivity activity;

    public WeddingWorksDismissListener(WeddingMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        View bg = WeddingMainActivity.getPopupBg(activity);
        // If the activity has no backdrop view, there is nothing to hide.
        if (bg != null) {
            bg.setVisibility(View.GONE);
        }
    }
}
