/*
 * Turns a swipe-to-refresh gesture into a reload of the host fragment's favorite list, through the
 * fragment's static loader.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

public class AlbumRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FavWeddingBizFragment host;

    public AlbumRefreshListener(FavWeddingBizFragment host) {
        this.host = host;
    }

    @Override
    public void onRefresh() {
        FavWeddingBizFragment.callLoadFavoriteList(host);
    }
}
