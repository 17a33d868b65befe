/*
 * Shows a three-tab travel photography screen (series, works, merchants) in one load-more list
 * that sits under shared headers: an image roll, a banner, a horizontal destination strip and a
 * tab bar inside the list, which is mirrored by a second tab bar from the layout. initView builds
 * the headers, binds listeners and calls loadData, which requests ads, destination tags and filter
 * data through the shared TravelFilterManager. Each tab keeps its own data list, paging values,
 * selected filter tags and a filter popup that is built on first use. switchTab either reuses a
 * tab's loaded data or starts a load, and the onSeriesLoaded, onWorksLoaded and onBizLoaded
 * callbacks install the right adapter and set the list's all-loaded state. firstLoad stays true
 * until the first of those callbacks runs, and until then scrollToListTop does nothing.
 */
package com.torvara.android.view.travel;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.TagModel;
import com.torvara.android.model.hotel.SearchTag;
import com.torvara.android.model.travel.TravelFilterModel;
import com.torvara.android.model.travel.TravelModel;
import com.torvara.android.model.travel.TravelWorksModel;
import com.torvara.android.model.travel.WorksParamModel;
import com.torvara.android.model.wedding.WeddingBizModel;
import com.torvara.android.widget.DxlCustomHorizontalScrollView;
import com.torvara.android.widget.DxlImageLayout;
import com.torvara.android.widget.DxlImageRollView;
import com.torvara.android.widget.DxlLoadMoreListView;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.DxlTitleView;
import com.torvara.android.widget.swiperefresh.VerticalSwipeRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import unnamed.AdClickHandler;
import unnamed.AnalyticsHelper;
import unnamed.AppConfig;
import unnamed.BannerClickListener2;
import unnamed.CareType;
import unnamed.DisplayUtils;
import unnamed.EmptyAdapter;
import unnamed.FilterPopupWindow2;
import unnamed.FilterPopupWindow2.FilterModule;
import unnamed.FilterPopupWindow2.ModuleType;
import unnamed.HttpRequest2;
import unnamed.TagClickListener;
import unnamed.TravelBizListHandler;
import unnamed.TravelFilterCallback;
import unnamed.TravelFilterManager;
import unnamed.TravelFilterResultHandler;
import unnamed.TravelListAdapter;
import unnamed.TravelListCallback;
import unnamed.TravelListHandler;
import unnamed.TravelListItemClickListener;
import unnamed.TravelListItemClickListener2;
import unnamed.TravelMainDismissListener;
import unnamed.TravelMainDismissListener2;
import unnamed.TravelMainFilterCallback;
import unnamed.TravelMainHandler;
import unnamed.TravelMainLoadMoreListener;
import unnamed.TravelMainPageChangeListener;
import unnamed.TravelMainResultCallback;
import unnamed.TravelMainScrollListener;
import unnamed.TravelMainTitleListener;
import unnamed.TravelRefreshListener2;
import unnamed.TravelWorksCallback;
import unnamed.TravelWorksClickListener3;
import unnamed.TravelWorksDismissListener;
import unnamed.WeddingApi;
import unnamed.WeddingBizListAdapter;
import unnamed.WorksLoader;

/**
 * 旅拍Tab组合页
 */
