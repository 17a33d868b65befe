/*
 * Reads the hotel favorite-status reply and stores it in the detail activity's hotel info as flag
 * "1" or "0", then refreshes the favorite icon.
 */
package unnamed;

import android.text.TextUtils;

import com.torvara.android.view.hotel.HotelDetailActivity;
import com.torvara.library.controller.BusinessHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class HotelDetailResponseHandler extends BusinessHandler {
    public final HotelDetailActivity activity;

    public HotelDetailResponseHandler(HotelDetailActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        // Replies that are not a String are ignored, and failures are ignored too.
        if (obj instanceof String) {
            try {
                JSONObject json = new JSONObject((String) obj);
                // Only a "success" msg changes the flag. A non-empty data field sets "1", and an
                // empty or missing one sets "0". Any other msg keeps the earlier flag.
                if ("success".equals(json.optString("msg"))) {
                    if(!TextUtils.isEmpty(json.optString("data"))) {
                        HotelDetailActivity.getHotelInfo(activity).setFavoriteFlag("1");
                    }else {
                        HotelDetailActivity.getHotelInfo(activity).setFavoriteFlag("0");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The icon refresh also runs after a JSON error or a non-success msg, as long as the
            // hotel info already holds a non-empty flag.
            if(!TextUtils.isEmpty(HotelDetailActivity.getHotelInfo(activity).getFavoriteFlag())) {
                HotelDetailActivity.updateFavoriteIcon(activity);
            }
        }
    }

    @Override
    public void onFailure(ResultCode c) {

    }
}
