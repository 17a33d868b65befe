/*
 * Dismiss handler for a popup on the travel main screen. Once the popup closes, the activity's
 * background overlay view is set to GONE, so it also stops taking layout space.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.torvara.android.view.travel.TravelMainActivity;

public class TravelMainDismissListener
    implements android.widget.PopupWindow.OnDismissListener
{
    public TravelMainDismissListener(TravelMainActivity travelmainactivity)
    {
        activity = travelmainactivity;
    }

    @Override
    public void onDismiss()
    {
        activity.popupBg.setVisibility(View.GONE);
    }

    public final TravelMainActivity activity;
}
