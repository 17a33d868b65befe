/*
 * Handles the list request: on success it stops the pull-to-refresh spinner, unpacks a key-value
 * pair into the item list and the total count, and rebinds the list. Failures are ignored.
 */
package unnamed;

import com.torvara.android.model.KeyValuePair;
import com.torvara.library.controller.BusinessHandler;

import java.util.ArrayList;

public class ListLoadHandler3 extends BusinessHandler {
    public final BizFavoritePresenter owner;

    public ListLoadHandler3(BizFavoritePresenter owner, RequestCallback3 callback) {
        super(callback);
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object data) {
        // The spinner stops before the type check, so it stops even when the data is not a pair.
        BizFavoritePresenter.getSwipeRefreshLayout(owner).setRefreshing(false);
        if (data instanceof KeyValuePair) {
            KeyValuePair result = (KeyValuePair) data;
            // second must hold the list and first the Integer total; other types throw
            // ClassCastException.
            BizFavoritePresenter.setCelebrations(owner, (ArrayList) result.second);
            BizFavoritePresenter.setTotalCount(owner, (Integer) result.first);
            BizFavoritePresenter.callBindList(owner);
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {

    }
}
