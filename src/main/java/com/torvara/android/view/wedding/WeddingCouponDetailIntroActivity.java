/*
 * Shows the package details of a wedding photography coupon series and offers an order button.
 * initView inflates the layout, takes the WeddingCouponHolder from ClassRegistry, reads the series
 * id from the intent, binds the views in findViews and only then starts loadCoupon, whose request
 * drives loadingLayout. bindSeriesIntro fills the price bar and the scene, service, shooting,
 * costume, product and extra sections from a WeddingCouponSeriesIntroModel. It hides each section
 * whose source fields are empty, then alignArrows adjusts every arrow to its text. The order click
 * and the prices read the intro model kept in the holder, which onDestroy resets.
 */
package com.torvara.android.view.wedding;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.wedding.WeddingCouponSeriesIntroModel;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.library.widget.DxlBaseLoadingLayout;
import com.nostra13.universalimageloader.core.ImageLoader;

import unnamed.ApiClient;
import unnamed.AnalyticsHelper;
import unnamed.BaseModel;
import unnamed.BizDetailRequest;
import unnamed.ClassRegistry;
import unnamed.CouponDetailHandler;
import unnamed.CouponImageClickListener;
import unnamed.CouponImageClickListener2;
import unnamed.CoverTextRunnable;
import unnamed.DetailImageDialogLauncher;
import unnamed.DisplayUtils;
import unnamed.WeddingCouponHolder;

