/*
 * Handles a gift claim from the hotel coupon screen when setLoading is called. It logs an
 * analytics event tagged with the current hotel id, then prepares an ArchiveHost that carries the
 * success-page arguments. Finally it submits an order through the host's activity, passing along
 * that ArchiveHost and the activity's loadListener.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.hotel.HotelCouponActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Logs the gift event and submits the gift claim, showing a success page afterwards.
 */
public class GiftClaimListener implements ActionCallback3 {

    /**
     * Only its activity field is used, both to read the hotel info and to submit the order.
     */
    public final HotelCouponClickListener host;

    public GiftClaimListener(HotelCouponClickListener host) {
        this.host = host;
    }

    @Override
    public void setLoading(boolean isRequest) {
        Map<String, String> map = new HashMap<>();
        map.put("itemId", HotelCouponActivity.getHotelInfo(host.activity).getHotelId());
        AnalyticsHelper.logEventWithScore(host.activity, "\u9152\u5e97\u8be6\u60c5",
                "HotelDetail_Gift", "\u9152\u5e97\u8be6\u60c5_\u793c\u5305", map);

        ArchiveHost archiveHost = new ArchiveHost();
        Bundle bundle = new Bundle();
        bundle.putInt("resourceId", R.drawable.ic_submit_success_3);
        bundle.putString("successTitle", "\u9886\u597d\u5566");
        // The description text ends with the service phone number as it reads at the time of the
        // call.
        bundle.putString("successDes",
                "\u793c\u5305\u9886\u53d6\u4e8b\u5b9c\u8bf7\u7559\u610f\u4e13\u4e1a\u5a5a\u793c\u987e\u95ee\u7684\u6765\u7535\u56de\u590d\uff1a"
                + NumberUtils.getServicePhone());
        bundle.putInt("enter_place", 12);
        archiveHost.setArguments(bundle);

        // The two branches differ only in the numeric code passed to submitOrder: 11 when the
        // hotel info's string form is non-empty, otherwise 5.
        if (!TextUtils.isEmpty(HotelCouponActivity.getHotelInfo(host.activity).toString())) {
            host.activity.submitOrder(HotelCouponActivity.getTag(host.activity),
                    HotelCouponActivity.getHotelInfo(host.activity).getHotelName(),
                    HotelCouponActivity.getHotelInfo(host.activity).getHotelId(),
                    "", "", 11,
                    host.activity.loadListener, archiveHost);
        } else {
            host.activity.submitOrder(HotelCouponActivity.getTag(host.activity),
                    HotelCouponActivity.getHotelInfo(host.activity).getHotelName(),
                    HotelCouponActivity.getHotelInfo(host.activity).getHotelId(),
                    "", "", 5,
                    host.activity.loadListener, archiveHost);
        }
    }

    @Override
    public void load() {
    }
}
