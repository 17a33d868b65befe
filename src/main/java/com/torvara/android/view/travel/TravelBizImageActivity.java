/*
 * Shows a business's photos in a full-screen gallery, with a title bar holding a close button and
 * a bottom bar for share, favorite and a text link. The image URLs, start index, goods ids, detail
 * model and business id all come from the intent in initView. Favorite state is read from
 * detailModel's is_favorite value: the collect icon is drawn from it on start and on every resume,
 * and toggleFavorite chooses add or remove from it. Listener and handler classes reach the
 * activity's state through the static accessors and call back into showShareDialog, toggleFavorite
 * and refreshCollectIcon.
 */
package com.torvara.android.view.travel;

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
import com.torvara.android.model.travel.TravelBizDetailModel;
import com.torvara.android.widget.DxlImageGalleryView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ActivityHelper;
import unnamed.ActivityHolder;
import unnamed.ApiClient;
import unnamed.AppConfig;
import unnamed.BitmapSaveThread3;
import unnamed.BizDetailRequest;
import unnamed.BizImageItemClickListener2;
import unnamed.ClassRegistry;
import unnamed.FavoriteHandler;
import unnamed.FavoriteRemoveHandler2;
import unnamed.ImageCacheCleaner;
import unnamed.MoreDataHolder;
import unnamed.SessionState;
import unnamed.ShareManager;
import unnamed.ShareType;
import unnamed.TrackingPage;
import unnamed.TravelBizDetailClickListener;
import unnamed.TravelBizImageClickListener;
import unnamed.TravelBizImageClickListener2;
import unnamed.TravelGalleryListener;
import unnamed.TravelImageCloseListener;
import unnamed.TravelImagePageListener;
import unnamed.UserSession;

public class TravelBizImageActivity extends BaseActivity {

    public DxlImageGalleryView imageGallery;
    public ArrayList<String> imageUrls;
    public ArrayList<String> goodsIds;
    public int startIndex;
    public ImageButton closeButton;
    public TextView lookTaoxiText;
    public ActivityHelper imageCache;
    public boolean firstLoad;
    public int selectedIndex;
    public ImageView shareButton;
    public ImageView collectButton;
    public LinearLayout titleBar;
    public LinearLayout infoBar;
    public LinearLayout bottomBar;
    public SessionState bizService;
    public TravelBizDetailModel detailModel;
    public String bizId;
    /**
     * Decoded on first use in shareTo and kept for later shares.
     */
    public Bitmap shareIcon;

    public TravelBizImageActivity() {
        imageCache = new ActivityHelper();
        firstLoad = true;
        selectedIndex = 0;
        shareIcon = null;
    }

    // Accessors used by the listener and handler classes.

    public static String getBizId(TravelBizImageActivity activity) {
        return activity.bizId;
    }

    public static int getStartIndex(TravelBizImageActivity activity) {
        return activity.startIndex;
    }

    public static ArrayList getGoodsIds(TravelBizImageActivity activity) {
        return activity.goodsIds;
    }

    public static void invokeShowShareDialog(TravelBizImageActivity activity) {
        activity.showShareDialog();
    }

    public static void invokeToggleFavorite(TravelBizImageActivity activity) {
        activity.toggleFavorite();
    }

    public static TextView getLookTaoxiText(TravelBizImageActivity activity) {
        return activity.lookTaoxiText;
    }

    public static Bitmap getShareIcon(TravelBizImageActivity activity) {
        return activity.shareIcon;
    }

    public static TravelBizDetailModel getDetailModel(TravelBizImageActivity activity) {
        return activity.detailModel;
    }

    public static void invokeRefreshCollectIcon(TravelBizImageActivity activity) {
        activity.refreshCollectIcon();
    }

    public static SessionState getBizService(TravelBizImageActivity activity) {
        return activity.bizService;
    }

