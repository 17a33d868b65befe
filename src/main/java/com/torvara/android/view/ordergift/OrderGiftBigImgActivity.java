/*
 * Full-screen image viewer. initView wraps a zoomable PhotoView in a DxlImageLayout with the large
 * load style, and places it over the inflated layout. It then loads the URL from the "key_url"
 * extra when extras exist. Click and tap listeners are attached to the layout and to the photo.
 */
package com.torvara.android.view.ordergift;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.widget.DxlImageLayout;
import com.torvara.android.widget.photoview.PhotoView;

import unnamed.BigImageCloseListener;
import unnamed.BigImageTapListener;

public class OrderGiftBigImgActivity extends BaseActivity {
    public DxlImageLayout imageLayout;
    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_gift_big_img);
        PhotoView photoView = new PhotoView(this);
        imageLayout = new DxlImageLayout(this, photoView);
        imageLayout.setLoadStyle(DxlImageLayout.LoadStyle.BIG);
        // The loading background is cleared, so nothing is drawn behind the image while it loads.
        imageLayout.setLoadingBackground(null);
        // The image layout is added on top of the content set above and fills the whole screen in
        // both directions.
        addContentView(imageLayout, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        Bundle bundle = getIntent().getExtras();
        // With no extras, no image is requested and the listeners are still attached.
        if(bundle != null)
        {
            String url = bundle.getString("key_url");
            imageLayout.displayImage(url);
        }
        imageLayout.setOnClickListener(new BigImageCloseListener(this));
        // Taps on the photo itself go to the tap listener, separate from the click listener on the
        // surrounding layout.
        photoView.setOnViewTapListener(new BigImageTapListener(this));
    }

    @Override
    public Object initAnalyticsScreenName() {
        return OrderGiftBigImgActivity.class.getSimpleName();
    }
}
