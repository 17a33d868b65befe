package unnamed;

import com.torvara.android.model.more.HomeIndexModel;
import com.torvara.library.controller.BusinessHandler;

/**
 * Reply with the home page's modules (the icon row and the hotel, wedding, celebration and car
 * blocks); it drives the page's loading layout. Either way a pull-to-refresh ends here.
 */
public class LoadingCallback extends BusinessHandler {

    public final HomeFragment fragment;

    public LoadingCallback(HomeFragment fragment, RequestCallback3 requestCallback) {
        super(requestCallback);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object response) {
        if (fragment.getView() == null) {
            return;
        }
        if (response instanceof HomeIndexModel) {
            fragment.moduleData = (HomeIndexModel) response;
            fragment.refreshModules();
        }
        finishRefresh();
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        if (fragment.getView() == null) {
            return;
        }
        finishRefresh();
    }

    public void finishRefresh() {
        if (HomeFragment.getRefreshLayout(fragment) != null) {
            HomeFragment.getRefreshLayout(fragment).setRefreshing(false);
        }
        fragment.clearRefreshFlagDelayed();
    }
}
