package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Runs a topic search when the keyboard's search action is pressed.
 */
public class SearchEditorActionListener3 implements TextView.OnEditorActionListener {
   public final FinishableActivity searchBox;

   public SearchEditorActionListener3(FinishableActivity searchBox) {
      this.searchBox = searchBox;
   }

   @Override
   public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
      // Action id 3 is the IME search action; other actions are ignored.
      if(actionId == 3) {
         this.searchBox.searchText = this.searchBox.searchEditBar.getText();
         this.searchBox.loadTopics(true);
      }

      // Returns false even after handling, so the default editor handling still runs.
      return false;
   }
}
