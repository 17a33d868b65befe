/*
 * Hides the reply screen's emoji area and puts the window back in adjust-resize soft input mode,
 * so the layout resizes around the keyboard.
 */
package unnamed;

import android.view.View;
import android.view.WindowManager;

import com.torvara.android.view.social.SendReplyActivity;

public class HideReplyPanelRunnable implements Runnable {

	public final SendReplyCheckListener parent;
	@Override
	public void run() {
		SendReplyActivity.getEmojiArea(parent.activity).setVisibility(View.GONE);
		parent.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}
	public HideReplyPanelRunnable(SendReplyCheckListener listener) {
		this.parent = listener;
	}
}
