/*
 * Drives a wedding landing screen whose single load-more list shows one of three tabs: merchants,
 * series and works. Each tab keeps its own page counter, model list, adapter, item listener and
 * lazily built filter popup. The list holds three header views: a banner roll, a tappable image
 * and an inflated tab strip, which is kept in step with a second tab strip from the layout.
 * initView builds the headers, binds listeners and calls loadData. Tab switches and filter
 * confirmations go through selectTab or the load methods, and results come back through the static
 * forwarders into showBizList, showSeriesList, showWorksList and finishLoad.
 */
package com.torvara.android.view.wedding;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.hotel.SearchTag;
import com.torvara.android.model.wedding.WeddingBizModel;
import com.torvara.android.model.wedding.WeddingBizWorksModel;
import com.torvara.android.model.wedding.WeddingFilterModel;
import com.torvara.android.model.wedding.WeddingSeriesModel;
import com.torvara.android.widget.DxlImageLayout;
import com.torvara.android.widget.DxlImageRollView;
import com.torvara.android.widget.DxlLoadMoreListView;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.DxlTitleView;
import com.torvara.android.widget.swiperefresh.VerticalSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import unnamed.AdClickHandler;
import unnamed.AnalyticsHelper;
import unnamed.AppConfig;
import unnamed.BizDetailRequest;
import unnamed.CareType;
import unnamed.DisplayUtils;
import unnamed.EmptyAdapter;
import unnamed.FilterPopupWindow;
import unnamed.ResponseClearHost;
import unnamed.SeriesItemClickListener;
import unnamed.SeriesListAdapter3;
import unnamed.WeddingBannerClickListener;
import unnamed.WeddingBizFilterListener;
import unnamed.WeddingBizListAdapter;
import unnamed.WeddingBizWorksController;
import unnamed.WeddingFilterCallback;
import unnamed.WeddingListItemClickListener;
import unnamed.WeddingMainDataCallback;
import unnamed.WeddingMainDataCallback2;
import unnamed.WeddingMainDismissListener;
import unnamed.WeddingMainDismissListener2;
import unnamed.WeddingMainFilterListener;
import unnamed.WeddingMainHandler;
import unnamed.WeddingMainHandler2;
import unnamed.WeddingMainItemClickListener;
import unnamed.WeddingMainLoadMoreListener;
import unnamed.WeddingMainPageListener;
import unnamed.WeddingMainRefreshListener;
import unnamed.WeddingMainScrollListener;
import unnamed.WeddingResponseClearListener;
import unnamed.WeddingTitleListener;
import unnamed.WeddingWorksDismissListener;
import unnamed.WeddingWorksItemClickListener;

/**
 * 婚纱首页
 *
 */
