/*
 * Shows a web preview either of a template (fromType "0") or of an existing card (other values).
 * initView reads the intent extras, sets up the title bar and loads either a URL or an HTML page
 * built from text, then registers a close listener on the event bus. For an existing card ("1"),
 * the right title button opens a share sheet, and the text and image for the share are built in
 * shareToPlatform. In every other case it builds a new card from the template and the base data
 * held by InvitationIndexActivity, then opens the page editor. fillCardData needs parseWeddingTime
 * to set the wedding string fields first, because formatWeddingTime, getWeekday and
 * getWeddingCalendar read them.
 */
package com.torvara.android.view.invitations;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.invitations.newcard.CardAudiosModel;
import com.torvara.android.model.invitations.newcard.CardBaseDataModel;
import com.torvara.android.model.invitations.newcard.CardImgModel;
import com.torvara.android.model.invitations.newcard.CardImgUploadModel;
import com.torvara.android.model.invitations.newcard.CardListModel;
import com.torvara.android.model.invitations.newcard.CardPageModel;
import com.torvara.android.model.invitations.newcard.CardTemplateModel;
import com.torvara.android.model.invitations.newcard.CardTxtModel;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.webview.DxlWebView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import unnamed.AnalyticsHelper;
import unnamed.AppConfig;
import unnamed.DatabaseUtil;
import unnamed.EventBus;
import unnamed.EventListener;
import unnamed.FinishActivityListener2;
import unnamed.FinishActivityRunnable;
import unnamed.InvitationItemClickListener;
import unnamed.LoadProgressListener;
import unnamed.Logger2;
import unnamed.LunarCalendar;
import unnamed.PreviewWebViewCallback;
import unnamed.ShareImageLoadListener;
import unnamed.ShareManager;

public class PreviewWebViewActivity extends BaseActivity implements View.OnClickListener {

    public DxlWebView webView;
    public DxlLoadingLayout loadingLayout;
    public ProgressBar progressBar;

    public RelativeLayout titleLayout;
    /**
     * True when the intent asked to hide the title bar; the title layout is then set to GONE.
     */
    public boolean isTitleHidden;
    public TextView forumNameView;
    public TextView rightTextView;
    public ImageButton backButton;

    //是否允许执行返回
    public boolean allowGoBack = true;

    //页面来源："0"标识模板预览，否则为已有请帖预览
    public String fromType = "0";
    /**
     * Holds the loaded address after any missing scheme is prefixed; it stays null when the page
     * comes from the data extra.
     */
    public String url;
    /**
     * These five fields are filled by parseWeddingTime as the raw split text, without padding;
     * formatWeddingTime pads them and getWeddingCalendar parses them as ints.
     */
    public String weddingYear;
    public String weddingMonth;
    public String weddingDay;
    public String weddingHour;
    public String weddingMinute;

    public CardTemplateModel templateModel;
    public CardListModel cardListModel;


    /**
     * Registered on the close event in initView and unregistered with the same instance in
     * onDestroy.
     */
    public EventListener closeListener = new FinishActivityListener2(this);
    /**
     * Comes from the intent for existing cards, can be replaced through setCoverBitmap, and is
     * recycled and cleared in onDestroy.
     */
    public Bitmap coverBitmap;
    public StatModel mStatModel;

    //以下静态方法供外部监听类访问页面状态
    public static TextView getRightTextView(PreviewWebViewActivity activity) {
        return activity.rightTextView;
    }

    public static ProgressBar getProgressBar(PreviewWebViewActivity activity) {
        return activity.progressBar;
    }

    public static Bitmap getCoverBitmap(PreviewWebViewActivity activity) {
        return activity.coverBitmap;
    }

    /**
     * Static entry through which outside listener classes reach shareToPlatform.
     */
    public static void callShareToPlatform(PreviewWebViewActivity activity, String platform) {
        activity.shareToPlatform(platform);
    }

