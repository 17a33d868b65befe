/*
 * Shows one travel-photography business's detail page. The page is a drop-down list with three
 * header views (detail, comment, tab bar) whose body switches between a paged itinerary list and a
 * works list, plus a title bar, bottom order bar, coupon block and chat view. initView finds the
 * views and binds listeners. loadData then starts the detail, recommended-comment, first
 * itinerary-page and head-image requests, and pagingHelper loads the first works page. Handlers
 * constructed with this activity call back into bindBizDetail, showComments, updateList and
 * onDataLoaded, which share bizDetail, travelList, worksList, pageNumber, totalCount and listMode.
 * Event-bus listeners are added in bindListeners and removed in onDestroy.
 */
package com.torvara.android.view.travel;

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
import com.torvara.android.model.travel.TravelBizDetailModel;
import com.torvara.android.model.travel.TravelModel;
import com.torvara.android.model.travel.TravelWorksModel;
import com.torvara.android.model.travel.WorksParamModel;
import com.torvara.android.model.wedding.HunshaBanner;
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
import org.apache.http.message.BasicNameValuePair;

import unnamed.ActionSheetDialog;
import unnamed.ActivityHolder;
import unnamed.AllCommentsClickListener;
import unnamed.ApiClient;
import unnamed.AppointmentCallback;
import unnamed.AnalyticsHelper;
import unnamed.BizCommentImageClickListener;
import unnamed.BizCommentImagesClickListener;
import unnamed.BizCommentsHandler;
import unnamed.BizDetailRequest;
import unnamed.BizOrderCallback;
import unnamed.CallBizDialListener;
import unnamed.CareType;
import unnamed.ChatConsultListener;
import unnamed.ClassRegistry;
import unnamed.DisplayUtils;
import unnamed.EventBus;
import unnamed.EventListener;
import unnamed.FavoriteBizHandler;
import unnamed.FavoriteRemoveHandler;
import unnamed.GoodsImageClickListener;
import unnamed.LeadDetailFormatter;
import unnamed.LoadMoreOwner;
import unnamed.NumberUtils;
import unnamed.OrderTypes;
import unnamed.PrefsStore;
import unnamed.RefundTipManager;
import unnamed.SessionState;
import unnamed.ShareImageListener;
import unnamed.ShareManager;
import unnamed.TrackingPage;
import unnamed.TravelBannerClickListener;
import unnamed.TravelBizBackToTopListener;
import unnamed.TravelBizCallback;
import unnamed.TravelBizClickListener;
import unnamed.TravelBizCommentImageClickHandler;
import unnamed.TravelBizDetailHandler;
import unnamed.TravelBizDetailLoadHandler;
import unnamed.TravelBizDetailRefreshListener;
import unnamed.TravelBizDetailScrollListener;
import unnamed.TravelBizDetailTabListener;
import unnamed.TravelBizDetailTouchListener;
import unnamed.TravelBizDragListener;
import unnamed.TravelBizFavoriteCallback;
import unnamed.TravelBizFinishCallback;
import unnamed.TravelBizItemClickListener;
import unnamed.TravelBizListener;
import unnamed.TravelBizLoadCallback;
import unnamed.TravelBizLoadMoreListener;
import unnamed.TravelBizScrollListener;
import unnamed.TravelBizTopListener;
import unnamed.TravelListAdapter;
import unnamed.TravelWorksClickListener2;
import unnamed.UserSession;
import unnamed.WeddingApi;
import unnamed.WorksLoader;
import unnamed.WorksRequestCallback;

/**
 * The activity is itself the click and item-click listener for most of its own views; every helper
 * listener and handler below is built with a reference to it, which is why its state lives in
 * public fields.
 */
