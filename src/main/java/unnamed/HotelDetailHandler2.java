/*
 * Request handler for the hotel detail screen: any successful response, whatever its data, calls
 * HotelDetailActivity.showComments for the held activity, while a failure only logs its result
 * code.
 */
package unnamed;

import com.torvara.android.view.hotel.HotelDetailActivity;
import com.torvara.library.controller.BusinessHandler;

public class HotelDetailHandler2 extends BusinessHandler {

    public final HotelDetailActivity activity;

    public HotelDetailHandler2(HotelDetailActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        HotelDetailActivity.showComments(activity);
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        Logger2.log(resultCode.toString());
    }
}
