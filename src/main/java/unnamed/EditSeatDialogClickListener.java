/*
 * Any dialog button finishes the seat editing screen.
 */
package unnamed;

import android.content.DialogInterface;

import com.torvara.android.view.weddingSeats.EditSingleWeddingSeatActivity;

public class EditSeatDialogClickListener implements android.content.DialogInterface.OnClickListener
{
    public final EditSingleWeddingSeatActivity activity;

    public EditSeatDialogClickListener(EditSingleWeddingSeatActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // The button index is not checked, so positive, negative and neutral buttons all act the
        // same.
        activity.finishActivity();
    }
}
