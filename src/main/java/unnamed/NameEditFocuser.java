/*
 * Focuses the seat editor's name field, puts the caret after its last character and asks the input
 * method to show the keyboard for that field.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.torvara.android.view.weddingSeats.EditSingleWeddingSeatActivity;

/**
 * Focuses the table-name field of the single-seat editor and shows the keyboard for it.
 */
public class NameEditFocuser implements Runnable {
    public final EditSingleWeddingSeatActivity activity;

    public NameEditFocuser(EditSingleWeddingSeatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Focus is requested first because showSoftInput acts on the focused view.
        activity.nameEdit.requestFocus();
        // A selection at the text length puts the caret at the end; with "Table" the caret goes
        // after position 5.
        activity.nameEdit.setSelection(activity.nameEdit.getText().length());
        InputMethodManager manager = (InputMethodManager) activity.nameEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(activity.nameEdit, 0);
    }
}
