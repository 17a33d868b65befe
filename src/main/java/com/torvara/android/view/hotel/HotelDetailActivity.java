/*
 * Builds and fills a hotel detail screen: header image, price, rating, phone bar, address, banquet
 * halls, wedding menus, coupons, comments and similar hotels. initView inflates the layout, looks
 * up the views, registers three EventBus listeners and calls initData. initData reads the hotel id
 * from the intent extras or the data URI, binds clicks, sets up ads and starts loadHotel, which
 * requests the hotel detail and the packages. The show and fill methods rebuild their sections
 * from the shared hotelInfo object, so that object must already hold data when they run. Helper
 * listener and callback classes receive this activity, and the many static pass-through methods
 * expose its fields and methods to code that holds only a reference. onDestroy unregisters the
 * same listener instances and clears the hotelInfo tag.
 */
package com.torvara.android.view.hotel;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvara.android.apihepler.HotelApiHelper;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.LeadsModel;
import com.torvara.android.model.card.CommCardModel;
import com.torvara.android.model.hotel.Hall;
import com.torvara.android.model.hotel.Hotel;
import com.torvara.android.model.hotel.Image;
import com.torvara.android.model.hotel.Menu;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.model.profile.order.AppointmentModel;
import com.torvara.android.model.wedding.WeddingCommentBean;
import com.torvara.android.view.order.BaseOrderActivity;
import com.torvara.android.widget.DxlAutoExpandView;
import com.torvara.android.widget.DxlDampScrollView;
import com.torvara.android.widget.DxlImageLayout;
import com.torvara.android.widget.DxlImageRollView;
import com.torvara.android.widget.DxlInfoBar;
import com.torvara.android.widget.DxlTopControllerView;
import com.torvara.android.widget.gift.CouponLayout;
import com.torvara.android.widget.pay.DiscountLayout;
import com.torvara.library.widget.DxlBaseLoadingLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityHolder;
import unnamed.HotelDetailClickListener;
import unnamed.AppConfig;
import unnamed.AdClickHandler;
import unnamed.BaseClickListener;
import unnamed.RefundTipManager;
import unnamed.BizDetailListener;
import unnamed.HotelAdsCloseListener;
import unnamed.CollapseClickListener;
import unnamed.CollectCallback;
import unnamed.CommentService;
import unnamed.MoreDataHolder;
import unnamed.ActionSheetDialog;
import unnamed.DisplayUtils;
import unnamed.DividerView;
import unnamed.EventBus;
import unnamed.ExpandClickListener;
import unnamed.FavoriteCallback3;
import unnamed.HotelCommentClickListener;
import unnamed.HotelDetailCallback;
import unnamed.HotelDetailClickHandler;
import unnamed.HotelDetailClickListener2;
import unnamed.HotelDetailFinishCallback;
import unnamed.HotelDetailHandler2;
import unnamed.HotelDetail;
import unnamed.HotelDetailResponseHandler;
import unnamed.HotelDetailResponseHandler2;
import unnamed.HotelDetailScrollListener;
import unnamed.HotelDetailShareListener;
import unnamed.HotelDetailTouchListener;
import unnamed.HotelHallClickListener;
import unnamed.HotelImageCallback;
import unnamed.HotelLoadCallback;
import unnamed.HotelPhoneCallListener;
import unnamed.ImageUrlHelper;
import unnamed.ImageUrlUtils;
import unnamed.LeadDetailFormatter;
import unnamed.ListUtils;
import unnamed.LoginRetryCallback;
import unnamed.OrderTypes;
import unnamed.PackageRequest;
import unnamed.PrefsStore;
import unnamed.RefreshListener2;
import unnamed.RequestConfig;
import unnamed.RequestTask2;
import unnamed.EventListener;
import unnamed.HotelListModel;
import unnamed.HotelScrollChangedListener;
import unnamed.ClassRegistry;
import unnamed.HotelShareItemListener;
import unnamed.ShareLoginCallback;
import unnamed.ShareType;
import unnamed.ShareManager;
import unnamed.TrackingPage;
import unnamed.NumberUtils;
import unnamed.UserSession;
import unnamed.WeddingMenuClickListener;

public class HotelDetailActivity extends BaseOrderActivity {
    /**
     * These view fields are assigned in initView through findViewById, so none of them may be used
     * before initView has run.
     */
    public DxlTopControllerView titleController;
    public DxlImageRollView adsRoll;
    public DxlInfoBar phoneBar;
    public LinearLayout menuLayout;
    public DxlImageLayout imageRoll;
    public View imageLayout;
    public View imageFlag;
    public TextView commentCountView;
    public RatingBar gradeBar;
    public TextView discountView;
    public LinearLayout commentLayout;
    public DxlAutoExpandView chatView;
    public CouponLayout couponLayout;
    public DxlBaseLoadingLayout hallLoading;
    public DxlBaseLoadingLayout recommendLoading;
    public DxlBaseLoadingLayout largeLoadingLayout;


    /**
     * Set in initData from registry code 22 and read by every fill and show method, so each
     * section shows whatever this shared object holds when that method runs.
     */
    public HotelDetail hotelInfo;
    public HotelListModel settings;
    /**
     * Built at the end of initView, after initData has already run, so it is still null during any
     * image call made synchronously from initData.
     */
    public DisplayImageOptions displayOptions;
    /**
     * Written only through setHeaderDrawable; layoutHeaderImage scales and installs it only when
     * it is non-null.
     */
    public Drawable headerDrawable;
    public String shareContent;
    public Bitmap displayBitmap;

    /**
     * Set to true or false by updateFavoriteIcon according to the hotel category, and also
     * writable through setFavorited.
     */
    public boolean favorited = false;
    // 酒店id
    public String hotelId = "";
    // 酒店的url
    public String hotelUrl = "";
    /**
     * Filled from the "open_cal" extra and exposed only through isOpenCalendar.
     */
    public boolean openCalendar = false;
    /**
     * Because it is static, this flag is shared by every instance of the screen; setupAds hides
     * the ad roll whenever it is true.
     */
    public static boolean adsHidden;
    // 是否是从酒店列表页进入的
    public boolean isHotelList = false;
    public boolean hasLoaded = false;

    public TextView viewAllCommentsView;
    /**
     * Attached to imageRoll only at the end of showHotelDetail, so touches on the header image are
     * not routed here before the detail is shown.
     */
    public View.OnTouchListener imageTouchListener = new HotelDetailTouchListener(this);
    /**
     * Both scroll offsets are read and written only through the static getScrollX/Y and
     * setScrollX/Y pass-throughs.
     */
    public int scrollX;
    public int scrollY;
    /**
     * Passed unchanged as the style argument when setupAds shows the ad roll.
     */
    public String adsStyle = "4";
    public String logTag = HotelDetailActivity.class.getSimpleName();
    /**
     * A copy of hotelInfo's halls made in showHotelDetail; openImages reads its first element, so
     * that call needs showHotelDetail to have run with at least one hall.
     */
    public ArrayList<Hall> halls;

