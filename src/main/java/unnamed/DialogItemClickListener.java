/*
 * Reports a tap in an action-sheet ListView to its ClickCallback as an item index, corrected for a
 * title row, then dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final String title;
    public final ActionSheetDialog.ClickCallback callback;
    public final ListView listView;
    public final Dialog dialog;

    public DialogItemClickListener(String title, ActionSheetDialog.ClickCallback callback, final ListView listView, Dialog dialog) {
        this.title = title;
        this.callback = callback;
        this.listView = listView;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Example: with a title, a tap at position 3 reports item 2; with a null or empty title,
        // it reports 3.
        int adjustedPosition;
        // A non-empty title occupies the first row, so item positions are shifted by one
        if (!TextUtils.isEmpty(this.title) && (adjustedPosition = position - 1) >= 0) {
            this.callback.onItemSelected(adjustedPosition);
            this.listView.requestFocus();
        } else {
            this.callback.onItemSelected(position);
            this.listView.requestFocus();
        }
        // The dialog closes after every tap, whichever branch ran.
        this.dialog.dismiss();
    }
}
