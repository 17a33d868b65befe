package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh of the celebration case list: loads the first page again.
 */
public class CelebrationCaseRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final WeddingCelebrationListFragment fragment;

    public CelebrationCaseRefreshListener(WeddingCelebrationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.caseList.clear();
        fragment.reload(true);
    }
}
