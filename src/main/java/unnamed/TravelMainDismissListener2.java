/*
 * When a popup window is dismissed, hides the activity's popup background view so it does not stay
 * visible after the popup.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.torvara.android.view.travel.TravelMainActivity;

public class TravelMainDismissListener2 implements PopupWindow.OnDismissListener {
    public final TravelMainActivity activity;

    public TravelMainDismissListener2(TravelMainActivity travelMainActivity) {
        this.activity = travelMainActivity;
    }

    @Override
    public void onDismiss() {
        this.activity.popupBg.setVisibility(View.GONE);
    }
}
