package unnamed;

import android.view.View;
import android.view.WindowManager;

import com.torvara.android.view.social.SubjectReplyActivity;

/**
 * Closes the emoji panel on the reply screen if it is open: it hides the panel, records that it is
 * hidden, unchecks the emoji toggle and sets the window to resize for the soft keyboard. When the
 * panel is already hidden, the click does nothing.
 */
public class ReplyToggleClickListener implements View.OnClickListener {

    public final SubjectReplyActivity activity;

    public ReplyToggleClickListener(SubjectReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (SubjectReplyActivity.getEmojiContainer(activity).getVisibility() == View.VISIBLE) {
            SubjectReplyActivity.getEmojiContainer(activity).setVisibility(View.GONE);
            SubjectReplyActivity.setEmojiHidden(activity, true);
            SubjectReplyActivity.getEmojiToggle(activity).setChecked(false);
            activity.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }
}
