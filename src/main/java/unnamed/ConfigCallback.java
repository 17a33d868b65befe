package unnamed;

import com.torvara.library.controller.BusinessHandler;

/**
 * Reply with the hint texts (copywriter tips, stored by their parser): the gift icon shows when
 * the tips have a text for it.
 */
public class ConfigCallback extends BusinessHandler {

    public final HomeFragment fragment;

    public ConfigCallback(HomeFragment fragment, RequestCallback3 requestCallback) {
        super(requestCallback);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object response) {
        if (fragment.getView() == null) {
            return;
        }
        fragment.setupGiftIcon();
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }
}
