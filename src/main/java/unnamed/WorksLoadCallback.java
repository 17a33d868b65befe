package unnamed;

import com.torvara.android.model.weddingCelebration.WeddingCelebrationCaseListModel;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationDetailActivity;

import java.util.ArrayList;

/**
 * A page of the celebration business's cases from its data loader: appended to the case list,
 * then the cases tab is refreshed.
 */
public class WorksLoadCallback implements DataLoader.Callback {
    public final WeddingCelebrationDetailActivity activity;

    public WorksLoadCallback(WeddingCelebrationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        activity.dropDownListView.onLoadMoreComplete();
        if (result instanceof ArrayList) {
            for (Object item : (ArrayList) result) {
                if (item instanceof WeddingCelebrationCaseListModel) {
                    activity.caseList.add((WeddingCelebrationCaseListModel) item);
                }
            }
        }
        activity.refreshCaseList();
    }
}
