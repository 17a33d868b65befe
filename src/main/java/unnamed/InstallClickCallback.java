/*
 * Request handler tied to an app list item click listener. Both onSuccess and onFailure are empty,
 * so this class adds no reaction to the request's result beyond what BusinessHandler does.
 */
package unnamed;

import com.torvara.android.view.more.RecommendedAppActivity;
import com.torvara.library.controller.BusinessHandler;

public class InstallClickCallback extends BusinessHandler {

    public final RecommendedAppActivity.AppListAdapter.AppItemClickListener owner;

    public InstallClickCallback(RecommendedAppActivity.AppListAdapter.AppItemClickListener listener, RequestCallback3 callback) {
        super(callback);
        owner = listener;
    }

    @Override
    public void onFailure(ResultCode resultCode) {

    }

    @Override
    public void onSuccess(Object object) {

    }
}
