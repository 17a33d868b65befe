/*
 * Switches the reply screen's input area to the image strip. The strip is shown, the emoji panel
 * is hidden and its toggle unchecked if the panel was showing, and the soft keyboard is dismissed
 * so that only the image strip stays open.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.social.SubjectReplyActivity;

public class ImageButtonClickListener implements View.OnClickListener {
    public final SubjectReplyActivity activity;

    public ImageButtonClickListener(SubjectReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SubjectReplyActivity.getImageStrip(activity).setVisibility(View.VISIBLE);
        if (SubjectReplyActivity.getEmojiContainer(activity).isShown()) {
            SubjectReplyActivity.getEmojiContainer(activity).setVisibility(View.GONE);
            SubjectReplyActivity.getEmojiToggle(activity).setChecked(false);
        }
        SubjectReplyActivity.getInputMethodManager(activity).hideSoftInputFromWindow(SubjectReplyActivity.getMessageInput(activity).getWindowToken(), 0);
    }
}
