/*
 * Request handler that stores the loaded list as the fragment's tags and then refreshes its view;
 * on failure it does nothing, so the earlier tags stay shown.
 */
package unnamed;

import com.torvara.library.controller.BusinessHandler;

import java.util.List;

public class ListLoadHandler extends BusinessHandler {
    public final MarriageHelperFragment presenter;

    public ListLoadHandler(MarriageHelperFragment marriageHelperFragment, RequestCallback3 businessCallback) {
        super(businessCallback);
        this.presenter = marriageHelperFragment;
    }

    @Override
    public void onSuccess(Object object) {
        // The tags are set before refreshView, so the refresh sees the new list.
        MarriageHelperFragment.setTags(this.presenter, (List) object);
        MarriageHelperFragment.refreshView(this.presenter);
    }

    @Override
    public void onFailure(ResultCode error) {
    }
}
