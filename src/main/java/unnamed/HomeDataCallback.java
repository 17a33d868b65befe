package unnamed;

import com.torvara.library.controller.BusinessHandler;

/**
 * Reply to the discovery home request: the parser filled the discovery home data (registry "d1"),
 * so the tab's sections are rebuilt from it.
 */
public class HomeDataCallback extends BusinessHandler {

    public final HomeDiscoveryFragment fragment;

    public HomeDataCallback(HomeDiscoveryFragment fragment, RequestCallback3 requestCallback) {
        super(requestCallback);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object response) {
        if (fragment.activity == null || fragment.getView() == null) {
            return;
        }
        fragment.loadHomeData();
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        // The loading layout of the request shows the failure and its reload button.
    }
}
