/*
 * Clears a search when the bar's text becomes empty. If the controller has a result fragment, the
 * search is reset, and that fragment is hidden and removed in one transaction.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;

import com.torvara.android.widget.DxlEditTextBar;

/**
 * Text watcher for search bar.
 */
public class SearchTextWatcher implements DxlEditTextBar.EditTxtChangeListener {
    //摘要: 此方法被调用后，文本可能变了
    //参数:
    //  s:
    //    变化后的文本

    public final ActionController fragment;

    public SearchTextWatcher(ActionController fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(Editable s) {
        // Non-empty text, or a missing result fragment, does nothing.
        if (TextUtils.isEmpty(s.toString()) && fragment.resultFragment != null) {
            ActionController.resetSearch(fragment);
            //删除，移除相应fragment
            fragment.getFragmentManager()
                    .beginTransaction()
                    .hide(fragment.resultFragment)
                    .remove(fragment.resultFragment)
                    .commit();
        }
    }
}
