/*
 * Lets a logged-in user request a visit to the hotel held in ClassRegistry for a chosen week.
 * initView builds guidance rows from configurable tip text and shows a masked copy of the session
 * phone. It puts one debounced listener on the submit button and the three period views, and
 * registers an event listener on two EventBus channels that onDestroy removes. submitReservation
 * logs analytics, computes a Sunday date from weekOffset, stores it on the hotel and sends the
 * order through HotelApiHelper with a SubmitOrderHandler. highlightDate tracks which period view
 * is shown as selected.
 */
package com.torvara.android.view.hotel;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvara.android.apihepler.HotelApiHelper;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.view.order.BaseOrderActivity;
import com.torvara.android.widget.DxlTitleView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import unnamed.AnalyticsHelper;
import unnamed.AppointmentClickListener;
import unnamed.ChannelHelper;
import unnamed.ClassRegistry;
import unnamed.DateParser;
import unnamed.DebouncedClickListener;
import unnamed.DisplayUtils;
import unnamed.EventBus;
import unnamed.EventListener;
import unnamed.HotelDetail;
import unnamed.MoreDataHolder;
import unnamed.ReserveEventListener;
import unnamed.ShareType;
import unnamed.SubmitOrderHandler;
import unnamed.TrackTagBuilder;
import unnamed.TrackingPage;
import unnamed.UserSession;

public class AppointmentActivity extends BaseOrderActivity {
    public boolean isInitialized = true;
    public Button submitButton;
    public TextView phoneTextView;
    public DxlTitleView titleView;
    public EditText callEditText;
    public LinearLayout hotelLayout;
    public HotelDetail hotel;
    public TextView selectedDateView, thisWeekView, nextWeekView, thisMonthView;
    /**
     * Counts whole weeks from the current week. computeReserveDate reads it, and setWeekOffset
     * writes it.
     */
    public int weekOffset = 0;
    /**
     * The same instance must be passed to unregister in onDestroy, or the buses keep a reference
     * to the destroyed activity.
     */
    public EventListener cacheListener = new ReserveEventListener(this);
    public DebouncedClickListener clickListener = new AppointmentClickListener(this);

    public static HotelDetail getHotel(AppointmentActivity activity) {
        return activity.hotel;
    }

    public static int getWeekOffset(AppointmentActivity activity) {
        return activity.weekOffset;
    }

    public static void runSubmitReservation(AppointmentActivity activity) {
        activity.submitReservation();
    }

    /**
     * Returns the value it assigned, so a caller can assign and use it in one expression.
     */
    public static int setWeekOffset(AppointmentActivity activity, int weekOffset) {
        activity.weekOffset = weekOffset;
        return weekOffset;
    }

    @Override
    public Object initAnalyticsScreenName() {
        return new StatModel(TrackingPage.P_Hotel_Reserve);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.appointment_activity);
        hotel = (HotelDetail) ClassRegistry.forCode("22");
        titleView = (DxlTitleView) findViewById(R.id.titleView);
        callEditText = (EditText) findViewById(R.id.appointment_call);

        submitButton = (Button) findViewById(R.id.submit);
        submitButton.setOnClickListener(clickListener);

        hotelLayout = (LinearLayout) findViewById(R.id.appointment_hotel);
        MoreDataHolder moreModule = (MoreDataHolder) ClassRegistry.forCode("61");
        String copywriterTips = moreModule.getCopywriterTips(ShareType.Reserve_page_guide).getContent();
        String[] adviceText = null;
        // Tip text with newlines becomes one row per line. Empty or null tip text falls back to a
        // single default line.
        if (!TextUtils.isEmpty(copywriterTips)) {
            if (copywriterTips.contains("\n")) {
                // split drops trailing empty strings, so text made only of newlines gives an empty
                // array and the length check below fails.
                adviceText = copywriterTips.split("\n");
            } else {
                adviceText = new String[]{copywriterTips};
            }
        } else {
            adviceText = new String[]{"我们会安排酒店经理接待您"};
        }
        if (adviceText.length > 0) {
            for (int i = 0; i < adviceText.length; ++i) {
                LinearLayout linearLayout = new LinearLayout(this);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                ImageView circleView = new ImageView(this);
                circleView.setImageResource(R.drawable.shape_circle);
                // Padding is converted from dp to pixels with the current display metrics, so the
                // spacing stays the same across screen densities.
                circleView.setPadding(0, DisplayUtils.dipToPx(getResources().getDisplayMetrics(), 21), DisplayUtils.dipToPx(getResources().getDisplayMetrics(), 5), 0);
                linearLayout.addView(circleView);

                TextView txt = new TextView(this);
                txt.setTextSize(14);
                txt.setTextColor(Color.rgb(102, 102, 102));
                txt.setText(adviceText[i]);
                txt.setPadding(0, DisplayUtils.dipToPx(getResources().getDisplayMetrics(), 15), 0, DisplayUtils.dipToPx(getResources().getDisplayMetrics(), 5));
                linearLayout.addView(txt);
                hotelLayout.addView(linearLayout);
            }
        } else {
            String[] temp = new String[]{"aaa", "bbb", "ccc"};
            for (int j = 0; j < temp.length; ++j) {
                TextView textView = new TextView(this);
                textView.setText(temp[j]);
                Drawable drawableLeft = getResources().getDrawable(R.drawable.icon_address_2);
                drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                textView.setCompoundDrawables(drawableLeft, null, null, null);
                hotelLayout.addView(textView);
            }
        }
        phoneTextView = (TextView) findViewById(R.id.appointment_num);
        // requestId is an inherited field that submitReservation sends as the first order
        // argument, so the reservation is tied to the session phone.
        requestId = UserSession.getPhone();
        String mobile = "";
        // Masks the middle digits: "13812345678" becomes "138****5678", and any characters past
        // the eleventh are dropped. Shorter or empty values show no number at all.
        if (!TextUtils.isEmpty(requestId) && requestId.length() >= 11) {
            mobile = requestId.subSequence(0, 3) + "****" + requestId.subSequence(7, 11);
        }
        phoneTextView.setText("您的联系手机是：" + mobile);

