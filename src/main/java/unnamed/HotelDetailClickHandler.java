/*
 * A debounced click handler for HotelDetailActivity that first requires a login, passing a
 * HotelLoginCallback built around this handler to UserSession.requireLogin.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.hotel.HotelDetailActivity;

public class HotelDetailClickHandler extends DebouncedClickListener {
    public final HotelDetailActivity activity;

    public HotelDetailClickHandler(HotelDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onViewClick(View v) {
        UserSession.requireLogin(activity,new HotelLoginCallback(this));
    }

}
