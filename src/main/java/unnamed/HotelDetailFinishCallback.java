/*
 * Closes the hotel detail activity whenever the event fires; the event payload is ignored.
 */
package unnamed;

import com.torvara.android.view.hotel.HotelDetailActivity;

public class HotelDetailFinishCallback implements EventListener {
    public final HotelDetailActivity activity;

    public HotelDetailFinishCallback(HotelDetailActivity owner) {
        this.activity = owner;
    }
    @Override
    public void onEvent(Object object) {
        activity.finish();
    }
}
