/*
 * Handles an order reply on the hotel coupon screen. When the hotel flag and the reply code are
 * both "1", it logs an analytics event, stores the session's stored value on the activity and
 * starts a coupon request through HotelApiHelper with a CounterResponseHandler. The finally block
 * always opens a success fragment in FragmentContainerActivity, even after an exception or a
 * non-"1" code.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.torvara.android.apihepler.HotelApiHelper;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.OrderModel;
import com.torvara.android.view.FragmentContainerActivity;
import com.torvara.android.view.hotel.HotelCouponActivity;

public class CouponClaimCallback implements OrderParams {

    public final HotelCouponActivity activity;

    public CouponClaimCallback(HotelCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object t) {
        try {
            // If t is not an OrderModel, the cast throws into the catch block, and the success
            // screen is still shown.
            final OrderModel orderModel = (OrderModel) t;
            // 领取成功
            if ("1".equals(HotelCouponActivity.getHotelInfo(activity).getFlag())) {
                if ("1".equals(orderModel.getCode())) {
                    int value;
                    // value is 11 when the hotel info's string form is non-empty and 5 otherwise,
                    // and it is passed as the last argument of loadCoupon.
                    if (!TextUtils.isEmpty(HotelCouponActivity.getHotelInfo(activity).toString())) {
                        value = 11;
                    } else {
                        value = 5;
                    }
                    AnalyticsHelper.logEvent(activity, "卡券", "HotelDetail_Ticket_But", "领取");

                    RequestConfig.Builder builder = new RequestConfig.Builder();
                    builder.withCallback(new LoadingLayoutHolder(activity));
                    builder.build();
                    HotelApiHelper helper = new HotelApiHelper(builder);
                    // The pending string is stored on the activity before the coupon request
                    // starts.
                    HotelCouponActivity.setPendingString(activity, UserSession.getStoredValue());
                    helper.loadCoupon(new CounterResponseHandler(CouponClaimCallback.this, activity), "order", HotelCouponActivity.getHotelInfo(activity).getId(), value);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            ArchiveHost result = new ArchiveHost();
            Bundle args = new Bundle();
            args.putInt("resourceId", R.drawable.ic_submit_success_3);
            args.putString("successTitle", "领好啦");
            args.putString("successDes", "礼包领取事宜请留意专业婚礼顾问的来电回复：\n" + NumberUtils.getServicePhone());
            args.putInt("enter_place", 12);
            result.setArguments(args);
            // The fragment is placed in the static pendingFragment before jumpActivity opens the
            // container.
            FragmentContainerActivity.pendingFragment = result;
            activity.jumpActivity(FragmentContainerActivity.class);
        }

    }

    @Override
    public void onError(Object r1) {

    }
}
