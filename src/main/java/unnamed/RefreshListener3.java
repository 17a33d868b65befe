/*
 * Relays a swipe-to-refresh gesture to FavoriteStateController.callRefresh for the controller
 * given at construction.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

public class RefreshListener3 implements SwipeRefreshLayout.OnRefreshListener {

    public final FavoriteStateController owner;

    public RefreshListener3(FavoriteStateController owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        FavoriteStateController.callRefresh(this.owner);
    }
}
