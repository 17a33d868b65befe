/*
 * Passes focus changes of a view inside the search view on to the search view's query focus
 * listener.
 */
package unnamed;

import android.support.v7.widget.SearchView;
import android.view.View;

public class SearchViewFocusListener implements View.OnFocusChangeListener
{
    public final SearchView view;

    public SearchViewFocusListener(SearchView view)
    {
        this.view = view;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        if (view.mOnQueryTextFocusChangeListener != null)
            view.mOnQueryTextFocusChangeListener.onFocusChange(view, hasFocus);
    }
}
