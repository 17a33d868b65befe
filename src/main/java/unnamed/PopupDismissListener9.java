/*
 * Hides the activity's popupBg view each time the popup window is dismissed, so that backdrop goes
 * away along with the popup.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationMainActivity;

public class PopupDismissListener9 implements PopupWindow.OnDismissListener {
    public final WeddingCelebrationMainActivity activity;

    public PopupDismissListener9(WeddingCelebrationMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.popupBg.setVisibility(View.GONE);
    }
}
