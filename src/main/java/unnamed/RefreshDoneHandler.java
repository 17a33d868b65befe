/*
 * On a successful request, stops the swipe-refresh indicator of the MarriageRegistryActivity and
 * then reloads its list. A failure leaves the indicator as it is.
 */
package unnamed;

import com.torvara.android.view.more.MarriageRegistryActivity;
import com.torvara.library.controller.BusinessHandler;

public class RefreshDoneHandler extends BusinessHandler {

    public final MarriageRegistryActivity activity;

    public RefreshDoneHandler(MarriageRegistryActivity activity,
            RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        MarriageRegistryActivity.getSwipeRefresh(activity).setRefreshing(false);
        activity.refreshList();
    }

    @Override
    public void onFailure(ResultCode error) {
    }

}
