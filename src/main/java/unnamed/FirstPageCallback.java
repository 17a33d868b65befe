package unnamed;

import com.torvara.android.view.more.RecommendedAppActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * First page of recommended apps: the activity rebuilds its list from the data holder. A failure
 * is shown by the loading layout bound to the request.
 */
public class FirstPageCallback extends BusinessHandler {
    public final RecommendedAppActivity activity;

    public FirstPageCallback(RecommendedAppActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        RecommendedAppActivity.refreshAppList(activity);
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }
}
