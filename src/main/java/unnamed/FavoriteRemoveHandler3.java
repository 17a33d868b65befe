/*
 * Handles the remove-favourite reply for the favourite hotel list. On delete_success it removes
 * the hotel, refreshes the adapter, shows the no-collect view when the list becomes empty and
 * decreases two session counters by one. delete_fail shows a failure toast, and any other code
 * shows nothing.
 */
package unnamed;

import com.torvara.android.model.hotel.Hotel;
import com.torvara.library.controller.BusinessHandler;

public class FavoriteRemoveHandler3 extends BusinessHandler {
    public final FavHotelFragment activity;
    /**
     * Hotel to remove. remove relies on the list's equality test, so this must equal an element of
     * that list.
     */
    public final Hotel mHotel;


    public FavoriteRemoveHandler3(FavHotelFragment activity, RequestCallback3 callback, Hotel hotel) {
        super(callback);
        this.activity = activity;
        mHotel = hotel;
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        activity.dismissProgress();
        activity.showToast("取消收藏失败");
    }

    @Override
    public void onSuccess(Object object) {

        activity.dismissProgress();
        // The status code comes from the cached header, not from object.
        HotelListModel.Header header = FavHotelFragment.getHotelCache(activity).getHeader();

        if (header.getTitle().equals(FavoriteResult.delete_success.getCode())) {
            activity.showToast("取消收藏成功");

            FavHotelFragment.getHotels(activity).remove(mHotel);
            FavHotelFragment.getAdapter(activity).notifyDataSetChanged();
            if (FavHotelFragment.getHotels(activity).size() == 0) {
                FavHotelFragment.getLoadingLayout(activity).showNoCollectResult();
            }
            final SessionState mSession = (SessionState) ClassRegistry.forCode("51");
            final String origin = mSession.getMobile();
            int storage = NumberUtils.parseInt(origin);
            // A stored value of "7" becomes "6".
            --storage;
            mSession.setMobile(String.valueOf(storage));
            // mobile holds the total count (all_count); balance the favourite count the My tab shows.
            mSession.setBalance(String.valueOf(NumberUtils.parseInt(mSession.getBalance()) - 1));


        } else if (header.getTitle().equals(FavoriteResult.delete_fail.getCode())) {
            activity.showToast("取消收藏失败");
        }
    }
}
