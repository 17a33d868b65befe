/*
 * Request handler for the recommended-app screen. A failed request tells the activity's list view
 * that its load failed, and a success makes the activity refresh its app list.
 */
package unnamed;

import com.torvara.android.view.more.RecommendedAppActivity;
import com.torvara.library.controller.BusinessHandler;

public class RecommendedAppHandler extends BusinessHandler
{

    public RecommendedAppHandler(RecommendedAppActivity recommendedappactivity, RequestCallback3 requestcallback)
    {
        super(requestcallback);
        activity = recommendedappactivity;
    }

    @Override
    public void onFailure(ResultCode resultcode)
    {
        RecommendedAppActivity.getListView(activity).onLoadFail();
    }

    @Override
    public void onSuccess(Object obj)
    {
        // The result object is not used here.
        RecommendedAppActivity.refreshAppList(activity);
    }

    public final RecommendedAppActivity activity;
}
