/*
 * Shows the picture grid of one hall passed as the "hall" extra; its name becomes the title. Its
 * id, with the city code from dataManager.getTitle(), is sent through HotelApiHelper with a
 * HallImagesCallback bound to this activity. The static accessors let code outside the class store
 * the returned images and reach the frame layout.
 */
package com.torvara.android.view.hotel;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.torvara.android.BaseActivity;
import com.torvara.android.apihepler.HotelApiHelper;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.hotel.Hall;
import com.torvara.android.model.hotel.Image;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.DxlTitleView;
import com.torvara.library.widget.DxlBaseLoadingLayout;

import java.util.ArrayList;

import unnamed.ClassRegistry;
import unnamed.HallImagesCallback;
import unnamed.ApiClient;
import unnamed.HotelDetail;

public class HallImageGridActivity extends BaseActivity {

	public DxlLoadingLayout loadingLayout;
	public FrameLayout frameLayout;

	public ArrayList<Image> images;

	public Hall hall;

	public HotelDetail dataManager;

	@Override
	public void initView(Bundle savedInstanceState) {

		setContentView(R.layout.image_grid_layout);

		loadingLayout = (DxlLoadingLayout) this
				.findViewById(R.id.loadingLayout);
		frameLayout = (FrameLayout) this.findViewById(R.id.image_framelayout);
		dataManager = (HotelDetail) ClassRegistry
				.forCode("22");

		DxlTitleView titleView = (DxlTitleView) this
				.findViewById(R.id.titleView);

		Bundle bundle = getIntent().getExtras();
		// Without extras nothing is loaded and the title stays unset; with extras the "hall" entry
		// is cast and used directly.
		if (bundle != null) {
			hall = (Hall) bundle.get("hall");
			titleView.setTitle(hall.getName());

			loadImages();
		}

	}

	/**
	 * Passes the loading layout to the request config; an exception while building or sending is
	 * caught with no action, leaving the screen as it was.
	 */
	public final void loadImages() {
		try {
			ApiClient.RequestConfig config = new ApiClient.RequestConfig();
			config.addLoadingLayouts(new DxlBaseLoadingLayout[] { loadingLayout });
			config.build();

			new HotelApiHelper(config).loadHallImages(new HallImagesCallback(this, this),
					dataManager.getTitle(), hall.getHallId());
		} catch (Exception e) {
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * The setter stores the raw list and returns it.
	 */
	public static ArrayList setImages(HallImageGridActivity activity,
			ArrayList images) {
		activity.images = images;
		return images;
	}

	public static FrameLayout getFrameLayout(HallImageGridActivity activity) {
		return activity.frameLayout;
	}

	public static ArrayList getImages(HallImageGridActivity activity) {
		return activity.images;
	}

	@Override
	public String initAnalyticsScreenName() {
		return HallImageGridActivity.class.getSimpleName();
	}
}
