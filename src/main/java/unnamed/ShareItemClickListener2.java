/*
 * Loads a cover from the tag of the clicked share item; String.valueOf turns a null tag into the
 * text "null".
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public class ShareItemClickListener2 implements ShareManager.OnShareItemClickListener {
   public final TagSelector selector;

   public ShareItemClickListener2(TagSelector selector) {
      this.selector = selector;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      String tag = String.valueOf(view.getTag());
      this.selector.activity.loadCover(tag);
   }
}
