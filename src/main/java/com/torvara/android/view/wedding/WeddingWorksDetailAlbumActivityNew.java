/*
 * Shows a pageable detail view of wedding albums ("作品") with bottom actions for favourite, share,
 * booking a visit, online consulting and calling the business. initView inflates the layout, binds
 * the views, wires click handling and then runs initData. initData reads the intent extras, turns
 * the works held by the shared WeddingBizWorksController into view items and hands them to the
 * PullToNextLayout at the requested position. Callback classes outside the activity reach its
 * state through the static access methods. The controller listener added in initData is removed
 * again in onDestroy.
 */
package com.torvara.android.view.wedding;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.wedding.WeddingBizWorksModel;
import com.torvara.android.widget.DxlLoadMoreListView;
import com.torvara.android.widget.pulltonextlayout.PullToNextLayout;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.ActionCallback3;
import unnamed.ActionSheetDialog;
import unnamed.ActivityHolder;
import unnamed.AlbumPageListener;
import unnamed.AnalyticsHelper;
import unnamed.ApiClient;
import unnamed.BizDetailRequest;
import unnamed.PhotoHolder;
import unnamed.CallDialogListener;
import unnamed.ClassRegistry;
import unnamed.ConsultLoginCallback;
import unnamed.DisplayUtils;
import unnamed.FavorLoginCallback;
import unnamed.FavoriteResultHandler2;
import unnamed.ItemCallback;
import unnamed.PullPromptEntity;
import unnamed.TagSelector;
import unnamed.UserSession;
import unnamed.WeddingAlbumDataCallback;
import unnamed.WeddingAlbumShareImageListener;
import unnamed.WeddingBizWorksController;
import unnamed.WeddingFavoriteHandler2;
import unnamed.WeddingWorksAlbumCallback;
import unnamed.WorkItem;
import unnamed.WorksAdapter;
import unnamed.WorksAlbumFragment;
import unnamed.YuyueLoginCallback;

/**
 * 新版婚纱套系
 */
public class WeddingWorksDetailAlbumActivityNew extends BaseActivity implements View.OnClickListener {

    public String albumId = "";    // 套系id

    public String bizId = "";  // 商家id

    /**
     * Index of the first item shown in worksItems; it is 0 when the intent has no "position"
     * extra.
     */
    public int position;   //跳到第几个作品

    public String pageType = ""; // 页面类型

    public DxlLoadMoreListView imageListView;

    public PullToNextLayout pullToNextLayout;
    public ImageView backButton;
    public TextView albumNameView;
    public ImageView favorButton;
    public ImageView shareButton;
    public String collectState = "0"; // 收藏状态 0:没有收藏 1：已经收藏
    /**
     * Read by showCallDialog; while it is empty, the dialog uses a fixed fallback number for both
     * the label and the dialed value.
     */
    public String phoneNumber = "";
    public String contactText = "";
    /**
     * Written only through accessSetCoverBitmap and read through accessCoverBitmap, so it stays
     * null until that setter runs.
     */
    public Bitmap coverBitmap = null;
    public String shareTitle = "";
    public String extraTitle;

    public PhotoHolder bizPresenter;
    public int displayHeight;

    public ArrayList<WorkItem> worksItems; // 该页面需要显示的"作品"列表
    public WorksAdapter albumAdapter;
    /**
     * The instance returned by getInstance, whose work list is the source for worksItems; in
     * search mode initData resets it so that it holds only the searched album.
     */
    public WeddingBizWorksController worksManager;
    /**
     * Kept so onDestroy can remove the same instance that initData added to worksManager.
     */
    public WeddingBizWorksController.WorksLoadedListener worksListener;
    public String coverUrl = "";
    public String albumName;

    public boolean fromSearch = false; // 是否是搜索进来的

    /**
     * Stays null in search mode, because initData installs the paging callback only when
     * fromSearch is false.
     */
    public ItemCallback pullToNextCallback;

    // 供外部回调类访问的静态方法
    public static ArrayList accessToWorkItems(WeddingWorksDetailAlbumActivityNew activity, ArrayList list) {
        // Delegates to the instance method, so callers convert works with this activity's current
        // pageType.
        return activity.toWorkItems(list);
    }

