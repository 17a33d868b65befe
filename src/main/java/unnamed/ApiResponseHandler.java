/*
 * Request handler tied to a BudgetSubmitClickListener; it hands the callback to BusinessHandler
 * and overrides both result methods with empty bodies, so neither outcome acts here.
 */
package unnamed;

import com.torvara.library.controller.BusinessHandler;

public class ApiResponseHandler extends BusinessHandler {

    public final BudgetSubmitClickListener owner;

    public ApiResponseHandler(BudgetSubmitClickListener activity, RequestCallback3 callback) {
        super(callback);
        this.owner = activity;
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }

    @Override
    public void onSuccess(Object obj) {
    }
}
