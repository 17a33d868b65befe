/*
 * Shows a business's images in a full-screen gallery and lets the user share the business or
 * toggle it as a favorite. initView reads the URL list, start index, business model and id from
 * the Intent extras. It inflates a title bar and a bottom bar, hands them to DxlImageGalleryView,
 * then loads the images and paints the favorite icon. Click listeners built around this activity
 * lead to openSharePanel, shareToPlatform and toggleFavorite, which read bizModel and bizId, so
 * those extras are needed before any of them runs.
 */
package com.torvara.android.view.weddingCelebration;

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
import com.torvara.android.model.weddingCelebration.WeddingCelebrationModel;
import com.torvara.android.widget.DxlImageGalleryView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ActivityHolder;
import unnamed.ApiClient;
import unnamed.AppConfig;
import unnamed.BizImageItemClickListener;
import unnamed.BizImagePageListener;
import unnamed.CelebrationFavoriteHandler;
import unnamed.ClassRegistry;
import unnamed.FavoriteAddCallback;
import unnamed.FavoriteClickListener;
import unnamed.GalleryState;
import unnamed.HunqingRequester;
import unnamed.ImageCacheCleaner;
import unnamed.MoreDataHolder;
import unnamed.PageSelectedListener;
import unnamed.RelatedWorksClickListener;
import unnamed.SaveBitmapThread;
import unnamed.SessionState;
import unnamed.ShareManager;
import unnamed.ShareType;
import unnamed.TrackingPage;
import unnamed.UserSession;
import unnamed.WeddingCelBizImageCloseListener;
import unnamed.WeddingCelBizImageClickListener;

public class WeddingCelBizImageActivity extends BaseActivity {
	public DxlImageGalleryView imageGallery;
	public LinearLayout titleBarView;
	public LinearLayout infoAreaView;
	public LinearLayout bottomBarView;
	public ImageButton closeButton;
	public ImageView shareView;
	public ImageView collectView;
	public TextView lookCaseView;

	/**
	 * Index of the image shown first; showImages applies it only when imageUrls is non-empty.
	 */
	public int startIndex;
    public ArrayList<String> imageUrls;
    public ArrayList<String> goodsIds;
    public SessionState bizService;
    public String bizId;
    public WeddingCelebrationModel bizModel;
	public GalleryState galleryState = new GalleryState();
	public boolean firstLoad = true;
	public int lastPosition = 0;
	/**
	 * Image attached to share calls; shareToPlatform decodes the default share drawable into it
	 * the first time it is null and reuses it after that.
	 */
	public Bitmap shareBitmap = null;

	@Override
	public Object initAnalyticsScreenName() {
		return new StatModel(TrackingPage.P_HunQing_DetailSJ_Banner);
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		setContentView(R.layout.base_image_activity);

		// Takes the object registered under code "51" and casts it to SessionState; the cast
		// throws at runtime if the registry holds another type.
		this.bizService = (SessionState) ClassRegistry.forCode("51");
		// These bars are inflated with no parent and are attached to the gallery later by
		// addCustomTitleBar and addCustomBottomBar.
		this.titleBarView = (LinearLayout) this.getLayoutInflater().inflate(R.layout.titlebar_new, null);
		this.infoAreaView = (LinearLayout) this.getLayoutInflater().inflate(R.layout.info_area, null);
		this.bottomBarView = (LinearLayout) this.getLayoutInflater().inflate(R.layout.bottombar, null);
		this.shareView = (ImageView) this.bottomBarView.findViewById(R.id.iv_share);
		this.collectView = (ImageView) this.bottomBarView.findViewById(R.id.iv_collect);
		this.lookCaseView = (TextView) this.bottomBarView.findViewById(R.id.tv_look_taoxi);
		this.lookCaseView.setText("相关案例");

		// A missing "urls" extra becomes an empty list, so showImages can call size() and pass a
		// non-null list to the gallery.
		this.imageUrls = this.getIntent().getStringArrayListExtra("urls");
		if (this.imageUrls == null) {
			this.imageUrls = new ArrayList<String>();
		}

		// Unlike imageUrls, goodsIds stays null when the extra is absent.
		this.goodsIds = this.getIntent().getStringArrayListExtra("goodsId");
		// startIndex falls back to 0, the first image, when the extra is absent.
		this.startIndex = this.getIntent().getIntExtra("startIndex", 0);
		this.bizModel = (WeddingCelebrationModel) this.getIntent().getSerializableExtra("detailModel");
		this.bizId = this.getIntent().getStringExtra("biz_id");
		
		this.lookCaseView.setOnClickListener(new RelatedWorksClickListener(this));
		this.shareView.setOnClickListener(new WeddingCelBizImageClickListener(this));
		this.collectView.setOnClickListener(new FavoriteClickListener(this));

		this.closeButton = (ImageButton) this.titleBarView.findViewById(R.id.close);
		this.closeButton.setOnClickListener(new WeddingCelBizImageCloseListener(this));

		this.imageGallery = (DxlImageGalleryView) this.findViewById(R.id.imageGallery);
		this.imageGallery.addCustomTitleBar(this.titleBarView);
		this.imageGallery.addCustomBottomBar(this.bottomBarView);
		// The gallery can be resized, stops at both ends instead of wrapping around, and does not
		// advance on its own.
		this.imageGallery.setReSizable(true);
		this.imageGallery.setInfinite(false);
		this.imageGallery.setAutoPlay(false);
		this.imageGallery.setOnPageChangeListener(new BizImagePageListener(this));
		this.imageGallery.setOnPageSelectedListener(new PageSelectedListener(this));
		// These run last because they need imageUrls, startIndex, bizModel and collectView, which
		// are set above.
		this.showImages();
		this.updateFavoriteButton();
	}

