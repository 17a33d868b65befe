/*
 * Shows the detail screen for a wedding-photography package series. initView reads a series id and
 * a business id from the launching intent, binds the views and click listeners, and then sends two
 * requests: one for the package detail and one for a recommended comment. The static applyDetail
 * and applyComments methods hand a loaded model to showDetail and showComments, which fill the
 * header, the discount lines, the price bar, the intro fragment and the comment card. onClick
 * reads the detail model from a shared WeddingCouponHolder and ignores taps until that model
 * exists. onDestroy stops the countdown and resets the holder.
 */
package com.torvara.android.view.wedding;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.hotel.BizComments;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.model.wedding.WeddingCouponDetailModel;
import com.torvara.android.widget.DxlImageLayout;
import com.torvara.android.widget.DxlInfoBar;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.DxlTimerTextView;
import com.torvara.android.widget.DxlTitleView;
import com.torvara.library.widget.DxlBaseLoadingLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;

import unnamed.AnalyticsHelper;
import unnamed.BizDetailRequest;
import unnamed.ClassRegistry;
import unnamed.CountdownUtil;
import unnamed.CommentCallback;
import unnamed.CouponSeriesIntroFragment;
import unnamed.DetailCallback;
import unnamed.DetailImageDialogLauncher;
import unnamed.DisplayUtils;
import unnamed.FragmentNavigator;
import unnamed.RequestConfig;
import unnamed.ShareManager;
import unnamed.TrackingPage;
import unnamed.WeddingCouponHolder;
import unnamed.WeddingCouponShareListener;
import unnamed.WeddingCouponTitleListener;

/**
 * Serves as the click listener for the five views registered in bindClickListeners, and onClick
 * chooses the action by view id.
 */
