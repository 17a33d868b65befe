/*
 * Shows the top half of a wedding photo package detail page inside a WeddingSeriesDetailActivity.
 * createView binds the views, reads the biz and series ids from the host intent through
 * initFromView, sets up the host's top controller, then calls loadSeriesDetail, whose reply goes
 * to SeriesDetailHandler2. bindSeriesInfo copies seriesModel into the views and ends by posting it
 * on the "wedding_detail_loaded_nofity_fragment" channel. The fragment listens on the
 * "wedding_favorite_status" channel from createView until onDestroy. Clicks, favourite toggling,
 * payment and sharing all read the shared seriesModel and the ids taken from the intent.
 */
package unnamed;

import com.torvara.android.model.more.CopywriterTips;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.LeadsModel;
import com.torvara.android.model.card.CommCardModel;
import com.torvara.android.model.profile.order.AppointmentModel;
import com.torvara.android.model.wedding.WeddingSeriesDetailModel;
import com.torvara.android.model.wedding.WeddingSeriesPropertysModel;
import com.torvara.android.view.wedding.WeddingBizDetailActivity;
import com.torvara.android.view.wedding.WeddingSeriesDetailActivity;
import com.torvara.android.view.wedding.WeddingSeriesIntroActivity;
import com.torvara.android.widget.DxlImageLayout;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.DxlTopControllerViewNew;
import com.torvara.android.widget.draglayout.DxlDragScrollView;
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

