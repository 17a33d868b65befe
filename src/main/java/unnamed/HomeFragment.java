/*
 * Builds and drives the home screen of the app. createView inflates the layout, finds the views,
 * fetches shared search and tab state from ClassRegistry, and wires listeners and event-bus
 * channels. It then calls loadData, which fires four requests: the index, the ads, the feed (shown
 * with a loading layout on first load) and the config. onIndexLoaded consumes indexData,
 * refreshModules consumes moduleData, and showAds consumes a map of ad slots keyed by the same
 * codes that buildTrackingCodes sends. The header over the scroll view changes colour and alpha as
 * the page scrolls past the top banner, driven by the two ColorInterpolators from initColors.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import com.torvara.android.BaseActivity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.TagModel;
import com.torvara.android.model.hotel.SearchTag;
import com.torvara.android.model.more.AdMasModel;
import com.torvara.android.model.more.City;
import com.torvara.android.model.more.HomeIndexModel;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.view.BaseWebViewActivity;
import com.torvara.android.view.HomeTabsActivity;
import com.torvara.android.widget.AutoScrollUpTextView.HomeScrollUpAdvertisementView;
import com.torvara.android.widget.DxlCustomHorizontalScrollView;
import com.torvara.android.widget.DxlHomeImgTxt;
import com.torvara.android.widget.DxlImageLayout;
import com.torvara.android.widget.DxlImageRollView;
import com.torvara.android.widget.DxlInfoBar;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.DxlViewPager;
import com.torvara.android.widget.ScrollViewX;
import com.torvara.android.widget.calendar.DxlHorizontalListView;
import com.torvara.android.widget.home.HomeBusinessView;
import com.torvara.android.widget.home.HomeGradientImageView;
import com.torvara.android.widget.swiperefresh.SwipeRefreshLayout;
import com.torvara.library.widget.DxlBaseLoadingLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseFragment {

    public DxlLoadingLayout loadingLayout;
    public TextView cityText;
    public HomeGradientImageView cityArrow;
    public LinearLayout headLayout;
    public TextView searchText;
    public LinearLayout searchLayout;
    public ScrollViewX scrollView;
    public LinearLayout searchMarkLayout, searchMark2Layout;

    public View toolsLayout, adLayout;
    public TextView activityTitle1, activityTitle2, activityTitle3;
    public TextView activityRemark1, activityRemark2, activityRemark3;
    public LinearLayout cityChangeButton;
    public View hunyanLayout, hunshaLayout, hunqingLayout, hunceLayout;

    /**
     * indexData holds the top icon URLs, the tab resources and the notices that onIndexLoaded
     * reads. moduleData holds the icon row and the four business blocks that refreshModules reads;
     * both methods skip their work while the field is null.
     */
    public HomeIndexModel indexData, moduleData;
    /**
     * Queue of notices still to show. loadNotices rebuilds it from scratch, and showNextNotice
     * removes the head on each call, so one dialog is shown per call.
     */
    public List<TagModel> notices;

    public DxlHorizontalListView beihunListView;
    public DxlImageRollView topImageRoll;
    public SessionState ipManager;
    public SwipeRefreshLayout refreshLayout;

    /**
     * These shared state objects come from ClassRegistry in createView. onResume clears their
     * keywords, and applySearchTag writes tags or keywords into one of them, chosen by the code it
     * receives.
     */
    public FilterModule hotelSearchState;
    public SearchFilterState photoSearchState;
    public HotelFilterState searchState;
    /**
     * Also comes from ClassRegistry; onResume resets it to tab 0, and applySearchTag records
     * keyword URLs in it.
     */
    public CacheManager tabSwitcher;
    public LinearLayout bizTitleLayout, bizEntryLayout;
    public HomeGradientImageView letterIcon;
    /**
     * Label width for each icon in the module row. buildModuleIcons sets it before it builds any
     * row, and buildModuleRow reads it for every item, so it must be computed first.
     */
    public int itemWidth;
    public DxlViewPager bizRecommendPager;
    public DxlHomeImgTxt weddingLuckyView, weddingPhotoView, weddingCalcView;
    public View fastQueryView;
    public DxlInfoBar arrivalGiftBar;
    /**
     * Pixel sizes converted once in createView from 44dp and 22dp; buildModuleRow uses them for
     * each icon's size and side margins.
     */
    public int iconSize, iconMargin;

    public ArrayList<Object> placeholderList;
    public ImageView giftIcon;
    /**
     * Gift icon's right margin plus its measured width, computed in setupGiftIcon and exposed
     * through getGiftIconWidth.
     */
    public float giftIconWidth;
    /**
     * Static, so the URLs outlive this fragment instance. applyTopIcons fills them;
     * updateBellIcons uses 1 and 3 for the plain bell and 2 and 4 for the attention bell, and only
     * when all four are non-empty.
     */
    public static String topIconUrl1, topIconUrl2, topIconUrl3, topIconUrl4;
    public String pageType = "1";

    public String[] categoryNames = {"婚宴酒店", "婚纱摄影", "婚礼策划", "蜜月游"};
    public String[] shortCategoryNames = {"婚宴酒店", "婚纱摄影", "蜜月游"};
    /**
     * Null until initDisplayOptions runs in createView. AdAdapter uses bannerOptions; bindAdImage
     * picks smallBannerOptions or imageOptions depending on the container type.
     */
    public DisplayImageOptions bannerOptions = null,
            smallBannerOptions = null, imageOptions = null;
    public HomeBusinessView hunyanBusinessView = null;
    public HomeBusinessView hunshaBusinessView = null;
    public HomeBusinessView hunqingBusinessView = null;
    public HomeBusinessView hunceBusinessView = null;
    /**
     * One shared click handler for the fixed entries, the letter icon, the gift bar and every
     * module icon; it gets each view's module through a tag keyed by that view's id.
     */
    public DebouncedClickListener itemClickListener = new HomeClickHandler(this);
    /**
     * Set through setRefreshing or setPullRefresh while a pull-to-refresh runs;
     * clearRefreshFlagDelayed sets it back to false.
     */
    public boolean refreshing = false;
    public boolean firstLoad = true;
    /**
     * Null until initColors runs; applyHeaderAlpha dereferences both, so updateScrollAlpha must
     * not run before createView reaches initColors.
     */
    public ColorInterpolator cityColors = null, searchColors = null;
    public DxlImageRollView storyRoll;
    /**
     * Registered on the refresh_MyFragment channel in bindListeners and unregistered in onDestroy.
     * applyTopIcons posts to that same channel, so this fragment receives its own post.
     */
    public EventListener myFragmentListener = new NotifyMsgListener(this);


    /**
     * Registered on the change_city channel in bindListeners. onDestroy must unregister the same
     * instance, which is why it is kept in a field.
     */
    public EventListener changeCityListener = new OwnerCallback(this);
    public View activityLayout, activityLayout1, activityLayout2,
            activityLayout3;
    public DxlImageLayout activityImg1, activityImg2, activityImg3, toolImg1,
            toolImg2, toolImg3;
    /**
     * Request ids of the latest feed, index and ad requests. loadData passes each old id to
     * trackRequest before it replaces it; on the first call the old id is null.
     */
    public String lastLoadKey;
    public String lastIndexKey;
    public String lastAdKey;
    /**
     * Created on the first non-null list-ad model and reused afterwards, so later loads only swap
     * its list.
     */
    public AdAdapter adAdapter;

    /**
     * Looked up, configured and started only once, the first time bindScrollUpAd runs.
     */
    public HomeScrollUpAdvertisementView scrollUpAd;

    /**
     * Stops the banner roll and unregisters both bus listeners. These mirror the registrations in
     * bindListeners, so each listener added there needs a matching unregister here.
     */
    @Override
    public void onDestroy() {
        topImageRoll.shutDown();
        EventBus.channel("change_city").unregister(changeCityListener);
        EventBus.channel("refresh_MyFragment").unregister(myFragmentListener);
        super.onDestroy();
    }

    /**
     * Hiding or showing the fragment pauses or resumes the banner's auto-play. The null check
     * covers calls made before createView has found the roll.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (topImageRoll != null) {
            topImageRoll.setPauseAutoPlay(hidden);
        }

    }


    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Each return to the page clears the keywords of the three shared search states and resets the
     * tab state. It also refreshes the city label, which falls back to the fixed name "上海" when
     * the stored city has no Chinese name.
     */
    @Override
    public void onResume() {
        super.onResume();

        hotelSearchState.keyword = "";
        searchState.keyword = "";
        photoSearchState.keyword = "";

        City city = AppConfig.getCity();
        cityText.setText(TextUtils.isEmpty(city.getNameCn()) ? "上海" : city.getNameCn());
        HomeTabsActivity.pendingTab = -1;
        tabSwitcher.setTab(0);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * The order of steps matters. Every findViewById runs before bindListeners, which uses
     * refreshLayout, searchText, beihunListView and others. initDisplayOptions runs before any ad
     * binding, and bindBusinessViews needs the four business layouts found above.
     */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {

        // The root is null, so the inflated view is not attached here; the framework attaches the
        // returned view to the container.
        View contentView = inflater.inflate(R.layout.home_index_layout_new,
                null);
        ipManager = (SessionState) ClassRegistry.forCode("51");
        searchState = (HotelFilterState) ClassRegistry.forCode("21");
        hotelSearchState = (FilterModule) ClassRegistry.forCode("81");
        photoSearchState = (SearchFilterState) ClassRegistry.forCode("88");
        bizEntryLayout = (LinearLayout) contentView.findViewById(R.id.ll_home_biz_entry);
        bizRecommendPager = (DxlViewPager) contentView.findViewById(R.id.vp_biz_recommend_list);
        fastQueryView = contentView.findViewById(R.id.dl_fast_query);
        cityText = (TextView) contentView.findViewById(R.id.tv_city);
        cityArrow = (HomeGradientImageView) contentView.findViewById(R.id.city_arrow);
        cityChangeButton = (LinearLayout) contentView
                .findViewById(R.id.city_change_btn);
        searchText = (TextView) contentView.findViewById(R.id.tv_search);

        topImageRoll = (DxlImageRollView) contentView.findViewById(R.id.home_top_image);
        // Starts hidden; showBanner sets its visibility and height once banner data arrives.
        topImageRoll.setVisibility(View.GONE);
        loadingLayout = (DxlLoadingLayout) contentView.findViewById(R.id.loadingLayout);

        refreshLayout = (SwipeRefreshLayout) contentView
                .findViewById(R.id.swipe_container);
        tabSwitcher = (CacheManager) ClassRegistry.forCode("12");
        searchState = (HotelFilterState) ClassRegistry.forCode("21");
        headLayout = (LinearLayout) contentView.findViewById(R.id.layout_home_head_view);
        searchLayout = (LinearLayout) contentView
                .findViewById(R.id.home_search_layout);
        searchMarkLayout = (LinearLayout) contentView
                .findViewById(R.id.home_search_mark_layout);
        searchMark2Layout = (LinearLayout) contentView
                .findViewById(R.id.home_search_mark2_layout);

        adLayout = contentView.findViewById(R.id.tuijian_ad_layout);
        // Starts hidden; bindScrollUpAd looks up the scrolling text inside it.
        adLayout.setVisibility(View.GONE);

        activityLayout = contentView.findViewById(R.id.huodong_3_layout);
        toolsLayout = contentView.findViewById(R.id.gongjulan_layout);

        hunyanLayout = contentView
                .findViewById(R.id.hunyan_viewstub_layout);
        hunshaLayout = contentView
                .findViewById(R.id.hunsha_viewstub_layout);
        hunqingLayout = contentView
                .findViewById(R.id.hunqing_viewstub_layout);
        hunceLayout = contentView
                .findViewById(R.id.hunche_viewstub_layout);
        beihunListView = (DxlHorizontalListView) contentView
                .findViewById(R.id.beihun_listview);
        weddingLuckyView = (DxlHomeImgTxt) contentView.findViewById(R.id.di_wedding_lucky);
        weddingLuckyView.setImgScaleType(ImageView.ScaleType.CENTER_CROP);
        weddingPhotoView = (DxlHomeImgTxt) contentView.findViewById(R.id.di_wedding_photo);
        weddingPhotoView.setImgScaleType(ImageView.ScaleType.CENTER_CROP);
        weddingCalcView = (DxlHomeImgTxt) contentView.findViewById(R.id.di_wedding_calc);
        weddingCalcView.setImgScaleType(ImageView.ScaleType.CENTER_CROP);

        arrivalGiftBar = (DxlInfoBar) contentView.findViewById(R.id.home_arrival_gift);

        bizTitleLayout = (LinearLayout) contentView.findViewById(R.id.ti_biz_recommend_title);
        letterIcon = (HomeGradientImageView) contentView.findViewById(R.id.iv_home_letter);
        placeholderList = new ArrayList<Object>();
        // Density-dependent pixel sizes; at density 3.0, 44dp becomes 132px and 22dp becomes 66px.
        iconSize = DisplayUtils.dipToPx(activity, 44);
        iconMargin = DisplayUtils.dipToPx(activity, 22);

        giftIcon = (ImageView) contentView.findViewById(R.id.gift_icon);
        scrollView = (ScrollViewX) contentView
                .findViewById(R.id.scroll_view);
        storyRoll = (DxlImageRollView) contentView.findViewById(R.id.story_img);

        bindListeners(contentView);

        initDisplayOptions();
        loadData(false);
        updateBellIcons();
        setupGiftIcon();


        initColors();
        bindBusinessViews();
        return contentView;
    }

    /**
     * Each of the four containers holds a child with the same id, hunyan_layout. Searching inside
     * each container finds its own child, giving four distinct views. A missing child stays null,
     * and bindHomeTypeBlocks then hides that block.
     */
    public final void bindBusinessViews() {
        hunyanBusinessView = (HomeBusinessView) hunyanLayout
                .findViewById(R.id.hunyan_layout);

        hunshaBusinessView = (HomeBusinessView) hunshaLayout
                .findViewById(R.id.hunyan_layout);

        hunqingBusinessView = (HomeBusinessView) hunqingLayout
                .findViewById(R.id.hunyan_layout);

        hunceBusinessView = (HomeBusinessView) hunceLayout
                .findViewById(R.id.hunyan_layout);
    }

    /**
     * Statistics payload for this screen, built from TrackingPage.P_Home.
     */
    @Override
    public Object getStatisticsData() {
        return new StatModel(TrackingPage.P_Home);
    }

    /**
     * Pairs white with main_red for the city text, and gray #797979 with works_goods for the
     * search text. applyHeaderAlpha feeds both the same scroll fraction.
     */
    public final void initColors() {
        cityColors = new ColorInterpolator(
                getResources().getColor(R.color.white),
                getResources().getColor(R.color.main_red));
        searchColors = new ColorInterpolator(Color.parseColor("#797979"),
                getResources().getColor(R.color.works_goods));
    }

    /**
     * The gift icon shows only when the copywriter tip for ShareType.IndexQuanButton has non-empty
     * content. The scroll listener for the whole page is also registered here.
     */
    public final void setupGiftIcon() {

        if (!TextUtils.isEmpty(((MoreDataHolder) ClassRegistry.forCode("61"))
                .getCopywriterTips(ShareType.IndexQuanButton).getContent())) {
            giftIcon.setVisibility(View.VISIBLE);
        } else {
            giftIcon.setVisibility(View.GONE);
        }
        // The cast assumes the icon sits in a FrameLayout; other parent layout params would throw
        // ClassCastException.
        float iconX = ((FrameLayout.LayoutParams) giftIcon.getLayoutParams()).rightMargin;
        // An UNSPECIFIED spec of size 0 lets the icon report its natural width before any layout
        // pass. For example, a 12px right margin and a 60px image give giftIconWidth = 72.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        giftIcon.measure(w, h);
        giftIconWidth = iconX + giftIcon.getMeasuredWidth();

        giftIcon.setOnClickListener(new GiftListClickListener(this));
        scrollView.setOnScrollListener(new ScrollListener(this));
    }

    /**
     * Both stored flags equal to "F" select the plain bell; any other value selects the attention
     * bell. In either state, bundled drawables are used unless all four remote URLs are set, which
     * keeps the two layers of the bell from mixing sources.
     */
    public final void updateBellIcons() {
        if (DatabaseManager.getInstance().getSetting("msg_announce_new_flag").equals("F")
                && DatabaseManager.getInstance().getSetting("msg_message_new_flag").equals("F")) {
            if (TextUtils.isEmpty(topIconUrl1) || TextUtils.isEmpty(topIconUrl3) || TextUtils.isEmpty(topIconUrl2) || TextUtils.isEmpty(topIconUrl4)) {
                letterIcon.setBackgroundResId(R.drawable.icon_navigation_bellwhite);
                letterIcon.setForegroundResId(R.drawable.icon_navigation_bellpink);
            } else {
                ImageLoader.getInstance().displayImage(topIconUrl1, letterIcon.getBackgroundView());
                ImageLoader.getInstance().displayImage(topIconUrl3, letterIcon.getForegroundView());
            }
        } else {
            if (TextUtils.isEmpty(topIconUrl1) || TextUtils.isEmpty(topIconUrl3) || TextUtils.isEmpty(topIconUrl2) || TextUtils.isEmpty(topIconUrl4)) {
                letterIcon.setBackgroundResId(R.drawable.icon_navigation_bellwhite_attention);
                letterIcon.setForegroundResId(R.drawable.icon_navigation_bellpink_attention);
            } else {
                ImageLoader.getInstance().displayImage(topIconUrl2, letterIcon.getBackgroundView());
                ImageLoader.getInstance().displayImage(topIconUrl4, letterIcon.getForegroundView());
            }
        }
    }

    /**
     * Each option set uses one placeholder for loading, empty URI and failure, and caches on disk.
     * RGB_565 stores 2 bytes per pixel instead of 4 and has no alpha channel.
     */
    public final void initDisplayOptions() {
        bannerOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.img_banner_beihun_ph)
                .showImageForEmptyUri(R.drawable.img_banner_beihun_ph)
                .showImageOnFail(R.drawable.img_banner_beihun_ph)
                .cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        smallBannerOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.banner_small_ph)
                .showImageForEmptyUri(R.drawable.banner_small_ph)
                .showImageOnFail(R.drawable.banner_small_ph)
                .cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.img_main_big_ph)
                .showImageForEmptyUri(R.drawable.img_main_big_ph)
                .showImageOnFail(R.drawable.img_main_big_ph)
                .cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
                .build();

    }

    /**
     * The banner height keeps a 370:180 ratio to the screen width; a 1080px screen gives 1080 /
     * 370 * 180 = 525.4, truncated to 525px. showBanner repeats the same formula, so the two must
     * change together.
     */
    public final void setupBanner() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (DisplayUtils.screenWidth() / 370.0f * 180));
        topImageRoll.setLayoutParams(params);
        topImageRoll.addOnPageChangListener(new TopBannerPageListener(this));
    }


    /**
     * Every request follows the same steps: report the previous request id, build a fresh config,
     * and store its requestId for the next call. The index request also sends the slot codes from
     * buildTrackingCodes.
     */
    public final void loadData(final boolean b) {
        trackRequest(lastIndexKey);
        ApiClient.RequestConfig config = new ApiClient.RequestConfig();
        config.build();
        lastIndexKey = config.requestId;
        HttpRequest2 req = new HttpRequest2(config);
        req.send(new IndexCallback(this, activity), buildTrackingCodes());

        trackRequest(lastAdKey);
        config = new ApiClient.RequestConfig();
        config.build();
        lastAdKey = config.requestId;
        req = new HttpRequest2(config);
        req.post(new AdCallback(this, activity));


        trackRequest(lastLoadKey);
        // With b true (a refresh), the feed request is plain. Otherwise the full-screen loading
        // layout is attached and the network is forced.
        if (b) {
            config = new ApiClient.RequestConfig();
            config.build();
        } else {
            config = new ApiClient.RequestConfig();
            config.addLoadingLayouts(new DxlBaseLoadingLayout[]{loadingLayout});
            config.enableForceNetwork();
            config.build();
        }
        lastLoadKey = config.requestId;
        req = new HttpRequest2(config);
        req.request(new LoadingCallback(this, activity));

        // The config load runs last and reports to ConfigCallback on its own; nothing here waits
        // for the three requests before it.
        new ConfigLoader().load(new ConfigCallback(this, activity));
    }

    /**
     * Passes the id straight to StatisicsUtil, including null on the first loadData call.
     */
    public final void trackRequest(String key) {
        StatisicsUtil.instance.trackEvent(key);
    }

    /**
     * Produces "71,79,80,81,72,73,74,75,82,83". These are the keys showAds reads: banner, three
     * tool slots, scroll-up text, three activity slots, list ads and story roll. A new slot needs
     * its code both here and there.
     */
    public final String buildTrackingCodes() {
        StringBuffer trackPath = new StringBuffer();
        trackPath.append(71).append(",");
        trackPath.append(79).append(",");
        trackPath.append(80).append(",");
        trackPath.append(81).append(",");
        trackPath.append(72).append(",");
        trackPath.append(73).append(",");
        trackPath.append(74).append(",");
        trackPath.append(75).append(",");
        trackPath.append(82).append(",");
        trackPath.append(83);
        return trackPath.toString();
    }

    /**
     * Does nothing while indexData is null. Icons are applied before the tab info is published and
     * before the notice queue is built.
     */
    public final void onIndexLoaded() {
        if (indexData != null) {
            applyTopIcons();
            publishTabInfo();
            loadNotices();
        }
    }

    /**
     * A slot is overwritten only when the list reaches that index and the entry is non-empty. A
     * two-item list therefore updates URLs 1 and 2 and keeps older values in 3 and 4. The notify
     * post is sent only when the list is non-null.
     */
    public final void applyTopIcons() {
        List<String> icons = indexData.getTopIconInfo();
        if (icons != null) {
            if (icons.size() > 0 && !TextUtils.isEmpty(icons.get(0))) {
                topIconUrl1 = icons.get(0);
            }
            if (icons.size() > 1 && !TextUtils.isEmpty(icons.get(1))) {
                topIconUrl2 = icons.get(1);
            }
            if (icons.size() > 2 && !TextUtils.isEmpty(icons.get(2))) {
                topIconUrl3 = icons.get(2);
            }
            if (icons.size() > 3 && !TextUtils.isEmpty(icons.get(3))) {
                topIconUrl4 = icons.get(3);
            }
            EventBus.channel("refresh_MyFragment").post("NOTIFY_MSG_TIP_UPDATE");
        }
    }

    /**
     * 通知底部栏刷新图片地址
     */
    public final void publishTabInfo() {
        // Reads indexData without a null check, so callers must ensure it is set; onIndexLoaded
        // does.
        EventBus.channel("refresh_home_tab_info").post(indexData.getTabResList());
    }

    /**
     * The queue is rebuilt each time, so notices not yet shown from an earlier load are dropped.
     * Null URLs and URLs with the push-scheme prefix are skipped entirely.
     */
    public final void loadNotices() {
        notices = new ArrayList<TagModel>();
        List<TagModel> list = indexData.getNoticeList();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                final TagModel curr = list.get(i);
                if (curr.getUrl() != null && !curr.getUrl().startsWith("exampleapp://sz/push")) {
                    Uri uri = Uri.parse(curr.getUrl());
                    String scheme = uri.getScheme();
                    String setting_key;
                    if (scheme != null && scheme.startsWith("http")) {
                        setting_key = "home_notice_http";
                    } else {
                        setting_key = "home_notice_" + uri.getScheme() + uri.getHost() + uri.getPath();
                    }
                    // show only changes if both times parse. If either parse fails, the exception
                    // is logged, show stays true, and the notice is queued.
                    boolean show = true;
                    if (setting_key != null) {
                        String setting_value = DatabaseManager.getInstance().getSetting(setting_key);
                        if (!TextUtils.isEmpty(setting_value)) { //如果之前从未显示过，肯定显示

                            try {
                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                Date d1 = format.parse(curr.getUpdate_time()); //新提醒时间
                                Date d2 = format.parse(setting_value); //上次显示提醒的时间
                                show = d1.compareTo(d2) > 0;//如果新提醒时间大于上次显示提醒时间，也可以显示
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    if (show) {
                        notices.add(curr);
                    }
                }
            }
        }
        // Runs even when the queue is empty, since showNextNotice checks the size itself.
        showNextNotice();
    }

    /**
     * Shows the head of the queue as a picture dialog when the notice has images (only the first
     * image is used), and as a text dialog otherwise. The confirm button falls back to "去看看" when
     * name1 is empty.
     */
    public final void showNextNotice() {
        if (notices.size() > 0) {
            TagModel notice = notices.get(0);
            notices.remove(0);
            NoticeDialog.DialogParams params = new NoticeDialog.DialogParams();
            if (notice.getImgs() != null && notice.getImgs().size() > 0) {
                params.setContentType(NoticeDialog.ContentType.PICTURE);
                params.setImageUrl(notice.getImgs().get(0));
            } else {
                params.setContentType(NoticeDialog.ContentType.TEXT);
            }
            params.setMessage(notice.getName());
            params.setThirdText(notice.getUrl());
            params.setPositiveText(TextUtils.isEmpty(notice.getName1()) ? "去看看" : notice.getName1());
            params.setNegativeText(getString(R.string.cancel));
            params.setNegativeListener(new ClickDelegate(this));

            NoticeDialog.DialogBuilder builder = new NoticeDialog.DialogBuilder(this, activity);
            builder.setParams(params);
            builder.build().show();

            // Stores the shown notice's update_time under the same key that loadNotices computes,
            // so the next load skips it unless a newer time arrives. The two key formulas must
            // stay identical.
            Uri uri = Uri.parse(notice.getUrl());
            String scheme = uri.getScheme();
            String setting_key = scheme != null && scheme.startsWith("http") ? "home_notice_http"
                    : "home_notice_" + uri.getScheme() + uri.getHost() + uri.getPath();
            DatabaseManager.getInstance().saveSetting(setting_key, notice.getUpdate_time());
        }
    }

    public final void bindListeners(final View contentView) {
        // End offset of the refresh spinner: 48dp converted by dipToPx plus 64dp scaled by
        // density. At density 3.0 this is 144 + 192 = 336px.
        int headHeight = (int) (DisplayUtils.dipToPx(activity, 48) + 64 * getResources().getDisplayMetrics().density);
        refreshLayout.setProgressViewEndTarget(false, headHeight);


        // Both registrations are undone in onDestroy, so the two places must stay paired.
        EventBus.channel("change_city").register(changeCityListener);

        EventBus.channel("refresh_MyFragment").register(myFragmentListener);

        refreshLayout.setOnRefreshListener(new HomeRefreshListener(this));
        searchText.setOnClickListener(new SearchClickListener(this));
        cityChangeButton.setOnClickListener(new CityClickListener(this));
        beihunListView.setOnLoadMoreCallback(new RecommendMoreListener(this));

        arrivalGiftBar.setOnClickListener(itemClickListener);

        letterIcon.setOnClickListener(itemClickListener);
        // The fixed entries carry the module HomeClickHandler routes them by.
        tagEntry(fastQueryView, "9", "torvara://tool/yj", "快速查询婚宴酒店");
        tagEntry(weddingLuckyView, "9", "torvara://tool/jr", "结婚吉日");
        tagEntry(weddingPhotoView, "2", "", "婚纱摄影");
        tagEntry(weddingCalcView, "9", "torvara://tool/ys", "结婚预算");

        // setupBanner and adjustToolsHeight size their views here, before any data is bound to
        // them.
        setupBanner();
        adjustToolsHeight();

    }

    /** Tags a fixed home entry with its module (type, link, name) and lets it route clicks. */
    public final void tagEntry(View view, String type, String url, String text) {
        // HomeModule is an inner class, so a throwaway HomeIndexModel is created as its outer
        // instance.
        HomeIndexModel.HomeModule module = new HomeIndexModel().new HomeModule();
        module.setType(type);
        module.setUrl(url);
        module.setText(text);
        // The tag key is the view's own id, the same convention buildModuleRow uses, so
        // HomeClickHandler can read either kind of view the same way.
        view.setTag(view.getId(), module);
        view.setOnClickListener(itemClickListener);
        if (view instanceof DxlHomeImgTxt) {
            ((DxlHomeImgTxt) view).setTxtValue(text);
        }
    }

    /**
     * 根据工具栏的高度三个图片高度调整工具栏的高度
     */
    public final void adjustToolsHeight() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) toolsLayout
                .getLayoutParams();
        // Three images share the width left after four 8dp gaps, each at 114:50, plus 20dp. For
        // example, at 1080px and density 3.0: (1080 - 96) / 3 = 328, 328 * 50 / 114 = 143 by
        // integer division, and 143 + 60 = 203px.
        params.height = ((DisplayUtils.screenWidth() - 4 * DisplayUtils.dipToPx(
                activity, 8)) / 3 * 50 / 114)
                + DisplayUtils.dipToPx(activity, 20);
    }

    /**
     * A non-empty list gets a trailing null appended in place, which AdAdapter draws as the
     * footer. An empty list gets no footer, but the view is still shown. A null model hides the
     * list.
     */
    public final void showListAds(AdMasModel storyAds) {
        if (storyAds != null) {
            if (storyAds.getAdMasModels().size() > 0) {
                storyAds.getAdMasModels().add(null);
            }
            beihunListView.setVisibility(View.VISIBLE);
            if (adAdapter == null) {
                adAdapter = new AdAdapter(storyAds.getAdMasModels());
                beihunListView.setAdapter(adAdapter);
                beihunListView.setOnItemClickListener(new ZixunAdItemClickListener(
                        this));
            } else {
                adAdapter.setAds(storyAds.getAdMasModels());
                adAdapter.notifyDataSetChanged();
            }
        } else {
            beihunListView.setVisibility(View.GONE);

        }
    }

    /**
     * Analytics positions are 1-based, so position 0 logs item1. A title such as "abc|def" is cut
     * after the first bar to "def". The web page opens only when the target is non-empty.
     */
    public final void onTextAdClick(int position, ArrayList<AdMasModel> list) {
        AnalyticsHelper.logEvent(activity, "首页",
                "B_index_txtAD_item" + (position + 1), "文字广告位" + (position + 1));
        String title = list.get(position).getTitle();
        if (!TextUtils.isEmpty(title) && title.contains("|")) {
            title = title.substring(title.indexOf("|")+1);
        }


        if (!TextUtils.isEmpty(list.get(position).getTarget())) {
            Intent intent = new Intent(activity, BaseWebViewActivity.class);
            intent.putExtra("url", list.get(
                    position).getTarget());
            intent.putExtra("title", title);
            intent.putExtra("titleRightIconShow",
                    false);
            activity.jumpActivity(intent);
        }

    }

    /**
     * The three image views are looked up once and cached. The row shows only when all three slots
     * have data; otherwise the whole row is hidden.
     */
    public final void showToolAds(AdMasModel tool1, AdMasModel tool2,
                             AdMasModel tool3) {
        if (toolsLayout != null && toolImg1 == null) {
            toolImg1 = (DxlImageLayout) toolsLayout
                    .findViewById(R.id.image_1);
            toolImg2 = (DxlImageLayout) toolsLayout
                    .findViewById(R.id.image_2);
            toolImg3 = (DxlImageLayout) toolsLayout
                    .findViewById(R.id.image_3);
        }
        if (tool1 != null && tool2 != null && tool3 != null) {
            toolsLayout.setVisibility(View.VISIBLE);
            // The image view is passed as both container and image, so bindAdImage sees a
            // DxlImageLayout container and picks smallBannerOptions.
            bindAdImage(tool1, toolImg1, toolImg1, 1);
            bindAdImage(tool2, toolImg2, toolImg2, 2);
            bindAdImage(tool3, toolImg3, toolImg3, 3);
        } else {
            toolsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The nine views are looked up when any of the three containers is still missing. Titles and
     * remarks are bound only when all three slots have data; otherwise the whole block is hidden.
     */
    public final void showActivityAds(AdMasModel activity1, AdMasModel activity2,
                                 AdMasModel activity3) {
        if (activityLayout != null) {
            if (activityLayout1 == null || activityLayout2 == null
                    || activityLayout3 == null) {
                activityLayout1 = activityLayout
                        .findViewById(R.id.huodong1_layout);
                activityLayout2 = activityLayout
                        .findViewById(R.id.huodong2_layout);
                activityLayout3 = activityLayout
                        .findViewById(R.id.huodong3_layout);
                activityImg1 = (DxlImageLayout) activityLayout
                        .findViewById(R.id.ad1_img);

                activityImg2 = (DxlImageLayout) activityLayout
                        .findViewById(R.id.ad2_img);

                activityImg3 = (DxlImageLayout) activityLayout
                        .findViewById(R.id.ad3_img);

                activityTitle1 = (TextView) activityLayout
                        .findViewById(R.id.ad1_title);
                activityTitle2 = (TextView) activityLayout
                        .findViewById(R.id.ad2_title);
                activityTitle3 = (TextView) activityLayout
                        .findViewById(R.id.ad3_title);

                activityRemark1 = (TextView) activityLayout
                        .findViewById(R.id.ad1_remark);
                activityRemark2 = (TextView) activityLayout
                        .findViewById(R.id.ad2_remark);
                activityRemark3 = (TextView) activityLayout
                        .findViewById(R.id.ad3_remark);
            }
        }

        if (activity1 != null && activity2 != null && activity3 != null) {
            activityLayout.setVisibility(View.VISIBLE);
            bindAdImage(activity1, activityLayout1, activityImg1, 1);
            bindAdImage(activity2, activityLayout2, activityImg2, 2);
            bindAdImage(activity3, activityLayout3, activityImg3, 3);
            bindActivityTitle(activity1, activityTitle1, activityRemark1);
            bindActivityTitle(activity2, activityTitle2, activityRemark2);
            bindActivityTitle(activity3, activityTitle3, activityRemark3);
        } else {
            activityLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Only the first nested model is used. Each text view is shown with its text when the title or
     * subtitle is non-empty, and hidden otherwise. A null model or an empty nested list leaves
     * both views unchanged. Both views must be TextViews, because of the casts.
     */
    public final void bindActivityTitle(AdMasModel adMasModel, View viewGoup,
                                   View titleView) {
        if (adMasModel != null) {
            ArrayList<AdMasModel> activityAdMas = adMasModel.getAdMasModels();
            if (activityAdMas.size() > 0) {

                AdMasModel model = activityAdMas.get(0);
                if (model != null && !TextUtils.isEmpty(model.getTitle())) {
                    viewGoup.setVisibility(View.VISIBLE);
                    ((TextView) viewGoup).setText(model.getTitle());
                } else {
                    viewGoup.setVisibility(View.GONE);
                }
                if (model != null && !TextUtils.isEmpty(model.getSubTitle())) {
                    titleView.setVisibility(View.VISIBLE);
                    ((TextView) titleView).setText(model.getSubTitle());
                } else {
                    titleView.setVisibility(View.GONE);

                }

            }
        }

    }

    /**
     * A null slot makes its container INVISIBLE, which keeps its space in the row, unlike GONE.
     * Only the first nested model is displayed, and its click listener carries the 1-based slot
     * position.
     */
    public final void bindAdImage(AdMasModel adMasModel, View viewGroup,
                             DxlImageLayout imageView, int position) {
        if (adMasModel != null) {
            viewGroup.setVisibility(View.VISIBLE);
            ArrayList<AdMasModel> activityAdMas = adMasModel.getAdMasModels();
            if (activityAdMas.size() > 0) {
                AdMasModel model = activityAdMas.get(0);

                // Tool slots pass the image itself as container and get the small banner
                // placeholder; activity slots pass a plain container and get the big placeholder.
                if (viewGroup instanceof DxlImageLayout) {
                    imageView.displayImage(model.getImageUrl(), null, null,
                            smallBannerOptions);
                } else {
                    imageView.displayImage(model.getImageUrl(), null, null, imageOptions);
                }
                viewGroup
                        .setOnClickListener(new ActivityAdClickListener(this,
                                model, position));
            }
        } else {
            viewGroup.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Null or empty targets are ignored; otherwise the URI and any extra params go to
     * DeepLinkRouter.
     */
    public final void openUrl(String target, String... params) {
        if (!TextUtils.isEmpty(target)) {
            DeepLinkRouter.openUri(activity, activity, Uri.parse(target), params);
        }
    }


    /**
     * The header alpha is recomputed even when moduleData is null, because the layout above the
     * scroll view may have changed.
     */
    public final void refreshModules() {
        if (moduleData != null) {
            buildModuleIcons();
            bindHomeTypeBlocks();
        }
        updateScrollAlpha();
    }

    /**
     * Each of the four blocks follows the same pattern. It shows only if its view was found and
     * the first type module has entries, and only that first entry's modules are passed on.
     * moduleData must be non-null.
     */
    public final void bindHomeTypeBlocks() {

        if (hunyanBusinessView != null && !isEmptyTypeList(moduleData.getHomeHotelModules())) {
            hunyanLayout.setVisibility(View.VISIBLE);
            hunyanBusinessView.setDatas(moduleData.getHomeHotelModules().get(0).getHomeModules(), BusinessType.HUNYAN.getType());
            hunyanBusinessView.refreshView();
        } else {
            hunyanLayout.setVisibility(View.GONE);
        }

        if (hunshaBusinessView != null && !isEmptyTypeList(moduleData.getHomeWeddingModules())) {
            hunshaLayout.setVisibility(View.VISIBLE);
            hunshaBusinessView.setDatas(moduleData.getHomeWeddingModules().get(0).getHomeModules(), BusinessType.HUNSHA.getType());
            hunshaBusinessView.refreshView();
        } else {
            hunshaLayout.setVisibility(View.GONE);
        }
        if (hunqingBusinessView != null && !isEmptyTypeList(moduleData.getHomeCelebrationModules())) {
            hunqingLayout.setVisibility(View.VISIBLE);
            hunqingBusinessView.setDatas(moduleData.getHomeCelebrationModules().get(0).getHomeModules(), BusinessType.HUNQING.getType());
            hunqingBusinessView.refreshView();
        } else {
            hunqingLayout.setVisibility(View.GONE);
        }
        if (hunceBusinessView != null && !isEmptyTypeList(moduleData.getHomeCarModules())) {
            hunceLayout.setVisibility(View.VISIBLE);
            hunceBusinessView.setDatas(moduleData.getHomeCarModules().get(0).getHomeModules(), BusinessType.HUNCHE.getType());
            hunceBusinessView.refreshView();
        } else {
            hunceLayout.setVisibility(View.GONE);
        }


    }

    /**
     * Only the first element is inspected. A list whose first entry is empty counts as empty even
     * if later entries have modules.
     */
    public final boolean isEmptyTypeList(ArrayList<HomeIndexModel.HomeTypeModule> list) {
        if (list == null || list.size() == 0 || list.get(0) == null || list.get(0).getHomeModules() == null || list.get(0).getHomeModules().size() == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Views from an earlier call are removed first, so a refresh does not stack duplicate rows. A
     * null list leaves the header empty.
     */
    public final void buildModuleIcons() {
        headLayout.removeAllViews();
        ArrayList<HomeIndexModel.HomeModule> list = moduleData
                .getHomeIndexModules();
        if (list != null) {
            // With 5 to 7 items, the width is set so about 4.5 items are visible and the row
            // scrolls. At 1080px: a quarter is 270, and (1080 + 135) / 5 = 243, so 7 items span
            // 1701px. Four items, or eight or more, use a quarter width. One to three items split
            // the screen evenly, so 3 items give 360px each. Zero items keep the old width.
            if (list.size() > 4 && list.size() < 8) {
                itemWidth = (DisplayUtils.screenWidth() - DisplayUtils
                        .dipToPx(activity, 0)) / 4;
                itemWidth = (DisplayUtils.screenWidth() + itemWidth / 2) / 5;

            } else if (list.size() >= 4) {
                itemWidth = DisplayUtils.screenWidth()
                        / 4;
            } else if (list.size() > 0) {
                itemWidth = DisplayUtils.screenWidth()
                        / list.size();
            }

            if (list.size() > 4 && list.size() < 8) {
                HorizontalScrollView view = new DxlCustomHorizontalScrollView(
                        activity);
                view.addView(buildModuleRow(list, 0));
                view.setHorizontalScrollBarEnabled(false);
                headLayout.addView(view);
            } else if (list.size() > 4) {
                headLayout.addView(buildModuleRow(
                        list.subList(0, 4), 0));
                headLayout.addView(buildModuleRow(
                        list.subList(4, list.size()), 4));

            } else {
                headLayout.addView(buildModuleRow(list,
                        0));
            }
        }
    }

    /**
     * Each item mutates its model, setting the tongji fields from the tag name and text, before
     * tagging the view with it under the view's id for itemClickListener. The text style covers
     * the whole label, and the icon falls back to icon_main_ph.
     */
    public final View buildModuleRow(List<HomeIndexModel.HomeModule> list, int index) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        if (list.size() > 0) {
            int len = list.size();
            for (int i = 0; i < len; i++) {
                HomeIndexModel.HomeModule data = list.get(i);
                DxlHomeImgTxt view = new DxlHomeImgTxt(activity);
                view.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                view.setTxtGravity(Gravity.CENTER_HORIZONTAL);

                view.setImgMargin(iconMargin,
                        DisplayUtils.dipToPx(activity, 14),
                        iconMargin,
                        DisplayUtils.dipToPx(activity, 5));
                view.setTxtMargin(0,
                        DisplayUtils.dipToPx(activity, 3), 0, 0);
                //给值
                data.setTongji(data.getTagName());
                data.setTongjiTxt("一栏icon_" + data.getText());
                view.setTag(view.getId(), data);
                SpannableString string = new SpannableString(data.getText());
                string.setSpan(new TextAppearanceSpan(activity,
                                R.style.text_12_000000), 0,
                        data.getText().length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                view.setTxtValue(string);
                view.initTxtLayoutParams(itemWidth,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                view.initImgLayoutParams(iconSize, iconSize);
                view.initLayoutOrientation(6);
                view.displayImg(data.getPath(), R.drawable.icon_main_ph);
                view.setOnClickListener(itemClickListener);
                layout.addView(view);
            }
        }
        return layout;
    }


    /**
     * Each slot reads its code from the map; an absent code yields null, and the receiving method
     * hides or skips that slot. The map itself must be non-null.
     */
    public final void showAds(Map<String, AdMasModel> ads) {

        showBanner(ads.get("71"));

        showToolAds(ads.get("79"),
                ads.get("80"), ads.get("81"));

        bindScrollUpAd(ads.get("72"));

        showActivityAds(ads.get("73"),
                ads.get("74"), ads.get("75"));
        showListAds(ads.get("82"));
        showStoryRoll(ads.get("83"));
    }

    /**
     * Uses the same 370:180 height as setupBanner and adds a 48dp top padding to the scroll view.
     * It ends with updateScrollAlpha, because the header fade depends on the banner's height and
     * visibility.
     */
    public final void showBanner(AdMasModel bannerModel) {
        int height = (int) (DisplayUtils.screenWidth() / 370.0f * 180);
        if (bannerModel != null) {
            topImageRoll.setVisibility(View.VISIBLE);
            AdImageRoller.Builder builder = new AdImageRoller.Builder();
            builder.setClickListener(new TopBannerClickListener(this));
            builder.build().bind(activity, topImageRoll, "0",
                    bannerModel.getAdMasModels());
        } else {
            topImageRoll.setVisibility(View.GONE);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                height);
        topImageRoll.setLayoutParams(params);
        scrollView.setPadding(0, DisplayUtils.dipToPx(activity, 48), 0, 0);
        topImageRoll.setVisibility(View.GONE);
        updateScrollAlpha();
    }

    /**
     * Keeps at most six items, so nine become the first six. The sublist is copied, because
     * subList returns a view backed by the original list.
     */
    public final void showStoryRoll(AdMasModel storyModel) {
        if (storyModel != null) {
            if (storyModel.getAdMasModels() != null && storyModel.getAdMasModels().size() > 6) {
                storyModel.setAdMasModels(new ArrayList<AdMasModel>(storyModel.getAdMasModels().subList(0, 6)));
            }
            storyRoll.setVisibility(View.VISIBLE);
            AdImageRoller.Builder builder = new AdImageRoller.Builder();
            builder.setClickListener(new AdClickListener(this));
            builder.build().bind(activity, storyRoll, "0",
                    storyModel.getAdMasModels());
        } else {
            storyRoll.setVisibility(View.GONE);
        }
    }

    /**
     * The scroll-up view is found, configured and started only on the first call. A non-empty list
     * replaces its data. An empty list keeps the previous data, but the click listener is still
     * rebuilt around the new list.
     */
    public final void bindScrollUpAd(AdMasModel Ad) {

        if (adLayout != null && scrollUpAd == null) {
            scrollUpAd = (HomeScrollUpAdvertisementView) adLayout.findViewById(R.id.left_view);
            scrollUpAd.setTextSize(12);
            scrollUpAd.setTimer(3000);
            scrollUpAd.start();
        }

        if (Ad != null) {
            adLayout.setVisibility(View.VISIBLE);
            final ArrayList<AdMasModel> adList = Ad.getAdMasModels();
            if (adList.size() > 0) {
                scrollUpAd.setData(adList);
            }
            scrollUpAd.setOnItemClickListener(new ScrollAdClickListener(this, adList));
        } else {
            adLayout.setVisibility(View.GONE);
        }
        adLayout.setVisibility(View.GONE);

    }

    /**
     * The tag is wrapped in a one-item list. Codes 11 to 13 target searchState, 21 to 23
     * hotelSearchState, and 31 to 33 photoSearchState. The third code of each group stores the tag
     * URL as a keyword and records it in tabSwitcher; for example, "22" sets
     * hotelSearchState.searchTags to [tag]. Any other code does nothing.
     */
    public final void applySearchTag(SearchTag tag, String urlCode) {
        ArrayList<SearchTag> tags = new ArrayList<SearchTag>();
        tags.add(tag);

        switch (NumberUtils.toCode(urlCode)) {
            case 11:
                searchState.priceTags = tags;
                break;
            case 12:
                searchState.smartTags = tags;
                break;
            case 13:
                searchState.smartKeyword = tag.getUrl();
                tabSwitcher.record(tag.getUrl());
                break;
            case 21:
                hotelSearchState.hotTags = tags;
                break;
            case 22:
                hotelSearchState.searchTags = tags;
                break;
            case 23:
                hotelSearchState.smartRegion = tag.getUrl();
                tabSwitcher.record(tag.getUrl());
                break;

            case 31:
                photoSearchState.selectedTags = tags;
                break;
            case 32:
                photoSearchState.searchTags = tags;
                break;
            case 33:
                photoSearchState.sortKeyword = tag.getUrl();
                tabSwitcher.record(tag.getUrl());
                break;
            default:
        }
    }

    /**
     * The flag is cleared at once, while DelayedHideRunnable is posted to the main looper to run
     * after 500 milliseconds.
     */
    public final void clearRefreshFlagDelayed() {
        refreshing = false;
        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.postDelayed(new DelayedHideRunnable(this), 500);
    }


    /**
     * With the banner not shown, the header is fully opaque and only the first mark layout is
     * visible. While the banner is partly on screen, alpha = scrollY / bannerHeight; for a 525px
     * banner at scrollY 210, alpha is 0.4, and the marks get 0.4 and 0.6. Within the first 10px of
     * scroll, only the second mark shows. Once the banner has scrolled fully away, nothing changes
     * and the last values stay.
     */
    public final void updateScrollAlpha() {

        int height = topImageRoll.getHeight() - scrollView.getScrollY();
        if (!topImageRoll.isShown()) {
            searchMarkLayout.setAlpha(1.0f);
            searchMark2Layout.setAlpha(0);
            applyHeaderAlpha(1.0f);
        } else if (height > 0) {
            float alpha = (float) scrollView.getScrollY()
                    / topImageRoll.getHeight();
            applyHeaderAlpha(alpha);
            if (height > topImageRoll.getHeight() - 10) {
                searchMark2Layout.setAlpha(1.0f);
                searchMarkLayout.setAlpha(0);
            } else {
                searchMarkLayout.setAlpha(alpha);
                searchMark2Layout.setAlpha(1 - alpha);
            }
        }
    }

    /**
     * One fraction drives both text colours and both icon alphas, so they fade together;
     * cityColors and searchColors must already exist.
     */
    public final void applyHeaderAlpha(float alpha) {
        cityText.setTextColor(cityColors.interpolate(alpha));
        searchText.setTextColor(searchColors.interpolate(alpha));
        cityArrow.setImageAlpha(alpha);
        letterIcon.setImageAlpha(alpha);
    }

    /**
     * Holds the caller's list by reference; setAds swaps the reference and does not copy. A null
     * entry is drawn as the footer, and getItem can return it.
     */
    class AdAdapter extends BaseAdapter {
        public ArrayList<AdMasModel> ads = new ArrayList<AdMasModel>();

        public AdAdapter(ArrayList<AdMasModel> ads) {
            this.ads = ads;
        }

        public void setAds(ArrayList<AdMasModel> ads) {
            this.ads = ads;
        }

        @Override
        public int getCount() {
            return ads.size();
        }

        @Override
        public Object getItem(int position) {
            return ads.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View itemView;
            // A recycled view is reused only if it carries a ViewHolder tag. The footer view has
            // none, so when it comes back as convertView a fresh item view is built.
            if (convertView == null) {
                holder = new ViewHolder();
                itemView = createItemView(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
                if (holder == null) {
                    holder = new ViewHolder();
                    itemView = createItemView(holder);
                } else {
                    itemView = convertView;
                }
            }
            AdMasModel model = ads.get(position);
            if (model == null) {
                // a null entry marks the trailing footer item
                itemView = LayoutInflater.from(activity)
                        .inflate(R.layout.home_business_comm_footer, null);
            } else {
                holder.image.displayImage(model.getImageUrl(), null, null, bannerOptions);
            }
            return itemView;
        }

        public final View createItemView(ViewHolder holder) {
            // The item view is inflated with no parent; its holder is stored as the tag, which
            // getView checks when reusing views.
            View view = View.inflate(activity, R.layout.home_business_beihun_item,
                    null);
            holder.image = (DxlImageLayout) view.findViewById(R.id.jinpai_img);
            view.setTag(holder);
            return view;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        class ViewHolder {
            public DxlImageLayout image;

            public ViewHolder() {}
        }
    }

    // ---- accessors for the listener and callback classes of this fragment ----

    public static BaseActivity getHostActivity(HomeFragment fragment) {
        // Every accessor from here through getContext, including getRouterUri, returns the same
        // host activity field; only their names differ.
        return fragment.activity;
    }

    public static BaseActivity getHostContext(HomeFragment fragment) {
        return fragment.activity;
    }

    public static BaseActivity getAnalyticsContext(HomeFragment fragment) {
        return fragment.activity;
    }

    public static BaseActivity getIntentContext(HomeFragment fragment) {
        return fragment.activity;
    }

    public static BaseActivity getBrowserContext(HomeFragment fragment) {
        return fragment.activity;
    }

    public static BaseActivity getCarContext(HomeFragment fragment) {
        return fragment.activity;
    }

    public static BaseActivity getCaseContext(HomeFragment fragment) {
        return fragment.activity;
    }

    public static BaseActivity getCelebrationContext(HomeFragment fragment) {
        return fragment.activity;
    }

    public static BaseActivity getGiftContext(HomeFragment fragment) {
        return fragment.activity;
    }

    public static BaseActivity getHoneymoonContext(HomeFragment fragment) {
        return fragment.activity;
    }

    public static BaseActivity getHotelContext(HomeFragment fragment) {
        return fragment.activity;
    }

    public static BaseActivity getMessageContext(HomeFragment fragment) {
        return fragment.activity;
    }

    public static BaseActivity getWeddingContext(HomeFragment fragment) {
        return fragment.activity;
    }

    public static BaseActivity getWeddingTabContext(HomeFragment fragment) {
        return fragment.activity;
    }

    public static BaseActivity getRouterUri(HomeFragment fragment) {
        return fragment.activity;
    }

    public static BaseActivity getContext(HomeFragment fragment) {
        return fragment.activity;
    }

    /**
     * The host activity is returned as a RequestCallback3, which compiles only because the type of
     * the activity field is one.
     */
    public static RequestCallback3 getRequestCallback(HomeFragment fragment) {
        return fragment.activity;
    }

    public static SwipeRefreshLayout getRefreshLayout(HomeFragment fragment) {
        return fragment.refreshLayout;
    }

    public static ImageView getGiftIcon(HomeFragment fragment) {
        return fragment.giftIcon;
    }

    public static float getGiftIconWidth(HomeFragment fragment) {
        return fragment.giftIconWidth;
    }

    public static boolean isFirstLoad(HomeFragment fragment) {
        return fragment.firstLoad;
    }

    public static void setFirstLoad(HomeFragment fragment, boolean firstLoad) {
        // Write access for the callback classes; nothing in this class reads firstLoad apart from
        // isFirstLoad.
        fragment.firstLoad = firstLoad;
    }

    public static boolean isRefreshing(HomeFragment fragment) {
        return fragment.refreshing;
    }

    public static void setRefreshing(HomeFragment fragment, boolean refreshing) {
        // Writes the same field as setPullRefresh.
        fragment.refreshing = refreshing;
    }

    /** A pull-to-refresh started: the page counts as refreshing until the reload is done. */
    public static void setPullRefresh(HomeFragment fragment, boolean refreshing) {
        fragment.refreshing = refreshing;
    }

    /** Reloads the feed, ads and config (a refresh, so without the full-screen loading layout). */
    public static void reloadData(HomeFragment fragment) {
        fragment.loadData(true);
    }

    public static void callApplySearchTag(HomeFragment fragment, SearchTag tag, String urlCode) {
        // Pass-throughs like this one let the separate listener classes reach the fragment's
        // methods.
        fragment.applySearchTag(tag, urlCode);
    }

    public static void callShowNextNotice(HomeFragment fragment) {
        fragment.showNextNotice();
    }

    public static void callUpdateBellIcons(HomeFragment fragment) {
        fragment.updateBellIcons();
    }

    public static void callOpenUrl(HomeFragment fragment, String target, String... params) {
        fragment.openUrl(target, params);
    }
}
