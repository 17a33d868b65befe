/*
 * Cancels one hotel favorite from a favorites fragment when clicked. It first checks that the
 * fragment's hotel list still holds a non-null entry at the stored position, then asks the
 * fragment to cancel the favorite.
 */
package unnamed;

import android.view.View;

import com.torvara.android.model.hotel.Hotel;

public class HotelFavoriteClickListener implements View.OnClickListener {

    public final FavoriteLongClickListener owner;
    public final int position;
    public final Hotel hotel;

    public HotelFavoriteClickListener(FavoriteLongClickListener favoriteLongClickListener, int position, Hotel hotel) {
        this.owner = favoriteLongClickListener;
        this.position = position;
        this.hotel = hotel;
    }

    @Override
    public void onClick(View view) {
        // The null check reads the list element at position, but the hotel sent to
        // callCancelFavorite is the one captured at construction.
        if (FavHotelFragment.getHotels(owner.fragment).get(this.position) != null) {
            FavHotelFragment.callCancelFavorite(owner.fragment, this.hotel);
        }
    }
}
