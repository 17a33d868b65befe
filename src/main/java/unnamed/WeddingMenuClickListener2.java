/*
 * Debounced click handler for the wedding menu screen that dispatches on the clicked view's id.
 * The date button opens the calendar, while booking and favourite both go through the login
 * requirement first.
 */
package unnamed;

import android.view.View;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.hotel.WeddingMenuActivity;

import java.util.HashMap;
import java.util.Map;

public class WeddingMenuClickListener2 extends DebouncedClickListener
{
    public WeddingMenuClickListener2(WeddingMenuActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onViewClick(View v)
    {
        int id = v.getId();
        switch (id) {
        // Clicks on any other view id do nothing.
        default:
            break;

        case R.id.order_dangqi:
            WeddingMenuActivity.invokeOpenCalendar(activity);
            return;

        case R.id.order_yuyue:
            UserSession.requireLogin(activity, new ReserveMenuListener(this));
            return;

        case R.id.iv_right01_view:
            Map<String, String> map = new HashMap<>();
            map.put("itemId", WeddingMenuActivity.getProductId(activity));
            // The favourite click is logged as an analytics event, with the product id as itemId,
            // before the login check. It is therefore recorded even if the user never logs in.
            AnalyticsHelper.onEvent(activity, "\u9152\u5e97\u8be6\u60c5", "HotelDetail_Menu_Favorite", "\u8be6\u60c5\u9875_\u83dc\u5355_\u6536\u85cf", map);
            UserSession.requireLogin(activity, new MenuDetailCallback(this));
            return;
        }
    }

    public final WeddingMenuActivity activity;
}
