/*
 * A posted task that focuses the fragment's search bar and asks the input method service to show
 * the keyboard for its edit text, unless the fragment has lost its activity or bar by then.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * Focuses the search field and opens the soft keyboard (posted after the view is created).
 */
public class ShowKeyboardRunnable implements Runnable {
    public final SearchFragment fragment;

    public ShowKeyboardRunnable(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The task runs later than it was posted, so the activity or bar may already be gone;
        // returning here avoids a null dereference.
        if (fragment.activity == null || fragment.searchBar == null) {
            return;
        }
        fragment.searchBar.setRequestFocus(false);
        InputMethodManager imm = (InputMethodManager) fragment.activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, in which case no keyboard is asked for.
        if (imm != null) {
            imm.showSoftInput(fragment.searchBar.getEditText(), InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
