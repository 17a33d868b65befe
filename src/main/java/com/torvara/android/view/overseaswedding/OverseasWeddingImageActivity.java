/*
 * A full-screen image viewer for a list of image URLs passed in the intent, with optional image
 * models whose names label the bottom bar. initView inflates a title bar and a bottom bar, hands
 * them to a DxlImageGalleryView that does not loop or auto-play, and attaches page listeners from
 * separate classes. It then jumps to the requested start index. Orientation changes hide the page
 * and hint texts in landscape and show them in portrait. The image cache is cleared when the
 * screen is destroyed.
 */
package com.torvara.android.view.overseaswedding;

import unnamed.OverseasImagePageListener;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.overseaswedding.WeddingImageModel;
import com.torvara.android.widget.DxlImageGalleryView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityHelper;
import unnamed.GalleryPageChangeListener;
import unnamed.GalleryPageListener;
import unnamed.ImageCacheCleaner;
import unnamed.OverseasImageCloseClickListener;

/**
 * 海外婚礼跟拍套系展示
 */
public class OverseasWeddingImageActivity extends BaseActivity {

    /**
     * 外部传入参数
     */
    public ArrayList<String> urls;
    /**
     * Read from the "imgModel" extra, may be null. Only its entry at startIndex is read here, to
     * label the bottom bar.
     */
    public List<WeddingImageModel> imageModels;
    public int startIndex;

    public LinearLayout titleBar;
    public LinearLayout infoArea;
    public LinearLayout bottomBar;

    public DxlImageGalleryView galleryView;
    public ImageButton closeButton;
    public TextView hintText;
    public TextView countText;

    public ActivityHelper helper = new ActivityHelper();
    public boolean enabled = true;

    @Override
    public Object initAnalyticsScreenName() {
        return "OverseasWeddingImageActivity";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.base_image_activity);

        // Inflated with no parent, so the three bars are detached views until the gallery adds the
        // title and bottom bars below.
        titleBar = (LinearLayout) getLayoutInflater().inflate(R.layout.titlebar, null);
        infoArea = (LinearLayout) getLayoutInflater().inflate(R.layout.info_area, null);
        bottomBar = (LinearLayout) getLayoutInflater().inflate(R.layout.bottom_bar, null);
        // pageText is assigned here, before its declaration further down the class; field order
        // does not matter for instance methods.
        countText = (TextView) bottomBar.findViewById(R.id.tv);
        pageText = (TextView) titleBar.findViewById(R.id.page);
        closeButton = (ImageButton) titleBar.findViewById(R.id.close);
        hintText = (TextView) titleBar.findViewById(R.id.hint);
        urls = getIntent().getStringArrayListExtra("urls");
        imageModels = (List<WeddingImageModel>) getIntent().getSerializableExtra("imgModel");
        // A missing "urls" extra becomes an empty list, so showImages can call size() without a
        // null check.
        if (urls == null)
            urls = new ArrayList<>();
        // The default start is 0, the first image, when no index is passed.
        startIndex = getIntent().getIntExtra("startIndex", 0);
        // The name is shown only when startIndex is inside imageModels; the list is not checked against urls.
        if (imageModels != null && startIndex >= 0 && startIndex < imageModels.size())
            countText.setText(imageModels.get(startIndex).getName());
        // The close listener, the page listeners and showImages are all set up after every view
        // lookup above, so they never see unset fields.
        closeButton.setOnClickListener(new OverseasImageCloseClickListener(this));
        galleryView = (DxlImageGalleryView) findViewById(R.id.imageGallery);
        galleryView.addCustomTitleBar(titleBar);
        galleryView.addCustomBottomBar(bottomBar);
        galleryView.setReSizable(true);
        galleryView.setInfinite(false);
        galleryView.setAutoPlay(false);
        galleryView.setOnPageChangeListener(new OverseasImagePageListener(this));
        galleryView.setOnPageSelectedListener(new GalleryPageListener(this));

        showImages();
    }

    public int currentPage = 0;
    public TextView pageText;

    public final void showImages() {
        galleryView.setImageUrls(urls);
        // With no URLs the gallery is left at its default position. startIndex is passed unchanged
        // and is not compared with urls.size().
        if (urls.size() > 0) {
            galleryView.setCurrentItem(startIndex);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // SCREEN_ORIENTATION_SENSOR lets the screen follow the device's rotation;
        // onConfigurationChanged below adjusts the bars for each new orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Orientations other than landscape and portrait fall through both branches and leave
        // visibility unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            pageText.setVisibility(View.GONE);
            hintText.setVisibility(View.GONE);
            galleryView.onScreenOrientationChange(false);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            pageText.setVisibility(View.VISIBLE);
            hintText.setVisibility(View.VISIBLE);
            galleryView.onScreenOrientationChange(true);
        }
    }

    @Override
    public void onDestroy() {
        // ImageCacheCleaner.clear() runs before super.onDestroy(), while the activity is still in
        // its destroy callback.
        ImageCacheCleaner.clear();
        super.onDestroy();
    }


}