    /**
     * Returns the same bitmap it stores, so a caller can assign and use it in one expression.
     */
    public static Bitmap setCoverBitmap(PreviewWebViewActivity activity, Bitmap bitmap) {
        activity.coverBitmap = bitmap;
        return bitmap;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        setContentView(R.layout.preview_webview_layout);

        setSwipeBackEnable(false);

        progressBar = (ProgressBar) this.findViewById(R.id.progressbar);

        loadingLayout = (DxlLoadingLayout) findViewById(R.id.loadingLayout);
        loadingLayout.cancleProgress();

        webView = (DxlWebView) this.findViewById(R.id.faq_webview);
        titleLayout = (RelativeLayout) this.findViewById(R.id.titleView);
        forumNameView = (TextView) this.findViewById(R.id.forum_name);
        rightTextView = (TextView) this.findViewById(R.id.right_text);
        backButton = (ImageButton) this.findViewById(R.id.back_layout);

        boolean ignoreRedirect = getIntent().getBooleanExtra("ignore_back_redirect", false);
        webView.setIgnoreBackRedirect(ignoreRedirect);

        webView.setParseHtmlCallback(new PreviewWebViewCallback(this));
        webView.setOnLoadProgressListener(new LoadProgressListener(this));
        backButton.setOnClickListener(this);
        rightTextView.setOnClickListener(this);

        // The extra is required: the equals calls below and in onClick would throw on null.
        fromType = getIntent().getStringExtra("param_from");

        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        String right = getIntent().getStringExtra("right");
        String smsStr = getIntent().getStringExtra("data");

        // Template previews carry a template model; other sources carry the card model and its
        // cover bitmap.
        if (fromType.equals("0")) {
            templateModel = (CardTemplateModel) getIntent().getSerializableExtra("param_template_model");
        } else {
            cardListModel = (CardListModel) getIntent().getSerializableExtra("param_cardlist_model");
            coverBitmap = getIntent().getParcelableExtra("cover_bitmap");
        }

        if (getIntent().hasExtra("allow_go_back")) {
            allowGoBack = getIntent().getBooleanExtra("allow_go_back", true);
        }

        boolean titleRightIconShow = true;
        if (getIntent().hasExtra("titleRightIconShow")) {
            titleRightIconShow = getIntent().getBooleanExtra("titleRightIconShow", true);
        }

        isTitleHidden = getIntent().getBooleanExtra("hiddenTitleView", false);

        if (isTitleHidden) {
            titleLayout.setVisibility(View.GONE);
        }

        mStatModel = (StatModel) getIntent().getSerializableExtra("statModel");

        forumNameView.setText(title);

        if (titleRightIconShow) {
            rightTextView.setText(right);
            rightTextView.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(url)) {
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://" + url;
            }
            this.url = url;
            webView.loadUrl(url);
        } else if (!TextUtils.isEmpty(smsStr)) {
            // The data text is wrapped into an HTML page and loaded with an empty base URL, in a
            // single-column layout.
            smsStr = ShareManager.buildHtmlPage(smsStr);
            WebSettings settings = webView.getSettings();
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

            webView.loadDataWithBaseURL("", smsStr, "text/html", "utf-8", "");

        } else {
            // With neither a URL nor data, only template previews react: they show an error toast,
            // make the right button unclickable so creation cannot start, and post a finish after
            // 1000 ms.
            Logger2.error("webview", "url or data must be initialized");
            if (fromType.equals("0")) {
                showCommonToast("错误的访问地址");
                rightTextView.setClickable(false);
                webView.postDelayed(new FinishActivityRunnable(PreviewWebViewActivity.this), 1000);
            }

        }