    public static WeddingBizWorksController accessWorksManager(WeddingWorksDetailAlbumActivityNew activity) {
        return activity.worksManager;
    }

    public static void accessShowCallDialog(WeddingWorksDetailAlbumActivityNew activity) {
        activity.showCallDialog();
    }

    public static Bitmap accessCoverBitmap(WeddingWorksDetailAlbumActivityNew activity) {
        return activity.coverBitmap;
    }

    public static void accessToggleFavorite(WeddingWorksDetailAlbumActivityNew activity) {
        activity.toggleFavorite();
    }

    public static void accessRefreshFavorIcon(WeddingWorksDetailAlbumActivityNew activity) {
        activity.refreshFavorIcon();
    }

    public static WorksAdapter accessAlbumAdapter(WeddingWorksDetailAlbumActivityNew activity) {
        return activity.albumAdapter;
    }

    public static Bitmap accessSetCoverBitmap(WeddingWorksDetailAlbumActivityNew activity, Bitmap coverBitmap) {
        // Stores the bitmap and returns the same reference, so a caller can assign and use it in
        // one expression.
        activity.coverBitmap = coverBitmap;
        return coverBitmap;
    }

    /**
     * 预约到店
     * @param mapCountDraw 埋点参数
     */
    public final void orderVisit(Map<String, String> mapCountDraw) {
        // The event is logged before the login check, so it is recorded whatever the login outcome
        // is.
        String event_label = "婚纱作品底板页";
        String event_id = "B_HunSha_DetailZP_YuYueBottom";
        String event_desc = "婚纱作品底板页_预约到店";
        AnalyticsHelper.logEvent(this, event_label, event_id, event_desc, mapCountDraw);
        // What follows the check is left to YuyueLoginCallback, which is built with this activity.
        UserSession.checkLogin(this, new YuyueLoginCallback(this));
    }

    /**
     * 作品
     */
    public final void initData() {
        // Must run after initView has bound pullToNextLayout, because the adapter and prompts are
        // attached to it below.
        worksManager = WeddingBizWorksController.getInstance();
        displayHeight = DisplayUtils.getDisplayHeight();
        if (getIntent() != null) {
            // getStringExtra returns null for a missing extra, so these fields can lose their ""
            // defaults and become null.
            albumId = getIntent().getStringExtra("album_id");
            bizId = getIntent().getStringExtra("biz_id");
            position = getIntent().getIntExtra("position", 0);
            pageType = getIntent().getStringExtra("page_type");
            coverUrl = getIntent().getStringExtra("cover");
            albumName = getIntent().getStringExtra("album_name");
            fromSearch = getIntent().getBooleanExtra("is_from_search", false);
        }
        this.worksItems = new ArrayList<>();
        if (fromSearch) {
            // 清空作品相关状态
            worksManager.reset();
            // 单独添加一个作品
            WeddingBizWorksModel model = new WeddingBizWorksModel();
            // The single model carries only the biz id, album id, cover and name taken from the
            // intent.
            model.setBiz_id(bizId);
            model.setId(albumId);
            model.setCover(coverUrl);
            model.setName(albumName);
            ArrayList<WeddingBizWorksModel> temp = new ArrayList<>();
            temp.add(model);
            worksManager.addWorks(temp);
        }
        // 将"作品"类转化为"视图"类
        worksItems = toWorkItems(worksManager.getWorks());
        albumAdapter = new WorksAdapter(this, worksItems);
        // position picks the item shown first within worksItems.
        pullToNextLayout.setAdapter(albumAdapter, position);
        // Texts shown while dragging toward the previous or next work.
        PullPromptEntity promptEntity = new PullPromptEntity();
        promptEntity.setPullDownPrompt("下拉，看上一个作品");
        promptEntity.setReleasePreviousPrompt("释放，看上一个作品");
        promptEntity.setPullUpPrompt("继续拖动，看下一个作品");
        promptEntity.setReleaseNextPrompt("释放，看下一个作品");
        pullToNextLayout.setPrompEntity(promptEntity);
        // The listener is built with this activity and added to the shared controller; onDestroy
        // removes the same reference.
        worksListener = new WeddingAlbumDataCallback(this);
        worksManager.addListener(worksListener);
        // Paging to neighbouring works is wired only outside search mode, where the list comes
        // from the controller rather than from the one model built above.
        if (!fromSearch) {
            pullToNextCallback = new AlbumPageListener(this);
            pullToNextLayout.setPullToNextCallback(pullToNextCallback);
        }

    }

