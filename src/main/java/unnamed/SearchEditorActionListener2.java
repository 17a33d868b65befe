/*
 * Starts a search when the keyboard's search action fires, using the trimmed text of the
 * fragment's search bar.
 */
package unnamed;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public class SearchEditorActionListener2 implements TextView.OnEditorActionListener {
    public final SearchFragment editor;

    public SearchEditorActionListener2(final SearchFragment editor){
        this.editor = editor;
    }

    @Override
    public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        // Blank or whitespace-only text is ignored.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            final String key = SearchFragment.getSearchBar(editor).getText().toString().trim();
            if (!TextUtils.isEmpty(key)) {
                SearchFragment.submitSearchFor(editor,key);
            }
        }
        // Returning false, even after a search, tells the TextView the action was not consumed, so
        // its default handling still runs.
        return false;
    }
}
