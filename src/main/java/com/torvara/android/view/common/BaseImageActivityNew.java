/*
 * Shows a business's photos in a full-screen gallery, with a title bar holding a close button and
 * a bottom bar for share, favorite and a text link. initView reads the image URLs, goods ids,
 * start index, business detail model and business id from the intent extras. It then wires the bar
 * listeners, sets the gallery to resizable, non-looping and without autoplay, binds the images and
 * sets the favorite icon. The icon is refreshed again in onResume, and toggleFavorite picks cancel
 * or add from the model's is_favorite flag. Static accessors at the end expose fields and methods
 * to the listener and callback classes that receive this activity.
 */
package com.torvara.android.view.common;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.model.wedding.WeddingBizDetailModel;
import com.torvara.android.widget.DxlImageGalleryView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ImageCacheCleaner;
import unnamed.FavoriteCancelHandler;
import unnamed.ActivityHolder;
import unnamed.SessionState;
import unnamed.ClassRegistry;
import unnamed.AppConfig;
import unnamed.ShareManager;
import unnamed.ActivityHelper;
import unnamed.FavoriteService;
import unnamed.RequestConfig;
import unnamed.TrackingPage;
import unnamed.MoreDataHolder;
import unnamed.ShareType;
import unnamed.FavoriteAddCallback3;
import unnamed.LookTaoxiClickListener;
import unnamed.ShareClickListener2;
import unnamed.CollectClickListener;
import unnamed.CloseClickListener4;
import unnamed.GalleryPageChangeListener2;
import unnamed.GalleryPageSelectedListener;
import unnamed.ShareSheetCallback;
import unnamed.UserSession;
import unnamed.IconDownloadThread;

public class BaseImageActivityNew extends BaseActivity {
	
	public ActivityHelper pageTracker = new ActivityHelper();
	
	public LinearLayout titleBarView;
	public LinearLayout infoArea;
	public LinearLayout bottomBar;
	public DxlImageGalleryView imageGallery;
	public ImageButton closeButton;

	public ArrayList<String> imageUrls;
	public ArrayList<String> goodsIds;
	public WeddingBizDetailModel bizDetail;
	public String bizId;
	public ImageView shareButton;
	public ImageView collectButton;
	public TextView lookTaoxiText;
	/**
	 * Set in initView from a ClassRegistry lookup and returned by getPhotoService.
	 */
	public SessionState photoService;
	
	public boolean swipeEnabled = true;
	public int pageIndex = 0;
	public int startIndex;
	/**
	 * Filled by shareTo with the bundled default drawable while still null, and reused by later
	 * shares.
	 */
	public Bitmap shareIcon = null;
	
