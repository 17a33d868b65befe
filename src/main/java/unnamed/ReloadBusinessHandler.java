/*
 * On success it tells the home fragment to show its advertisements, whatever the result object is.
 * Failures do nothing.
 */
package unnamed;

import com.torvara.library.controller.BusinessHandler;

public class ReloadBusinessHandler
extends BusinessHandler {
    public final SnsHomeFragment fragment;

    public ReloadBusinessHandler(SnsHomeFragment snsHomeFragment, RequestCallback3 requestCallback3) {
        super(requestCallback3);
        this.fragment = snsHomeFragment;
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }

    @Override
    public void onSuccess(Object object) {
        SnsHomeFragment.callShowAdvertisements(this.fragment);
    }
}
