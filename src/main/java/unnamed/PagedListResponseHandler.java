/*
 * Handles the result of one page load for a WorksLoader. The result pair holds the total count in
 * first and the page's list in second. The list is appended to the loader's works and then passed
 * on to the loader's callback.
 */
package unnamed;

import com.torvara.android.model.KeyValuePair;
import com.torvara.library.controller.BusinessHandler;

import java.util.ArrayList;
import java.util.Collection;

public class PagedListResponseHandler extends BusinessHandler {
  public final WorksLoader loader;

  public PagedListResponseHandler(WorksLoader loader, RequestCallback3 callback) {
    super(callback);
    this.loader = loader;
  }

  @Override
  public void onSuccess(Object result) {
    KeyValuePair data = (KeyValuePair) result;
    // The page counter advances only for a non-empty page, so an empty result leaves the next
    // request on the same page.
    if (!((ArrayList) data.second).isEmpty()) {
      WorksLoader.advancePage(loader);
    }
    WorksLoader.getWorks(loader).addAll((Collection) data.second);
    WorksLoader.setTotal(loader, ((Integer) data.first).intValue());

    if (WorksLoader.getCallback(loader) != null) {
      WorksLoader.getCallback(loader).onSuccess(data.second);
    }
  }

  @Override
  public void onFailure(ResultCode code) {

  }
}
