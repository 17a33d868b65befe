/*
 * Opens HotelDateActivity for the image activity's hotel id each time setLoading is called. load
 * does nothing.
 */
package unnamed;

import android.content.Intent;

import com.torvara.android.view.hotel.HotelDateActivity;
import com.torvara.android.view.hotel.HotelDetailImageActivity;

public class HotelDateJumpCallback implements ActionCallback3 {
    public final HotelDetailImageActivity activity;
    public HotelDateJumpCallback(HotelDetailImageActivity imageActivity){
        activity = imageActivity;
    }
    @Override
    public void setLoading(boolean isSuccess) {

        Intent intent = new Intent(activity, HotelDateActivity.class);
        intent.putExtra("hotel_id", HotelDetailImageActivity.getHotelId(activity));
        activity.jumpActivity(intent);
    }

    @Override
    public void load() {

    }
}
