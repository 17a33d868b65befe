/*
 * Shows a full-screen gallery of the image URLs passed in the intent, starting at a given index,
 * with a custom title bar and a bottom caption taken from the matching ItemImageModel. Page-change
 * and page-selected listener classes are attached before setupGallery loads the URLs, and the
 * static accessors give those classes the models and the caption view. Rotation follows the
 * sensor: landscape hides the page counter and hint, and portrait shows them again.
 */
package com.torvara.android.view.honeymoon;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.honeymoon.ItemImageModel;
import com.torvara.android.widget.DxlImageGalleryView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageCacheCleaner;
import unnamed.ActivityHelper;
import unnamed.CloseClickListener3;
import unnamed.HoneyMoonImagePageListener;
import unnamed.ImageGalleryPageListener;

public class HoneyMoonImageActivity extends BaseActivity {
	
	public DxlImageGalleryView gallery;
	public LinearLayout titleBar = null;
	public LinearLayout infoArea = null;
	public LinearLayout bottomBar = null;

	
	public ArrayList<String> imageUrls;
	public int startIndex;
    public int pageIndex = 0;
    public TextView hintText,pageText;
    public ActivityHelper galleryState = new ActivityHelper();
    public boolean enabled = true;
    public ImageButton closeButton;
    public TextView bottomText;
    public List<ItemImageModel> imageModels;
	
	@Override
	public Object initAnalyticsScreenName() {
		return "HoneyMoonImageActivity";
	}

	/* (non-Javadoc)
	 * @see com.torvara.android.BaseActivity#initView(android.os.Bundle)
	 */
	@Override
	public void initView(Bundle savedInstanceState) {
		setContentView(R.layout.base_image_activity);
		
        // The bars are inflated without a parent and later handed to the gallery; their child
        // views are looked up here first.
        titleBar = (LinearLayout)getLayoutInflater().inflate(R.layout.titlebar, null);
        infoArea = (LinearLayout)getLayoutInflater().inflate(R.layout.info_area, null);
        bottomBar = (LinearLayout)getLayoutInflater().inflate(R.layout.bottom_bar, null);
		bottomText = (TextView) bottomBar.findViewById(R.id.tv);
        pageText = (TextView) titleBar.findViewById(R.id.page);
		closeButton = (ImageButton) titleBar.findViewById(R.id.close);
        hintText = (TextView) titleBar.findViewById(R.id.hint);
        
        imageUrls = getIntent().getStringArrayListExtra("urls");
        // The unchecked cast assumes the extra holds a List of ItemImageModel; unlike urls, it
        // gets no empty fallback when absent.
        imageModels = (List<ItemImageModel>) getIntent().getSerializableExtra("imgModel");
        if (imageUrls == null) {
        	imageUrls = new ArrayList<String>();
        }
        // When no start index is given, the default is 0.
        startIndex = getIntent().getIntExtra("startIndex", 0);
        
        // Requires imageModels to be non-null and to have an entry at startIndex; otherwise this
        // line throws.
        bottomText.setText(imageModels.get(startIndex).getName());
        
        closeButton.setOnClickListener(new CloseClickListener3(this));
        
        gallery = (DxlImageGalleryView) findViewById(R.id.imageGallery);
        
        gallery.addCustomTitleBar(titleBar);
        gallery.addCustomBottomBar(bottomBar);
        
        gallery.setReSizable(true);
        gallery.setInfinite(false);
        gallery.setAutoPlay(false);
        
        //注册页面滑动事件
        gallery.setOnPageChangeListener(new HoneyMoonImagePageListener(this));
        
      //注册onPageSelectedListener
        gallery.setOnPageSelectedListener(new ImageGalleryPageListener(this));
        
        // Runs last, once the bars and both listeners are in place.
        setupGallery();
        

	}
	
	
    public final void setupGallery() {
        gallery.setImageUrls(imageUrls);
        // setCurrentItem is skipped for an empty list, where no index is valid.
        if(imageUrls.size()>0){
        	gallery.setCurrentItem(startIndex);
        }
    }

	@Override
	public void onAttachedToWindow() {
	    super.onAttachedToWindow();
	    // Lets the screen follow the device sensor, so turning the device changes orientation,
	    // which onConfigurationChanged handles.
	    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
	}
    
    

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
    	
        super.onConfigurationChanged(newConfig);

        int currentOrientation = newConfig.orientation;
        
        // make titles & info show/hide when screen orientation changes
        switch(currentOrientation) {
        case Configuration.ORIENTATION_LANDSCAPE:
            // hide:
            pageText.setVisibility(View.GONE);
            hintText.setVisibility(View.GONE);
            // The gallery gets false in landscape and true in portrait, matching whether the page
            // and hint texts are visible.
            gallery.onScreenOrientationChange(false);
            break;
        case Configuration.ORIENTATION_PORTRAIT:
            // show:
            pageText.setVisibility(View.VISIBLE);
            hintText.setVisibility(View.VISIBLE);
            gallery.onScreenOrientationChange(true);
            break;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	// Swipe-back is turned off only after the base onCreate has run.
    	setSwipeBackEnable(false);
    }


    @Override
    public void onDestroy() {
        // Clears the image cache before the base teardown.
        ImageCacheCleaner.clear();
        super.onDestroy();
    }
	

    // Static accessors used by this screen's listener and handler classes.
    public static List<ItemImageModel> getImageModels(HoneyMoonImageActivity f) {
        return f.imageModels;
    }

    public static TextView getBottomText(HoneyMoonImageActivity f) {
        return f.bottomText;
    }
}