    /**
     * 初始化视图
     * @param savedInstanceState
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.wedding_works_detail_album_layout);
        // The cast requires the registry to return a PhotoHolder for this code. Any other type
        // throws ClassCastException while the view is being built.
        bizPresenter = (PhotoHolder) ClassRegistry.forCode("85");
        // Runs before any click can reach onClick, whose phone branch uses
        // mDynamicPermissionsHelp.
        initDynamicPermissionsHelp();
        imageListView = (DxlLoadMoreListView) findViewById(R.id.image_listView);
        backButton = (ImageView) findViewById(R.id.back);
        albumNameView = (TextView) findViewById(R.id.tv_album_name);
        favorButton = (ImageView) findViewById(R.id.favor);
        shareButton = (ImageView) findViewById(R.id.share_thread);
        // Every view is looked up before initListeners and initData run, because both read these
        // fields.
        pullToNextLayout = (PullToNextLayout) findViewById(R.id.pulltonextlayout);
        // 设置监听器
        initListeners();
        // 初始化数据
        initData();
    }

    /**
     * 收藏或取消收藏
     */
    public final void toggleFavorite() {
        // params is passed empty to both handlers; the request enables caching and shows loading
        // through an ActivityHolder.
        HashMap<String, String> params = new HashMap<>();
        ApiClient.RequestConfig requestConfig = new ApiClient.RequestConfig();
        requestConfig.enableCache(true);
        requestConfig.setLoadingListener(new ActivityHolder(this));
        requestConfig.build();
        BizDetailRequest request = new BizDetailRequest(requestConfig);
        // 已收藏时取消收藏，否则添加收藏
        if ("1".equals(collectState)) {
            request.removeFavorite(new WeddingFavoriteHandler2(this, this, params), bizId);
        } else {
            request.addFavorite(new FavoriteResultHandler2(this, this, params), bizId);
        }
    }

    /**
     * 提示收藏状态
     */
    public final void refreshFavorIcon() {
        // Logged in with state "1" shows the collected icon, and state "0" shows the plain icon
        // whether or not the user is logged in. Logged out with "1", or any other value, leaves
        // the background as it was.
        if (UserSession.isLoggedIn() && "1".equals(collectState)) {
            favorButton.setBackgroundResource(R.drawable.hs_detail_icon_havecollect);
        } else if ("0".equals(collectState)) {
            favorButton.setBackgroundResource(R.drawable.hs_detail_icon_collect);
        }
    }

    /**
     * 设置监听器
     */
    public final void initListeners() {
        // Every control routes to this activity's onClick; the booking label's text is set here in
        // code.
        backButton.setOnClickListener(this);
        favorButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        TextView orderView = (TextView) findViewById(R.id.order_yuyue);
        orderView.setText("预约看店");
        findViewById(R.id.order_consultant).setOnClickListener(this);
        orderView.setOnClickListener(this);
        findViewById(R.id.hotel_phonenumber).setOnClickListener(this);
    }

    /**
     * 事件监听
     * @param view
     */
    @Override
    public void onClick(View view) {
        // A new map per click carries bizId as itemId for the analytics branches; favor builds its
        // own map, and the back and share branches do not use this one.
        Map<String, String> mapCountDraw = new HashMap<String, String>();
        // 埋点统计参数
        mapCountDraw.put("itemId", bizId);
        switch (view.getId()) {
            case R.id.back:
                finishActivity();
                break;
            case R.id.favor:
                favor();
                break;
            case R.id.share_thread:
                share(view);
                break;
            case R.id.order_consultant:
                // 在线咨询
                AnalyticsHelper.logEvent(this, "婚纱作品底板页", "B_HunSha_DetailZP_ZiXunBottom", "在线咨询",
                        mapCountDraw);
                UserSession.checkLogin(this, new ConsultLoginCallback(this));
                break;
            case R.id.order_yuyue:
                orderVisit(mapCountDraw);
                break;
            case R.id.hotel_phonenumber:
                // 联系商家
                AnalyticsHelper.logEvent(this, "婚纱作品底板页", "B_HunSha_DetailZP_PhoneBottom", "联系商家",
                        mapCountDraw);
                // The dialog is not opened here; WeddingWorksAlbumCallback receives the permission
                // result.
                mDynamicPermissionsHelp.requestPhonePermission(new WeddingWorksAlbumCallback(this));
                break;
            default:
                break;
        }

    }

