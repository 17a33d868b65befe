/*
 * Switches the reply screen's input area to the image strip. It shows the strip if it is not
 * shown, hides the emoji area and unchecks its toggle, then hides the soft keyboard using the
 * subject field's window token.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.social.SendReplyActivity;

public class SendReplyClickListener implements View.OnClickListener {

    public final SendReplyActivity activity;

    public SendReplyClickListener(SendReplyActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!SendReplyActivity.getImageStrip(activity).isShown()) {
            SendReplyActivity.getImageStrip(activity).setVisibility(View.VISIBLE);
        }

        SendReplyActivity.getEmojiArea(activity).setVisibility(View.GONE);
        SendReplyActivity.getEmojiToggle(activity).setChecked(false);

        SendReplyActivity.getInputMethodManager(activity).hideSoftInputFromWindow(SendReplyActivity.getSubjectEdit(activity).getWindowToken(), 0);
    }
}
