/*
 * Shows the user's love-album screen and its first album. initView inflates the layout, assigns
 * the views, wires click listeners to helper classes that receive this activity, and sends an
 * index request with the loading layout attached and HappyTimeHandler as the handler.
 * updateAlbumView reads only the first album in the shared AlbumHolder looked up under code "h1".
 * From that album it chooses between the create-album layout and the album layout with a cover
 * image, and onResume repeats that each time the screen returns. reloadAlbums sends the same
 * request again behind a progress indicator, and the static accessors give the helper classes
 * access to private state.
 */
package com.torvara.android.view.happytime;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.happytime.AlbumModel;
import com.torvara.android.model.happytime.PhotoModel;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.library.widget.DxlBaseLoadingLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import unnamed.ApiClient;
import unnamed.AlbumFetchCallback;
import unnamed.AlbumHolder;
import unnamed.ClassRegistry;
import unnamed.DatabaseUtil;
import unnamed.DescClickListener;
import unnamed.EditAlbumListener;
import unnamed.HappyTimeApi;
import unnamed.HappyTimeHandler;
import unnamed.HappyTimePreviewClickListener;
import unnamed.HappyTimeShareClickListener;
import unnamed.HappyTimeShareListener;
import unnamed.ImageScaleListener;
import unnamed.LoveAlbumCreateClickListener;
import unnamed.ShareManager;

public class HappyTimeActivity extends BaseActivity {

	/**
	 * Attached to the first index request in initLoading so its loading state follows that
	 * request; getLoadingLayout exposes it to other classes.
	 */
	public DxlLoadingLayout loadingLayout;

	public TextView createAlbumText;
	public RelativeLayout noAlbumLayout;
	public RelativeLayout hasAlbumLayout;
	public ImageView editAlbumView;
	public ImageView shareAlbumView;
	public TextView albumNameText;
	public ImageView albumView;
	public TextView albumNoneText;
	public ImageView planeView;
	public RelativeLayout backgroundLayout;

	public TextView descText;

	/**
	 * Shared holder looked up by the code "h1"; HappyTimeWebActivity reads its album id from the
	 * holder registered under the same code.
	 */
	public AlbumHolder albumList;
	/**
	 * Assigned and read only through the static setAlbum and getAlbum helpers.
	 */
	public AlbumModel album;

	public static DisplayImageOptions getDisplayOptions() {
		return options;
	}

	public static DisplayImageOptions getRoundDisplayOptions() {
		return options;
	}

	public static DisplayImageOptions getPhotoDisplayOptions() {
		return options;
	}

	public ImageLoader imageLoader;

	@Override
	public void initView(Bundle savedInstanceState) {
		// bindViews must run before bindListeners and initLoading, because both dereference the
		// view fields it assigns.
		setContentView(R.layout.activity_happy_time);

		bindViews();

		bindListeners();

		initLoading();
	}

	public final void bindViews() {

		albumList = (AlbumHolder) ClassRegistry.forCode("h1");

		backgroundLayout = (RelativeLayout) findViewById(R.id.rl_background);
		albumNoneText = (TextView) findViewById(R.id.tv_album_none);
		planeView = (ImageView) findViewById(R.id.iv_plane);

		editAlbumView = (ImageView) findViewById(R.id.edit_album_iv);
		albumView = (ImageView) findViewById(R.id.album_iv);
		shareAlbumView = (ImageView) findViewById(R.id.share_album_iv);

		loadingLayout = (DxlLoadingLayout) findViewById(R.id.loadingLayout);
		noAlbumLayout = (RelativeLayout) findViewById(R.id.rl_no_album);
		hasAlbumLayout = (RelativeLayout) findViewById(R.id.rl_has_album);

		createAlbumText = (TextView) findViewById(R.id.create_album_tv);
		albumNameText = (TextView) findViewById(R.id.tv_album_name);

		descText = (TextView) findViewById(R.id.des_tv);

		imageLoader = ImageLoader.getInstance();

		// Paint.setFlags replaces every existing flag with underline alone, so anti-aliasing is
		// switched back on in the next line.
		descText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		descText.getPaint().setAntiAlias(true);
	}

	public final void initLoading() {
		ApiClient.RequestConfig config = new ApiClient.RequestConfig();
		config.enableForceNetwork();
		config.addLoadingLayouts(new DxlBaseLoadingLayout[]{loadingLayout});
		config.build();
		// forceNetwork makes this request go to the network, and the loading layout added above
		// tracks it until HappyTimeHandler gets the result.
		new HappyTimeApi(config).requestIndex(new HappyTimeHandler(this, this));
	}

