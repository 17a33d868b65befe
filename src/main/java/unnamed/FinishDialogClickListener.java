/*
 * Dialog button listener that finishes the activity held by the owning comment title listener,
 * whichever button is pressed.
 */
package unnamed;

import android.content.DialogInterface;

public class FinishDialogClickListener implements android.content.DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.finishActivity();
    }

    public FinishDialogClickListener(
            WeddingCommentTitleListener weddingCommentTitleListener) {
        owner = weddingCommentTitleListener;
    }

    public final WeddingCommentTitleListener owner;
}
