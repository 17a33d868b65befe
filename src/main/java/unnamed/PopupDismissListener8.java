/*
 * Hides the wedding celebration main activity's popup background view whenever the attached popup
 * window is dismissed, using GONE so the background takes no layout space.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationMainActivity;

public class PopupDismissListener8 implements PopupWindow.OnDismissListener {
	public final WeddingCelebrationMainActivity activity;

	public PopupDismissListener8(WeddingCelebrationMainActivity weddingCelebrationMainActivity) {
		this.activity = weddingCelebrationMainActivity;
	}

	@Override
	public void onDismiss() {
		activity.popupBg.setVisibility(View.GONE);
	}
}
