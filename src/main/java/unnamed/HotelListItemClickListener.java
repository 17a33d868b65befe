/*
 * Opens hotel details when a row of the hotel list is tapped. The list position becomes an index
 * into the fragment's hotels and is stored as the highlight. That hotel's fields then fill the
 * object from ClassRegistry code "22" and the extras of an intent to HotelDetailActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.model.hotel.Hotel;
import com.torvara.android.view.hotel.HotelDetailActivity;

public class HotelListItemClickListener implements AdapterView.OnItemClickListener {
    public final HotelListFragment owner;

    public HotelListItemClickListener(HotelListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions count header views, so the header count is subtracted first. With 2 headers
        // and 5 hotels, position 7 gives index 5 and is ignored, while position 3 gives index 1.
        if (position - HotelListFragment.getListView(owner).getHeaderViewsCount() >= HotelListFragment.getHotels(owner).size()) {
            return;
        }
        HotelListFragment.setHighlightPosition(owner, position - HotelListFragment.getListView(owner).getHeaderViewsCount());

        // The hotel is read back through the highlight getter, so the hotel opened is the one just
        // recorded.
        Hotel hotel = HotelListFragment.getHotels(owner).get(HotelListFragment.getHighlightPosition(owner));

        HotelDetail fragment = (HotelDetail) ClassRegistry.forCode("22");
        fragment.setCity(AppConfig.getCity());
        fragment.setTitle(hotel.getHotelId());
        fragment.setPhone(hotel.getHotelUrl());
        fragment.setAddress(hotel.getHotelName());

        fragment.setHallType(hotel.getMinPrice());
        fragment.setCeremonyType(hotel.getMaxPrice());
        fragment.setImageTags(hotel.getBizActivityIcons());
        fragment.setCategory(hotel.getIsFavorite());

        Intent intent = new Intent(HotelListFragment.getActivityForSort(owner), HotelDetailActivity.class);
        intent.putExtra("hotel_id", hotel.getHotelId());
        intent.putExtra("hotel_url", hotel.getHotelUrl());
        intent.putExtra("is_hotel_list", true);
        owner.jumpActivity(intent);
    }
}
