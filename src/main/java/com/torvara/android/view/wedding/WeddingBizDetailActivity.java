/*
 * Shows one wedding-photography business on a single page: a drop-down list whose header views
 * (business header, recommended comment, tab bar) sit above a body that switches between a series
 * list and a works list, with a second tab bar pinned at the top of the screen. initView reads
 * biz_id from the Intent, looks up views, resets the shared works controller and starts the
 * requests in loadAllData. The responses go to handler and listener objects created with this
 * activity. Those objects use the static accessors below to read and write its fields and to run
 * steps such as bindBizDetail, bindComments, refreshSeriesList and updateWorksTab. Listeners
 * registered on the event bus and on the works controller are released in onDestroy.
 */
package com.torvara.android.view.wedding;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.LeadsModel;
import com.torvara.android.model.card.CommCardModel;
import com.torvara.android.model.hotel.BizComments;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.model.profile.order.AppointmentModel;
import com.torvara.android.model.wedding.HunshaBanner;
import com.torvara.android.model.wedding.WeddingBizDetailModel;
import com.torvara.android.model.wedding.WeddingBizWorksModel;
import com.torvara.android.model.wedding.WeddingSeriesModel;
import com.torvara.android.view.FragmentContainerActivity;
import com.torvara.android.view.hotel.RouteNewActvity;
import com.torvara.android.widget.DxlAutoExpandView;
import com.torvara.android.widget.DxlBackTopView;
import com.torvara.android.widget.DxlDropDownDragLayout;
import com.torvara.android.widget.DxlDropDownListView;
import com.torvara.android.widget.DxlImageLayout;
import com.torvara.android.widget.DxlImageRollView;
import com.torvara.android.widget.DxlInfoBar;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.DxlTopControllerViewNew;
import com.torvara.android.widget.gift.CouponNewLayout;
import com.torvara.android.widget.pay.DiscountLayout;
import com.torvara.android.widget.roundedimageview.RoundedImageView;
import com.torvara.library.widget.DxlBaseLoadingLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.ActionSheetDialog;
import unnamed.ActivityHolder;
import unnamed.LoadMoreOwner;
import unnamed.AnalyticsHelper;
import unnamed.ApiClient;
import unnamed.AppointmentCallback2;
import unnamed.RefundTipManager;
import unnamed.BackToTopClickListener;
import unnamed.CelebrationBannerClickListener;
import unnamed.BizCommentImageClickListener2;
import unnamed.BizCommentImageClickListener3;
import unnamed.BizDetailRequest;
import unnamed.CallPermissionCallback;
import unnamed.ClassRegistry;
import unnamed.CommentsHandler;
import unnamed.SessionState;
import unnamed.DetailImageClickListener;
import unnamed.DisplayUtils;
import unnamed.EventBus;
import unnamed.EventListener;
import unnamed.ExOrderListener;
import unnamed.FavoriteAddCallback2;
import unnamed.FavoriteStatusListener;
import unnamed.GuideTouchListener;
import unnamed.LeadDetailFormatter;
import unnamed.NoCommentClickListener;
import unnamed.NumberUtils;
import unnamed.OrderTypes;
import unnamed.PrefsStore;
import unnamed.SeriesListAdapter3;
import unnamed.SeriesLoadCallback;
import unnamed.SeriesPageHandler;
import unnamed.ShareCallback4;
import unnamed.ShareManager;
import unnamed.TrackingPage;
import unnamed.UserSession;
import unnamed.WeddingBizActionListener;
import unnamed.WeddingBizCallListener;
import unnamed.WeddingBizCommentClickListener;
import unnamed.WeddingBizConsultListener;
import unnamed.WeddingBizDetailCallback;
import unnamed.WeddingBizDetailHandler;
import unnamed.WeddingBizFavoriteHandler;
import unnamed.WeddingBizLoadMoreListener;
import unnamed.WeddingBizOrderLoginCallback;
import unnamed.WeddingBizScrollListener;
import unnamed.WeddingBizScrollListener2;
import unnamed.WeddingBizTabListener;
import unnamed.WeddingBizWorksController;
import unnamed.WeddingCommentImageClickListener3;
import unnamed.WeddingDetailDragListener;
import unnamed.WeddingShareImageListener;
import unnamed.WeddingWorksClickListener;
import unnamed.WorksDataListener;
import unnamed.WeddingBizWorksData;

/**
 * Handles its own button clicks in onClick and its list-row clicks in onItemClick. Scrolling,
 * dragging, tabs, login results and network responses are passed to separate listener objects,
 * each given this instance.
 */
