/*
 * Hides the emoji panel of the reply screen and switches the window to adjust-resize, so the
 * layout shrinks to make room when the soft keyboard opens.
 */
package unnamed;

import android.view.View;
import android.view.WindowManager;

import com.torvara.android.view.social.SubjectReplyActivity;

public class SubjectReplyRunnable implements Runnable {
  public final SubjectReplyToggleListener owner;
  public SubjectReplyRunnable(SubjectReplyToggleListener listener) {
    owner = listener;
  }

  @Override public void run() {
    SubjectReplyActivity.getEmojiContainer(owner.activity).setVisibility(View.GONE);
    owner.activity.getWindow().setSoftInputMode(
        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
  }
}