        // Registration stays active until onDestroy.
        EventBus.get("invitation_close_bussiness_page").register(closeListener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_layout:
                finishActivity();
                break;
            case R.id.right_text:

                // Existing cards share; every other fromType takes the create-from-template path,
                // which needs templateModel.
                if (fromType.equals("1")) {
                    share();
                } else {

                    AnalyticsHelper.logEvent(this, "喜贴模板预览", "B_XiTie_MoBanYuLan_KaiShiChuangJian", "开始创建");

                    // Reads the base data from InvitationIndexActivity.instance, so that instance
                    // must be set. A null model or an empty groom name sends the user to the info
                    // editing screen first.
                    CardBaseDataModel model = InvitationIndexActivity.instance.baseDataModel;
                    if (model == null || TextUtils.isEmpty(model.getGroomName())) {
                        //没有信息，跳转到创建信息页面
                        Intent editIntent = new Intent(this, EditInvitationInfoActivity.class);
                        editIntent.putExtra("param_template_model", templateModel);
                        jumpActivity(editIntent);
                    } else {
                        //初始化请帖model数据
                        CardListModel newModel = new CardListModel();
                        newModel.setBaseDataModel(model);
                        newModel.setAudiosModel(new CardAudiosModel());
                        newModel.setShareUrl("");
                        newModel.setTplId(templateModel.getTid());
                        newModel.setPreviewUrl(templateModel.getPreviewUrl());
                        newModel.setPageModels(templateModel.getPageModels());

                        //请帖模板填充
                        fillCardData(newModel);

                        // Clears the original image URL of every image on every page, so the new
                        // card does not start with the template's image URLs; null lists and null
                        // image models are skipped.
                        List<CardPageModel> pages = newModel.getPageModels();
                        if (null != pages) {
                            for (CardPageModel pageModel : pages) {
                                List<CardImgModel> imgModels = pageModel.getImgModels();
                                if (null != imgModels) {
                                    for (CardImgModel imgModel : imgModels) {

                                        CardImgUploadModel imgContentModel = imgModel.getOrgImg();
                                        if (null != imgContentModel) {
                                            imgContentModel.setUrl("");
                                        }
                                    }
                                }
                            }
                        }

                        //跳转编辑页面
                        Intent openEditIntent = new Intent(this, RenderPageEditActivity.class);
                        openEditIntent.putExtra("param_cardlist_model", newModel);

                        // The editor opens on page index 0 with open flag 1.
                        openEditIntent.putExtra(RenderPageEditActivity.PAGE_INDEX_KEY, 0);
                        openEditIntent.putExtra(RenderPageEditActivity.OPEN_FLAG_KEY, 1);
                        jumpActivity(openEditIntent);
                    }

                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed before the superclass teardown, then the bus listener is
        // removed and the bitmap is released.
        webView.destroy();
        super.onDestroy();

        if (closeListener != null) {
            EventBus.get("invitation_close_bussiness_page").unregister(closeListener);
        }

        if (coverBitmap != null) {
            coverBitmap.recycle();
            coverBitmap = null;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }

        // When going back is not allowed the back key finishes the screen without web navigation.
        if (!allowGoBack) {
            finishActivity();
            return true;
        }

        // Back walks the web history first; once there is none left, the default handling runs.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 分享
     */
    public final void share() {
        // The item listener gets this activity so a chosen target can lead to shareToPlatform.
        ShareManager.getInstance().showShareSheetWithSms(this, new InvitationItemClickListener(this));
    }


    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void shareToPlatform(String platform) {
        // Needs cardListModel, so this only works for existing-card previews.
        List<CardPageModel> pageModels = cardListModel.getPageModels();
        String imgUrl = "";
        // The share image is the original image of the first image model on the first page; an
        // empty URL means the cover bitmap is used instead.
        if (pageModels.get(0).getImgModels() != null && pageModels.get(0).getImgModels().size() > 0) {
            imgUrl = pageModels.get(0).getImgModels().get(0).getOrgImg().getUrl();
        }

        String brideName = cardListModel.getBaseDataModel().getBrideName();
        String groomName = cardListModel.getBaseDataModel().getGroomName();

        //婚礼日期，用于分享文案
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        String date = "";
        try {
            // Reparses the stored "yyyy-MM-dd HH:mm" time into a date-only form; on a parse
            // failure date stays empty and the texts are still built with it.
            date = sdf.format(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(cardListModel.getBaseDataModel().getWeddingTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String url = "http://m.weddingapp.example?utm_source=SNS&utm_medium=share";

        // A non-empty share URL replaces the default and gets the tracking parameters appended
        // with '&'.
        if (!cardListModel.getShareUrl().isEmpty()) {
            url = cardListModel.getShareUrl() + "&utm_source=SNS&utm_medium=share";
        }

        String title = groomName.trim() + "&" + brideName.trim() + "的婚礼邀请";
        String subTitle = "诚邀您于" + date + "参加我们的婚礼";
        String title2 = "我们要结婚啦！诚邀您于" + date + "参加我们的婚礼！";
        final String smsStr = "兹定于" + date
                + "举办 " + groomName + " & " + brideName
                + " 的婚礼，诚挚邀请您光临。点击查看请帖详情：";

        // Without an image URL, the cover bitmap is shared directly. Otherwise the image is loaded
        // asynchronously, and ShareImageLoadListener receives the platform and every prebuilt
        // text.
        if (TextUtils.isEmpty(imgUrl)) {
            switch (platform) {
                case "weixin_friend":
                    AnalyticsHelper.logEvent(this, "编辑喜帖_发送", "B_BianJiXiTie_Send_WeiXin", "微信好友");
                    // Each network target checks connectivity first and shows a toast when
                    // offline; the SMS case below has no such check.
                    if (DatabaseUtil.isNetworkConnected()) {
                        ShareManager.getInstance().shareToWeChat(this, coverBitmap, title, title2, url, false);
                    } else {
                        showToast(getString(R.string.network_no_connect_text));
                    }

                    break;
                case "weixin_timeline":
                    AnalyticsHelper.logEvent(this, "编辑喜帖_发送", "B_BianJiXiTie_Send_PengYouQuan", "微信朋友圈");
                    if (DatabaseUtil.isNetworkConnected()) {
                        ShareManager.getInstance().shareToWeChat(this, coverBitmap, title, title, url, true);
                    } else {
                        showToast(R.string.network_no_connect_text);
                    }

                    break;
                case "qq_client":
                    AnalyticsHelper.logEvent(this, "编辑喜帖_发送", "B_BianJiXiTie_Send_QQ", "QQ");
                    if (DatabaseUtil.isNetworkConnected()) {
                        // 保存图片到本地
                        String path = AppConfig.getTorvaraDir() + File.separator + "invitation_qq.png";
                        try {
                            FileOutputStream out = new FileOutputStream(new File(path));
                            coverBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                            out.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            ShareManager.getInstance().shareLocalPageToQq(this, title, subTitle, url, path);
                        }
                    } else {
                        showToast(getString(R.string.network_no_connect_text));
                    }

                    break;
                case "weibo":
                    AnalyticsHelper.logEvent(this, "编辑喜帖_发送", "B_BianJiXiTie_Send_Weibo", "微博");
                    if (DatabaseUtil.isNetworkConnected()) {
                        ShareManager.getInstance().shareBitmapToSina(this, coverBitmap, title + " " + url);
                    } else {
                        showToast(getString(R.string.network_no_connect_text));
                    }

                    break;
                case "message":
                    AnalyticsHelper.logEvent(this, "编辑喜帖_发送", "B_BianJiXiTie_Send_DuanXin", "短信");
                    // The SMS body is the invitation text directly followed by the URL, with no
                    // recipient.
                    ShareManager.getInstance().sendSms(this, "", smsStr + url);
                    break;
            }

        } else {
            ImageLoader.getInstance().loadImage(imgUrl, BaseActivity.options, new ShareImageLoadListener(this, platform, title, title2, url, imgUrl, subTitle, smsStr));
        }
    }

    /**
     * Builds year, month, day, hour and minute with their unit characters; addZero pads each part
     * after the year, so month "5" and minute "3" become "05" and "03".
     */
    public final String formatWeddingTime() {
        StringBuffer sb = new StringBuffer();
        sb.append(weddingYear);
        sb.append("年");
        addZero(sb, weddingMonth);
        sb.append("月");
        addZero(sb, weddingDay);
        sb.append("日");
        addZero(sb, weddingHour);
        sb.append("时");
        addZero(sb, weddingMinute);
        sb.append("分");

        return sb.toString();
    }

    /**
     * Only a one-character value gets a leading "0"; longer values are appended unchanged, and a
     * null value would throw.
     */
    public final void addZero(StringBuffer sb, String str) {
        if (str.length() == 1) {
            sb.append("0" + str);
        } else {
            sb.append(str);
        }
    }

    /**
     * Months are zero-based in Calendar, hence the minus one; the time of day keeps the current
     * clock, and only the date fields are read later.
     */
    public final Calendar getWeddingCalendar() {
        Calendar calendar = Calendar.getInstance();

        calendar.set(Calendar.YEAR, Integer.parseInt(weddingYear));
        calendar.set(Calendar.MONTH, Integer.parseInt(weddingMonth) - 1);
        calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(weddingDay));

        return calendar;
    }

    public final void fillCardData(CardListModel cardListModel) {

        // A null card leaves everything unchanged; a non-null card is expected to have base data.
        if (null == cardListModel) {
            return;
        }

        CardBaseDataModel baseDataModel = cardListModel.getBaseDataModel();
        List<CardPageModel> pageModels = cardListModel.getPageModels();

        if (null != pageModels) {

            // parseWeddingTime sets the date fields that formatWeddingTime and getWeddingCalendar
            // read. An empty wedding time leaves those fields unset and the date slots are
            // skipped.
            String weddingTime = baseDataModel.getWeddingTime();
            // Sets the wedding date fields that formatWeddingTime and getWeddingCalendar read; an
            // empty wedding time leaves them unset and the date slots are skipped.
            parseWeddingTime(weddingTime);

            CardPageModel pageModel = pageModels.get(0);
            List<CardTxtModel> txtModels = pageModel.getTxtModels();

            // More than four text models are required. Slots 0 to 4 hold the groom name, the bride
            // name, the date text, the lunar date and the hotel name; a shorter list leaves the
            // page untouched.
            if (null != txtModels && txtModels.size() > 4) {

                //前页文本框
                CardTxtModel groom1Model = txtModels.get(0);
                CardTxtModel groom2Model = txtModels.get(1);
                CardTxtModel weddingDateModel = txtModels.get(2);
                CardTxtModel calendarDateModel = txtModels.get(3);
                CardTxtModel hotelNameModel = txtModels.get(4);

                // Only the first slot is checked for null; the other four are written unchecked.
                if (null != groom1Model) {

                    String groom1Name = baseDataModel.getGroomName();
                    String groom2Name = baseDataModel.getBrideName();

                    groom1Model.setContent(groom1Name);
                    groom2Model.setContent(groom2Name);

                    // Date and lunar slots are filled only when a wedding time exists; the names
                    // and hotel are written either way.
                    if (!TextUtils.isEmpty(weddingTime)) {
                        //日期
                        String dateText = formatWeddingTime();
                        dateText += " " + getWeekday();
                        weddingDateModel.setContent(dateText);

                        //农历
                        Calendar calendar = getWeddingCalendar();
                        // The lunar text is built from the same wedding calendar, behind the lunar
                        // prefix.
                        String calendarText = "农历" + new LunarCalendar(calendar).toString();
                        calendarDateModel.setContent(calendarText);
                    }

                    //酒店名称
                    String hotelName = baseDataModel.getHotelName();
                    hotelNameModel.setContent(hotelName);
                }
            }
        }
    }

    public final String getWeekday() {
        Calendar calendar = getWeddingCalendar();
        String[] weekArr = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

        int weekday = calendar.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting one indexes the array: 1 gives the
        // first entry and 7 the last.
        return weekArr[weekday - 1];
    }

    public final void parseWeddingTime(String weddingTime) {

        if (!TextUtils.isEmpty(weddingTime)) {

            // Expects the date and time separated by the first space; text without a space makes
            // indexOf return -1 and substring throw.
            String datePart = weddingTime.substring(0, weddingTime.indexOf(" "));
            String timePart = weddingTime.substring(weddingTime.indexOf(" ") + 1);

            // The date must split on "-" into at least three parts and the time on ":" into at
            // least two, otherwise the array access throws.
            String[] dateArr = datePart.split("-");
            weddingYear = dateArr[0];
            weddingMonth = dateArr[1];
            weddingDay = dateArr[2];

            String[] timeArr = timePart.split(":");
            weddingHour = timeArr[0];
            weddingMinute = timeArr[1];

        }
    }

    /***
     * 事件统计
     */
    @Override
    public Object initAnalyticsScreenName() {
        // A stat model passed in the intent wins; otherwise a fixed screen name is reported.
        if (mStatModel != null) {
            Logger2.debug("mStatModel" + mStatModel.toString());
            return mStatModel;
        }
        return "BaseWebViewActivity";
    }
}
