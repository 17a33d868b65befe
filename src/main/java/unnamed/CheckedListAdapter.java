/*
 * Array adapter for a dialog's multi-choice list. Each row comes from ArrayAdapter's own view
 * building, and when the dialog parameters' mCheckedItems marks that position, the list view's
 * check state for the row is set to checked as the row is shown.
 */
package unnamed;

import android.content.Context;
import android.support.v7.app.AlertController;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

public class CheckedListAdapter extends ArrayAdapter<CharSequence> {

    public final AlertController.AlertParams dialogBuilder;
    public final AlertController.RecycleListView listView;

    public CheckedListAdapter(AlertController.AlertParams dialogBuilder, Context context, int resource, int textViewResourceId, CharSequence[] objects, AlertController.RecycleListView listView) {
        super(context, resource, textViewResourceId, objects);
        this.dialogBuilder = dialogBuilder;
        this.listView = listView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);

        // This only ever sets rows to checked and never clears them. A null array leaves every row
        // as the list already has it. When present, the array must be at least as long as the item
        // list, or position 5 against a 4-long array throws ArrayIndexOutOfBoundsException.
        if (dialogBuilder.mCheckedItems != null && dialogBuilder.mCheckedItems[position]) {
            listView.setItemChecked(position, true);
        }

        return view;
    }

}
