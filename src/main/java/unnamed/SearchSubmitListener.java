/*
 * Submits the search view's query on every editor action, whatever the action id or key event.
 */
package unnamed;

import android.support.v7.widget.SearchView;
import android.view.KeyEvent;
import android.widget.TextView;

/**
 * SearchView related.<br/>
 * Deal with user actions on the soft keyboard.
 */
public class SearchSubmitListener implements TextView.OnEditorActionListener {

  public final SearchView view;
  public SearchSubmitListener(SearchView searchView) {
    view = searchView;
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId,
      KeyEvent event) {
    
    view.onSubmitQuery();
    
    // Returning true marks the action as handled, so the keyboard's default action doesn't also
    // run.
    return true;
  }

}