public class TravelMainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Title bar with a back image on the left and a search button on the right; its clicks go to
     * TravelMainTitleListener.
     */
    public DxlTitleView titleView;

    /**
     * Pull-to-refresh container; onLoadFinished stops its spinner whether the load succeeded or
     * failed.
     */
    public VerticalSwipeRefreshLayout refreshLayout;
    public DxlLoadingLayout loadingLayout;

    /**
     * The one list shared by all three tabs; switching tabs swaps its adapter through
     * setListAdapter rather than swapping views.
     */
    public DxlLoadMoreListView listView;

    // 头部
    public DxlImageRollView rollView;
    /**
     * Banner header; a click opens the three-step order screen and reads three merchant lists from
     * filterModel, so that model must already be set.
     */
    public ImageView bannerImage;

    /**
     * Vertical wrapper around the destination tag strip; showDestTags hides the whole wrapper when
     * it gets no tags.
     */
    public LinearLayout destContainer;
    /**
     * Horizontal strip filled by showDestTags; its content is replaced on each call that has tags.
     */
    public DxlCustomHorizontalScrollView tagScrollView;

    /**
     * Tab bar taken from the activity layout, outside the list; switchTab updates its text colours
     * and indicator lines together with the in-list copy.
     */
    public View topTabContainer;
    public View topFilterLayout;
    public View topBottomLine;
    public TextView topTab1Text;
    public TextView topTab2Text;
    public TextView topTab3Text;
    public View topTab1Line;
    public View topTab2Line;
    public View topTab3Line;

    /**
     * Tab bar inflated from travel_home_tab and added as the last list header; it uses the same
     * view ids as the top bar, so one onClick switch serves both.
     */
    public View floatingTabContainer;
    public View floatingFilterLayout;
    public TextView floatingTab1Text;
    public TextView floatingTab2Text;
    public TextView floatingTab3Text;
    public View floatingTab1Line;
    public View floatingTab2Line;
    public View floatingTab3Line;

    // 遮罩视图
    public View popupBg;

    // 选中颜色
    public int selectedColor = Color.parseColor("#ff3366");

    // 分页数据
    public int bizPage = 1;
    /**
     * Page counter for the series tab, set back to 1 by resetPaging; series requests take their
     * offset from seriesList.size() instead.
     */
    public int seriesPage = 1;
    public int worksPage = 1;
    /**
     * Number of list headers once all of them are added; with only the four headers added here it
     * is 4, and index 3 (headerCount - 1) is the in-list tab bar that scrollToListTop targets.
     */
    public int headerCount;
    // 默认加载
    public boolean firstLoad = true;

    /**
     * The adapter last passed to setListAdapter; the load callbacks compare against it so that
     * later pages only refresh the rows instead of reinstalling the adapter and jumping the
     * scroll.
     */
    public ListAdapter currentAdapter;

    // 商家部分数据
    public ArrayList<SearchTag> selectedPriceTags = new ArrayList<SearchTag>();
    /**
     * Merchant sort value sent as "sort" by buildSeriesParams; it stays empty until a filter
     * result sets it.
     */
    public String sjSort = "";
    /**
     * Created on the first non-empty merchant load; later loads hand it the new list through
     * setBizModels.
     */
    public WeddingBizListAdapter bizAdapter;
    public ArrayList<WeddingBizModel> bizModels = new ArrayList<WeddingBizModel>();
    public FilterPopupWindow2 bizFilterPopup;
    /**
     * Page number of the last merchant request; -1 means none. loadBizPage returns at once when
     * asked for that same page again.
     */
    public int lastBizPage = -1;

    // 旅拍系列部分数据
    public ArrayList<SearchTag> selectedDestTags = new ArrayList<SearchTag>();
    /**
     * Product type tags; buildTxParams joins all of their urls with commas into the "type"
     * parameter.
     */
    public ArrayList<SearchTag> selectedTypeTags = new ArrayList<SearchTag>();
    /**
     * Selected series price bounds; addPriceParams reads the first and last entries against
     * filterModel's series price list.
     */
    public ArrayList<SearchTag> selectedTxPriceTags = new ArrayList<SearchTag>();
    public String txSort = "";
    /**
     * Created on the first non-empty series load with that list; later loads only notify it.
     */
    public TravelListAdapter travelAdapter;
    /**
     * Series items held so far; their count is the offset for the next loadPhotoGoods call.
     */
    public ArrayList<TravelModel> seriesList = new ArrayList<TravelModel>();
    /**
     * Built once on the first series filter open and reused after that.
     */
    public FilterPopupWindow2 seriesFilterPopup;

    // 作品部分数据
    public ArrayList<SearchTag> selectedWorksTags = new ArrayList<SearchTag>();
    public FilterPopupWindow2 worksFilterPopup;
    /**
     * Works type label, defaulting to the GUANZHAO label; loadWorksList maps it to one of the two
     * CareType labels.
     */
    public String worksType = CareType.GUANZHAO.getLabel();
    /**
     * Created by the first loadWorksList call and kept; a fresh load resets it instead of
     * replacing it.
     */
    public WorksLoader worksLoader;
    /**
     * Request parameters for the loader; a fresh load replaces it, and onWorksLoaded stores the
     * current page and list on it for the next page request.
     */
    public WorksParamModel worksParamModel;
    /**
     * Read directly by WorksAdapter for counts and rows, so the adapter never receives a list of
     * its own.
     */
    public ArrayList<TravelWorksModel> worksList = new ArrayList<TravelWorksModel>();
    public WorksAdapter worksAdapter;

    // 筛选数据模型
    public TravelFilterModel filterModel;

    // 当前选择Tab
    public Tab currentTab;

    /**
     * Builds the headers in a fixed order (roll, banner, destinations, tab bar) because
     * headerCount and scrollToListTop rely on the tab bar being the last header.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_travel_main);

        // The extra is cast to Tab, so it must hold a Tab value; when the extra is missing the tab
        // falls back to SERIES.
        currentTab = (Tab) getIntent().getSerializableExtra("select_tab");
        if (currentTab == null) {
            currentTab = Tab.SERIES;
        }

        titleView = (DxlTitleView) findViewById(R.id.title_view);
        titleView.addLeftImage(R.drawable.hs_home_icon_back, 20, 20);
        titleView.addRightImageButton1(R.drawable.hs_home_icon_search, 20, 20);

        loadingLayout = (DxlLoadingLayout) findViewById(R.id.loading_layout);

        // 内容
        refreshLayout = (VerticalSwipeRefreshLayout) findViewById(R.id.swipe_container);
        listView = (DxlLoadMoreListView) findViewById(R.id.list_view);
        listView.setLoadMoreViewBackgroundColor(Color.WHITE);

        // 先添加头部
        LinearLayout rollViewContainer = new LinearLayout(this);
        rollView = new DxlImageRollView(this);
        rollView.setInfinite(false);
        // Keeps a 640:300 ratio of the screen width; for example, a 1080 px wide screen gives 1080
        // / 640 * 300 = 506.25, which is truncated to 506 px.
        int rollViewHeight = (int) (DisplayUtils.getScreenWidth() / 640f * 300);
        LinearLayout.LayoutParams rollParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                rollViewHeight);
        rollView.setLayoutParams(rollParams);
        // Page changes of the roll view are reported to TravelMainPageChangeListener.
        rollView.addOnPageChangListener(new TravelMainPageChangeListener(this));
        rollViewContainer.addView(rollView);
        // The LinearLayout wrapper lets the roll view keep LinearLayout params with a fixed
        // height, while views added straight to the list use AbsListView.LayoutParams, as the
        // banner does.
        listView.addHeaderView(rollViewContainer);

        bannerImage = new ImageView(this);
        // Keeps a 640:160 ratio of the screen width; for example, 1080 px wide gives 1080 / 640 *
        // 160 = 270 px.
        bannerImage.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (DisplayUtils
                .getScreenWidth() / 640f * 160)));
        bannerImage.setImageResource(R.drawable.lp_home_element_dingzhi);
        bannerImage.setScaleType(ImageView.ScaleType.FIT_XY);
        bannerImage.setPadding(0, 0, 0, DisplayUtils.dpToPx(this, 10));
        listView.addHeaderView(bannerImage);

        destContainer = new LinearLayout(TravelMainActivity.this);
        destContainer.setOrientation(LinearLayout.VERTICAL);
        destContainer.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        destContainer.setPadding(0, 0, 0, DisplayUtils.dpToPx(this, 10));
        tagScrollView = new DxlCustomHorizontalScrollView(this);
        tagScrollView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        tagScrollView.setBackgroundColor(Color.WHITE);
        // Puts 10 dp of padding on the left, top and bottom and none on the right, so the last
        // tile can run to the edge.
        tagScrollView.setPadding(DisplayUtils.dpToPx(this, 10), DisplayUtils.dpToPx(this, 10), 0,
                DisplayUtils.dpToPx(this, 10));
        tagScrollView.setHorizontalScrollBarEnabled(false);
        destContainer.addView(tagScrollView);
        listView.addHeaderView(destContainer);

        // 悬浮Tab
        topTabContainer = findViewById(R.id.top_tab_container);
        topTab1Text = (TextView) topTabContainer.findViewById(R.id.tab_1_text);
        topTab2Text = (TextView) topTabContainer.findViewById(R.id.tab_2_text);
        topTab3Text = (TextView) topTabContainer.findViewById(R.id.tab_3_text);
        topTab1Line = topTabContainer.findViewById(R.id.tab_1_line);
        topTab2Line = topTabContainer.findViewById(R.id.tab_2_line);
        topTab3Line = topTabContainer.findViewById(R.id.tab_3_line);
        topFilterLayout = topTabContainer.findViewById(R.id.filter_layout);
        topBottomLine = topTabContainer.findViewById(R.id.tab_bottom_line);

        // Inflated with no parent; it receives list params when it is added as a header below.
        View tabContainer = LayoutInflater.from(this).inflate(R.layout.travel_home_tab, null);
        // 列表中的部分
        floatingTabContainer = tabContainer.findViewById(R.id.tab_container);
        floatingTabContainer.setVisibility(View.VISIBLE);
        floatingTab1Text = (TextView) tabContainer.findViewById(R.id.tab_1_text);
        floatingTab2Text = (TextView) tabContainer.findViewById(R.id.tab_2_text);
        floatingTab3Text = (TextView) tabContainer.findViewById(R.id.tab_3_text);
        floatingTab1Line = tabContainer.findViewById(R.id.tab_1_line);
        floatingTab2Line = tabContainer.findViewById(R.id.tab_2_line);
        floatingTab3Line = tabContainer.findViewById(R.id.tab_3_line);
        floatingFilterLayout = tabContainer.findViewById(R.id.filter_layout);
        listView.addHeaderView(tabContainer);
        // Read after the last addHeaderView so that every header is counted.
        headerCount = listView.getHeaderViewsCount();

        // Dimming mask that showFilterPopup makes visible before it opens a popup.
        popupBg = findViewById(R.id.popupwindow_bg);

        bindListeners();
        // Passes true as the first-load flag, which loadData forwards only to loadFilter.
        loadData(true);
    }

    @Override
    public void onClick(View v) {
        // The banner is checked before the id switch because it is matched by reference, not by
        // id.
        if (v == bannerImage) {
            AnalyticsHelper.logEvent(this, "旅拍列表", "B_LvPai_List_3Steps", "3步下单");

            Intent intent = new Intent(this, TravelThreddStepActivity.class);
            intent.putExtra("key_services_list", filterModel.getSjServiceList());
            intent.putExtra("key_dest_list", filterModel.getSjDestList());
            intent.putExtra("key_price_list", filterModel.getSjPriceList());
            jumpActivity(intent);
            return;
        }

        // Both tab bars use these ids, so a click on either copy arrives here; tab_1 maps to
        // SERIES, tab_2 to WORKS and tab_3 to BIZ.
        switch (v.getId()) {
        case R.id.tab_1:
            scrollToListTop();
            switchTab(Tab.SERIES);
            break;
        case R.id.tab_2:
            scrollToListTop();
            switchTab(Tab.WORKS);
            break;
        case R.id.tab_3:
            scrollToListTop();
            switchTab(Tab.BIZ);
            break;
        // Scrolls first so the list sits at the tab bar, then opens the popup for whichever tab is
        // current.
        case R.id.filter_layout:
            AnalyticsHelper.logEventWithScore(this, "旅拍列表", "B_LvPai_List_ShaiXuan", "旅拍列表_筛选", null);
            scrollToListTop();
            showFilterPopup();
            break;
        default:
            break;
        }
    }

    /**
     * Registers this activity as the click listener for both tab bars and both filter buttons, so
     * onClick handles every one of them.
     */
    public final void bindListeners() {
        titleView.setOnTitleClickListener(new TravelMainTitleListener(this));
        refreshLayout.setOnRefreshListener(new TravelRefreshListener2(this));

        bannerImage.setOnClickListener(this);

        floatingTabContainer.findViewById(R.id.tab_1).setOnClickListener(this);
        floatingTabContainer.findViewById(R.id.tab_2).setOnClickListener(this);
        floatingTabContainer.findViewById(R.id.tab_3).setOnClickListener(this);

        topTabContainer.findViewById(R.id.tab_1).setOnClickListener(this);
        topTabContainer.findViewById(R.id.tab_2).setOnClickListener(this);
        topTabContainer.findViewById(R.id.tab_3).setOnClickListener(this);

        floatingFilterLayout.setOnClickListener(this);
        topFilterLayout.setOnClickListener(this);

        // Scroll events go to TravelMainScrollListener and load-more requests go to
        // TravelMainLoadMoreListener.
        listView.setOnScrollListener(new TravelMainScrollListener(this));

        listView.setOnLoadMoreListener(new TravelMainLoadMoreListener(this));
    }

    /**
     * Starts three independent requests in sequence: ads, destination tags and filter data; only
     * the filter request takes the first-load flag.
     */
    public final void loadData(boolean first) {
        // 加载广告
        loadBanner();
        // 加载目的地
        loadHeaderData();
        // 加载筛选信息
        loadFilter(first);
    }

    /**
     * Sends loaded ads into rollView; load results go to TravelMainResultCallback and clicks go to
     * BannerClickListener2, with a default image shown in place of missing ones.
     */
    public final void loadBanner() {
        AdClickHandler.AdsOptionsBuilder builder = new AdClickHandler.AdsOptionsBuilder();
        builder.setLoadCallback(new TravelMainResultCallback(this));
        builder.setCancelable(false);
        builder.setDefaultImage(R.drawable.image_load_default);
        builder.setClickListener(new BannerClickListener2(this));
        AdClickHandler handler = builder.build();
        handler.show(TravelMainActivity.this, rollView, "65");
    }

    public final void loadHeaderData() {
        // Requests a tag list whose response goes to TravelMainHandler; showDestTags turns a
        // TagModel list into the destination strip.
        new HttpRequest2().requestTagList(new TravelMainHandler(this, this), "13");
    }

    /**
     * Kept in a field so onDestroy removes the same listener object that loadFilter added to the
     * shared manager.
     */
    public TravelFilterManager.FilterListener filterListener = new TravelListCallback(this);

    public final void loadFilter(boolean first) {
        TravelFilterManager filterManager = TravelFilterManager.getInstance();
        filterManager.setLoadingLayout(loadingLayout);
        // The manager is shared, so this screen registers its listener on it and it uses this
        // screen's loading layout; onDestroy lets go of both.
        filterManager.addListener(filterListener);
        filterManager.refreshFilter(first, this);
    }

    @Override
    public void onDestroy() {
        // Releases this screen's hold on the shared manager before the base class tears the
        // activity down.
        TravelFilterManager.getInstance().removeListener(filterListener);
        TravelFilterManager.getInstance().setLoadingLayout(null);
        super.onDestroy();
    }

    /**
     * Clears any all-loaded or loading-more state left by the previous tab, so the new tab's list
     * can load more again.
     */
    public final void switchTab(Tab tab) {
        listView.onLoadMoreComplete();
        listView.setIsAllLoaded(false);

        if (Tab.SERIES == tab) {
            AnalyticsHelper.logEventWithScore(this, "旅拍列表", "B_LvPai_List_TabTX", "套系Tab", null);
            // 设置Tab标题颜色
            floatingTab1Text.setTextColor(selectedColor);
            floatingTab1Line.setVisibility(View.VISIBLE);
            topTab1Text.setTextColor(selectedColor);
            topTab1Line.setVisibility(View.VISIBLE);
            floatingTab2Text.setTextColor(Color.BLACK);
            floatingTab2Line.setVisibility(View.GONE);
            topTab2Text.setTextColor(Color.BLACK);
            topTab2Line.setVisibility(View.GONE);
            floatingTab3Text.setTextColor(Color.BLACK);
            floatingTab3Line.setVisibility(View.GONE);
            topTab3Text.setTextColor(Color.BLACK);
            topTab3Line.setVisibility(View.GONE);

            // A non-empty list means that tab's adapter was already built by an earlier load, so
            // it is reattached without a new request.
            if (seriesList != null && !seriesList.isEmpty()) {
                setListAdapter(travelAdapter);
                listView.setOnItemClickListener(seriesItemClickListener);
            } else {
                // 加载页面
                loadSeriesList(true);
            }
            // Has no effect while firstLoad is still true.
            scrollToListTop();
        } else if (Tab.WORKS == tab) {
            AnalyticsHelper.logEventWithScore(this, "旅拍列表", "B_LvPai_List_TabZP", "作品Tab", null);
            floatingTab2Text.setTextColor(selectedColor);
            floatingTab2Line.setVisibility(View.VISIBLE);
            topTab2Text.setTextColor(selectedColor);
            topTab2Line.setVisibility(View.VISIBLE);
            floatingTab1Text.setTextColor(Color.BLACK);
            floatingTab1Line.setVisibility(View.GONE);
            topTab1Text.setTextColor(Color.BLACK);
            topTab1Line.setVisibility(View.GONE);
            floatingTab3Text.setTextColor(Color.BLACK);
            floatingTab3Line.setVisibility(View.GONE);
            topTab3Text.setTextColor(Color.BLACK);
            topTab3Line.setVisibility(View.GONE);

            // Works rows attach their own click listeners in getView, so this branch sets no item
            // click listener.
            if (worksList != null && !worksList.isEmpty()) {
                setListAdapter(worksAdapter);
            } else {
                // 加载页面
                loadWorksList(true);
            }
            scrollToListTop();
        } else if (Tab.BIZ == tab) {
            AnalyticsHelper.logEventWithScore(this, "旅拍列表", "B_LvPai_List_TabSJ", "商家Tab", null);
            floatingTab3Text.setTextColor(selectedColor);
            floatingTab3Line.setVisibility(View.VISIBLE);
            topTab3Text.setTextColor(selectedColor);
            topTab3Line.setVisibility(View.VISIBLE);
            floatingTab2Text.setTextColor(Color.BLACK);
            floatingTab2Line.setVisibility(View.GONE);
            topTab2Text.setTextColor(Color.BLACK);
            topTab2Line.setVisibility(View.GONE);
            floatingTab1Text.setTextColor(Color.BLACK);
            floatingTab1Line.setVisibility(View.GONE);
            topTab1Text.setTextColor(Color.BLACK);
            topTab1Line.setVisibility(View.GONE);

            if (bizModels != null && !bizModels.isEmpty()) {
                setListAdapter(bizAdapter);
                listView.setOnItemClickListener(bizItemClickListener);
            } else {
                // 加载页面
                loadBizPage(bizPage);
            }
            scrollToListTop();
        }

        // Updated last so that showFilterPopup, which reads currentTab, then builds or shows the
        // new tab's popup.
        currentTab = tab;
    }

    // ##################### 通用方法 ##################### //
    /**
     * 重置分页信息
     */
    public final void resetPaging() {
        // Also sets lastBizPage back to -1 so that the next loadBizPage(1) is not skipped as a
        // repeat.
        worksPage = 1;
        seriesPage = 1;
        bizPage = 1;
        lastBizPage = -1;
    }

    /**
     * 滚动到列表头部
     */
    public final void scrollToListTop() {
        // 第一次加载，不需要滚动
        if (firstLoad) {
            // firstLoad turns false only at the end of a load callback, so any scroll requested
            // before the first list arrives is skipped.
            return;
        }

        // 设置滚动
        listView.setSelectionFromTop(headerCount - 1, 0);
    }

    /**
     * 显示筛选
     */
    public final void showFilterPopup() {
        // window stays null when currentTab matches none of the three tabs, and then neither the
        // mask nor a popup is shown.
        PopupWindow window = null;

        if (Tab.BIZ == currentTab) {
            AnalyticsHelper.logEventWithScore(this, "旅拍列表", "B_LvPai_List_SJSX", "旅拍列表_商家筛选", null);

            // Built once per tab on first open; each later open shows the same instance.
            if (bizFilterPopup == null) {
                bizFilterPopup = new FilterPopupWindow2(this);
                bizFilterPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                bizFilterPopup.setHeight(DisplayUtils.dpToPx(this, 300));
                bizFilterPopup.setOutsideTouchable(true);
                bizFilterPopup.setFocusable(true);
                bizFilterPopup.setOnDismissListener(new TravelMainDismissListener(this));
                bizFilterPopup.setListener(new TravelFilterResultHandler(this));
                // 初始化数据
                List<FilterModule> modules = new ArrayList<FilterModule>();

                FilterModule module = new FilterModule();
                module.setTitle("价格");
                // Price is a RANGE module with no default tag; the sort module below defaults to
                // the first sort entry, so the sort list needs at least one entry.
                module.setTags(filterModel.getSjPriceList());
                module.setType(ModuleType.RANGE);
                modules.add(module);

                module = new FilterModule();
                module.setTitle("排序");
                module.setTags(filterModel.getSjSortList());
                module.setDefaultTag(filterModel.getSjSortList().get(0));
                module.setType(ModuleType.GRID);
                modules.add(module);

                bizFilterPopup.setModules(modules);
            }
            // The merchant popup is 300 dp tall, the series popup 500 dp and the works popup 400
            // dp.
            window = bizFilterPopup;

        } else if (Tab.SERIES == currentTab) {
            AnalyticsHelper.logEventWithScore(this, "旅拍列表", "B_LvPai_List_TXSX", "旅拍列表_套系筛选", null);

            if (seriesFilterPopup == null) {
                seriesFilterPopup = new FilterPopupWindow2(this);
                seriesFilterPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                seriesFilterPopup.setHeight(DisplayUtils.dpToPx(this, 500));
                seriesFilterPopup.setOutsideTouchable(true);
                seriesFilterPopup.setFocusable(true);
                seriesFilterPopup.setOnDismissListener(new TravelMainDismissListener2(this));
                seriesFilterPopup.setListener(new TravelMainFilterCallback(this));
                // 初始化数据
                List<FilterModule> modules = new ArrayList<FilterModule>();

                FilterModule module = new FilterModule();
                module.setTitle("选择目的地");
                module.setTags(filterModel.getTxDestList());
                // Every GRID module here defaults to the first entry of its list, so each of these
                // lists must be non-empty before the first open.
                module.setDefaultTag(filterModel.getTxDestList().get(0));
                module.setType(ModuleType.GRID);
                modules.add(module);

                module = new FilterModule();
                module.setTitle("产品类型");
                module.setTags(filterModel.getTxTypeList());
                module.setDefaultTag(filterModel.getTxTypeList().get(0));
                module.setType(ModuleType.GRID);
                // Only the product type module is set to start expanded.
                module.setExpanded(true);
                modules.add(module);

                module = new FilterModule();
                module.setTitle("价格");
                module.setTags(filterModel.getTxPriceList());
                module.setType(ModuleType.RANGE);
                modules.add(module);

                module = new FilterModule();
                module.setTitle("排序");
                module.setTags(filterModel.getTxSortList());
                module.setDefaultTag(filterModel.getTxSortList().get(0));
                module.setType(ModuleType.GRID);
                modules.add(module);

                seriesFilterPopup.setModules(modules);
            }
            window = seriesFilterPopup;

        } else if (Tab.WORKS == currentTab) {
            AnalyticsHelper.logEventWithScore(this, "旅拍列表", "B_LvPai_List_ZPSX", "旅拍列表_作品筛选", null);

            if (worksFilterPopup == null) {
                worksFilterPopup = new FilterPopupWindow2(this);
                worksFilterPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                worksFilterPopup.setHeight(DisplayUtils.dpToPx(this, 400));
                worksFilterPopup.setOutsideTouchable(true);
                worksFilterPopup.setFocusable(true);
                worksFilterPopup.setOnDismissListener(new TravelWorksDismissListener(this));
                worksFilterPopup.setListener(new TravelFilterCallback(this));

                // 初始化数据
                List<FilterModule> modules = new ArrayList<FilterModule>();

                FilterModule module = new FilterModule();
                module.setTitle("目的地");
                module.setTags(filterModel.getZpDestList());
                module.setDefaultTag(filterModel.getZpDestList().get(0));
                module.setType(ModuleType.GRID);
                modules.add(module);

                module = new FilterModule();
                module.setTitle("作品类型");
                module.setTags(filterModel.getZpPageTypeList());
                module.setDefaultTag(filterModel.getZpPageTypeList().get(0));
                module.setType(ModuleType.GRID);
                modules.add(module);

                worksFilterPopup.setModules(modules);
            }
            window = worksFilterPopup;
        }

        if (window != null) {
            // 显示遮罩
            popupBg.setVisibility(View.VISIBLE);
            // Always anchored under the layout's top filter button with no offset, even when the
            // click came from the in-list copy.
            window.showAsDropDown(topFilterLayout, 0, 0);
        }
    }

    /**
     * 显示当前为空页面
     */
    public final void showEmptyState() {
        // Clears the item click listener so that taps on the placeholder do nothing, and marks the
        // list all loaded so that load-more stops.
        listView.setOnItemClickListener(null);
        setListAdapter(new EmptyAdapter(this));
        listView.onAllLoaded();

        // 回到顶部
        scrollToListTop();
    }

    /**
     * Click listeners and the works callback are created once with the activity and reused on
     * every adapter swap.
     */
    public AdapterView.OnItemClickListener bizItemClickListener = new TravelListItemClickListener(this);
    public AdapterView.OnItemClickListener seriesItemClickListener = new TravelListItemClickListener2(this);
    public WorksLoader.WorksCallback worksCallback = new TravelWorksCallback(this);

    /**
     * 加载套系列表
     */
    public final void loadSeriesList(final boolean showProgress) {
        // A progress load is treated as a fresh load: paging values are reset and a progress
        // dialog is shown after the request is sent.
        if (showProgress) {
            resetPaging();
        }

        WeddingApi api = new WeddingApi();
        TravelListHandler handler = new TravelListHandler(TravelMainActivity.this, this);
        // The offset is the number of series items already held; for example, with 15 items the
        // next request starts at 15, and buildTxParams limits each page to 15.
        api.loadPhotoGoods(handler, seriesList.size(), buildTxParams());

        if (showProgress) {
            showProgress("", false, null);
        }
    }

    public final void loadWorksList(boolean showProgress) {
        if (worksLoader == null) {
            worksLoader = new WorksLoader(this);
        }

        if (worksParamModel == null) {
            worksParamModel = new WorksParamModel();
        }

        // A fresh load resets the loader and drops the page and data that onWorksLoaded stored on
        // the previous parameter model.
        if (showProgress) {
            resetPaging();
            // 重置加载器
            worksLoader.reset();
            worksParamModel = new WorksParamModel();
        }

        // 标签
        if (selectedWorksTags == null || selectedWorksTags.isEmpty()) {
            worksParamModel.setWorksFeature("");
        } else {
            worksParamModel.setWorksFeature(selectedWorksTags.get(0).getUrl());
        }

        // 作品type
        worksParamModel.setWorksType(("KeZhao".equalsIgnoreCase(worksType) ? CareType.KEZHAO : CareType.GUANZHAO)
                .getLabel());

        // Sets parameters and callback before loadWorks so that the results reach worksCallback.
        worksLoader.setParamModel(worksParamModel);
        worksLoader.setCallback(worksCallback);
        worksLoader.loadWorks();

        if (showProgress) {
            showProgress("", false, null);
        }
    }

    /**
     * 加载商家列表
     * 
     * @param page
     */
    public final void loadBizPage(int page) {
        // Guards against duplicate requests: if two load-more triggers both ask for page 3, only
        // the first one sends a request.
        if (page == lastBizPage) {
            return;
        }

        // Page 1 marks a fresh load: resetPaging sets lastBizPage to -1 just before it is set to 1
        // below.
        if (page == 1) {
            resetPaging();
        }

        WeddingApi api = new WeddingApi();
        TravelBizListHandler handler = new TravelBizListHandler(TravelMainActivity.this, this);
        api.loadNewList(handler, page, null, buildSeriesParams());

        if (page == 1) {
            showProgress("", false, null);
        }

        // Recorded once the request is sent, not when it succeeds, so asking for the same page
        // number again returns early until another page is requested or paging is reset.
        lastBizPage = page;
    }

    /**
     * Builds the merchant request used by loadBizPage: city short name, merchant sort, page size
     * 15, and price bounds taken from the merchant price tags.
     */
    public ArrayList<NameValuePair> buildSeriesParams() {
        ArrayList<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new BasicNameValuePair("city_name", AppConfig.getCity().getShortName()));
        list.add(new BasicNameValuePair("sort", sjSort));
        list.add(new BasicNameValuePair("page_size", "15"));
        addPriceParams(list, selectedPriceTags, filterModel.getSjPriceList());
        return list;
    }

    /**
     * Builds the series request: travelDestAll is sent only when a destination is selected, while
     * type, sort and limit are always sent, with type empty when no type tag is selected.
     */
    public ArrayList<NameValuePair> buildTxParams() {
        ArrayList<NameValuePair> list = new ArrayList<NameValuePair>();
        if (selectedDestTags != null && !selectedDestTags.isEmpty()) {
            list.add(new BasicNameValuePair("travelDestAll", selectedDestTags.get(0).getUrl()));
        }

        StringBuilder typeStr = new StringBuilder();
        if (selectedTypeTags != null && !selectedTypeTags.isEmpty()) {
            // Joins the type urls with commas; for example, urls "a" and "b" become "a,b".
            for (int i = 0; i < selectedTypeTags.size(); i++) {
                if (i > 0) {
                    typeStr.append(",");
                }
                typeStr.append(selectedTypeTags.get(i).getUrl());
            }
        }

        // Price bounds come first, then type, sort and a page limit of 15.
        addPriceParams(list, selectedTxPriceTags, filterModel.getTxPriceList());
        list.add(new BasicNameValuePair("type", typeStr.toString()));
        list.add(new BasicNameValuePair("sort", txSort));
        list.add(new BasicNameValuePair("limit", "15"));
        return list;
    }

    /**
     * 套系列表加载完成
     */
    public final void onSeriesLoaded(int total, ArrayList<TravelModel> list) {
        if (list != null && !list.isEmpty()) {
            // Compares the reported total with the size of this batch; for example, total 40 with
            // 15 items keeps load-more on, while total 40 with 40 items marks the list all loaded.
            if (total <= list.size()) {
                listView.onAllLoaded();
            } else {
                listView.onLoadMoreComplete();
                listView.setIsAllLoaded(false);
            }

            // Only the first non-empty load passes a list to the adapter; later loads just notify
            // it, so it keeps showing the list it was built with.
            if (travelAdapter == null) {
                travelAdapter = new TravelListAdapter(list, "", this);
                travelAdapter.setDisplayMode(TravelListAdapter.DisplayMode.LIST);
            } else {
                travelAdapter.notifyDataSetChanged();
            }

            // The adapter is installed only when another one is showing, so paging within a tab
            // keeps the scroll position, while a switch jumps to the tab bar.
            if (currentAdapter != travelAdapter) {
                setListAdapter(travelAdapter);
                listView.setOnItemClickListener(seriesItemClickListener);
                scrollToListTop();
            }
        } else {
            // A null or empty result ends paging and shows the empty placeholder.
            listView.onAllLoaded();
            showEmptyState();
        }
        // Cleared in both branches, so scrollToListTop works from this point on.
        firstLoad = false;
    }

    /**
     * 作品列表加载完成
     */
    public final void onWorksLoaded(int total, ArrayList<TravelWorksModel> list) {
        // The list parameter only decides between rows and the empty state; the adapter and the
        // total check both read worksList.
        if (list != null && list.size() > 0) {
            if (worksAdapter == null) {
                worksAdapter = new WorksAdapter();
            } else {
                worksAdapter.notifyDataSetChanged();
            }

            if (currentAdapter != worksAdapter) {
                setListAdapter(worksAdapter);
                scrollToListTop();
            }

            // Compares the total with the size of worksList; for example, total 30 with 30 held
            // marks the list all loaded, while fewer held leaves the load-more state unchanged
            // here.
            if (total <= worksList.size()) {
                listView.onAllLoaded();
            }

            // Stores the loader's page and the held list so that the next non-fresh loadWorksList
            // sends them back to the loader.
            worksParamModel.setCurrentPage(worksLoader.getCurrentPage());
            worksParamModel.setDatas(worksList);
        } else {
            showEmptyState();
        }
        firstLoad = false;
    }

    /**
     * 添加价格区间参数，选中区间与全部区间边界相同时不传
     */
    public final void addPriceParams(List<NameValuePair> list, ArrayList<SearchTag> selectedTags,
            ArrayList<SearchTag> allTags) {
        // Needs at least two selected tags, the first as the lower bound and the last as the
        // upper. minPrice is omitted when the lower url is "0", and maxPrice is omitted when the
        // upper url equals the last entry of allTags, which must be non-empty. For example, with
        // all urls 0, 1000, 3000, 5000: picking 1000 and 3000 sends both bounds, while picking 0
        // and 5000 sends neither.
        if (list != null && selectedTags != null && selectedTags.size() > 1) {
            if (!"0".equals(selectedTags.get(0).getUrl())) {
                list.add(new BasicNameValuePair("minPrice", selectedTags.get(0).getUrl()));
            }
            String maxUrl = allTags.get(allTags.size() - 1).getUrl();
            String selectedMaxUrl = selectedTags.get(selectedTags.size() - 1).getUrl();
            if (!maxUrl.equals(selectedMaxUrl)) {
                list.add(new BasicNameValuePair("maxPrice", selectedMaxUrl));
            }
        }
    }

    /**
     * 加载结束
     */
    public final void onLoadFinished(boolean success) {
        // Always closes the progress dialog and the refresh spinner; only the list footer state
        // depends on success.
        dismissProgress();
        refreshLayout.setRefreshing(false);
        if (success) {
            listView.onLoadMoreComplete();
        } else {
            listView.onLoadFail();
        }
    }

    /**
     * 显示目的地标签
     */
    public final void showDestTags(List<TagModel> tags) {
        // Each tag becomes a FrameLayout with a 110x75 dp image (the first of its images, if any)
        // and its name centred in white on top; a tap goes to TagClickListener with that tag's
        // model.
        if (tags != null && !tags.isEmpty()) {
            LinearLayout tagLayout = new LinearLayout(this);
            tagLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            tagLayout.setOrientation(LinearLayout.HORIZONTAL);
            for (TagModel model : tags) {
                FrameLayout itemLayout = new FrameLayout(this);
                itemLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                // The 10 dp of right padding spaces the tiles apart within the horizontal row.
                itemLayout.setPadding(0, 0, DisplayUtils.dpToPx(this, 10), 0);
                itemLayout.setOnClickListener(new TagClickListener(this, model));

                DxlImageLayout imageLayout = new DxlImageLayout(this);
                imageLayout.setLayoutParams(new FrameLayout.LayoutParams(DisplayUtils.dpToPx(this, 110),
                        DisplayUtils.dpToPx(this, 75)));
                imageLayout.getImageView().setScaleType(ImageView.ScaleType.FIT_XY);
                List<String> imgs = model.getImgs();
                if (imgs != null && !imgs.isEmpty()) {
                    imageLayout.displayImage(imgs.get(0));
                }
                itemLayout.addView(imageLayout);

                TextView textView = new TextView(this);
                FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The label is centered over the image.
                textParams.gravity = Gravity.CENTER;
                textView.setLayoutParams(textParams);
                textView.setTextColor(Color.WHITE);
                textView.setTextSize(DisplayUtils.dpToPx(this, 17));
                textView.setText(model.getName());
                itemLayout.addView(textView);

                tagLayout.addView(itemLayout);
            }
            // Removes the old row before adding the new one, so repeated calls replace the strip
            // instead of stacking rows.
            tagScrollView.removeAllViews();
            tagScrollView.addView(tagLayout);
        } else {
            // A null or empty tag list hides the whole destination header, padding included.
            destContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 商家列表加载完成
     */
    public final void onBizLoaded(int total, ArrayList<WeddingBizModel> list) {
        if (list != null && list.size() > 0) {
            // Compares the total with the size of this batch, as the series callback does;
            // load-more completion itself is left to onLoadFinished.
            if (total <= list.size()) {
                listView.onAllLoaded();
            } else {
                listView.setIsAllLoaded(false);
            }

            if (bizAdapter == null) {
                bizAdapter = new WeddingBizListAdapter(list, this);
            } else {
                // Unlike the series adapter, this one is handed each new list before it is
                // notified.
                bizAdapter.setBizModels(list);
                bizAdapter.notifyDataSetChanged();
            }

            // Only a change of adapter reattaches the merchant click listener and scrolls to the
            // tab bar.
            if (currentAdapter != bizAdapter) {
                setListAdapter(bizAdapter);
                listView.setOnItemClickListener(bizItemClickListener);
                scrollToListTop();
            }
        } else {
            showEmptyState();
        }
        firstLoad = false;
    }

    /**
     * All adapter changes go through this method, which keeps currentAdapter equal to the list's
     * adapter for the reference checks in the load callbacks.
     */
    public final void setListAdapter(ListAdapter adapter) {
        listView.setAdapter(adapter);
        currentAdapter = adapter;
    }

    @Override
    public Object initAnalyticsScreenName() {
        // Screen name reported to analytics.
        return "TravelMainActivity";
    }

    /**
     * Passed as the "select_tab" intent extra and read back in initView; SERIES is the fallback
     * when the extra is missing.
     */
    public enum Tab implements Serializable {
        SERIES,
        WORKS,
        BIZ
    }

    /**
     * 作品列表适配器
     */
    public class WorksAdapter extends BaseAdapter {
        /**
         * Reads the enclosing activity's worksList directly, so notifyDataSetChanged picks up rows
         * added to that list; mainActivity holds the enclosing instance.
         */
        public final TravelMainActivity mainActivity = TravelMainActivity.this;
        public WorksAdapter() {
        }

        @Override
        public int getCount() {
            return worksList.size();
        }

        @Override
        public Object getItem(int position) {
            return worksList.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View itemView;
            // Inflates a row only when there is no view to recycle and caches its child views in
            // the row's tag; recycled rows reuse the cached holder.
            if (convertView == null) {
                holder = new ViewHolder();
                itemView = LayoutInflater.from(TravelMainActivity.this).inflate(
                        R.layout.travel_works_list_item_layout, null);
                holder.coverImage = (DxlImageLayout) itemView.findViewById(R.id.coverImage);
                holder.viewLayout = itemView.findViewById(R.id.view_layout);
                holder.destLayout = itemView.findViewById(R.id.dest_layout);
                holder.viewNum = (TextView) itemView.findViewById(R.id.view_num);
                holder.destText = (TextView) itemView.findViewById(R.id.tv_dest);
                holder.cover = itemView.findViewById(R.id.cover);
                itemView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
                itemView = convertView;
            }

            TravelWorksModel model = worksList.get(position);
            // When the model is null, a recycled row keeps the content it had before.
            if (model != null) {
                holder.coverImage.displayImage(model.getImage());
                // The view-count layout shows only for a non-empty count other than "0", so "12"
                // is shown while "0" or "" is hidden; getVisitCount must not return null here.
                if (!model.getVisitCount().isEmpty() && !model.getVisitCount().equals("0")) {
                    holder.viewLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.viewLayout.setVisibility(View.GONE);
                }
                // The destination layout is hidden when the destination is null or empty, using
                // TextUtils.
                if (TextUtils.isEmpty(model.getTravelDest())) {
                    holder.destLayout.setVisibility(View.GONE);
                } else {
                    holder.destLayout.setVisibility(View.VISIBLE);
                }
                holder.viewNum.setText(model.getVisitCount());
                holder.destText.setText(model.getTravelDest());
                // A new listener carrying the model and position is set on the row view each time
                // it is bound, which is why the list has no item click listener for this tab.
                itemView.setOnClickListener(new TravelWorksClickListener3(this, model, position));
            }
            return itemView;
        }

        @Override
        public long getItemId(int position) {
            // Uses the position as the id, so ids are not stable across data changes.
            return position;
        }

        /**
         * Holds the child views found once per inflated row, so binding a recycled row skips
         * findViewById.
         */
        class ViewHolder {
            public DxlImageLayout coverImage;
            public TextView viewNum;
            public TextView destText;
            public View cover;
            public View viewLayout;
            public View destLayout;

            public ViewHolder() {
            }
        }
    }
}