    /**
     * Static pass-throughs: each takes the activity as its first argument and either calls the
     * matching instance method or reads a field, so helper classes holding only a reference can
     * reach this state.
     */
    public static void updateFavoriteIcon(HotelDetailActivity activity) {
        activity.updateFavoriteIcon();
    }

    public static void share(HotelDetailActivity activity) {
        activity.share();
    }

    public static void loadHotel(HotelDetailActivity activity, boolean force) {
        activity.loadHotel(force);
    }

    public static int getScrollX(HotelDetailActivity activity) {
        return activity.scrollX;
    }

    public static int getScrollY(HotelDetailActivity activity) {
        return activity.scrollY;
    }

    public static DxlAutoExpandView getChatView(HotelDetailActivity activity) {
        return activity.chatView;
    }

    public static DxlTopControllerView getTitleController(HotelDetailActivity activity) {
        return activity.titleController;
    }

    public static DxlBaseLoadingLayout getHallLoading(HotelDetailActivity activity) {
        return activity.hallLoading;
    }

    public static void loadHotelInfo(HotelDetailActivity activity) {
        activity.loadHotelInfo();
    }

    public static void showHotelDetail(HotelDetailActivity activity) {
        activity.showHotelDetail();
    }

    public static boolean isOpenCalendar(HotelDetailActivity activity) {
        return activity.openCalendar;
    }

    public static void requireLogin(HotelDetailActivity activity) {
        activity.requireLogin();
    }

    public static HotelDetail getHotelInfo(HotelDetailActivity activity) {
        return activity.hotelInfo;
    }

    public static DxlBaseLoadingLayout getRecommendLoading(HotelDetailActivity activity) {
        return activity.recommendLoading;
    }

    public static void showComments(HotelDetailActivity activity) {
        activity.showComments();
    }

    public static void showSimilarHotels(HotelDetailActivity activity) {
        activity.showSimilarHotels();
    }

    public static Bitmap getDisplayBitmap(HotelDetailActivity activity) {
        return activity.displayBitmap;
    }

    public static void openImages(HotelDetailActivity activity) {
        activity.openImages();
    }

    public static ArrayList getHalls(HotelDetailActivity activity) {
        return activity.halls;
    }

    public static HotelListModel getSettings(HotelDetailActivity activity) {
        return activity.settings;
    }

    public static ArrayList getHallNames(HotelDetailActivity activity) {
        return activity.getHallNames();
    }

    public static void callPhone(HotelDetailActivity activity) {
        activity.callPhone();
    }

    public static void makeAppointment(HotelDetailActivity activity) {
        activity.makeAppointment();
    }

    public static String getLogTag(HotelDetailActivity activity) {
        return activity.logTag;
    }

    public static boolean hasLoaded(HotelDetailActivity activity) {
        return activity.hasLoaded;
    }

    public static boolean isFavorited(HotelDetailActivity activity) {
        return activity.favorited;
    }

    public static void toggleFavorite(HotelDetailActivity activity) {
        activity.toggleFavorite();
    }

    public static void cancelCollect(HotelDetailActivity activity) {
        activity.cancelCollect();
    }

    public static String getHotelId(HotelDetailActivity activity) {
        return activity.hotelId;
    }

    /**
     * The static setters store the value and return that same value, so a caller can use the
     * assignment inside an expression.
     */
    public static int setScrollY(HotelDetailActivity activity, int scrollY) {
        activity.scrollY = scrollY;
        return scrollY;
    }

    public static boolean setFavorited(HotelDetailActivity activity, boolean favorited) {
        activity.favorited = favorited;
        return favorited;
    }

    public static void layoutHeaderImage(HotelDetailActivity activity, int width, int height) {
        activity.layoutHeaderImage(width, height);
    }

    public static boolean setHasLoaded(HotelDetailActivity activity, boolean hasLoaded) {
        activity.hasLoaded = hasLoaded;
        return hasLoaded;
    }

    public static int setScrollX(HotelDetailActivity activity, int scrollX) {
        activity.scrollX = scrollX;
        return scrollX;
    }

    public static Drawable setHeaderDrawable(HotelDetailActivity activity, Drawable drawable) {
        activity.headerDrawable = drawable;
        return drawable;
    }

    public static Bitmap setDisplayBitmap(HotelDetailActivity activity, Bitmap bitmap) {
        activity.displayBitmap = bitmap;
        return bitmap;
    }

    public static void showHallList(HotelDetailActivity activity, List items, boolean shrink) {
        activity.showHallList(items, shrink);
    }

    public static void saveHotelArgs(HotelDetailActivity activity, Bundle bundle) {
        activity.saveHotelArgs(bundle);
    }

    @Override
    public Object initAnalyticsScreenName() {
       return new StatModel(TrackingPage.P_Hotel_Detail,hotelId);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.hotel_detail_layout);
        initDynamicPermissionsHelp();
        titleController = (DxlTopControllerView) findViewById(R.id.tc_title_controller);
        hallLoading = ((DxlBaseLoadingLayout) findViewById(R.id.hall_loading));
        recommendLoading = ((DxlBaseLoadingLayout) findViewById(R.id.recommend_loading));
        largeLoadingLayout = ((DxlBaseLoadingLayout) findViewById(R.id.largeLoadingLayout));
        imageRoll = (DxlImageLayout) findViewById(R.id.hotel_detail_image_roll);
        imageLayout = findViewById(R.id.hotel_detail_image_layout);
        imageFlag = findViewById(R.id.image_flag);
        adsRoll = (DxlImageRollView) findViewById(R.id.hotel_detail_ads);
        couponLayout = ((CouponLayout) findViewById(R.id.coupon_list_layout));
        phoneBar = (DxlInfoBar) findViewById(R.id.hotel_phone_number);
        menuLayout = (LinearLayout) findViewById(R.id.ll_wedding_menu);
        commentCountView = ((TextView) findViewById(R.id.tv_hotel_comment_num));
        gradeBar = ((RatingBar) findViewById(R.id.rb_hotel_grade));
        discountView = ((TextView) findViewById(R.id.lijian));
        commentLayout = ((LinearLayout) findViewById(R.id.ll_hotel_comment));
        chatView = ((DxlAutoExpandView) findViewById(R.id.dav_chat_view));

        // 注册监听
        EventBus.channel("update_wedding_biz_detail_view").register(bizDetailListener);
        EventBus.channel("HOTELDETAIL_refresh").register(refreshListener);
        EventBus.channel("activity").register(activityListener);

