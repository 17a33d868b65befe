/*
 * Provides the shared full-screen gallery screen that subclasses fill with images. initView
 * inflates the layout, attaches a title bar with the page label, hint and close button to the
 * gallery, and wires the close and page-selection listeners. The class never binds images itself,
 * so a subclass sets imageUrls and feeds the gallery after calling super.initView. Orientation
 * follows the sensor once the window is attached, and each orientation change hides or shows the
 * title texts and tells the gallery. The image cache is cleared when the activity is destroyed.
 */
package com.torvara.android.view.common;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.widget.DxlImageGalleryView;

import java.util.ArrayList;

import unnamed.ImageCacheCleaner;
import unnamed.ActivityHelper;
import unnamed.ImageCloseClickListener;
import unnamed.ImagePageSelectedListener;

public abstract class BaseImageActivity extends BaseActivity {
	
	public ActivityHelper pageTracker = new ActivityHelper();
	
	public LinearLayout titleBarView;
	public LinearLayout infoArea;
	public DxlImageGalleryView imageGallery;
	public TextView pageText;
	public ImageButton closeButton;
	public TextView hintText;
	
	
	public ArrayList<String> imageUrls;
	
	public boolean swipeEnabled = true;
	public int pageIndex = 0;
	
	
	@Override
	public void initView(Bundle savedInstanceState) {
		setContentView(R.layout.base_image_activity);
		
		// The title bar and info area are inflated without a parent, so they are outside the
		// content layout until handed to the gallery; infoArea is inflated but not attached here.
		titleBarView = (LinearLayout) getLayoutInflater().inflate(R.layout.titlebar, null);
		infoArea = (LinearLayout) getLayoutInflater().inflate(R.layout.info_area, null);
		pageText = (TextView) titleBarView.findViewById(R.id.page);
		closeButton = (ImageButton) titleBarView.findViewById(R.id.close);
		hintText = (TextView) titleBarView.findViewById(R.id.hint);
		
		closeButton.setOnClickListener(new ImageCloseClickListener(this));
		
		imageGallery = (DxlImageGalleryView) findViewById(R.id.imageGallery);
		imageGallery.addCustomTitleBar(titleBarView);
		imageGallery.setOnPageSelectedListener(new ImagePageSelectedListener(this));
	}
	
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Only landscape and portrait are handled; any other orientation value leaves the title
		// texts and the gallery as they were.
		switch (newConfig.orientation){
			case Configuration.ORIENTATION_LANDSCAPE:
				pageText.setVisibility(View.GONE);
				hintText.setVisibility(View.GONE);
				imageGallery.onScreenOrientationChange(false);
				break;
			case Configuration.ORIENTATION_PORTRAIT:
				pageText.setVisibility(View.VISIBLE);
				hintText.setVisibility(View.VISIBLE);
				imageGallery.onScreenOrientationChange(true);
				break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setSwipeBackEnable(false);
	}

	@Override
	public void onDestroy() {
		ImageCacheCleaner.clearCache();
		super.onDestroy();
	}
}
