/*
 * Extends the base gallery with a caption area. initView reads the URLs, captions, start index and
 * gallery switches from the intent. It attaches either a caller-supplied layout or a plain white
 * TextView as the info area, shows the first caption and then binds the images. Later page changes
 * go to a listener that receives this activity.
 */
package com.torvara.android.view.common;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImagePageChangeListener;

public class InformativeImageActivity extends BaseImageActivity {
	
	public int startIndex;
	
	public TextView customInfoText;
	
	public List<String> descriptions = new ArrayList<String>();
	
	public int customInfoViewId = 0;
	
	public int customInfoTextViewId = 0;
	
	public void bindGallery() {
		imageGallery.setImageUrls(imageUrls);
		if (imageUrls.size() == 0) {
			this.pageText.setText("0/0");
		} else {
			// The page label is one-based, so startIndex 2 with 5 URLs shows "3/5"; an empty list
			// shows "0/0" and sets no current item.
			this.pageText.setText((startIndex + 1) + "/" + imageUrls.size());
			imageGallery.setCurrentItem(startIndex);
		}
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		
		imageUrls = getIntent().getStringArrayListExtra("urls");
		if (imageUrls == null) imageUrls = new ArrayList<String>();
		
		descriptions = getIntent().getStringArrayListExtra("descriptions");
		if (descriptions == null) descriptions = new ArrayList<String>();
		
		startIndex = getIntent().getIntExtra("startIndex", 0);
		
		imageGallery.setReSizable(getIntent().getBooleanExtra("resizable", false));
		imageGallery.setInfinite(getIntent().getBooleanExtra("infinite", false));
		imageGallery.setAutoPlay(getIntent().getBooleanExtra("autoplay", false));
		
		customInfoTextViewId = getIntent().getIntExtra("custom_info_textview_id", 0);
		customInfoViewId = getIntent().getIntExtra("custom_infoview_id", 0);
		
		try {
			// The custom layout is used only when both ids are nonzero, inflation returns a view
			// and the text view id is found in it. Any exception is printed and leads to the
			// fallback below.
			if (customInfoViewId != 0 && customInfoTextViewId != 0) {
				View infoArea = getLayoutInflater().inflate(customInfoViewId, null);
				if (infoArea != null) {
					customInfoText = (TextView) infoArea.findViewById(customInfoTextViewId);
					if (customInfoText != null) {
						imageGallery.addCustomInfoArea(infoArea);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if (customInfoText == null) {
			customInfoText = new TextView(this);
			customInfoText.setTextColor(0xffffffff);
			imageGallery.addCustomInfoArea(customInfoText);
		}
		
		// Only the first caption is shown here, even when startIndex is not 0.
		if (descriptions.size() > 0) {
			String text = descriptions.get(0);
			customInfoText.setText(text);
		}
		
		imageGallery.setOnPageChangeListener(new ImagePageChangeListener(this));
		
		bindGallery();
	}

	@Override
	public Object initAnalyticsScreenName() {
		return "InformativeImageActivity";
	}
}
