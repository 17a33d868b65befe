/*
 * Handles the schedule confirm click on the hotel date screen. It logs an analytics event,
 * prepares the success page shown after booking, and then submits the order through
 * HotelDateActivity.submitOrder. When the copywriter tip content reads "1", a confirm dialog comes
 * first, and the upload-and-submit steps run only from its confirm button; otherwise they run at
 * once. In both paths, a logged-in user's selected date is uploaded before the order is submitted.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.hotel.HotelDateActivity;
import com.torvara.android.view.hotel.HotelDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class HotelScheduleClickListener implements View.OnClickListener {

    public final HotelDateActivity activity;

    public HotelScheduleClickListener(HotelDateActivity activity) {
        this.activity = activity;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        // [挑选档期]被点击
        Map<String, String> maps = new HashMap<String, String>();
        // The hotel id is sent only when present, so the event may carry an empty map.
        if (!TextUtils.isEmpty(HotelDateActivity.getHotelId(activity))) {
            maps.put("itemId", HotelDateActivity.getHotelId(activity));
        }
        AnalyticsHelper.logEventWithScore(activity,
                "",
                "HotelDetail_Schedule_Ok_Order", "", maps);

        // These arguments configure the page used after booking. It is built before the branch so
        // that both paths pass the same instance to submitOrder.
        ArchiveHost actionPlaceAfterBooking = new ArchiveHost();
        Bundle arg = new Bundle();
        arg.putInt("resourceId", R.drawable.ic_submit_success_1);
        arg.putString("successTitle", "我们正在为您查询该商家档期");
        arg.putString("successDes", "请您留意专业婚礼顾问的来电回复：\n" + NumberUtils.getServicePhone());
        arg.putInt("enter_place", 9);
        actionPlaceAfterBooking.setArguments(arg);

        // The order date comes from getCalendar, while the uploaded date comes from
        // getSelectedCalendar; both are formatted with style 7.
        String date = DateParser.format(HotelDateActivity.getCalendar(activity), 7);
        HotelDetail hotelDetail = (HotelDetail) ClassRegistry.forCode("22");
        // The content of this tip decides the branch below, and only the exact text "1" shows the
        // dialog.
        String select = ((MoreDataHolder) ClassRegistry.forCode("61"))
                .getCopywriterTips(ShareType.jiehunjiri_xiadan_agree).getContent();
        if (!TextUtils.isEmpty(select) && "1".equals(select)) {
            DialogManager.getInstance().showConfirmDialog(activity,
                    "",
                    "由于酒店档期随时变动" + "\n" +
                            "所以我们会安排婚礼顾问为您跟进档期" + "\n" +
                            "请留意我们给您的去电" + " 400-000-0000"
                    ,
                    "",
                    "",
                    new View.OnClickListener() {
                        /**
                         * Called when a view has been clicked.
                         *
                         * @param v The view that was clicked.
                         */
                        @Override
                        public void onClick(View v) {
                            // 已登录时上传所选日期
                            if (UserSession.isLoggedIn()) {
                                String selectMonth = DateParser.format(HotelDateActivity.getSelectedCalendar(activity), 7);
                                Map<String, String> maps = new HashMap<>();
                                maps.put("date", selectMonth);
                                // The reply handler is built from the outer listener, so it
                                // receives HotelScheduleClickListener.this rather than the
                                // anonymous dialog listener.
                                new PasswordRequest().submitInterestContent(new CallbackBusinessHandler(HotelScheduleClickListener.this, activity), maps,
                                        InfoSection.WEDDING_INFO);
                            }
                            // 跳转到确定下单
                            activity.submitOrder(HotelDetailActivity.class.getSimpleName() + "", hotelDetail.getAddress(), hotelDetail.getTitle(), "", "", "", date, "", "", 9, null, actionPlaceAfterBooking);
                        }
                    },
                    null, true
            );
        } else {
            // 已登录时上传所选日期
            if (UserSession.isLoggedIn()) {
                // The upload is skipped when no user is logged in, but the order below is
                // submitted either way.
                String selectMonth = DateParser.format(HotelDateActivity.getSelectedCalendar(activity), 7);
                Map<String, String> dateMaps = new HashMap<String, String>();
                dateMaps.put("date", selectMonth);
                new PasswordRequest().submitInterestContent(new CallbackBusinessHandler(this, activity), dateMaps,
                        InfoSection.WEDDING_INFO);
            }
            // 跳转到确定下单
            activity.submitOrder(HotelDetailActivity.class.getSimpleName() + "", hotelDetail.getAddress(), hotelDetail.getTitle(), "", "", "", date, "", "", 9, null, actionPlaceAfterBooking);
        }

    }
}
