/*
 * Dialog click listener built around a PhotoPickerHolder supplied at construction and kept in a
 * final field.
 */
package unnamed;

import android.content.DialogInterface;

public class DialogClickListener2 implements DialogInterface.OnClickListener {
    public final PhotoPickerHolder view;

    public DialogClickListener2(PhotoPickerHolder view) {
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
