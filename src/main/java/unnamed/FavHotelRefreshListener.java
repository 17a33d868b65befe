/*
 * Reloads the favourite hotel data when the user pulls to refresh, calling loadData on the
 * fragment with false.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

public class FavHotelRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FavHotelFragment fragment;

    public FavHotelRefreshListener(FavHotelFragment favHotelFragment) {
        this.fragment = favHotelFragment;
    }

    @Override
    public void onRefresh() {
        FavHotelFragment.loadData(fragment, false);
    }
}