public class WeddingMainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Number of list headers, read once in initView after all three are added. scrollToHeader uses
     * headerCount - 1 as the row of the inflated tab strip, which is the last header; with only
     * the three headers added there, that is row 2.
     */
    public int headerCount;
    public ImageView customImage;
    /**
     * Tab strip from the activity layout, separate from the strip inflated into the list;
     * selectTab colours both the same way so they always show the same tab.
     */
    public View topTabContainer;
    public TextView topTab1Text, topTab2Text, topTab3Text;
    public View topTab1Line, topTab2Line, topTab3Line;
    public DxlTitleView titleView;
    public DxlLoadingLayout loadingLayout;
    public VerticalSwipeRefreshLayout swipeRefresh;
    public DxlLoadMoreListView listView;
    /**
     * Last adapter given to setListAdapter. The show*List methods compare against it so that a
     * later page only refreshes the data, without re-setting the adapter and scrolling.
     */
    public ListAdapter currentAdapter;
    public View topFilterLayout;

    public int accentColor = Color.parseColor("#ff3366");
    /**
     * Merchant page number, starting at 1 and passed beside the query parameters to
     * listNewWeddings; resetPaging returns it to 1 and nextBizPage hands out the current value
     * before advancing it.
     */
    public int bizPage = 1;
    public int tabIndex;
    public ArrayList<WeddingBizModel> bizModels = new ArrayList<WeddingBizModel>();
    public WeddingBizListAdapter bizAdapter;
    public FilterPopupWindow bizFilter;
    /**
     * Selected price range for merchants, read as first entry = lower bound and last entry = upper
     * bound; buildRequestParams applies it only when it holds at least two tags.
     */
    public ArrayList<SearchTag> priceTags = new ArrayList<SearchTag>();
    /**
     * Replaced in initView by the intent extra, which is null when the extra is absent, so readers
     * check for null. Its URLs are joined with styleTags into the tag parameter.
     */
    public ArrayList<SearchTag> featureTags = new ArrayList<SearchTag>();
    public ArrayList<SearchTag> styleTags = new ArrayList<SearchTag>();
    public String sortValue = "";
    public String eventValue = "";

    public int seriesPage = 1;
    /**
     * Selected price range for series, read by loadSeriesList with the same first/last rule as
     * priceTags.
     */
    public ArrayList<SearchTag> txPriceTags = new ArrayList<SearchTag>();
    public FilterPopupWindow seriesFilter;
    /**
     * Passed as the last argument of listGoods on every series load.
     */
    public String seriesKeyword = "";
    public ArrayList<WeddingSeriesModel> seriesModels = new ArrayList<WeddingSeriesModel>();
    public SeriesListAdapter3 seriesAdapter;

    public int worksPage = 1;
    /**
     * Handed to worksController.setFeatures before each works load.
     */
    public String featureValue = "";
    public FilterPopupWindow worksFilter;
    /**
     * Compared case-insensitively with "KeZhao" in loadWorksList; any other value, including this
     * default, selects CareType.GUANZHAO.
     */
    public String careType = CareType.GUANZHAO.getLabel();
    public WeddingBizWorksController worksController;
    public ArrayList<WeddingBizWorksModel> worksModels = new ArrayList<WeddingBizWorksModel>();
    public WorksAdapter worksAdapter;
    public DxlImageRollView bannerRoll;
    public View topBottomLine;
    public View floatTabContainer;
    public TextView floatTab1Text, floatTab2Text, floatTab3Text;
    public View floatTab1Line, floatTab2Line, floatTab3Line;
    public View floatFilterLayout;
    public View popupBg;
    /**
     * While true, scrollToHeader does nothing. Each show*List call sets it to false, so scrolling
     * to the tab strip starts only after the first result has been shown.
     */
    public boolean firstLoad = true;

    /**
     * Source of the option lists for the three filter popups and of the top price used to drop
     * maxPrice. showFilterPopup and the custom image click read it with no null check, so it has
     * to be set through setFilterModel before those run.
     */
    public WeddingFilterModel filterModel;

    /**
     * The static accessors and forwarders below give the listener and callback classes built with
     * this activity access to its fields and methods.
     */
    public static VerticalSwipeRefreshLayout getSwipeRefresh(WeddingMainActivity activity) {
        return activity.swipeRefresh;
    }

    public static void loadData(WeddingMainActivity activity, boolean updateUi) {
        activity.loadData(updateUi);
    }

    public static ImageView getCustomImage(WeddingMainActivity activity) {
        return activity.customImage;
    }

    public static View getFloatTabContainer(WeddingMainActivity activity) {
        return activity.floatTabContainer;
    }

    public static View getTopBottomLine(WeddingMainActivity activity) {
        return activity.topBottomLine;
    }

    public static View getTopTabContainer(WeddingMainActivity activity) {
        return activity.topTabContainer;
    }

    public static int getTabIndex(WeddingMainActivity activity) {
        return activity.tabIndex;
    }

    /**
     * Post-increment: with bizPage at 1 this returns 1 and leaves 2, so a caller gets the page to
     * request while the field already names the next one. nextWorksPage and nextSeriesPage work
     * the same way.
     */
    public static int nextBizPage(WeddingMainActivity activity) {
        return activity.bizPage++;
    }

    public static int nextWorksPage(WeddingMainActivity activity) {
        return activity.worksPage++;
    }

    public static ArrayList<WeddingBizModel> getBizModels(WeddingMainActivity activity) {
        return activity.bizModels;
    }

    public static int nextSeriesPage(WeddingMainActivity activity) {
        return activity.seriesPage++;
    }

    public static ResponseClearHost.ClearHostListener getClearHostListener(WeddingMainActivity activity) {
        return activity.clearHostListener;
    }

    public static DxlImageRollView getBannerRoll(WeddingMainActivity activity) {
        return activity.bannerRoll;
    }

    public static int getHeaderCount(WeddingMainActivity activity) {
        return activity.headerCount;
    }

    public static View getPopupBg(WeddingMainActivity activity) {
        return activity.popupBg;
    }

    public static ArrayList<WeddingSeriesModel> getSeriesModels(WeddingMainActivity activity) {
        return activity.seriesModels;
    }

    public static ArrayList<WeddingBizWorksModel> getWorksModels(WeddingMainActivity activity) {
        return activity.worksModels;
    }

    public static WeddingBizWorksController getWorksController(WeddingMainActivity activity) {
        return activity.worksController;
    }

    public static void finishLoad(WeddingMainActivity activity, boolean hasFilter) {
        activity.finishLoad(hasFilter);
    }

    public static DxlTitleView getTitleView(WeddingMainActivity activity) {
        return activity.titleView;
    }

    public static void loadBizList(WeddingMainActivity activity, boolean hasFilter) {
        activity.loadBizList(hasFilter);
    }

    public static void loadSeriesList(WeddingMainActivity activity, boolean hasFilter) {
        activity.loadSeriesList(hasFilter);
    }

    public static void loadWorksList(WeddingMainActivity activity, boolean hasFilter) {
        activity.loadWorksList(hasFilter);
    }

    /**
     * The setters below return the value they assigned, so a caller can assign and use it in one
     * expression.
     */
    public static boolean setFirstLoad(WeddingMainActivity activity, boolean firstLoad) {
        activity.firstLoad = firstLoad;
        return firstLoad;
    }

    public static int setBizPage(WeddingMainActivity activity, int bizPage) {
        activity.bizPage = bizPage;
        return bizPage;
    }

    public static void selectTab(WeddingMainActivity activity, int tabIndex) {
        activity.selectTab(tabIndex);
    }

    public static void showWorksList(WeddingMainActivity activity, int count, ArrayList<WeddingBizWorksModel> models) {
        activity.showWorksList(count, models);
    }

    public static ArrayList<WeddingBizModel> setBizModels(WeddingMainActivity activity, ArrayList<WeddingBizModel> bizModels) {
        activity.bizModels = bizModels;
        return bizModels;
    }

    public static void showSeriesList(WeddingMainActivity activity, int count, ArrayList<WeddingSeriesModel> seriesModels) {
        activity.showSeriesList(count, seriesModels);
    }

    public static WeddingFilterModel setFilterModel(WeddingMainActivity activity, WeddingFilterModel filterModel) {
        activity.filterModel = filterModel;
        return filterModel;
    }

    public static void showBizList(WeddingMainActivity activity, int count, ArrayList<WeddingBizModel> bizModels) {
        activity.showBizList(count, bizModels);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wedding_main);
        // Clamps the requested tab to the range 0..2: an extra of -1 becomes 0, 5 becomes 2, and a
        // missing extra gives the default 0.
        tabIndex = getIntent().getIntExtra("select_tab_index", 0);
        if (tabIndex < 0) {
            tabIndex = 0;
        } else if (tabIndex >= 3) {
            tabIndex = 2;
        }
        featureTags = (ArrayList<SearchTag>) getIntent().getSerializableExtra("biz_feature_filter_tag");

        titleView = (DxlTitleView) findViewById(R.id.title_view);
        titleView.addLeftImage(R.drawable.hs_home_icon_back, 20, 20);
        titleView.addRightImageButton1(R.drawable.hs_home_icon_search, 20, 20);

        loadingLayout = (DxlLoadingLayout) findViewById(R.id.loading_layout);
        swipeRefresh = (VerticalSwipeRefreshLayout) findViewById(R.id.swipe_container);
        listView = (DxlLoadMoreListView) findViewById(R.id.list_view);
        listView.setLoadMoreViewBackgroundColor(Color.WHITE);

        // The banner sits inside a LinearLayout, which is what its LinearLayout.LayoutParams apply
        // to; the wrapper itself is the header.
        LinearLayout headLayout = new LinearLayout(this);
        bannerRoll = new DxlImageRollView(this);
        bannerRoll.setInfinite(false);
        // Height keeps a 640:300 ratio to screen width; on a 1080 px wide screen this is 300 *
        // 1080 / 640 = 506.25, truncated to 506 px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (300 * (DisplayUtils.getScreenWidth() / 640f)));
        bannerRoll.setLayoutParams(params);
        bannerRoll.addOnPageChangListener(new WeddingMainPageListener(this));
        headLayout.addView(bannerRoll);
        listView.addHeaderView(headLayout);

        customImage = new ImageView(this);

        // Added directly as a list header, so it needs AbsListView.LayoutParams; height uses a
        // 640:160 ratio, giving 270 px on a 1080 px wide screen.
        AbsListView.LayoutParams imgParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (160 * (DisplayUtils.getScreenWidth() / 640f)));
        customImage.setLayoutParams(imgParams);
        customImage.setImageResource(R.drawable.hs_home_element_dingzhi);
        customImage.setScaleType(ImageView.ScaleType.FIT_XY);
        customImage.setPadding(0, 0, 0, DisplayUtils.dip2px(WeddingMainActivity.this, 10));
        listView.addHeaderView(customImage);

        topTabContainer = findViewById(R.id.top_tab_container);
        topTab1Text = (TextView) topTabContainer.findViewById(R.id.tab_1_text);
        topTab2Text = (TextView) topTabContainer.findViewById(R.id.tab_2_text);
        topTab3Text = (TextView) topTabContainer.findViewById(R.id.tab_3_text);
        topTab1Line = topTabContainer.findViewById(R.id.tab_1_line);
        topTab2Line = topTabContainer.findViewById(R.id.tab_2_line);
        topTab3Line = topTabContainer.findViewById(R.id.tab_3_line);
        topFilterLayout = topTabContainer.findViewById(R.id.filter_layout);
        topBottomLine = topTabContainer.findViewById(R.id.tab_bottom_line);

        // The inflated tab strip is added last, making it the header that scrollToHeader targets
        // through headerCount - 1.
        View header = LayoutInflater.from(this).inflate(R.layout.wedding_home_tab, null);
        floatTabContainer = header.findViewById(R.id.tab_container);
        floatTabContainer.setVisibility(View.VISIBLE);
        floatTab1Text = (TextView) header.findViewById(R.id.tab_1_text);
        floatTab2Text = (TextView) header.findViewById(R.id.tab_2_text);
        floatTab3Text = (TextView) header.findViewById(R.id.tab_3_text);
        floatTab1Line = header.findViewById(R.id.tab_1_line);
        floatTab2Line = header.findViewById(R.id.tab_2_line);
        floatTab3Line = header.findViewById(R.id.tab_3_line);
        floatFilterLayout = header.findViewById(R.id.filter_layout);
        listView.addHeaderView(header);

        // Must be read after every addHeaderView call; read earlier, the count would be smaller
        // and scrollToHeader would stop at the wrong row.
        headerCount = listView.getHeaderViewsCount();
        popupBg = findViewById(R.id.popupwindow_bg);
        bindListeners();
        loadData(true);
    }

    /**
     * Fetches the banners first, then the host data; updateUi is passed on unchanged to
     * ResponseClearHost.request.
     */
    public final void loadData(boolean updateUi) {
        loadBanners();
        loadHostData(updateUi);
    }

    /**
     * Resets all three page counters at once, not only the current tab's, so any filtered load
     * puts every tab back to its first page.
     */
    @Deprecated
    public final void resetPaging() {
        seriesPage = 1;
        worksPage = 1;
        bizPage = 1;
    }

    /**
     * Opens the filter popup of the current tab. Each popup is built on its first opening and
     * kept, so later openings reuse the same object. Building one reads option lists from
     * filterModel and selects entry 0 of the first group (and of the third group where present),
     * so those lists must not be empty. A tabIndex outside 0..2 leaves popup null and nothing is
     * shown.
     */
    public final void showFilterPopup() {
        PopupWindow popup = null;
        if (tabIndex == 0) {
            AnalyticsHelper.logEvent(this, "婚纱列表", "B_HunSha_List_SJSX", "婚纱列表_商户筛选", null);
            if (bizFilter == null) {
                bizFilter = new FilterPopupWindow(this);
                bizFilter.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                bizFilter.setHeight(DisplayUtils.dip2px(this, 500));
                bizFilter.setOutsideTouchable(true);
                bizFilter.setFocusable(true);
                bizFilter.setOnDismissListener(new WeddingMainDismissListener(this));
                bizFilter.setOnConfirmListener(new WeddingBizFilterListener(this));
                // Merchants get three groups (style, price, region) in a 500 dip tall popup;
                // series use 400 dip and works use 450 dip.
                bizFilter.setupGroupOne("风格", filterModel.getSjFeatureList(), filterModel.getSjFeatureList().get(0), true);
                bizFilter.setupPriceGroup("价格", filterModel.getSjPriceList(), true);
                bizFilter.setupGroupThree("地区", filterModel.getSjRegionList(), filterModel.getSjRegionList().get(0), true);
            }
            popup = bizFilter;
        } else if (tabIndex == 1) {
            AnalyticsHelper.logEvent(this, "婚纱列表", "B_HunSha_List_TXSX", "婚纱列表_套系筛选", null);
            if (seriesFilter == null) {
                seriesFilter = new FilterPopupWindow(this);
                seriesFilter.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                seriesFilter.setHeight(DisplayUtils.dip2px(this, 400));
                seriesFilter.setOutsideTouchable(true);
                seriesFilter.setFocusable(true);
                seriesFilter.setOnDismissListener(new WeddingMainDismissListener2(this));
                seriesFilter.setOnConfirmListener(new WeddingMainFilterListener(this));
                seriesFilter.setupGroupOne("排序", filterModel.getTxSortList(), filterModel.getTxSortList().get(0), true);
                seriesFilter.setupPriceGroup("价格", filterModel.getTxPriceList(), true);
            }
            popup = seriesFilter;
        } else if (tabIndex == 2) {
            AnalyticsHelper.logEvent(this, "婚纱列表", "B_HunSha_List_ZPSX", "婚纱列表_作品筛选", null);
            if (worksFilter == null) {
                worksFilter = new FilterPopupWindow(this);
                worksFilter.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                worksFilter.setHeight(DisplayUtils.dip2px(this, 450));
                worksFilter.setOutsideTouchable(true);
                worksFilter.setFocusable(true);
                worksFilter.setOnDismissListener(new WeddingWorksDismissListener(this));
                worksFilter.setOnConfirmListener(new WeddingFilterCallback(this));
                worksFilter.setupGroupOne("风格", filterModel.getZpFeatureList(), filterModel.getZpFeatureList().get(0), true);
                worksFilter.setupGroupThree("类型", filterModel.getZpPageTypeList(), filterModel.getZpPageTypeList().get(0), true);
            }
            popup = worksFilter;
        }
        // The backdrop is made visible before the popup opens. The popup always anchors under the
        // layout's top filter bar, even when the click came from the strip inside the list.
        if (popup != null) {
            popupBg.setVisibility(View.VISIBLE);
            popup.showAsDropDown(topFilterLayout, 0, 0);
        }
    }

    /**
     * Both tab strips use the ids tab_1..tab_3 and filter_layout, so all their clicks reach
     * onClick, which tells them apart only by id and treats both strips alike.
     */
    public final void bindListeners() {
        titleView.setOnTitleClickListener(new WeddingTitleListener(this));

        swipeRefresh.setOnRefreshListener(new WeddingMainRefreshListener(this));

        customImage.setOnClickListener(this);
        floatTabContainer.findViewById(R.id.tab_1).setOnClickListener(this);
        floatTabContainer.findViewById(R.id.tab_2).setOnClickListener(this);
        floatTabContainer.findViewById(R.id.tab_3).setOnClickListener(this);
        topTabContainer.findViewById(R.id.tab_1).setOnClickListener(this);
        topTabContainer.findViewById(R.id.tab_2).setOnClickListener(this);
        topTabContainer.findViewById(R.id.tab_3).setOnClickListener(this);
        floatFilterLayout.setOnClickListener(this);
        topFilterLayout.setOnClickListener(this);

        listView.setOnScrollListener(new WeddingMainScrollListener(this));

        listView.setOnLoadMoreListener(new WeddingMainLoadMoreListener(this));
    }

    /**
     * With hasFilter set, the counters are reset before the request so it asks for page 1. The
     * progress dialog is shown only for such loads, after the request has been issued.
     */
    public final void loadBizList(boolean hasFilter) {

        if (hasFilter) {
            resetPaging();
        }
        new BizDetailRequest().listNewWeddings(new WeddingMainHandler(this, this), bizPage, null,
                buildRequestParams());
        if (hasFilter) {
            showProgress("", false, null);
        }
    }

    public final void loadSeriesList(boolean hasFilter) {
        if (hasFilter) {
            resetPaging();
        }
        // Empty strings leave a bound open. Bounds are applied only when at least two price tags
        // are selected.
        String minPrice = "";
        String maxPrice = "";

        if (txPriceTags != null && txPriceTags.size() > 1) {
            // The first tag sets the minimum unless its URL is "0". The last tag sets the maximum
            // unless it equals the last entry of txPriceList, the top of the scale. For example,
            // with a scale ending in "10000", tags "0" and "3000" give min "" and max "3000",
            // while tags "5000" and "10000" give min "5000" and max "".
            if (!"0".equals(txPriceTags.get(0).getUrl())) {
                minPrice = txPriceTags.get(0).getUrl();
            }
            if (!filterModel.getTxPriceList().get(filterModel.getTxPriceList().size() - 1).getUrl()
                    .equals(txPriceTags.get(txPriceTags.size() - 1).getUrl())) {
                maxPrice = txPriceTags.get(txPriceTags.size() - 1).getUrl();
            }
        }
        // The third argument is the number of series already held, as a string; with 20 models
        // loaded it is "20". seriesPage is not read here.
        new BizDetailRequest().listGoods(new WeddingMainHandler2(this, this),
                "", "", seriesModels.size() + "", minPrice, maxPrice, seriesKeyword);
        if (hasFilter) {
            showProgress("", false, null);
        }
    }

    /**
     * The works controller is a shared instance from getInstance. It is reset when this activity
     * first takes it and again on every filtered load, then given features, follow state, activity
     * and listener before loadWorks runs.
     */
    public final void loadWorksList(boolean hasFilter) {
        if (worksController == null) {
            worksController = WeddingBizWorksController.getInstance();
            worksController.reset();
        }
        if (hasFilter) {
            resetPaging();
            worksController.reset();
        }
        worksController.setFeatures(featureValue);
        // Any careType other than "KeZhao" (any case) falls back to GUANZHAO.
        if ("KeZhao".equalsIgnoreCase(careType)) {
            worksController.setFollowState(CareType.KEZHAO);
        } else {
            worksController.setFollowState(CareType.GUANZHAO);
        }
        worksController.setActivity(this);
        // worksCallback is the same field object on every call, so each load registers that one
        // callback.
        worksController.addListener(worksCallback);
        worksController.loadWorks();
        if (hasFilter) {
            showProgress("", false, null);
        }
    }

    /**
     * Builds the merchant query; the page number is not among these parameters and travels
     * separately as bizPage.
     */
    public ArrayList<NameValuePair> buildRequestParams() {

        if (featureTags != null && featureTags.size() != 0) {

            // If the first feature tag, such as one passed in through the intent, has no URL, it
            // takes the URL of the sjFeatureList tag with the same name. The tag is changed in
            // place, so later calls skip the lookup.
            if (TextUtils.isEmpty(featureTags.get(0).getUrl())) {
                List<SearchTag> sjFeatureList = filterModel.getSjFeatureList();
                if (sjFeatureList != null) {
                    for (SearchTag tag : sjFeatureList) {
                        if (featureTags.get(0).getName().equals(tag.getName())) {
                            featureTags.get(0).setUrl(tag.getUrl());
                            break;
                        }
                    }
                }
            }
        }

        // Feature tags come first, then style tags. Their URLs are joined with "-" and the
        // trailing "-" is cut: URLs "a" and "b" give "a-b-", then "a-b". No tags give "".
        ArrayList<SearchTag> tags = new ArrayList<SearchTag>();
        if (featureTags != null) {
            tags.addAll(featureTags);
        }
        if (styleTags != null) {
            tags.addAll(styleTags);
        }

        String tag = "";
        for (SearchTag searchTag : tags) {
            tag += (searchTag.getUrl() + "-");
        }
        if (tag.endsWith("-") && tag.length() >= 1) {

            tag = tag.substring(0, tag.lastIndexOf("-"));
        }
        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
        // The city comes from the app configuration; page_size is fixed at 15, while sort and
        // event are sent as stored, empty by default.
        params.add(new BasicNameValuePair("city_name", AppConfig.getCity().getShortName()));
        params.add(new BasicNameValuePair("tag", tag));
        params.add(new BasicNameValuePair("sort", sortValue));
        params.add(new BasicNameValuePair("page_size", "15"));
        params.add(new BasicNameValuePair("event", eventValue));
        // Same first/last rule as the series prices, checked against sjPriceList. Here an open
        // bound leaves its parameter out instead of sending an empty value.
        if (priceTags != null && priceTags.size() > 1) {
            if (!"0".equals(priceTags.get(0).getUrl())) {
                params.add(new BasicNameValuePair("minPrice", priceTags.get(0).getUrl()));
            }
            if (!filterModel.getSjPriceList().get(filterModel.getSjPriceList().size() - 1).getUrl()
                    .equals(priceTags.get(priceTags.size() - 1).getUrl())) {
                params.add(new BasicNameValuePair("maxPrice", priceTags.get(priceTags.size() - 1).getUrl()));
            }
        }
        return params;
    }

    /**
     * The shared ResponseClearHost instance gets this activity's loading layout and listener on
     * every call, before request, so a response goes to whatever was set last.
     */
    public final void loadHostData(boolean updateUi) {
        ResponseClearHost clearHost = ResponseClearHost.getInstance();
        clearHost.setLoadingLayout(loadingLayout);
        clearHost.setClearHostListener(this.clearHostListener);
        clearHost.request(updateUi, this);
    }

    /**
     * Banners are loaded without autoplay and with a default image; the data callback and click
     * listener are both bound to this activity. The slot code "64" is passed as is.
     */
    public final void loadBanners() {
        AdClickHandler.AdsOptionsBuilder builder = new AdClickHandler.AdsOptionsBuilder();
        builder.setDataCallback(new WeddingMainDataCallback(this));
        builder.setAutoPlay(false);
        builder.setDefaultImage(R.drawable.image_load_default);
        builder.setAdClickListener(new WeddingBannerClickListener(this));

        builder.build().loadAds(this, bannerRoll, "64");
    }

    /**
     * Switches the visible tab. The load-more footer is reset first so the previous tab's "all
     * loaded" state does not carry over. The chosen tab is highlighted in both strips and the
     * others are shown in black. Cached models bring back that tab's adapter and item listener
     * with no request; an empty list starts a filtered load, which resets every page counter and
     * shows progress.
     */
    public final void selectTab(int tabIndex) {
        listView.onLoadMoreComplete();
        listView.setIsAllLoaded(false);

        switch (tabIndex) {
            case 0:
                AnalyticsHelper.logEvent(this, "婚纱列表", "B_HunSha_List_TabSJ", "婚纱列表_商家Tab", null);
                floatTab1Text.setTextColor(accentColor);
                floatTab1Line.setVisibility(View.VISIBLE);
                topTab1Text.setTextColor(accentColor);
                topTab1Line.setVisibility(View.VISIBLE);

                floatTab2Text.setTextColor(Color.BLACK);
                floatTab2Line.setVisibility(View.GONE);
                topTab2Text.setTextColor(Color.BLACK);
                topTab2Line.setVisibility(View.GONE);

                floatTab3Text.setTextColor(Color.BLACK);
                floatTab3Line.setVisibility(View.GONE);
                topTab3Text.setTextColor(Color.BLACK);
                topTab3Line.setVisibility(View.GONE);

                if (bizModels != null && !bizModels.isEmpty()) {
                    setListAdapter(bizAdapter);
                    listView.setOnItemClickListener(bizItemListener);
                } else {
                    loadBizList(true);
                }
                scrollToHeader();

                break;
            case 1:
                AnalyticsHelper.logEvent(this, "婚纱列表", "B_HunSha_List_TabTX", "婚纱列表_套系Tab", null);
                floatTab2Text.setTextColor(accentColor);
                floatTab2Line.setVisibility(View.VISIBLE);
                topTab2Text.setTextColor(accentColor);
                topTab2Line.setVisibility(View.VISIBLE);

                floatTab1Text.setTextColor(Color.BLACK);
                floatTab1Line.setVisibility(View.GONE);
                topTab1Text.setTextColor(Color.BLACK);
                topTab1Line.setVisibility(View.GONE);

                floatTab3Text.setTextColor(Color.BLACK);
                floatTab3Line.setVisibility(View.GONE);
                topTab3Text.setTextColor(Color.BLACK);
                topTab3Line.setVisibility(View.GONE);

                if (seriesModels != null && !seriesModels.isEmpty()) {
                    setListAdapter(seriesAdapter);
                    listView.setOnItemClickListener(seriesItemListener);
                } else {
                    loadSeriesList(true);
                }
                scrollToHeader();

                break;

            case 2:
                AnalyticsHelper.logEvent(this, "婚纱列表", "B_HunSha_List_TabZP", "婚纱列表_作品Tab", null);
                floatTab3Text.setTextColor(accentColor);
                floatTab3Line.setVisibility(View.VISIBLE);
                topTab3Text.setTextColor(accentColor);
                topTab3Line.setVisibility(View.VISIBLE);

                floatTab2Text.setTextColor(Color.BLACK);
                floatTab2Line.setVisibility(View.GONE);
                topTab2Text.setTextColor(Color.BLACK);
                topTab2Line.setVisibility(View.GONE);

                floatTab1Text.setTextColor(Color.BLACK);
                floatTab1Line.setVisibility(View.GONE);
                topTab1Text.setTextColor(Color.BLACK);
                topTab1Line.setVisibility(View.GONE);

                if (worksModels != null && !worksModels.isEmpty()) {
                    setListAdapter(worksAdapter);
                    listView.setOnItemClickListener(worksItemListener);
                } else {
                    loadWorksList(true);
                }
                scrollToHeader();

                break;
        }
        // The field changes only after the switch, so the load calls above run while tabIndex
        // still names the previous tab. A value outside 0..2 matches no case but is still stored.
        this.tabIndex = tabIndex;
    }

    @Override
    public void onClick(View v) {
        // The custom header image opens WeddingThreddStepActivity with the merchant region list
        // from filterModel.
        if (v == customImage) {
            AnalyticsHelper.logEvent(this, "婚纱列表", "B_HunSha_List_3Steps", "3步下单");
            Intent intent = new Intent(this, WeddingThreddStepActivity.class);
            intent.putExtra("key_region_list", filterModel.getSjRegionList());
            jumpActivity(intent);
        } else {
            // Tab and filter views from both strips arrive here. The list is scrolled to the tab
            // strip first, so the strip is in place before the tab changes or the popup opens.
            switch (v.getId()) {
                case R.id.filter_layout:
                    AnalyticsHelper.logEvent(this, "婚纱列表", "B_HunSha_List_ShaiXuan", "婚纱列表_筛选", null);
                    scrollToHeader();
                    showFilterPopup();
                    break;
                case R.id.tab_1:
                    scrollToHeader();
                    selectTab(0);
                    break;
                case R.id.tab_2:
                    scrollToHeader();
                    selectTab(1);
                    break;
                case R.id.tab_3:
                    scrollToHeader();
                    selectTab(2);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Brings the inflated tab strip to the top of the list, using the header row computed in
     * initView. Before the first result has been shown, the list is left where it is.
     */
    public final void scrollToHeader() {
        if (!firstLoad) {
            listView.setSelectionFromTop(headerCount - 1, 0);
        }
    }

    /**
     * Always dismisses the progress dialog and stops the refresh spinner. A true flag completes
     * the load-more footer; false marks the load as failed.
     */
    public final void finishLoad(boolean hasFilter) {
        dismissProgress();
        swipeRefresh.setRefreshing(false);
        if (hasFilter) {
            listView.onLoadMoreComplete();
        } else {
            listView.onLoadFail();
        }
    }

    /**
     * Clears the item listener so the placeholder rows cannot be clicked, and marks the list fully
     * loaded so no further page is requested.
     */
    public final void showEmptyList() {
        listView.setOnItemClickListener(null);
        setListAdapter(new EmptyAdapter(this));
        listView.onAllLoaded();
        scrollToHeader();
    }

    /**
     * The only place the list adapter is set, keeping currentAdapter in step with what the list
     * shows.
     */
    public final void setListAdapter(ListAdapter adapter) {
        listView.setAdapter(adapter);
        currentAdapter = adapter;
    }

    /**
     * count is taken as the total available. When it does not exceed the models held, the list is
     * marked fully loaded: count 30 with 30 models stops paging, count 45 with 30 keeps it open.
     * An existing adapter is given the new list, and the adapter and scroll are set only when
     * switching to it, so appending a page keeps the scroll position.
     */
    public final void showBizList(int count, ArrayList<WeddingBizModel> bizModels2) {
        if (bizModels2 != null && bizModels2.size() > 0) {
            if (count <= bizModels2.size()) {
                listView.onAllLoaded();
            } else {
                listView.setIsAllLoaded(false);
            }
            if (bizAdapter == null) {
                bizAdapter = new WeddingBizListAdapter(bizModels2, this);
            } else {
                bizAdapter.setBizModels(bizModels2);
                bizAdapter.notifyDataSetChanged();
            }
            if (this.currentAdapter != bizAdapter) {
                setListAdapter(bizAdapter);
                listView.setOnItemClickListener(bizItemListener);

                scrollToHeader();
            }
        } else {
            showEmptyList();
        }
        firstLoad = false;
    }

    /**
     * Same flow as showBizList, with the else branch also completing the load-more footer. An
     * existing series adapter is only notified, not handed seriesModels2.
     */
    public final void showSeriesList(int count, ArrayList<WeddingSeriesModel> seriesModels2) {
        if (seriesModels2 == null || seriesModels2.isEmpty()) {
            this.listView.onAllLoaded();
            this.showEmptyList();
        } else {
            if (count <= seriesModels2.size()) {
                listView.onAllLoaded();
            } else {
                listView.onLoadMoreComplete();
                listView.setIsAllLoaded(false);
            }

            if (seriesAdapter == null) {
                seriesAdapter = new SeriesListAdapter3(seriesModels2, "", this);
                seriesAdapter.setDisplayMode(SeriesListAdapter3.DisplayMode.LIST);
            } else {
                seriesAdapter.notifyDataSetChanged();
            }
            if (this.currentAdapter != seriesAdapter) {
                setListAdapter(seriesAdapter);
                listView.setOnItemClickListener(seriesItemListener);
                scrollToHeader();
            }
        }
        firstLoad = false;
    }

    /**
     * Only the models argument's emptiness is checked here. Completeness is judged against the
     * worksModels field, which WorksAdapter reads, so that field must already hold the loaded
     * works when this runs. There is no branch that reopens paging.
     */
    public final void showWorksList(int count, ArrayList<WeddingBizWorksModel> models) {
        if (models != null && models.size() > 0) {
            if (worksAdapter == null) {
                worksAdapter = new WorksAdapter();
            } else {
                worksAdapter.notifyDataSetChanged();
            }
            if (this.currentAdapter != worksAdapter) {
                setListAdapter(worksAdapter);
                listView.setOnItemClickListener(worksItemListener);
                scrollToHeader();
            }
            if (count <= this.worksModels.size()) {
                listView.onAllLoaded();
            }
        } else {
            this.showEmptyList();
        }
        firstLoad = false;
    }

    /**
     * These listeners are created once per activity instance, so every addListener and
     * setOnItemClickListener call passes the same objects.
     */
    public WeddingBizWorksController.WorksLoadedListener worksCallback = new WeddingMainDataCallback2(this);
    public ResponseClearHost.ClearHostListener clearHostListener = new WeddingResponseClearListener(this);

    public AdapterView.OnItemClickListener bizItemListener = new WeddingListItemClickListener(this);
    public AdapterView.OnItemClickListener seriesItemListener = new SeriesItemClickListener(this);
    public AdapterView.OnItemClickListener worksItemListener = new WeddingMainItemClickListener(this);

    /**
     * Reads the activity's worksModels field directly, so its row count and contents follow that
     * list; notifyDataSetChanged must be called after the list changes for the rows to update.
     */
    public class WorksAdapter extends BaseAdapter {
        public final WeddingMainActivity mainActivity = WeddingMainActivity.this;

        public WorksAdapter() {
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row view is inflated once; the holder stored in its tag saves the findViewById
            // lookups when the view is recycled.
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(WeddingMainActivity.this).inflate(
                        R.layout.wedding_works_list_item_layout, null);
                holder.coverImage = (DxlImageLayout) convertView.findViewById(R.id.coverImage);
                holder.viewLayout = convertView.findViewById(R.id.view_layout);
                holder.viewNum = (TextView) convertView.findViewById(R.id.view_num);
                holder.coverView = convertView.findViewById(R.id.cover);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // position is an index into worksModels itself. ListView offsets header rows before
            // calling this adapter, so no header correction is needed here.
            WeddingBizWorksModel init = worksModels.get(position);
            if (init != null) {

                holder.coverImage.displayImage(init.getCover());

                // The visit counter is shown only when the count is non-empty and not "0": "" and
                // "0" hide it, "12" shows it. getVisitCount must not return null, since isEmpty is
                // called on it.
                if (!init.getVisitCount().isEmpty()) {
                    if (!init.getVisitCount().equals("0")) {
                        holder.viewLayout.setVisibility(LinearLayout.VISIBLE);
                    } else {
                        holder.viewLayout.setVisibility(LinearLayout.GONE);
                    }
                } else {
                    holder.viewLayout.setVisibility(LinearLayout.GONE);
                }
                holder.viewNum.setText(init.getVisitCount());
                // A new click listener is set on every bind, replacing the one from the view's
                // previous row, so a tap always carries this row's model and position.
                convertView.setOnClickListener(new WeddingWorksItemClickListener(this, init, position));
            }

            return convertView;
        }

        @Override
        public int getCount() {
            return worksModels.size();
        }

        @Override
        public Object getItem(int position) {
            return worksModels.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id, so ids are not stable across data changes.
            return position;
        }

        class ViewHolder {
            public DxlImageLayout coverImage;
            public TextView viewNum;
            public View coverView;
            public View viewLayout;

            public ViewHolder() {
            }
        }
    }

    @Override
    public Object initAnalyticsScreenName() {
        // Fixed screen name reported for analytics.
        return "WeddingMainActivity";
    }
}