    /**
     * 弹出联系商家对话框
     */
    public final void showCallDialog() {
        Map<String, String> map = new HashMap<>();
        map.put("itemId", bizId);
        // 号码含"#"时显示"联系商家"，传给回调的号码中"#"被编码
        String displayText = TextUtils.isEmpty(phoneNumber) ? "4000000000"
                : phoneNumber.contains("#") ? "联系商家" : phoneNumber;
        // Example: phoneNumber "123#45" shows 联系商家 and hands "123%2345" to CallDialogListener,
        // because Uri.encode("#") is "%23". An empty phoneNumber shows and dials the fallback
        // number.
        String dialNumber = !TextUtils.isEmpty(phoneNumber)
                ? phoneNumber.replaceAll("#", Uri.encode("#")) : "4000000000";
        // The menu offers one entry, displayText; the map and the dial number travel with
        // CallDialogListener.
        ActionSheetDialog.showMenuDialog(this, "", new String[]{displayText}, "", new CallDialogListener(this, map, dialNumber),
                new int[]{R.style.text_18_ff6e6e, R.style.text_18_666666, R.style.text_18_666666,
                R.style.text_18_666666});
    }

    /**
     * 分享套系
     * @param view
     */
    public void share(final View view) {
        // Requires a logged-in user, after which the TagSelector built on this activity takes
        // over.
        UserSession.checkLoginForAction((Context) this, (ActionCallback3) new TagSelector(this), true);
    }

    /**
     * Maps each model to a WorksAlbumFragment in the same order, copying the id and biz id. An
     * empty list gives an empty result, and a null list throws NullPointerException in the loop.
     */
    public final ArrayList<WorkItem> toWorkItems(ArrayList<WeddingBizWorksModel> works) {
        ArrayList<WorkItem> itemList = new ArrayList<>();
        for (WeddingBizWorksModel model : works) {
            WorksAlbumFragment item = new WorksAlbumFragment();
            item.setAlbumId(model.getId());
            item.setBizId(model.getBiz_id());
            // Every item gets the current pageType, which initData reads from the intent before it
            // calls this.
            item.setAlbumKey(pageType);
            itemList.add(item);
        }
        return itemList;
    }

    /**
     * 收藏
     */
    public void favor() {
        // Logs the favourite event and then defers to FavorLoginCallback; the request itself is
        // sent by toggleFavorite, which callbacks reach through accessToggleFavorite.
        Map<String, String> map = new HashMap<>();
        map.put("itemId", bizId);
        String event_label = "婚纱作品底板页";
        String event_id = "B_HunSha_DetailZP_ShouCang";
        String event_desc = "婚纱作品底板页_收藏";
        AnalyticsHelper.logEvent(this, event_label, event_id, event_desc, map);
        UserSession.checkLogin(this, new FavorLoginCallback(this));
    }

    /**
     * 析构
     */
    @Override
    public void onDestroy() {
        // The listener is removed before super.onDestroy, so the shared controller no longer holds
        // this listener, which was built with this activity.
        WeddingBizWorksController.WorksLoadedListener worksListener = this.worksListener;
        if (worksListener != null && worksListener != null) {
            worksManager.removeListener(worksListener);
        }
        super.onDestroy();
    }

    @Override
    public String initAnalyticsScreenName() {
        return "WeddingBizDetailAlbumActivity";
    }

    public void loadCover(String shareChannel) {
        // Loads coverUrl with the inherited options; the share channel is carried by
        // WeddingAlbumShareImageListener, which receives the result.
        ImageLoader.getInstance().loadImage(coverUrl, options, new WeddingAlbumShareImageListener(this,shareChannel));
    }
}
