/*
 * Receives the outcome of a business request without acting on it: onSuccess and onFailure both
 * have empty bodies.
 */
package unnamed;

import com.torvara.library.controller.BusinessHandler;

/**
 * Request handler that ignores both the result and the error.
 */
public class BizFeedRequestHandler extends BusinessHandler {

    public final WeddingCarOrderClickListener fragment;

    /**
     * The callback goes to the BusinessHandler superclass; the listener reference is only stored.
     */
    public BizFeedRequestHandler(WeddingCarOrderClickListener fragment, RequestCallback3 callback) {
        super(callback);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }
}
