/*
 * Top part of a travel photo package detail screen: it inflates the header layout, reads the
 * business and package ids from the launching intent, requests the commodity detail, and
 * bindDetail fills prices, travel flags, coupons, rating and business info from it. The response
 * lives in detailModel, which the bind, favorite and share methods all read, so they mean
 * something only after a load. A drag scroll view holds a cover image that is resized on layout
 * changes and a footer hint whose text follows the scroll position. Favorite state arrives through
 * an event bus listener that bindDetail registers and onDestroy drops. Clicks lead to paying, the
 * shop page, the package intro, the album page or chat.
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

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.LeadsModel;
import com.torvara.android.model.card.CommCardModel;
import com.torvara.android.model.profile.order.AppointmentModel;
import com.torvara.android.model.travel.TravelDetailModel;
import com.torvara.android.model.wedding.WeddingSeriesPropertysModel;
import com.torvara.android.view.travel.TravelBizDetailActivity;
import com.torvara.android.view.travel.TravelDetailActivity;
import com.torvara.android.view.wedding.WeddingSeriesIntroActivity;
import com.torvara.android.widget.DxlImageLayout;
import com.torvara.android.widget.DxlTopControllerViewNew;
import com.torvara.android.widget.draglayout.DxlDragScrollView;
import com.torvara.android.widget.gift.CouponNewLayout;
import com.torvara.android.widget.pay.DiscountLayout;
import com.torvara.android.widget.roundedimageview.RoundedImageView;
import com.torvara.library.widget.DxlBaseLoadingLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.HashMap;
import java.util.Map;

public class TravelSeriesDetailFragment extends BaseFragment implements
        View.OnClickListener {
    /**
     * Host activity, set only when it is a TravelDetailActivity; the title bar, loading layout,
     * share calls and album page all go through it.
     */
    public TravelDetailActivity travelActivity;
    public TextView seriesName;// 套系名
    public DxlImageLayout coverImage;
    public View coverImageLayout;
    public RoundedImageView bizLogo;
    public TextView weddingPrice;
    public TextView marketPrice;
    public TextView saleNum;// 已售
    public TextView payMoneyButton;// 付款
    public TextView textDest;// 目的地
    public TextView textPlane;// 是否往返飞机票
    public TextView textHotel;// 是否含指定酒店
    public CouponNewLayout couponLayout;// 优惠券

    public TextView textBrideNum;// 新娘礼服详情
    public TextView textGroomNum;// 新郎礼服详情
    public TextView textBaseNum;// 底片数
    public TextView textDesignNum;// 精修数
    public TextView textDiskNum;// 电子版底片
    public View bizEntranceLayout;
    public TextView bizName;
    public TextView bizAddress;
    public ImageView bizTag;
    public RatingBar ratingBar;
    public TextView appointmentOrder;// 更多详情

    public View dragHintLayout;

    public TextView footerTitle;// 下拉提示标题

    /**
     * Replaced with an empty model in createView, then read by every bind, favorite and share
     * method.
     */
    public TravelDetailModel detailModel;// 商品详情返回参数

    /**
     * Both ids are read from the launching intent in initDragView and sent by loadData.
     */
    public String seriesId;// 套系Id
    public String bizId;// 商家Id

    public DxlDragScrollView dragScrollView;

    /**
     * While null, layout changes do not resize the cover.
     */
    public Drawable coverDrawable;

    /**
     * Wires views and listeners, then calls initDragView before loadData because initDragView
     * reads the ids the request sends; updateFavoriteIcon runs here against the still-empty model.
     */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent,
                           Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.travel_detail_top_layout, null);
        detailModel = new TravelDetailModel();
        seriesName = (TextView) view.findViewById(R.id.series_name);
        coverImage = (DxlImageLayout) view.findViewById(R.id.coverImage);
        bizLogo = (RoundedImageView) view.findViewById(R.id.biz_logo);
        coverImageLayout = view
                .findViewById(R.id.coverImageLayout);
        weddingPrice = (TextView) view.findViewById(R.id.wedding_price);
        marketPrice = (TextView) view.findViewById(R.id.market_price);
        saleNum = (TextView) view.findViewById(R.id.sale_num);
        payMoneyButton = (TextView) view.findViewById(R.id.pay_money);
        textDest = (TextView) view.findViewById(R.id.text_dest);
        textPlane = (TextView) view.findViewById(R.id.text_plane);
        textHotel = (TextView) view.findViewById(R.id.text_hotel);
        couponLayout = (CouponNewLayout) view
                .findViewById(R.id.coupon_list_layout);

        textBrideNum = (TextView) view.findViewById(R.id.text_bride_num);
        textGroomNum = (TextView) view.findViewById(R.id.text_groom_num);
        textBaseNum = (TextView) view.findViewById(R.id.text_base_num);
        textDesignNum = (TextView) view.findViewById(R.id.text_design_num);
        textDiskNum = (TextView) view.findViewById(R.id.text_disk_num);
        bizEntranceLayout = view
                .findViewById(R.id.biz_entrance_layout);
        bizName = (TextView) view.findViewById(R.id.biz_name);
        bizAddress = (TextView) view.findViewById(R.id.biz_addr);
        bizTag = (ImageView) view.findViewById(R.id.biz_tag);
        ratingBar = (RatingBar) view.findViewById(R.id.rb_wedding_grade);
        appointmentOrder = (TextView) view.findViewById(R.id.appointment_order);// 更多详情
        appointmentOrder.setOnClickListener(this);
        dragHintLayout = view
                .findViewById(R.id.drag_hint_layout);
        dragHintLayout.setVisibility(View.VISIBLE);
        footerTitle = (TextView) view.findViewById(R.id.footer_title);
        // Starting text matches the not-scrolled branch of the scroll listener below.
        footerTitle.setText("继续拖动，查看图文详情");
        // The market price is drawn struck through, next to the sale price.
        marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The title bar setup below reads travelActivity, so the fragment relies on being hosted
        // by TravelDetailActivity.
        if (getActivity() instanceof TravelDetailActivity) {
            travelActivity = (TravelDetailActivity) getActivity();
        }
        bizEntranceLayout.setOnClickListener(this);
        view.findViewById(R.id.look_detail).setOnClickListener(this);

        // -1 clears both right icons until updateFavoriteIcon finds a favorite state.
        travelActivity.topController.setNormalRight01ViewResId(
                -1);
        travelActivity.topController.setTransRight01ViewResId(
                -1);
        travelActivity.topController.notifyViewBackground();
        travelActivity.topController
                .setOnTitleControllerListener(titleControllerListener);
        initDragView(view);
        dragScrollView=(DxlDragScrollView)view.findViewById(R.id.dampview);
        dragScrollView.setDampView(view.findViewById(R.id.maskView));
        // Resizes the cover only once a drawable exists; before that, layout changes are ignored.
        dragScrollView.setOnLayoutChangedListener(new DxlDragScrollView.OnLayoutChangedListener() {
            @Override
            public void onLayoutChanged(int width, int height) {
                if(coverDrawable!=null){
                    adjustCoverSize(width, height);
                }
            }
        });
        dragScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Past 10 px of scroll the hint shows the return-to-product text, otherwise the
                // see-details text; comparing first skips setText when the text is already right.
                if (dragScrollView.getScrollY() > 10) {
                    if (!"继续拖动，返回商品信息".equals(footerTitle.getText().toString())) {
                        footerTitle.setText("继续拖动，返回商品信息");
                    }
                } else {
                    if (!"继续拖动，查看图文详情".equals(footerTitle.getText().toString())) {
                        footerTitle.setText("继续拖动，查看图文详情");
                    }
                }
            }
        });
        updateFavoriteIcon();
        // load Data
        loadData();
        return view;
    }

    /**
     * Scales the cover to fill the cover view's content box and crops the wider side: a source
     * whose ratio is wider than the view's is scaled to the view height and shifted left to centre
     * it, otherwise it is scaled to the view width and top-aligned. Example: an 800x600 drawable
     * in a 400x400 box gives 320000 > 240000, scale 400/600 ≈ 0.667, dx = (400 − 533.3)/2 ≈ −66.7,
     * cast to −66. After that, the image view and the container take the drag view's width and
     * height.
     */
    public final void adjustCoverSize(int dragViewWidth, int dragViewHeight) {
        if(coverDrawable!=null){
            int mSrcWidth=coverDrawable.getIntrinsicWidth();
            int mSrcHeight=coverDrawable.getIntrinsicHeight();
            int mViewWidth=coverImage.getWidth()-coverImage.getPaddingLeft()-coverImage.getPaddingRight();
            int mViewHeight=coverImage.getHeight()-coverImage.getPaddingTop()-coverImage.getPaddingBottom();
            float scale;
            float dx;
            // Cross-multiplying compares the two aspect ratios without integer division.
            if (mSrcWidth * mViewHeight > mViewWidth * mSrcHeight) {
                scale = (float) mViewHeight / (float) mSrcHeight;
                dx = (mViewWidth - mSrcWidth * scale) * 0.5f;
            } else {
                scale = (float) mViewWidth / (float) mSrcWidth;
                dx = 0;
            }

            Matrix matrix=new Matrix();
            matrix.setScale(scale, scale, 0, 0);
            matrix.postTranslate((int) (dx + 0.0f) , 0);
            coverImage.getImageView().setImageMatrix(matrix);
            coverImage.getImageView().setImageDrawable(coverDrawable);
        }
        FrameLayout.LayoutParams imgParams = (FrameLayout.LayoutParams) coverImage.getImageView().getLayoutParams();
        imgParams.height = dragViewHeight;
        imgParams.width = dragViewWidth;
        coverImage.getImageView().setLayoutParams(imgParams);
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) coverImage.getLayoutParams();
        param.height = dragViewHeight;
        param.width = dragViewWidth;
        coverImageLayout.setLayoutParams(param);
    }

    /**
     * 可拖动View初始化.
     */
    public final void initDragView(View view) {
        // Registers the cover and the mask as damp views and stores biz_id and series_id from the
        // intent; a missing extra leaves its field null.
        DxlDragScrollView dragScroll = (DxlDragScrollView) view
                .findViewById(R.id.dampview);
        dragScroll.setDampView(coverImage);
        dragScroll.setDampView(view.findViewById(R.id.maskView));

        bizId = activity.getIntent().getStringExtra("biz_id");
        seriesId = activity.getIntent().getStringExtra(
                "series_id");
        // This listener does nothing; createView sets another listener on this same view right
        // after calling this method.
        dragScroll
                .setOnLayoutChangedListener(new DxlDragScrollView.OnLayoutChangedListener() {

                    @Override
                    public void onLayoutChanged(int width, int height) {
                    }

                });
    }

    /**
     * 顶部控制组件.
     */
    public DxlTopControllerViewNew.OnTitleControllerNewListener titleControllerListener = new SeriesDetailTopControllerListener(this);
    public Bitmap shareBitmap = null;

    public final void loadData() {
        // Forces a network request, shows the activity's loading layout while it runs, and hands
        // the result to TravelDetailHandler; bizId and seriesId must be set first.
        ApiClient.RequestConfig config = new ApiClient.RequestConfig();
        config.enableForceNetwork();
        config.addLoadingLayouts(new DxlBaseLoadingLayout[]{travelActivity.loadingLayout});
        config.build();
        WeddingApi api = new WeddingApi(config);
        api.loadCommodity(new TravelDetailHandler(this, this), bizId, seriesId);
    }

    public final void updateFavoriteIcon(){
        // A logged-in user with "1" gets the collected icon, and "0" gives the plain icon; any
        // other case, e.g. "1" while logged out, leaves the icons as they were, which is -1 right
        // after createView.
        if (UserSession.isLoggedIn()
                && "1".equals(detailModel.getIsBizFav())) {
            travelActivity.topController.setNormalRight01ViewResId(
                    R.drawable.hs_detail_icon_havecollect);
            travelActivity.topController
                    .setTransRight01ViewResId(R.drawable.hs_detail_icon_havecollect);

        } else if ("0".equals(detailModel.getIsBizFav())) {
            travelActivity.topController.setNormalRight01ViewResId(
                    R.drawable.hs_detail_icon_collect);
            travelActivity.topController.setTransRight01ViewResId(R.drawable.hs_detail_icon_collect);

        }
        travelActivity.topController.notifyViewBackground();
    }

    /**
     * 目的地、往返机票、酒店标志填充
     */
    public final void bindTravelFlags() {
        // Any flag value other than "1" shows the no text for tickets or hotel.
        String planeFlag = detailModel.getPropertysModel().getTravelTicketFlag();
        String hotelFlag = detailModel.getPropertysModel().getTravelHotelFlag();
        textDest.setText(detailModel.getPropertysModel().getTravelDestAll());// 目的地
        if (planeFlag.equals("1")) {
            textPlane.setText(R.string.travel_detail_ticket_yes);
        } else {
            textPlane.setText(R.string.travel_detail_ticket_no);
        }
        if (hotelFlag.equals("1")) {
            textHotel.setText(R.string.travel_detail_hotel_yes);
        } else {
            textHotel.setText(R.string.travel_detail_hotel_no);
        }
    }

    /**
     * 填充数据.
     */
    public final void bindDetail() {
        // Fills the header from detailModel; it ends by registering favoriteListener and posting
        // the model on the loaded channel.
        seriesName.setText(detailModel.getName());

        weddingPrice.setText("¥" + detailModel.getPrice());
        marketPrice.setText("¥" + detailModel.getMarketPrice());
        saleNum.setText("已售:" + detailModel.getSalesNum());
        bindTravelFlags();
        // The pay button is shown and wired only for fuFlag "1"; otherwise it is gone, so its
        // onClick case cannot run.
        if (!TextUtils.isEmpty(detailModel.getFuFlag())
                && detailModel.getFuFlag().equals("1")) {
            payMoneyButton.setVisibility(View.VISIBLE);
            payMoneyButton.setOnClickListener(this);
        } else {
            payMoneyButton.setVisibility(View.GONE);
        }

        coverImage.displayImage(detailModel.getImage(), new CoverImageLoadListener(this));
        // 优惠券
        bindCouponsAndGifts();
        // Counts get unit suffixes, e.g. 3 bride dresses shows "3套" and 30 photos "30张".
        WeddingSeriesPropertysModel propertysModel = detailModel
                .getPropertysModel();
        textBrideNum.setText(propertysModel.getBride_dress_num() + "套");
        textGroomNum.setText(propertysModel.getGroom_dress_num() + "套");
        textBaseNum.setText(propertysModel.getPhoto_base_num() + "张");
        textDesignNum.setText(propertysModel.getPhoto_design_num() + "张");
        textDiskNum.setText(propertysModel.getPhoto_disk_num() + "张");

        // 评价
        if (TextUtils.isEmpty(detailModel.getReviewMain())) {
            ratingBar.setRating(0);
        } else {
            // A non-empty score must parse as a float, e.g. "4.5" gives 4.5 stars; an empty score
            // shows 0.
            ratingBar.setRating(Float.parseFloat(detailModel.getReviewMain()));
        }
        DisplayImageOptions options;
        // The launcher icon shows while loading, for an empty URI and on failure; RGB_565 uses two
        // bytes per pixel instead of four, and the logo is cached on disk.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_launcher).showImageForEmptyUri(R.drawable.ic_launcher)
                .showImageOnFail(R.drawable.ic_launcher).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
        ImageLoader.getInstance().displayImage(detailModel.getBizLogo(),
                bizLogo, options);

        bizName.setText(detailModel.getBizName());

        bizAddress.setText(detailModel.getAddress());

        // Layer "1" and "2" each pick a badge and other values hide it; an empty layer leaves the
        // tag's visibility as the layout set it.
        if (!TextUtils.isEmpty(detailModel.getLayer())) {
            bizTag.setVisibility(View.VISIBLE);
            if (detailModel.getLayer().equals("1")) {
                bizTag.setVisibility(View.VISIBLE);
                bizTag.setBackgroundResource(R.drawable.hs_shoplist_icon_jinpai);
            } else if (detailModel.getLayer().equals("2")) {
                bizTag.setVisibility(View.VISIBLE);
                bizTag.setBackgroundResource(R.drawable.hs_shoplist_icon_youxuan);
            } else {
                bizTag.setVisibility(View.GONE);
            }
        }
        // Each call registers the listener again; onDestroy removes it.
        EventBus.get("wedding_favorite_status").register(favoriteListener);
        notifyDetailLoaded();

    }
    /**
     * 优惠券列表，礼包数据填充.
     */
    public final void bindCouponsAndGifts() {
        // Packs the analytics category, event ids and labels for the discount and coupon rows,
        // together with the detail's coupons, gifts and business data, into a card model for
        // couponLayout. Two leads models, which differ in detail text and order_from (43 for the
        // gift, 50 for the coupon), go with gift and coupon claims.
        CommCardModel cardModel = new CommCardModel();
        cardModel.setCategoryHui("旅拍套系底板页");
        cardModel.setEventIdHui("B_LvPai_DetailTX_YouHui");
        cardModel.setLableHui("优惠");
        cardModel.setCategoryQuan("旅拍套系底板页");
        cardModel.setEventIdQuan("B_LvPai_DetailTX_LinQuan");

        cardModel.setLableQuan("领券");
        cardModel.setCouponText(detailModel.getGetCouponText());
        cardModel.setServiceType(DiscountLayout.ProductCategory.WEDDING.getKey());
        cardModel.setBizCall(detailModel.getThird_call());
        cardModel.setBizId(detailModel.getBizId());
        cardModel.setCoupons(detailModel.getCouponList());
        cardModel.setGifts(detailModel.getActivityses());
        cardModel.setOrderType(OrderTypes.OrderType.LVPAI);
        couponLayout.loadCoupon(activity, cardModel);

        LeadsModel model = new LeadsModel();
        model.setDetail(LeadDetailFormatter.format(
                detailModel.getBizId(), detailModel.getBizName(), 
                "App旅拍套系领取礼包"));
        model.setOrder_from(43);
        model.setService_type("5");
        couponLayout.setGiftLeadsModel(model);

        LeadsModel model1 = new LeadsModel();
        model1.setDetail(LeadDetailFormatter.format(
                detailModel.getBizId(), detailModel.getBizName(), 
                "App旅拍套系领取优惠券"));
        model1.setOrder_from(50);
        model1.setService_type("5");
        couponLayout.setCouponLeadsModel(model1);
    }

    /**
     * 收藏，取消收藏完成.
     */
    public EventListener favoriteListener = new FavStateHandler(this);

    /**
     * Removes the favorite when isBizFav is "1" and adds it for any other value, null included;
     * the request allows cache, uses the activity as loading listener, and both handlers get the
     * same empty params map.
     */
    public final void toggleFavorite() {
        Map<String, String> params = new HashMap<String, String>();
        ApiClient.RequestConfig config = new ApiClient.RequestConfig();
        config.enableCache(true);
        config.setLoadingListener(new ActivityHolder(travelActivity));
        config.build();
        BizDetailRequest requestApi1 = new BizDetailRequest(config);

        if ("1".equals(detailModel.getIsBizFav())) {
            requestApi1.removeFavorite(
                    new FavoriteHandler4(this, this, params), bizId);
        } else {
            requestApi1.addFavorite(
                    new BizFavoriteHandler(this, this,
                            params), bizId);
        }

    }

    public final void notifyDetailLoaded() {
        // Posts the whole model so listeners on the loaded channel can use the fresh detail.
        EventBus.get("travel_detail_loaded_nofity_fragment").post(detailModel);
    }

    @Override
    public Object getStatisticsData() {
        return "TravelSeriesDetailFragment";
    }

    /**
     * 分享弹窗.
     */
    public final void showShareSheet() {
        // The basic share sheet reports picked items to ItemTagClickListener2.
        ShareManager.getInstance().showBasicShareSheet(travelActivity, new ItemTagClickListener2(this));

    }

    /* 第三方分享 */
    public void shareTo(String appName) {
        //动态获取运营提供的Content
        MoreDataHolder moreDataManager = (MoreDataHolder) ClassRegistry.forCode("61");
        // The share text comes from the copywriter tips of the data holder looked up in
        // ClassRegistry; empty content falls back to a fixed sentence.
        CopywriterTips data = moreDataManager.getCopywriterTips(ShareType.ShareSheYingDetail);
        String shareContent = data.getContent();
        String mUrl = detailModel.getWap_url();
        String wapUrl = ShareManager.getInstance().buildShareUrl(mUrl);
        String shareIcon = detailModel.getImage();
        if (shareContent.isEmpty()) {
            shareContent = "这种婚纱摄影风格我比较喜欢，要不你看看帮我参考一下";
        }
        if (!TextUtils.isEmpty(shareContent)) {
            // Nothing is shared without a wap URL. The title joins business name, all destinations
            // and a travel-shoot suffix, e.g. name "A" and destination "B" give "A B 旅拍".
            if (!TextUtils.isEmpty(mUrl)) {
                String a = detailModel.getBizName()+ " " + detailModel.getPropertysModel().getTravelDestAll() + " 旅拍";
                // Four app keys are handled and any other name does nothing. WeChat and Weibo send
                // shareBitmap, QQ sends the cover image URL as its icon, and the timeline share
                // also uses the title as its description.
                if (appName.equals("weixin_friend")) {
                    ShareManager.getInstance().shareToWeChat(travelActivity, shareBitmap, a,
                            "这么美的年华我们为您留存，世界各地的美景您都可以选！",
                            wapUrl, false);
                } else if (appName.equals("weixin_timeline")) {
                    ShareManager.getInstance().shareToWeChat(travelActivity, shareBitmap, a, a,
                            wapUrl, true);
                } else if (appName.equals("qq_client")) {
                    ShareManager.getInstance().shareWebpageToQq(travelActivity,
                            a, "这么美的年华我们为您留存，世界各地的美景您都可以选！", wapUrl, shareIcon);
                } else if (appName.equals("weibo")) {
                    ShareManager.getInstance().shareBitmapToSina(travelActivity, shareBitmap, a + "," + "这么美的年华我们为您留存，@良缘婚嫁 人气精选全球旅拍，世界各地的美景您都可以选！ " + wapUrl);

                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Matches the registration in bindDetail so the bus stops calling into a destroyed
        // fragment.
        EventBus.get("wedding_favorite_status").unregister(favoriteListener);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Every analytics event in this method gets the bizId field as itemId.
        Map<String, String> ids = new HashMap<String, String>();
        ids.put("itemId", bizId);
        switch (v.getId()) {
            case R.id.appointment_order:// 查看详情界面
                AnalyticsHelper.logEventWithScore(
                        activity, "旅拍套系底板页",
                        "B_LvPai_DetailTX_GenDuo", "旅拍套系底板页_更多详情",
                        ids);
                // The title bar switches to normal resources before the album page is shown.
                travelActivity.topController.setNormalRes(
                        true);
                travelActivity.topController.notifyViewBackground();
                travelActivity.showAlbumPage();
                break;
            case R.id.pay_money:
                AnalyticsHelper.logEventWithScore(
                        activity, "旅拍套系底板页",
                        "B_LvPai_DetailTX_ZhiFu", "旅拍套系底板页_支付",
                        ids);
                // Shows progress, installs ActivityCallbackAdapter2 on the shared
                // RefundTipManager, then submits an order with the business id and name, the
                // package price and entity type "lvpai".
                activity.showProgress("");
                RefundTipManager.getInstance().setCallback(
                        new ActivityCallbackAdapter2(this));
                AppointmentModel orderModel = new AppointmentModel();
                orderModel.setBizID(detailModel.getBizId());
                orderModel.setBizName(detailModel.getBizName());
                orderModel.setAppointmentPrice(detailModel.getPrice());
                orderModel.setEntityType("lvpai");
                RefundTipManager.getInstance().submitRefund(activity,
                        orderModel, "", "lvpai");
                break;
            case R.id.biz_entrance_layout:// 进入商家
                AnalyticsHelper.logEvent(activity, "旅拍套系底板页",
                        "B_LvPai_DetailTX_DianPu", "去店铺");
                Intent intent = new Intent(activity,
                        TravelBizDetailActivity.class);
                // Passes the biz id from the loaded model, not the bizId field read from the
                // intent.
                intent.putExtra("biz_id", detailModel.getBizId());
                jumpActivity(intent);
                break;
            // order_consultant is not given this listener in createView, so its case runs only if
            // another view sets it.
            case R.id.look_detail:// 查看详情界面
                AnalyticsHelper.logEventWithScore(
                        activity, "旅拍套系底板页",
                        "B_LvPai_DetailTX_GenDuo", "旅拍套系底板页_更多详情",
                        ids);
                Intent introIntent = new Intent(activity,
                        WeddingSeriesIntroActivity.class);
                // The intro screen gets the property model from the loaded detail.
                introIntent.putExtra("propertys",
                        detailModel.getPropertysModel());
                activity.jumpActivity(introIntent);
                break;
            case R.id.order_consultant:
                AnalyticsHelper.logEventWithScore(
                        activity, "旅拍套系底板页",
                        "B_LvPai_DetailTX_ZiXunBottom", "在线咨询",
                        ids);
                // Chat opens through LiveChatClickListener only after the login check.
                UserSession.checkLogin(activity, new LiveChatClickListener(this));
                break;
            default:
                break;
        }

    }

}
