/*
 * Updates the favourite-hotels fragment through its static accessors when the request ends. On
 * success it copies the cached list into the fragment, then either shows the empty view and hides
 * the list, or shows the list, creating the adapter on the first reply and only notifying it on
 * later ones.
 */
package unnamed;

import android.view.View;

import com.torvara.library.controller.BusinessHandler;

import java.util.ArrayList;

/**
 * Favourite hotels reply: the parser has filled the shared hotel list (registry "23"); the screen
 * shows it, or the empty view when there is none. The refresh spinner stops either way.
 */
public class FavHotelLoadHandler extends BusinessHandler {
    public final FavHotelFragment fragment;

    public FavHotelLoadHandler(FavHotelFragment fragment, RequestCallback3 callback) {
        super(callback);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        FavHotelFragment.getSwipeRefresh(fragment).setRefreshing(false);
        FavHotelFragment.getLoadingLayout(fragment).cancleProgress();
        ArrayList hotels = FavHotelFragment.getHotelCache(fragment).getHotels();
        // A copy is stored so later changes to the cache do not alter what the adapter shows; a
        // null cache list becomes an empty one.
        FavHotelFragment.setHotels(fragment, hotels == null ? new ArrayList() : new ArrayList(hotels));
        if (FavHotelFragment.getHotels(fragment).isEmpty()) {
            FavHotelFragment.getLoadingLayout(fragment).showNoCollectResult();
            FavHotelFragment.getHotelListView(fragment).setVisibility(View.GONE);
            return;
        }
        FavHotelFragment.getHotelListView(fragment).setVisibility(View.VISIBLE);
        if (FavHotelFragment.getAdapter(fragment) == null) {
            FavHotelFragment.setAdapter(fragment, fragment.new HotelAdapter());
            FavHotelFragment.getHotelListView(fragment).setAdapter(FavHotelFragment.getAdapter(fragment));
        } else {
            FavHotelFragment.getAdapter(fragment).notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        // Failure only stops the spinner; the loading layout and the list keep their state.
        FavHotelFragment.getSwipeRefresh(fragment).setRefreshing(false);
    }
}
