/*
 * Reloads the discovery fragment's products after a successful request; a failed request is
 * ignored, leaving the current screen as it is.
 */
package unnamed;

import com.torvara.library.controller.BusinessHandler;

/**
 * 加载失败不显示UI.
 */
public class ReloadResponseHandler extends BusinessHandler {
    public final HomeDiscoveryFragment owner;

    public ReloadResponseHandler(HomeDiscoveryFragment owner, RequestCallback3 callback) {
        super(callback);
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object obj) {
    	owner.refreshProducts();
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }
}
