/*
 * Reuses the lucky-days calendar screen as a hotel schedule picker. initView lets the parent build
 * the calendar, then reads the hotel id and the from-detail flag from the intent, retitles the
 * screen and routes the query button to HotelScheduleClickListener. The static accessors expose
 * the id, calendar, selected day and button to that listener and to ActivityTitleSetter.
 */
package com.torvara.android.view.hotel;

import android.os.Bundle;
import android.os.Handler;

import com.torvara.android.view.more.LuckyDaysActivity;

import unnamed.ActivityTitleSetter;
import unnamed.HotelScheduleClickListener;

public class HotelDateActivity extends LuckyDaysActivity {
    public String hotelId;

    public HotelDateActivity() {
        super();
    }
    
    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        if(this.getIntent() != null) {
            this.hotelId = this.getIntent().getStringExtra("hotel_id");
            // A missing extra leaves loaded false.
            this.loaded = this.getIntent().getBooleanExtra("isFromHotelDetail", false);
        }

        this.titleView.setTitle("档 期");
        this.scanHotelButton.setText("查 询");
        this.scanHotelButton.setOnClickListener(new HotelScheduleClickListener(this));
    }


    @Override
    public void onResume() {
        super.onResume();
        // ActivityTitleSetter runs 90 ms after resume, on the thread that called onResume.
        new Handler().postDelayed(new ActivityTitleSetter(this), 90);
    }

    @Override
    public String initAnalyticsScreenName() {
        return "HotelDateActivity";
    }

    // Static accessors for HotelScheduleClickListener and ActivityTitleSetter.
    public static String getHotelId(HotelDateActivity a) { return a.hotelId; }
    public static java.util.Calendar getCalendar(HotelDateActivity a) { return a.calendar; }
    /** The day picked on the calendar (the current one until a day is tapped). */
    public static java.util.Calendar getSelectedCalendar(HotelDateActivity a) {
        // A non-positive selectedTimeMillis means no day has been chosen, and the activity's own
        // calendar instance is returned rather than a copy. Otherwise a new Calendar is built from
        // the stored millis.
        if (a.selectedTimeMillis <= 0) {
            return a.calendar;
        }
        java.util.Calendar selected = java.util.Calendar.getInstance();
        selected.setTimeInMillis(a.selectedTimeMillis);
        return selected;
    }
    public static android.widget.Button getQueryButton(HotelDateActivity a) { return a.scanHotelButton; }
}
