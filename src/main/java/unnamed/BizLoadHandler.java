/*
 * Takes a paged load result for a travel series fragment and writes it into that fragment's model
 * list, total count and list view. Results that are not a KeyValuePair, and every failure, leave
 * the fragment unchanged.
 */
package unnamed;

import com.torvara.android.model.KeyValuePair;
import com.torvara.library.controller.BusinessHandler;

import java.util.Collection;

public class BizLoadHandler extends BusinessHandler {
  public final TravelRelevantSeriesFragment owner;
  public final boolean append;

  public BizLoadHandler(TravelRelevantSeriesFragment f, RequestCallback3 c, boolean mode) {
    super(c);
    owner = f;
    append = mode;
  }

  @SuppressWarnings("unchecked")
  @Override public void onSuccess(Object result) {
    if (result instanceof KeyValuePair) {
      owner.listView.onLoadMoreComplete();
      if (append) {
        // When the flag is set, the earlier models are dropped, so this page replaces the list
        // instead of extending it.
        owner.models.clear();
      }
      KeyValuePair data = (KeyValuePair) result;
      // The second half of the pair holds the items and the first half holds the total as an
      // Integer.
      owner.models.addAll((Collection) data.second);
      owner.total = ((Integer) data.first).intValue();
      owner.updateList();
    }
  }

  @Override public void onFailure(ResultCode error) {
  }
}
