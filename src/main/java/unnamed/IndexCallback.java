package unnamed;

import com.torvara.android.model.more.AdMasModel;
import com.torvara.library.controller.BusinessHandler;

import java.util.Map;

/**
 * Reply with the home page's ad slots (slot id to ad group, slots 71 ... 83): the banner, tool,
 * event, news and story blocks are filled from it.
 */
public class IndexCallback extends BusinessHandler {

    public final HomeFragment fragment;

    public IndexCallback(HomeFragment fragment, RequestCallback3 requestCallback) {
        super(requestCallback);
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(Object response) {
        if (fragment.getView() == null || !(response instanceof Map)) {
            return;
        }
        fragment.showAds((Map<String, AdMasModel>) response);
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        // The ad blocks keep what they showed.
    }
}
