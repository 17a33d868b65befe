/*
 * A Runnable that, when run, sets the query button of the held HotelDateActivity to the "查询档期"
 * label.
 */
package unnamed;

import com.torvara.android.view.hotel.HotelDateActivity;

public class ActivityTitleSetter implements Runnable {
    public final HotelDateActivity activity;

    public ActivityTitleSetter(HotelDateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        HotelDateActivity.getQueryButton(this.activity).setText("查询档期");
    }
}
