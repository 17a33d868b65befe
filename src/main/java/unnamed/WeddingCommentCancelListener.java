/*
 * Dialog button listener that finishes the comment activity whichever button was pressed; dialog
 * and which are not read.
 */
package unnamed;

import android.content.DialogInterface;

import com.torvara.android.view.wedding.WeddingCommentActivity;

public class WeddingCommentCancelListener implements DialogInterface.OnClickListener {
    public final WeddingCommentActivity activity;

    public WeddingCommentCancelListener(WeddingCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finishActivity();
    }
}