	public final void openSharePanel() {
		ShareManager.getInstance().showBasicShareSheet(this, new BizImageItemClickListener(this));
	}

	@Override
	public void onAttachedToWindow() {
		// After attaching, the requested orientation follows the device's rotation sensor rather
		// than a fixed orientation.
		super.onAttachedToWindow();
		((BaseActivity) this).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Portrait passes true and landscape passes false; any other orientation value leaves the
		// gallery unchanged.
		switch (newConfig.orientation) {
		case Configuration.ORIENTATION_LANDSCAPE:
			this.imageGallery.onScreenOrientationChange(false);
			break;
		case Configuration.ORIENTATION_PORTRAIT:
			this.imageGallery.onScreenOrientationChange(true);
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
		// 清空内存数据
		ImageCacheCleaner.clear();

		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume so the favorite icon matches bizModel's current is_favorite value.
		this.updateFavoriteButton();
	}

	// 分享至某个平台
 	public void shareToPlatform(String shareName){
		// Fixed path for a saved copy of the share image inside the app directory.
		String imagePath = AppConfig.getAppDir() + File.separator + "icon.png";
		if (this.shareBitmap == null) {
			this.shareBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.icon_share_default);
		}
		
		//如果文件不存在保存bitmap文件
		if(!(new File(imagePath).exists())){
			// Saving runs on a separate thread and start() returns at once, so the share calls
			// below do not wait for the file to be written.
			Thread thread = new SaveBitmapThread(this, imagePath);
			thread.start();
		}
		// Share text and link come from the object under registry code "61". When it is absent,
		// the fallback sets shareUrl to "", so the emptiness check below returns before any share
		// call.
		MoreDataHolder cacheMoreData = (MoreDataHolder) ClassRegistry.forCode("61");
	    String shareTitle = String.format(this.getString(R.string.share_common_title), this.bizModel.getName());
	    String shareContent;
	    String shareUrl;
	    if (cacheMoreData != null) {
	      shareContent = cacheMoreData.getCopywriterTips(ShareType.ShareSheYingDetail).getContent();
	      shareUrl = this.bizModel.getWap_url() + "?utm_source=SNS&utm_medium=share";
	    } else {
	      shareContent = "我在美满网找到了理想中的婚庆团队，花最少的钱，办最梦幻的婚礼！现在通过美满网预定婚礼策划享受多重优惠，再送豪华大礼包，你也来看看吧！";
	      shareUrl = "";
	    }
	    
	    // Nothing is shared if either the content or the link is empty.
	    if (TextUtils.isEmpty(shareContent) || TextUtils.isEmpty(shareUrl)) {
	      return;
	    }
	    
		// Four share names are handled. WeChat friend and timeline differ in the final flag, and
		// Weibo gets the content and link joined by a space. Any other name ends the method
		// without sharing.
		if (shareName.equals("weixin_friend")) {
	      ShareManager.getInstance().shareToWeChat(this, shareBitmap, shareTitle, shareContent, shareUrl, false);
		} else if (shareName.equals("weixin_timeline")) {
			ShareManager.getInstance().shareToWeChat(this, shareBitmap, shareContent, shareContent, shareUrl, true);
		} else if (shareName.equals("qq_client")) {
	      ShareManager.getInstance().shareWebpageToQq(this, shareTitle, shareContent, shareUrl, "");
		} else if (shareName.equals("weibo")) {
	      ShareManager.getInstance().shareBitmapToSina(this, shareBitmap, shareContent + " " + shareUrl);
		}
	}

	public void showImages() {
		this.imageGallery.setImageUrls(this.imageUrls);
		// With urls [a, b, c] and startIndex 2, the gallery opens on c; with no urls,
		// setCurrentItem is skipped.
		if (this.imageUrls.size() > 0){
			this.imageGallery.setCurrentItem(this.startIndex);
		}
	}
	
	 public final void updateFavoriteButton() {
		    // "1" shows the collected icon only for a logged-in user, and "0" shows the plain
		    // icon. Any other value, or "1" while logged out, leaves the current background as it
		    // is.
		    if (UserSession.isLoggedIn() && "1".equals(this.bizModel.getIs_favorite())) {
		      this.collectView.setBackgroundResource(R.drawable.hs_taoxipic_icon_havecollect);
		    } else if ("0".equals(this.bizModel.getIs_favorite())) {
		      this.collectView.setBackgroundResource(R.drawable.hs_taoxipic_icon_collect);
		    }
		  }

		  public final void toggleFavorite() {
		    // The same empty map is passed to whichever response handler is chosen below.
		    HashMap hashMap = new HashMap();
		    ApiClient.RequestConfig config = new ApiClient.RequestConfig();
		    config.enableCache(true);
		    config.setLoadingListener(new ActivityHolder(this));
		    // build() runs before the config is given to HunqingRequester.
		    config.build();

		    HunqingRequester hunQingRequester = new HunqingRequester(config);
		    // Only is_favorite "1" sends a delete; "0", null or any other value sends an add, and
		    // both use bizId from the "biz_id" extra.
		    if ("1".equals(this.bizModel.getIs_favorite()))
		      hunQingRequester.requestDeleteFavorite(new CelebrationFavoriteHandler(this, this, hashMap), this.bizId);
		    else
		      hunQingRequester.requestAddFavorite(new FavoriteAddCallback(this, this, hashMap), this.bizId);
		  }
}
