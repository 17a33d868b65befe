/*
 * Starts a search when the keyboard's search action fires and the search bar holds non-empty text;
 * other actions and empty text are ignored.
 */
package unnamed;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchIndexFragment owner;

    public SearchEditorActionListener(SearchIndexFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String keyword = SearchIndexFragment.getSearchBar(this.owner).getText();

            if (!TextUtils.isEmpty(keyword)) {
                this.owner.openSearch(keyword);
            }
        }

        // Returning false reports the action as not consumed, so the keyboard's default handling
        // still runs.
        return false;
    }
}
