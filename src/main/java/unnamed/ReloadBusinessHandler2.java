/*
 * Refreshes the fragment's counts whenever the request succeeds. The result object is ignored, and
 * failures change nothing.
 */
package unnamed;

import com.torvara.library.controller.BusinessHandler;

public class ReloadBusinessHandler2 extends BusinessHandler {

    public final MyFragment host;

    public ReloadBusinessHandler2(MyFragment fragment, RequestCallback3 callback) {
        super(callback);
        host = fragment;
    }

    @Override
    public void onSuccess(Object obj) {
        host.updateCounts();
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }
}
