/*
 * Shows the "urls" intent extra in a resizable, non-looping gallery without autoplay, with a
 * one-based page label set from the start index.
 */
package com.torvara.android.view.common;

import android.os.Bundle;

import java.util.ArrayList;

public class SimpleImageActivity extends BaseImageActivity {
	
	public int startIndex;
	
	public void bindGallery() {
		imageGallery.setImageUrls(imageUrls);
		if (imageUrls.size() == 0) {
			this.pageText.setText("0/0");
		} else {
			// Java evaluates left to right, so startIndex + 1 is added as integers before "/" is
			// appended: startIndex 1 with 4 URLs reads "2/4".
			this.pageText.setText(startIndex + 1 + "/" + imageUrls.size());
			imageGallery.setCurrentItem(startIndex);
		}
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		imageUrls = getIntent().getStringArrayListExtra("urls");
		if (imageUrls == null) imageUrls = new ArrayList<String>();
		// The default start page is 3 here (or the last page when there are fewer), unlike InformativeImageActivity where it is 0.
		startIndex = getIntent().getIntExtra("startIndex", Math.min(3, Math.max(0, imageUrls.size() - 1)));
		imageGallery.setReSizable(true);
		imageGallery.setInfinite(false);
		imageGallery.setAutoPlay(false);
		bindGallery();
	}

	@Override
	public String initAnalyticsScreenName() {
		return "SimpleImageActivity";
	}
}