        thisMonthView = (TextView) findViewById(R.id.this_month);
        thisWeekView = (TextView) findViewById(R.id.this_week);
        nextWeekView = (TextView) findViewById(R.id.next_week);
        thisMonthView.setOnClickListener(clickListener);
        thisWeekView.setOnClickListener(clickListener);
        nextWeekView.setOnClickListener(clickListener);

        // One listener serves both channels, and each registration must be matched by an
        // unregister in onDestroy.
        EventBus.get("activity_exorder").register(cacheListener);
        EventBus.get("activity").register(cacheListener);
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, using the same instance that initView registered.
        EventBus.get("activity_exorder").unregister(cacheListener);
        EventBus.get("activity").unregister(cacheListener);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void submitReservation() {
        Map<String, String> tags = new HashMap<>();
        if (hotel != null)
            tags.put("itemId", hotel.getTitle());
        // Logs the confirm event, with the hotel title as itemId when a hotel is set.
        AnalyticsHelper.logEvent(this, "酒店详情", "HotelDetail_Reserve_Ok_Order", "酒店详情_预约场地_确定（已登录", tags);
        showProgress("正在提交，请稍等...", false, null);
        String city = hotel.getCity().getShortName();
        String customerName = callEditText.getText().toString();
        // computeReserveDate also writes this date into hotel.
        String timeString = computeReserveDate();
        HotelApiHelper hotelApiHelper = new HotelApiHelper();
        hotelApiHelper.submitOrder(new SubmitOrderHandler(AppointmentActivity.this, AppointmentActivity.this),
                requestId, city, "", hotel.getAddress(), hotel.getTitle(), "", "",
                "", timeString, "",
                TrackTagBuilder.buildTag(city, 3),
                ChannelHelper.getChannel(),
                ChannelHelper.getChannelSource(),
                customerName + "先生/女士，希望在" + weekOffset + ",看" + hotel.getAddress());
    }

    @SuppressLint("SimpleDateFormat")
    public final String computeReserveDate() {
        Calendar calendar = Calendar.getInstance();
        System.out.println(calendar.get(calendar.DAY_OF_WEEK));
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so adding 1 - dayOfWeek lands on the
        // Sunday that starts the current week, and weekOffset * 7 moves on by whole weeks. On a
        // Wednesday (4) with weekOffset 1 the step is 7 - 4 + 1 = 4 days, the next Sunday. With
        // weekOffset 0 it is -3, the Sunday just past.
        calendar.add(calendar.DAY_OF_MONTH, ((weekOffset * 7) - calendar.get(calendar.DAY_OF_WEEK) + 1));
        String date = DateParser.format(calendar, 9);
        // The formatted date is stored on the shared hotel object as well as returned.
        hotel.setReserveDate(date);
        return date;
    }

    /**
     * Colors the given view pink and returns the previous choice to the grey used for other text;
     * choosing the same view twice leaves it pink.
     */
    public void highlightDate(TextView textView) {
        textView.setTextColor(Color.rgb(253, 97, 140));
        if (selectedDateView != null && selectedDateView != textView)
            selectedDateView.setTextColor(Color.rgb(102, 102, 102));
        selectedDateView = textView;
    }
}