public class WeddingSeriesDetailFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Assigned in createView only when the host is a WeddingSeriesDetailActivity. Its
	 * topController and showDetailPage are used throughout the class, so the fragment must be
	 * hosted by that activity.
	 */
	public WeddingSeriesDetailActivity seriesActivity;
	/**
	 * Replaced by an empty model in createView. bindSeriesInfo, bindCouponInfo, onClick,
	 * toggleFavorite and share all read it, so its content decides what they show, send and share.
	 */
	public WeddingSeriesDetailModel seriesModel;
	public String bizId;
	public String seriesId;
	/**
	 * The empty default does not survive initFromView, which overwrites it with the intent extra,
	 * and so with null when that extra is absent.
	 */
	public String seriesTitleId = "";
	/**
	 * Read only by layoutCover, which skips scaling and drawing the cover while this is null; no
	 * statement in this class assigns it.
	 */
	public Drawable coverDrawable;
	/**
	 * Passed as the image to the shareToWeChat and shareBitmapToSina calls in share; it starts
	 * null and this class never reassigns it.
	 */
	public Bitmap shareBitmap = null;

	public DxlImageLayout coverImageLayout;
	public DxlLoadingLayout loadingLayout;
	public RoundedImageView bizLogoImage;
	public View coverImageContainer;
	public TextView seriesNameText;
	public TextView designNumText;
	public TextView diskNumText;
	public TextView weddingPriceText;
	public TextView marketPriceText;
	public TextView saleNumText;
	public TextView payMoneyView;

	public TextView buyPoint1Text;
	public TextView buyPoint2Text;
	public TextView buyPoint3Text;
	public ImageView buyPoint2Line;
	public ImageView buyPoint3Line;

	public TextView bizNameText;
	public TextView bizAddrText;
	public ImageView bizTagImage;
	public RatingBar gradeRating;

	public CouponNewLayout couponLayout;

	public TextView brideNumText;
	public TextView groomNumText;

	public TextView baseNumText;

	public View dragHintLayout;
	public TextView footerTitleText;
	public TextView appointmentOrderView;
	public View bizEntranceLayout;
	public DxlDragScrollView dragScrollView;

	/**
	 * Registered on the "wedding_favorite_status" channel at the end of createView and
	 * unregistered in onDestroy, so the same instance must serve both calls.
	 */
	public EventListener favoriteStatusListener = new FavStateObserver(this);

	@Override
	public Object getStatisticsData() {
		return "WeddingSeriesDetailFragment";
	}

	@Override
	public void onDestroy() {
		// Unregisters the same listener instance that createView registered, before the base class
		// tears down.
		EventBus.channel("wedding_favorite_status").unregister(favoriteStatusListener);
		super.onDestroy();
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.wedding_new_series_detail_top_layout, null);
		seriesModel = new WeddingSeriesDetailModel();
		seriesNameText = (TextView) view.findViewById(R.id.series_name);
		loadingLayout = (DxlLoadingLayout) view.findViewById(R.id.loadingLayout);
		coverImageLayout = (DxlImageLayout) view.findViewById(R.id.coverImage);
		bizLogoImage = (RoundedImageView) view.findViewById(R.id.biz_logo);
		coverImageContainer = view.findViewById(R.id.coverImageLayout);
		weddingPriceText = (TextView) view.findViewById(R.id.wedding_price);
		marketPriceText = (TextView) view.findViewById(R.id.market_price);
		saleNumText = (TextView) view.findViewById(R.id.sale_num);
		payMoneyView = (TextView)view.findViewById(R.id.pay_money);
		buyPoint1Text = (TextView) view.findViewById(R.id.buy_point1);
		buyPoint2Text = (TextView) view.findViewById(R.id.buy_point2);
		buyPoint3Text = (TextView) view.findViewById(R.id.buy_point3);
		buyPoint2Line = (ImageView) view.findViewById(R.id.buy_point2_line);
		buyPoint3Line = (ImageView) view.findViewById(R.id.buy_point3_line);
		couponLayout = (CouponNewLayout) view.findViewById(R.id.coupon_list_layout);
		brideNumText = (TextView) view.findViewById(R.id.text_bride_num);
		groomNumText = (TextView) view.findViewById(R.id.text_groom_num);
		baseNumText = (TextView) view.findViewById(R.id.text_base_num);
		designNumText = (TextView) view.findViewById(R.id.text_design_num);
		diskNumText = (TextView) view.findViewById(R.id.text_disk_num);
		bizEntranceLayout = view.findViewById(R.id.biz_entrance_layout);
		bizNameText = (TextView) view.findViewById(R.id.biz_name);
		bizAddrText = (TextView) view.findViewById(R.id.biz_addr);
		bizTagImage = (ImageView) view.findViewById(R.id.biz_tag);
		gradeRating = (RatingBar) view.findViewById(R.id.rb_wedding_grade);
		appointmentOrderView = (TextView) view.findViewById(R.id.appointment_order);
		appointmentOrderView.setOnClickListener(this);
		dragHintLayout = view.findViewById(R.id.drag_hint_layout);
		dragHintLayout.setVisibility(View.VISIBLE);
		footerTitleText = (TextView) view.findViewById(R.id.footer_title);
		footerTitleText.setText("继续拖动，查看图文详情");

		// Paint.setFlags replaces the whole flag set rather than adding to it, so the market price
		// is drawn struck through and any other paint flags are cleared.
		marketPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

		if (getActivity() instanceof WeddingSeriesDetailActivity) {
			seriesActivity = (WeddingSeriesDetailActivity) getActivity();
		}
		bizEntranceLayout.setOnClickListener(this);
		view.findViewById(R.id.look_detail).setOnClickListener(this);
		// 设置title右边按钮状态
		seriesActivity.topController.setNormalRight01ViewResId(-1);
		seriesActivity.topController.setTransRight01ViewResId(-1);
		seriesActivity.topController.notifyViewBackground();
		// titleControllerListener is a field initialised when the fragment is constructed, so it
		// is already non-null here even though it is declared at the end of the class.
		seriesActivity.topController.setOnTitleControllerListener(titleControllerListener);
		// initFromView must run before loadSeriesDetail, because it reads the biz_id and series_id
		// extras that the request sends.
		initFromView(view);

		dragScrollView = (DxlDragScrollView) view.findViewById(R.id.dampview);
		dragScrollView.setDampView(view.findViewById(R.id.maskView));

		// 计算产品封面图大小
		dragScrollView.setOnLayoutChangedListener(new AbsListViewDragListener() {

			// Each layout change resizes the cover to the scroll view's new width and height
			// through layoutCover.
			@Override
			public void onLayoutChanged(int w, int h, int oldw, int oldh) {
				layoutCover(w, h);
			}

			@Override
			protected void onChange(int status, int scroll, int maxHeight) {
				// Maps the drag position to the top bar's transform progress. The top state gives
				// 0; the middle state ramps linearly over the first quarter of maxHeight and
				// clamps at 1 beyond it.
				if (status == AbsListViewDragListener.TOP) {
					seriesActivity.topController.setTransformProgress(0);
				} else if (status == AbsListViewDragListener.MIDDLE) {
					// Example: maxHeight 800 gives alphaHeight 200, so scroll 50 yields 0.25 and
					// scroll 300 is capped at 1.
					int alphaHeight = maxHeight / 4;
					if (scroll > alphaHeight) {
						seriesActivity.topController.setTransformProgress(1);
					} else {
						seriesActivity.topController.setTransformProgress(scroll * 1f / alphaHeight);
					}
				} else if (status == AbsListViewDragListener.BOTTOM) {
					// maxHeight / maxHeight is 1 for any nonzero maxHeight, so this sets progress
					// 0, the same as the top state.
					seriesActivity.topController.setTransformProgress(1 - maxHeight * 1f / maxHeight);
				}
			}
		});

		dragScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {

			@Override
			public void onScrollChanged() {
				// Equality only: with height 1200 the hint reappears at scrollY exactly 300 or
				// 400. A scroll that passes over those values without landing on them leaves the
				// hint unchanged.
				if (dragScrollView.getScrollY() == dragScrollView.getHeight() / 4
						|| dragScrollView.getScrollY() == dragScrollView.getHeight() / 3) {
					dragHintLayout.setVisibility(View.VISIBLE);
				}

				// This check runs after the show rule, so when both hold (height 0 and scrollY 0)
				// the hint ends up hidden.
				if (dragScrollView.getScrollY() == 0 || dragScrollView.getScrollY() == dragScrollView.getHeight()) {
					dragHintLayout.setVisibility(View.GONE);
				}
			}
		});

		// Runs before the detail request, against the empty model created at the start of
		// createView.
		updateFavoriteIcon();
		loadSeriesDetail();
		EventBus.channel("wedding_favorite_status").register(favoriteStatusListener);
		return view;
	}

	/**
	 * 处理返回图片默认大小
	 */
	public final void layoutCover(int w, int h) {
		// Without a cover drawable, only the size changes at the end of the method are applied.
		if (coverDrawable != null) {
			// 获取图片宽高
			int intrinsicW = coverDrawable.getIntrinsicWidth();
			int intrinsicH = coverDrawable.getIntrinsicHeight();
			// 获取imageView宽高
			int paintWidth = coverImageLayout.getWidth() - coverImageLayout.getPaddingLeft()
					- coverImageLayout.getPaddingRight();
			int paintHeight = coverImageLayout.getHeight() - coverImageLayout.getPaddingTop()
					- coverImageLayout.getPaddingBottom();
			// 等比例缩放后，长度对应的偏移量？
			float scale = 0.0f;
			float dx = 0.0f;
			// 等比缩放图片，缩放最小边
			if (intrinsicW * paintHeight > paintWidth * intrinsicH) {
				scale = (float) paintHeight / (float) intrinsicH;
				// Example: a 1000x500 image in a 600x600 area gives scale 1.2 and a scaled width
				// of 1200. dx is (600-1200)*0.5 = -300, shifting the image 300px left so its
				// centre shows.
				dx = (paintWidth - intrinsicW * scale) * 0.5f;
			} else {
				// Example: a 500x1000 image in a 600x600 area gives scale 1.2 and a 600x1200 image
				// whose lower 600px fall outside the view.
				scale = (float) paintWidth / (float) intrinsicW;
			}
			// 缩放图片
			Matrix matrix = new Matrix();
			matrix.setScale(scale, scale, 0.0f, 0.0f);
			// The int cast truncates dx toward zero, so -300.5 becomes -300; the vertical offset
			// is always 0.
			matrix.postTranslate((int) (dx + 0.0f), 0);
			// 根据缩放比例，设置图片偏移量，图片不会变形。通过postTranslate方法向偏移相应位置。
			coverImageLayout.getImageView().setImageMatrix(matrix);
			coverImageLayout.getImageView().setImageDrawable(coverDrawable);
		}
		// 修改图片显示区域
		FrameLayout.LayoutParams imageParams = (FrameLayout.LayoutParams) coverImageLayout.getImageView()
				.getLayoutParams();
		// Both the image view and its container are sized to the w and h reported by the scroll
		// view, whether or not a drawable is present.
		imageParams.height = h;
		imageParams.width = w;
		coverImageLayout.getImageView().setLayoutParams(imageParams);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) coverImageLayout.getLayoutParams();
		layoutParams.height = h;
		layoutParams.width = w;
		coverImageContainer.setLayoutParams(layoutParams);
	}

	/**
	 * Reads the three id extras from the host intent and attaches a layout-change listener that
	 * only resizes the cover. createView installs a second listener on the same scroll view right
	 * after this returns.
	 */
	public final void initFromView(View root) {
		DxlDragScrollView dragScrollView = (DxlDragScrollView) root.findViewById(R.id.dampview);
		dragScrollView.setDampView(coverImageLayout);
		dragScrollView.setDampView(root.findViewById(R.id.maskView));
		// getStringExtra yields null for a missing extra. These values feed loadSeriesDetail and
		// toggleFavorite as they are.
		bizId = activity.getIntent().getStringExtra("biz_id");
		seriesId = activity.getIntent().getStringExtra("series_id");
		seriesTitleId = activity.getIntent().getStringExtra("series_title_id");
		dragScrollView.setOnLayoutChangedListener(new AbsListViewDragListener() {

			@Override
			public void onLayoutChanged(int w, int h, int oldw, int oldh) {
				layoutCover(w, h);
			}

			@Override
			protected void onChange(int status, int scroll, int statusHeight) {

			}
		});
	}

	/**
	 * Shows the collected icon only for a logged-in user with is_favorite "1". "0" shows the
	 * uncollected icon whether or not the user is logged in. Any other value, null, or "1" while
	 * logged out leaves the current icons as they are, and the background refresh runs in every
	 * case.
	 */
	public void updateFavoriteIcon() {
		if (UserSession.isLogin() && "1".equals(seriesModel.getIs_favorite())) {
			seriesActivity.topController.setNormalRight01ViewResId(R.drawable.hs_detail_icon_havecollect);
			seriesActivity.topController.setTransRight01ViewResId(R.drawable.hs_detail_icon_havecollect);
		} else if ("0".equals(seriesModel.getIs_favorite())) {
			seriesActivity.topController.setNormalRight01ViewResId(R.drawable.hs_detail_icon_collect);
			seriesActivity.topController.setTransRight01ViewResId(R.drawable.hs_detail_icon_collect);
		}
		seriesActivity.topController.notifyViewBackground();

	}

	/**
	 * Shows loadingLayout while the request runs and forces a network fetch. The reply goes to
	 * SeriesDetailHandler2 with this fragment and the host activity, and the request is keyed by
	 * the ids read in initFromView.
	 */
	public final void loadSeriesDetail() {
		ApiClient.RequestConfig config = new ApiClient.RequestConfig();
		config.addLoadingLayouts(new DxlBaseLoadingLayout[] { loadingLayout });
		config.enableForceNetwork();
		config.build();

		BizDetailRequest r = new BizDetailRequest(config);
		r.getCommodity(new SeriesDetailHandler2(this, activity), bizId, seriesId);
	}

	/**
	 * Copies the loaded seriesModel into every view of the page and posts the model to listeners
	 * last, so the post always follows the binding.
	 */
	public final void bindSeriesInfo() {
		// 标题显示：套系名
		seriesNameText.setText(seriesModel.getName());
		// 售价
		weddingPriceText.setText("¥" + seriesModel.getPrice());
		// 门市价
		marketPriceText.setText("¥" + seriesModel.getMarketPrice());
		// 销量绑定
		saleNumText.setText("已售:" + seriesModel.getSalesNum());

		// 显示卖点
		bindSellingPoints();

		// The pay button appears and becomes clickable only when FuFlag is exactly "1"; otherwise
		// it is hidden.
		if (!TextUtils.isEmpty(seriesModel.getFuFlag()) && seriesModel.getFuFlag().equals("1")) {
			payMoneyView.setVisibility(View.VISIBLE);
			payMoneyView.setOnClickListener(this);
		} else {
			payMoneyView.setVisibility(View.GONE);
		}
		// 获取图片信息
		coverImageLayout.displayImage(seriesModel.getGoods_cover(), new CoverLoadListener(this));

		bindCouponInfo();

		// 摄影产品信息
		WeddingSeriesPropertysModel model = seriesModel.getSeriesPropertysModel();
		// Each count is shown with a fixed unit suffix appended; a bride dress count of 3, for
		// example, becomes "3套".
		brideNumText.setText(model.getBride_dress_num() + "套");
		groomNumText.setText(model.getGroom_dress_num() + "套");
		baseNumText.setText(model.getPhoto_base_num() + "张");
		designNumText.setText(model.getPhoto_design_num() + "张");
		diskNumText.setText(model.getPhoto_disk_num() + "张");

		// 绑定评分
		if (TextUtils.isEmpty(seriesModel.getRevieMain())) {
			gradeRating.setRating(0);
		} else {
			// A non-empty score is parsed as a float, so "4.5" gives 4.5 stars. Text that is not a
			// number throws NumberFormatException.
			gradeRating.setRating(Float.parseFloat(seriesModel.getRevieMain()));
		}
		// The launcher icon serves as the placeholder for loading, empty URLs and failures. The
		// logo is decoded with integer subsampling, cached on disk and held as RGB_565, which uses
		// two bytes per pixel and has no alpha.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_launcher)
				.showImageForEmptyUri(R.drawable.ic_launcher).showImageOnFail(R.drawable.ic_launcher)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
				.build();
		ImageLoader.getInstance().displayImage(seriesModel.getBizLogo(), bizLogoImage, options);
		bizNameText.setText(seriesModel.getBizName());
		bizAddrText.setText(seriesModel.getAddress());
		// A null or empty layer leaves the tag view untouched. "1" and "2" each pick one of two
		// tag backgrounds, and any other value hides the tag.
		if (!TextUtils.isEmpty(seriesModel.getLayer())) {
			bizTagImage.setVisibility(View.VISIBLE);
			if (seriesModel.getLayer().equals("1")) {
				bizTagImage.setVisibility(View.VISIBLE);
				bizTagImage.setBackgroundResource(R.drawable.hs_shoplist_icon_jinpai);
			} else if (seriesModel.getLayer().equals("2")) {
				bizTagImage.setVisibility(View.VISIBLE);
				bizTagImage.setBackgroundResource(R.drawable.hs_shoplist_icon_youxuan);
			} else {
				bizTagImage.setVisibility(View.GONE);
			}
		}

		// Notify fragment
		notifyDetailLoaded();

	}

	/**
	 * Builds the coupon area's model with the analytics category and event ids for its two labels.
	 * It then attaches two lead records, one for gift claims and one for coupon claims, which
	 * differ only in detail text and in order_from (16 and 60).
	 */
	public final void bindCouponInfo() {
		CommCardModel couponModel = new CommCardModel();
		couponModel.setCategoryHui("婚纱套系底板页");
		couponModel.setEventIdHui("B_HunSha_DetailTX_YouHui");
		couponModel.setLableHui("优惠");
		couponModel.setCategoryQuan("婚纱套系底板页");
		couponModel.setEventIdQuan("B_HunSha_DetailTX_LinQuan");
		// Coupon label, shown beside the "优惠" label set above.
		couponModel.setLableQuan("领券");
		couponModel.setCouponText(seriesModel.getGetCouponText());
		couponModel.setServiceType(DiscountLayout.ProductCategory.WEDDING.getKey());
		couponModel.setBizCall(seriesModel.getThird_call());
		// Uses the series model's getId, while the lead details below use getBizId.
		couponModel.setBizId(seriesModel.getId());
		couponModel.setCoupons(seriesModel.getCouponList());
		couponModel.setGifts(seriesModel.getActivityses());
		couponModel.setOrderType(OrderTypes.OrderType.WEDDING);
		couponLayout.loadCoupon(activity, couponModel);

		LeadsModel giftLeadsModel = new LeadsModel();
		giftLeadsModel.setDetail(
				LeadDetailFormatter.format(seriesModel.getBizId(), seriesModel.getBizName(), "App婚纱套系领取礼包"));
		giftLeadsModel.setOrder_from(16);
		giftLeadsModel.setService_type("5");
		couponLayout.setGiftLeadsModel(giftLeadsModel);

		LeadsModel couponLeadsModel = new LeadsModel();
		couponLeadsModel.setDetail(
				LeadDetailFormatter.format(seriesModel.getBizId(), seriesModel.getBizName(), "App婚纱套系领取优惠券"));
		couponLeadsModel.setOrder_from(60);
		couponLeadsModel.setService_type("5");
		couponLayout.setCouponLeadsModel(couponLeadsModel);
	}

	/**
	 * 绑定卖点
	 */
	public final void bindSellingPoints() {
		// Only the first three points are shown: four points display the first three and drop the
		// last, and an empty list changes nothing. Points two and three and their divider lines
		// are made visible here but never hidden, and the first point's visibility is not touched.
		ArrayList<String> arrayList = seriesModel.getSellingPoints();
		for (int i = 0; i < arrayList.size(); i++) {
			if (i == 0) {
				buyPoint1Text.setText(arrayList.get(i));
			} else if (i == 1) {
				buyPoint2Text.setText(arrayList.get(i));
				buyPoint2Text.setVisibility(View.VISIBLE);
				buyPoint2Line.setVisibility(View.VISIBLE);
			} else if (i == 2) {
				buyPoint3Text.setText(arrayList.get(i));
				buyPoint3Text.setVisibility(View.VISIBLE);
				buyPoint3Line.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onClick(View v) {

		// Every tracked click below shares this map, which carries the biz id from the intent; the
		// appointment_order case logs without it.
		Map<String, String> properties = new HashMap<String, String>();
		properties.put("itemId", bizId);
		switch (v.getId()) {
		case R.id.order_consultant:
			AnalyticsHelper.logEventWithScore(activity, "婚纱套系底板页", "B_HunSha_DetailTX_ZiXunBottom", "在线咨询",
					properties);
			// requireLogin is handed a LiveChatLauncher bound to this fragment as the step to run.
			UserSession.requireLogin(activity, new LiveChatLauncher(this));
			break;
		case R.id.look_detail:
			AnalyticsHelper.logEventWithScore(activity, "婚纱套系底板页", "B_HunSha_DetailTX_GenDuo",
					"婚纱套系底板页_更多详情", properties);
			Intent intent = new Intent(activity, WeddingSeriesIntroActivity.class);
			intent.putExtra("propertys", seriesModel.getSeriesPropertysModel());
			// The intro screen receives only the properties model and is opened through the host
			// activity's jumpActivity.
			activity.jumpActivity(intent);
			break;
		case R.id.biz_entrance_layout:
			AnalyticsHelper.logEventWithScore(activity, "婚纱套系底板页", "B_HunSha_DetailTX_DianPu",
					"婚纱套系底板页_去店铺", properties);
			Intent weddingBizDetailIntent = new Intent(activity, WeddingBizDetailActivity.class);
			weddingBizDetailIntent.putExtra("biz_id", seriesModel.getBizId());
			// Unlike look_detail, this opens the shop through the fragment's own jumpActivity and
			// passes the loaded model's biz id rather than the intent's.
			jumpActivity(weddingBizDetailIntent);
			break;
		case R.id.appointment_order:
			AnalyticsHelper.logEvent(activity, "婚纱套系底板页", "B_HunSha_DetailTX_GenDuo", "更多详情");
			// Switches the top bar to its normal resources and redraws it before the host shows
			// the detail page.
			seriesActivity.topController.setNormalRes(true);
			seriesActivity.topController.notifyViewBackground();
			seriesActivity.showDetailPage();
			break;
		case R.id.pay_money:
			AnalyticsHelper.logEventWithScore(activity, "婚纱套系底板页", "B_HunSha_DetailTX_ZhiFu",
					"婚纱套系底板页_支付", properties);
			activity.showProgress("");
			// The callback is set on the shared RefundTipManager instance before submitRefund, so
			// the submission's outcome reaches ProgressToastCallback.
			RefundTipManager.getInstance().setCallback(new ProgressToastCallback(this));
			AppointmentModel appointmentModel = new AppointmentModel();
			// The appointment carries the series model's id as its biz id, along with its biz
			// name, its sale price and the fixed entity type "wedding".
			appointmentModel.setBizID(seriesModel.getId());
			appointmentModel.setBizName(seriesModel.getBizName());
			appointmentModel.setAppointmentPrice(seriesModel.getPrice());
			appointmentModel.setEntityType("wedding");
			RefundTipManager.getInstance().submitRefund(activity, appointmentModel,"","wedding");
			break;
		default:
			break;
		}
	}

	/**
	 * Chooses the request from the current is_favorite: "1" removes the favourite, and any other
	 * value, null included, adds one, with both keyed by the intent's biz id. Caching is enabled,
	 * loading is reported through an ActivityHolder for the host, and the empty properties map
	 * goes to the handler.
	 */
	public final void toggleFavorite() {
		HashMap properties = new HashMap<>();
		ApiClient.RequestConfig config = new ApiClient.RequestConfig();
		config.enableCache(true);
		config.setLoadingListener(new ActivityHolder(seriesActivity));
		config.build();

		BizDetailRequest r = new BizDetailRequest(config);
		if ("1".equals(seriesModel.getIs_favorite())) {
			r.removeFavorite(new UnfavoriteHandler(this, this, properties), bizId);
		} else {
			r.addFavorite(new FavoriteCallback(this, this, properties), bizId);
		}
	}

	/**
	 * Posts the whole model on the detail-loaded channel; bindSeriesInfo calls this as its last
	 * step.
	 */
	public final void notifyDetailLoaded() {
		EventBus.channel("wedding_detail_loaded_nofity_fragment").post(seriesModel);
	}

	public void share(String type) {
		MoreDataHolder h = (MoreDataHolder) ClassRegistry.forCode("61");
		CopywriterTips data = h.getCopywriterTips(ShareType.ShareSheYingDetail);
		String content = data.getContent();
		String wapUrl = seriesModel.getWap_url();
		String url = ShareManager.getInstance().buildShareUrl(wapUrl);
		// The fixed fallback means content is never empty after this point, so the check below can
		// only fail on an empty wap URL.
		if (content.isEmpty()) {
			content = "这种婚纱摄影风格我比较喜欢，要不你看看帮我参考一下";
		}
		if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(wapUrl)) {
			// Unknown type strings fall through every branch and share nothing. The two
			// shareToWeChat calls differ in title and description text and in the last flag, which
			// is true only for weixin_timeline.
			if (type.equals("weixin_friend")) {
				ShareManager.getInstance().shareToWeChat(seriesActivity, shareBitmap,
						seriesModel.getBizName() + " 2017年全新婚照场景抢先发布！",
						seriesModel.getName(), url, false);
			} else if (type.equals("weixin_timeline")) {
				ShareManager.getInstance().shareToWeChat(seriesActivity, shareBitmap,
						seriesModel.getBizName() + " " + seriesModel.getName(),
						seriesModel.getBizName() + " " + seriesModel.getName(), url, true);
			} else if (type.equals("qq_client")) {
				// This branch passes the cover image URL instead of shareBitmap.
				ShareManager.getInstance().shareWebpageToQq(seriesActivity, seriesModel.getBizName(),
						seriesModel.getName() + " 乐缘网预定享优惠！", url, seriesModel.getGoods_cover());
			} else if (type.equals("weibo")) {
				ShareManager.getInstance().shareBitmapToSina(seriesActivity, shareBitmap,
						seriesModel.getBizName() + " " + seriesModel.getName()
								+ " 2017年全新婚照场景抢先发布！通过@乐缘网 预定享受全网低价折扣，当季热卖套系全都在这儿啦！ " + url);
			}
		}
	}

	/**
	 * The chosen share target is delivered to a TagItemClickListener3 bound to this fragment.
	 */
	public final void showShareDialog() {
		ShareManager.getInstance().showBasicShareSheet(seriesActivity, new TagItemClickListener3(this));
	}

	// Back finishes, right-01 favourites (after login), right-02 shares.
	public DxlTopControllerViewNew.OnTitleControllerNewListener titleControllerListener = new WorksTopBarListener(this);
}
