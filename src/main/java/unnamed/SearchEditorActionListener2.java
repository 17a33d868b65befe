package unnamed;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

public class SearchEditorActionListener2 implements TextView.OnEditorActionListener {
    public final SearchFragment editor;

    public SearchEditorActionListener2(final SearchFragment editor){
        this.editor = editor;
    }

    @Override
    public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        // 3 is EditorInfo.IME_ACTION_SEARCH; blank or whitespace-only text is ignored.
        if (actionId == 3) {
            final String key = SearchFragment.getSearchBar(editor).getText().toString().trim();
            if (!TextUtils.isEmpty(key)) {
                SearchFragment.submitSearchFor(editor,key);
            }
        }
        // Returning false lets the default handling of the editor action proceed.
        return false;
    }
}