        DxlDampScrollView damp_wed_detail_scrollview = (DxlDampScrollView) findViewById(R.id.dampview);
        // The mask view is handed to the damp scroll view, and layout and scroll changes are
        // forwarded to helper listeners that receive this activity.
        damp_wed_detail_scrollview.setDampView(findViewById(R.id.maskView));
        // 设置监听
        damp_wed_detail_scrollview.setOnLayoutChangedListener(new HotelDetailScrollListener(this));
        damp_wed_detail_scrollview.getViewTreeObserver().addOnScrollChangedListener(new HotelScrollChangedListener(this, damp_wed_detail_scrollview));
        // initData runs before the title listener is set and before displayOptions is built, so
        // nothing it does synchronously can rely on either.
        initData();
        titleController.setOnTitleControllerListener(titleListener);
        // The same placeholder drawable is used for an empty URI, while loading and on failure, so
        // a missing image and a pending image look alike.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.image_load_h).showImageOnLoading(R.drawable.image_load_h).showImageOnFail(R.drawable.image_load_h)
                .build();
    }

    public EventListener activityListener = new HotelDetailFinishCallback(this);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        adsRoll.shutDown();
        // 清空tag
        hotelInfo.setTag("");
        EventBus.channel("update_wedding_biz_detail_view").unregister(bizDetailListener);
        EventBus.channel("HOTELDETAIL_refresh").unregister(refreshListener);
        EventBus.channel("activity").unregister(activityListener);
        EventBus.channel("HOTELDETAIL_refresh").post((Object) null);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        String userId = UserSession.getUserId();
        updateFavoriteIcon();

        PrefsStore.open("user_order_flag").putBoolean(userId + "show", false);
    }

    /**
     * Fetches the share copy for the hotel-detail share type from registry code 61, falls back to
     * a built-in sentence when it is empty, and stores the text in shareContent before the share
     * sheet opens.
     */
    public final void share() {
        MoreDataHolder configStore = (MoreDataHolder) ClassRegistry.forCode("61");
        shareContent = configStore.getCopywriterTips(ShareType.ShareHotelDetail).getContent();
        shareContent = TextUtils.isEmpty(shareContent) ? "在良缘网订婚宴不但轻松还能享受各种优惠喔～" : shareContent;
        ShareManager.getInstance().showBasicShareSheet(this, new HotelShareItemListener(this));
    }

    public void checkLogin() {
        // The share action runs only behind the login gate, through ShareLoginCallback.
        UserSession.requireLogin(this, new ShareLoginCallback(this));
    }

    public final void toggleFavorite() {
        // Favoriting is gated behind login through FavoriteCallback3; any exception thrown while
        // starting that flow is printed and otherwise ignored.
        try {
            UserSession.requireLogin(this, new FavoriteCallback3(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void callPhone() {
        // The value from getPhotoCount serves as the phone number. The label shown is a fixed
        // fallback number when it is empty, a fixed contact-merchant text when it contains "#",
        // and the raw value otherwise.
        String phone = TextUtils.isEmpty(hotelInfo.getPhotoCount()) ? "4000000000" : hotelInfo.getPhotoCount().contains("#") ? "联系商家"
                : hotelInfo.getPhotoCount();
        // The dial string encodes each "#" with Uri.encode, giving "%23", because a bare "#" would
        // start a URI fragment; for example "0123#45" dials "0123%2345". An empty value uses the
        // same fallback number.
        final String p = !TextUtils.isEmpty(hotelInfo.getPhotoCount()) ? hotelInfo.getPhotoCount().replaceAll("#", Uri.encode("#")) : "4000000000";
        // The style array supplies text appearances for the menu dialog, whose only item is the
        // display label, while HotelPhoneCallListener receives the encoded dial string.
        ActionSheetDialog.showMenuDialog(this, "", new String[]{phone}, "", new HotelPhoneCallListener(this, p), new int[]{R.style.text_16_e83123, R.style.text_18_666666,
                R.style.text_18_666666, R.style.text_16_ffffff});
    }


    public final void loadHotelInfo() {
        // Starts a request with the hotel id and current user id; HotelDetailResponseHandler
        // receives this activity twice, as owner and as context.
        RequestTask2 task2 = new RequestTask2();
        task2.execute(new HotelDetailResponseHandler(this,this), hotelId, UserSession.getUserId());
    }

    /**
     * Rebuilds the comment section from the comment service at registry code 83. Each branch
     * clears the layout first, so calling this again replaces rather than duplicates the rows.
     */
    public final void showComments() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int padding = DisplayUtils.dpToPx(this, 17);
        TextView title = new TextView(this);
        title.setPadding(padding, padding, padding, padding);
        title.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        title.setTextSize(17);
        SpannableString string = new SpannableString("评价");
        string.setSpan(new TextAppearanceSpan(this, R.style.text_17_333333), 0, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        title.setText(string);

        CommentService commentModel = (CommentService) ClassRegistry.forCode("83");
        ArrayList<WeddingCommentBean> comments = commentModel.getComments();
        // A null or empty list shows the title, a divider and a centered 140x40 dp prompt with 20
        // dp margins above and below, and the whole section becomes clickable through
        // HotelDetailClickHandler.
        if (comments == null || comments.size() == 0) {
            TextView hint = new TextView(this);
            hint.setBackgroundResource(R.drawable.shape_button_gray_border);
            hint.setTextSize(14);
            hint.setText("快去写第一条评论吧");
            hint.setTextColor(Color.rgb(0x99, 0x99, 0x99));
            hint.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams hintParams = new LinearLayout.LayoutParams(DisplayUtils.dpToPx(this, 140), DisplayUtils.dpToPx(this, 40));
            hintParams.topMargin = DisplayUtils.dpToPx(this, 20);
            hintParams.bottomMargin = DisplayUtils.dpToPx(this, 20);

            commentLayout.removeAllViews();
            commentLayout.addView(title, params);
            commentLayout.addView(DividerView.createDivider(getApplicationContext()));
            commentLayout.addView(hint, hintParams);
            commentLayout.setOnClickListener(new HotelDetailClickHandler(this));
        } else {
            commentLayout.removeAllViews();
            commentLayout.addView(title, params);
            commentLayout.addView(DividerView.createDivider(getApplicationContext()));
            // At most two comments are shown, so a list of five produces two rows followed by the
            // view-all row.
            for (int i = 0; i < (comments.size() > 2 ? 2 : comments.size()); i++) {
                WeddingCommentBean bean = comments.get(i);
                View listItem = LayoutInflater.from(this).inflate(R.layout.hotel_comment_item, null);
                LinearLayout imageLayout = (LinearLayout) listItem.findViewById(R.id.image_layout);
                // Thumbnails are capped at three per comment; a comment with none hides its image
                // strip instead.
                if (bean.getImageArr() != null && bean.getImageArr() != null && bean.getImageArr().size() > 0) {
                    imageLayout.setVisibility(View.VISIBLE);
                    int count = bean.getImageArr().size();

                    for (int j = 0; j < (count > 3 ? 3 : count); j++) {
                        DxlImageLayout image = new DxlImageLayout(this);
                        // Each thumbnail is a 70 dp square with a 12.5 dp right gap and shares
                        // itemClickListener with the rest of the section.
                        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(DisplayUtils.dpToPx(this.getResources().getDisplayMetrics(), 70), DisplayUtils.dpToPx(this.getResources().getDisplayMetrics(), 70));
                        imageParams.rightMargin = DisplayUtils.dpToPx(this.getResources().getDisplayMetrics(), 12.5f);
                        image.setLayoutParams(imageParams);
                        imageLayout.addView(image);
                        image.displayImage(bean.getImageArr().get(j), null, null, displayOptions);
                        image.setOnClickListener(itemClickListener);
                    }
                } else {
                    imageLayout.setVisibility(View.GONE);
                }
                // Avatars decode in RGB_565, which uses two bytes per pixel instead of four, are
                // cached on disk and drawn with a rounded displayer; a missing or failed avatar
                // shows the default head picture.
                ImageLoader.getInstance().displayImage(bean.getUser_avatar(), (ImageView) listItem.findViewById(R.id.head_icon),
                        new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_head_pic).showImageForEmptyUri(
                                R.drawable.default_head_pic).showImageOnFail(R.drawable.default_head_pic).imageScaleType(
                                ImageScaleType.IN_SAMPLE_INT).cacheOnDisk(true).bitmapConfig(
                                Bitmap.Config.RGB_565).displayer(new RoundedBitmapDisplayer(50)).build());
                ((TextView) listItem.findViewById(R.id.comment_user)).setText(TextUtils.isEmpty(bean.getUser_name()) ? "良缘网用户" : bean.getUser_name());
                ((RatingBar) listItem.findViewById(R.id.rating_bar)).setRating(NumberUtils.toFloat(bean.getMain_score()));
                TextView content = (TextView) listItem.findViewById(R.id.comment_content);
                content.setMaxLines(2);
                content.setEllipsize(TextUtils.TruncateAt.END);
                content.setText(bean.getContent());
                // Rows, thumbnails, the title and the view-all row all share itemClickListener, so
                // that one listener receives every comment-section click.
                listItem.setOnClickListener(itemClickListener);
                commentLayout.addView(listItem);
                commentLayout.addView(DividerView.createDivider(getApplicationContext()));
            }
            viewAllCommentsView = new TextView(this);
            // The view-all text and the count label below both use the service's total count, not
            // the size of the list, so they can show more than the two rows drawn.
            viewAllCommentsView.setText("查看全部" + commentModel.getTotalCount() + "条评论");
            viewAllCommentsView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    getResources().getDrawable(R.drawable.icon_arrow_small), null);
            viewAllCommentsView.setPadding(padding, padding, padding, padding);
            viewAllCommentsView.setTextColor(Color.rgb(0x33, 0x33, 0x33));
            viewAllCommentsView.setTextSize(17);
            title.setOnClickListener(itemClickListener);
            viewAllCommentsView.setOnClickListener(itemClickListener);
            commentLayout.addView(viewAllCommentsView, params);
        }
        commentLayout.requestLayout();
        commentCountView.setText(commentModel.getTotalCount() + "条评论");
    }


    public BaseClickListener itemClickListener = new HotelCommentClickListener(this);
    public BaseClickListener menuClickListener = new WeddingMenuClickListener(this);

    /**
     * Fills the summary fields from hotelInfo. initData calls it at once when arriving from the
     * hotel list, and showHotelDetail calls it again after the detail loads.
     */
    public final void fillHotelInfo() {
        ((TextView) findViewById(R.id.hotel_name)).setText(hotelInfo.getAddress());
        // 设置图片个数
        ((TextView) findViewById(R.id.hotel_detail_image_count)).setText(hotelInfo.getImages().size() + "张");
        //设置价格
        String priceStr = "¥" + hotelInfo.getHallType() + "-" + hotelInfo.getCeremonyType() + "/桌";
        ((TextView) findViewById(R.id.hotel_price)).setText(priceStr);
        //是否显示定金
        findViewById(R.id.pay_money).setVisibility(TextUtils.isEmpty(hotelInfo.getReserveTime())?View.GONE:View.VISIBLE);
        //设置星级
        gradeBar.setRating(NumberUtils.toFloat(hotelInfo.getTagline()) + 0.2f);
        //设置电话和分机号
        String titleCall;
        // When getVideoUrl is non-empty it is appended to the phone text as an extension, for
        // example "0123 分机号 88".
        if (TextUtils.isEmpty(hotelInfo.getVideoUrl())) {
            titleCall = hotelInfo.getPhotoCount();
        } else {
            titleCall = hotelInfo.getPhotoCount() + " 分机号 " + hotelInfo.getVideoUrl();
        }
        phoneBar.setTitleName(titleCall);

        //设置联系商家的标签"联系商家"
        SpannableString spanText = new SpannableString("联系商家");
        spanText.setSpan( new TextAppearanceSpan(this, R.style.text_13_999999), 0, spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        phoneBar.setNewLabel(spanText);
        phoneBar.setNewLabelBgColor(Color.TRANSPARENT);

        //设置VR或者视频播放
        imageFlag.setVisibility(View.GONE);
        if (hotelInfo.getAreaCode().equals("true")) {
            imageFlag.setVisibility(View.VISIBLE);
            imageFlag.setBackgroundResource(R.drawable.icon_hotel_vr_detail);
        }
        if ("true".equals(hotelInfo.getCityCode())) {
            imageFlag.setVisibility(View.VISIBLE);
            imageFlag.setBackgroundResource(R.drawable.icon_hotel_video_detail);
        }


    }

    /**
     * One shared clickListener receives clicks from all nine of these views, so it must tell them
     * apart itself.
     */
    public final void bindClicks() {
        phoneBar.setOnClickListener(clickListener);
        findViewById(R.id.hotel_phonenumber).setOnClickListener(clickListener);
        findViewById(R.id.hotel_address).setOnClickListener(clickListener);
        findViewById(R.id.hotel_remark_title).setOnClickListener(clickListener);
        findViewById(R.id.order_dangqi).setOnClickListener(clickListener);
        findViewById(R.id.order_yuyue).setOnClickListener(clickListener);
        findViewById(R.id.pay_money).setOnClickListener(clickListener);
        findViewById(R.id.order_consultant).setOnClickListener(clickListener);
        findViewById(R.id.hall_remark_layout).setOnClickListener(clickListener);
    }

    /**
     * Rebuilds the menu section from scratch. menuLayout is tagged true under its own id, and each
     * menu row carries its index under its own id, so a click handler can recover which row was
     * tapped.
     */
    public final void showWeddingMenu() {
        menuLayout.removeAllViews();
        TextView title = new TextView(getApplicationContext());
        int padding = DisplayUtils.dpToPx(this, 17);
        title.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        title.setPadding(padding, padding, 0, padding);
        title.setBackgroundResource(R.color.white);
        title.setText("婚宴菜单");
        title.setTextSize(17);
        menuLayout.addView(title);
        ArrayList<Menu> menus = hotelInfo.getMenus();
        menuLayout.setTag(menuLayout.getId(), true);
        menuLayout.addView(DividerView.createDivider(this));
        // At most three menus are listed; the view-all row always shows the full count, so five
        // menus give three rows plus a row saying all five.
        int count = menus.size() > 3 ? 3 : menus.size();
        for (int i = 0; i < count; i++) {
            View item = buildMenuItem(menus.get(i));
            item.setTag(item.getId(), i);
            item.setOnClickListener(menuClickListener);
            menuLayout.addView(item);
            menuLayout.addView((DividerView.createDivider(this)));
        }

        View more = buildRow("查看全部" + menus.size() + "个菜单", "", 15);
        more.setOnClickListener(menuClickListener);
        menuLayout.addView(more);
        menuLayout.addView(DividerView.createDivider(this));
    }

    public BaseClickListener clickListener = new HotelDetailClickListener(this);

    /**
     * 初始化数据
     */
    public final void initData() {
        // settings and hotelInfo are shared instances obtained from ClassRegistry, not objects
        // created for this screen. onDestroy resets the hotelInfo tag for that reason.
        settings = (HotelListModel) ClassRegistry.forCode("23");
        hotelInfo = (HotelDetail) ClassRegistry.forCode("22");
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            // 酒店详情页的id
            hotelId = extras.getString("hotel_id");
            hotelUrl = extras.getString("hotel_url");
            openCalendar = extras.getBoolean("open_cal");
            // Defaults to true, so any caller passing extras without this key is treated as coming
            // from the hotel list.
            isHotelList = extras.getBoolean("is_hotel_list", true);
        }
        Uri data = getIntent().getData();
        if (null != data) {
            // 酒店详情页的id
            hotelId = data.getQueryParameter("id");
            // A trailing "-Info" marker is stripped, so "123-Info" becomes "123"; the id is then
            // also written into hotelInfo through setPhone.
            if (hotelId != null && hotelId.contains("-Info")) {
                hotelId = hotelId.replace("-Info", "");
            }
            hotelInfo.setPhone(hotelId);
        }
        // Clicks and ads are set up before the load starts, and fillHotelInfo then shows whatever
        // the shared hotelInfo already holds while the network request is still pending.
        bindClicks();
        // 广告
        setupAds();
        // 加载数据
        loadHotel(false);
        if (isHotelList) {
            fillHotelInfo();
        }
    }

    /**
     * Passes the first hall, click position 1 and the header image value from getOrderType, plus
     * the shared hotel arguments from saveHotelArgs; halls must be non-null and non-empty or
     * get(0) throws.
     */
    public final void openImages() {
        Intent intent = new Intent(this, HotelDetailImageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("hall", halls.get(0));
        bundle.putInt("click_position", 1);
        bundle.putString("click_image", hotelInfo.getOrderType());
        saveHotelArgs(bundle);
        intent.putExtras(bundle);
        this.jumpActivity(intent);
    }

    /**
     * Builds the coupon card model from hotelInfo, with tracking fields, coupons and activities,
     * then gives the coupon layout two lead models that differ only in their detail text and
     * order_from value.
     */
    public final void loadCoupons() {
        CommCardModel commCardModel = new CommCardModel();
        commCardModel.setCategoryHui("酒店详情");
        commCardModel.setEventIdHui("HotelDetail_Ticket_But");
        commCardModel.setLableHui("礼包");
        commCardModel.setCouponText(hotelInfo.getHotelId());
        commCardModel.setServiceType(DiscountLayout.ProductCategory.HOTEL.getKey());
        commCardModel.setBizCall(hotelInfo.getPhotoCount());
        commCardModel.setBizId(hotelInfo.getTitle());
        commCardModel.setCoupons(hotelInfo.getCoupons());
        commCardModel.setGifts(hotelInfo.getWeddingActivities());
        commCardModel.setOrderType(OrderTypes.OrderType.HOTEL);
        couponLayout.loadCoupon(this, commCardModel);
        LeadsModel model1 = new LeadsModel();
        model1.setDetail(LeadDetailFormatter.format(hotelInfo.getAddress(), "App婚宴礼包领取"));
        model1.setOrder_from(5);
        model1.setService_type("1");
        couponLayout.setGiftLeadsModel(model1);

        LeadsModel model2 = new LeadsModel();
        model2.setDetail(LeadDetailFormatter.format(hotelInfo.getAddress(), "App婚宴优惠券领取"));
        model2.setOrder_from(47);
        model2.setService_type("1");
        couponLayout.setCouponLeadsModel(model2);
    }

    /**
     * When ads are not hidden, the ad roll is shown closeable but not clickable, using adsStyle,
     * and a close listener that receives this activity is attached.
     */
    public final void setupAds() {
        if (adsHidden) {
            adsRoll.setVisibility(View.GONE);
        } else {
            AdClickHandler.AdsOptionsBuilder config = new AdClickHandler.AdsOptionsBuilder();
            config.setCloseable(true);
            config.setClickable(false);
            config.build().show(this, adsRoll, adsStyle);
            adsRoll.setOnCloseListener(new HotelAdsCloseListener(this));
        }
    }

    public void loadPackages() {
        // Requests packages for hotelId with two fixed arguments; the result goes to
        // HotelDetailHandler2.
        PackageRequest task = new PackageRequest();
        task.request(new HotelDetailHandler2(this, this), hotelId, "1", "2");
    }

    public EventListener refreshListener = new RefreshListener2(this);

    public EventListener bizDetailListener = new BizDetailListener(this);

    /**
     * Always returns a list, empty when the hotel has no halls or a null hall list, so callers
     * never get null.
     */
    public final ArrayList<String> getHallNames() {
        ArrayList<String> names = new ArrayList<String>();
        ArrayList<Hall> halls = hotelInfo.getHalls();
        if (null != halls && halls.size() > 0) {
            for (Hall item : halls) {
                names.add(item.getName());
            }
        }
        return names;
    }

    /**
     * The recommendation request always bypasses the cache and shows its progress inside
     * recommendLoading.
     */
    public void loadRecommend(final boolean showMessage) {
        RequestConfig.LoadingBuilder builder = new RequestConfig.LoadingBuilder();
        builder.addLoadingLayouts(new DxlBaseLoadingLayout[]{this.recommendLoading});
        builder.enableForceNetwork();
        builder.build();
        HotelApiHelper hotelApiHelper = new HotelApiHelper(builder);
        hotelApiHelper.loadRecommend(new HotelDetailResponseHandler2(this,
                this), hotelId);
    }

    /**
     * A progress indicator is shown first, then the callback is set on the shared RefundTipManager
     * instance before submitting, so the callback is in place when the result arrives.
     */
    public final void makeAppointment() {

        showProgress("");

        RefundTipManager bizResolver = RefundTipManager.getInstance();
        bizResolver.setCallback(new HotelDetailCallback(this));

        AppointmentModel model = new AppointmentModel();
        model.setBizName(hotelInfo.getAddress());
        model.setBizID(hotelInfo.getTitle());
        model.setEntityType("hotel");
        bizResolver.submitRefund(this, model, "", "hotel");
    }

    public final void requireLogin() {
        // Runs the login gate with LoginRetryCallback, which receives this activity.
        UserSession.requireLogin(this, new LoginRetryCallback(this));
    }

    /**
     * Category "1" with a logged-in user sets the filled icons and favorited true; category "0"
     * sets the empty icons and false whatever the login state. Any other case, such as "1" while
     * logged out, leaves both unchanged, and the title bar is refreshed in every case.
     */
    public final void updateFavoriteIcon() {
        if (UserSession.isLoggedIn() && "1".equals(hotelInfo.getCategory())) {
            favorited = true;
            titleController.setNormalRight01ViewResId(R.drawable.icon_detail_fav_down);
            titleController.setTransRight01ViewResId(R.drawable.icon_hotel_detail_fav_down);
        } else if ("0".equals(hotelInfo.getCategory())) {
            favorited = false;
            titleController.setNormalRight01ViewResId(R.drawable.icon_detail_fav_up);
            titleController.setTransRight01ViewResId(R.drawable.icon_hotel_detail_fav_up);
        }
        titleController.notifyViewBackground();
    }

    /**
     * Builds one row per similar hotel into a new vertical layout, attaches it to recommendLoading
     * and brings it to the front so it draws above the loading views.
     */
    public final void showSimilarHotels() {
        ArrayList<Hotel> items = hotelInfo.getHotels();
        LinearLayout recommendLayout = new LinearLayout(this);
        recommendLayout.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < items.size(); i++) {
            Hotel info = items.get(i);
            View item = LayoutInflater.from(this).inflate(R.layout.hotel_list_item1, null);
            TextView tv_name = (TextView) item.findViewById(R.id.hotel_name);
            TextView tv_price = (TextView) item.findViewById(R.id.price);
            TextView tv_desk = (TextView) item.findViewById(R.id.desk);
            TextView limit = (TextView) item.findViewById(R.id.limit);
            DxlImageLayout iv_image = (DxlImageLayout) item.findViewById(R.id.hotel_image);
            //优惠视图
            View youhuiIcon = item.findViewById(R.id.youhui_icon);
            View giftIcon = item.findViewById(R.id.gift_icon);
            View fanIcon = item.findViewById(R.id.fan_icon);
            View fuIcon = item.findViewById(R.id.fu_icon);
            View cuIcon = item.findViewById(R.id.cu_icon);
            tv_name.setText(info.getHotelName());

            String priceStr = "¥" + info.getMinPrice() + "-" + info.getMaxPrice() + "/桌";
            tv_price.setText(priceStr);

            tv_desk.setText("容纳:" + info.getMaxDeskCount() + "桌");

            limit.setText(info.getType() + "     " + info.getRegion());
            //优惠设置
            for (int m = 0; m < info.getBizActivityIcons().size(); ++m) {
                int type = NumberUtils.toInt(info.getBizActivityIcons().get(m));
                switch (type) {
                    case 1:
                        giftIcon.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        youhuiIcon.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        fanIcon.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        fuIcon.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        cuIcon.setVisibility(View.VISIBLE);
                        break;
                }
            }

            iv_image.displayImage(info.getImageUrl(), null, null, displayOptions);
            recommendLayout.addView(item);
            // Each row gets its own click listener bound to that hotel, and a divider follows
            // every row.
            item.setOnClickListener(new HotelDetailClickListener2(this, info));
            if (i == items.size() - 1) {
                recommendLayout.addView(DividerView.createDivider(this));
            } else {
                recommendLayout.addView(DividerView.createDivider(this));
            }
        }
        recommendLoading.addView(recommendLayout);
        recommendLayout.bringToFront();
    }

    /**
     * Refreshes the summary and coupons, shows the discount and chat text only when present, hides
     * the coupon entry, shows the order area, loads the header image, fills the address, then
     * rebuilds the menus and halls.
     */
    public final void showHotelDetail() {
        fillHotelInfo();
        loadCoupons();
        if (TextUtils.isEmpty(hotelInfo.getDiscountText())) {
            discountView.setVisibility(View.GONE);
        } else {
            discountView.setVisibility(View.VISIBLE);
            discountView.setText(hotelInfo.getDiscountText());
        }
        if (!TextUtils.isEmpty(hotelInfo.getChatContent())) {
            chatView.setContentTxt(hotelInfo.getChatContent());
        }
        findViewById(R.id.hotel_coupon).setVisibility(View.GONE);
        findViewById(R.id.hotel_detail_orderplace_layout).setVisibility(View.VISIBLE);
        ArrayList imageUrls = new ArrayList<>();
        for (Image image : hotelInfo.getImages()) {
            imageUrls.add(ImageUrlHelper.buildUrl(ImageUrlHelper.ImageSize2.medium2, image.getPath()));
        }
        // The header image URL is the getOrderType value with the 1200x742 app suffix;
        // HotelImageCallback receives the loaded image.
        imageRoll.displayImage(ImageUrlUtils.withImageSuffix(hotelInfo.getOrderType(), ImageUrlUtils.ImageSize2.APP_1200_742),
                new HotelImageCallback(this), null, displayOptions);
        DxlInfoBar addressBar = (DxlInfoBar) findViewById(R.id.hotel_address);
        // 地址过长时截断为17个字符
        String address = hotelInfo.getAreaName().length() + hotelInfo.getAddressDetail().length() > 17
                ? (hotelInfo.getAreaName() + hotelInfo.getAddressDetail()).substring(0, 17) + "...\n【商家繁忙，看店请提前预约】"
                : hotelInfo.getAreaName() + hotelInfo.getAddressDetail() + "\n【商家繁忙，请提前预约看店】";
        SpannableString addressText = new SpannableString(address);
        addressText.setSpan(new TextAppearanceSpan(this, R.style.text_17_333333), 0, addressText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        addressBar.setShowMaxLines(2);
        addressBar.setTitleName(addressText);
        showWeddingMenu();
        imageRoll.setOnTouchListener(imageTouchListener);
        // The halls are copied into the halls field before being drawn collapsed to two entries.
        halls = ListUtils.copyOf(hotelInfo.getHalls());
        showHallList(halls, true);
    }


    /**
     * Draws the hall header, counting all hotel halls, then the hall rows. With shrink only two
     * rows are drawn; otherwise every item is.
     */
    public final void showHallList(List<Hall> items, boolean shrink) {
        LinearLayout layout = (LinearLayout) findViewById(R.id.hall_remark_layout);
        layout.removeAllViews();

        TextView header = new TextView(this);
        header.setBackgroundResource(R.color.white);
        header.setText(Html.fromHtml("<html><body><font color='0x333333'>宴会厅(" + hotelInfo.getHalls().size() + ")</font></body></html> "));
        header.setPadding(DisplayUtils.dpToPx(getResources().getDisplayMetrics(), 16), DisplayUtils.dpToPx(getResources().getDisplayMetrics(), 8), 0, DisplayUtils.dpToPx
                (getResources().getDisplayMetrics(), 8));
        header.setTextSize(15);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setMaxLines(1);
        layout.addView(header);
        layout.addView(DividerView.createDivider(this));

        int count = shrink ? 2 : items.size();

        for (int i = 0; i < count; i++) {
            // Stops early when fewer than two items exist: with shrink, zero halls draw only the
            // header, and one hall draws a single row.
            if (items.size() < 2 && (!(i < items.size()))) {
                break;
            }
            Hall hallItem = items.get(i);
            addHallItem(layout, hallItem);
            // Dividers follow each row except when the list holds exactly one hall.
            if (items.size() != 1) {
                layout.addView(DividerView.createDivider(this));

            }
            // A footer is added after the last row only when the hotel has more than two halls.
            // Collapsed (last index 1) it offers expand with a down arrow; expanded it offers
            // collapse with an up arrow. For example, five halls collapsed show rows 0 and 1 plus
            // the expand footer, and expanded show rows 0 to 4 plus the collapse footer.
            if (count - 1 == i && hotelInfo.getHalls().size() > 2) {
                if (i == 1) {
                    LinearLayout hall_more_more_layout = new LinearLayout(this);
                    hall_more_more_layout.setOrientation(LinearLayout.HORIZONTAL);
                    hall_more_more_layout.setGravity(Gravity.CENTER_HORIZONTAL);
                    hall_more_more_layout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
                    hall_more_more_layout.setBackgroundResource(R.color.white);
                    TextView hall = new TextView(this);
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_down_arraw_small);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    hall.setCompoundDrawablePadding(8);
                    hall.setCompoundDrawables(null, null, drawable, null);
                    hall.setGravity(Gravity.CENTER_VERTICAL);
                    hall.setText("查看全部" + hotelInfo.getHalls().size() + "个宴会厅");
                    hall.setTextSize(17);
                    hall.setTextColor(Color.rgb(0x33, 0x33, 0x33));
                    hall.setPadding(DisplayUtils.dpToPx(this.getResources().getDisplayMetrics(), 16), 0, DisplayUtils.dpToPx(this.getResources().getDisplayMetrics(), 16), 0);
                    hall.setOnClickListener(new ExpandClickListener(this));
                    hall_more_more_layout.addView(hall, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtils.dpToPx(this.getResources().getDisplayMetrics(), 45)));
                    layout.addView(hall_more_more_layout);
                } else {
                    LinearLayout hall_more_more_layout = new LinearLayout(this);
                    hall_more_more_layout.setOrientation(LinearLayout.HORIZONTAL);
                    hall_more_more_layout.setGravity(Gravity.CENTER_HORIZONTAL);
                    hall_more_more_layout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
                    hall_more_more_layout.setBackgroundResource(R.color.white);
                    TextView hallup = new TextView(this);
                    Drawable drawableup = getResources().getDrawable(R.drawable.icon_up_arraw_small);
                    drawableup.setBounds(0, 0, drawableup.getMinimumWidth(), drawableup.getMinimumHeight());
                    hallup.setCompoundDrawablePadding(8);
                    hallup.setCompoundDrawables(null, null, drawableup, null);
                    hallup.setGravity(Gravity.CENTER_VERTICAL);

                    hallup.setTextSize(17);
                    hallup.setTextColor(Color.rgb(0x33, 0x33, 0x33));
                    hallup.setPadding(DisplayUtils.dpToPx(this.getResources().getDisplayMetrics(), 16), 0, DisplayUtils.dpToPx(this.getResources().getDisplayMetrics(), 16), 0);


                    hallup.setText("收起");
                    hallup.setOnClickListener(new CollapseClickListener(this));
                    hall_more_more_layout.addView(hallup, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtils.dpToPx(this.getResources().getDisplayMetrics(), 45)));
                    layout.addView(hall_more_more_layout);
                }
            }
        }
    }

    /**
     * A null item still adds a row and binds both click listeners, but its fields keep the
     * layout's defaults.
     */
    public final void addHallItem(LinearLayout parent, Hall item) {
        View view = LayoutInflater.from(this).inflate(R.layout.hall_list_item1, null);
        DxlImageLayout mIvhallImage = (DxlImageLayout) view.findViewById(R.id.hall_image);
        TextView vrHallText = (TextView) view.findViewById(R.id.tv_look_date);
        TextView mTvDeskCount = (TextView) view.findViewById(R.id.deskCount);
        TextView mTvHallName = (TextView) view.findViewById(R.id.hallName);
        TextView mTvHallHeight = (TextView) view.findViewById(R.id.height);
        TextView mTvStartNum = (TextView) view.findViewById(R.id.zhunum);
        View mIvImageLayout = view.findViewById(R.id.image_flag);

        if (null != item) {
            // Missing name, height or table count fall back to fixed texts; a pillar count of "0"
            // shows a no-pillar label instead of the number.
            mTvHallName.setText(TextUtils.isEmpty(item.getName()) ? "NU" : item.getName());
            mTvHallHeight.setText("层高:" + (TextUtils.isEmpty(item.getHeight()) ? "暂无数据" : item.getHeight() + "m"));
            mTvDeskCount.setText("桌数:" + (!TextUtils.isEmpty(item.getMaxDeskCount()) ? item.getMaxDeskCount() + "桌" : "暂无数据"));
            if ("0".equals(item.getnCloumn())) {
                mTvStartNum.setText("无立柱");
            } else {
                mTvStartNum.setText("立柱:" + item.getnCloumn());
            }
            String imageUrl = ImageUrlUtils.withImageSuffix(item.getImageUrl(), ImageUrlUtils.ImageSize2.APP_600_600);
            mIvhallImage.displayImage(imageUrl, null, null, displayOptions);
            mIvImageLayout.setVisibility(View.GONE);
            // getHasVR must not be null here; only the text "true" shows the VR badge.
            if (item.getHasVR().equals("true")) {
                mIvImageLayout.setVisibility(View.VISIBLE);
                mIvImageLayout.setBackgroundResource(R.drawable.icon_hotel_vr_list);

            }
        }
        vrHallText.setOnClickListener(clickListener);
        view.setOnClickListener(new HotelHallClickListener(this, item));
        parent.addView(view);
    }

    /**
     * 保存酒店参数
     */
    public final void saveHotelArgs(Bundle bundle) {
        bundle.putString("hotel_id", hotelId);
        bundle.putString("hotel_remark", hotelInfo.getGuestCount());
        bundle.putSerializable("key_halls", hotelInfo.getHalls());
        bundle.putSerializable("key_images", hotelInfo.getFeatureTags());
    }

    /**
     * Scales headerDrawable to cover the padded image area. A relatively wider drawable fills the
     * height and is centered horizontally; otherwise it fills the width and stays anchored at the
     * top.
     */
    public final void layoutHeaderImage(int width, int height) {
        if (null != headerDrawable) {
            int vWidth = headerDrawable.getIntrinsicWidth();
            int vHeight = headerDrawable.getIntrinsicHeight();
            int actualWidth = imageRoll.getWidth() - imageRoll.getPaddingLeft() - imageRoll.getPaddingRight();
            int actualHeight = imageRoll.getHeight() - imageRoll.getPaddingTop() - imageRoll.getPaddingBottom();
            float scale;
            float leftOffset;
            // The cross-multiplication compares aspect ratios without division. For example, a
            // 1200x600 drawable in a 600x400 area gives 480000 > 360000, so the scale is 400/600,
            // the scaled width is 800 and the offset is 0.5*(600-800) = -100.
            if (vWidth * actualHeight > actualWidth * vHeight) {
                scale = (float) actualHeight / vHeight;
                leftOffset = 0.5f * (actualWidth - vWidth * scale);
            } else {
                scale = (float) actualWidth / vWidth;
                leftOffset = 0;
            }
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale, 0, 0);
            // The offset is cast to int, which truncates toward zero, so -100.5 becomes -100.
            matrix.postTranslate((int) (leftOffset + 0), 0);
            imageRoll.getImageView().setImageMatrix(matrix);
            imageRoll.getImageView().setImageDrawable(headerDrawable);
        }
        // Whether or not a drawable is present, the inner image view and the outer image layout
        // are resized to the given width and height.
        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) imageRoll.getImageView().getLayoutParams();
        params2.height = height;
        params2.width = width;
        params2.gravity = Gravity.CENTER_HORIZONTAL;
        imageRoll.getImageView().setLayoutParams(params2);

        // The params object read from imageRoll is changed and then assigned to imageLayout, so
        // both views end up holding this same object.
        RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) imageRoll.getLayoutParams();
        params3.height = height;
        params3.width = width;
        imageLayout.setLayoutParams(params3);
    }

    /**
     * Marks hotelInfo not loaded and cancels the recommendation progress, then requests the detail
     * for the current city. force is passed as the paused flag and to HotelLoadCallback.
     */
    public final void loadHotel(final boolean force) {
        try {
            hotelInfo.setLoaded(false);
            recommendLoading.cancleProgress();
            RequestConfig.LoadingBuilder builder = new RequestConfig.LoadingBuilder();
            builder.addLoadingLayouts(new DxlBaseLoadingLayout[]{largeLoadingLayout});

            builder.enableForceNetwork();

            builder.setPaused(force);

            builder.build();

            HotelApiHelper hotelApiHelper = new HotelApiHelper(builder);
            hotelApiHelper.loadHotelDetail(new HotelLoadCallback(this, this, force), hotelId, AppConfig.getCity().getId());
            // The package request starts right after the detail request, without waiting for it;
            // any exception while starting either is printed and otherwise ignored.
            loadPackages();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void cancelCollect() {
        try {
            RequestConfig.LoadingBuilder builder = new RequestConfig.LoadingBuilder();
            // Shows a cancelling-favorite progress message through ActivityHolder while the
            // removal request runs; CollectCallback receives the result.
            builder.setLoadingListener(new ActivityHolder(this, "正在取消收藏...", false));
            builder.build();
            HotelApiHelper hotelApiHelper = new HotelApiHelper(builder);
            hotelApiHelper.removeFavorite(new CollectCallback(this, this), hotelId);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Menu type "2" is priced per person ("/位") and any other type per table ("/桌"), for example
     * "¥3888/桌"; getType must not be null.
     */
    public final View buildMenuItem(Menu item) {
        if (item.getType().equals("2")) {
            return buildRow(item.getName(), "¥" + item.getPrice() + "/位", 16);
        } else {
            return buildRow(item.getName(), "¥" + item.getPrice() + "/桌", 16);
        }
    }

    /**
     * Lays out a left label, a right label and an arrow. The right label takes weight 1 with right
     * gravity, so it fills the remaining width and sits 12 dp before the arrow.
     */
    public final View buildRow(String textL, String textR, int textSize) {
        LinearLayout layout = new LinearLayout(getApplicationContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setBackgroundResource(R.color.white);
        layout.setPadding(DisplayUtils.dpToPx(getApplicationContext(), 17), DisplayUtils.dpToPx(getApplicationContext(), 16), DisplayUtils.dpToPx(getApplicationContext(),17), DisplayUtils.dpToPx(getApplicationContext(), 16));
        layout.setGravity(Gravity.CENTER_VERTICAL);

        TextView tl = new TextView(getApplicationContext());
        tl.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        tl.setText(textL);
        tl.setTextSize(textSize);


        TextView tr = new TextView(getApplicationContext());
        tr.setTextSize(textSize);
        tr.setTextColor(Color.rgb(0x99, 0x99, 0x99));
        tr.setGravity(Gravity.RIGHT);
        tr.setText(textR);

        ImageView arrow = new ImageView(getApplicationContext());
        arrow.setImageResource(R.drawable.icon_arrow_small);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params2.weight = 1;
        params2.rightMargin = DisplayUtils.dpToPx(getApplicationContext(), 12);
        layout.addView(tl);
        layout.addView(tr, params2);
        layout.addView(arrow);
        return layout;
    }

    /**
     * Created during construction, before initView runs, so it is non-null when initView hands it
     * to titleController.
     */
    public DxlTopControllerView.OnTitleControllerListener titleListener = new HotelDetailShareListener(this);


}
