package unnamed;

import com.torvara.android.view.wedding.WeddingBizDetailActivity;

/**
 * Works of the wedding business loaded by the shared works controller: the works tab shows them.
 */
public class WorksDataListener implements WeddingBizWorksController.WorksLoadedListener {
    public final WeddingBizDetailActivity activity;

    public WorksDataListener(WeddingBizDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        activity.contentList.onLoadMoreComplete();
        activity.worksList.clear();
        activity.worksList.addAll(activity.worksService.getWorks());
        activity.updateWorksTab();
    }
}
