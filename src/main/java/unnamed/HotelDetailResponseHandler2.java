/*
 * Handles the similar-hotels reply for the hotel detail page. A HotelListModel is unwrapped into
 * its hotel list, Hotel entries are stored on the activity's shared hotel info, and the block is
 * either drawn through showSimilarHotels or has its loading view hidden when no hotels remain.
 * Failure also hides the loading view.
 */
package unnamed;

import com.torvara.android.model.hotel.Hotel;
import com.torvara.android.view.hotel.HotelDetailActivity;
import com.torvara.library.controller.BusinessHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Result of the similar-hotels request: the hotels are kept on the shared hotel and drawn under
 * "相似酒店"; with none the block is hidden.
 */
public class HotelDetailResponseHandler2 extends BusinessHandler {
    public final HotelDetailActivity activity;

    public HotelDetailResponseHandler2(HotelDetailActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(Object result) {
        // Unwrapping first lets a wrapped reply and a bare list go through the same list branch
        // below.
        if (result instanceof HotelListModel) {
            result = ((HotelListModel) result).getHotels();
        }
        if (result instanceof List) {
            ArrayList<Hotel> hotels = new ArrayList<Hotel>();
            // Entries that are not Hotel are dropped; the filtered list replaces the stored one
            // even when it ends up empty.
            for (Object item : (List<Object>) result) {
                if (item instanceof Hotel) {
                    hotels.add((Hotel) item);
                }
            }
            HotelDetailActivity.getHotelInfo(activity).setHotels(hotels);
        }
        // Read back from the shared hotel info, so a reply that is neither a list nor a
        // HotelListModel falls back to whatever hotels were stored before.
        ArrayList<Hotel> hotels = HotelDetailActivity.getHotelInfo(activity).getHotels();
        if (hotels == null || hotels.isEmpty()) {
            // With no hotels, the loading view is hidden and the similar-hotels block is not
            // drawn.
            HotelDetailActivity.getRecommendLoading(activity).setVisibility(android.view.View.GONE);
            return;
        }
        HotelDetailActivity.showSimilarHotels(activity);
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        HotelDetailActivity.getRecommendLoading(activity).setVisibility(android.view.View.GONE);
    }
}
