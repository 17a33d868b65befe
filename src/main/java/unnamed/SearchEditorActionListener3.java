/*
 * Starts a topic search from the keyboard's search action, using the edit bar's current text.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public class SearchEditorActionListener3 implements TextView.OnEditorActionListener {
   public final FinishableActivity searchBox;

   public SearchEditorActionListener3(FinishableActivity searchBox) {
      this.searchBox = searchBox;
   }

   @Override
   public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
      // Other actions are ignored.
      if(actionId == EditorInfo.IME_ACTION_SEARCH) {
         // The text is saved before loadTopics(true) is called.
         this.searchBox.searchText = this.searchBox.searchEditBar.getText();
         this.searchBox.loadTopics(true);
      }

      // Returning false leaves the action unconsumed, so the editor's default handling still runs.
      return false;
   }
}
