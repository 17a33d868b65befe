/*
 * On a debounced click, asks the pay detail fragment to confirm a delete through its static
 * confirmDelete helper.
 */
package unnamed;

import android.view.View;

public class ReviewFormClickListener extends DebouncedClickListener {
   public final PayDetailFragment controller;

   public ReviewFormClickListener(PayDetailFragment controller) {
      this.controller = controller;
   }

   @Override
   public void onViewClick(View v) {
      PayDetailFragment.confirmDelete(this.controller);
   }
}
