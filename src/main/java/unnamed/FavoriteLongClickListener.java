/*
 * On a long press of a favorite hotel, finds that hotel in the fragment's cache by list position
 * and asks the user to confirm unfavoriting. The confirm handler receives both the position and
 * the hotel.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.model.hotel.Hotel;

/**
 * Favorite item long click listener.<br/>
 * Will try to unfavorite the hotel.
 */
public class FavoriteLongClickListener implements AdapterView.OnItemLongClickListener{

	public final FavHotelFragment fragment;
    
    public FavoriteLongClickListener(FavHotelFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
                                   long id) {
        Hotel hotel = FavHotelFragment.getHotelCache(fragment).getHotels().get(position);
        fragment.showExcutePopbox("", "是否取消收藏酒店", "不，谢谢", "是的", null, new HotelFavoriteClickListener(this, position, hotel));
        // Returning true consumes the long press, so no ordinary item click follows it.
        return true;
    }
    
}
