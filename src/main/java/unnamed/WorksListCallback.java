/*
 * Shows a works list on the wedding celebration works detail screen. The first reply builds the
 * adapter, and later replies replace its items.
 */
package unnamed;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationWorksDetailActivity;

import java.util.ArrayList;

public class WorksListCallback implements DetailPresenter.ResultCallback {
    public final WeddingCelebrationWorksDetailActivity activity;

    public WorksListCallback(WeddingCelebrationWorksDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        // Payloads that are not an ArrayList are ignored.
        if (data instanceof ArrayList) {

            ArrayList workItems = (ArrayList) data;
            if (activity.worksAdapter == null) {
                activity.worksAdapter = new WorksAdapter(activity, activity.convertWorks(workItems));
                activity.pullLayout.setAdapter(
                        activity.worksAdapter,
                        activity.position);
                // The saved position goes only to the first setAdapter. -1 afterwards marks it as
                // used.
                activity.position = -1;
            } else {
                activity.worksAdapter.setItems(activity.convertWorks(workItems));
            }
        }
    }


}