	public final void updateAlbumView() {
		
		// With a null or empty album list nothing runs, so both layouts keep whatever visibility
		// they already had.
		if(albumList.getAlbums() != null && albumList.getAlbums().size() > 0){
			// A first album whose h_id equals the empty string gets the create-album layout
			// instead of the album details.
			if ("".equals(albumList.getAlbums().get(0).getH_id())) {
	
				noAlbumLayout.setVisibility(View.VISIBLE);
				hasAlbumLayout.setVisibility(View.GONE);
	
			} else {
	
				hasAlbumLayout.setVisibility(View.VISIBLE);
				noAlbumLayout.setVisibility(View.GONE);
	
				// For example, a title of Summer is shown as 【Summer】.
				albumNameText.setText("【" + albumList.getAlbums().get(0).getTitle() + "】");
	
				ArrayList<PhotoModel> photos = albumList.getAlbums().get(0).getData();
	
				// The first photo's path becomes the cover; with no photos the placeholder text,
				// plane image and empty background are shown instead.
				if (photos != null && photos.size() > 0) {
	
					albumNoneText.setVisibility(View.GONE);
					planeView.setVisibility(View.GONE);
	
					backgroundLayout.setBackgroundResource(R.drawable.album_back_has);
	
					albumView.setVisibility(View.VISIBLE);
	
					// Built on every call; RGB_565 takes 2 bytes per pixel instead of 4 for
					// ARGB_8888, and cacheOnDisk keeps the cover for later displays.
					DisplayImageOptions options = new DisplayImageOptions.Builder().cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
					imageLoader.displayImage(photos.get(0).getPath(), albumView, options, new ImageScaleListener(this));
	
				} else {
	
					albumNoneText.setVisibility(View.VISIBLE);
					planeView.setVisibility(View.VISIBLE);
	
					backgroundLayout.setBackgroundResource(R.drawable.album_back_none);
					albumView.setVisibility(View.GONE);
				}
			}
		}
	}

	public final void bindListeners() {
		editAlbumView.setOnClickListener(new EditAlbumListener(this));
		shareAlbumView.setOnClickListener(new HappyTimeShareClickListener(this));

		createAlbumText.setOnClickListener(new LoveAlbumCreateClickListener(this));
		albumView.setOnClickListener(new HappyTimePreviewClickListener(this));
		descText.setOnClickListener(new DescClickListener(this));
	}

	public void loadAlbums() {

		// Opens the share sheet with an SMS option, and HappyTimeShareListener receives the
		// outcome.
		ShareManager.getInstance().showShareSheetWithSms(this, new HappyTimeShareListener(this));

	}

	@Override
	public Object initAnalyticsScreenName() {
		return "HappyTimeActivity";
	}

	@Override
	public void onResume() {
		// Redraws from the holder on every return to this screen, so changes made while other
		// screens were open show up here.
		updateAlbumView();
		super.onResume();
	}

	/**
	 * Reloads only when DatabaseUtil.isNetworkConnected() is true; otherwise a no-connection toast is
	 * shown.
	 */
	public void checkNetworkAndLoad() {

		if (DatabaseUtil.isNetworkConnected()) {

			reloadAlbums();

		} else {
			// With no connection, no request is sent and only the toast is shown.
			showToast(getString(R.string.network_no_connect_text));
		}
	}

	public final void reloadAlbums() {

		// Unlike initLoading, this path uses a progress indicator with an empty message rather
		// than the loading layout, and AlbumFetchCallback handles the response.
		showProgress("");

		ApiClient.RequestConfig config = new ApiClient.RequestConfig();
		config.enableForceNetwork();
		config.build();
		new HappyTimeApi(config).requestIndex(new AlbumFetchCallback(this, this));
	}

	/**
	 * Returns the value just assigned, so a caller can assign and use it in one expression.
	 */
	public static AlbumModel setAlbum(HappyTimeActivity activity, AlbumModel album) {
		activity.album = album;
		return album;
	}

	public static AlbumModel getAlbum(HappyTimeActivity activity) {
		return activity.album;
	}

	public static DxlLoadingLayout getLoadingLayout(HappyTimeActivity activity) {
		return activity.loadingLayout;
	}

	public static void refreshAlbumView(HappyTimeActivity activity) {
		activity.updateAlbumView();
	}
	
	public static AlbumHolder getAlbumList(HappyTimeActivity activity){
		return activity.albumList;
	}
	
	public static ImageView getAlbumView(HappyTimeActivity activity){
		return activity.albumView;
	}
}
