/*
 * Shows the detail page of one wedding-celebration merchant, identified by the biz_id intent
 * extra. initView finds and inflates the views, stacks three headers (detail, recommended comment,
 * tabs) above a drop-down list, binds listeners, and then starts the works loader and the three
 * requests in loadData, each with a callback built from this activity. The list body holds either
 * case works (tabIndex 0, caseAdapter paged by DataLoader) or related series (tabIndex 1,
 * relatedAdapter paged by offset), and the refresh methods rebind or notify whichever adapter
 * belongs to the active tab. Most state sits in public fields, reachable from the listener and
 * callback objects that are each constructed with this activity.
 */
package com.torvara.android.view.weddingCelebration;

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
import com.torvara.android.model.weddingCelebration.WeddingCelebrationCaseListModel;
import com.torvara.android.model.weddingCelebration.WeddingCelebrationModel;
import com.torvara.android.model.weddingCelebration.WeddingCelebrationRelatedModel;
import com.torvara.android.model.weddingCelebration.WeddingCelebrationWorksParamModel;
import com.torvara.android.view.FragmentContainerActivity;
import com.torvara.android.view.hotel.RouteNewActvity;
import com.torvara.android.view.wedding.WeddingBizCommentListActivity;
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

import org.apache.http.NameValuePair;

import unnamed.ActionSheetDialog;
import unnamed.ActivityHolder;
import unnamed.AllCommentsClickListener;
import unnamed.AnalyticsHelper;
import unnamed.CelebrationBannerClickListener;
import unnamed.BizDetailRequest;
import unnamed.CaseListAdapter;
import unnamed.CelebrationDetailNavigator;
import unnamed.CelebrationImageClickListener;
import unnamed.CelebrationTabClickListener;
import unnamed.ClassRegistry;
import unnamed.PreviewImageClickListener;
import unnamed.CommentImageClickListener2;
import unnamed.CommentMoreImageListener;
import unnamed.CommentsHandler2;
import unnamed.DataLoader;
import unnamed.DetailBackToTopClickListener;
import unnamed.RefundTipManager;
import unnamed.DisplayUtils;
import unnamed.DropDownDragListener;
import unnamed.EventBus;
import unnamed.EventListener;
import unnamed.CelebrationFavoriteHandler3;
import unnamed.FavoriteRemoveCallback;
import unnamed.HunqingRequester;
import unnamed.LeadDetailFormatter;
import unnamed.CelebrationDetailLoadMoreListener;
import unnamed.LoadMoreOwner;
import unnamed.MerchantPhoneDialer;
import unnamed.NoCommentClickListener;
import unnamed.NumberUtils;
import unnamed.OnlineConsultListener;
import unnamed.OrderTypes;
import unnamed.PrefsStore;
import unnamed.RelatedListAdapter;
import unnamed.RequestConfig;
import unnamed.SessionState;
import unnamed.ShareCallback;
import unnamed.ShareManager;
import unnamed.TrackingPage;
import unnamed.UserSession;
import unnamed.WeddingCelebrationDetailCallback;
import unnamed.WeddingCelebrationDetailCallback2;
import unnamed.WeddingCelebrationDetailLoadCallback;
import unnamed.WeddingCelebrationExOrderListener;
import unnamed.WeddingCelebrationFavListener;
import unnamed.WeddingCelebrationListCallback;
import unnamed.WeddingCelebrationOrderController;
import unnamed.WeddingCelebrationScrollChangedListener;
import unnamed.WeddingCelebrationScrollListener2;
import unnamed.WeddingCelebrationShareImageListener;
import unnamed.WeddingCelebrationTouchListener;
import unnamed.WeddingDetailDataHandler;
import unnamed.WeddingDetailTitleListener;
import unnamed.WorksLoadCallback;

/**
 * 婚庆商家详情页
 */
public class WeddingCelebrationDetailActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    public static int sCounter;

    /** 1 while the page may be dragged down to the cover (the drag layout asks before dragging). */
    public static int dragState = 1;

    // Touch state of the list scroll and of the first-open guide.
    public boolean touchScrolling;
    public float downX, downY, lastX, lastY;

    /** Ids of the head images, in the order of goodsImages. */
    public ArrayList<String> imageIds = new ArrayList<>();

    public RoundedImageView shopIconView;

    public DxlImageRollView bannerRollView;

    public DxlInfoBar telephoneInfoBar;

    /**
     * Banner image URLs, rebuilt by showDetail in the same order as bannerUrls, so index i in both
     * lists describes the same banner.
     */
    public ArrayList<String> bannerImages;

    public ListView listView;

    /**
     * Link targets that match bannerImages index by index; showDetail hands this list to the
     * banner click listener.
     */
    public ArrayList<String> bannerUrls;

    public DxlDropDownListView dropDownListView;

    public View bannerHeaderView;

    public View detailHeaderView;

    public View commentHeaderView;

    /**
     * Not assigned in this class; loadShareImage passes it unchanged to the image loader before a
     * share.
     */
    public String coverUrl;

    public DxlDropDownDragLayout dragLayout;

    public View tabHeaderView;

    public TextView tabTaoxiText;
    public TextView tabZuopinText;
    public TextView tabPinpaiText;

    public View tabTaoxiLine;
    public View tabZuopinLine;
    public View tabPinpaiLine;

    /**
     * Created once by setupCaseAdapter over caseList and then rebound to the list whenever tab 0
     * needs a fresh binding.
     */
    public CaseListAdapter caseAdapter;

    /**
     * Created once by setupRelatedAdapter over relatedList with the HOT list type.
     */
    public RelatedListAdapter relatedAdapter;

    public BrandImageAdapter brandAdapter;

    /**
     * Total number of related series. refreshRelatedList compares it with relatedList.size() to
     * decide when load-more stops. It is not assigned in this class.
     */
    public int relatedTotal;

    public LinearLayout bottomOrderLayout;

    public ImageButton consultButton;

    public DxlImageLayout topImageLayout;

    public DxlTopControllerViewNew titleController;

    public GoodsImageAdapter goodsAdapter;

    /**
     * Merchant id from the biz_id extra. It keys the detail, comment, head-image, favorite and
     * series requests and fills the itemId entry of the analytics map in onClick.
     */
    public String bizId;

    // 等级层
    public ImageView layerView;

    public RelativeLayout guideLayout;

    /**
     * Same view as titleController, since both are looked up by tc_title_controller. It is
     * assigned only in bindListeners, so refreshFavoriteIcon and showDetail rely on bindListeners
     * having run first.
     */
    public DxlTopControllerViewNew topController;

    public float topOffset;

    public FrameLayout commentLayout;

    public float tab1Offset;

    public DxlLoadingLayout loadingLayout;

    public float tab2Offset;

    /**
     * Created empty in initView, so refreshFavoriteIcon and the click handlers already have a
     * model to read before the detail request completes.
     */
    public WeddingCelebrationModel detailModel;

    public float tab3Offset;

    public TextView bizNameView;

    public DxlBackTopView backTopView;

    public TextView payMoneyView;// 支付定金

    public boolean isRefresh;

    public TextView lijianView;

    public DataLoader dataLoader;

    public TextView priceView;

    public ArrayList<String> goodsImages;

    public SessionState sessionState;

    public RelativeLayout tabPinpaiLayout;

    public RatingBar gradeBar;

    public RelativeLayout tabZuopinLayout;

    public View coverImageLayout;

    public LinearLayout topInteractionLayout;

    public DxlImageLayout coverImage;//封面

    public TextView topPinpaiText;

    /**
     * Used for comment thumbnails, brand images and the share cover: disk caching on, scaled
     * exactly to the target, decoded as RGB_565 (2 bytes per pixel instead of 4).
     */
    public DisplayImageOptions options;

    public View bottomLayout;

    public TextView topTaoxiText;

    /**
     * Shows default_head_pic while loading, for an empty URL and on failure, so a comment without
     * an avatar still gets a placeholder. IN_SAMPLE_INT subsamples by an integer factor.
     */
    public DisplayImageOptions avatarOptions;

    public TextView topZuopinText;

    public DxlInfoBar mapInfoBar;

    public View topPinpaiLine;

    public DxlAutoExpandView chatView;//在线咨询

    public View topTaoxiLine;

    public CouponNewLayout couponLayout;

    public View topZuopinLine;

    /**
     * Merchant logo options: the launcher icon stands in while loading, for an empty URL and on
     * failure.
     */
    public DisplayImageOptions logoOptions;

    public LinearLayout interactionLayout;

    public RelativeLayout topPinpaiLayout, topZuopinLayout;

    public ImageView arrowView;

    public LinearLayout sellingPointLayout;

    /**
     * Works paging model. DataLoader receives it in initWorksParam, refreshCaseList copies the
     * current page and caseList into it, and onItemClick passes it as the param extra.
     */
    public WeddingCelebrationWorksParamModel worksParam;

    public String defaultType = "6";

    /**
     * Case items for tab 0. onItemClick indexes it by list position minus the header count.
     */
    public ArrayList<WeddingCelebrationCaseListModel> caseList = new ArrayList<>();

    /**
     * Related series for tab 1. An empty list makes loadRelatedList use the first-load request
     * config.
     */
    public ArrayList<WeddingCelebrationRelatedModel> relatedList = new ArrayList<>();

    public ArrayList<String> strings = new ArrayList<>();

    /**
     * Built together with the activity, but attached to topController only when showDetail runs.
     */
    public DxlTopControllerViewNew.OnTitleControllerNewListener titleControllerListener =
            new WeddingDetailTitleListener(this);

    public boolean caseHasMore = true;

    public boolean worksHasMore = true;

    /**
     * Page number of the related series list. loadRelatedList requests from offset pageIndex * 10,
     * and refreshRelatedList rebinds the adapter for pages 0 and 1 but only notifies it above 1.
     */
    public int pageIndex = 0;
    public int pageCount = 0;

    public ArrayList<NameValuePair> extraParams = new ArrayList<>();

    /**
     * Copied into worksParam by initWorksParam; empty by default.
     */
    public String style = "";

    /**
     * 0 shows cases and 1 shows related series. onItemClick and both refresh methods act only for
     * their own value. It starts at 0, matching the works tab that initView highlights.
     */
    public int tabIndex = 0;

    /**
     * One instance serves all six tab views bound in bindListeners, in both the list header and
     * the fixed top bar.
     */
    public View.OnClickListener tabClickListener = new CelebrationTabClickListener(this);

    /**
     * Listeners for named EventBus channels. bindListeners registers the first and third, and
     * onDestroy unregisters all three.
     */
    public EventListener bizUpdateListener = new WeddingCelebrationDetailCallback2(this);

    public EventListener exOrderListener = new WeddingCelebrationExOrderListener(this);

    public EventListener favoriteListener = new WeddingCelebrationFavListener(this);

    public Bitmap shareBitmap = null;

    public DxlDropDownListView.LoadMoreListener loadMoreListener = new CelebrationDetailLoadMoreListener(this);

    @Override
    public Object initAnalyticsScreenName() {
        return new StatModel(TrackingPage.P_HunQing_DetailSJ, bizId);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.wedding_cel_biz_detail_layout);
        // Default image options. They are built first because the adapters and showComment read
        // them later.
        options = new DisplayImageOptions.Builder().cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).build();

        // Runs before anything that asks for the phone permission through mDynamicPermissionsHelp.
        initDynamicPermissionsHelp();

        // Inflated with a null parent, so the root's XML layout params take effect only once the
        // view is attached somewhere.
        bannerHeaderView = LayoutInflater.from(this).inflate(
                R.layout.layout_hunsha_pinpai_banner, null);
        bannerRollView = (DxlImageRollView) bannerHeaderView.findViewById(R.id.image_roll_view);
        bannerRollView.setInfinite(false);
        bannerRollView.setBackgroundColor(Color.parseColor("#ffffff"));

        detailModel = new WeddingCelebrationModel();

        loadingLayout = (DxlLoadingLayout) findViewById(R.id.loadingLayout);

        listView = (ListView) findViewById(R.id.listView);

        chatView = (DxlAutoExpandView) findViewById(R.id.dav_chat_view);
        dropDownListView = (DxlDropDownListView) findViewById(R.id.foreground);

        bottomOrderLayout = (LinearLayout) findViewById(R.id.ll_bottom_order);

        topImageLayout = (DxlImageLayout) findViewById(R.id.v_top);

        consultButton = (ImageButton) findViewById(R.id.ib);

        titleController = (DxlTopControllerViewNew) findViewById(R.id.tc_title_controller);

        guideLayout = (RelativeLayout) findViewById(R.id.wedding_detail_guide);

        backTopView = (DxlBackTopView) findViewById(R.id.ib_wedding_detail_icon_top);

        topInteractionLayout = (LinearLayout) findViewById(R.id.top_wedding_biz_interaction_layout);

        topPinpaiText = (TextView) findViewById(R.id.top_tv_pinpai);
        topTaoxiText = (TextView) findViewById(R.id.top_tv_taoxi);
        topZuopinText = (TextView) findViewById(R.id.top_tv_zuopin);

        topPinpaiLine = findViewById(R.id.top_v_pinpai);
        topTaoxiLine = findViewById(R.id.top_v_taoxi);
        topZuopinLine = findViewById(R.id.top_v_zuopin);

        topPinpaiLayout = (RelativeLayout) findViewById(R.id.top_pinpai);
        topZuopinLayout = (RelativeLayout) findViewById(R.id.top_zuopin);

        dragLayout = (DxlDropDownDragLayout) findViewById(R.id.dl);

        // The new loader is cleared at once but refreshed only at the end of initView, after
        // initWorksParam has given it its param model and load callback.
        dataLoader = new DataLoader(this);
        dataLoader.clear();

        detailHeaderView = LayoutInflater.from(this).inflate(
                R.layout.layout_wedding_biz_detail_header, null);

        commentHeaderView = LayoutInflater.from(this).inflate(
                R.layout.layout_wedding_biz_comment_header, null);

        tabHeaderView = LayoutInflater.from(this).inflate(
                R.layout.wedding_cel_biz_detail_tab_header, null);

        layerView = (ImageView) detailHeaderView.findViewById(R.id.iv_layer);

        arrowView = (ImageView) detailHeaderView.findViewById(R.id.iv_hs_arrow_down);

        interactionLayout = (LinearLayout) tabHeaderView.findViewById(R.id.wedding_biz_interaction_layout);

        tabTaoxiText = (TextView) tabHeaderView.findViewById(R.id.tv_taoxi);
        tabZuopinText = (TextView) tabHeaderView.findViewById(R.id.tv_zuopin);
        tabPinpaiText = (TextView) tabHeaderView.findViewById(R.id.tv_pinpai);

        tabPinpaiLayout = (RelativeLayout) tabHeaderView.findViewById(R.id.pinpai);
        tabZuopinLayout = (RelativeLayout) tabHeaderView.findViewById(R.id.zuopin);

        tabTaoxiLine = tabHeaderView.findViewById(R.id.v_taoxi);
        tabZuopinLine = tabHeaderView.findViewById(R.id.v_zuopin);
        tabPinpaiLine = tabHeaderView.findViewById(R.id.v_pinpai);

        // 默认选中作品tab
        tabZuopinText.setTextColor(Color.parseColor("#ddaa66"));
        tabZuopinLine.setVisibility(View.VISIBLE);
        topZuopinText.setTextColor(Color.parseColor("#ddaa66"));
        topZuopinLine.setVisibility(View.VISIBLE);

        // Order matters. With only these three headers, the tab header sits at list position 2,
        // which is where refreshCaseList and refreshRelatedList scroll to.
        dropDownListView.addHeaderView(detailHeaderView);
        dropDownListView.addHeaderView(commentHeaderView);
        dropDownListView.addHeaderView(tabHeaderView);

        commentLayout = (FrameLayout) commentHeaderView.findViewById(R.id.frameLayout_comment);

        coverImage = (DxlImageLayout) findViewById(R.id.coverImage);

        coverImageLayout = findViewById(R.id.coverImageLayout);

        bizNameView = (TextView) findViewById(R.id.biz_name);
        payMoneyView = (TextView) findViewById(R.id.pay_money);
        lijianView = (TextView) findViewById(R.id.lijian);
        priceView = (TextView) findViewById(R.id.wedding_price);

        mapInfoBar = (DxlInfoBar) findViewById(R.id.infobar_map);

        // Read before initWorksParam and loadData, which both pass bizId on.
        bizId = getIntent().getStringExtra("biz_id");

        bottomLayout = findViewById(R.id.weddingBizDetailBottomLayout);

        gradeBar = (RatingBar) findViewById(R.id.rb_wedding_grade);

        sellingPointLayout = (LinearLayout) findViewById(R.id.ll_sellingpoints);
        shopIconView = (RoundedImageView) findViewById(R.id.riv_shop_icon);
        telephoneInfoBar = (DxlInfoBar) findViewById(R.id.infobar_telephone);
        sessionState = (SessionState) ClassRegistry.forCode("51");

        couponLayout = (CouponNewLayout) findViewById(R.id.coupon_list_layout);

        // guideLayout must already be found, because the guide is shown and given its touch
        // listener here.
        showFirstOpenGuide();

        // Must run before refreshFavoriteIcon below, because it is the only place that assigns
        // topController.
        bindListeners();

        avatarOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_head_pic)
                .showImageForEmptyUri(R.drawable.default_head_pic)
                .showImageOnFail(R.drawable.default_head_pic)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
        logoOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_launcher)
                .showImageForEmptyUri(R.drawable.ic_launcher)
                .showImageOnFail(R.drawable.ic_launcher)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
        chatView.setOnClickEvent("\u5a5a\u5e86", "HunQingDetailSJ_live800",
                "live 800\u5ba2\u670d");
        setChatUrl();
        // Runs with the still-empty detailModel. Unless is_favorite is already "0" or "1", the
        // icons stay as they are and only the background is refreshed.
        refreshFavoriteIcon();
        initWorksParam();
        // The works loader and the three requests in loadData start last, after every view and
        // listener in this method is set up.
        dataLoader.refresh();
        loadData();
    }

    @Override
    public void onClick(View v) {
        // Shared analytics parameters. Every click below that logs an event sends itemId = bizId.
        Map<String, String> map = new HashMap<>();
        map.put("itemId", bizId);
        switch (v.getId()) {
            case R.id.hotel_phonenumber:
                AnalyticsHelper.logEventWithParams(this, "\u5a5a\u5e86\u5546\u5bb6\u5e95\u677f\u9875",
                        "B_HunQing_DetailSJ_PhoneBottom", "\u8054\u7cfb\u5546\u5bb6", map);
                // The bottom phone button and the telephone info bar both go through the
                // phone-permission request. Dialing is left to the callback passed there.
                requestCallPermission();
                break;
            case R.id.infoBar_see_all_series:
                LoadMoreOwner moreOwner = new LoadMoreOwner();
                moreOwner.setBizId(bizId);
                moreOwner.setCooperatingFlag(detailModel.getCooperating_flag());
                // The fragment travels through a static field rather than the intent, so it must
                // be set before jumpActivity starts the container.
                FragmentContainerActivity.pendingFragment = moreOwner;
                jumpActivity(FragmentContainerActivity.class);
                break;
            case R.id.infobar_map:
                AnalyticsHelper.logEventWithParams(this, "\u5a5a\u5e86\u5546\u5bb6\u5e95\u677f\u9875",
                        "B_HunQing_DetailSJ_Map",
                        "\u5a5a\u5e86\u5546\u5bb6\u5e95\u677f\u9875_\u67e5\u770b\u5730\u5740_\u5bfc\u822a", map);
                // Coordinates, name, address and branches all come from detailModel, so a tap
                // before the detail loads sends whatever the empty model returns.
                Intent intent = new Intent(this, RouteNewActvity.class);

                intent.putExtra("longitudeStr", detailModel.getLongitude());
                intent.putExtra("latitudeStr", detailModel.getLatitude());

                intent.putExtra("name", detailModel.getName());
                intent.putExtra("address", detailModel.getAddress());
                intent.putExtra("fromIn", "3");
                intent.putExtra("branches", detailModel.getBizBranchs());
                jumpActivity(intent);
                break;
            case R.id.infobar_telephone:
                AnalyticsHelper.logEventWithParams(this, "\u5a5a\u5e86\u5546\u5bb6\u5e95\u677f\u9875",
                        "B_HunQing_DetailSJ_Phone", "Phone", map);
                requestCallPermission();
                break;
            case R.id.order_consultant:
                AnalyticsHelper.logEventWithParams(this, "\u5a5a\u5e86\u5546\u5bb6\u5e95\u677f\u9875",
                        "B_HunQing_DetailSJ_ZiXunBottom",
                        "\u5a5a\u5e86\u5546\u5bb6\u5e95\u677f\u9875_\u5728\u7ebf\u54a8\u8be2", map);
                // Consulting goes through a login check, and checkLogin receives the follow-up
                // listener.
                UserSession.checkLogin(this, new OnlineConsultListener(this));
                break;

            case R.id.order_yuyue:
                openFreeDesign(map);
                break;
            case R.id.pay_money:
                AnalyticsHelper.logEventWithParams(this, "\u5a5a\u5e86\u5546\u5bb6\u5e95\u677f\u9875",
                        "B_HunQing_DetailSJ_ZhiFu", "\u5a5a\u5e86\u5546\u5bb6\u5e95\u677f\u9875_\u652f\u4ed8", map);
                // The progress indicator is shown first. The navigator callback is then registered
                // on the RefundTipManager singleton before submitRefund is called on that same
                // instance.
                showProgress("");
                RefundTipManager.getInstance().setCallback(new CelebrationDetailNavigator(this));
                AppointmentModel appointmentModel = new AppointmentModel();
                appointmentModel.setBizID(detailModel.getBiz_id());
                appointmentModel.setBizName(detailModel.getName());
                appointmentModel.setEntityType("ceremony");
                RefundTipManager.getInstance().submitRefund(this, appointmentModel, "", "ceremony");
                break;

            case R.id.recommend_comment_layout://点击跳转所有评论
                AnalyticsHelper.logEventWithParams(this, "\u5a5a\u5e86\u5546\u5bb6\u5e95\u677f\u9875",
                        "B_HunQing_DetailSJ_DianPing", "\u5a5a\u5e86\u5546\u5bb6\u5e95\u677f\u9875_\u70b9\u8bc4", map);
                // Opens the full comment list for this merchant with fixed review and service type
                // codes, passing the name from detailModel.
                Intent commentIntent = new Intent(this, WeddingBizCommentListActivity.class);
                commentIntent.putExtra("entity_id", bizId);
                commentIntent.putExtra("biz_name", detailModel.getName());
                commentIntent.putExtra("review_type", "3");
                commentIntent.putExtra("service_type", "7");
                jumpActivity(commentIntent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Undoes the EventBus registrations from bindListeners. The channel names must match the
        // ones used there, or the listeners stay registered after the page closes.
        EventBus.of("update_wedding_biz_detail_view").unregister(bizUpdateListener);
        EventBus.of("celebration_favorite_status").unregister(favoriteListener);
        EventBus.of("activity_exorder").unregister(exOrderListener);

        // Cleared on destroy as well as in initView, guarded because initView may not have run.
        if (dataLoader != null) {
            dataLoader.clear();
        }

        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position < dropDownListView.getHeaderViewsCount()) {
            // 只有点击的是列表item时才给反馈
            return;
        }

        // Converts a list position into a data index. Example: when getHeaderViewsCount returns 3,
        // tapping list position 4 opens item 1.
        position = position - dropDownListView.getHeaderViewsCount();

        // The index is read only from the active tab's list. tabIndex 1 uses relatedList, tabIndex
        // 0 uses caseList, and any other value does nothing.
        if (tabIndex == 1 && relatedList.size() > 0) {
            AnalyticsHelper.logEvent(this, "\u5a5a\u5e86\u5546\u5bb6\u5e95\u677f\u9875", "B_HunQing_DetailSJ_ItemTX",
                    "\u5a5a\u5e86\u5546\u5bb6\u5e95\u677f\u9875_item_\u5957\u7cfb");
            Intent intent = new Intent(this, WeddingCelebrationSeriesDetailActivity.class);
            intent.putExtra("biz_id", bizId);
            intent.putExtra("cases_id", relatedList.get(position).getCase_id());
            jumpActivity(intent);

        } else if (tabIndex == 0 && caseList.size() > 0) {
            AnalyticsHelper.logEvent(this, "\u5a5a\u5e86\u5546\u5bb6\u5e95\u677f\u9875", "B_HunQing_DetailSJ_ItemAL",
                    "\u5a5a\u5e86\u5546\u5bb6\u5e95\u677f\u9875_item_\u5546\u5bb6\u6848\u4f8b");

            WeddingCelebrationCaseListModel model = caseList.get(position);

            Intent intent = new Intent(this, WeddingCelebrationWorksDetailActivity.class);
            intent.putExtra("album_id", model.getId());
            intent.putExtra("biz_id", model.getBiz_id());
            intent.putExtra("album_name", model.getName());
            intent.putExtra("biz_name", model.getBiz());
            intent.putExtra("position", position);
            // worksParam carries the current page and the loaded cases copied in refreshCaseList,
            // so the works page receives that context along with the tapped position.
            intent.putExtra("param", worksParam);
            jumpActivity(intent);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the favorite icon on every return to the page, because the icon depends on
        // login state as well as detailModel.
        refreshFavoriteIcon();
    }

    // 弹出拨打商家电话的选择框
    public final void showPhoneDialog() {
        // Label to show: the fallback number when third_call is empty, a fixed text when it
        // contains '#', and otherwise third_call itself.
        String phone = TextUtils.isEmpty(detailModel.getThird_call()) ? "4001234567"
                : detailModel.getThird_call().contains("#") ? "\u8054\u7cfb\u5546\u5bb6" : detailModel.getThird_call();
        // Number to dial: third_call with each '#' replaced by Uri.encode("#"), which is "%23".
        // For example, "12345#67" becomes "12345%2367". An empty third_call falls back to the same
        // number as the label.
        String dialNumber = !TextUtils.isEmpty(detailModel.getThird_call())
                ? detailModel.getThird_call().replaceAll("#", Uri.encode("#"))
                : "4001234567";
        // A one-item menu holding the formatted label. MerchantPhoneDialer receives the encoded
        // dial number, not the label.
        ActionSheetDialog.showMenuDialog(this, "", new String[]{NumberUtils.format(phone)}, "",
                new MerchantPhoneDialer(this, dialNumber),
                new int[]{R.style.text_18_ff6e6e,
                        R.style.text_18_666666,
                        R.style.text_18_666666,
                        R.style.text_18_666666});
    }

    public final void bindListeners() {

        // The tab row in the list header and the one in the fixed top bar share one listener, so a
        // tap on either row runs the same code.
        tabHeaderView.findViewById(R.id.zuopin).setOnClickListener(tabClickListener);
        tabHeaderView.findViewById(R.id.taoxi).setOnClickListener(tabClickListener);
        tabHeaderView.findViewById(R.id.pinpai).setOnClickListener(tabClickListener);

        findViewById(R.id.top_zuopin).setOnClickListener(tabClickListener);
        findViewById(R.id.top_taoxi).setOnClickListener(tabClickListener);
        findViewById(R.id.top_pinpai).setOnClickListener(tabClickListener);

        // Two scroll hooks: a tree observer on the drag layout and a scroll listener on the list,
        // each built with this activity.
        dragLayout.getViewTreeObserver().addOnScrollChangedListener(
                new WeddingCelebrationScrollChangedListener(this));

        dropDownListView.setOnScrollListener(new WeddingCelebrationScrollListener2(this));

        if (dragLayout != null) {
            dragLayout.setOnDragChangeListener(new DropDownDragListener(this));
        }
        backTopView.setOnClickListener(new DetailBackToTopClickListener(this));

        // Load-more and item taps go to the drop-down list, which is the list the headers were
        // added to.
        dropDownListView.setOnLoadMoreListener(loadMoreListener);
        dropDownListView.setOnItemClickListener(this);
        mapInfoBar.setOnClickListener(this);

        // 事件
        findViewById(R.id.order_consultant).setOnClickListener(this);
        findViewById(R.id.order_yuyue).setOnClickListener(this);
        findViewById(R.id.hotel_phonenumber).setOnClickListener(this);

        topController = (DxlTopControllerViewNew) findViewById(R.id.tc_title_controller);

        // Paired with the unregister calls in onDestroy.
        EventBus.of("update_wedding_biz_detail_view").register(bizUpdateListener);

        EventBus.of("celebration_favorite_status").register(favoriteListener);
    }

    // 优惠券与礼包
    public final void initCoupon() {
        // Builds the coupon card entirely from detailModel, so it only has real content once the
        // detail is loaded; showDetail calls it.
        CommCardModel cardModel = new CommCardModel();
        cardModel.setCategoryHui("\u5a5a\u5e86\u5546\u5bb6\u5e95\u677f\u9875");
        cardModel.setEventIdHui("B_HunQing_DetailSJ_YouHui");
        cardModel.setEventIdQuan("B_HunQing_DetailSJ_LinQuan");
        cardModel.setLableHui("\u4f18\u60e0\u6761\u76ee");
        cardModel.setCouponText(detailModel.getGetCouponText());
        cardModel.setServiceType(DiscountLayout.ProductCategory.CEREMONY.getKey());
        cardModel.setBizCall(detailModel.getThird_call());
        cardModel.setBizId(detailModel.getBiz_id());
        cardModel.setCoupons(detailModel.getCouponList());
        cardModel.setGifts(detailModel.getActivityses());
        cardModel.setOrderType(OrderTypes.OrderType.CELEBRATION);
        couponLayout.loadCoupon(this, cardModel);
        // Gift and coupon claims each get their own lead model. They use different order_from
        // values (20 and 18) and the same service type "7".
        LeadsModel giftLeads = new LeadsModel();
        giftLeads.setDetail(LeadDetailFormatter.format(detailModel.getBiz_id(), detailModel.getName(),
                "App\u5a5a\u5e86\u5546\u5bb6\u9886\u53d6\u793c\u5305"));
        giftLeads.setOrder_from(20);
        giftLeads.setService_type("7");
        couponLayout.setGiftLeadsModel(giftLeads);
        LeadsModel couponLeads = new LeadsModel();
        couponLeads.setDetail(LeadDetailFormatter.format(detailModel.getBiz_id(), detailModel.getName(),
                "App\u5a5a\u5e86\u5546\u5bb6\u9886\u53d6\u4f18\u60e0\u5238"));
        couponLeads.setOrder_from(18);
        couponLeads.setService_type("7");
        couponLayout.setCouponLeadsModel(couponLeads);
    }

    public final void loadData() {
        // Only the detail request's config is given loadingLayout. The comment and head-image
        // requests use plain configs.
        RequestConfig.Builder config = new RequestConfig.Builder();
        config.setLoadingLayouts(new DxlBaseLoadingLayout[]{loadingLayout});
        config.build();
        // detail
        HunqingRequester requester = new HunqingRequester(config);
        requester.requestBizDetail(new WeddingCelebrationDetailLoadCallback(this, this), bizId);

        // comments
        config = new RequestConfig.Builder();
        config.build();
        BizDetailRequest request = new BizDetailRequest(config);
        request.listRecommendations(new CommentsHandler2(this, this), "3",
                bizId);

        // Binds caseAdapter over the possibly empty caseList before the head-image request is
        // sent.
        setupCaseAdapter();

        config = new RequestConfig.Builder();
        config.build();
        requester = new HunqingRequester(config);
        requester.requestHeadImage(new WeddingDetailDataHandler(this, this), bizId);
    }

    // 根据收藏状态刷新标题栏图标
    public final void refreshFavoriteIcon() {
        // Normal and transparent states get the same icon. A logged-out user with is_favorite "1"
        // matches neither branch, and neither does any value other than "0" or "1", so the icons
        // keep their previous state.
        if (UserSession.isLogin() && "1".equals(detailModel.getIs_favorite())) {
            topController.setNormalRight01ViewResId(R.drawable.hs_detail_icon_havecollect);
            topController.setTransRight01ViewResId(R.drawable.hs_detail_icon_havecollect);
        } else if ("0".equals(detailModel.getIs_favorite())) {
            topController.setNormalRight01ViewResId(R.drawable.hs_detail_icon_collect);
            topController.setTransRight01ViewResId(R.drawable.hs_detail_icon_collect);
        }
        topController.notifyViewBackground();
    }

    // 展示商家详情数据
    public final void showDetail() {
        // Fills the header and bottom bar from detailModel. Banners and selling points are rebuilt
        // on each call, so repeated calls replace content rather than stacking it.
        if (!TextUtils.isEmpty(detailModel.getLiveChat())) {
            chatView.setContentTxt(detailModel.getLiveChat());
        }
        // The pay button appears, and gets its click handler, only when fu_flag is exactly "1".
        if (!TextUtils.isEmpty(detailModel.getFu_flag()) && detailModel.getFu_flag().equals("1")) {
            payMoneyView.setOnClickListener(this);
            payMoneyView.setVisibility(View.VISIBLE);
        } else {
            payMoneyView.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(detailModel.getLijian())) {
            lijianView.setVisibility(View.GONE);
        } else {
            lijianView.setVisibility(View.GONE);
            lijianView.setText(detailModel.getLijian());
        }
        bottomLayout.setClickable(true);
        topController.setOnTitleControllerListener(titleControllerListener);
        bizNameView.setText(detailModel.getName());
        // Example: price_min "8800" is shown as "¥8800".
        String price = "\u00a5" + detailModel.getPrice_min();
        priceView.setText(price);
        if (!TextUtils.isEmpty(detailModel.getReviewMain())) {
            gradeBar.setRating(NumberUtils.toFloat(detailModel.getReviewMain()));
            gradeBar.setVisibility(View.GONE);
        } else {
            gradeBar.setVisibility(View.GONE);
        }
        mapInfoBar.setTitleName(detailModel.getAddress());
        // Layer "1" and "2" each select a badge, any other non-empty value hides the view, and an
        // empty layer leaves its visibility unchanged.
        if (!TextUtils.isEmpty(detailModel.getLayer())) {
            layerView.setVisibility(View.VISIBLE);
            if (detailModel.getLayer().equals("1")) {
                layerView.setVisibility(View.VISIBLE);
                layerView.setBackgroundResource(R.drawable.hs_shoplist_icon_jinpai);
            } else if (detailModel.getLayer().equals("2")) {
                layerView.setVisibility(View.VISIBLE);
                layerView.setBackgroundResource(R.drawable.hs_shoplist_icon_youxuan);
            } else {
                layerView.setVisibility(View.GONE);
            }
        }
        initCoupon();
        refreshFavoriteIcon();
        // When the banner list is null, the roll view keeps its previous images and
        // bannerImages/bannerUrls are not touched.
        ArrayList<HunshaBanner> hunshaBanners = detailModel.getHunshaBanners();
        if (hunshaBanners != null) {
            bannerImages = new ArrayList<>();
            bannerUrls = new ArrayList<>();
            for (int i = 0; i < hunshaBanners.size(); i++) {
                HunshaBanner banner = hunshaBanners.get(i);
                String img = banner.getImg();
                String url = banner.getUrl();
                bannerImages.add(img);
                bannerUrls.add(url);
            }
            bannerRollView.initImageRollView(bannerImages, true);
            bannerRollView.setOnImageRollViewClickListener(new CelebrationBannerClickListener(this, bannerUrls));
        }
        // Cleared first so repeated calls do not stack views. getSellingPoints() must not be null
        // here, since isEmpty is called on it directly. Example: three points produce point, "/",
        // point, "/", point, which is five views, with each divider given 11dp side margins.
        sellingPointLayout.removeAllViews();
        ArrayList<String> sellingPoints = detailModel.getSellingPoints();
        if (!sellingPoints.isEmpty()) {
            sellingPointLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < sellingPoints.size(); i++) {
                if (i > 0) {
                    // 卖点之间的分隔符
                    TextView divider = new TextView(this);
                    divider.setText("/");
                    divider.setTextSize(14.0F);
                    divider.setTextColor(Color.parseColor("#cccccc"));
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.leftMargin = DisplayUtils.dpToPx(this, 11.0F);
                    params.rightMargin = DisplayUtils.dpToPx(this, 11.0F);
                    sellingPointLayout.addView(divider, params);
                }
                TextView pointView = new TextView(this);
                pointView.setText(sellingPoints.get(i));
                pointView.setTextSize(14.0F);
                pointView.setSingleLine(true);
                pointView.setEllipsize(TextUtils.TruncateAt.END);
                pointView.setTextColor(Color.parseColor("#999999"));
                sellingPointLayout.addView(pointView);
            }
        } else {
            sellingPointLayout.setVisibility(View.GONE);
        }
        ImageLoader.getInstance().displayImage(detailModel.getBizLogo(), shopIconView, logoOptions);
        // Same label rule as showPhoneDialog, but the empty-number fallback here is written with
        // hyphens.
        String phone = TextUtils.isEmpty(detailModel.getThird_call()) ? "400-123-4567"
                : detailModel.getThird_call().contains("#") ? "\u8054\u7cfb\u5546\u5bb6" : detailModel.getThird_call();
        telephoneInfoBar.setTitleName(phone);
        telephoneInfoBar.setOnClickListener(this);
        // Both the list tab and the top-bar tab for this section are shown only when the comment
        // list is non-null and non-empty.
        ArrayList<String> comment = detailModel.getComment();
        if (comment != null && comment.size() > 0) {
            tabPinpaiLayout.setVisibility(View.VISIBLE);
            topPinpaiLayout.setVisibility(View.VISIBLE);
        } else {
            tabPinpaiLayout.setVisibility(View.GONE);
            topPinpaiLayout.setVisibility(View.GONE);
        }
    }

    public final void toggleFavorite() {
        // The request is chosen from is_favorite: "1" removes the favorite, and anything else,
        // including a value not yet loaded, adds one. A dialog is configured through
        // ActivityHolder, and the empty map goes to whichever callback is used.
        HashMap<String, String> map = new HashMap<>();
        RequestConfig.Builder config = new RequestConfig.Builder();
        config.setShowDialog(true);
        config.setDialogHolder(new ActivityHolder(this));
        config.build();
        HunqingRequester requester = new HunqingRequester(config);
        if ("1".equals(detailModel.getIs_favorite())) {
            requester.requestDeleteFavorite(new FavoriteRemoveCallback(this, this, map), bizId);
        } else {
            requester.requestAddFavorite(new CelebrationFavoriteHandler3(this, this, map), bizId);
        }
    }

    // 案例列表加载后刷新
    public final void refreshCaseList() {
        // worksParam must already exist; initView creates it through initWorksParam. The loader's
        // current page and caseList are copied into it for the works detail page.
        if (caseList != null && !caseList.isEmpty()) {
            worksParam.setCurrentPage(dataLoader.getCurrentPage());
            worksParam.setDatas(caseList);
        }
        // Two stop conditions: an empty list, or a total no larger than the number loaded.
        // Example: total 20 with 20 cases calls onAllLoaded, while total 25 with 20 does not.
        if (tabIndex == 0) {
            if (caseList.size() == 0) {
                dropDownListView.onAllLoaded();
            }
            if (caseList != null && !caseList.isEmpty() && dataLoader.getTotal() <= caseList.size()) {
                dropDownListView.onAllLoaded();
            }
            // Page 0 rebinds the adapter and scrolls list position 2 to 48dp from the top. Later
            // pages only notify the adapter that is already bound.
            if (dataLoader.getCurrentPage() > 0) {
                if (caseAdapter != null) {
                    caseAdapter.notifyDataSetChanged();
                }
            } else {
                setupCaseAdapter();
                dropDownListView.setSelectionFromTop(2, DisplayUtils.dpToPx(this, 48.0F));
            }
        }
    }

    public final void initWorksParam() {
        // Each call makes a fresh model and hands it, with a new WorksLoadCallback, to dataLoader.
        worksParam = new WeddingCelebrationWorksParamModel();
        worksParam.setStyle(style);
        worksParam.setBizId(bizId);
        dataLoader.setParamModel(worksParam);
        dataLoader.setLoadCallback(new WorksLoadCallback(this));
    }

    // 首次打开时显示引导层
    public final void showFirstOpenGuide() {
        // The preference defaults to true, so the guide appears only on the first open. The flag
        // is cleared as soon as the guide is shown, not when it is dismissed.
        if (PrefsStore.getInstance().getBoolean("is_first_open_wedding_detail", true)) {
            guideLayout.setVisibility(View.VISIBLE);
            guideLayout.setOnTouchListener(new WeddingCelebrationTouchListener(this));
            PrefsStore.getInstance().putBoolean("is_first_open_wedding_detail", false);
        }
    }

    public final void setupRelatedAdapter() {
        // The adapter is created once, and each call binds it to the list. Switching tabs swaps
        // adapters on one list rather than using two lists.
        if (relatedAdapter == null) {
            relatedAdapter = new RelatedListAdapter(relatedList, this);
            relatedAdapter.setListType(RelatedListAdapter.ListType.HOT);
        }
        dropDownListView.setAdapter(relatedAdapter);
    }

    public final void setupCaseAdapter() {
        if (caseAdapter == null) {
            caseAdapter = new CaseListAdapter(this, caseList);
        }
        dropDownListView.setAdapter(caseAdapter);
    }

    public final void setChatUrl() {
        chatView.setTargetUrl("http://chat10.live800.com/live800/chatClient/chatbox.jsp?companyID=YOUR_COMPANY_ID&configID=YOUR_CONFIG_ID&jid=YOUR_JID&skillId=YOUR_SKILL_ID");
    }

    public final void openShareDialog() {
        ShareManager.getInstance().showBasicShareSheet(this, new ShareCallback(this));
    }

    public final void requestCallPermission() {
        // Dialing waits on the phone permission, and WeddingCelebrationDetailCallback is passed as
        // the result callback.
        mDynamicPermissionsHelp.requestPhonePermission(new WeddingCelebrationDetailCallback(this));
    }

    // 套系列表加载后刷新
    public final void refreshRelatedList(boolean keepPosition) {
        // Acts only while tab 1 is active. keepPosition skips the scroll to the tab header.
        if (tabIndex == 1) {
            // An empty result with relatedTotal 0 stops load-more and binds the adapter with no
            // items.
            if (relatedList.size() == 0) {
                if (relatedTotal <= relatedList.size()) {
                    dropDownListView.onAllLoaded();
                }
                setupRelatedAdapter();
                if (!keepPosition) {
                    dropDownListView.setSelectionFromTop(2, DisplayUtils.dpToPx(this, 48.0F));
                }
            }
            if (relatedList != null && !relatedList.isEmpty()) {
                if (relatedTotal <= relatedList.size()) {
                    dropDownListView.onAllLoaded();
                }
                // Example: pageIndex 2 only notifies the bound adapter. pageIndex 0 or 1 rebinds
                // relatedAdapter and, unless keepPosition is set, scrolls to list position 2.
                if (pageIndex > 1) {
                    relatedAdapter.notifyDataSetChanged();
                } else {
                    setupRelatedAdapter();
                    if (!keepPosition) {
                        dropDownListView.setSelectionFromTop(2, DisplayUtils.dpToPx(this, 48.0F));
                    }
                }
            }
        }
    }

    public final void loadRelatedList(boolean keepPosition) {
        HunqingRequester requester;
        // The first load, while relatedList is still empty, gets a config with an ActivityHolder;
        // later pages get a plain config.
        if (relatedList.isEmpty()) {
            RequestConfig.Builder config = new RequestConfig.Builder();
            config.setDialogHolder(new ActivityHolder(this));
            config.build();
            requester = new HunqingRequester(config);
        } else {
            RequestConfig.Builder config = new RequestConfig.Builder();
            config.build();
            requester = new HunqingRequester(config);
        }
        // Offset paging in steps of 10: pageIndex 0 asks from "0" and pageIndex 3 from "30".
        // keepPosition is forwarded to the callback.
        requester.requestTaoxiListByGoods(new WeddingCelebrationListCallback(this, this, keepPosition), bizId, "",
                NumberUtils.intToString(pageIndex * 10));
    }

    // 展示推荐评价
    public final void showComment(BizComments comments) {
        // Cleared first, so each call leaves exactly one block: either a comment or the empty
        // state.
        commentLayout.removeAllViews();
        // total must parse to at least 1. An empty or zero total shows the no-comment layout
        // instead.
        if (!TextUtils.isEmpty(comments.getTotal()) && NumberUtils.toInt(comments.getTotal()) >= 1) {
            View view = LayoutInflater.from(this).inflate(R.layout.wedding_recommend_comment_new, null);
            commentLayout.addView(view);
            view.findViewById(R.id.recommend_comment_layout).setOnClickListener(this);
            TextView userNameView = (TextView) view.findViewById(R.id.user_name);
            TextView contentView = (TextView) view.findViewById(R.id.content);
            ImageView avatarView = (ImageView) view.findViewById(R.id.user_avatar);
            RatingBar ratingBar = (RatingBar) view.findViewById(R.id.rating_bar);
            TextView allCommentsView = (TextView) view.findViewById(R.id.tv_all_comments);
            allCommentsView.setText(new StringBuilder().append("\u67e5\u770b\u5168\u90e8")
                    .append(TextUtils.isEmpty(comments.getTotal()) ? "0" : comments.getTotal())
                    .append("\u6761\u8bc4\u4ef7").toString());
            // The "all comments" text and the whole comment block both open a comment view; the
            // block uses the activity's onClick.
            allCommentsView.setOnClickListener(new AllCommentsClickListener(this));
            userNameView.setText(comments.getUser_name());
            contentView.setText(comments.getContent());
            ImageLoader.getInstance().displayImage(comments.getUser_avatar(), avatarView, avatarOptions);
            ratingBar.setRating(NumberUtils.toFloat(comments.getMain_score()));
            LinearLayout imageLayout = (LinearLayout) view.findViewById(R.id.image_layout);
            // The thumbnail row appears only when the image count parses to more than zero;
            // otherwise it is hidden.
            if (comments.getBizCommentImages() != null && comments.getBizCommentImages() != null
                    && NumberUtils.toInt(comments.getBizCommentImages().getCount()) > 0) {
                int i = 0;
                imageLayout.setVisibility(View.VISIBLE);
                int count = NumberUtils.toInt(comments.getBizCommentImages().getCount());
                // Example: a count of 7 shows images 0 and 1, then image 2 under a "7+" overlay.
                // Either path reads getImageUrl() up to index 2 or count - 1, so the URL list
                // needs that many entries.
                if (count > 3) {
                    // 超过三张时显示两张，第三张上叠加总数
                    for (; i < 2; i++) {
                        ImageView imageView = new ImageView(this);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                DisplayUtils.dipToPx(getResources().getDisplayMetrics(), 60.0F),
                                DisplayUtils.dipToPx(getResources().getDisplayMetrics(), 60.0F));
                        params.rightMargin = DisplayUtils.dipToPx(getResources().getDisplayMetrics(), 14.0F);
                        imageView.setLayoutParams(params);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        imageLayout.addView(imageView);
                        ImageLoader.getInstance().displayImage(
                                comments.getBizCommentImages().getImageUrl().get(i), imageView, options);
                        imageView.setTag(i);
                        imageView.setOnClickListener(new PreviewImageClickListener(this, i, comments));
                    }
                    // The third slot is a FrameLayout so the count text can sit over the image.
                    // Its click goes to CommentMoreImageListener rather than a per-index listener.
                    FrameLayout moreLayout = new FrameLayout(this);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            DisplayUtils.dipToPx(getResources().getDisplayMetrics(), 60.0F),
                            DisplayUtils.dipToPx(getResources().getDisplayMetrics(), 60.0F));
                    params.rightMargin = DisplayUtils.dipToPx(getResources().getDisplayMetrics(), 14.0F);
                    moreLayout.setLayoutParams(params);
                    ImageView imageView = new ImageView(this);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    moreLayout.addView(imageView);
                    ImageLoader.getInstance().displayImage(
                            comments.getBizCommentImages().getImageUrl().get(2), imageView, options);
                    imageView.setOnClickListener(new CommentMoreImageListener(this, comments));
                    TextView countView = new TextView(this);
                    countView.setTextSize(14.0F);
                    countView.setTextColor(Color.WHITE);
                    // Shows the full count followed by "+", white on a translucent dark background
                    // (alpha 0x66) that fills the slot.
                    countView.setText(count + "+");
                    countView.setGravity(Gravity.CENTER);
                    countView.setBackgroundColor(Color.parseColor("#66111111"));
                    countView.setLayoutParams(new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    moreLayout.addView(countView);
                    imageLayout.addView(moreLayout);
                } else {
                    // Up to three thumbnails, each 60dp square with a 14dp right margin. Example:
                    // a count of 2 adds indexes 0 and 1, each with a listener given its own index.
                    for (; i < Math.min(count, 3); i++) {
                        ImageView imageView = new ImageView(this);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                DisplayUtils.dipToPx(getResources().getDisplayMetrics(), 60.0F),
                                DisplayUtils.dipToPx(getResources().getDisplayMetrics(), 60.0F));
                        params.rightMargin = DisplayUtils.dipToPx(getResources().getDisplayMetrics(), 14.0F);
                        imageView.setLayoutParams(params);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        imageLayout.addView(imageView);
                        ImageLoader.getInstance().displayImage(
                                comments.getBizCommentImages().getImageUrl().get(i), imageView, options);
                        imageView.setTag(i);
                        imageView.setOnClickListener(new CommentImageClickListener2(this, i, comments));
                    }
                }
            } else {
                imageLayout.setVisibility(View.GONE);
            }
        } else {
            // In the empty state, the take button and the whole comment layout share one listener.
            NoCommentClickListener noCommentListener = new NoCommentClickListener(this);
            View view = LayoutInflater.from(this).inflate(R.layout.wedding_recommend_no_comment, null);
            view.findViewById(R.id.tv_take).setOnClickListener(noCommentListener);
            commentLayout.addView(view);
            commentLayout.setOnClickListener(noCommentListener);
        }
    }

    public void loadShareImage(String shareType) {
        // Loads coverUrl with the default options, and the listener is given shareType.
        ImageLoader.getInstance().loadImage(coverUrl, options,
                new WeddingCelebrationShareImageListener(this, shareType));
    }

    public final void openFreeDesign(Map<String, String> map) {
        // Logs with the caller's map, then passes the order controller to the login check.
        AnalyticsHelper.logEventWithParams(this, "\u5a5a\u5e86\u5546\u5bb6\u5e95\u677f\u9875",
                "B_HunQing_DetailSJ_LingQuFangAnBottom",
                "\u5a5a\u5e86\u5546\u5bb6\u5e95\u677f\u9875_\u514d\u8d39\u9886\u53d6\u8bbe\u8ba1\u65b9\u6848", map);
        UserSession.checkLogin(this, new WeddingCelebrationOrderController(this));
    }

    /**
     * List adapter over brand image URLs using the view-holder pattern: a row is inflated once,
     * its DxlImageLayout is cached in the tag, and both are reused for later positions.
     */
    public class BrandImageAdapter extends BaseAdapter {

        public ArrayList<String> images;

        public BrandImageAdapter(ArrayList<String> images) {
            // A null list becomes an empty one, so getCount returns 0 instead of throwing.
            this.images = images == null ? new ArrayList<>() : images;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return images.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            String url = images.get(position);
            BrandImageHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(WeddingCelebrationDetailActivity.this)
                        .inflate(R.layout.wedding_biz_detail_goodsimage_pinpai_item, null);
                holder = new BrandImageHolder();
                holder.imageLayout = (DxlImageLayout) convertView.findViewById(R.id.goods_image);
                convertView.setTag(holder);
            } else {
                holder = (BrandImageHolder) convertView.getTag();
            }
            holder.imageLayout.displayImage(url, null, null, options);
            return convertView;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        private class BrandImageHolder {
            public DxlImageLayout imageLayout;
        }
    }

    /**
     * List adapter over head image URLs. It reuses rows through a cached holder and gives each row
     * a click listener for its position.
     */
    public class GoodsImageAdapter extends BaseAdapter {

        public final WeddingCelebrationDetailActivity activity = WeddingCelebrationDetailActivity.this;

        public ArrayList<String> images = new ArrayList<>();

        public GoodsImageAdapter(ArrayList<String> images) {
            // A null list becomes an empty one, so getCount returns 0 instead of throwing.
            this.images = images == null ? new ArrayList<>() : images;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return images.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            String url = images.get(position);
            GoodsImageHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(WeddingCelebrationDetailActivity.this)
                        .inflate(R.layout.wedding_biz_detail_goodsimage_item, null);
                holder = new GoodsImageHolder();
                holder.imageLayout = (DxlImageLayout) convertView.findViewById(R.id.goods_image);
                holder.container = (LinearLayout) convertView.findViewById(R.id.ll_goods_image);
                convertView.setTag(holder);
            } else {
                holder = (GoodsImageHolder) convertView.getTag();
            }

            // 第一张图固定高度，其余按图片比例显示
            if (position == 0) {
                // Both branches set the adjust flag, so a recycled view does not keep the mode of
                // the row it showed before.
                holder.imageLayout.setAdjustToImage(false);
                // The first image is full width and 220dp tall.
                int height = DisplayUtils.dpToPx(WeddingCelebrationDetailActivity.this, 220.0F);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, height);
                holder.imageLayout.setLayoutParams(params);
                holder.imageLayout.displayImage(url);
            } else {
                holder.imageLayout.setAdjustToImage(true);
                holder.imageLayout.displayImage(url);
            }

            // A new listener is created on each bind with the current position, because a recycled
            // row can show a different position each time.
            holder.container.setOnClickListener(new CelebrationImageClickListener(this, position));

            return convertView;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        private class GoodsImageHolder {
            public DxlImageLayout imageLayout;
            public LinearLayout container;
        }
    }
}
