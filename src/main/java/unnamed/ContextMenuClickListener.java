package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.model.hotel.Hotel;

/**
 * "删除" confirmed in the favourite hotel's menu: the hotel is taken off the favourites.
 */
public class ContextMenuClickListener implements View.OnClickListener {
    public final FavHotelFragment fragment;
    public final AdapterView.AdapterContextMenuInfo menuInfo;
    public final Hotel hotel;

    public ContextMenuClickListener(FavHotelFragment fragment, AdapterView.AdapterContextMenuInfo menuInfo, Hotel hotel) {
        this.fragment = fragment;
        this.menuInfo = menuInfo;
        this.hotel = hotel;
    }

    @Override
    public void onClick(View v) {
        FavHotelFragment.callCancelFavorite(fragment, hotel);
    }
}
