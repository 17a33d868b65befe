/*
 * Handles the result of loading favorite hotels for the fragment. On success it stops the refresh
 * spinner and copies the hotel list from the fragment's cache. It then attaches a new adapter, or
 * shows the no-favorites state when the list is empty. Failures are ignored, which leaves the
 * spinner as it was.
 */
package unnamed;

import com.torvara.library.controller.BusinessHandler;

public class StoryListLoadHandler extends BusinessHandler {
    public final FavHotelFragment owner;

    public StoryListLoadHandler(FavHotelFragment owner, RequestCallback3 callback) {
        super(callback);

        this.owner = owner;
    }

    @Override
    public void onFailure(ResultCode error) {

    }

    @Override
    public void onSuccess(Object result) {
        FavHotelFragment.getSwipeRefresh(this.owner).setRefreshing(false);
        FavHotelFragment.setHotels(this.owner, FavHotelFragment.getHotelCache(this.owner).getHotels());
        if (FavHotelFragment.getHotels(this.owner).size() > 0) {
            // A new adapter is created on every success instead of the old one being updated.
            FavHotelFragment.setAdapter(this.owner, this.owner.new HotelAdapter());
            this.owner.listView.setAdapter(FavHotelFragment.getAdapter(this.owner));
        } else {
            FavHotelFragment.getLoadingLayout(this.owner).showNoCollectResult();
        }
    }
}
