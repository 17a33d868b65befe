/*
 * BusinessHandler to use where one is required but the request's outcome needs no reaction. It
 * only passes the context on to its parent.
 */
package unnamed;

import com.torvara.library.controller.BusinessHandler;

/**
 * 请求结果不做任何处理；
 */
public final class NoOpBusinessHandler extends BusinessHandler {
    public NoOpBusinessHandler(RequestCallback3 context) {
        super(context);
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }

    @Override
    public void onSuccess(Object result) {
    }

}
