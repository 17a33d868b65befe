/*
 * Item click listener for the favorite hotels list. It fills the hotel detail model registered
 * under code "22" from the clicked hotel and opens the hotel detail screen for that hotel's id.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.model.hotel.Hotel;
import com.torvara.android.view.hotel.HotelDetailActivity;

public class HotelItemClickListener implements AdapterView.OnItemClickListener {
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        Hotel hotel = (Hotel) FavHotelFragment.getHotels(owner).get(position);
        // The model comes from the registry rather than being created here, so these values stay
        // visible to any later reader of code "22".
        HotelDetail modelBase = (HotelDetail) ClassRegistry.forCode("22");
        modelBase.setCity(hotel.getmCity());
        modelBase.setTitle(hotel.getHotelId());
        modelBase.setPhone(hotel.getHotelUrl());
        Intent intent = new Intent(FavHotelFragment.getHostActivity(owner),
                HotelDetailActivity.class);
        intent.putExtra("hotel_id", hotel.getHotelId());
        owner.jumpActivity(intent);
    }

    public HotelItemClickListener(
            FavHotelFragment favHotelFragment) {
        owner = favHotelFragment;
    }

    public final FavHotelFragment owner;
}
