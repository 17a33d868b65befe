/*
 * Closes the emoji panel of the reply screen when it is open: it hides the panel, records it as
 * dismissed, unchecks the emoji toggle and switches the window to resize for the soft keyboard.
 */
package unnamed;

import android.view.View;
import android.view.WindowManager;

import com.torvara.android.view.social.SendReplyActivity;

//回复的 表情 开关
public class ReplyBoxToggleListener implements View.OnClickListener {
	public final SendReplyActivity activity;

	public ReplyBoxToggleListener(SendReplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// When the panel is not visible the click does nothing, so repeated clicks are harmless.
		if (SendReplyActivity.getEmojiArea(activity).getVisibility() == View.VISIBLE) {
			SendReplyActivity.getEmojiArea(activity).setVisibility(View.GONE);
			SendReplyActivity.setEmojiDismissed(activity, true);
			SendReplyActivity.getEmojiToggle(activity).setChecked(false);
			// With adjust-resize the window shrinks when the keyboard opens, so the input stays in
			// view now that the panel is gone.
			activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		}
	}
}
