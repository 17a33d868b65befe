/*
 * Dialog click listener that finishes the RenderPageEditActivity for any button. The button index
 * i is ignored, so every choice ends the screen.
 */
package unnamed;

import android.content.DialogInterface;

import com.torvara.android.view.invitations.RenderPageEditActivity;

public class FinishDialogListener implements DialogInterface.OnClickListener {
    public final RenderPageEditActivity activity;

    public FinishDialogListener(RenderPageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.finishActivity();
    }
}