public class WeddingCouponDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These view fields are assigned only in bindViews, so they stay null until initView has
     * called setContentView and bindViews; every show method and onClick depends on that order.
     */
    public DxlLoadingLayout loadingLayout;
    public DxlImageLayout headerImage;
    public TextView seriesNameView;
    public TextView saleNumView;
    public DxlTimerTextView endTimeView;
    public LinearLayout couponDescLayout;
    public View youhuiLayout;
    public TextView youhuiText;
    public TextView fanText;
    public DxlInfoBar bizNameBar;
    public View commentLayout;
    public TextView commentNumView;

    public TextView commentUserName;
    public ImageView commentHeadImg;
    public RatingBar commentRating;
    public TextView commentContent;
    public Button commentAllButton;
    public LinearLayout commentPicLayout;

    public TextView realPriceView;
    public TextView originPriceView;
    public Button orderButton;

    /**
     * Read from the series_id_key extra, and null if the extra is absent. It is sent with the
     * detail request and passed on to the discount list, the order dialog and the intro fragment.
     */
    public String seriesId;

    /**
     * Looked up from ClassRegistry in initView. onClick reads the loaded detail model from it, and
     * onDestroy resets it.
     */
    public WeddingCouponHolder couponPresenter;
    /**
     * Read from the biz_id_key extra. It keys the comment request, the business detail screen, the
     * order dialog and the comment list.
     */
    public String bizId;
    /**
     * Options for the commenter's avatar only, built once in initView; each comment picture is
     * loaded with its own options.
     */
    public DisplayImageOptions displayOptions;

    @Override
    public Object initAnalyticsScreenName() {
        // Tags this screen for analytics with the package-series page constant.
        return new StatModel(TrackingPage.P_SheYing_THTaoXi);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must come before bindViews, because every findViewById there searches this inflated
        // layout.
        setContentView(R.layout.wedding_coupon_detail_layout);

        // The registry result is cast, so a mismatched type for this code fails at once with a
        // ClassCastException.
        couponPresenter = (WeddingCouponHolder) ClassRegistry.forCode("89");

        // The default head picture covers loading, an empty URI and a failed load. RGB_565 stores
        // 2 bytes per pixel instead of 4, and the corner radius is 60dp in pixels, for example 120
        // px at density 2.
        displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_head_pic).showImageForEmptyUri(R.drawable.default_head_pic)
                .showImageOnFail(R.drawable.default_head_pic).imageScaleType(ImageScaleType.IN_SAMPLE_INT).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565).displayer(new RoundedBitmapDisplayer(DisplayUtils.dipToPx(this, 60.0f))).build();
        Intent intent = getIntent();
        seriesId = intent.getStringExtra("series_id_key");
        bizId = intent.getStringExtra("biz_id_key");

        // Views are bound before listeners and requests, so no listener or callback can see a null
        // field.
        bindViews();

        bindClickListeners();

        requestSeriesInfo();

        loadComments();
    }

    public final void bindViews() {
        DxlTitleView titleView = (DxlTitleView) findViewById(R.id.couponDetailTitleView);
        titleView.setOnTitleClickListener(new WeddingCouponTitleListener(this));

        loadingLayout = (DxlLoadingLayout) findViewById(R.id.couponDetailLoadingLayout);
        headerImage = (DxlImageLayout) findViewById(R.id.include_coupon_detail_header_image);
        seriesNameView = (TextView) findViewById(R.id.include_coupon_detail_header_seriesName);
        saleNumView = (TextView) findViewById(R.id.include_coupon_detail_header_saleNum);
        endTimeView = (DxlTimerTextView) findViewById(R.id.include_coupon_detail_header_endTime);

        couponDescLayout = (LinearLayout) findViewById(R.id.include_coupon_detail_header_couponDescLayout);
        youhuiLayout = findViewById(R.id.include_coupon_detail_header_youhuiLayout);
        youhuiText = (TextView) findViewById(R.id.include_coupon_detail_header_youhuiText);
        fanText = (TextView) findViewById(R.id.include_coupon_detail_header_fanText);
        bizNameBar = (DxlInfoBar) findViewById(R.id.include_coupon_detail_header_bizName);

        commentLayout = findViewById(R.id.include_coupon_comment_layout);
        commentNumView = (TextView) findViewById(R.id.include_coupon_commentNum);

        commentUserName = (TextView) findViewById(R.id.include_coupon_comment_userName);
        commentHeadImg = (ImageView) findViewById(R.id.include_coupon_comment_headImg);
        commentRating = (RatingBar) findViewById(R.id.include_coupon_comment_ratingBar);
        commentContent = (TextView) findViewById(R.id.include_coupon_comment_content);
        commentAllButton = (Button) findViewById(R.id.include_coupon_comment_all_btn);
        commentPicLayout = (LinearLayout) findViewById(R.id.include_coupon_comment_pic);

        realPriceView = (TextView) findViewById(R.id.include_coupon_order_realPrice);
        originPriceView = (TextView) findViewById(R.id.include_coupon_order_originPrice);
        orderButton = (Button) findViewById(R.id.include_coupon_order_btn);

    }

    /**
     * Ties the request to the loading layout and enables caching for the package detail; the
     * builder itself, not the value returned by build(), is what the request receives.
     */
    public final void requestSeriesInfo() {
        RequestConfig.Builder builder = new RequestConfig.Builder();
        builder.addLoadingLayouts(new DxlBaseLoadingLayout[]{loadingLayout});
        builder.enableCaching();
        builder.build();
        BizDetailRequest request = new BizDetailRequest(builder);
        // The callback gets this activity in both constructor arguments.
        DetailCallback callback = new DetailCallback(WeddingCouponDetailActivity.this, WeddingCouponDetailActivity.this);
        request.requestCouponDetail(callback, seriesId);
    }

    public final void bindClickListeners() {
        youhuiLayout.setOnClickListener(this);
        bizNameBar.setOnClickListener(this);
        commentAllButton.setOnClickListener(this);
        orderButton.setOnClickListener(this);
        commentContent.setOnClickListener(this);
    }

    /**
     * Unlike the detail request, this one sets no loading layout and no caching. The review type
     * "2" matches the value openCommentList passes on.
     */
    public final void loadComments() {
        RequestConfig.Builder builder = new RequestConfig.Builder();
        builder.build();
        BizDetailRequest request = new BizDetailRequest(builder);
        CommentCallback callback = new CommentCallback(this, this);
        request.listRecommendations(callback, "2", bizId);
    }

    @Override
    public void onClick(View v) {

        // Taps before the detail response arrives, or after the holder is reset, do nothing.
        WeddingCouponDetailModel detailModel = couponPresenter.getDetailModel();
        if (detailModel == null) {
            return;
        }

        Intent intent;
        switch (v.getId()) {
        case R.id.include_coupon_detail_header_bizName:
            // Each branch first logs an analytics event with a page label, an event id and a
            // button label.
            AnalyticsHelper.logEvent(WeddingCouponDetailActivity.this, "婚纱摄影特惠套系底板页", "SheYingDetailTHTX_DetailSJ", "商家");
            intent = new Intent(this, WeddingBizDetailActivity.class);
            intent.putExtra("biz_id", bizId);
            jumpActivity(intent);
            break;

        case R.id.include_coupon_detail_header_youhuiLayout:
            AnalyticsHelper.logEvent(WeddingCouponDetailActivity.this, "婚纱摄影特惠套系底板页", "SheYingDetailTHTX_YouHui", "优惠详情");
            intent = new Intent(this, WeddingAllCouponActivity.class);
            intent.putExtra("series_id", seriesId);
            // Passes the loaded coupon message so the discount list can show it without another
            // lookup.
            intent.putExtra("coupon_message_key", detailModel.getCouponMessage());

            jumpActivity(intent);
            break;

        case R.id.include_coupon_order_btn:
            AnalyticsHelper.logEvent(WeddingCouponDetailActivity.this, "婚纱摄影特惠套系底板页", "SheYingDetailTHTX_Order", "抢订");
            // Passes the model's getBiz_call value and the constant 33 through unchanged.
            DetailImageDialogLauncher.showDialog(this, bizId, seriesId, couponPresenter.getDetailModel().getBiz_call(), 33);
            break;
        // The all-comments button and the comment text both open the same list, titled with the
        // business name from the loaded model.
        case R.id.include_coupon_comment_all_btn:
            openCommentList(couponPresenter.getDetailModel().getBizName());
            break;
        case R.id.include_coupon_comment_content:
            openCommentList(couponPresenter.getDetailModel().getBizName());
            break;
        default:
            break;
        }

    }

    /**
     * Opens the business comment list with the same review type "2" that loadComments requests.
     */
    public final void openCommentList(String bizName) {
        Intent intent = new Intent(this, WeddingBizCommentListActivity.class);
        intent.putExtra("entity_id", bizId);
        intent.putExtra("biz_name", bizName);
        intent.putExtra("review_type", "2");
        jumpActivity(intent);
    }

    /**
     * Stops the countdown timer and clears the shared holder under the clean_coupon_detail key, so
     * the next coupon screen does not find this screen's model.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        endTimeView.stopRun();
        couponPresenter.reset("clean_coupon_detail");
    }

    /**
     * Static accessors let helper classes such as the listeners and callbacks reach this
     * activity's members.
     */
    public static void reloadDetail(WeddingCouponDetailActivity activity) {
        activity.requestDetail();
    }

    public static WeddingCouponHolder getCouponPresenter(WeddingCouponDetailActivity activity) {
        return activity.couponPresenter;
    }

    public static View getCommentLayout(WeddingCouponDetailActivity activity) {
        return activity.commentLayout;
    }

    /**
     * Does nothing when the holder is null. Otherwise it opens the WeChat share sheet with a
     * listener bound to this activity.
     */
    public final void requestDetail() {
        WeddingCouponDetailActivity activity = this;
        if (activity.couponPresenter == null) {
            return;
        }

        ShareManager.getInstance().showWeChatShareSheet(WeddingCouponDetailActivity.this, new WeddingCouponShareListener(WeddingCouponDetailActivity.this));
    }

    public static void applyDetail(WeddingCouponDetailActivity activity, WeddingCouponDetailModel t) {
        activity.showDetail(t);
    }

    /**
     * Creates the intro fragment through Fragment.instantiate, which needs a public no-argument
     * constructor, gives it the detail and the series id, and shows it in the detail frame.
     */
    public final void addDetailFragment(final WeddingCouponDetailModel couponDetail) {
        CouponSeriesIntroFragment introFragment = (CouponSeriesIntroFragment) Fragment.instantiate(this, CouponSeriesIntroFragment.class.getName());
        introFragment.setCouponDetail(couponDetail);
        introFragment.setSeriesId(seriesId);

        FragmentNavigator.showFragmentInManager(getSupportFragmentManager(), introFragment, R.id.couponDetailFrameLayout);
    }

    public static void applyComments(WeddingCouponDetailActivity activity, BizComments t) {
        activity.showComments(t);
    }

    /**
     * A null result or an empty total hides the whole comment card; otherwise it fills the count,
     * user, rating, text, avatar and pictures.
     */
    public final void showComments(BizComments t) {
        if (t != null) {
            commentLayout.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(t.getTotal())) {
                commentLayout.setVisibility(View.GONE);
            } else {
                // For example, a total of "12" shows as "12条评论".
                commentNumView.setText(String.format("%s条评论", t.getTotal()));
                commentUserName.setText(t.getUser_name());
                // An empty score gives a rating of 0, and "4.5" gives 4.5. Text that is not a
                // number throws NumberFormatException.
                float score = TextUtils.isEmpty(t.getMain_score()) ? 0 : Float.valueOf(t.getMain_score());
                commentRating.setRating(score);
                commentContent.setText(t.getContent());
                ImageLoader.getInstance().displayImage(t.getUser_avatar(), commentHeadImg, displayOptions);
                // Pictures are hidden when pic_flag is an empty string or there is no image object.
                // Otherwise a null flag and any non-empty value both show the picture row.
                if ((t.getPic_flag() == null || !t.getPic_flag().isEmpty()) && t.getBizCommentImages() != null) {
                    commentPicLayout.setVisibility(View.VISIBLE);
                    ArrayList<String> urls = t.getBizCommentImages().getImageUrl();
                    if (urls != null && urls.size() > 0) {
                        // With a 1080 px screen at density 3, 30dp is 90 px, so three pictures get
                        // (1080 - 90) / 3 = 330 px each.
                        int picSize = urls.size();
                        for (String url : urls) {
                            ImageView iv = new ImageView(WeddingCouponDetailActivity.this);
                            // each picture takes an equal share of the screen width
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((DisplayUtils.getScreenWidth() - DisplayUtils.dipToPx(WeddingCouponDetailActivity.this, 30)) / picSize,
                                    DisplayUtils.dipToPx(WeddingCouponDetailActivity.this, 80));
                            // The right margin comes on top of the width. At density 3 it adds 30
                            // px, so three pictures take 3 × (330 + 30) = 1080 px, the full screen
                            // width.
                            params.rightMargin = DisplayUtils.dipToPxWithMetrics(getResources().getDisplayMetrics(), 10);
                            iv.setLayoutParams(params);
                            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            commentPicLayout.addView(iv);
                            ImageLoader.getInstance().displayImage(url, iv, options);
                        }
                    }

                } else {
                    commentPicLayout.setVisibility(View.GONE);
                }

            }
        } else {
            commentLayout.setVisibility(View.GONE);
        }

    }

    /**
     * A null model leaves the screen as bound, with the loading layout and any defaults untouched.
     */
    public final void showDetail(WeddingCouponDetailModel t) {

        if (t != null) {
            if (!TextUtils.isEmpty(t.getEndTime())) {
                // The end time must be a numeric string; CountdownUtil turns it into days, hours,
                // minutes and seconds, and the timer then counts down from there.
                CountdownUtil.Countdown countdown = CountdownUtil.toCountdown(Long.parseLong(t.getEndTime()));
                endTimeView.setTimes(countdown.getDays(), countdown.getHours(), countdown.getMinutes(), countdown.getSeconds());
                endTimeView.beginRun();
            }
            headerImage.displayImage(t.getImage());

            // The sold count line is hidden when the model has no value; for example "25" shows as
            // "已有25对新人购买".
            if (!TextUtils.isEmpty(t.getFalseNum())) {
                saleNumView.setText(String.format("已有%s对新人购买", t.getFalseNum()));
            } else {
                saleNumView.setVisibility(View.GONE);
            }

            seriesNameView.setText(t.getSeriesName());

            // Builds one centred, gold-coloured line with the description icon on its left; with
            // no content the whole container is hidden.
            if (!TextUtils.isEmpty(t.getBottomShortContent())) {
                TextView textView = new TextView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.bottomMargin = DisplayUtils.dipToPx(this, 5);
                textView.setText(t.getBottomShortContent());
                textView.setTextColor(Color.parseColor("#CCAA77"));
                textView.setGravity(4);
                textView.setCompoundDrawablePadding(DisplayUtils.dipToPx(this, 5));
                textView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_wedding_coupon_desc), null, null, null);
                textView.setLayoutParams(params);
                textView.setGravity(Gravity.CENTER);
                textView.setPadding(0, 10, 0, 0);
                couponDescLayout.addView(textView);
            } else {
                couponDescLayout.setVisibility(View.GONE);
            }

            WeddingCouponDetailModel.CouponMessage message = t.getCouponMessage();
            // Fills the two discount lines before the intro fragment is added.
            showCouponMessage(message);

            addDetailFragment(t);

            bizNameBar.setTitleName(t.getBizName());

            // For example, a price of "3999" shows as "￥3999". The market price goes on the
            // struck-through line.
            realPriceView.setText(String.format("￥%s", t.getPrice()));
            originPriceView.setText(String.format("原价:￥%s", t.getMarketPrice()));

            // setFlags replaces the paint's whole flag set with the strike-through flag alone.
            originPriceView.getPaint().setFlags(
                    Paint.STRIKE_THRU_TEXT_FLAG);

        }

    }

    /**
     * Uses a fixed priority: discount content, then cash back, then in-store gift, then the first
     * benefit entry. youhuiText gets the highest one present and fanText the next; for example,
     * cash back plus benefits puts cash back on the first line and the first benefit on the
     * second.
     */
    public final void showCouponMessage(WeddingCouponDetailModel.CouponMessage message) {
        if (message == null) {
            youhuiLayout.setVisibility(View.GONE);
            findViewById(R.id.include_coupon_detail_header_divider).setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(message.getBottomDiscountContent()) && TextUtils.isEmpty(message.getBackValue()) && TextUtils.isEmpty(message.getLiValue())
                && message.getBenefitValue() == null) {
            youhuiText.setVisibility(View.GONE);
            fanText.setVisibility(View.GONE);
            youhuiLayout.setVisibility(View.GONE);
            findViewById(R.id.include_coupon_detail_header_divider).setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(message.getBottomDiscountContent())) {
                setHtmlText(youhuiText, "<font color='#fc3768'>[特惠]</font> %s", message.getBottomDiscountContent());
                if (!TextUtils.isEmpty(message.getBackValue())) {
                    setHtmlText(fanText, "<font color='#fc3768'>[返现]</font> %s", message.getBackValue());
                } else if (!TextUtils.isEmpty(message.getLiValue())) {
                    setHtmlText(fanText, "<font color='#fda457'>[到店礼]</font> %s", message.getLiValue());

                } else if (message.getBenefitValue() != null && message.getBenefitValue().size() > 0) {
                    setHtmlText(fanText, "<font color='#2acb6c'>[优惠]</font> %s", message.getBenefitValue().get(0));
                } else {
                    fanText.setVisibility(View.GONE);
                }

            } else if (!TextUtils.isEmpty(message.getBackValue())) {
                setHtmlText(youhuiText, "<font color='#fc3768'>[返现]</font> %s", message.getBackValue());
                if (!TextUtils.isEmpty(message.getLiValue())) {
                    setHtmlText(fanText, "<font color='#fda457'>[到店礼]</font> %s", message.getLiValue());

                } else if (message.getBenefitValue() != null && message.getBenefitValue().size() > 0) {
                    setHtmlText(fanText, "<font color='#2acb6c'>[优惠]</font> %s", message.getBenefitValue().get(0));
                } else {
                    fanText.setVisibility(View.GONE);
                }

            } else if (!TextUtils.isEmpty(message.getLiValue())) {
                setHtmlText(youhuiText, "<font color='#fda457'>[到店礼]</font> %s", message.getLiValue());

                if (message.getBenefitValue() != null && message.getBenefitValue().size() > 0) {
                    setHtmlText(fanText, "<font color='#2acb6c'>[优惠]</font> %s", message.getBenefitValue().get(0));
                } else {
                    fanText.setVisibility(View.GONE);
                }

            } else {
                // Reached when only benefits remain, or when the benefit list is empty but not
                // null; in the second case youhuiText keeps its layout text and the discount row
                // stays visible.
                fanText.setVisibility(View.GONE);
                if (message.getBenefitValue() != null && message.getBenefitValue().size() > 0) {
                    setHtmlText(youhuiText, "<font color='#2acb6c'>[优惠]</font> %s", message.getBenefitValue().get(0));
                }
            }
        }
    }

    /**
     * The info text is put into the HTML template before parsing, so any markup in it is also read
     * as HTML.
     */
    public final void setHtmlText(TextView textView, String format, String info) {
        textView.setText(Html.fromHtml(String.format(format, info)));
    }

}
