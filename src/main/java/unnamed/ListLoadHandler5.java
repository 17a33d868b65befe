/*
 * Handles a list request for DetailPresenter. The result pair carries a page index first and an
 * item list second. A non-empty list replaces the presenter's items, the page index is stored, and
 * the presenter's callback receives the list. Failures are ignored.
 */
package unnamed;

import com.torvara.android.model.KeyValuePair;
import com.torvara.library.controller.BusinessHandler;

import java.util.ArrayList;

public class ListLoadHandler5 extends BusinessHandler {

    public final DetailPresenter owner;

    public ListLoadHandler5(DetailPresenter owner, RequestCallback3 callback) {
        super(callback);
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object data) {
        KeyValuePair keyValuePair = (KeyValuePair) data;
        ArrayList items = (ArrayList) keyValuePair.second;
        // An empty page skips the clear, so addAll adds nothing and the items already shown stay
        // in place.
        if (!items.isEmpty()) {
            DetailPresenter.clearList(this.owner);
        }
        DetailPresenter.getItems(this.owner).addAll(items);
        DetailPresenter.setPageIndex(this.owner, (Integer) keyValuePair.first);
        if (DetailPresenter.getCallback(this.owner) != null) {
            DetailPresenter.getCallback(this.owner).onSuccess(keyValuePair.second);
        }
    }

    @Override
    public void onFailure(ResultCode error) {

    }
}
