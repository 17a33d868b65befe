/*
 * Forwards a click on a suggestion row to the SearchView's onItemClicked, with the row position,
 * an unknown key code and no action key.
 */
package unnamed;

import android.support.v7.widget.SearchView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

public class SearchItemClickListener implements AdapterView.OnItemClickListener {
    public final SearchView view;

    public SearchItemClickListener(SearchView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // this.view is needed because the view parameter hides the field.
        this.view.onItemClicked(position, KeyEvent.KEYCODE_UNKNOWN, null);
    }
}
