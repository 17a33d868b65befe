/*
 * Turns a swipe-to-refresh gesture into a data load on its presenter through the presenter's
 * static callLoadData helper.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

public class RefreshListener5 implements SwipeRefreshLayout.OnRefreshListener {
    public final BizFavoritePresenter owner;
    public RefreshListener5(BizFavoritePresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        BizFavoritePresenter.callLoadData(owner);
    }
}
