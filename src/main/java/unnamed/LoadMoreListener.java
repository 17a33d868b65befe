/*
 * Load-more callback for MyPayListFragment. It acts only while the fragment's has-more flag is
 * set, and it clears that flag so repeat calls return early. It then resets the page number to 0
 * and reloads the list for the current order state.
 */
package unnamed;

import com.torvara.android.widget.DxlLoadMoreListView;

public class LoadMoreListener implements DxlLoadMoreListView.LoadMoreListener {
    public final MyPayListFragment listFragment;

    public LoadMoreListener(MyPayListFragment myPayListFragment) {
        listFragment = myPayListFragment;
    }

    @Override
    public void onLoadMore() {
        if (!MyPayListFragment.isHasMore(listFragment)) {
            return;
        }

        MyPayListFragment.setHasMore(listFragment, false);
        MyPayListFragment.setPageNumber(listFragment, 0);
        MyPayListFragment.loadPayList(listFragment, false, MyPayListFragment.getOrderState(listFragment));
    }
}