	@Override
	public void initView(Bundle savedInstanceState) {
		setContentView(R.layout.base_image_activity);
		photoService = (SessionState) ClassRegistry.forCode("51");
		titleBarView = (LinearLayout) getLayoutInflater().inflate(R.layout.titlebar_new, null);
		infoArea = (LinearLayout) getLayoutInflater().inflate(R.layout.info_area, null);
		bottomBar = (LinearLayout) getLayoutInflater().inflate(R.layout.bottombar, null);
		shareButton = (ImageView)bottomBar.findViewById(R.id.iv_share);
		collectButton = (ImageView)bottomBar.findViewById(R.id.iv_collect);
		lookTaoxiText = (TextView)bottomBar.findViewById(R.id.tv_look_taoxi);
		imageUrls = getIntent().getStringArrayListExtra("urls");
		// A missing "urls" extra becomes an empty list, so bindGallery can call size() and skip
		// setCurrentItem.
		if (imageUrls == null) imageUrls = new ArrayList<String>();
		goodsIds = getIntent().getStringArrayListExtra("goodsId");
		// The default start page is 0. Callers that omit "startIndex" open on the first
		// image.
		startIndex = getIntent().getIntExtra("startIndex", 0);
		bizDetail = (WeddingBizDetailModel)getIntent().getSerializableExtra("detailModel");
		bizId = getIntent().getStringExtra("biz_id");
		lookTaoxiText.setOnClickListener(new LookTaoxiClickListener(this));
		shareButton.setOnClickListener(new ShareClickListener2(this));
		collectButton.setOnClickListener(new CollectClickListener(this));
		closeButton = (ImageButton) titleBarView.findViewById(R.id.close);
		
		closeButton.setOnClickListener(new CloseClickListener4(this));
		
		imageGallery = (DxlImageGalleryView) findViewById(R.id.imageGallery);
		imageGallery.addCustomTitleBar(titleBarView);
		imageGallery.addCustomBottomBar(bottomBar);
		imageGallery.setReSizable(true);
		imageGallery.setInfinite(false);
		imageGallery.setAutoPlay(false);
		imageGallery.setOnPageChangeListener(new GalleryPageChangeListener2(this));
		imageGallery.setOnPageSelectedListener(new GalleryPageSelectedListener(this));
		bindGallery();
		// updateCollectButton reads bizDetail, so it must come after the "detailModel" extra has
		// been read above.
		updateCollectButton();
	}
	
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Only landscape and portrait are passed on to the gallery; this screen has no title texts
		// to hide.
		switch (newConfig.orientation) {
			case Configuration.ORIENTATION_LANDSCAPE:
				imageGallery.onScreenOrientationChange(false);
				break;
			case Configuration.ORIENTATION_PORTRAIT:
				imageGallery.onScreenOrientationChange(true);
				break;
		}
	}
	
	@Override
	public Object initAnalyticsScreenName() {
		return new StatModel(TrackingPage.P_SheYing_Photo);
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
	
	@Override
	public void onResume() {
		super.onResume();
		updateCollectButton();
	}
	
	public void shareTo(String shareMethod) {
    	String shareContent = "";
    	String cacheDir = AppConfig.getTorvaraDir();
        // The icon path is the app directory plus icon.png. When that file is absent, a thread is
        // started with the path, and this call does not wait for it before sharing shareIcon.
        String iconPath = cacheDir + File.separator + "icon.png";
        if (shareIcon == null) {
        	shareIcon = BitmapFactory.decodeResource(getResources(), R.drawable.icon_share_default);
        }
        if (!new File(iconPath).exists()) {
        	IconDownloadThread thread = new IconDownloadThread(this, iconPath);
        	thread.start();
        }
        String url = "";
		// When the registry lookup returns a provider, the text comes from its ShareSheYingDetail
		// tips and the link is the model's wap url with fixed utm query parameters appended.
		MoreDataHolder moreDataHolder = (MoreDataHolder)ClassRegistry.forCode("61");
		if (moreDataHolder != null) {
			shareContent = moreDataHolder.getCopywriterTips(ShareType.ShareSheYingDetail).getContent();
			url = bizDetail.getWap_url() + "?utm_source=SNS&utm_medium=share";
		} else {
			// without a copy provider the url stays empty, so nothing is shared below
			shareContent = "在示例婚嫁预定婚纱摄影低价再享满1000返100优惠！";
		}
		// An empty text or an empty link ends the share with nothing sent.
		if (TextUtils.isEmpty(shareContent) || TextUtils.isEmpty(url)) return;
		// Four method keys are recognised and any other value shares nothing. The WeChat friend
		// share passes an empty title and false, while timeline passes the text as title and true.
		// Weibo gets the text and link joined by a space.
		if (shareMethod.equals("weixin_friend")) {
			ShareManager.getInstance().shareToWeChat(BaseImageActivityNew.this, shareIcon, "", shareContent, url, false);
		} else if (shareMethod.equals("weixin_timeline")) {
			ShareManager.getInstance().shareToWeChat(BaseImageActivityNew.this, shareIcon, shareContent, shareContent, url, true);
		} else if (shareMethod.equals("qq_client")) {
			ShareManager.getInstance().shareWebpageToQq(BaseImageActivityNew.this, "", shareContent, url, "");
		} else if (shareMethod.equals("weibo")) {
			ShareManager.getInstance().shareBitmapToSina(BaseImageActivityNew.this, shareIcon, shareContent + " " + url);
		}
	}
	
	public void bindGallery() {
		imageGallery.setImageUrls(imageUrls);
		// An empty list skips setCurrentItem; otherwise startIndex is passed exactly as read from
		// the intent.
		if (imageUrls.size() > 0) {
			imageGallery.setCurrentItem(startIndex);
		}
	}
	
	public final void updateCollectButton() {
		// The filled icon needs both a logged-in user and is_favorite "1", and is_favorite "0"
		// shows the empty icon. Any other case, such as "1" while logged out, leaves the current
		// background unchanged.
		if(UserSession.isLoggedIn() && "1".equals(bizDetail.getIs_favorite())){
			collectButton.setBackgroundResource(R.drawable.hs_taoxipic_icon_havecollect);
		} else if("0".equals(bizDetail.getIs_favorite())){
			collectButton.setBackgroundResource(R.drawable.hs_taoxipic_icon_collect);
		}
	}
	
	public final void toggleFavorite() {
		// params starts empty and is handed to whichever handler runs; the builder enables caching
		// and reports loading through an ActivityHolder wrapping this activity.
		HashMap params = new HashMap();
		RequestConfig.LoadingBuilder builder = new RequestConfig.LoadingBuilder();
		builder.enableCache(true);
		builder.setLoadingListener(new ActivityHolder(this));
		builder.build();
		FavoriteService service = new FavoriteService(builder);
		// The current flag picks the request: "1" cancels the favorite, and any other value, null
		// included, adds it.
		if ("1".equals(bizDetail.getIs_favorite())) {
			service.cancelFavorite(new FavoriteCancelHandler(this, this, params), bizId);
		} else {
			service.addFavorite(new FavoriteAddCallback3(this, this, params), bizId);
		}
	}

	public final void showShareSheet() {
		// The chosen share method comes back through a ShareSheetCallback that holds this
		// activity.
		ShareManager.getInstance().showBasicShareSheet(this, new ShareSheetCallback(this));
	}

	/** Static accessors for the listeners and handlers of this screen. */
	public static WeddingBizDetailModel getBizDetail(BaseImageActivityNew activity) {
		return activity.bizDetail;
	}

	public static String getBizId(BaseImageActivityNew activity) {
		return activity.bizId;
	}

	public static SessionState getPhotoService(BaseImageActivityNew activity) {
		return activity.photoService;
	}

	public static void invokeUpdateCollectButton(BaseImageActivityNew activity) {
		activity.updateCollectButton();
	}

	public static void invokeToggleFavorite(BaseImageActivityNew activity) {
		activity.toggleFavorite();
	}
}
