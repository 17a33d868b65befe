package unnamed;

import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.AdapterView;

/**
 * Item-click handler for the spinner's dropdown popup. It selects the clicked position and, only
 * if the spinner has an item-click listener, fires that click with the adapter's item id. The
 * popup is dismissed in every case.
 */
public class SpinnerItemClickListener implements AdapterView.OnItemClickListener {
    public final AppCompatSpinner.DropdownPopup popup;
    public final AppCompatSpinner spinner;

    public SpinnerItemClickListener(AppCompatSpinner.DropdownPopup popup, AppCompatSpinner appCompatSpinner) {
        this.popup = popup;
        this.spinner = appCompatSpinner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.spinner.setSelection(position);
        if (this.spinner.getOnItemClickListener() != null) {
            this.spinner.performItemClick(view, position, this.popup.mAdapter.getItemId(position));
        }
        this.popup.dismiss();
    }
}
