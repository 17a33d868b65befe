/*
 * Shows one wedding-celebration work: it reads a case id and business id from the intent, requests
 * the case detail, and fills a list whose rows are the case's images, framed by a header of style,
 * address, subject and price rows and a footer of series info and share buttons. The request gets
 * a WeddingCelebrationCaseDetailHandler, and bindData copies the loaded caseDetail into the views
 * and into the bizId, thirdCall, firstImage and shareUrl fields that the click actions read later.
 * The back, favorite, share, call, consult, free-plan, shop and series buttons all go through
 * onClick. Most of those actions first log an analytics event and then pass a callback to a login
 * or permission check.
 */
package com.torvara.android.view.weddingCelebration;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.model.weddingCelebration.WeddingCelebrationCaseDetailModel;
import com.torvara.android.widget.DxlImageLayout;
import com.torvara.android.widget.DxlLoadMoreListView;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.roundedimageview.RoundedImageView;
import com.torvara.library.widget.DxlBaseLoadingLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActionSheetDialog;
import unnamed.ActivityHolder;
import unnamed.AddFavorCallback;
import unnamed.AnalyticsHelper;
import unnamed.CancelFavorCallback;
import unnamed.ContactCallback;
import unnamed.ContactLoginCallback;
import unnamed.DisplayUtils;
import unnamed.FavorLoginCallback;
import unnamed.FilterHolder;
import unnamed.HunqingRequester;
import unnamed.ImageClickListener3;
import unnamed.PhoneDialCallback;
import unnamed.RequestConfig.LoadingBuilder;
import unnamed.ShareImageLoadListener2;
import unnamed.TrackingPage;
import unnamed.UserSession;
import unnamed.WeddingCelebrationCaseDetailHandler;
import unnamed.WeddingCelebrationShareTask;

/**
 * 作品详情
 */
public class WeddingCelebrationSimpleWorksDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Image URLs of the case, read by WorksAdapter for its rows; bindData adds the detail's images
     * here, and the first entry becomes firstImage.
     */
    public List<String> imageList = new ArrayList<>();
    public DxlLoadMoreListView listView;
    public WorksAdapter worksAdapter;
    public WeddingCelebrationCaseDetailModel caseDetail;
    public View styleLayout;
    public TextView style1;
    public TextView style2;
    public TextView style3;
    public View addrLayout;
    public TextView addrView;
    public View subjectLayout;
    public TextView subjectView;
    public View priceLayout;
    public TextView priceView;
    /**
     * Filled from the "cases_id" intent extra in initView, then passed to the detail request and
     * to the screen stat.
     */
    public String casesId = "";
    /**
     * Starts as the "biz_id" intent extra; bindData replaces it with the detail's own biz id when
     * that is non-empty. It is sent as itemId in the analytics params, to the favorite requests
     * and to the shop screen.
     */
    public String bizId = "";
    /**
     * Contact number text from the detail; showContactDialog uses a fixed fallback number while
     * this is empty.
     */
    public String thirdCall = "";
    public ImageView backButton;
    public ImageView shareThread;
    public ImageView favorButton;
    public DxlLoadingLayout loadingLayout;
    public String bizNameText = "";
    public String caseName = "";
    public String firstImage = "";
    /**
     * "1" means the case is collected and "0" means it is not; loadFavorState picks delete or add
     * by this value and refreshFavorIcon picks the icon by it.
     */
    public String collectState = "0";
    public Bitmap logoBitmap = null;
    public String wapUrl = "";
    public RoundedImageView bizLogo;
    public TextView bizName, albumName;
    public TextView bizEntrance; // 进入门店按钮
    public ImageView bizTag; // 门店标签
    /**
     * Set in bindData to wapUrl with a tracking query appended.
     */
    public String shareUrl;

    public TextView seriesName;

    public TextView weddingPrice, marketPrice, saleNum;

    public TextView btnSeries;
    public ImageView styleLine1, styleLine2, shareWechat, shareFriends;

    // Accessors used by the request, dialog and image callbacks.
    public static WeddingCelebrationCaseDetailModel setCaseDetail(WeddingCelebrationSimpleWorksDetailActivity activity,
            WeddingCelebrationCaseDetailModel model) {
        activity.caseDetail = model;
        return model;
    }

    public static Bitmap getLogoBitmap(WeddingCelebrationSimpleWorksDetailActivity activity) {
        return activity.logoBitmap;
    }

    public static void loadFavorStateOf(WeddingCelebrationSimpleWorksDetailActivity activity) {
        activity.loadFavorState();
    }

    public static void refreshFavorIconOf(WeddingCelebrationSimpleWorksDetailActivity activity) {
        activity.refreshFavorIcon();
    }

    public static List getImageList(WeddingCelebrationSimpleWorksDetailActivity activity) {
        return activity.imageList;
    }

    public static void bindDataOf(WeddingCelebrationSimpleWorksDetailActivity activity) {
        activity.bindData();
    }

    public static void showContactDialogOf(WeddingCelebrationSimpleWorksDetailActivity activity, Map map) {
        activity.showContactDialog(map);
    }

    public static Bitmap setLogoBitmap(WeddingCelebrationSimpleWorksDetailActivity activity, Bitmap bitmap) {
        activity.logoBitmap = bitmap;
        return bitmap;
    }

    @Override
    public Object initAnalyticsScreenName() {
        // The screen stat carries the page constant plus whatever bizId and casesId hold when it
        // is built.
        return new StatModel(TrackingPage.P_HunQing_DetailZP, bizId, casesId);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // The header and footer are inflated and their fields bound before loadData runs, because
        // bindData writes into style1, seriesName and the other views they create.
        setContentView(R.layout.wedding_simple_works_detail_album_layout);
        listView = (DxlLoadMoreListView) findViewById(R.id.listView_layout);
        backButton = (ImageView) findViewById(R.id.back);
        albumName = (TextView) findViewById(R.id.tv_album_name); // 相册名称
        favorButton = (ImageView) findViewById(R.id.favor);
        shareThread = (ImageView) findViewById(R.id.share_thread);
        loadingLayout = (DxlLoadingLayout) findViewById(R.id.loadingLayout);
        bizLogo = (RoundedImageView) findViewById(R.id.biz_logo);
        bizName = (TextView) findViewById(R.id.biz_name);
        bizEntrance = (TextView) findViewById(R.id.biz_entrance);
        bizTag = (ImageView) findViewById(R.id.biz_tag);

        bizEntrance.setOnClickListener(this);

        initDynamicPermissionsHelp();
        listView.addHeaderView(createHeaderView());
        listView.addFooterView(createFooterView());

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // The list fills the screen height minus 48, 64 and 50 dp of fixed bars; on a 1920 px
        // screen where these convert to 144, 192 and 150 px, the list gets 1434 px.
        params.height = DisplayUtils.getScreenHeight() - DisplayUtils.dip2px(this, 48) - DisplayUtils.dip2px(this, 64) - DisplayUtils.dip2px(this, 50);
        listView.setLayoutParams(params);
        // The case id is read before loadData, which sends it with the detail request.
        casesId = this.getIntent().getStringExtra("cases_id");
        bizId = this.getIntent().getStringExtra("biz_id");


        bindClickListeners();
        loadData();
    }

    /**
     * create header view
     */
    public final View createHeaderView() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.celebration_works_detail_album_sub_header_layout, null);
        bindStyleViews(headerView);
        return headerView;
    }

    public final View createFooterView() {
        View footerView = LayoutInflater.from(this).inflate(R.layout.celebration_works_detail_album_sub_footer_layout, null);
        shareWechat = (ImageView) footerView.findViewById(R.id.share_wechat);
        shareFriends = (ImageView) footerView.findViewById(R.id.share_friends);
        shareFriends.setOnClickListener(this);
        shareWechat.setOnClickListener(this);
        bindSeriesViews(footerView);
        return footerView;
    }

    public final void loadData() {
        // The loading layout shows request progress, and enableForceNetwork asks that the detail
        // be fetched from the network rather than served from a cache.
        LoadingBuilder builder = new LoadingBuilder();
        builder.addLoadingLayouts(new DxlBaseLoadingLayout[]{loadingLayout});
        builder.enableForceNetwork();
        builder.build();
        new HunqingRequester(builder).requestAnliDetail(new WeddingCelebrationCaseDetailHandler(this, this),
                casesId);
    }

    public final void refreshFavorIcon() {

        // A collected icon needs both a login and state "1"; state "0" gives the plain icon. Any
        // other combination, such as "1" while logged out, leaves the current background
        // unchanged.
        if (UserSession.isLogin() && "1".equals(collectState)) {
            favorButton.setBackgroundResource(R.drawable.hs_detail_icon_havecollect);
        } else if ("0".equals(collectState)) {
            favorButton.setBackgroundResource(R.drawable.hs_detail_icon_collect);
        }
    }

    public final void bindData() {
        // Returns without changes if called before the detail has been stored.
        if (caseDetail == null) {
            return;
        }

        // Only the first three tags are shown; a list of five tags fills style1 to style3 and
        // ignores the other two. The second and third tags also reveal the divider line before
        // them.
        List<String> styleTags = caseDetail.getStyleTags();
        if (styleTags.size() > 0) {
            styleLayout.setVisibility(View.VISIBLE);
            for (int index = 0; index < styleTags.size(); ++index) {
                if (index == 0) {
                    style1.setText(styleTags.get(index));
                    style1.setVisibility(View.VISIBLE);
                } else if (index == 1) {
                    styleLine1.setVisibility(View.VISIBLE);
                    style2.setVisibility(View.VISIBLE);
                    style2.setText(styleTags.get(index));
                } else if (index == 2) {
                    styleLine2.setVisibility(View.VISIBLE);
                    style3.setVisibility(View.VISIBLE);
                    style3.setText(styleTags.get(index));
                }
            }
        } else {
            styleLayout.setVisibility(View.GONE);
        }

        // Address, subject and price each hide their whole row when the value is empty, so no
        // blank label is left.
        addrView.setText(caseDetail.getAddress());
        if (TextUtils.isEmpty(caseDetail.getAddress())) {
            addrLayout.setVisibility(View.GONE);
        } else {
            addrLayout.setVisibility(View.VISIBLE);
        }

        subjectView.setText(caseDetail.getSubject());
        if (TextUtils.isEmpty(caseDetail.getSubject())) {
            subjectLayout.setVisibility(View.GONE);
        } else {
            subjectLayout.setVisibility(View.VISIBLE);
        }

        priceView.setText(caseDetail.getPriceMin());
        if (TextUtils.isEmpty(caseDetail.getPriceMin())) {
            priceLayout.setVisibility(View.GONE);
        } else {
            priceLayout.setVisibility(View.VISIBLE);
        }

        // firstImage is what shareWithImage loads. The adapter is attached even with no image, as
        // the list shows its header and footer only once it has one.
        imageList.addAll(caseDetail.getImages());
        if (imageList != null && imageList.size() > 0) {
            firstImage = imageList.get(0);
        }
        // A single adapter instance is reused, and it reads imageList directly.
        if (worksAdapter == null) {
            worksAdapter = new WorksAdapter();
        }
        listView.setAdapter(worksAdapter);
        seriesName.setText(caseDetail.getSeriesName());
        // Prefixes the series price with a yuan sign and the sale count with "已售：", so a price of
        // 5000 shows as "¥5000".
        weddingPrice.setText("¥" + caseDetail.getSeriesPriceDxl());
        saleNum.setText("已售：" + caseDetail.getSeriesNum());


        bizNameText = caseDetail.getBizName();

        caseName = caseDetail.getName();
        thirdCall = caseDetail.getThirdCall();

        // The launcher icon stands in while the logo loads, when its URL is empty and when loading
        // fails. RGB_565 stores 2 bytes per pixel instead of ARGB_8888's 4.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_launcher)
                .showImageForEmptyUri(R.drawable.ic_launcher)
                .showImageOnFail(R.drawable.ic_launcher)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        ImageLoader.getInstance().displayImage(caseDetail.getBizLogo(), bizLogo, options);

        // The shop tag badge is shown only when the detail's layer is "1".
        if (caseDetail.getLayer().equals("1")) {
            bizTag.setVisibility(View.VISIBLE);
        } else {
            bizTag.setVisibility(View.GONE);
        }

        // Keeps the intent's biz id unless the detail supplies a non-empty one.
        if (caseDetail.getBizId() != null && !caseDetail.getBizId().isEmpty()) {
            bizId = caseDetail.getBizId();
        }
        albumName.setText(caseName);
        bizName.setText(bizNameText);
        shareUrl = caseDetail.getWapUrl() + "?utm_source=SNS&utm_medium=share";

        wapUrl = caseDetail.getWapUrl();
    }


    public final void loadFavorState() {
        // The params map passed to both callbacks starts empty.
        Map<String, String> params = new HashMap<>();
        LoadingBuilder builder = new LoadingBuilder();
        builder.enableCache(true);
        builder.setLoadingListener(new ActivityHolder(this));
        builder.build();
        HunqingRequester requester = new HunqingRequester(builder);
        // Toggles the favorite on the server for bizId: state "1" sends a delete, and any other
        // value sends an add.
        if ("1".equals(collectState)) {
            requester.requestDeleteFavorite(new CancelFavorCallback(this, this, params), bizId);
        } else {
            requester.requestAddFavorite(new AddFavorCallback(this, this, params), bizId);
        }
    }

    public final void bindClickListeners() {
        backButton.setOnClickListener(this);
        favorButton.setOnClickListener(this);
        shareThread.setOnClickListener(this);

        // The order button's label is set here in code, then it is wired to onClick like the other
        // bottom buttons.
        TextView orderButton = (TextView) findViewById(R.id.order_yuyue);
        orderButton.setText(R.string.weddingcelebration_case_detail_yuyue);
        findViewById(R.id.order_consultant).setOnClickListener(this);
        orderButton.setOnClickListener(this);
        findViewById(R.id.hotel_phonenumber).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A new params map holding itemId = bizId is built on every click and shared by the
        // analytics call and the callback of that branch.
        Map<String, String> params = new HashMap<>();
        params.put("itemId", bizId);
        switch (v.getId()) {
            case R.id.back:

                // finishActivity is used instead of a plain finish.
                finishActivity();
                break;

            case R.id.share_thread:
                share(v);
                break;

            case R.id.favor:

                collectWorks(params);
                break;
            case R.id.hotel_phonenumber:

                AnalyticsHelper.logEventWithScore(WeddingCelebrationSimpleWorksDetailActivity.this, "婚庆作品底板页", "B_HunQing_DetailZP_PhoneBottom", "联系商家", params);
                // Dialing goes through a phone-permission request with a ContactCallback that
                // carries the same params.
                mDynamicPermissionsHelp.requestPhonePermission(new ContactCallback(WeddingCelebrationSimpleWorksDetailActivity.this, params));
                break;
            case R.id.order_consultant:
                AnalyticsHelper.logEventWithScore(WeddingCelebrationSimpleWorksDetailActivity.this, "婚庆作品底板页", "B_HunQing_DetailZP_ZiXunBottom", "婚庆作品底板页_在线咨询", params);


                // Online consulting only starts after the login check, through
                // ContactLoginCallback.
                UserSession.checkLogin(this, new ContactLoginCallback(this));


                break;

            case R.id.biz_entrance:
                // 进入门店按钮、转进商家界面
                AnalyticsHelper.logEvent(WeddingCelebrationSimpleWorksDetailActivity.this, "婚庆作品底板页", "B_HunQing_DetailZP_QuDianPu", "去店铺");
                Intent intent_biz = new Intent(WeddingCelebrationSimpleWorksDetailActivity.this, WeddingCelebrationDetailActivity.class);
                // The shop screen opens with the current bizId, which may be the id from the
                // detail rather than the intent's.
                intent_biz.putExtra("biz_id", bizId);
                jumpActivity(intent_biz);
                break;
            case R.id.order_yuyue:

                requestFreePlan(params);
                break;

            case R.id.share_wechat:
                shareTo(1);
                break;
            case R.id.share_friends:
                shareTo(0);
                break;

            case R.id.btn_series: {
                AnalyticsHelper.logEventWithScore(WeddingCelebrationSimpleWorksDetailActivity.this, "婚庆作品底板页", "B_HunQing_DetailZP_XiangGuanTaoXi", "婚庆作品底板页_相关套系", params);
                Intent intend = new Intent(this, WeddingCelebrationSeriesDetailActivity.class);
                // The series screen takes the series id under the key "cases_id", together with
                // the detail's biz id.
                intend.putExtra("cases_id", caseDetail.getSeriesId());
                intend.putExtra("biz_id", caseDetail.getBizId());
                jumpActivity(intend);
            }
            break;


        }
    }

    public void share(View v) {
        // Sharing from the title bar first requires a login; FilterHolder is the callback given to
        // that check.
        UserSession.requireLogin(WeddingCelebrationSimpleWorksDetailActivity.this, new FilterHolder(this), true);
    }

    public final void bindStyleViews(View root) {
        styleLayout = root.findViewById(R.id.style_layout);
        style1 = (TextView) root.findViewById(R.id.style_1);
        style2 = (TextView) root.findViewById(R.id.style_2);
        style3 = (TextView) root.findViewById(R.id.style_3);
        styleLine1 = (ImageView) root.findViewById(R.id.style_line_1);
        styleLine2 = (ImageView) root.findViewById(R.id.style_line_2);

        addrLayout = root.findViewById(R.id.addr_layout);
        addrView = (TextView) root.findViewById(R.id.addr_view);

        subjectLayout = root.findViewById(R.id.subject_layout);
        subjectView = (TextView) root.findViewById(R.id.subject_view);

        priceLayout = root.findViewById(R.id.price_layout);
        priceView = (TextView) root.findViewById(R.id.price_view);
    }

    public void collectWorks(Map<String, String> params) {
        AnalyticsHelper.logEventWithScore(WeddingCelebrationSimpleWorksDetailActivity.this, "婚庆作品底板页", "B_HunQing_DetailZP_ShouCang", "婚庆作品底板页_收藏", params);
        // The favorite action is only logged here; the toggle itself is left to FavorLoginCallback
        // after the login check.
        UserSession.checkLogin(this, new FavorLoginCallback(this));
    }

    public final void shareTo(int toWechat) {

        // 0 shares to "weixin_friend" and 1 to "weixin_timeline"; onClick sends 1 from
        // share_wechat and 0 from share_friends. Any other value does nothing.
        switch (toWechat) {
            case 0:
                shareWithImage("weixin_friend");
                break;
            case 1:
                shareWithImage("weixin_timeline");
                break;

        }
    }

    public final void bindSeriesViews(View root) {
        seriesName = (TextView) root.findViewById(R.id.series_name);
        weddingPrice = (TextView) root.findViewById(R.id.wedding_price);
        marketPrice = (TextView) root.findViewById(R.id.market_price);
        saleNum = (TextView) root.findViewById(R.id.sale_num);
        btnSeries = (TextView) root.findViewById(R.id.btn_series);
        btnSeries.setOnClickListener(this);

    }


    //分享直接带图片方式
    public void shareWithImage(String type) {
        // Loads firstImage and hands the bitmap with the share type to ShareImageLoadListener2.
        // Before bindData sets firstImage it is the empty string.
        ImageLoader.getInstance().loadImage(firstImage, BaseActivity.options, new ShareImageLoadListener2(WeddingCelebrationSimpleWorksDetailActivity.this, type));
    }

    /**
     * One row per entry of imageList; row views are recycled through a ViewHolder stored in the
     * view's tag.
     */
    public class WorksAdapter extends BaseAdapter {

        class ViewHolder {
            public DxlImageLayout coverImage;
        }

        @Override
        public int getCount() {
            return imageList.size();
        }

        @Override
        public Object getItem(int position) {
            return imageList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View view = convertView;
            // Inflates a new row only when there is no view to reuse; otherwise it takes the
            // holder saved in the tag.
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(WeddingCelebrationSimpleWorksDetailActivity.this).
                        inflate(R.layout.wedding_works_detail_album_sub_item_layout,
                                null);
                holder.coverImage = (DxlImageLayout) view.findViewById(R.id.coverImage);
                view.setTag(holder);
            } else {
                holder = (WeddingCelebrationSimpleWorksDetailActivity.WorksAdapter.ViewHolder) view.getTag();
            }

            // Null entries skip binding, so the row's image and click listener are not set for
            // them.
            if (imageList.get(position) != null) {
                holder.coverImage.displayImage(imageList.get(position));
                // The click listener gets the row position, so the tapped image can be matched to
                // its entry in imageList.
                holder.coverImage.setOnClickListener(new ImageClickListener3(this, position));
            }


            return view;
        }
    }

    public final void requestFreePlan(Map<String, String> params) {
        AnalyticsHelper.logEventWithScore(WeddingCelebrationSimpleWorksDetailActivity.this, "婚庆作品底板页", "B_HunQing_DetailZP_LingQuFangAnBottom", "婚庆作品底板页_免费领取设计方案", params);
        // The free design-plan request also waits on the login check, through
        // WeddingCelebrationShareTask.
        UserSession.checkLogin(this, new WeddingCelebrationShareTask(WeddingCelebrationSimpleWorksDetailActivity.this));
    }

    public final void showContactDialog(Map<String, String> params) {

        // An empty thirdCall shows and dials the fallback number. A value containing "#" shows the
        // label "联系商家" instead of the raw string, and each "#" is URI-encoded to "%23" for
        // dialing, so "123#45" dials "123%2345".
        String content = TextUtils.isEmpty(thirdCall) ? "4001234567" :
                thirdCall.contains("#") ? "联系商家" : thirdCall;
        String call = TextUtils.isEmpty(thirdCall) ? "4001234567" :
                thirdCall.replaceAll("#", Uri.encode("#"));

        // The menu has one entry, the content string; the style array gives four text appearances
        // for it.
        ActionSheetDialog.showMenuDialog(this, "", new String[]{content}, "",
                new PhoneDialCallback(WeddingCelebrationSimpleWorksDetailActivity.this, params, call), new int[]{
                        R.style.text_18_ff6e6e, R.style.text_18_666666, R.style.text_18_666666, R.style.text_18_666666
                });
    }
}