    @Override
    public Object initAnalyticsScreenName() {
        return new StatModel(TrackingPage.P_SheYing_Photo);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.base_image_activity);
        // Exposed to handler classes through getBizService; toggleFavorite builds its own
        // BizDetailRequest instead.
        bizService = (SessionState) ClassRegistry.forCode("51");
        // The three bars are inflated without a parent and then handed to the gallery to place.
        titleBar = (LinearLayout) getLayoutInflater().inflate(R.layout.titlebar_new, null);
        infoBar = (LinearLayout) getLayoutInflater().inflate(R.layout.info_area, null);
        bottomBar = (LinearLayout) getLayoutInflater().inflate(R.layout.bottombar, null);
        shareButton = (ImageView) bottomBar.findViewById(R.id.iv_share);
        collectButton = (ImageView) bottomBar.findViewById(R.id.iv_collect);
        lookTaoxiText = (TextView) bottomBar.findViewById(R.id.tv_look_taoxi);
        imageUrls = getIntent().getStringArrayListExtra("urls");
        // A missing extra becomes an empty list, so loadImages can check its size.
        if (imageUrls == null) {
            imageUrls = new ArrayList<String>();
        }
        goodsIds = getIntent().getStringArrayListExtra("goodsId");
        // The default start index is 0 when the extra is absent. It is used only if at least one
        // URL exists.
        startIndex = getIntent().getIntExtra("startIndex", 0);
        // detailModel has no fallback; refreshCollectIcon at the end of initView reads it, so the
        // caller must supply it.
        detailModel = (TravelBizDetailModel) getIntent().getSerializableExtra("detailModel");
        bizId = getIntent().getStringExtra("biz_id");
        lookTaoxiText.setOnClickListener(new TravelBizDetailClickListener(this));
        shareButton.setOnClickListener(new TravelBizImageClickListener(this));
        collectButton.setOnClickListener(new TravelBizImageClickListener2(this));
        closeButton = (ImageButton) titleBar.findViewById(R.id.close);
        closeButton.setOnClickListener(new TravelImageCloseListener(this));
        imageGallery = (DxlImageGalleryView) findViewById(R.id.imageGallery);
        imageGallery.addCustomTitleBar(titleBar);
        imageGallery.addCustomBottomBar(bottomBar);
        imageGallery.setReSizable(true);
        imageGallery.setInfinite(false);
        imageGallery.setAutoPlay(false);
        imageGallery.setOnPageChangeListener(new TravelImagePageListener(this));
        imageGallery.setOnPageSelectedListener(new TravelGalleryListener(this));
        loadImages();
        refreshCollectIcon();
    }

    /**
     * Shares the business page to one channel. The default icon is decoded once and cached in
     * shareIcon, and an icon file is written in the background if none exists; the share below
     * does not wait for it. Text and URL come from the holder registered as "61": if that is null,
     * shareUrl stays empty and nothing is shared, and an empty text from the holder has the same
     * effect. Channel names other than the four checked are ignored.
     */
    public void shareTo(String channel) {
        String iconPath = String.valueOf(AppConfig.getTorvaraDir()) + File.separator + "icon.png";
        if (shareIcon == null) {
            shareIcon = BitmapFactory.decodeResource(getResources(), R.drawable.icon_share_default);
        }
        if (new File(iconPath).exists() == false) {
            new BitmapSaveThread3(this, iconPath).start();
        }
        MoreDataHolder helper = (MoreDataHolder) ClassRegistry.forCode("61");
        String shareTitle = String.format(getString(R.string.share_common_title), new Object[] { detailModel.getName() });
        String shareText = "在示例网预定婚纱摄影低价再享满1000返100优惠！";
        String shareUrl = "";
        if (helper != null) {
            shareText = helper.getCopywriterTips(ShareType.ShareSheYingDetail).getContent();
            // The wap URL of the detail with SNS tracking parameters appended.
            shareUrl = String.valueOf(detailModel.getWap_url()) + "?utm_source=SNS&utm_medium=share";
        }
        if (!(TextUtils.isEmpty(shareText) || TextUtils.isEmpty(shareUrl))) {
            if (channel.equals("weixin_friend")) {
                ShareManager.getInstance().shareToWeChat(this, shareIcon, shareTitle, shareText, shareUrl, false);
            } else if (channel.equals("weixin_timeline")) {
                // The timeline share passes shareText as both title and description, unlike the
                // friend share above.
                ShareManager.getInstance().shareToWeChat(this, shareIcon, shareText, shareText, shareUrl, true);
            } else if (channel.equals("qq_client")) {
                ShareManager.getInstance().shareWebpageToQq(this, shareTitle, shareText, shareUrl, "");
            } else if (channel.equals("weibo")) {
                // Weibo gets one string: the text, a space, then the URL.
                ShareManager.getInstance().shareBitmapToSina(this, shareIcon, String.valueOf(shareText) + " " + shareUrl);
            }
        }
    }

    public void loadImages() {
        imageGallery.setImageUrls(imageUrls);
        // The start index is applied only when there is at least one image and is not
        // range-checked here.
        if (imageUrls.size() > 0) {
            imageGallery.setCurrentItem(startIndex);
        }
    }

    /**
     * Logged in with "1" shows the collected icon; "0" shows the plain icon whatever the login
     * state; any other value, or "1" while logged out, leaves the background as it was. So a
     * logged-out user viewing a "1" item keeps whichever icon was set before.
     */
    public final void refreshCollectIcon() {
        if (UserSession.isLoggedIn() && "1".equals(detailModel.getIs_favorite())) {
            collectButton.setBackgroundResource(R.drawable.hs_taoxipic_icon_havecollect);
        } else if ("0".equals(detailModel.getIs_favorite())) {
            collectButton.setBackgroundResource(R.drawable.hs_taoxipic_icon_collect);
        }
    }

    /**
     * Any is_favorite other than "1", including null, leads to an add. Both handlers get the
     * activity twice and the same empty parameter map. The local request object shadows the
     * bizService field.
     */
    public final void toggleFavorite() {
        HashMap params = new HashMap<>();
        ApiClient.RequestConfig requestConfig = new ApiClient.RequestConfig();
        requestConfig.enableCache(true);
        requestConfig.setLoadingListener(new ActivityHolder(this));
        requestConfig.build();
        BizDetailRequest bizService = new BizDetailRequest(requestConfig);
        if ("1".equals(detailModel.getIs_favorite())) {
            bizService.removeFavorite(new FavoriteRemoveHandler2(this, this, params), bizId);
        } else {
            bizService.addFavorite(new FavoriteHandler(this, this, params), bizId);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setRequestedOrientation(4);
    }

    @Override public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The gallery gets true for portrait.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            imageGallery.onScreenOrientationChange(false);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            imageGallery.onScreenOrientationChange(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
    }

    @Override
    public void onDestroy() {
        // The image cache is cleared before the base class tears down.
        ImageCacheCleaner.clearCache();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redrawn on resume because the icon depends on login state, which can change while
        // another screen is in front.
        refreshCollectIcon();
    }

    public final void showShareDialog() {
        // The chosen channel is handled by BizImageItemClickListener2.
        ShareManager.getInstance().showBasicShareSheet(this, new BizImageItemClickListener2(this));
    }
}
