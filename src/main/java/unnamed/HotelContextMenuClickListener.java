/*
 * Click handler for a favourite-hotel context menu. On click it asks the owning fragment to cancel
 * the favourite for the hotel captured at construction.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.model.hotel.Hotel;

public class HotelContextMenuClickListener
    implements android.view.View.OnClickListener
{
    public HotelContextMenuClickListener(FavHotelFragment favhotelfragment, AdapterView.AdapterContextMenuInfo adaptercontextmenuinfo, Hotel hotel)
    {
        owner = favhotelfragment;
        menuInfo = adaptercontextmenuinfo;
        this.hotel = hotel;
    }

    @Override
    public void onClick(View view)
    {
        // This only checks that the fragment's list still holds an entry at the menu position. The
        // hotel passed on is the captured one, not that entry.
        if (FavHotelFragment.getHotels(owner).get(menuInfo.position) != null)
            FavHotelFragment.callCancelFavorite(owner, hotel);
    }

    public final AdapterView.AdapterContextMenuInfo menuInfo;
    public final FavHotelFragment owner;
    public final Hotel hotel;
}
