package unnamed;

import com.torvara.android.model.more.HomeIndexModel;
import com.torvara.library.controller.BusinessHandler;

/**
 * Reply with the home page's index part: the bell icons, the bottom bar's looks and the notices
 * (HomeFragment onIndexLoaded).
 */
public class AdCallback extends BusinessHandler {

    public final HomeFragment fragment;

    public AdCallback(HomeFragment fragment, RequestCallback3 requestCallback) {
        super(requestCallback);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object response) {
        if (fragment.getView() == null || !(response instanceof HomeIndexModel)) {
            return;
        }
        fragment.indexData = (HomeIndexModel) response;
        fragment.onIndexLoaded();
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }
}
