/*
 * Consumes each loaded page of a wedding business's works. It ends the content list's load-more
 * state and appends the works service's results to the activity's list. It then shows both works
 * tab layouts when the list is non-empty and hides them otherwise, and finally refreshes the works
 * tab.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.wedding.WeddingBizDetailActivity;

public class WeddingBizDetailLoadCallback implements WeddingBizWorksController.WorksLoadedListener {
    public final WeddingBizDetailActivity activity;

    public WeddingBizDetailLoadCallback(WeddingBizDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        WeddingBizDetailActivity.getContentList(activity).onLoadMoreComplete();
        WeddingBizDetailActivity.getWorksList(activity).addAll(WeddingBizDetailActivity.getWorksService(activity).getWorks());
        if (WeddingBizDetailActivity.getWorksList(activity) != null && WeddingBizDetailActivity.getWorksList(activity).size() > 0) {
            WeddingBizDetailActivity.getZuopinTabLayout(activity).setVisibility(View.VISIBLE);
            WeddingBizDetailActivity.getTopZuopinLayout(activity).setVisibility(View.VISIBLE);
        } else {
            WeddingBizDetailActivity.getZuopinTabLayout(activity).setVisibility(View.GONE);
            WeddingBizDetailActivity.getTopZuopinLayout(activity).setVisibility(View.GONE);
        }
        activity.updateWorksTab();
    }
}
