/*
 * Routes clicks that reach onViewClick on the hotel detail screen, choosing an action by view id.
 * Most branches log an analytics event, several with a map holding the hotel id. They then read
 * the activity's hotel info to open the hall, route or intro image page, or they start permission-
 * and login-gated flows through callbacks constructed with this listener. The order and schedule
 * branches first require the detail data to have loaded.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.hotel.HallActivity;
import com.torvara.android.view.hotel.HotelDetailActivity;
import com.torvara.android.view.hotel.HotelDetailImageActivity;
import com.torvara.android.view.hotel.RouteActvity;

import java.util.HashMap;
import java.util.Map;

/**
 * 酒店详情点击事件监听器
 * 统一处理酒店详情中的点击事件
 */
public class HotelDetailClickListener extends DebouncedClickListener {

    public final HotelDetailActivity activity;

    public HotelDetailClickListener(HotelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View view) {
        // Parameters for the scored analytics calls below; the map is built on every click,
        // including ids that never use it.
        Map<String, String> map = new HashMap<>();
        map.put("itemId", HotelDetailActivity.getHotelId(activity));

        switch (view.getId()) {
            // Before the hall page opens, the shared hotel info's hall-hotel id is set to the
            // hotel's own id.
            case R.id.hall_remark_layout:
                // 宴会厅详情
                HotelDetailActivity.getHotelInfo(activity).setHallHotelId(HotelDetailActivity.getHotelInfo(activity).getId());
                activity.jumpActivity(HallActivity.class);
                break;

            case R.id.hotel_address:
                // 地图
                AnalyticsHelper.logEventWithScore(activity, "酒店详情", "HotelDetail_Map",
                        "婚宴商家底板页_地图", map);
                String longitude = HotelDetailActivity.getHotelInfo(activity).getLongitude();
                String latitude = HotelDetailActivity.getHotelInfo(activity).getLatitude();

                // The route page needs both coordinates to be non-empty strings; otherwise only a
                // no-map-info toast appears.
                if (!"".equals(longitude) && !latitude.equals("")) {
                    Intent intent = new Intent(activity, RouteActvity.class);
                    intent.putExtra("longitudeStr", HotelDetailActivity.getHotelInfo(activity).getLongitude());
                    intent.putExtra("latitudeStr", HotelDetailActivity.getHotelInfo(activity).getLatitude());
                    intent.putExtra("name", HotelDetailActivity.getHotelInfo(activity).getName());
                    intent.putExtra("address", HotelDetailActivity.getHotelInfo(activity).getAddress());
                    intent.putExtra("fromIn", "1");
                    activity.jumpActivity(intent);
                } else {
                    activity.showToast("没有地图信息");
                }
                break;

            case R.id.hotel_coupon:
                // 千元返利广告条
                AnalyticsHelper.logEvent(activity, "酒店详情", "HotelHall_Ticket_Banner",
                        "千元返利广告条");

                activity.checkLogin();

                break;

            case R.id.hotel_phone_number:
            case R.id.hotel_phonenumber:
                // 联系商家
                AnalyticsHelper.logEventWithScore(activity, "酒店详情", "B_Hotel_Call",

                        "婚宴_商家底板页_联系商家", map);
                String phone = "4000000000," + "99" + HotelDetailActivity.getHotelInfo(activity).getId() + "#";
                phone = phone.replaceAll("#", Uri.encode("#"));
                // The dial-permission request gets a callback that holds this listener.
                activity.mDynamicPermissionsHelp.requestPhonePermission(new CallPhonePermissionCallback(this));
                break;

            case R.id.hotel_remark_title:
                // 酒店介绍
                AnalyticsHelper.logEvent(activity, "酒店详情", "HotelDetail_Intro", "酒店介绍");
                // Shows the toast only when no intro image exists and there are no halls;
                // otherwise the image page opens, even with an empty URL.
                if (TextUtils.isEmpty(HotelDetailActivity.getHotelInfo(activity).getIntroImageUrl())
                        && HotelDetailActivity.getHotelInfo(activity).getHalls().size() <= 0) {
                    activity.showToast("该酒店的宴会厅详情请致电客服人员");
                } else {
                    Intent intent = new Intent(activity, HotelDetailImageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("imageurl", HotelDetailActivity.getHotelInfo(activity).getIntroImageUrl());
                    bundle.putInt("click_position", 2);
                    // The bundle goes to saveHotelArgs before putExtras, so any entries it adds
                    // there also reach the image page.
                    HotelDetailActivity.saveHotelArgs(activity, bundle);
                    intent.putExtras(bundle);
                    activity.jumpActivity(intent);
                }
                break;

            // The back button closes the detail activity directly.
            case R.id.left_btn:
                activity.finishActivity();
                break;

            case R.id.order_consultant:
                // live800客服
                AnalyticsHelper.logEvent(activity, "酒店详情", "HotelDetail_live800",
                        "婚宴底板_live800客服");
                // Live chat opens only through ensureLogin, whose callback is given this listener.
                UserSession.ensureLogin(activity, new LiveChatCallback(this));
                break;

            case R.id.order_dangqi:
            case R.id.tv_look_date:
                // 档期查询
                if (!HotelDetailActivity.hasLoaded(activity)) {
                    activity.showToast("数据加载失败啦\n您的手机网络不太给力哦,用户不能下单");
                } else {
                    AnalyticsHelper.logEventWithScore(activity, "酒店详情", "HotelDetail_Schedule",
                            "酒店详情_档期查询", map);

                    HotelDetailActivity.requireLogin(activity);
                }
                break;

            case R.id.order_yuyue:
                // 预约
                if (!HotelDetailActivity.hasLoaded(activity)) {
                    activity.showToast("数据加载失败啦\n您的手机网络不太给力哦,用户不能下单");
                } else {
                    // Unlike the schedule branch, nothing is logged here; the event map is handed
                    // to ScheduleOrderCallback along with this listener.
                    UserSession.ensureLogin(activity, new ScheduleOrderCallback(this, map));
                }
                break;

            case R.id.pay_money:
                // 支付
                Map<String, String> originalMap = new HashMap<>();
                originalMap.put("itemId", HotelDetailActivity.getHotelId(activity));

                AnalyticsHelper.logEventWithScore(activity, "婚宴商家底板页", "B_Hotel_DetailSJ_ZhiFu",
                        "婚宴商家底板页_支付", originalMap);

                HotelDetailActivity.makeAppointment(activity);
                break;

            // Clicks on view ids not listed here do nothing.
            default:
                break;
        }
    }
}
