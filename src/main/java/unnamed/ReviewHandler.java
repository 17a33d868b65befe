/*
 * Handler for a budget fragment request whose success and failure callbacks both do nothing; only
 * the callback is passed to BusinessHandler.
 */
package unnamed;

import com.torvara.library.controller.BusinessHandler;

public class ReviewHandler extends BusinessHandler {

    public final BudgetFragment owner;

    public ReviewHandler(BudgetFragment owner, RequestCallback3 callback) {
        super(callback);
        this.owner = owner;
    }

    @Override
    public void onFailure(ResultCode resultCode) {

    }

    @Override
    public void onSuccess(Object response) {

    }
}
