package unnamed;

import com.torvara.android.view.travel.TravelWorksDetailActivity;

import java.util.ArrayList;

/**
 * More travel works loaded while paging through them: the pager gets one page per work.
 */
public class WorksLoadedListener implements WorksLoader.WorksCallback {
    public final TravelWorksDetailActivity activity;

    public WorksLoadedListener(TravelWorksDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        if (result instanceof ArrayList && activity.albumAdapter != null) {
            activity.albumAdapter.setData(activity.toWorkItems(WorksLoader.getWorks(activity.worksLoader)));
        }
    }
}
