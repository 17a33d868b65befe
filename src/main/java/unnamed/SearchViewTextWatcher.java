/*
 * Relays every text change to the SearchView's onTextChanged with the whole current text; the
 * before and after callbacks do nothing.
 */
package unnamed;

import android.support.v7.widget.SearchView;
import android.text.Editable;
import android.text.TextWatcher;

public class SearchViewTextWatcher implements TextWatcher {
    public final SearchView searchView;

    public SearchViewTextWatcher(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.searchView.onTextChanged(s);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