public class WeddingBizDetailActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    public static int instanceCounter;
    public RoundedImageView shopIconView;
    public DxlImageRollView bannerRollView;
    public DxlInfoBar telephoneInfoBar;
    /**
     * Built in bindBizDetail together with bannerLinkUrls: index i of each list comes from the
     * same banner, so the two always have the same length. Both stay null until a detail with a
     * non-null banner list has been bound.
     */
    public ArrayList<String> bannerImageUrls;
    public ListView listView;
    public ArrayList<String> bannerLinkUrls;
    public DxlDropDownListView contentList;
    public View bannerHeaderView;
    public View headerView;
    public String mainImageUrl;
    public View commentHeaderView;
    public DxlDropDownDragLayout dragLayout;
    public View tabHeaderView;
    public TextView taoxiTab;
    public TextView zuopinTab;
    public TextView pinpaiTab;
    public View taoxiIndicator;
    public View zuopinIndicator;
    public View pinpaiIndicator;
    /**
     * Looked up by code from ClassRegistry in initView. This class itself only exposes it through
     * getWorksService.
     */
    public WeddingBizWorksData worksService;
    public WorksAdapter worksAdapter;
    public SeriesListAdapter3 seriesAdapter;
    public PinpaiImageAdapter pinpaiImageAdapter;
    /**
     * Number of series the server reports, stored through setTotalCount. refreshSeriesList
     * compares it with seriesList.size() to decide when the list is fully loaded.
     */
    public int totalCount;
    public LinearLayout bottomOrderLayout;
    public ImageButton topImageButton;
    public DxlImageLayout topImageLayout;
    public DxlTopControllerViewNew titleController;
    /**
     * Read from the biz_id Intent extra in initView before any request is sent. Every request,
     * analytics map and started screen on this page uses it, so it is null if the extra is
     * missing.
     */
    public String bizId;
    public GoodsImageAdapter goodsAdapter;
    public ImageView layerImage;
    public DxlTopControllerViewNew toolbarController;
    public RelativeLayout guideLayout;
    public FrameLayout commentContainer;
    /**
     * The taoxi, zuopin and pinpai offsets and fixedTabTop are written through the static setters
     * and read through the getters. No method in this class reads them directly.
     */
    public float taoxiOffset;
    public DxlLoadingLayout loadingLayout;
    public float zuopinOffset;
    /**
     * Replaced by an empty model in initView, so onClick, refreshFavoriteState and
     * showSeriesAdapter can read it before the detail response arrives. setBizDetail swaps in the
     * loaded model; bindBizDetail then copies it into the views.
     */
    public WeddingBizDetailModel bizDetail;
    public float pinpaiOffset;
    public TextView bizNameView;
    public float fixedTabTop;
    public TextView payMoneyView;
    public DxlBackTopView backTopView;
    public TextView lijianView;
    /** 1 while the page may be dragged down to the cover (the drag layout asks before dragging). */
    public static int dragState = 1;
    /**
     * Stored through setDataLoaded and read through getIsDataLoaded; nothing in this class reads
     * it directly.
     */
    public boolean isDataLoaded;
    /** True while the finger scrolls the list; the back-to-top button follows the list then. */
    public boolean loaded;
    public TextView priceView;
    /**
     * Comes from getInstance, so its state outlives this activity. initView resets it and sets
     * this page's bizId before loadWorks. onDestroy removes this page's listener and resets it
     * again.
     */
    public WeddingBizWorksController bizDataManager;
    /**
     * Looked up by code from ClassRegistry in initView and exposed through getContentService.
     */
    public SessionState contentService;
    public WeddingBizWorksController.WorksLoadedListener dataListener;
    public RatingBar gradeBar;
    /**
     * Read and replaced only through getPendingList and setPendingList.
     */
    public ArrayList<String> pendingList;
    public View coverImageLayout;
    public RelativeLayout pinpaiTabLayout;
    public DxlImageLayout coverImage;
    public RelativeLayout zuopinTabLayout;
    /**
     * Disk-cached, decoded at the exact target size as RGB_565. Used for the comment thumbnails,
     * the brand images and the main image loaded in loadMainImage. avatarOptions and logoOptions
     * add placeholder drawables for loading, an empty URI and failure.
     */
    public DisplayImageOptions options;
    public View bottomLayout;
    public LinearLayout topInteractionLayout;
    public DisplayImageOptions avatarOptions;
    public TextView topPinpaiTab;
    public DxlInfoBar mapInfoBar;
    public TextView topTaoxiTab;
    public DxlAutoExpandView chatView;
    public TextView topZuopinTab;
    public CouponNewLayout couponLayout;
    public View topPinpaiIndicator;
    public DisplayImageOptions logoOptions;
    public View topTaoxiIndicator;
    public View topZuopinIndicator;
    public LinearLayout interactionLayout;
    public RelativeLayout topPinpaiLayout;
    public RelativeLayout topZuopinLayout;
    public LinearLayout sellingPointsLayout;
    public ImageView arrowDownView;
    public String bizType = "6";
    // 数据
    public ArrayList<WeddingBizWorksModel> worksList = new ArrayList<>();
    public ArrayList<WeddingSeriesModel> seriesList = new ArrayList<>();
    public ArrayList<String> imageList = new ArrayList<>();
    /**
     * These listener fields are initialised when the object is constructed, before initView has
     * looked up any view. Each listener receives this activity while its view fields are still
     * null.
     */
    public DxlTopControllerViewNew.OnTitleControllerNewListener titleListener = new WeddingBizActionListener(this);
    public boolean firstShow = true;
    public boolean firstScroll = true;
    /**
     * Zero-based series page counter. loadBizPage sends pageIndex * 10 as the offset; for example,
     * 2 requests "20". refreshSeriesList rebuilds the adapter for 0 or 1 and only notifies it for
     * larger values.
     */
    public int pageIndex = 0;
    public int scrollY = 0;
    /**
     * Selected body tab. 0 is the series list: onItemClick opens series rows and refreshSeriesList
     * acts only for it. 1 is the works list, the only value updateWorksTab acts on. Other values
     * come in through setCurrentTab.
     */
    public int currentTab = 0;
    public View.OnClickListener tabClickListener = new WeddingBizTabListener(this);
    public EventListener updateListener = new WeddingBizDetailCallback(this);
    public EventListener orderListener = new ExOrderListener(this);
    public EventListener favoriteListener = new FavoriteStatusListener(this);
    public Bitmap shareBitmap = null;
    /**
     * Passed to contentList in setupEventHandlers; it fires when the list asks for another page.
     */
    public DxlDropDownListView.LoadMoreListener loadMoreListener = new WeddingBizLoadMoreListener(this);

    // Accessors used by the listener and callback classes.
    public static TextView getTopZuopinTab(WeddingBizDetailActivity activity) {
        return activity.topZuopinTab;
    }

    public static View getTopPinpaiIndicator(WeddingBizDetailActivity activity) {
        return activity.topPinpaiIndicator;
    }

    public static View getTopTaoxiIndicator(WeddingBizDetailActivity activity) {
        return activity.topTaoxiIndicator;
    }

    public static View getTopZuopinIndicator(WeddingBizDetailActivity activity) {
        return activity.topZuopinIndicator;
    }

    /**
     * Returns null until bindBizDetail has seen a non-null banner list.
     */
    public static ArrayList getBannerImageUrls(WeddingBizDetailActivity activity) {
        return activity.bannerImageUrls;
    }

    public static View getBannerHeaderView(WeddingBizDetailActivity activity) {
        return activity.bannerHeaderView;
    }

    public static String getBizId(WeddingBizDetailActivity activity) {
        return activity.bizId;
    }

    public static PinpaiImageAdapter getPinpaiImageAdapter(WeddingBizDetailActivity activity) {
        return activity.pinpaiImageAdapter;
    }

    public static WeddingBizWorksController getBizDataManager(WeddingBizDetailActivity activity) {
        return activity.bizDataManager;
    }

    public static void accessShowWorksAdapter(WeddingBizDetailActivity activity) {
        activity.showWorksAdapter();
    }

    public static ArrayList getSeriesList(WeddingBizDetailActivity activity) {
        return activity.seriesList;
    }

    public static void accessShowSeriesAdapter(WeddingBizDetailActivity activity) {
        activity.showSeriesAdapter();
    }

    /**
     * Post-increment: returns the index before the step, e.g. 0 while pageIndex becomes 1.
     */
    public static int incrementPageIndex(WeddingBizDetailActivity activity) {
        return activity.pageIndex++;
    }

    public static void accessRequestShareInfo(WeddingBizDetailActivity activity) {
        activity.requestShareInfo();
    }

    public static void accessLoadAllData(WeddingBizDetailActivity activity) {
        activity.loadAllData();
    }

    public static void accessBindBizDetail(WeddingBizDetailActivity activity) {
        activity.bindBizDetail();
    }

    public static ArrayList getPendingList(WeddingBizDetailActivity activity) {
        return activity.pendingList;
    }

    public static DxlImageLayout getTopImageLayout(WeddingBizDetailActivity activity) {
        return activity.topImageLayout;
    }

    public static String getMainImageUrl(WeddingBizDetailActivity activity) {
        return activity.mainImageUrl;
    }

    public static GoodsImageAdapter getGoodsAdapter(WeddingBizDetailActivity activity) {
        return activity.goodsAdapter;
    }

    public static ImageView getArrowDownView(WeddingBizDetailActivity activity) {
        return activity.arrowDownView;
    }

    public static ArrayList getBannerLinkUrls(WeddingBizDetailActivity activity) {
        return activity.bannerLinkUrls;
    }

    public static void accessShowCallDialog(WeddingBizDetailActivity activity) {
        activity.showCallDialog();
    }

    public static DxlDropDownListView getContentList(WeddingBizDetailActivity activity) {
        return activity.contentList;
    }

    public static SessionState getContentService(WeddingBizDetailActivity activity) {
        return activity.contentService;
    }

    public static Bitmap getShareBitmap(WeddingBizDetailActivity activity) {
        return activity.shareBitmap;
    }

    public static void accessLoadFavoriteStatus(WeddingBizDetailActivity activity) {
        activity.loadFavoriteStatus();
    }

    public static DisplayImageOptions getOptions(WeddingBizDetailActivity activity) {
        return activity.options;
    }

    public static DxlLoadingLayout getLoadingLayout(WeddingBizDetailActivity activity) {
        return activity.loadingLayout;
    }

    public static boolean getFirstShow(WeddingBizDetailActivity activity) {
        return activity.firstShow;
    }

    public static RelativeLayout getTopZuopinLayout(WeddingBizDetailActivity activity) {
        return activity.topZuopinLayout;
    }

    public static boolean getFirstScroll(WeddingBizDetailActivity activity) {
        return activity.firstScroll;
    }

    public static void accessUpdateWorksTab(WeddingBizDetailActivity activity) {
        activity.updateWorksTab();
    }

    public static WeddingBizWorksData getWorksService(WeddingBizDetailActivity activity) {
        return activity.worksService;
    }

    public static float getZuopinOffset(WeddingBizDetailActivity activity) {
        return activity.zuopinOffset;
    }

    public static ArrayList getWorksList(WeddingBizDetailActivity activity) {
        return activity.worksList;
    }

    public static float getFixedTabTop(WeddingBizDetailActivity activity) {
        return activity.fixedTabTop;
    }

    public static RelativeLayout getZuopinTabLayout(WeddingBizDetailActivity activity) {
        return activity.zuopinTabLayout;
    }

    public static RelativeLayout getGuideLayout(WeddingBizDetailActivity activity) {
        return activity.guideLayout;
    }

    public static View getHeaderView(WeddingBizDetailActivity activity) {
        return activity.headerView;
    }

    public static DxlTopControllerViewNew getTitleController(WeddingBizDetailActivity activity) {
        return activity.titleController;
    }

    public static boolean getIsDataLoaded(WeddingBizDetailActivity activity) {
        return activity.isDataLoaded;
    }

    public static WeddingBizDetailModel getBizDetail(WeddingBizDetailActivity activity) {
        return activity.bizDetail;
    }

    public static DxlBackTopView getBackTopView(WeddingBizDetailActivity activity) {
        return activity.backTopView;
    }

    public static ListView getListView(WeddingBizDetailActivity activity) {
        return activity.listView;
    }

    public static LinearLayout getInteractionLayout(WeddingBizDetailActivity activity) {
        return activity.interactionLayout;
    }

    public static LinearLayout getTopInteractionLayout(WeddingBizDetailActivity activity) {
        return activity.topInteractionLayout;
    }

    public static LinearLayout getBottomOrderLayout(WeddingBizDetailActivity activity) {
        return activity.bottomOrderLayout;
    }

    public static int getCurrentTab(WeddingBizDetailActivity activity) {
        return activity.currentTab;
    }

    public static TextView getPinpaiTab(WeddingBizDetailActivity activity) {
        return activity.pinpaiTab;
    }

    public static TextView getTaoxiTab(WeddingBizDetailActivity activity) {
        return activity.taoxiTab;
    }

    public static TextView getZuopinTab(WeddingBizDetailActivity activity) {
        return activity.zuopinTab;
    }

    public static View getPinpaiIndicator(WeddingBizDetailActivity activity) {
        return activity.pinpaiIndicator;
    }

    public static void accessRefreshFavoriteState(WeddingBizDetailActivity activity) {
        activity.refreshFavoriteState();
    }

    public static View getTaoxiIndicator(WeddingBizDetailActivity activity) {
        return activity.taoxiIndicator;
    }

    public static View getZuopinIndicator(WeddingBizDetailActivity activity) {
        return activity.zuopinIndicator;
    }

    public static TextView getTopPinpaiTab(WeddingBizDetailActivity activity) {
        return activity.topPinpaiTab;
    }

    public static TextView getTopTaoxiTab(WeddingBizDetailActivity activity) {
        return activity.topTaoxiTab;
    }

    /**
     * Like the other setters here, it returns the value it stores, so a caller can assign and use
     * it in one expression.
     */
    public static float setTaoxiOffset(WeddingBizDetailActivity activity, float offset) {
        activity.taoxiOffset = offset;
        return offset;
    }

    public static float setZuopinOffset(WeddingBizDetailActivity activity, float offset) {
        activity.zuopinOffset = offset;
        return offset;
    }

    public static float setPinpaiOffset(WeddingBizDetailActivity activity, float offset) {
        activity.pinpaiOffset = offset;
        return offset;
    }

    public static float setFixedTabTop(WeddingBizDetailActivity activity, float top) {
        activity.fixedTabTop = top;
        return top;
    }

    /**
     * Stores the loaded flag read back by getIsDataLoaded.
     */
    public static boolean setDataLoaded(WeddingBizDetailActivity activity, boolean loaded) {
        activity.isDataLoaded = loaded;
        return loaded;
    }

    /**
     * Runs loadBizPage for the current pageIndex, so a caller moves the index first to fetch a
     * different page.
     */
    public static void accessLoadBizPage(WeddingBizDetailActivity activity, boolean scrollToTop) {
        activity.loadBizPage(scrollToTop);
    }

    public static int setTotalCount(WeddingBizDetailActivity activity, int count) {
        activity.totalCount = count;
        return count;
    }

    public static WeddingBizDetailModel setBizDetail(WeddingBizDetailActivity activity, WeddingBizDetailModel detail) {
        activity.bizDetail = detail;
        return detail;
    }

    public static int setPageIndex(WeddingBizDetailActivity activity, int index) {
        activity.pageIndex = index;
        return index;
    }

    public static void accessRefreshSeriesList(WeddingBizDetailActivity activity, boolean scrollToTop) {
        activity.refreshSeriesList(scrollToTop);
    }

    public static int setCurrentTab(WeddingBizDetailActivity activity, int tab) {
        activity.currentTab = tab;
        return tab;
    }

    public static PinpaiImageAdapter setPinpaiImageAdapter(WeddingBizDetailActivity activity, PinpaiImageAdapter adapter) {
        activity.pinpaiImageAdapter = adapter;
        return adapter;
    }

    /**
     * Passes the response straight to bindComments, which replaces whatever the comment header
     * showed before.
     */
    public static void accessBindComments(WeddingBizDetailActivity activity, BizComments comments) {
        activity.bindComments(comments);
    }

    public static ArrayList setPendingList(WeddingBizDetailActivity activity, ArrayList list) {
        activity.pendingList = list;
        return list;
    }

    public static String setMainImageUrl(WeddingBizDetailActivity activity, String url) {
        activity.mainImageUrl = url;
        return url;
    }

    public static GoodsImageAdapter setGoodsAdapter(WeddingBizDetailActivity activity, GoodsImageAdapter adapter) {
        activity.goodsAdapter = adapter;
        return adapter;
    }

    public static Bitmap setShareBitmap(WeddingBizDetailActivity activity, Bitmap bitmap) {
        activity.shareBitmap = bitmap;
        return bitmap;
    }

    /**
     * Tags the screen with the detail page constant and bizId. bizId is null until initView has
     * read the Intent extra.
     */
    @Override
    public Object initAnalyticsScreenName() {
        return new StatModel(TrackingPage.P_SheYing_Detail, bizId);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.wedding_biz_detail_layout);

        // Creates the helper behind mDynamicPermissionsHelp. The phone button in onClick requests
        // the phone permission through it, so this must run before any click can arrive.
        this.initDynamicPermissionsHelp();
        options = new DisplayImageOptions.Builder()
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        //图集的banner
        bannerHeaderView = LayoutInflater.from(this).inflate(R.layout.layout_hunsha_pinpai_banner, null);
        bannerRollView = (DxlImageRollView) bannerHeaderView.findViewById(R.id.image_roll_view);
        bannerRollView.setInfinite(false);
        bannerRollView.setBackgroundColor(Color.parseColor("#ffffff"));
        // Replaces bizDetail with an empty model so that refreshFavoriteState at the end of
        // initView, and any early click, read a non-null model before the detail response arrives.
        bizDetail = new WeddingBizDetailModel();
        loadingLayout = (DxlLoadingLayout) findViewById(R.id.loadingLayout);
        listView = (ListView) findViewById(R.id.listView);
        chatView = (DxlAutoExpandView) findViewById(R.id.dav_chat_view);
        contentList = (DxlDropDownListView) findViewById(R.id.foreground);
        bottomOrderLayout = (LinearLayout) findViewById(R.id.ll_bottom_order);
        topImageLayout = (DxlImageLayout) findViewById(R.id.v_top);
        topImageButton = (ImageButton) findViewById(R.id.ib);
        titleController = (DxlTopControllerViewNew) findViewById(R.id.tc_title_controller);
        guideLayout = (RelativeLayout) findViewById(R.id.wedding_detail_guide);
        backTopView = (DxlBackTopView) findViewById(R.id.ib_wedding_detail_icon_top);
        topInteractionLayout = (LinearLayout) findViewById(R.id.top_wedding_biz_interaction_layout);
        topPinpaiTab = (TextView) findViewById(R.id.top_tv_pinpai);
        topTaoxiTab = (TextView) findViewById(R.id.top_tv_taoxi);
        topZuopinTab = (TextView) findViewById(R.id.top_tv_zuopin);
        topPinpaiIndicator = findViewById(R.id.top_v_pinpai);
        topTaoxiIndicator = findViewById(R.id.top_v_taoxi);
        topZuopinIndicator = findViewById(R.id.top_v_zuopin);
        topPinpaiLayout = (RelativeLayout)findViewById(R.id.top_pinpai);
        topZuopinLayout = (RelativeLayout)findViewById(R.id.top_zuopin);
        worksService = (WeddingBizWorksData) ClassRegistry.forCode("84");

        dragLayout = (DxlDropDownDragLayout) findViewById(R.id.dl);
        // The controller is shared, so it is reset before this page's bizId is set and loadWorks
        // runs. Passing null as its loading layout leaves works loading off the page's loading
        // layout.
        bizDataManager = WeddingBizWorksController.getInstance();
        bizDataManager.reset();
        bizDataManager.setLoadingLayout(null);


        // 初始化视图
        headerView = LayoutInflater.from(this).inflate(R.layout.layout_wedding_biz_detail_header, null);
        commentHeaderView = LayoutInflater.from(this).inflate(R.layout.layout_wedding_biz_comment_header, null);
        tabHeaderView = LayoutInflater.from(this).inflate(R.layout.wedding_biz_detail_tab_header, null);
        layerImage = (ImageView) headerView.findViewById(R.id.iv_layer);
        arrowDownView = (ImageView) headerView.findViewById(R.id.iv_hs_arrow_down);
        interactionLayout = (LinearLayout) tabHeaderView.findViewById(R.id.wedding_biz_interaction_layout);
        taoxiTab = (TextView) tabHeaderView.findViewById(R.id.tv_taoxi);
        zuopinTab = (TextView) tabHeaderView.findViewById(R.id.tv_zuopin);
        pinpaiTab = (TextView) tabHeaderView.findViewById(R.id.tv_pinpai);
        pinpaiTabLayout = (RelativeLayout) tabHeaderView.findViewById(R.id.pinpai);
        zuopinTabLayout = (RelativeLayout) tabHeaderView.findViewById(R.id.zuopin);
        taoxiIndicator = tabHeaderView.findViewById(R.id.v_taoxi);
        zuopinIndicator = tabHeaderView.findViewById(R.id.v_zuopin);
        pinpaiIndicator = tabHeaderView.findViewById(R.id.v_pinpai);
        // Highlights the taoxi tab in both the list header and the pinned copy, matching the
        // initial currentTab of 0.
        taoxiTab.setTextColor(Color.parseColor("#ddaa66"));
        taoxiIndicator.setVisibility(View.VISIBLE);
        topTaoxiTab.setTextColor(Color.parseColor("#ddaa66"));
        topTaoxiIndicator.setVisibility(View.VISIBLE);

        contentList.addHeaderView(headerView);
        contentList.addHeaderView(commentHeaderView);
        contentList.addHeaderView(tabHeaderView);
        commentContainer = (FrameLayout) commentHeaderView.findViewById(R.id.frameLayout_comment);

        // 初始化视图引用
        coverImage = (DxlImageLayout) this.findViewById(R.id.coverImage);
        coverImageLayout = this.findViewById(R.id.coverImageLayout);
        bizNameView = (TextView) this.findViewById(R.id.biz_name);
        payMoneyView = (TextView) this.findViewById(R.id.pay_money);
        lijianView = (TextView) this.findViewById(R.id.lijian);
        priceView = (TextView) this.findViewById(R.id.wedding_price);
        mapInfoBar = (DxlInfoBar) findViewById(R.id.infobar_map);
        // bizId must be read before setBizId, setupEventHandlers and loadAllData below, which all
        // use it.
        bizId = this.getIntent().getStringExtra("biz_id");
        bottomLayout = this.findViewById(R.id.weddingBizDetailBottomLayout);


        gradeBar = (RatingBar) findViewById(R.id.rb_wedding_grade);
        sellingPointsLayout = (LinearLayout) findViewById(R.id.ll_sellingpoints);
        shopIconView = (RoundedImageView) findViewById(R.id.riv_shop_icon);
        telephoneInfoBar = (DxlInfoBar) findViewById(R.id.infobar_telephone);

        contentService = (SessionState) ClassRegistry.forCode("51");

        couponLayout = (CouponNewLayout) findViewById(R.id.coupon_list_layout);


        // The bizId must be set before loadWorks, which fetches the works for that business.
        bizDataManager.setBizId(bizId);
        bizDataManager.loadWorks();
        showGuideIfFirstOpen();
        // 设置事件处理
        setupEventHandlers();

        avatarOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_head_pic)
                .showImageForEmptyUri(R.drawable.default_head_pic)
                .showImageOnFail(R.drawable.default_head_pic)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        logoOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_launcher)
                .showImageForEmptyUri(R.drawable.ic_launcher)
                .showImageOnFail(R.drawable.ic_launcher)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        // 设置live800联系方式
        chatView.setOnClickEvent("婚摄", "SheYingDetailSJ_live800", "live 800客服");
        bindLive800Chat();
        // Draws the favourite icon for the empty model. Nothing changes unless is_favorite is "0"
        // or "1", but the toolbar background is still refreshed.
        refreshFavoriteState();
        // Starts the detail, comment, first series page and head-image requests; see loadAllData.
        loadAllData();
        // Added after loadWorks has already been started at 623. onDestroy removes it from the
        // shared controller only when this field is non-null.
        this.dataListener = new WorksDataListener(this);
        bizDataManager.addListener(this.dataListener);
    }

    /**
     * Each branch sends its analytics event with the same itemId map. hotel_phonenumber,
     * order_consultant, order_yuyue and infobar_map get this listener in setupEventHandlers.
     * pay_money and infobar_telephone get it in bindBizDetail, and recommend_comment_layout in
     * bindComments.
     */
    @Override
    public void onClick(View view) {
        Map<String, String> map = new HashMap<>();
        map.put("itemId", bizId);
        switch (view.getId()) {
            case R.id.hotel_phonenumber:
                AnalyticsHelper.onEvent(this, "\u5a5a\u7eb1\u6444\u5f71\u5546\u5bb6\u5e95\u677f\u9875", "B_HunSha_DetailSJ_PhoneBottom",
                        "\u8054\u7cfb\u5546\u5bb6", map);
                // Dialling waits for the runtime phone permission; CallPermissionCallback receives
                // the outcome.
                mDynamicPermissionsHelp.requestPhonePermission(new CallPermissionCallback(this));
                break;
            case R.id.infoBar_see_all_series: {
                // The fragment is placed in the static pendingFragment field before jumpActivity,
                // so the container activity can take it when it starts.
                LoadMoreOwner fragment = new LoadMoreOwner();
                fragment.setBizId(bizId);
                fragment.setCooperatingFlag(bizDetail.getCooperating_flag());
                FragmentContainerActivity.pendingFragment = fragment;
                jumpActivity(FragmentContainerActivity.class);
                break;
            }
            case R.id.infobar_map: {
                AnalyticsHelper.onEvent(this, "\u5a5a\u7eb1\u6444\u5f71\u5546\u5bb6\u5e95\u677f\u9875", "B_HunSha_DetailSJ_Map",
                        "\u5a5a\u7eb1\u5546\u5bb6\u5e95\u677f\u9875_\u5730\u56fe", map);
                // Passes the coordinates, name, address and branches of the loaded detail to the
                // route screen. If the detail has not arrived yet, these come from the empty
                // model.
                Intent intent = new Intent(this, RouteNewActvity.class);
                intent.putExtra("longitudeStr", bizDetail.getLongitude());
                intent.putExtra("latitudeStr", bizDetail.getLatitude());
                intent.putExtra("name", bizDetail.getName());
                intent.putExtra("address", bizDetail.getAddress());
                intent.putExtra("fromIn", "2");
                intent.putExtra("branches", bizDetail.getBizBranchs());
                jumpActivity(intent);
                break;
            }
            case R.id.infobar_telephone:
                AnalyticsHelper.onEvent(this, "\u5a5a\u7eb1\u6444\u5f71\u5546\u5bb6\u5e95\u677f\u9875", "B_HunSha_DetailSJ_Phone", "Phone",
                        map);
                showCallDialog();
                break;
            case R.id.order_consultant:
                AnalyticsHelper.onEvent(this, "\u5a5a\u7eb1\u6444\u5f71\u5546\u5bb6\u5e95\u677f\u9875", "B_HunSha_DetailSJ_ZiXunBottom",
                        "\u5a5a\u7eb1\u5546\u5bb6\u5e95\u677f\u9875_\u5728\u7ebf\u54a8\u8be2", map);
                // The consult action runs through UserSession.checkLogin with
                // WeddingBizConsultListener, so it depends on the login check.
                UserSession.checkLogin(this, new WeddingBizConsultListener(this));
                break;
            case R.id.order_yuyue:
                orderAppointment();
                break;
            case R.id.pay_money: {
                AnalyticsHelper.onEvent(this, "\u5a5a\u7eb1\u5546\u5bb6\u5e95\u677f\u9875", "B_HunSha_DetailSJ_ZhiFu",
                        "\u5a5a\u7eb1\u5546\u5bb6\u5e95\u677f\u9875_\u652f\u4ed8", map);
                // Shows progress before the request. The callback is installed on the shared
                // RefundTipManager before submitRefund, so the response is delivered to this page.
                showProgress("");
                RefundTipManager.getInstance().setCallback(new AppointmentCallback2(this));
                AppointmentModel model = new AppointmentModel();
                model.setBizID(bizDetail.getId());
                model.setBizName(bizDetail.getName());
                model.setEntityType("wedding");
                RefundTipManager.getInstance().submitRefund(this, model, "", "wedding");
                break;
            }
            case R.id.recommend_comment_layout: {
                AnalyticsHelper.onEvent(this, "\u5a5a\u7eb1\u6444\u5f71\u5546\u5bb6\u5e95\u677f\u9875", "B_HunSha_DetailSJ_DianPing",
                        "\u5a5a\u7eb1\u5546\u5bb6\u5e95\u677f\u9875_\u70b9\u8bc4", map);
                // Opens the full comment list for this business with fixed review_type "2" and
                // service_type "5"; loadAllData also uses the type string "2" for the recommended
                // comment.
                Intent intent = new Intent(this, WeddingBizCommentListActivity.class);
                intent.putExtra("entity_id", bizId);
                intent.putExtra("biz_name", bizDetail.getName());
                intent.putExtra("review_type", "2");
                intent.putExtra("service_type", "5");
                jumpActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Unregisters from the event bus under the same keys used when registering. The listener
     * removal and controller reset are skipped if initView never reached the point where
     * dataListener is set.
     */
    @Override
    public void onDestroy() {
        EventBus.get("update_wedding_biz_detail_view").unregister(updateListener);
        EventBus.get("wedding_favorite_status").unregister(favoriteListener);
        EventBus.get("activity_exorder").unregister(orderListener);
        WeddingBizWorksController.WorksLoadedListener listener = this.dataListener;
        if (listener != null) {
            bizDataManager.removeListener(listener);
            bizDataManager.reset();
        }
        super.onDestroy();
    }

    /**
     * Positions count the header views. For example, with three headers, position 3 is seriesList
     * index 0. Clicks on a header, or any click while the works tab is selected, do nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position >= contentList.getHeaderViewsCount() && currentTab == 0) {
            int index = position - contentList.getHeaderViewsCount();
            Intent intent = new Intent(this, WeddingSeriesDetailActivity.class);
            intent.putExtra("biz_id", bizId);
            intent.putExtra("series_id", seriesList.get(index).getCid());
            jumpActivity(intent);
        }
    }

    /**
     * Redraws the favourite icon on every return to this page, because it depends on
     * UserSession.isLoggedIn and can change while another screen is open.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshFavoriteState();
    }

    /**
     * The number shown and the number dialled are chosen separately. If third_call is empty, both
     * use the fixed default number. If third_call contains '#', a fixed label is shown, and the
     * dialled string has each '#' encoded as %23 so it survives as a tel URI; for example,
     * "123#45" is dialled as "123%2345". Otherwise third_call is shown and dialled as is.
     */
    public final void showCallDialog() {
        String displayText = TextUtils.isEmpty(bizDetail.getThird_call()) ? "4001234567"
                : bizDetail.getThird_call().contains("#") ? "\u8054\u7cfb\u5546\u5bb6" : bizDetail.getThird_call();
        String dialNumber = !TextUtils.isEmpty(bizDetail.getThird_call())
                ? bizDetail.getThird_call().replaceAll("#", Uri.encode("#"))
                : "4001234567";
        ActionSheetDialog.showMenuDialog(this, "", new String[]{NumberUtils.toDisplayText(displayText)}, "",
                new WeddingBizCallListener(this, dialNumber),
                new int[]{R.style.text_18_ff6e6e,
                        R.style.text_18_666666,
                        R.style.text_18_666666,
                        R.style.text_18_666666});
    }

    /**
     * Sends the appointment analytics event, then leaves the rest to WeddingBizOrderLoginCallback
     * through the login check, so a logged-out user is routed through login first.
     */
    public final void orderAppointment() {
        Map<String, String> map = new HashMap<>();
        map.put("itemId", bizId);
        AnalyticsHelper.onEvent(this, "\u5a5a\u7eb1\u6444\u5f71\u5546\u5bb6\u5e95\u677f\u9875", "B_HunSha_DetailSJ_YuYueBottom",
                "\u5a5a\u7eb1\u5546\u5bb6\u5e95\u677f\u9875_\u9884\u7ea6\u5230\u5e97", map);
        UserSession.checkLogin(this, new WeddingBizOrderLoginCallback(this));
    }

    public final void bindLive800Chat() {
        chatView.setTargetUrl("http://chat10.live800.com/live800/chatClient/chatbox.jsp?companyID=YOUR_COMPANY_ID&configID=YOUR_CONFIG_ID&jid=YOUR_JID&skillId=YOUR_SKILL_ID");
    }

    /**
     * 设置事件处理
     */
    public final void setupEventHandlers() {
        tabHeaderView.findViewById(R.id.zuopin).setOnClickListener(tabClickListener);
        tabHeaderView.findViewById(R.id.taoxi).setOnClickListener(tabClickListener);
        tabHeaderView.findViewById(R.id.pinpai).setOnClickListener(tabClickListener);
        findViewById(R.id.top_zuopin).setOnClickListener(tabClickListener);
        findViewById(R.id.top_taoxi).setOnClickListener(tabClickListener);
        findViewById(R.id.top_pinpai).setOnClickListener(tabClickListener);

        dragLayout.getViewTreeObserver().addOnScrollChangedListener(new WeddingBizScrollListener(this));
        contentList.setOnScrollListener(new WeddingBizScrollListener2(this));
        DxlDropDownDragLayout layout = dragLayout;
        if (layout != null) {
            layout.setOnDragChangeListener(new WeddingDetailDragListener(this));
        }
        backTopView.setOnClickListener(new BackToTopClickListener(this));
        contentList.setOnLoadMoreListener(loadMoreListener);
        contentList.setOnItemClickListener(this);
        mapInfoBar.setOnClickListener(this);

        this.findViewById(R.id.order_consultant).setOnClickListener(this);
        this.findViewById(R.id.order_yuyue).setOnClickListener(this);
        this.findViewById(R.id.hotel_phonenumber).setOnClickListener(this);
        // This is the same view as titleController (both use tc_title_controller). It is stored
        // here because bindBizDetail and refreshFavoriteState use this field.
        toolbarController = (DxlTopControllerViewNew)this.findViewById(R.id.tc_title_controller);
        // Each registration here needs the matching unregister in onDestroy, or the bus keeps this
        // activity reachable after it is destroyed.
        EventBus.get("update_wedding_biz_detail_view").register(updateListener);
        EventBus.get("wedding_favorite_status").register(favoriteListener);
    }

    /**
     * Acts only while the works tab is selected. An empty works list marks the list fully loaded,
     * so load-more stops. So does a list that has reached the controller's total; for example, a
     * total of 25 with 25 works held.
     */
    public final void updateWorksTab() {
        if (currentTab == 1) {
            if (this.worksList.size() == 0) {
                contentList.onAllLoaded();
            }
            ArrayList<WeddingBizWorksModel> worksList = this.worksList;
            // Marks the list fully loaded once the works held reach the total from bizDataManager,
            // so load-more stops firing.
            if (worksList != null && !worksList.isEmpty() && bizDataManager.getTotal() <= this.worksList.size()) {
                contentList.onAllLoaded();
            }
            // A current page above 0 means works were appended, so the existing adapter is only
            // notified. If worksAdapter was never created, nothing is redrawn.
            if (bizDataManager.getCurrentPage() > 0) {
                BaseAdapter adapter = worksAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            } else {
                // For the first page, the works adapter replaces whatever the list showed.
                // setAdapter resets the scroll position, so the list is scrolled back to the tab
                // header.
                showWorksAdapter();
                contentList.setSelectionFromTop(2, DisplayUtils.dpToPx(this, 48.0F));
            }
        }
    }

    public final void showGuideIfFirstOpen() {
        // The flag defaults to true and is written as false as soon as the guide is shown, so the
        // guide appears on the first opening only. GuideTouchListener handles touches on it.
        if (PrefsStore.getInstance().getBoolean("is_first_open_wedding_detail", true)) {
            guideLayout.setVisibility(View.VISIBLE);
            guideLayout.setOnTouchListener(new GuideTouchListener(this));
            PrefsStore.getInstance().putBoolean("is_first_open_wedding_detail", false);
        }
    }

    /**
     * Reuses one adapter across tab switches, so the works already loaded stay in it. setAdapter
     * still resets the list's scroll position.
     */
    public final void showWorksAdapter() {
        if (worksAdapter == null) {
            worksAdapter = new WorksAdapter(worksList);
        }
        contentList.setAdapter(worksAdapter);
    }

    /**
     * Created once, with the cooperating flag that bizDetail holds at that moment and hot sort
     * order. Later changes to the flag do not reach an existing adapter.
     */
    public final void showSeriesAdapter() {
        if (seriesAdapter == null) {
            seriesAdapter = new SeriesListAdapter3(seriesList, bizDetail.getCooperating_flag(), this);
            seriesAdapter.setSortType(SeriesListAdapter3.SortType.HOT);
        }
        contentList.setAdapter(seriesAdapter);
    }

    /**
     * Sends four independent requests, each with its own freshly built config. Only the detail
     * request is tied to loadingLayout, so only it drives the page's loading state. The comment,
     * series page and head-image requests report to their own handlers.
     */
    public final void loadAllData() {
        ApiClient.RequestConfig configs = new ApiClient.RequestConfig();
        configs.addLoadingLayouts(new DxlBaseLoadingLayout[]{loadingLayout});
        configs.build();
        BizDetailRequest detailRequest = new BizDetailRequest(configs);
        detailRequest.getDetail(new WeddingBizDetailHandler(this, this), bizId);
        ApiClient.RequestConfig commentConfigs = new ApiClient.RequestConfig();
        commentConfigs.build();
        BizDetailRequest commentRequest = new BizDetailRequest(commentConfigs);

        // "2" is the same type string the comment list screen receives as review_type.
        commentRequest.listRecommendations(new CommentsHandler(this, this), "2", bizId);
        // Fetches the current series page (pageIndex is 0 on first load), with scrollToTop set to
        // true.
        loadBizPage(true);
        ApiClient.RequestConfig configs2 = new ApiClient.RequestConfig();
        configs2.build();

        BizDetailRequest seriesRequest = new BizDetailRequest(configs2);
        seriesRequest.getHeadImage(new SeriesLoadCallback(this, this), bizId);
    }

    /**
     * The offset is pageIndex * 10 sent as text: page 0 gives "0", and page 3 gives "30". The
     * handler gets scrollToTop so it can tell refreshSeriesList whether to jump to the tab header.
     */
    public final void loadBizPage(boolean scrollToTop) {
        ApiClient.RequestConfig config = new ApiClient.RequestConfig();
        config.build();
        BizDetailRequest request = new BizDetailRequest(config);
        request.getGoodsByPage(new SeriesPageHandler(this, this, scrollToTop), bizId, "", NumberUtils.toText(pageIndex * 10));
    }


    /**
     * Acts only while the series tab is selected. An empty list marks loading finished only when
     * totalCount is 0 or below, but still installs the series adapter so the tab shows its empty
     * state.
     */
    public final void refreshSeriesList(boolean scrollToTop) {
        if (currentTab == 0) {
            if (seriesList.size() == 0) {

                if (totalCount <= seriesList.size()) {
                    contentList.onAllLoaded();
                }
                showSeriesAdapter();
                if (!scrollToTop) {
                    contentList.setSelectionFromTop(2, DisplayUtils.dpToPx(this, 48.0F));
                }

            }
            // For a non-empty list, loading ends once the list has reached totalCount; for
            // example, 30 held against a total of 25. For pageIndex 0 or 1 the adapter is
            // (re)installed; for later pages, the adapter already installed is only notified.
            if (seriesList != null && !seriesList.isEmpty()) {
                if (totalCount <= seriesList.size()) {
                    contentList.onAllLoaded();
                }
                if (pageIndex > 1) {
                    seriesAdapter.notifyDataSetChanged();
                } else {
                    showSeriesAdapter();
                    // scrollToTop true leaves the list where setAdapter put it; false brings the
                    // tab header back to 48 dp from the top.
                    if (!scrollToTop) {
                        contentList.setSelectionFromTop(2, DisplayUtils.dpToPx(this, 48.0F));
                    }
                }
            }
        }
    }

    /**
     * Shows works in the list body. It keeps the list given to it by reference; a null list is
     * replaced with its own empty list, which the activity's worksList does not feed.
     */
    public class WorksAdapter extends BaseAdapter {
        public ArrayList<WeddingBizWorksModel> works;
        public final WeddingBizDetailActivity owner = WeddingBizDetailActivity.this;

        public WorksAdapter(ArrayList<WeddingBizWorksModel> works) {
            if (works == null) {
                works = new ArrayList<WeddingBizWorksModel>();
            }
            this.works = works;
        }

        @Override
        public int getCount() {
            return works.size();
        }

        @Override
        public Object getItem(int position) {
            return works.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            WorksHolder holder;
            // Inflates a row only when no recycled view is offered, and caches its child views in
            // a WorksHolder tag so reused rows skip the lookups.
            if (convertView == null) {
                holder = new WorksHolder();
                convertView = LayoutInflater.from(WeddingBizDetailActivity.this).inflate(R.layout.wedding_works_list_item_layout, null);
                holder.coverImage = (DxlImageLayout) convertView.findViewById(R.id.coverImage);
                holder.viewCountText = (TextView) convertView.findViewById(R.id.view_num);
                holder.viewCountLayout = convertView.findViewById(R.id.view_layout);
                holder.coverMaskView = convertView.findViewById(R.id.cover);
                convertView.setTag(holder);
            } else {
                holder = (WorksHolder) convertView.getTag();
            }
            WeddingBizWorksModel orTag = works.get(position);
            if (orTag != null) {
                holder.coverImage.displayImage(orTag.getCover());
                holder.viewCountText.setText(orTag.getVisitCount());
                // The visit-count block is hidden when the count is empty or "0" and shown
                // otherwise. It must be set both ways because rows are recycled.
                if (orTag.getVisitCount().isEmpty() || orTag.getVisitCount().equals("0")) {
                    holder.viewCountLayout.setVisibility(View.GONE);
                } else {
                    holder.viewCountLayout.setVisibility(View.VISIBLE);
                }
                // A new click listener is attached on every bind, replacing the recycled row's old
                // one, so the click always reports the work and position now shown.
                convertView.setOnClickListener(new WeddingWorksClickListener(this, orTag, position));
            }
            return convertView;
        }

        class WorksHolder {
            public DxlImageLayout coverImage;
            public TextView viewCountText;
            public View coverMaskView;
            public View viewCountLayout;
        }
    }

    /**
     * Copies the loaded detail into the views. Must run after setBizDetail and after
     * setupEventHandlers, because it uses toolbarController. The pay button is shown and made
     * clickable only when fuFlag is "1".
     */
    public final void bindBizDetail() {
        if (!TextUtils.isEmpty(bizDetail.getLiveChat())) {
            chatView.setContentTxt(bizDetail.getLiveChat());
        }
        if (!TextUtils.isEmpty(bizDetail.getFuFlag()) && bizDetail.getFuFlag().equals("1")) {
            payMoneyView.setOnClickListener(this);
            payMoneyView.setVisibility(View.VISIBLE);
        } else {
            payMoneyView.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(bizDetail.getLijian())) {
            lijianView.setVisibility(View.GONE);
        } else {
            lijianView.setVisibility(View.GONE);
            lijianView.setText(bizDetail.getLijian());
        }

        bottomLayout.setClickable(true);
        toolbarController.setOnTitleControllerListener(titleListener);
        bizNameView.setText(bizDetail.getName());
        // The price is shown as "¥" followed by price_mix exactly as the server sent it, e.g.
        // "¥3999".
        String priceText = "\u00a5" + bizDetail.getPrice_mix();
        priceView.setText(priceText);
        if (!TextUtils.isEmpty(bizDetail.getReviewMain())) {
            gradeBar.setRating(NumberUtils.toFloat(bizDetail.getReviewMain()));
            gradeBar.setVisibility(View.GONE);
        } else {
            gradeBar.setVisibility(View.GONE);
        }
        mapInfoBar.setTitleName(bizDetail.getAddress());

        // Layer "1" and "2" pick two badge drawables; any other non-empty value hides the badge.
        // An empty layer leaves the badge as the layout defines it.
        if (!TextUtils.isEmpty(bizDetail.getLayer())) {
            layerImage.setVisibility(View.VISIBLE);
            if (bizDetail.getLayer().equals("1")) {
                layerImage.setVisibility(View.VISIBLE);
                layerImage.setBackgroundResource(R.drawable.hs_shoplist_icon_jinpai);
            } else if (bizDetail.getLayer().equals("2")) {
                layerImage.setVisibility(View.VISIBLE);
                layerImage.setBackgroundResource(R.drawable.hs_shoplist_icon_youxuan);
            } else {
                layerImage.setVisibility(View.GONE);
            }
        }
        // Coupons, leads and the favourite icon depend on the detail, so they are refreshed here
        // rather than in initView.
        loadCouponAndLeads();
        refreshFavoriteState();
        ArrayList<HunshaBanner> banners = bizDetail.getHunshaBanners();
        // Both URL lists are rebuilt from scratch, so a repeat bind replaces them. Without
        // banners, the roll view keeps any earlier images.
        if (banners != null) {
            bannerImageUrls = new ArrayList<>();
            bannerLinkUrls = new ArrayList<>();
            for (int i = 0; i < banners.size(); i++) {
                HunshaBanner item = banners.get(i);
                String imageUrl = item.getImg();
                String linkUrl = item.getUrl();
                bannerImageUrls.add(imageUrl);
                bannerLinkUrls.add(linkUrl);
            }
            bannerRollView.initImageRollView(bannerImageUrls, true);
            bannerRollView.setOnImageRollViewClickListener(new CelebrationBannerClickListener(this, bannerLinkUrls));
        }
        // Cleared first so a repeat bind does not duplicate entries. A "/" separator with 11 dp
        // margins goes before every point but the first; three points give five child views.
        sellingPointsLayout.removeAllViews();
        ArrayList<String> sellingPoints = bizDetail.getSellingPoints();
        if (!sellingPoints.isEmpty()) {
            for (int i = 0; i < sellingPoints.size(); i++) {
                if (i > 0) {
                    TextView dotText = new TextView(this);
                    dotText.setText("/");
                    dotText.setTextSize(14);
                    dotText.setTextColor(Color.parseColor("#cccccc"));
                    LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    dotParams.leftMargin = DisplayUtils.dpToPx(this, 11);
                    dotParams.rightMargin = DisplayUtils.dpToPx(this, 11);
                    sellingPointsLayout.addView(dotText, dotParams);
                }
                TextView pointText = new TextView(this);
                pointText.setText(sellingPoints.get(i));
                pointText.setTextSize(14);
                pointText.setSingleLine(true);
                bizNameView.setEllipsize(TextUtils.TruncateAt.END);
                pointText.setTextColor(Color.parseColor("#999999"));
                sellingPointsLayout.addView(pointText);
            }
        }
        ImageLoader.getInstance().displayImage(bizDetail.getBizLogo(), shopIconView, logoOptions);
        // Same three-way choice as showCallDialog: a fixed default, a fixed label when third_call
        // contains '#', otherwise third_call itself.
        String phone = "400-123-4567";
        if (!TextUtils.isEmpty(bizDetail.getThird_call())) {
            if (bizDetail.getThird_call().contains("#")) {
                phone = "联系商家";
            } else {
                phone = bizDetail.getThird_call();
            }
        }
        telephoneInfoBar.setTitleName(phone);
        telephoneInfoBar.setOnClickListener(this);

        // The pinpai tab appears in both bars only when the detail carries at least one comment
        // entry; otherwise both copies are hidden.
        ArrayList<String> comment = bizDetail.getComment();
        if (comment != null && comment.size() > 0) {
            pinpaiTabLayout.setVisibility(View.VISIBLE);
            topPinpaiLayout.setVisibility(View.VISIBLE);
        } else {
            pinpaiTabLayout.setVisibility(View.GONE);
            topPinpaiLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Feeds the coupon layout a card built from the loaded detail, then two lead models. The gift
     * and coupon leads differ only in their detail text and order_from value, so each kind of
     * claim is recorded separately.
     */
    public final void loadCouponAndLeads() {
        CommCardModel cardModel = new CommCardModel();
        cardModel.setCategoryHui("婚纱摄影商家底板页");
        cardModel.setEventIdHui("B_HunSha_DetailSJ_YouHui");
        cardModel.setEventIdQuan("B_HunSha_DetailSJ_LinQuan");
        cardModel.setLableHui("优惠条目");
        cardModel.setCouponText(bizDetail.getGetCouponText());
        cardModel.setServiceType(DiscountLayout.ProductCategory.WEDDING.getKey());
        cardModel.setBizCall(bizDetail.getThird_call());
        cardModel.setBizId(bizDetail.getId());
        cardModel.setCoupons(bizDetail.getCouponList());
        cardModel.setGifts(bizDetail.getActivityses());
        cardModel.setOrderType(OrderTypes.OrderType.WEDDING);
        couponLayout.loadCoupon(this, cardModel);
        LeadsModel giftLeads = new LeadsModel();
        giftLeads.setDetail(LeadDetailFormatter.format(bizDetail.getId(), bizDetail.getName(), "App婚纱商家礼包领取"));
        giftLeads.setOrder_from(62);
        giftLeads.setService_type("5");
        couponLayout.setGiftLeadsModel(giftLeads);
        LeadsModel couponLeads = new LeadsModel();
        couponLeads.setDetail(LeadDetailFormatter.format(bizDetail.getId(), bizDetail.getName(), "App婚纱商家领取优惠券"));
        couponLeads.setOrder_from(48);
        couponLeads.setService_type("5");
        couponLayout.setCouponLeadsModel(couponLeads);
    }

    /**
     * Toggles the favourite. If is_favorite is "1" it sends a removal; any other value, null
     * included, sends an add. Both handlers share the same empty params map, and the request uses
     * the cache and ActivityHolder for its loading state.
     */
    public final void loadFavoriteStatus() {
        HashMap<String, String> params = new HashMap<>();
        ApiClient.RequestConfig configs = new ApiClient.RequestConfig();

        configs.enableCache(true);
        configs.setLoadingListener(new ActivityHolder(this));
        configs.build();
        BizDetailRequest request = new BizDetailRequest(configs);

        if ("1".equals(bizDetail.getIs_favorite())) {
            request.removeFavorite(new FavoriteAddCallback2(this, this, params), bizId);
        } else {
            request.addFavorite(new WeddingBizFavoriteHandler(this, this, params), bizId);
        }
    }

    /**
     * The filled icon needs both a login and is_favorite "1". "0" shows the empty icon. Any other
     * case, such as a logged-out "1" or a null value, keeps the current icon. The background is
     * refreshed in every case.
     */
    public final void refreshFavoriteState() {
        if (UserSession.isLoggedIn() && "1".equals(bizDetail.getIs_favorite())) {
            toolbarController.setNormalRight01ViewResId(R.drawable.hs_detail_icon_havecollect);
            toolbarController.setTransRight01ViewResId(R.drawable.hs_detail_icon_havecollect);
        } else if ("0".equals(bizDetail.getIs_favorite())) {
            toolbarController.setNormalRight01ViewResId(R.drawable.hs_detail_icon_collect);
            toolbarController.setTransRight01ViewResId(R.drawable.hs_detail_icon_collect);
        }
        toolbarController.notifyViewBackground();
    }

    /**
     * Empties the comment header first, so each call replaces the previous card. A total that is
     * empty or parses below 1, e.g. "0", shows the no-comment view instead.
     */
    public final void bindComments(BizComments comments) {
        commentContainer.removeAllViews();
        if (!TextUtils.isEmpty(comments.getTotal()) && NumberUtils.toInt(comments.getTotal()) >= 1) {
            View commentView = LayoutInflater.from(this).inflate(R.layout.wedding_recommend_comment_new, null);
            commentContainer.addView(commentView);
            commentView.findViewById(R.id.recommend_comment_layout).setOnClickListener(this);
            TextView userNameView = (TextView) commentView.findViewById(R.id.user_name);
            TextView contentView = (TextView) commentView.findViewById(R.id.content);
            ImageView avatarView = (ImageView) commentView.findViewById(R.id.user_avatar);
            RatingBar ratingBar = (RatingBar) commentView.findViewById(R.id.rating_bar);
            TextView allCommentsView = (TextView) commentView.findViewById(R.id.tv_all_comments);
            allCommentsView.setText(new StringBuilder().append("\u67e5\u770b\u5168\u90e8")
                    .append(TextUtils.isEmpty(comments.getTotal()) ? "0" : comments.getTotal())
                    .append("\u6761\u8bc4\u4ef7").toString());
            allCommentsView.setOnClickListener(new WeddingBizCommentClickListener(this));
            userNameView.setText(comments.getUser_name());
            contentView.setText(comments.getContent());
            ImageLoader.getInstance().displayImage(comments.getUser_avatar(), avatarView, avatarOptions);
            ratingBar.setRating(NumberUtils.toFloat(comments.getMain_score()));
            LinearLayout imageLayout = (LinearLayout) commentView.findViewById(R.id.image_layout);
            // The thumbnail row appears only when the image count parses above 0. getImageUrl must
            // hold at least min(count, 3) URLs, because indexes up to 2 are read.
            if (comments.getBizCommentImages() != null && comments.getBizCommentImages() != null
                    && NumberUtils.toInt(comments.getBizCommentImages().getCount()) > 0) {
                int i = 0;
                imageLayout.setVisibility(View.VISIBLE);
                int imageCount = NumberUtils.toInt(comments.getBizCommentImages().getCount());
                // With more than three images, two thumbnails are followed by a third that carries
                // a count overlay; for example, a count of 7 shows "7+" over the third image. That
                // third image gets a listener without an index.
                if (imageCount > 3) {
                    // Two thumbnails, then a third one overlaid with the total count.
                    for (; i < 2; i++) {
                        ImageView imageView = new ImageView(this);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                DisplayUtils.dpToPxByMetrics(getResources().getDisplayMetrics(), 60.0F),
                                DisplayUtils.dpToPxByMetrics(getResources().getDisplayMetrics(), 60.0F));
                        params.rightMargin = DisplayUtils.dpToPxByMetrics(getResources().getDisplayMetrics(), 14.0F);
                        imageView.setLayoutParams(params);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        imageLayout.addView(imageView);
                        ImageLoader.getInstance().displayImage(
                                comments.getBizCommentImages().getImageUrl().get(i), imageView, options);
                        imageView.setOnClickListener(new BizCommentImageClickListener2(this, i, comments));
                    }
                    FrameLayout moreLayout = new FrameLayout(this);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            DisplayUtils.dpToPxByMetrics(getResources().getDisplayMetrics(), 60.0F),
                            DisplayUtils.dpToPxByMetrics(getResources().getDisplayMetrics(), 60.0F));
                    params.rightMargin = DisplayUtils.dpToPxByMetrics(getResources().getDisplayMetrics(), 14.0F);
                    moreLayout.setLayoutParams(params);
                    ImageView imageView = new ImageView(this);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    moreLayout.addView(imageView);
                    ImageLoader.getInstance().displayImage(
                            comments.getBizCommentImages().getImageUrl().get(2), imageView, options);
                    imageView.setOnClickListener(new BizCommentImageClickListener3(this, comments));
                    TextView countView = new TextView(this);
                    countView.setTextSize(14.0F);
                    countView.setTextColor(Color.WHITE);
                    countView.setText(imageCount + "+");
                    countView.setGravity(Gravity.CENTER);
                    countView.setBackgroundColor(Color.parseColor("#66111111"));
                    countView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT));
                    moreLayout.addView(countView);
                    imageLayout.addView(moreLayout);
                } else {
                    // With one to three images, that many 60 dp square thumbnails are added, each
                    // with a 14 dp right margin and a click listener that knows its index.
                    for (; i < Math.min(imageCount, 3); i++) {
                        ImageView imageView = new ImageView(this);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                DisplayUtils.dpToPxByMetrics(getResources().getDisplayMetrics(), 60.0F),
                                DisplayUtils.dpToPxByMetrics(getResources().getDisplayMetrics(), 60.0F));
                        params.rightMargin = DisplayUtils.dpToPxByMetrics(getResources().getDisplayMetrics(), 14.0F);
                        imageView.setLayoutParams(params);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        imageLayout.addView(imageView);
                        ImageLoader.getInstance().displayImage(
                                comments.getBizCommentImages().getImageUrl().get(i), imageView, options);
                        imageView.setOnClickListener(new WeddingCommentImageClickListener3(this, i, comments));
                    }
                }
            } else {
                imageLayout.setVisibility(View.GONE);
            }
        } else {
            // With no comments, the same listener is attached to the tv_take button and to the
            // whole container.
            NoCommentClickListener noCommentListener = new NoCommentClickListener(this);
            View noCommentView = LayoutInflater.from(this).inflate(R.layout.wedding_recommend_no_comment, null);
            noCommentView.findViewById(R.id.tv_take).setOnClickListener(noCommentListener);
            commentContainer.addView(noCommentView);
            commentContainer.setOnClickListener(noCommentListener);
        }
    }

    /**
     * Loads mainImageUrl (set through setMainImageUrl) with the shared options. The bitmap and the
     * detail text go to WeddingShareImageListener.
     */
    public void loadMainImage(String detail) {
        ImageLoader.getInstance().loadImage(mainImageUrl, options, new WeddingShareImageListener(this, detail));
    }

    public final void requestShareInfo() {
        // Opens the basic share sheet straight away; ShareCallback4 receives the result.
        ShareManager.getInstance().showBasicShareSheet(this, new ShareCallback4(this));
    }

    /**
     * Shows brand images as a list of URLs; a null list becomes an empty one. Rows are recycled
     * through an ImageHolder tag.
     */
    public class PinpaiImageAdapter extends BaseAdapter {

        public ArrayList<String> imageUrls;

        public PinpaiImageAdapter(ArrayList<String> imageUrls) {
            if (imageUrls == null) {
                imageUrls = new ArrayList<>();
            }
            this.imageUrls = imageUrls;
        }

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public Object getItem(int position) {
            return imageUrls.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageHolder holder;
            String item = imageUrls.get(position);
            if (convertView == null) {
                convertView = LayoutInflater.from(WeddingBizDetailActivity.this).inflate(R.layout.wedding_biz_detail_goodsimage_pinpai_item, null);
                holder = new ImageHolder();
                holder.imageView = (DxlImageLayout) convertView.findViewById(R.id.goods_image);
                convertView.setTag(holder);
            } else {
                holder = (ImageHolder) convertView.getTag();
            }
            // Displays with the shared options and no extra arguments, so recycled rows get their
            // new image on each bind.
            holder.imageView.displayImage(item, null, null, options);
            return convertView;
        }

        private class ImageHolder {
            public DxlImageLayout imageView;
        }
    }

    /**
     * Shows goods images as a list of URLs. The first row has a fixed 220 dp height; the other
     * rows follow each image's own proportions.
     */
    public class GoodsImageAdapter extends BaseAdapter {
        public final WeddingBizDetailActivity activity = WeddingBizDetailActivity.this;

        public ArrayList<String> imageUrls = new ArrayList<>();

        public GoodsImageAdapter(ArrayList<String> imageUrls) {
            if (imageUrls == null) {
                imageUrls = new ArrayList<>();
            }
            this.imageUrls = imageUrls;
        }

        /**
         * Returns the list of the adapter passed in, which need not be this one.
         */
        public ArrayList getImageUrls(GoodsImageAdapter adapter) {
            return adapter.imageUrls;
        }

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public Object getItem(int position) {
            return imageUrls.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            String item = imageUrls.get(position);

            GoodsImageHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(WeddingBizDetailActivity.this).inflate(R.layout.wedding_biz_detail_goodsimage_item, null);
                holder = new GoodsImageHolder();
                holder.imageView = (DxlImageLayout) convertView.findViewById(R.id.goods_image);
                holder.container = (LinearLayout) convertView.findViewById(R.id.ll_goods_image);

                convertView.setTag(holder);
            } else {
                holder = (GoodsImageHolder) convertView.getTag();
            }
            // setAdjustToImage is set on every bind, because recycled views move between the fixed
            // first row and the proportional rows.
            if (position == 0) {
                holder.imageView.setAdjustToImage(false);
                int itemHeight = DisplayUtils.dpToPx(WeddingBizDetailActivity.this, 220);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight);
                holder.imageView.setLayoutParams(params);
                holder.imageView.displayImage(item);
            } else {
                holder.imageView.setAdjustToImage(true);
                holder.imageView.displayImage(item);
            }
            // The listener is rebuilt on each bind, so a recycled container reports the position
            // it now shows.
            holder.container.setOnClickListener(new DetailImageClickListener(this,position));
            return convertView;
        }

        private class GoodsImageHolder {
            public DxlImageLayout imageView;
            public LinearLayout container;
        }
    }
}
