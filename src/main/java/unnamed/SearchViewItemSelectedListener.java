/*
 * Passes the position of an item chosen in an adapter view on to the search view's own
 * item-selection handling. Clearing the selection does nothing.
 */
package unnamed;

import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.AdapterView;

public class SearchViewItemSelectedListener implements AdapterView.OnItemSelectedListener {

    public final SearchView searchView;

    public SearchViewItemSelectedListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, final View view, int position, long id) {
        searchView.onItemSelected(position);
    }

    @Override
    public  void onNothingSelected(AdapterView<?> parent) {

    }
}
