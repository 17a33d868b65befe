package unnamed;

import android.view.View;

/**
 * 点击后清除历史并隐藏输入法.
 */

public class KeyboardHideClickListener extends DebouncedClickListener {

    public final SearchFragment host;

    public KeyboardHideClickListener(SearchFragment fragment) {
        host = fragment;
    }

    /**
     * Called when a view has been clicked after debounced.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onViewClick(View v) {
        SearchFragment.callClearHistoryDialog(host);
        host.hideInputMethodWindows(SearchFragment.getSearchBar(host));
    }
}
