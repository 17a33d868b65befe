/*
 * Appends a loaded page of works to the travel works fragment, ends the load-more indicator and
 * redraws. The data must be an ArrayList, because it is cast without a check.
 */
package unnamed;

import java.util.ArrayList;

public class ListLoadCallback2 implements WorksLoader.WorksCallback {
  public final TravelWorksFragment owner;
  public ListLoadCallback2(TravelWorksFragment fragment) {
    owner = fragment;
  }

  @SuppressWarnings("unchecked")
  @Override public void onSuccess(Object data) {
    owner.listView.onLoadMoreComplete();
    owner.works.addAll((ArrayList) data);
    owner.populateWorks();
  }
}
