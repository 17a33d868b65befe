/*
 * Shows the current hotel's pictures. initView takes the hotel from ClassRegistry code "22", uses
 * its address as the screen title and calls loadImages. loadImages shows progress and asks
 * HotelApiHelper for the pictures, keyed by the hotel's getPhone() value, and HotelImagesCallback
 * receives the reply together with this activity.
 */
package com.torvara.android.view.hotel;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.torvara.android.BaseActivity;
import com.torvara.android.apihepler.HotelApiHelper;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.hotel.Image;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.DxlTitleView;
import com.torvara.library.widget.DxlBaseLoadingLayout;

import java.util.ArrayList;

import unnamed.ApiClient;
import unnamed.ClassRegistry;
import unnamed.HotelDetail;
import unnamed.HotelImagesCallback;

/**
 * 展示酒店的多张图片。
 */
public class HotelImageGridActivity extends BaseActivity {
    public ArrayList<Image> images;
    public HotelDetail hotelInfo;
    public DxlLoadingLayout loadingLayout;
    public FrameLayout imageContainer;

    public HotelImageGridActivity() {
        super();
    }

    @Override
    public void initView(Bundle bundle) {
        this.setContentView(R.layout.image_grid_layout);
        this.loadingLayout = this.findViewById(R.id.loadingLayout);
        this.imageContainer = this.findViewById(R.id.image_framelayout);
        this.hotelInfo = ((HotelDetail) ClassRegistry.forCode("22"));
        DxlTitleView titleView = this.findViewById(R.id.titleView);
        titleView.setTitle(this.hotelInfo.getAddress());
        this.loadImages();
    }

    public final void loadImages() {
        // Any exception while building or sending the request is printed and swallowed, so
        // initView still returns normally.
        try {
            this.loadingLayout.showProgress();
            ApiClient.RequestConfig config = new ApiClient.RequestConfig();
            config.addLoadingLayouts(new DxlBaseLoadingLayout[]{this.loadingLayout});
            config.build();
            new HotelApiHelper(config).loadHotelImages(new HotelImagesCallback(this, this), this.hotelInfo.getPhone());
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public String initAnalyticsScreenName() {
        return "HotelImageGridActivity";
    }
}