public class TravelBizDetailActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	public String defaultType = "6";

	/**
	 * Read from the "biz_id" intent extra in initView before any request is built; every request,
	 * analytics map and outgoing intent on this page carries it.
	 */
	public String bizId;

	public DxlAutoExpandView chatView;
	public DxlDropDownListView dropDownListView;
	public LinearLayout bottomOrderLayout;
	public DxlTopControllerViewNew titleController;
	public DxlImageLayout topImage;
	public ImageButton backButton;
	public RelativeLayout guideLayout;
	public DxlBackTopView backTopView;

	public DxlImageLayout coverImage;
	public TextView bizNameText;
	public TextView payMoneyText;
	public TextView discountText;
	public TextView priceText;
	public DxlInfoBar mapInfoBar;
	public DxlInfoBar telephoneInfoBar;
	public DxlImageRollView brandImageRoll;
	public CouponNewLayout couponLayout;

	public RatingBar ratingBar;
	public ImageView layerIcon;
	public LinearLayout sellingPointsLayout;
	public RoundedImageView getTopBrandLine;
	public LinearLayout topInteractionLayout;
	public LinearLayout tabInteractionLayout;
	public FrameLayout commentFrame;
	public RelativeLayout worksTabLayout;
	public RelativeLayout brandTabLayout;
	public TextView tabWorksText;
	public TextView tabPackageText;
	public TextView tabBrandText;
	public View tabWorksLine;
	public View tabPackageLine;
	public View tabBrandLine;
	public RelativeLayout topWorksLayout;
	public RelativeLayout topBrandLayout;
	public TextView topWorksText;
	public TextView topPackageText;
	public TextView topBrandText;
	public View topWorksLine;
	public View topPackageLine;
	public View topBrandLine;
	public View coverLayout;

	public View bottomLayout;
	public DxlDropDownDragLayout dragLayout;
	/**
	 * Total itinerary count reported by the server; updateList marks the list fully loaded once
	 * travelList.size() reaches it.
	 */
	public int totalCount;
	public float tabOffset;
	public float headerOffset;
	/**
	 * Itinerary page index: loadPage requests offset pageNumber * 10, so page 0 starts at item 0
	 * and page 3 at item 30; updateList treats values above 1 as an appended page and only
	 * notifies the adapter.
	 */
	public int pageNumber = 0;
	public int loadCount = 0;
	public Bitmap coverBitmap = null;
	public boolean loadingMore;
	public ArrayList<TravelWorksModel> worksList = new ArrayList<TravelWorksModel>();
	public ArrayList<TravelModel> travelList = new ArrayList<TravelModel>();
	public TravelWorksAdapter worksAdapter;
	public WorksLoader pagingHelper;
	public TravelListAdapter travelListAdapter;
	/**
	 * onItemClick and updateList act only in mode 0, and onDataLoaded only swaps in the works
	 * adapter in mode 1, so this value decides which loader may touch the list.
	 */
	public int listMode = 0; // 0 行程; 1 作品
	public ArrayList<String> tagList = new ArrayList<String>();

	/**
	 * Starts as an empty model created in initView; bindBizDetail, refreshFavorite,
	 * toggleFavorite, showCallDialog, bindCouponSection and onClick all read from it.
	 */
	public TravelBizDetailModel bizDetail = null;
	public DxlLoadingLayout loadingLayout;
	public View detailHeader;
	public View commentHeader, tabHeader;
	public GoodsImageAdapter goodsAdapter;
	public String imageUrl;

	public DisplayImageOptions options;
	public DxlTopControllerViewNew topTitleController;
	/**
	 * Attached to the title controller only in bindBizDetail, so title-bar buttons have no
	 * listener until the detail has been bound.
	 */
	public DxlTopControllerViewNew.OnTitleControllerNewListener titleListener = new TravelBizTopListener(
			this);
	public DisplayImageOptions avatarOptions;
	public SessionState configModel;

	/**
	 * bannerImages and bannerLinks are filled together in bindBizDetail, so the image and link for
	 * one banner share the same index.
	 */
	public float bannerOffset;
	public float commentOffset;
	public ArrayList<String> bannerImages;
	public ArrayList<String> bannerLinks;

	// 底部是否显示
	public boolean showBottomBar = true;
	// 顶部是否显示
	public boolean showTopBar = true;
	/**
	 * Created in loadWorksList and given the current page and works data in onDataLoaded, so
	 * loadWorksList must run before the first works result arrives.
	 */
	public WorksParamModel worksParam;

	public View headerBanner;
	public BrandImageAdapter brandAdapter;

	@Override
	public Object initAnalyticsScreenName() {
		return new StatModel(TrackingPage.P_LvPai_DetailSJ);
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		// Order matters here: views must be found before bindListeners dereferences them, and
		// bindListeners must run before refreshFavorite, because it is what assigns
		// topTitleController.
		setContentView(R.layout.wedding_biz_detail_layout);
		initDynamicPermissionsHelp();
		// Disk-cached, exactly scaled RGB_565 options shared by comment thumbnails, brand images
		// and the share-image download.
		options = new DisplayImageOptions.Builder().cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		headerBanner = LayoutInflater.from(this).inflate(
				R.layout.layout_hunsha_pinpai_banner, null);
		brandImageRoll = (DxlImageRollView) headerBanner
				.findViewById(R.id.image_roll_view);
		// The banner roll does not wrap around, so swiping stops at the first and last banner.
		brandImageRoll.setInfinite(false);
		brandImageRoll.setBackgroundColor(Color.parseColor("#ffffff"));

		// A fresh model is used so later reads during startup, such as refreshFavorite and the
		// click handlers, do not hit a null reference before the detail request returns.
		bizDetail = new TravelBizDetailModel();
		loadingLayout = (DxlLoadingLayout) findViewById(R.id.loadingLayout);

		listView = (ListView) findViewById(R.id.listView);

		chatView = (DxlAutoExpandView) findViewById(R.id.dav_chat_view);
		dropDownListView = (DxlDropDownListView) findViewById(R.id.foreground);

		bottomOrderLayout = (LinearLayout) findViewById(R.id.ll_bottom_order);
		topImage = (DxlImageLayout) findViewById(R.id.v_top);
		backButton = (ImageButton) findViewById(R.id.ib);
		titleController = (DxlTopControllerViewNew) findViewById(R.id.tc_title_controller);
		guideLayout = (RelativeLayout) findViewById(R.id.wedding_detail_guide);
		backTopView = (DxlBackTopView) findViewById(R.id.ib_wedding_detail_icon_top);
		topInteractionLayout = (LinearLayout) findViewById(R.id.top_wedding_biz_interaction_layout);
		// 顶部套系/品牌/作品切换控制
		topBrandText = (TextView) findViewById(R.id.top_tv_pinpai);
		topPackageText = (TextView) findViewById(R.id.top_tv_taoxi);
		topWorksText = (TextView) findViewById(R.id.top_tv_zuopin);
		// 顶部套系/品牌/作品切换控制
		topBrandLine = findViewById(R.id.top_v_pinpai);
		topPackageLine = findViewById(R.id.top_v_taoxi);
		topWorksLine = findViewById(R.id.top_v_zuopin);
		topBrandLayout = (RelativeLayout) findViewById(R.id.top_pinpai);
		topWorksLayout = (RelativeLayout) findViewById(R.id.top_zuopin);
		dragLayout = (DxlDropDownDragLayout) findViewById(R.id.dl);

		// Reset before params and callback are set in loadWorksList, so the works loader starts
		// from its initial page.
		pagingHelper = new WorksLoader(this);
		pagingHelper.reset();
		// 初始化头部
		detailHeader = LayoutInflater.from(this).inflate(
				R.layout.layout_wedding_biz_detail_header, null);
		// 初始化点评头部
		commentHeader = LayoutInflater.from(this).inflate(
				R.layout.layout_wedding_biz_comment_header, null);
		// 初始化tab栏
		tabHeader = LayoutInflater.from(this).inflate(
				R.layout.wedding_biz_detail_tab_header, null);
		layerIcon = (ImageView) detailHeader.findViewById(R.id.iv_layer);
		arrowIcon = (ImageView) detailHeader.findViewById(R.id.iv_hs_arrow_down);

		// 中部套系/品牌/作品切换控制
		tabInteractionLayout = (LinearLayout) tabHeader
				.findViewById(R.id.wedding_biz_interaction_layout);
		tabPackageText = (TextView) tabHeader.findViewById(R.id.tv_taoxi);
		tabWorksText = (TextView) tabHeader.findViewById(R.id.tv_zuopin);
		tabBrandText = (TextView) tabHeader.findViewById(R.id.tv_pinpai);
		brandTabLayout = (RelativeLayout) tabHeader.findViewById(R.id.pinpai);
		worksTabLayout = (RelativeLayout) tabHeader.findViewById(R.id.zuopin);
		tabPackageLine = tabHeader.findViewById(R.id.v_taoxi);
		tabWorksLine = tabHeader.findViewById(R.id.v_zuopin);
		tabBrandLine = tabHeader.findViewById(R.id.v_pinpai);
		// The package tab starts highlighted in both the in-list tab bar and the pinned top bar,
		// which matches the initial listMode of 0.
		tabPackageText.setTextColor(Color.parseColor("#ddaa66"));
		tabPackageLine.setVisibility(View.VISIBLE);
		topPackageText.setTextColor(Color.parseColor("#ddaa66"));
		topPackageLine.setVisibility(View.VISIBLE);

		// Header order is relied on later: onItemClick subtracts the header count to index
		// travelList, and setSelectionFromTop(2, ...) in updateList and onDataLoaded scrolls to
		// the third of these headers, the tab bar.
		dropDownListView.addHeaderView(detailHeader);
		dropDownListView.addHeaderView(commentHeader);
		dropDownListView.addHeaderView(tabHeader);
		commentFrame = (FrameLayout) commentHeader
				.findViewById(R.id.frameLayout_comment);

		coverImage = (DxlImageLayout) findViewById(R.id.coverImage);
		coverLayout = findViewById(R.id.coverImageLayout);

		bizNameText = (TextView) findViewById(R.id.biz_name);
		payMoneyText = (TextView) findViewById(R.id.pay_money);
		discountText = (TextView) findViewById(R.id.lijian);
		priceText = (TextView) findViewById(R.id.wedding_price);

		mapInfoBar = (DxlInfoBar) findViewById(R.id.infobar_map);

		Intent intent = this.getIntent();
		// Must be set before loadData and loadWorksList below, since both copy it into their
		// requests.
		bizId = intent.getStringExtra("biz_id");

		bottomLayout = findViewById(R.id.weddingBizDetailBottomLayout);
		ratingBar = (RatingBar) findViewById(R.id.rb_wedding_grade);
		sellingPointsLayout = (LinearLayout) findViewById(R.id.ll_sellingpoints);
		getTopBrandLine = (RoundedImageView) findViewById(R.id.riv_shop_icon);

		telephoneInfoBar = (DxlInfoBar) findViewById(R.id.infobar_telephone);

		configModel = (SessionState) ClassRegistry.forCode("51");
		// 惠
		couponLayout = (CouponNewLayout) findViewById(R.id.coupon_list_layout);

		// 新手指导页
		checkFirstOpenGuide();

		bindListeners();

		// Avatar and logo options fall back to a default drawable while loading, for an empty URL
		// and on failure, so the image slot is never left blank.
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

		chatView.setOnClickEvent("婚摄", "SheYingDetailSJ_live800", "live 800客服");

		// refreshFavorite runs here before the detail has loaded; loadWorksList must precede
		// pagingHelper.loadWorks because it installs the params and result callback the loader
		// uses.
		setupChat();
		refreshFavorite();
		loadData();
		loadWorksList();
		pagingHelper.loadWorks();

	}

	@Override
	public void onClick(View v) {
		// Every click builds the same analytics map keyed by itemId, which the branches below pass
		// to their logging calls.
		Map<String, String> hashMap = new HashMap<String, String>();
		hashMap.put("itemId", bizId);

		switch (v.getId()) {
		case R.id.hotel_phonenumber:
			AnalyticsHelper.logEventWithScore(this, "旅拍商家底板页", "B_LvPai_DetailSJ_PhoneBottom", "联系商家", hashMap);
			// The call itself is left to TravelBizCallback, which receives the outcome of the
			// phone-permission request.
			mDynamicPermissionsHelp.requestPhonePermission(new TravelBizCallback(this));
			break;
		case R.id.order_consultant:
			AnalyticsHelper.logEventWithScore(this, "旅拍商家底板页", "B_LvPai_DetailSJ_ZiXunBottom", "在线咨询", hashMap);
			// 咨询
			UserSession.requireLogin(this, new ChatConsultListener(this));
			break;
		case R.id.order_yuyue:
			// 预约到店
			onReserveClick(hashMap);
			break;
		case R.id.pay_money:
			// 支付
			AnalyticsHelper.logEventWithScore(this, "旅拍商家底板页", "B_LvPai_DetailSJ_ZhiFu", "旅拍商家底板页_支付", hashMap);
			// The callback is set on the shared RefundTipManager before submitting, so the result
			// of this submission reaches AppointmentCallback; the entity type "lvpai" is passed
			// both on the model and as an argument.
			showProgress("");
			RefundTipManager.getInstance().setCallback(new AppointmentCallback(this));
			AppointmentModel appointmentModel = new AppointmentModel();
			appointmentModel.setBizID(bizDetail.getId());
			appointmentModel.setBizName(bizDetail.getName());
			appointmentModel.setEntityType("lvpai");
			RefundTipManager.getInstance().submitRefund(this, appointmentModel, "", "lvpai");
			break;
		case R.id.infobar_telephone:
			AnalyticsHelper.logEventWithScore(this, "旅拍商家底板页", "B_LvPai_DetailSJ_Phone", "旅拍商家底板页_Phone", hashMap);
			mDynamicPermissionsHelp.requestPhonePermission(new TravelBizListener(this));
			break;
		case R.id.infobar_map:
			AnalyticsHelper.logEventWithScore(this, "旅拍商家底板页", "B_Lvpai_DetailSJ_Map", "旅拍商家底板页_查看地址_导航", hashMap);
			// Opens the route screen with the business's coordinates, name, address and branch
			// list taken from the loaded detail.
			Intent it = new Intent(this, RouteNewActvity.class);
			it.putExtra("longitudeStr", bizDetail.getLongitude());
			it.putExtra("latitudeStr", bizDetail.getLatitude());
			it.putExtra("name", bizDetail.getName());
			it.putExtra("address", bizDetail.getAddress());
			it.putExtra("fromIn", "4");
			it.putExtra("branches", bizDetail.getBizBranchs());
			jumpActivity(it);
			break;
		case R.id.recommend_comment_layout:
			AnalyticsHelper.logEventWithScore(this, "旅拍商家底板页", "B_LvPai_DetailSJ_DianPing", "旅拍商家底板页_点评", hashMap);
			Intent intent = new Intent(TravelBizDetailActivity.this,
					WeddingBizCommentListActivity.class);
			intent.putExtra("entity_id", bizId);
			intent.putExtra("biz_name",
					bizDetail.getName());
			intent.putExtra("service_type",
					"555");
			// Review type "2" is the same value loadData passes when fetching the recommended
			// comment for this page.
			intent.putExtra("review_type", "2");
			jumpActivity(intent);
			break;
		case R.id.infoBar_see_all_series:
			LoadMoreOwner loadMoreFragment = new LoadMoreOwner();
			loadMoreFragment.setBizId(bizId);
			loadMoreFragment.setCooperatingFlag(bizDetail.getCooperating_flag());
			// The fragment is handed to the container through a static field rather than the
			// intent, so it must be assigned before the container activity is started.
			FragmentContainerActivity.pendingFragment = loadMoreFragment;
			jumpActivity(FragmentContainerActivity.class);
			break;
		}
	}

	@Override
	public void onDestroy() {
		// Removes the event-bus listeners so those channels stop holding this activity once it is
		// destroyed; the works loader is reset as well.
		EventBus.channel("update_wedding_biz_detail_view").removeListener(
				updateViewListener);
		EventBus.channel("wedding_favorite_status")
				.removeListener(favoriteStatusListener);
		EventBus.channel("activity_exorder").removeListener(
				exOrderListener);
		if (pagingHelper != null)
			pagingHelper.reset();
		super.onDestroy();
	}

	/**
	 * Chooses the menu label in three cases: an empty third_call shows the fallback number, one
	 * containing '#' shows the generic contact text, and any other value is shown as is.
	 */
	public final void showCallDialog() {
		String thirdCall = "4000000000";
		if (TextUtils.isEmpty(bizDetail.getThird_call())) {
			thirdCall = "4000000000";
		} else if (bizDetail.getThird_call().contains("#")) {
			thirdCall = "联系商家";
		} else {
			thirdCall = bizDetail.getThird_call();
		}
		String callNum = "4000000000";
		// Uri.encode("#") gives "%23", so a value like "4001#23" is passed to the dial listener as
		// "4001%2323" and the extension survives being put into a URI.
		if (!TextUtils.isEmpty(bizDetail.getThird_call())) {
			callNum = bizDetail.getThird_call().replaceAll("#",
					Uri.encode("#") + "");
		}

		ActionSheetDialog.showMenuDialog(TravelBizDetailActivity.this, "",
				new String[] { thirdCall }, "",
				new CallBizDialListener(this, callNum), new int[] {
						R.style.text_18_ff6e6e, R.style.text_18_666666,
						R.style.text_18_666666, R.style.text_18_666666 });
	}

	// event
	public final void bindListeners() {
		tabHeader.findViewById(R.id.zuopin).setOnClickListener(
				tabClickListener);
		tabHeader.findViewById(R.id.taoxi).setOnClickListener(
				tabClickListener);
		tabHeader.findViewById(R.id.pinpai).setOnClickListener(
				tabClickListener);
		findViewById(R.id.top_zuopin).setOnClickListener(tabClickListener);
		findViewById(R.id.top_taoxi).setOnClickListener(tabClickListener);
		findViewById(R.id.top_pinpai).setOnClickListener(tabClickListener);

		dragLayout.getViewTreeObserver().addOnScrollChangedListener(
				new TravelBizScrollListener(this));
		dropDownListView.setOnScrollListener(new TravelBizDetailScrollListener(this));
		if (dragLayout != null) {
			dragLayout.setOnDragChangeListener(new TravelBizDragListener(
					this));
		}

		backTopView.setOnClickListener(new TravelBizBackToTopListener(this));
		dropDownListView.setOnLoadMoreListener(loadMoreListener);
		dropDownListView.setOnItemClickListener(this);
		mapInfoBar.setOnClickListener(this);
		findViewById(R.id.order_consultant).setOnClickListener(this);
		findViewById(R.id.order_yuyue).setOnClickListener(this);
		findViewById(R.id.hotel_phonenumber).setOnClickListener(this);
		// topTitleController is assigned only here, so refreshFavorite and bindBizDetail depend on
		// bindListeners having run.
		topTitleController = (DxlTopControllerViewNew) findViewById(R.id.tc_title_controller);
		EventBus.channel("update_wedding_biz_detail_view").addListener(
				updateViewListener);
		EventBus.channel("wedding_favorite_status")
				.addListener(favoriteStatusListener);
	}

	public View.OnClickListener tabClickListener = new TravelBizDetailTabListener(this);
	public EventListener updateViewListener = new TravelBizDetailRefreshListener(this);
	public EventListener exOrderListener = new TravelBizFinishCallback(this);

	/**
	 * Holds the parameters most recently built by loadPage.
	 */
	public ArrayList<NameValuePair> requestParams = new ArrayList<NameValuePair>();

	/**
	 * Builds a new list on every call, so pages never share parameters; the limit of 10 matches
	 * the page size loadPage multiplies pageNumber by.
	 */
	public final ArrayList<NameValuePair> buildRequestParams() {
		ArrayList<NameValuePair> requestParams = new ArrayList<NameValuePair>();
		requestParams.add(new BasicNameValuePair("bizId", bizId));
		requestParams.add(new BasicNameValuePair("travelHotelFlag", "false"));
		requestParams.add(new BasicNameValuePair("travelTicketFlag", "false"));
		requestParams.add(new BasicNameValuePair("limit", 10 + ""));
		return requestParams;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// Clicks on the three headers are ignored; for example, with three headers, position 5
		// opens travelList item 2, while works items handle their own clicks through the listener
		// set in TravelWorksAdapter.getView.
		if (position >= dropDownListView.getHeaderViewsCount()) {
			switch (listMode) {
			case 0:
				int realPos = position - dropDownListView.getHeaderViewsCount();
				// 跳转行程详情
				Intent intent = new Intent(TravelBizDetailActivity.this,
						TravelDetailActivity.class);
				intent.putExtra("biz_id", bizId);
				intent.putExtra("series_id", travelList.get(realPos).getTid());
				jumpActivity(intent);
				break;
			}
		}
	}

	/**
	 * Sends four independent requests, each with its own config; only the detail request is tied
	 * to loadingLayout, so that layout reflects the detail load alone.
	 */
	public final void loadData() {
		ApiClient.RequestConfig detailConfig = new ApiClient.RequestConfig();
		detailConfig.addLoadingLayouts(new DxlBaseLoadingLayout[] { loadingLayout });
		detailConfig.build();
		BizDetailRequest bizDetailRequest = new BizDetailRequest(detailConfig);
		bizDetailRequest.getDetailWithTravel(
				new TravelBizDetailHandler(this, this), bizId);
		ApiClient.RequestConfig commentListRequestconfig = new ApiClient.RequestConfig();
		commentListRequestconfig.build();
		bizDetailRequest = new BizDetailRequest(commentListRequestconfig);
		bizDetailRequest.listRecommendations(new BizCommentsHandler(this, this),
				"2", bizId);
		// The first itinerary page is requested as the first page, so updateList skips its
		// scroll-to-tab step on this load.
		loadPage(true);
		ApiClient.RequestConfig worksRequestconfig = new ApiClient.RequestConfig();
		worksRequestconfig.build();
		bizDetailRequest = new BizDetailRequest(worksRequestconfig);
		bizDetailRequest.getHeadImage(new WorksRequestCallback(this, this), bizId);

	}

	/**
	 * Shows the filled icon only when logged in and the flag is "1", the outline icon when the
	 * flag is "0"; any other case, such as a missing flag or "1" while logged out, keeps the
	 * current icon but still refreshes the background.
	 */
	public final void refreshFavorite() {
		if (UserSession.isLoggedIn() && "1".equals(bizDetail.getIs_favorite())) {
			topTitleController
					.setNormalRight01ViewResId(R.drawable.hs_detail_icon_havecollect);
			topTitleController
					.setTransRight01ViewResId(R.drawable.hs_detail_icon_havecollect);
		} else if ("0".equals(bizDetail.getIs_favorite())) {
			topTitleController
					.setNormalRight01ViewResId(R.drawable.hs_detail_icon_collect);
			topTitleController
					.setTransRight01ViewResId(R.drawable.hs_detail_icon_collect);
		}
		topTitleController.notifyViewBackground();
	}

	public EventListener favoriteStatusListener = new TravelBizFavoriteCallback(this);

	/**
	 * Binds the loaded detail into the header, bottom bar, coupon block and tab bars; it calls
	 * refreshFavorite again because the favorite flag is only known once the detail is in.
	 */
	public final void bindBizDetail() {
		if (!TextUtils.isEmpty(bizDetail.getLiveChat())) {
			chatView.setContentTxt(bizDetail.getLiveChat());
		}

		// The pay button gets its click listener and becomes visible only when the pay flag equals
		// "1"; otherwise it is hidden.
		if (!TextUtils.isEmpty(bizDetail.getFuFlag())
				&& bizDetail.getFuFlag().equals("1")) {
			payMoneyText.setOnClickListener(this);
			payMoneyText.setVisibility(View.VISIBLE);
		} else {
			payMoneyText.setVisibility(View.GONE);
		}

		if (TextUtils.isEmpty(bizDetail.getLijian())) {
			discountText.setVisibility(View.GONE);
		} else {
			discountText.setVisibility(View.GONE);
			discountText.setText(bizDetail.getLijian());
		}

		bottomLayout.setClickable(true);
		topTitleController.setOnTitleControllerListener(titleListener);

		bizNameText.setText(bizDetail.getName());
		String mixPrice = "¥" + bizDetail.getPrice_mix();
		priceText.setText(mixPrice);

		if (!TextUtils.isEmpty(bizDetail.getReviewMain())) {
			ratingBar.setRating(NumberUtils.toFloat(bizDetail.getReviewMain()));
			ratingBar.setVisibility(View.GONE);
		} else {
			ratingBar.setVisibility(View.GONE);
		}

		mapInfoBar.setTitleName(bizDetail.getAddress());

		// 广告logo
		if (!TextUtils.isEmpty(bizDetail.getLayer())) {
			layerIcon.setVisibility(View.VISIBLE);
			if (bizDetail.getLayer().equals("1")) {
				layerIcon.setVisibility(View.VISIBLE);
				layerIcon.setBackgroundResource(R.drawable.hs_shoplist_icon_jinpai);
			} else if (bizDetail.getLayer().equals("2")) {
				layerIcon.setVisibility(View.VISIBLE);
				layerIcon.setBackgroundResource(R.drawable.hs_shoplist_icon_youxuan);
			} else {
				layerIcon.setVisibility(View.GONE);
			}
		}

		bindCouponSection();
		refreshFavorite();

		ArrayList<HunshaBanner> banners = bizDetail.getHunshaBanners();

		// The banner lists are rebuilt from scratch on each bind; when no banners are returned the
		// roll keeps whatever it had.
		if (null != banners) {
			bannerImages = new ArrayList<String>();
			bannerLinks = new ArrayList<String>();
			for (int i = 0; i < banners.size(); i++) {
				HunshaBanner model = banners.get(i);
				String img = model.getImg();
				String link = model.getUrl();
				bannerImages.add(img);
				bannerLinks.add(link);
			}

			brandImageRoll.initImageRollView(bannerImages, true);
			brandImageRoll
					.setOnImageRollViewClickListener(new TravelBannerClickListener(
							this));
		}

		// 卖点
		sellingPointsLayout.removeAllViews();
		ArrayList<String> sellingPoints = bizDetail.getSellingPoints();
		if (!sellingPoints.isEmpty()) {
			for (int i = 0; i < sellingPoints.size(); i++) {
				if (i > 0) {
					TextView sepTextView = new TextView(this);
					sepTextView.setText("/");
					sepTextView.setTextSize(14);
					sepTextView.setTextColor(Color.parseColor("#cccccc"));
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					params.leftMargin = DisplayUtils.dpToPx(this, 11);
					params.rightMargin = DisplayUtils.dpToPx(this, 11);
					sellingPointsLayout.addView(sepTextView, params);
				}

				TextView tv = new TextView(this);
				tv.setText(sellingPoints.get(i));
				tv.setTextSize(14);
				tv.setSingleLine(true);
				tv.setEllipsize(TextUtils.TruncateAt.END);
				tv.setTextColor(Color.parseColor("#999999"));
				sellingPointsLayout.addView(tv);
			}
		}

		ImageLoader.getInstance().displayImage(bizDetail.getBizLogo(),
				getTopBrandLine, logoOptions);

		// Applies the same three-case label rule as showCallDialog to the telephone info bar.
		String tel = "400-000-0000";
		if (TextUtils.isEmpty(bizDetail.getThird_call())) {
			tel = "400-000-0000";
		} else if (bizDetail.getThird_call().contains("#")) {
			tel = "联系商家";
		} else {
			tel = bizDetail.getThird_call();
		}
		telephoneInfoBar.setTitleName(tel);
		telephoneInfoBar.setOnClickListener(this);
		// The brand tab is shown in both tab bars only when the detail carries a non-empty comment
		// list.
		ArrayList<String> comment = bizDetail.getComment();
		if (comment != null && comment.size() > 0) {
			brandTabLayout.setVisibility(View.VISIBLE);
			topBrandLayout.setVisibility(View.VISIBLE);
		} else {
			brandTabLayout.setVisibility(View.GONE);
			topBrandLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Fills the coupon layout with this page's analytics ids, coupons, gifts and order type, then
	 * attaches separate leads models for gift claims and coupon claims, which differ only in
	 * order_from and the detail label.
	 */
	public final void bindCouponSection() {
		CommCardModel couponModel = new CommCardModel();
		couponModel.setCategoryHui("旅拍商家底板页");
		couponModel.setEventIdHui("B_LvPai_DetailSJ_YouHui");
		couponModel.setEventIdQuan("B_LvPai_DetailSJ_LinQuan");
		couponModel.setLableHui("优惠条目");
		couponModel.setCouponText(bizDetail.getGetCouponText());
		couponModel.setServiceType(DiscountLayout.ProductCategory.WEDDING.getKey());
		couponModel.setBizCall(bizDetail.getThird_call());
		couponModel.setBizId(bizDetail.getId());

		couponModel.setCoupons(bizDetail.getCouponList());
		couponModel.setGifts(bizDetail.getActivityses());
		couponModel.setOrderType(OrderTypes.OrderType.LVPAI);
		couponLayout.loadCoupon(this, couponModel);
		// giftleads
		LeadsModel giftLeadsModel = new LeadsModel();
		giftLeadsModel.setDetail(LeadDetailFormatter.format(
				bizDetail.getId(), bizDetail.getName(), "App旅拍商家礼包领取"));
		giftLeadsModel.setOrder_from(61);
		giftLeadsModel.setService_type("5");
		couponLayout.setGiftLeadsModel(giftLeadsModel);
		// leads
		LeadsModel leadsModel = new LeadsModel();
		leadsModel.setDetail(LeadDetailFormatter.format(bizDetail.getId(),
				bizDetail.getName(), "App旅拍商家领取优惠券"));
		leadsModel.setOrder_from(59);
		leadsModel.setService_type("5");
		couponLayout.setCouponLeadsModel(leadsModel);
	}

	/**
	 * Removes the favorite when the flag is exactly "1" and adds it in every other case, including
	 * a missing flag; the result handlers receive the same empty event map.
	 */
	public final void toggleFavorite() {
		Map<String, String> eventDetail = new HashMap<String, String>();
		ApiClient.RequestConfig requestConfig = new ApiClient.RequestConfig();
		requestConfig.enableCache(true);
		requestConfig.setLoadingListener(new ActivityHolder(this));
		requestConfig.build();
		BizDetailRequest detailRequest = new BizDetailRequest(requestConfig);
		if ("1".equals(bizDetail.getIs_favorite())) {
			detailRequest.removeFavorite(new FavoriteRemoveHandler(this, this, eventDetail), bizId);
		} else {
			detailRequest.addFavorite(
					new FavoriteBizHandler(this, this,
							eventDetail), bizId);
		}
	}

	/**
	 * Creates the itinerary adapter once, with the cooperating flag current at that moment, but
	 * sets it on the list on every call, which is how the list switches back from works mode.
	 */
	public final void setupTravelAdapter() {
		if (travelListAdapter == null) {
			travelListAdapter = new TravelListAdapter(travelList,
					bizDetail.getCooperating_flag(),
					TravelBizDetailActivity.this);
			travelListAdapter.setDisplayMode(TravelListAdapter.DisplayMode.HOT);
		}
		dropDownListView.setAdapter(travelListAdapter);
	}

	/**
	 * The adapter keeps the worksList reference itself, so works appended to that list show after
	 * notifyDataSetChanged without building a new adapter.
	 */
	public final void setupWorksAdapter() {
		if (worksAdapter == null) {
			worksAdapter = new TravelWorksAdapter(worksList);
		}

		dropDownListView.setAdapter(worksAdapter);

	}

	public final void setupChat() {
		chatView.setTargetUrl("http://chat10.live800.com/live800/chatClient/chatbox.jsp?companyID=YOUR_COMPANY_ID&configID=YOUR_CONFIG_ID&jid=YOUR_JID&skillId=YOUR_SKILL_ID");
	}

	/**
	 * Stores the loaded works and current page in worksParam whatever the mode, but touches the
	 * list only in works mode.
	 */
	public final void onDataLoaded() {
		if (worksList != null && !worksList.isEmpty()) {
			worksParam.setCurrentPage(pagingHelper.getCurrentPage());
			worksParam.setDatas(worksList);
		}

		// The list is marked fully loaded when no works came back or when the total is reached;
		// for example a total of 20 with 20 loaded stops further load-more calls.
		if (listMode == 1) {
			if (worksList.size() == 0) {
				dropDownListView.onAllLoaded();
			}
			if (worksList != null && !worksList.isEmpty()) {
				if (pagingHelper.getTotal() <= worksList.size()) {
					dropDownListView.onAllLoaded();
				}
			}
			// Page 0 installs the works adapter and scrolls so the tab bar sits 48dp from the top;
			// later pages only notify the existing adapter.
			if (pagingHelper.getCurrentPage() > 0) {
				if (worksAdapter != null) {
					worksAdapter.notifyDataSetChanged();
				}
			} else {
				setupWorksAdapter();
				dropDownListView.setSelectionFromTop(2,
						DisplayUtils.dpToPx(TravelBizDetailActivity.this, 48));
			}
		}

	}

	/**
	 * Must run before pagingHelper.loadWorks, since the loader needs these params and the callback
	 * to deliver results to this page.
	 */
	public final void loadWorksList() {
		worksParam = new WorksParamModel();
		worksParam.setWorksType(CareType.GUANZHAO.getLabel());
		worksParam.setBizId(bizId);
		pagingHelper.setParamModel(worksParam);

		pagingHelper.setCallback(new TravelBizLoadCallback(this));
	}

	public final void checkFirstOpenGuide() {
		if (PrefsStore.getInstance().getBoolean("is_first_open_wedding_detail", true)) {
			guideLayout.setVisibility(View.VISIBLE);
			guideLayout.setOnTouchListener(new TravelBizDetailTouchListener(TravelBizDetailActivity.this));

			PrefsStore.getInstance().putBoolean("is_first_open_wedding_detail", false);
		}
	}

	/**
	 * Share-sheet selections go to TravelBizItemClickListener; loadShareImage below fetches
	 * imageUrl with the shared options and hands the bitmap to ShareImageListener for the chosen
	 * platform.
	 */
	public final void showShareSheet() {
		ShareManager.getInstance().showBasicShareSheet(this,
				new TravelBizItemClickListener(this));
	}

	public void loadShareImage(String platType) {
		ImageLoader.getInstance().loadImage(imageUrl, options, new ShareImageListener(this, platType));
	}

	/**
	 * Logs the reservation event, then goes through UserSession.requireLogin with
	 * BizOrderCallback, which holds the booking step.
	 */
	public final void onReserveClick(Map<String, String> hashMap) {
		AnalyticsHelper.logEventWithScore(this, "旅拍商家底板页", "B_LvPai_DetailSJ_YuYueBottom", "旅拍商家底板页_预约到店", hashMap);
		UserSession.requireLogin(this, new BizOrderCallback(this));
	}


	/**
	 * Renders the works list one row per TravelWorksModel; a null list is replaced by an empty one
	 * so getCount never fails.
	 */
	public class TravelWorksAdapter extends BaseAdapter {
	    public final TravelBizDetailActivity activity = TravelBizDetailActivity.this;
		public ArrayList<TravelWorksModel> mList = null;

		public TravelWorksAdapter(ArrayList<TravelWorksModel> list) {
			mList = list == null ? new ArrayList<TravelWorksModel>() : list;
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			WorksViewHolder holder;
			if (convertView == null) {
				holder = new WorksViewHolder();
				v = LayoutInflater.from(TravelBizDetailActivity.this).inflate(
						R.layout.travel_works_list_item_layout, null);
				holder.image = (DxlImageLayout) v
						.findViewById(R.id.coverImage);
				holder.viewLayout = v.findViewById(R.id.view_layout);
				holder.destLayout = v.findViewById(R.id.dest_layout);
				holder.viewCountText = (TextView) v.findViewById(R.id.view_num);
				holder.destText = (TextView) v.findViewById(R.id.tv_dest);

				holder.coverView = v.findViewById(R.id.cover);
				v.setTag(holder);
			} else {
				holder = (WorksViewHolder) convertView.getTag();
			}
			final TravelWorksModel model = mList.get(position);
			if (model != null) {
				holder.image.displayImage(model.getImage());
				// The view-count row is hidden when the count is empty or "0", and the destination
				// row when no destination is set.
				if (model.getVisitCount().isEmpty()
						|| model.getVisitCount().equals("0")) {
					holder.viewLayout.setVisibility(View.GONE);
				} else {
					holder.viewLayout.setVisibility(View.VISIBLE);
				}
				if (TextUtils.isEmpty(model.getTravelDest())) {
					holder.destLayout.setVisibility(View.GONE);
				} else {
					holder.destLayout.setVisibility(View.VISIBLE);
				}
				holder.viewCountText
						.setText(model.getVisitCount());
				holder.destText.setText(model.getTravelDest());

				// A new listener is set on every bind so a recycled row always opens the model now
				// shown in it.
				v.setOnClickListener(new TravelWorksClickListener2(this, model, position));
			}

			return v;
		}

		/**
		 * Caches the row's child views so recycled rows skip findViewById.
		 */
		class WorksViewHolder {
			public DxlImageLayout image;
			public TextView viewCountText;
			public TextView destText;
			public View coverView;
			public View viewLayout;
			public View destLayout;
		}
	}

	/**
	 * Only acts in itinerary mode. With an empty list it installs the adapter and marks all loaded
	 * when totalCount is 0 or less. With items it marks all loaded once the count is reached; for
	 * example 23 total after pages of 10, 10 and 3. Later pages only notify the adapter.
	 */
	public final void updateList(boolean isFirstPage) {
		if (listMode == 0) {
			if (travelList.size() == 0) {
				if (totalCount <= travelList.size()) {
					dropDownListView.onAllLoaded();
				}
				setupTravelAdapter();
				// Scrolling to the tab bar is skipped on a first-page load, so the page opens at
				// its top instead of jumping past the detail header.
				if (!isFirstPage) {
					dropDownListView.setSelectionFromTop(2,
							DisplayUtils.dpToPx(TravelBizDetailActivity.this,
									48));
				}
			}
			if (travelList != null && !travelList.isEmpty()) {
				if (totalCount <= travelList.size()) {
					dropDownListView.onAllLoaded();
				}
				if (pageNumber > 1) {
					travelListAdapter.notifyDataSetChanged();
				} else {
					setupTravelAdapter();
					if (!isFirstPage) {
						dropDownListView.setSelectionFromTop(2, DisplayUtils
								.dpToPx(TravelBizDetailActivity.this, 48));
					}
				}
			}
		}
	}

	// 商家点评
	public final void showComments(final BizComments bizComments) {
		// Cleared first so repeated calls replace the comment view instead of stacking copies.
		commentFrame.removeAllViews();
		String tag = bizComments.getTotal();
		if (!TextUtils.isEmpty(tag) && NumberUtils.toInt(tag) >= 1) {
			View commentView = LayoutInflater.from(
					TravelBizDetailActivity.this).inflate(
					R.layout.wedding_recommend_comment_new, null);
			commentFrame.addView(commentView);
			commentView.findViewById(R.id.recommend_comment_layout)
					.setOnClickListener(this);

			TextView userName = (TextView) commentView
					.findViewById(R.id.user_name);
			TextView content = (TextView) commentView
					.findViewById(R.id.content);
			ImageView userAvatar = (ImageView) commentView
					.findViewById(R.id.user_avatar);
			RatingBar ratingBar = (RatingBar) commentView
					.findViewById(R.id.rating_bar);

			TextView rightTExt = (TextView) commentView
					.findViewById(R.id.tv_all_comments);

			String rightTextStr = "查看全部"
					+ (TextUtils.isEmpty(bizComments.getTotal()) ? "0"
							: bizComments.getTotal()) + "条评价";
			rightTExt.setText(rightTextStr);
			rightTExt.setOnClickListener(new AllCommentsClickListener(this));
			userName.setText(bizComments.getUser_name());
			content.setText(bizComments.getContent());
			ImageLoader.getInstance().displayImage(
					bizComments.getUser_avatar(), userAvatar, avatarOptions);
			ratingBar
					.setRating(NumberUtils.toFloat(bizComments.getMain_score()));

			LinearLayout imageLayout = (LinearLayout) commentView
					.findViewById(R.id.image_layout);
			// Thumbnails are 60dp squares with a 14dp right margin; the image URL list must hold
			// at least as many entries as the first min(count, 3) indexes read below.
			if (bizComments.getBizCommentImages() != null
					&& bizComments.getBizCommentImages() != null
					&& NumberUtils.toInt(bizComments.getBizCommentImages()
							.getCount()) > 0) {
				imageLayout.setVisibility(View.VISIBLE);
				int imageCount = NumberUtils.toInt(bizComments
						.getBizCommentImages().getCount());
				// With more than three images, two plain thumbnails are followed by a third
				// covered with a dimmed "count+" label, so 7 images show two thumbs and "7+";
				// tapping the third uses a listener for all images, the others open at their
				// index.
				if (imageCount > 3) { // 大于3张图片
					for (int i = 0; i < 2; i++) {
						ImageView iv = new ImageView(
								TravelBizDetailActivity.this);
						LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
								DisplayUtils.dpToPxByMetrics(getResources()
										.getDisplayMetrics(), 60),
								DisplayUtils.dpToPxByMetrics(getResources()
										.getDisplayMetrics(), 60));
						lp.rightMargin = DisplayUtils.dpToPxByMetrics(
								getResources().getDisplayMetrics(), 14);
						iv.setLayoutParams(lp);
						iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
						imageLayout.addView(iv);
						ImageLoader.getInstance().displayImage(
								bizComments.getBizCommentImages()
										.getImageUrl().get(i), iv,
								options);
						iv.setOnClickListener(new BizCommentImageClickListener(this, i, bizComments));
					}
					FrameLayout frameLayout = new FrameLayout(
							TravelBizDetailActivity.this);
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
							DisplayUtils.dpToPxByMetrics(getResources()
									.getDisplayMetrics(), 60),
							DisplayUtils.dpToPxByMetrics(getResources()
									.getDisplayMetrics(), 60));
					lp.rightMargin = DisplayUtils.dpToPxByMetrics(getResources()
							.getDisplayMetrics(), 14);
					frameLayout.setLayoutParams(lp);
					ImageView iv = new ImageView(
							TravelBizDetailActivity.this);
					iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
					frameLayout.addView(iv);
					ImageLoader.getInstance().displayImage(
							bizComments.getBizCommentImages()
									.getImageUrl().get(2), iv, options);
					iv.setOnClickListener(new BizCommentImagesClickListener(this, bizComments));
					TextView tc = new TextView(
							TravelBizDetailActivity.this);
					tc.setTextSize(14);
					tc.setTextColor(Color.WHITE);
					String totalCountStr = imageCount + "+";
					tc.setText(totalCountStr);
					tc.setGravity(Gravity.CENTER);
					tc.setBackgroundColor(Color
							.parseColor("#66111111"));
					FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(
							FrameLayout.LayoutParams.MATCH_PARENT,
							FrameLayout.LayoutParams.MATCH_PARENT);
					tc.setLayoutParams(flp);
					frameLayout.addView(tc);
					imageLayout.addView(frameLayout);

				} else { // 不超过3张图片
					// With one to three images each gets its own thumbnail and a listener that
					// opens that index.
					for (int i = 0; i < Math.min(imageCount, 3); i++) {
						ImageView iv = new ImageView(
								TravelBizDetailActivity.this);
						LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
								DisplayUtils.dpToPxByMetrics(getResources()
										.getDisplayMetrics(), 60),
								DisplayUtils.dpToPxByMetrics(getResources()
										.getDisplayMetrics(), 60));
						lp.rightMargin = DisplayUtils.dpToPxByMetrics(
								getResources().getDisplayMetrics(), 14);
						iv.setLayoutParams(lp);
						iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
						imageLayout.addView(iv);
						ImageLoader.getInstance().displayImage(
								bizComments.getBizCommentImages()
										.getImageUrl().get(i), iv,
								options);
						iv.setOnClickListener(new TravelBizCommentImageClickHandler(this, i, bizComments));
					}
				}
			} else {
				// 没有图片,把图片区域隐藏掉
				imageLayout.setVisibility(View.GONE);
			}
		} else {
			View commentView = null;
			TravelBizClickListener listener = new TravelBizClickListener(this);
			commentView = LayoutInflater.from(TravelBizDetailActivity.this)
					.inflate(R.layout.wedding_recommend_no_comment, null);
			commentView.findViewById(R.id.tv_take).setOnClickListener(listener);
			commentFrame.addView(commentView);
			commentFrame.setOnClickListener(listener);
		}
	}

	public ArrayList<String> goodsImages;
	public ListView listView;

	/**
	 * Rebuilds the parameters and asks for 10 items at offset pageNumber * 10; isFirstPage is
	 * handed to the result handler, which decides how updateList is reached.
	 */
	public final void loadPage(boolean isFirstPage) {
		requestParams = buildRequestParams();

		ApiClient.RequestConfig config = new ApiClient.RequestConfig();
		config.build();
		WeddingApi api = new WeddingApi(config);
		TravelBizDetailLoadHandler handler = new TravelBizDetailLoadHandler(this, this, isFirstPage);
		api.loadPhotoGoods(handler, (pageNumber * 10),
				requestParams);
	}

	/**
	 * Drives loading more on scroll; attached to the list in bindListeners.
	 */
	public DxlDropDownListView.LoadMoreListener loadMoreListener = new TravelBizLoadMoreListener(this);

	/**
	 * Shows one image per row from a list of URLs using the shared disk-cached options; a null
	 * list becomes empty.
	 */
	public class BrandImageAdapter extends BaseAdapter {
		public ArrayList<String> items;

		public BrandImageAdapter(ArrayList<String> data) {
			items = data == null ? new ArrayList<String>() : data;
		}


		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = null;
			BrandViewHolder holder = null;
			String imgUrl = items.get(position);
			if (convertView == null) {
				view = LayoutInflater.from(TravelBizDetailActivity.this)
						.inflate(
								R.layout.wedding_biz_detail_goodsimage_pinpai_item,
								null);
				holder = new BrandViewHolder();
				holder.image = (DxlImageLayout) view
						.findViewById(R.id.goods_image);
				view.setTag(holder);
			} else {
				view = convertView;
				holder = (BrandViewHolder) view.getTag();
			}

			holder.image.displayImage(imgUrl, null, null, options);

			return view;
		}

		private class BrandViewHolder {
			public DxlImageLayout image;
		}
	}

	/**
	 * Shows one goods image per row from a list of URLs; a null list becomes empty.
	 */
	public class GoodsImageAdapter extends BaseAdapter {
		public final TravelBizDetailActivity activity = TravelBizDetailActivity.this;
		public ArrayList<String> items = new ArrayList<String>();

		public GoodsImageAdapter(ArrayList<String> data) {
			this.items = data == null ? new ArrayList<String>() : data;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View view = null;
			GoodsViewHolder holder = null;
			String imgUrl = items.get(position);
			if (convertView == null) {
				view = LayoutInflater.from(TravelBizDetailActivity.this)
						.inflate(R.layout.wedding_biz_detail_goodsimage_item,
								null);
				holder = new GoodsViewHolder();
				holder.image = (DxlImageLayout) view
						.findViewById(R.id.goods_image);
				holder.imageLayout = (LinearLayout) view
						.findViewById(R.id.ll_goods_image);
				view.setTag(holder);
			} else {
				view = convertView;
				holder = (GoodsViewHolder) view.getTag();
			}
			// The first image is given a fixed 220dp height with image-driven sizing off; every
			// later image sizes itself to the picture. Both branches set setAdjustToImage, because
			// a recycled row may have come from either case.
			if (position == 0) {
				holder.image.setAdjustToImage(false);
				int height = DisplayUtils.dpToPx(TravelBizDetailActivity.this, 220);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, height);
				holder.image.setLayoutParams(params);
				holder.image.displayImage(imgUrl);
			} else {
				holder.image.setAdjustToImage(true);
				holder.image.displayImage(imgUrl);
			}
			// Reset on every bind so a recycled row reports its current position when tapped.
			holder.imageLayout.setOnClickListener(new GoodsImageClickListener(this, position));
			return view;
		}

		private class GoodsViewHolder {
			public DxlImageLayout image;
			public LinearLayout imageLayout;
		}
	}


	/**
	 * Refreshing here makes the favorite icon follow a login or favorite change made on another
	 * screen before returning.
	 */
	@Override
	public void onResume() {
		super.onResume();
		refreshFavorite();
	}

	public static int requestCounter = 0;
	public DisplayImageOptions logoOptions;

	public ImageView arrowIcon;
}
