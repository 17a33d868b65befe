/*
 * Runs when the filter popup closes and hides the activity's popupBg dimming view.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.torvara.android.view.travel.TravelMainActivity;

/**
 * Hides the dimmed background when the travel works filter popup closes.
 */
public class TravelWorksDismissListener implements PopupWindow.OnDismissListener {
    public final TravelMainActivity activity;

    public TravelWorksDismissListener(TravelMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        // popupBg may be null, in which case dismissing does nothing.
        if (activity.popupBg != null) {
            activity.popupBg.setVisibility(View.GONE);
        }
    }
}
