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
            this.loaded = this.getIntent().getBooleanExtra("isFromHotelDetail", false);
        }

        this.titleView.setTitle("档 期");
        this.scanHotelButton.setText("查 询");
        this.scanHotelButton.setOnClickListener(new HotelScheduleClickListener(this));
    }


    @Override
    public void onResume() {
        super.onResume();
        new Handler().postDelayed(new ActivityTitleSetter(this), 90);
    }

    @Override
    public String initAnalyticsScreenName() {
        return "HotelDateActivity";
    }
}