public class WeddingCouponDetailIntroActivity extends BaseActivity implements
        View.OnClickListener {

    // 布局
    public DxlLoadingLayout loadingLayout;

    /**
     * Wraps both the outdoor and the indoor location blocks, and is hidden as a whole when neither
     * location text is present.
     */
    public LinearLayout sceneLayout;

    /**
     * Outdoor location block: an image strip that is rebuilt on every bind, plus a title, a text
     * and an arrow.
     */
    public LinearLayout shootingAddressImageLayout;
    public TextView shootingAddressTitle;
    public TextView shootingAddressContent;
    public ImageView shootingAddressArrow;
    /**
     * Indoor location block, handled by the same rules as the outdoor block.
     */
    public LinearLayout shootingAddressInnerImageLayout;
    public TextView shootingAddressInnerTitle;
    public TextView shootingAddressInnerContent;
    public ImageView shootingAddressInnerArrow;
    /**
     * Each remaining section pairs a container with its content text and an arrow, and alignArrow
     * hides the arrow when that text is empty.
     */
    public View seriesServiceLayout;
    public TextView seriesServiceTitle;
    public TextView seriesServiceContent;
    public ImageView seriesServiceArrow;
    public View seriesShootingLayout;
    public TextView seriesShootingContent;
    public ImageView seriesShootingArrow;

    public View fashionStyleLayout;
    public TextView fashionStyleTitle;
    public TextView fashionStyleContent;
    public ImageView fashionStyleArrow;

    public View shootingWorksLayout;
    public TextView shootingWorksTitle;
    public TextView shootingWorksContent;
    public ImageView shootingWorksArrow;

    public View specialProgramLayout;
    public TextView specialProgramContent;
    public ImageView specialProgramArrow;

    public View additionalLayout;
    public TextView additionalContent;
    public ImageView additionalArrow;

    public TextView realPrice;
    public TextView originPrice;

    /**
     * Taken from ClassRegistry in initView; its intro model supplies the prices and the order
     * data, and it is reset in onDestroy.
     */
    public WeddingCouponHolder holder;
    /**
     * Series id from the series_id_key intent extra; it is sent with the intro request and with
     * the order dialog.
     */
    public String seriesId;

    @Override
    public void onClick(View v) {
        // Logs the order tap, then opens the order dialog with the business id and phone number
        // from the holder's intro model plus this series id, so the holder must already hold a
        // model when the button is tapped.
        AnalyticsHelper.logEvent(this, "婚纱摄影特惠套系底板页_套系详情",
                "SheYingDetailTHTX_TXXQ_Order", "抢订");
        String tel = (holder.getSeriesIntroModel().getBizCall());
        DetailImageDialogLauncher.showDialog(this, holder
                .getSeriesIntroModel().getBizId(), seriesId, tel, 35);
    }

    @Override
    public void onDestroy() {
        // Calls super first, then clears the series intro data kept in the holder.
        super.onDestroy();
        holder.reset("clean_series_intro");
    }

    public final void loadCoupon() {
        // Registers loadingLayout so the request can drive its loading state, which means
        // findViews must have bound it already; network is forced, and the response goes to a
        // CouponDetailHandler built with this activity.
        ApiClient.RequestConfig requestConfig = new ApiClient.RequestConfig();
        requestConfig.addLoadingLayouts(new DxlBaseLoadingLayout[]{loadingLayout});
        requestConfig.enableForceNetwork();
        requestConfig.build();
        BizDetailRequest bizDetailRequest = new BizDetailRequest(requestConfig);
        bizDetailRequest.requestSeriesIntro(
                new CouponDetailHandler(this, this), seriesId);
    }

    /**
     * A null model leaves every view as inflated. The six nested section models are read without
     * null checks, so a non-null model must carry all of them.
     */
    public final void bindSeriesIntro(WeddingCouponSeriesIntroModel introModel) {
        if (introModel != null) {

            // Prices are read from the holder's intro model, not from introModel; e.g. price 3999
            // and market price 5999 show ￥3999 and 原价:￥5999, with the second drawn struck through.
            realPrice.setText(String.format("￥%s", holder.getSeriesIntroModel()
                    .getPrice()));
            originPrice.setText(String.format("原价:￥%s", holder
                    .getSeriesIntroModel().getMarketPrice()));
            originPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            WeddingCouponSeriesIntroModel.ShootingLocation shootingLocation0 = introModel
                    .getShootingLocation();
            WeddingCouponSeriesIntroModel.CostumeModeling costumeModeling0 = introModel
                    .getCostumeModeling();
            WeddingCouponSeriesIntroModel.TakePhotos takePhotos0 = introModel
                    .getTakePhotos();
            WeddingCouponSeriesIntroModel.ServiceTeam serviceTeam0 = introModel
                    .getServiceTeam();
            WeddingCouponSeriesIntroModel.FreeProduct freeProduct0 = introModel
                    .getFreeProduct();
            WeddingCouponSeriesIntroModel.GoodSImage goodSImage0 = introModel
                    .getGoodSImage();
            // The scene block is hidden only when both the outdoor and the indoor texts are empty;
            // otherwise each half is decided separately below.
            if (TextUtils.isEmpty(shootingLocation0.getPhotoOutdoor())
                    && TextUtils.isEmpty(shootingLocation0.getPhotoIndoor())) {
                sceneLayout.setVisibility(View.GONE);
            } else {

                // Missing outdoor text hides its title, text and arrow, but the outdoor image
                // strip is still decided by its own list below.
                if (TextUtils.isEmpty(shootingLocation0.getPhotoOutdoor())) {
                    shootingAddressTitle.setVisibility(View.GONE);
                    shootingAddressContent.setVisibility(View.GONE);
                    shootingAddressArrow.setVisibility(View.GONE);
                } else {
                    shootingAddressTitle.setVisibility(View.VISIBLE);
                    shootingAddressContent.setVisibility(View.VISIBLE);
                    shootingAddressContent.setText(shootingLocation0.getPhotoOutdoor());
                }

                // Rebuilds the strip from scratch and shows at most three images; the counter is
                // incremented before the check, so the loop breaks on the fourth pass.
                if (goodSImage0.getOutdoorScene() != null && !goodSImage0.getOutdoorScene().isEmpty()) {
                    shootingAddressImageLayout.setVisibility(View.VISIBLE);
                    shootingAddressImageLayout.removeAllViews();
                    int i = 0;
                    for (String url : goodSImage0.getOutdoorScene()) {
                        i++;
                        if(i > 3){
                            break;
                        }
                        ImageView imageView = new ImageView(this);
                        int width = 0;
                        // A single image gets a fixed 80dp width. Otherwise three images share the
                        // screen width less 60dp: with a 1080 px screen and dpToPx(60) = 180, each
                        // is (1080 - 180) / 3 = 300 px wide, and all are 80dp tall.
                        if (goodSImage0.getOutdoorScene().size() == 1) {

                            width = DisplayUtils.dpToPx(this, 80.0F);
                        } else {
                            width = (DisplayUtils.getScreenWidth() - DisplayUtils
                                    .dpToPx(this, 60.0F)) / 3;
                        }

                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                width, DisplayUtils.dpToPx(this, 80.0F));
                        // Only strips with more than one image get a right margin between images.
                        if (goodSImage0.getOutdoorScene().size() != 1) {
                            params.rightMargin = DisplayUtils
                                    .toPixels(getResources()
                                            .getDisplayMetrics(), 10.0F);
                        }
                        imageView.setLayoutParams(params);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        shootingAddressImageLayout.addView(imageView);
                        // Outdoor URLs are trimmed before loading; the click listener receives the
                        // whole image model and the tapped URL.
                        ImageLoader.getInstance().displayImage(url.trim(), imageView, options);
                        imageView
                                .setOnClickListener(new CouponImageClickListener(this, goodSImage0, url));
                    }
                } else {
                    // With no outdoor images the outdoor arrow is hidden as well, even when the
                    // outdoor text is shown.
                    shootingAddressImageLayout.setVisibility(View.GONE);
                    shootingAddressArrow.setVisibility(View.GONE);
                }

                if (TextUtils.isEmpty(shootingLocation0.getPhotoIndoor())) {
                    shootingAddressInnerTitle.setVisibility(View.GONE);
                    shootingAddressInnerContent.setVisibility(View.GONE);
                    shootingAddressInnerArrow.setVisibility(View.GONE);
                } else {
                    shootingAddressInnerTitle.setVisibility(View.VISIBLE);
                    shootingAddressInnerContent.setVisibility(View.VISIBLE);
                    shootingAddressInnerContent.setText(shootingLocation0
                            .getPhotoIndoor());
                }

                // Indoor images go into shootingAddressInnerImageLayout with the same three-image
                // cap and the same sizing as the outdoor strip.
                if (goodSImage0.getInterior() != null
                        && !goodSImage0
                                .getInterior().isEmpty()) {
                    shootingAddressImageLayout.setVisibility(View.VISIBLE);
                    shootingAddressInnerImageLayout.removeAllViews();
                    int count = 0;
                    for (String url : goodSImage0.getInterior()) {
                        count++;
                        if(count > 3){
                            break;
                        }
                        ImageView imageView = new ImageView(this);
                        int width = 0;
                        if (goodSImage0
                                .getInterior().size() == 1) {
                            width = DisplayUtils.dpToPx(this, 80.0F);
                        } else {
                            width = (DisplayUtils.getScreenWidth() - DisplayUtils
                                    .dpToPx(this, 60.0F)) / 3;
                        }
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                width, DisplayUtils.dpToPx(this, 80.0F));
                        if (goodSImage0
                                .getInterior().size() != 1) {
                            params.rightMargin = DisplayUtils
                                    .toPixels(getResources()
                                            .getDisplayMetrics(), 10.0F);
                        }
                        imageView.setLayoutParams(params);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        shootingAddressInnerImageLayout.addView(imageView);
                        // Indoor URLs are loaded untrimmed and use CouponImageClickListener2 for
                        // taps.
                        ImageLoader.getInstance().displayImage(url, imageView, options);
                        imageView
                                .setOnClickListener(new CouponImageClickListener2(this, goodSImage0, url));
                    }
                } else {
                    shootingAddressInnerImageLayout.setVisibility(View.GONE);
                }
            }

            // The raw string only decides visibility. String.format writes a null part as the text
            // null, so the section hides only when all four fields are empty strings; the shown
            // text comes from joinLines, one non-empty field per line.
            String serviceTeamRawContent = String.format("%s%s%s%s",
                    serviceTeam0.getServicePhotograph(),
                    serviceTeam0.getServiceMarkupAdditional(),
                    serviceTeam0.getServiceMarkup(),
                    serviceTeam0.getServicePhotographAdditional());
            String serviceTeamContent = joinLines(
                    serviceTeam0.getServicePhotograph(),
                    serviceTeam0.getServicePhotographAdditional(),
                    serviceTeam0.getServiceMarkup(),
                    serviceTeam0.getServiceMarkupAdditional());
            showSection(serviceTeamRawContent, serviceTeamContent,
                    seriesServiceLayout, seriesServiceContent, seriesServiceArrow);

            // Photos follow the same pattern: the raw concatenation drives the empty test, and
            // describeItems builds the displayed lines.
            String takePhotosRawContent = String.format("%s%s%s%s",
                    takePhotos0.getPhotoBaseNum(),
                    takePhotos0.getPhotoDesignNum(),
                    takePhotos0.getPhotoComment(),
                    takePhotos0.getPhotoDiskNum());
            String takePhotosContent = describeItems(takePhotos0);
            showSection(takePhotosRawContent, takePhotosContent, seriesShootingLayout,
                    seriesShootingContent, seriesShootingArrow);

            String costumeModelingRawContent = String.format("%s%s",
                    costumeModeling0.getDressComment(),
                    costumeModeling0.getDressAddition());

            // The costume title shows the bride dress count, so 3 gives 3组服装造型; the title is
            // hidden when the count is empty.
            if (TextUtils.isEmpty(costumeModeling0.getBrideDressNum())) {
                fashionStyleTitle.setVisibility(View.GONE);
            } else {
                fashionStyleTitle.setVisibility(View.VISIBLE);
                fashionStyleTitle.setText(costumeModeling0
                        .getBrideDressNum() + "组服装造型");
            }

            // The costume block hides only when both the count and the descriptions are empty.
            // Otherwise showSection gets just the content and the arrow, so the title can stay
            // visible while the description text is hidden.
            if (TextUtils.isEmpty(costumeModeling0.getBrideDressNum()) && TextUtils.isEmpty(costumeModelingRawContent)) {
                fashionStyleLayout.setVisibility(View.GONE);
            } else {
                fashionStyleLayout.setVisibility(View.VISIBLE);
                showSection(costumeModelingRawContent, joinLines(new String[]{costumeModeling0.getDressComment(), costumeModeling0.getDressAddition()}),
                        fashionStyleContent, fashionStyleArrow);
            }

            String freeProductRawContent = String.format("%s%s%s%s",
                    freeProduct0.getAdditionAlbum(),
                    freeProduct0.getAdditionPhotoFrame(),
                    freeProduct0.getPoster(), freeProduct0.getTable());
            String freeProductContent = describeItems(freeProduct0);
            showSection(freeProductRawContent, freeProductContent, shootingWorksLayout,
                    shootingWorksContent, shootingWorksArrow);

            // joinLines with a single argument returns it unchanged, so the extra note is shown as
            // received; this section's views are additionalLayout, additionalArrow and
            // additionalContent.
            String specialProgramRawContent = introModel.getMoreComment();
            String specialProgramContent = joinLines(introModel
                    .getMoreComment());
            showSection(specialProgramRawContent, specialProgramContent, additionalLayout,
                    additionalArrow, additionalContent);

            // Runs after every section text has been set, because alignArrow decides each arrow
            // from the current text.
            alignArrows();

        }
    }

    /**
     * Pairs each content text with its arrow, including both specialProgramContent and
     * additionalContent.
     */
    public final void alignArrows() {
        alignArrow(shootingAddressContent, shootingAddressArrow);
        alignArrow(shootingAddressInnerContent, shootingAddressInnerArrow);
        alignArrow(seriesServiceContent, seriesServiceArrow);
        alignArrow(seriesShootingContent, seriesShootingArrow);
        alignArrow(fashionStyleContent, fashionStyleArrow);
        alignArrow(shootingWorksContent, shootingWorksArrow);
        alignArrow(specialProgramContent, specialProgramArrow);
        alignArrow(additionalContent, additionalArrow);
    }

    // Hides all views when the raw content is empty; otherwise shows them and fills the text views.
    public final void showSection(String rawContent, String formattedContent, View... views) {
        // Only TextViews among the varargs receive the formatted text; layouts and arrows only get
        // a visibility, so the order of the views does not matter.
        if (TextUtils.isEmpty(rawContent)) {
            for (View view : views) {
                view.setVisibility(View.GONE);
            }
        } else {
            for (View view : views) {
                view.setVisibility(View.VISIBLE);
                if (view instanceof TextView) {
                    ((TextView) view).setText(formattedContent);
                }
            }
        }
    }

    /**
     * Drops null or empty lines and joins the rest with newlines; e.g. ("a", "", "b") builds a,
     * newline, b, newline and returns a, newline, b. A single argument is returned as is, even if
     * null or empty, and all-empty input returns an empty string.
     */
    public final String joinLines(String... lines) {
        if (lines.length == 1) {
            return lines[0];
        }
        StringBuilder builder = new StringBuilder();
        for (String line : lines) {
            if (TextUtils.isEmpty(line)) {
                continue;
            }
            builder.append(line).append("\n");
        }
        String result = builder.toString();
        // The loop leaves a newline after every kept line, so a non-empty result always has
        // exactly one trailing newline to cut.
        if (!TextUtils.isEmpty(result) && result.lastIndexOf("\n") + 1 == result.length()) {
            result = result.substring(0, result.lastIndexOf("\n"));
        }
        return result;
    }

    /**
     * Builds display lines for TakePhotos or FreeProduct, one per non-empty field with a unit
     * suffix, and any other model type yields an empty string; e.g. base 30 and retouched 20 give
     * 30张摄影, newline, 20张精修.
     */
    public final <T extends BaseModel> String describeItems(T layoutModel) {
        StringBuilder builder = new StringBuilder();
        // Photo lines run base, retouched, disk count, then the free comment, which differs from
        // the order of the raw string used for visibility.
        if (layoutModel instanceof WeddingCouponSeriesIntroModel.TakePhotos) {
            WeddingCouponSeriesIntroModel.TakePhotos photos = (WeddingCouponSeriesIntroModel.TakePhotos) layoutModel;
            if (!TextUtils.isEmpty(photos.getPhotoBaseNum())) {
                builder.append(photos.getPhotoBaseNum() + "张摄影").append("\n");
            }
            if (!TextUtils.isEmpty(photos.getPhotoDesignNum())) {
                builder.append(photos.getPhotoDesignNum() + "张精修").append("\n");
            }
            if (!TextUtils.isEmpty(photos.getPhotoDiskNum())) {
                builder.append(photos.getPhotoDiskNum() + "张入盘").append("\n");
            }
            if (!TextUtils.isEmpty(photos.getPhotoComment())) {
                builder.append(photos.getPhotoComment()).append("\n");
            }
        }
        // Product lines run album, frame, table, then poster.
        if (layoutModel instanceof WeddingCouponSeriesIntroModel.FreeProduct) {
            WeddingCouponSeriesIntroModel.FreeProduct photos = (WeddingCouponSeriesIntroModel.FreeProduct) layoutModel;
            if (!TextUtils.isEmpty(photos.getAdditionAlbum())) {
                builder.append(photos.getAdditionAlbum() + "本相册").append("\n");
            }
            if (!TextUtils.isEmpty(photos.getAdditionPhotoFrame())) {
                builder.append(photos.getAdditionPhotoFrame() + "个相框").append("\n");
            }
            if (!TextUtils.isEmpty(photos.getTable())) {
                builder.append(photos.getTable() + "个摆台").append("\n");
            }
            if (!TextUtils.isEmpty(photos.getPoster())) {
                builder.append(photos.getPoster() + "张海报").append("\n");
            }
        }
        String result = builder.toString();
        // Removes the newline left after the last line, as in joinLines.
        if (!TextUtils.isEmpty(result) && result.lastIndexOf("\n") + 1 == result.length()) {
            result = result.substring(0, result.lastIndexOf("\n"));
        }
        return result;
    }

    /**
     * An empty text hides the arrow at once; otherwise view.post queues CoverTextRunnable to run
     * later on the UI thread with the text and its arrow.
     */
    public final void alignArrow(TextView view, ImageView imageView) {
        if (view != null && TextUtils.isEmpty(view.getText())) {
            imageView.setVisibility(View.GONE);
            return;
        }
        view.post(new CoverTextRunnable(this, view, imageView));

    }

    public final void findViews() {
        // Must run after setContentView; it also wires the order button to this activity's
        // onClick.
        loadingLayout = (DxlLoadingLayout) findViewById(R.id.couponDetailIntrLoadingLayout);

        sceneLayout = (LinearLayout) findViewById(R.id.wedding_coupon_detail_scene_layout);

        shootingAddressImageLayout = (LinearLayout) findViewById(R.id.couponIntroShootingAddressImageLayout);
        shootingAddressTitle = (TextView) findViewById(R.id.couponIntroShootingAddressTitle);
        shootingAddressContent = (TextView) findViewById(R.id.couponIntroShootingAddressContent);
        shootingAddressArrow = (ImageView) findViewById(R.id.couponIntroShootingAddressArrowImage);

        shootingAddressInnerImageLayout = (LinearLayout) findViewById(R.id.couponIntroShootingAddressInnerImageLayout);
        shootingAddressInnerTitle = (TextView) findViewById(R.id.couponIntroShootingAddressInnerTitle);
        shootingAddressInnerContent = (TextView) findViewById(R.id.couponIntroShootingAddressInnerContent);
        shootingAddressInnerArrow = (ImageView) findViewById(R.id.couponIntroShootingAddressInnerArrowImage);

        seriesServiceLayout = findViewById(R.id.couponIntroSeriesServiceLayout);
        seriesServiceTitle = (TextView) findViewById(R.id.couponIntroSeriesServiceTitle);
        seriesServiceContent = (TextView) findViewById(R.id.couponIntroSeriesServiceContent);
        seriesServiceArrow = (ImageView) findViewById(R.id.couponIntroSeriesServiceArrowImage);

        seriesShootingLayout = findViewById(R.id.couponIntroSeriesShootingLayout);
        seriesShootingContent = (TextView) findViewById(R.id.couponIntroSeriesShootingContent);
        seriesShootingArrow = (ImageView) findViewById(R.id.couponIntroSeriesShootingArrowImage);

        fashionStyleLayout = findViewById(R.id.couponIntroFashionStyleLayout);
        fashionStyleTitle = (TextView) findViewById(R.id.couponIntroFashionStyleTitle);
        fashionStyleContent = (TextView) findViewById(R.id.couponIntroFashionStyleContent);
        fashionStyleArrow = (ImageView) findViewById(R.id.couponIntroFashionStyleArrowImage);

        shootingWorksLayout = findViewById(R.id.couponIntroShootingWorksLayout);
        shootingWorksTitle = (TextView) findViewById(R.id.couponIntroShootingWorksTitle);
        shootingWorksContent = (TextView) findViewById(R.id.couponIntroShootingWorksContent);
        shootingWorksArrow = (ImageView) findViewById(R.id.couponIntroShootingWorksArrowImage);

        specialProgramLayout = findViewById(R.id.couponIntroSpecialProgramLayout);
        specialProgramContent = (TextView) findViewById(R.id.couponIntroSpecialProgramContent);
        specialProgramArrow = (ImageView) findViewById(R.id.couponIntroSpecialProgramArrowImage);

        additionalLayout = findViewById(R.id.couponIntroAdditionalLayout);
        additionalContent = (TextView) findViewById(R.id.couponIntroAdditionalContent);
        additionalArrow = (ImageView) findViewById(R.id.couponIntroAdditionalArrowImage);

        realPrice = (TextView) findViewById(R.id.include_coupon_order_realPrice);
        originPrice = (TextView) findViewById(R.id.include_coupon_order_originPrice);

        Button orderBtn = (Button) findViewById(R.id.include_coupon_order_btn);
        orderBtn.setOnClickListener(this);

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Order matters: the layout is set before findViews, and findViews runs before loadCoupon,
        // which hands loadingLayout to the request.
        setContentView(R.layout.wedding_coupon_detail_intro_layout);

        holder = (WeddingCouponHolder) ClassRegistry
                .forCode("89");

        // getStringExtra gives null when the extra is missing, and that value is passed on as is.
        seriesId = getIntent().getStringExtra("series_id_key");

        findViews();

        loadCoupon();
    }

    @Override
    public Object initAnalyticsScreenName() {
        return "WeddingCouponDetailIntroActivity";
    }

}
