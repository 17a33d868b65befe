/*
 * Switches the reply input between the emoji panel and the soft keyboard. Checking shows the
 * panel, hides the keyboard and hides the image strip; unchecking shows the keyboard and posts a
 * follow-up task 200 ms later.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;

import com.torvara.android.view.social.SubjectReplyActivity;

public class SubjectReplyToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SubjectReplyActivity activity;
    public SubjectReplyToggleListener(SubjectReplyActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // When the emoji-hidden flag is set, this one change only clears it and skips the
        // switching below, so the next toggle acts normally.
        if (SubjectReplyActivity.isEmojiHidden(activity)){
            SubjectReplyActivity.setEmojiHidden(activity, false);
            return;
        }
        SubjectReplyActivity.getMessageInput(activity).requestFocus();
        if (isChecked) {
            // Pan mode keeps the window from resizing while the panel takes the keyboard's place.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            SubjectReplyActivity.getEmojiContainer(activity).setVisibility(View.VISIBLE);
            SubjectReplyActivity.getInputMethodManager(activity).hideSoftInputFromWindow(SubjectReplyActivity.getMessageInput(activity).getWindowToken(), 0);
            SubjectReplyActivity.invokeSetImageStripVisible(activity, false);
        } else {
            SubjectReplyActivity.getInputMethodManager(activity).showSoftInput(SubjectReplyActivity.getMessageInput(activity), 0);
            new Handler().postDelayed(new SubjectReplyRunnable(this), 200);
        }
    }
}
