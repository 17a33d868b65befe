/*
 * Handles a successful list load for the wedding case list fragment by ending the refresh
 * indicator and appending any loaded list to the fragment's cases.
 */
package unnamed;

import java.util.ArrayList;

public class ListLoadCallback implements DataLoader.Callback {

    public final WeddingCelebrationListFragment listFragment;

    public ListLoadCallback(WeddingCelebrationListFragment listFragment) {
        this.listFragment = listFragment;
    }

    @Override
    public void onSuccess(Object data) {
        // Runs before the type check, so the refresh spinner stops even when the result is not a
        // list.
        WeddingCelebrationListFragment.getSwipeRefreshLayout(listFragment).setRefreshing(false);
        if (data instanceof ArrayList) {

            ArrayList loadModels = (ArrayList) data;

            WeddingCelebrationListFragment.getListView(listFragment).onLoadMoreComplete();
            WeddingCelebrationListFragment.getCaseList(listFragment).addAll(loadModels);
            // Redraws only after the new items are appended.
            WeddingCelebrationListFragment.displayCases(listFragment);
        }
    }

}
