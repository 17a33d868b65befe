/*
 * Builds a two-tab wedding-celebration screen on one load-more list whose adapter is swapped
 * between a merchant list and a works (case) list. initView adds four header views (banner
 * carousel, a fixed banner image, a horizontal tag strip and a tab/filter bar), then bindListeners
 * and loadHome start the banner requests and the shared filter-cache load. Merchant pages are
 * fetched through loadBizItems with query pairs from buildBizParams; case pages go through a
 * DataLoader driven by worksParam. Callback objects built with this activity call back into
 * showBizItems, showCaseItems, finishLoad and renderTagList. Paging counters, lastRequestedPage,
 * the selected filter tags and currentAdapter are shared across these paths, and showFilterPopup
 * and both filter builders need filterModel to be set first.
 */
package com.torvara.android.view.weddingCelebration;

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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.TagModel;
import com.torvara.android.model.hotel.SearchTag;
import com.torvara.android.model.travel.WeddingCelebrationFilterModel;
import com.torvara.android.model.weddingCelebration.WeddingCelebrationCaseListModel;
import com.torvara.android.model.weddingCelebration.WeddingCelebrationModel;
import com.torvara.android.model.weddingCelebration.WeddingCelebrationWorksParamModel;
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
import unnamed.BannerPageChangeListener;
import unnamed.BizItemClickListener;
import unnamed.CaseFilterConfirmListener;
import unnamed.CaseItemClickListener2;
import unnamed.CaseListAdapter;
import unnamed.CelebrationLoadMoreListener;
import unnamed.DataLoader;
import unnamed.DisplayUtils;
import unnamed.EmptyAdapter;
import unnamed.FilterCallback;
import unnamed.FilterPopupWindow2;
import unnamed.FilterPopupWindow2.FilterModule;
import unnamed.FilterPopupWindow2.ModuleType;
import unnamed.HttpRequest2;
import unnamed.HunqingRequester;
import unnamed.ImageLoadCallback;
import unnamed.ImageOptionsListener;
import unnamed.MainDataCallback;
import unnamed.PopupDismissListener8;
import unnamed.PopupDismissListener9;
import unnamed.SearchFilterState;
import unnamed.TagClickListener2;
import unnamed.TitleClickListener3;
import unnamed.WeddingCelebrationAdapter;
import unnamed.WeddingCelebrationFilterCache;
import unnamed.WeddingCelebrationMainHandler;
import unnamed.WeddingCelebrationRefreshListener;
import unnamed.WeddingCelebrationScrollListener;
import unnamed.WeddingFilterResultListener;
import unnamed.WeddingMainDataHandler;
import unnamed.ClassRegistry;
import unnamed.AnalyticsHelper;

public class WeddingCelebrationMainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Serializable so a tab can travel as the "select_tab" intent extra that initView reads back.
     */
    public static enum Tab implements Serializable {
        CASES, BIZ;
    }

    public TextView topTab1Text, topTab2Text;
    public View topTab1Line, topTab2Line;
    public DxlTitleView titleView;
    public DxlLoadingLayout loadingLayout;
    public VerticalSwipeRefreshLayout refreshLayout;
    public DxlLoadMoreListView listView;
    public DxlImageRollView imageRollView;

    public View topTabContainer;
    public View topTabBottomLine;
    public FilterPopupWindow2 bizFilterPopup, caseFilterPopup;
    public View popupBg;

    public ImageView bannerImage;
    public DxlCustomHorizontalScrollView tagScrollView;

    public LinearLayout tagContainer;
    public View headerTabContainer;
    public TextView headerTab1Text, headerTab2Text;
    public View headerTab1Line, headerTab2Line;

    public View topFilterLayout;
    public View headerFilterLayout;
    /**
     * Text colour for the selected tab; switchTab paints unselected tab text black.
     */
    public int highlightColor = Color.parseColor("#ff3366");
    /**
     * Last adapter passed to setListAdapter; the show methods compare against it so a page append
     * does not re-set the adapter and jump the scroll position.
     */
    public ListAdapter currentAdapter;
    public SearchFilterState pageConfig;
    /**
     * Header count taken after all four headers here are added; scrollToListTop uses
     * headerViewCount - 1, the position of the tab bar header.
     */
    public int headerViewCount;

    // ----------------------------- 商家tab变量 ---------------------------------
    public int bizPage = 0, casePage = 1, pageSize = 15;
    /**
     * Stays true until the first showBizItems or showCaseItems call, and while true
     * scrollToListTop does nothing, so the first render keeps the banners in view.
     */
    public boolean firstLoad = true;
    public Tab currentTab;
    /**
     * Price range chosen in the merchant filter; addPriceParams reads only its first and last
     * entries.
     */
    public ArrayList<SearchTag> selectedBizPrices = new ArrayList<SearchTag>();
    /**
     * Sent as the "sort" query value by buildBizParams; an empty string is sent when nothing was
     * chosen.
     */
    public String sortKey = "";
    public ArrayList<WeddingCelebrationModel> bizItems = new ArrayList<WeddingCelebrationModel>();
    /**
     * resetPaging sets this back to -1 so a refresh can request page 0 again even if page 0 was
     * the last request.
     */
    public int lastRequestedPage = -1; // 记录请求的页面，防止重复请求

    // ----------------------------- 案例tab變量 ----------------------------------
    public WeddingCelebrationWorksParamModel worksParam;
    /**
     * Created lazily by loadWorks and kept for the activity's life; reset() is called on each
     * refresh.
     */
    public DataLoader worksLoader;
    public String selectedSort = "";
    /**
     * Selected tags from the case filter; applyFilterToWorksParam joins their url values into
     * comma lists and reads the price range's first and last entries.
     */
    public ArrayList<SearchTag> selectedStyleTags = new ArrayList<SearchTag>(),
                                 selectedColorTags = new ArrayList<SearchTag>(),
                                 selectedCasePrices = new ArrayList<SearchTag>();
    /**
     * Handed to worksParam.setDatas after each case page; cleared on refresh, and showCaseItems
     * compares newPosition against its size.
     */
    public ArrayList<WeddingCelebrationCaseListModel> caseItems = new ArrayList<WeddingCelebrationCaseListModel>();
    public DataLoader.Callback worksListener = new MainDataCallback(this);
    public WeddingCelebrationAdapter bizAdapter;
    public AdapterView.OnItemClickListener bizItemClickListener = new BizItemClickListener(this);
    public CaseListAdapter worksAdapter;
    public AdapterView.OnItemClickListener caseItemClickListener = new CaseItemClickListener2(this);
    public WeddingCelebrationFilterModel filterModel;
    /**
     * Registered with the singleton filter cache in loadBizList and removed in onDestroy, so the
     * shared cache no longer holds this activity after it is destroyed.
     */
    public WeddingCelebrationFilterCache.LoadCallback bizListener = new FilterCallback(this);

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wedding_celebration_main);
        // The extra may be absent, in which case the merchant tab is the default.
        currentTab = (Tab) getIntent().getSerializableExtra("select_tab");
        if (currentTab == null) {
            currentTab = Tab.BIZ;
        }
        pageConfig = (SearchFilterState) ClassRegistry.forCode("88");

        titleView = (DxlTitleView) findViewById(R.id.title_view);
        titleView.addLeftImage(R.drawable.hs_home_icon_back, 20, 20);
        titleView.addRight1Image(R.drawable.hs_home_icon_search,20,20);
        loadingLayout = (DxlLoadingLayout) findViewById(R.id.loading_layout);
        refreshLayout = (VerticalSwipeRefreshLayout) findViewById(R.id.swipe_container);
        listView = (DxlLoadMoreListView) findViewById(R.id.list_view);
        listView.setLoadMoreViewBackgroundColor(Color.WHITE);
        imageRollView = new DxlImageRollView(this);
        LinearLayout rollLayout = new LinearLayout(this);
        imageRollView.setInfinite(false);
        // Height keeps a 640:300 ratio to the screen width; for a 1080 px wide screen it is 1080 /
        // 640 * 300 = 506.25, truncated to 506.
        LayoutParams rollParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                (int) ((DisplayUtils.getScreenWidth() / 640.0f) * 300));
        imageRollView.setLayoutParams(rollParams);
        imageRollView.addOnPageChangListener(new BannerPageChangeListener(this));
        rollLayout.addView(imageRollView);
        listView.addHeaderView(rollLayout);

        // banners
        bannerImage = new ImageView(this);
        // Same width-based scaling at 640:160; a 1080 px screen gives 270 px, plus the 10 dp
        // bottom padding set below.
        AbsListView.LayoutParams banerParams = new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT,
                (int) ((DisplayUtils.getScreenWidth() / 640.0f) * 160));
        bannerImage.setLayoutParams(banerParams);
        bannerImage.setImageResource(R.drawable.hlch_home_element_dingzhi);
        bannerImage.setScaleType(ScaleType.FIT_XY);
        bannerImage.setPadding(0, 0, 0, DisplayUtils.dip2px(this, 10));
        listView.addHeaderView(bannerImage);

        // Tags
        tagContainer = new LinearLayout(this);
        tagContainer.setOrientation(LinearLayout.VERTICAL);
        // Header views are direct list children, so they take AbsListView.LayoutParams rather than
        // LinearLayout ones.
        tagContainer.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        tagContainer.setPadding(0, 0, 0, DisplayUtils.dip2px(this, 10));

        tagScrollView = new DxlCustomHorizontalScrollView(this);
        tagScrollView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tagScrollView.setBackgroundColor(Color.WHITE);
        tagScrollView.setPadding(DisplayUtils.dip2px(this, 10), DisplayUtils.dip2px(this, 10), 0,
                DisplayUtils.dip2px(this, 10));
        // The strip is filled later by renderTagList; until then it is an empty white band.
        tagScrollView.setHorizontalScrollBarEnabled(false);
        tagContainer.addView(tagScrollView);
        listView.addHeaderView(tagContainer);
        // A second tab/filter bar in the activity layout, outside the list; its tabs share ids
        // with the header copy, so both route through the same onClick cases and switchTab
        // restyles both.
        topTabContainer = findViewById(R.id.top_tab_container);
        topTab1Text = (TextView) topTabContainer.findViewById(R.id.tab_1_text);
        topTab2Text = (TextView) topTabContainer.findViewById(R.id.tab_2_text);
        topTab1Line = topTabContainer.findViewById(R.id.tab_1_line);
        topTab2Line = topTabContainer.findViewById(R.id.tab_2_line);
        topFilterLayout = topTabContainer.findViewById(R.id.filter_layout);
        topTabBottomLine = topTabContainer.findViewById(R.id.tab_bottom_line);
        // Inflated with no parent; it becomes the last list header, which scrollToListTop brings
        // to the top.
        View headerView = LayoutInflater.from(this).inflate(R.layout.wedding_celebration_home_tab, null);

        // Tab
        headerTabContainer = headerView.findViewById(R.id.tab_container);
        headerTabContainer.setVisibility(View.VISIBLE);
        headerTab1Text = (TextView) headerView.findViewById(R.id.tab_1_text);
        headerTab2Text = (TextView) headerView.findViewById(R.id.tab_2_text);
        headerTab1Line = headerView.findViewById(R.id.tab_1_line);
        headerTab2Line = headerView.findViewById(R.id.tab_2_line);
        headerFilterLayout = headerView.findViewById(R.id.filter_layout);
        listView.addHeaderView(headerView);
        // Read here, after the fourth addHeaderView, so the count includes every header this
        // method adds.
        headerViewCount = listView.getHeaderViewsCount();
        
        popupBg = findViewById(R.id.popupwindow_bg);

        // Listeners go on before loadHome so no refresh, scroll or load-more event from the first
        // load is missed.
        bindListeners();
        loadHome(true);
    }

    /**
     * Both tab bars and both filter bars use this activity as click listener; onClick tells them
     * apart only by view id, so either copy behaves the same.
     */
    public final void bindListeners() {
		titleView.setOnTitleClickListener(new TitleClickListener3(this));
		refreshLayout.setOnRefreshListener(new WeddingCelebrationRefreshListener(this));
		bannerImage.setOnClickListener(this);
		headerTabContainer.findViewById(R.id.tab_1).setOnClickListener(this);
		headerTabContainer.findViewById(R.id.tab_2).setOnClickListener(this);
		topTabContainer.findViewById(R.id.tab_1).setOnClickListener(this);
		topTabContainer.findViewById(R.id.tab_2).setOnClickListener(this);
		headerFilterLayout.setOnClickListener(this);
		topFilterLayout.setOnClickListener(this);
		listView.setOnScrollListener(new WeddingCelebrationScrollListener(this));
		listView.setOnLoadMoreListener(new CelebrationLoadMoreListener(this));
	}

    /**
     * Configures the ad carousel with caching off and a default placeholder, then displays the
     * slot coded "67" into imageRollView; clicks and load results go to the two callback objects.
     */
    public final void loadBannerImages() {
    	AdClickHandler.AdsOptionsBuilder optionsBuilder = new AdClickHandler.AdsOptionsBuilder();
    	optionsBuilder.setAdClickListener(new ImageOptionsListener(this));
    	optionsBuilder.setCacheEnabled(false);
    	optionsBuilder.setDefaultImage(R.drawable.image_load_default);
    	optionsBuilder.setLoadCallback(new ImageLoadCallback(this));
    	optionsBuilder.build().display(this, imageRollView, "67");
    }

    /**
     * Requests banner data with code "14"; the response goes to a handler built with this activity
     * as both context and target.
     */
    public final void loadHomeBanners() {
    	new HttpRequest2().requestHomeBanners(new WeddingCelebrationMainHandler(this, this), "14");
    }

    /**
     * Zeros both page counters and clears the duplicate guard, so the next loadBizItems(0) is
     * always sent.
     */
    public final void resetPaging() {
        casePage = 0;
        bizPage = 0;
        lastRequestedPage = -1;
    }

    /**
     * 要轉到列表的头部
     */
    public final void scrollToListTop() {
        // Skipped on the first load so the page opens at the top of the banners instead of at the
        // tab bar.
        if (firstLoad) {
            return;
        }
        // Places the tab bar header flush with the list top, scrolling the banners and tag strip
        // out of view.
        listView.setSelectionFromTop(headerViewCount - 1, 0);
    }
    
    /**
     * Builds each tab's popup once on first use and reuses it, so filter choices stay in the popup
     * across openings; the popup height is 300 dp for merchants and 400 dp for cases.
     */
    public final void showFilterPopup() {
        FilterPopupWindow2 popupWindow = null;
        if (Tab.BIZ == currentTab) {
            AnalyticsHelper.logEvent(this, "婚庆列表", "B_HunQing_List_SJSX", "婚庆列表_商户筛选", null);
            if (bizFilterPopup == null) {
                bizFilterPopup = new FilterPopupWindow2(this);
                bizFilterPopup.setWidth(LayoutParams.MATCH_PARENT);
                bizFilterPopup.setHeight(DisplayUtils.dip2px(this, 300));
                bizFilterPopup.setOutsideTouchable(true);
                bizFilterPopup.setFocusable(true);
                bizFilterPopup.setOnDismissListener(new PopupDismissListener8(this));
                bizFilterPopup.setListener(new WeddingFilterResultListener(this));

                List<FilterModule> list = new ArrayList<FilterModule>();
                FilterModule filterModule = new FilterModule();
                filterModule.setTitle("价格");
                // Price is a range module with no default tag, so nothing in the range starts
                // selected.
                filterModule.setTags(filterModel.getSjPriceList());
                filterModule.setType(ModuleType.RANGE);
                list.add(filterModule);

                filterModule = new FilterModule();
                filterModule.setTitle("排序");
                filterModule.setTags(filterModel.getSjSortList());
                // The first sort entry is the default, so the sort list must not be empty or
                // get(0) throws.
                filterModule.setDefaultTag(filterModel.getSjSortList().get(0));
                filterModule.setType(ModuleType.GRID);
                list.add(filterModule);

                bizFilterPopup.setModules(list);
            }
            popupWindow = bizFilterPopup;
        } else if (Tab.CASES == currentTab) {
            AnalyticsHelper.logEvent(this, "婚庆列表", "B_HunQing_List_ALSX", "婚庆列表_案例筛选", null);
            if (caseFilterPopup == null) {
                caseFilterPopup = new FilterPopupWindow2(this);
                caseFilterPopup.setWidth(LayoutParams.MATCH_PARENT);
                caseFilterPopup.setHeight(DisplayUtils.dip2px(this, 400));
                caseFilterPopup.setOutsideTouchable(true);
                caseFilterPopup.setFocusable(true);
                caseFilterPopup.setOnDismissListener(new PopupDismissListener9(this));
                caseFilterPopup.setListener(new CaseFilterConfirmListener(this));

                List<FilterModule> list = new ArrayList<FilterModule>();
                FilterModule filterModule = new FilterModule();
                filterModule.setTitle("风格");
                filterModule.setTags(filterModel.getZpStyleList());
                // As with sort, the style, colour and case sort lists each need at least one entry
                // for get(0).
                filterModule.setDefaultTag(filterModel.getZpStyleList().get(0));
                filterModule.setType(ModuleType.GRID);
                // Style and colour open expanded; price and sort use the module's own default.
                filterModule.setExpanded(true);
                list.add(filterModule);

                filterModule = new FilterModule();
                filterModule.setTitle("颜色");
                filterModule.setTags(filterModel.getZpColorList());
                filterModule.setDefaultTag(filterModel.getZpColorList().get(0));
                filterModule.setType(ModuleType.GRID);
                filterModule.setExpanded(true);
                list.add(filterModule);

                filterModule = new FilterModule();
                filterModule.setTitle("价格");
                filterModule.setTags(filterModel.getZpPriceList());
                filterModule.setType(ModuleType.RANGE);
                list.add(filterModule);

                filterModule = new FilterModule();
                filterModule.setTitle("排序");
                filterModule.setTags(filterModel.getZpSortList());
                filterModule.setDefaultTag(filterModel.getZpSortList().get(0));
                filterModule.setType(ModuleType.GRID);
                list.add(filterModule);

                caseFilterPopup.setModules(list);
            }
            popupWindow = caseFilterPopup;
        }
        // The popup is always anchored to the top filter bar, even when the header copy was
        // tapped; onClick scrolls first so the list sits under it, and popupBg shows a dimmed
        // backdrop until a dismiss listener handles it.
        if (null != popupWindow) {
            popupBg.setVisibility(View.VISIBLE);
            popupWindow.scrollToTop();
            popupWindow.showAsDropDown(topFilterLayout, 0, 0);
        }
    }

    /*
     * 显示空白页
     */
    public final void showEmptyState() {
        // Clears the item click listener so taps on the empty view do nothing, and marks the list
        // fully loaded so scrolling does not trigger load-more.
        listView.setOnItemClickListener(null);
        setListAdapter(new EmptyAdapter(this));
        listView.onAllLoaded();
        scrollToListTop();
    }

    /*
     * ======================================== 商家逻辑 ========================================
     */

    /*
     * 重新加载对应page的数据
     */
    public final void loadBizItems(int page) {
        // Drops a request for the page just requested; two loadBizItems(2) calls in a row send
        // only one request.
        if (page == lastRequestedPage) {
            return;
        }
        // Page 0 means a refresh, so both counters and the guard are reset before the request.
        if (page == 0) {
            resetPaging();
        }
        // The offset passed is pageSize * page; with pageSize 15, page 2 asks from item 30.
        new HunqingRequester().requestHunqingList(
                new WeddingMainDataHandler(this, this), buildBizParams(), pageConfig.keyword,
                pageSize * page);
        // Only a refresh shows the blocking progress; appended pages rely on the list's load-more
        // footer.
        if (page == 0) { // 只在刷新时显示progress
            showProgress("", false, null);
        }
        // Recorded after the request is sent, so a failed page is still guarded against until the
        // page or paging changes.
        lastRequestedPage = page;
    }

    /**
     * Builds the merchant query: sort, limit (15), and priceMin/priceMax only when addPriceParams
     * finds a bounded range.
     */
    public ArrayList<NameValuePair> buildBizParams() {
        ArrayList<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new BasicNameValuePair("sort", sortKey));
        list.add(new BasicNameValuePair("limit", pageSize + ""));
        addPriceParams(list, selectedBizPrices, filterModel.getSjPriceList());
        return list;
    }

    /**
     * Loads filter data through the singleton cache, which shows state on loadingLayout and
     * reports to bizListener; refresh is passed through to the cache.
     */
    public final void loadBizList(boolean refresh) {
        WeddingCelebrationFilterCache caches = WeddingCelebrationFilterCache.getInstance();
        caches.setLoadingLayout(loadingLayout);
        caches.addListener(bizListener);
        caches.load(refresh, this);
    }

    /*
     * ======================================== 数据加载逻辑 ========================================
     */
    public final void loadHome(boolean refresh) {
        // Starts all three loads at once; each reports back through its own callback, so their
        // order of arrival is not fixed.
        loadBannerImages();
        loadHomeBanners();
        loadBizList(refresh);
    }
    
    /**
     * Resets the load-more footer first so a completed or all-loaded state from the other tab does
     * not carry over.
     */
    public final void switchTab(Tab tab) {
        listView.onLoadMoreComplete();
        listView.setIsAllLoaded(false);
        if (Tab.CASES == tab) {
            headerTab2Text.setTextColor(highlightColor);
            headerTab2Line.setVisibility(View.VISIBLE);
            topTab2Text.setTextColor(highlightColor);
            topTab2Line.setVisibility(View.VISIBLE);
            headerTab1Text.setTextColor(Color.BLACK);
            headerTab1Line.setVisibility(View.GONE);
            topTab1Text.setTextColor(Color.BLACK);
            topTab1Line.setVisibility(View.GONE);
            // Cached case data is shown again without a request; an empty list triggers a full
            // refresh.
            if (caseItems != null && !caseItems.isEmpty()) {
                setListAdapter(worksAdapter);
                listView.setOnItemClickListener(caseItemClickListener);
            } else {
                loadWorks(true);
            }
            scrollToListTop();
        } else if (Tab.BIZ == tab) {
            headerTab2Text.setTextColor(Color.BLACK);
            headerTab2Line.setVisibility(View.GONE);
            topTab2Text.setTextColor(Color.BLACK);
            topTab2Line.setVisibility(View.GONE);
            headerTab1Text.setTextColor(highlightColor);
            headerTab1Line.setVisibility(View.VISIBLE);
            topTab1Text.setTextColor(highlightColor);
            topTab1Line.setVisibility(View.VISIBLE);
            if (bizItems != null && !bizItems.isEmpty()) {
                setListAdapter(bizAdapter);
                listView.setOnItemClickListener(bizItemClickListener);
            } else {
                // Loads bizPage, which is 0 after any resetPaging; the duplicate guard in
                // loadBizItems can skip the request.
                loadBizItems(bizPage);
            }
            scrollToListTop();
        }
        // currentTab changes only after the load calls above, so anything they start sees the old
        // tab until this line.
        currentTab = tab;
    }

    /**
     * Refresh resets paging, the loader and the item list and starts from a fresh params object;
     * every call then copies the current filter into the params before loading.
     */
    public final void loadWorks(boolean refresh) {
        if (worksLoader == null) {
            worksLoader = new DataLoader(this);
        }
        if (worksParam == null) {
            worksParam = new WeddingCelebrationWorksParamModel();
        }
        if (refresh) {
            resetPaging();
            worksLoader.reset();
            caseItems.clear();
            // A new params object drops priceMin and priceMax from earlier filters, since
            // applyPriceFilter only sets them and never clears them.
            worksParam = new WeddingCelebrationWorksParamModel();
            if (worksAdapter != null) {
                // The adapter is handed the new params so it and the loader share one object.
                worksAdapter.setWorksParam(worksParam);
            }
        }
        applyFilterToWorksParam();
        worksLoader.setParams(worksParam);
        worksLoader.setCallback(worksListener);
        worksLoader.load();
        if (refresh) {
            showProgress("", false, null);
        }
    }

    /*
     * 显示商户数据
     */
    public final void showBizItems(int newPosition, ArrayList<WeddingCelebrationModel> responses) {
        // newPosition at or below the number of merchants received marks the list fully loaded;
        // for example newPosition 15 with 20 items stops load-more, while 45 with 30 items keeps
        // it on.
        if (responses != null && responses.size() > 0) {
            if (newPosition <= responses.size()) {
                listView.onAllLoaded();
            } else {
                listView.setIsAllLoaded(false);
            }
            if (bizAdapter == null) {
                bizAdapter = new WeddingCelebrationAdapter(responses,this);
            } else {
                bizAdapter.setModels(responses);
                bizAdapter.notifyDataSetChanged();
            }
            // The adapter is swapped only when another one is showing; page appends just notify
            // the existing adapter.
            if (currentAdapter != bizAdapter) {
                setListAdapter(bizAdapter);
                listView.setOnItemClickListener(bizItemClickListener);
                scrollToListTop();
            }
        } else {
            // A null or empty response list shows the empty state, even for a later page.
            showEmptyState();
        }
        firstLoad = false;
    }

    /**
     * Like showBizItems, but it checks newPosition against caseItems rather than the response list
     * and afterwards copies the loader's page and the item list into worksParam.
     */
    public final void showCaseItems(int newPosition, ArrayList<WeddingCelebrationCaseListModel> responses) {
        if (responses != null && responses.size() > 0) {
            if (worksAdapter == null) {
                worksAdapter = new CaseListAdapter(this, responses);
                worksAdapter.setWorksParam(worksParam);
            } else {
                worksAdapter.notifyDataSetChanged();
            }
            // The click listener is set before the adapter so the first taps on the new list
            // already use the case handler.
            if (currentAdapter != worksAdapter) {
				listView.setOnItemClickListener(caseItemClickListener);
				setListAdapter(worksAdapter);
				scrollToListTop();
			}
            if (newPosition <= caseItems.size()) {
                listView.onAllLoaded();
            } else {
                listView.setIsAllLoaded(false);
                listView.onLoadMoreComplete();
            }
            // Keeps worksParam in step with the loader so later loads and the adapter see the
            // current page and items.
            worksParam.setCurrentPage(worksLoader.getCurrentPage());
            worksParam.setDatas(caseItems);
        } else {
            showEmptyState();
        }
        firstLoad = false;
    }

    /*
     * 设置加载结束结束，隐藏菊花
     */
    public final void finishLoad(boolean success) {
        // Ends both the blocking progress and the pull-to-refresh spinner, then shows success or
        // failure in the load-more footer.
        dismissProgress();
        refreshLayout.setRefreshing(false);
        if (success) {
            listView.onLoadMoreComplete();
        } else {
            listView.onLoadFail();
        }
    }

    /*
     * 生成Tags
     */
    public final void renderTagList(List<TagModel> tags) {
        // With no tags the whole strip container is hidden rather than left as an empty band.
        if (tags == null || tags.isEmpty()) {
            tagContainer.setVisibility(View.GONE);
            return;
        }
        LinearLayout tagList = new LinearLayout(this);
        tagList.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tagList.setOrientation(LinearLayout.HORIZONTAL);
        // Each tag is a 110 x 75 dp image with its name centred in white over it, separated by 10
        // dp right padding; only the first image of a tag is used.
        for (TagModel tagModel : tags) {
            FrameLayout tagLayout = new FrameLayout(this);
            tagLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT));
            tagLayout.setPadding(0, 0, DisplayUtils.dip2px(this, 10), 0);
            // Each tile gets its own listener holding its TagModel, so the click handler knows
            // which tag was tapped.
            tagLayout.setOnClickListener(new TagClickListener2(this, tagModel));

            DxlImageLayout imageView = new DxlImageLayout(this);
            imageView.setLayoutParams(new FrameLayout.LayoutParams(DisplayUtils.dip2px(this, 110), DisplayUtils
                    .dip2px(this, 75)));
            imageView.getImageView().setScaleType(ScaleType.FIT_XY);
            List<String> tagImages = tagModel.getImgs();
            if (tagImages != null && !tagImages.isEmpty()) {
                imageView.displayImage(tagImages.get(0));
            }
            tagLayout.addView(imageView);

            TextView textView = new TextView(this);
            FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            flp.gravity = Gravity.CENTER;
            textView.setLayoutParams(flp);
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(DisplayUtils.dip2px(this, 17));
            textView.setText(tagModel.getName());
            tagLayout.addView(textView);

            tagList.addView(tagLayout);
        }
        // Old tiles are removed before the new row is added, so re-rendering replaces the strip
        // instead of stacking rows.
        tagScrollView.removeAllViews();
        tagScrollView.addView(tagList);
    }

    /**
     * Joins the url values of the selected tags with commas, skipping empty ones; urls "a", "",
     * "c" give "a,c". Sort is copied as-is, and price bounds are set by applyPriceFilter.
     */
    public void applyFilterToWorksParam() {
        StringBuffer styleBuffer = new StringBuffer();
        if (selectedStyleTags != null && !selectedStyleTags.isEmpty()) {
            int len = selectedStyleTags.size();
            for (int i = 0; i < len; i++) {
                if (!TextUtils.isEmpty(selectedStyleTags.get(i).getUrl())) {
                    styleBuffer.append(selectedStyleTags.get(i).getUrl());
                    if (i < len - 1) {
                        styleBuffer.append(",");
                    }
                }
            }
        }
        StringBuffer colorBuffer = new StringBuffer();
        if (selectedColorTags != null && !selectedColorTags.isEmpty()) {
            int len = selectedColorTags.size();
            for (int i = 0; i < len; i++) {
                if (!TextUtils.isEmpty(selectedColorTags.get(i).getUrl())) {
                    colorBuffer.append(selectedColorTags.get(i).getUrl());
                    if (i < len - 1) {
                        colorBuffer.append(",");
                    }
                }
            }
        }
        applyPriceFilter(selectedCasePrices, filterModel.getZpPriceList());
        worksParam.setStyle(styleBuffer.toString());
        worksParam.setColors(colorBuffer.toString());
        worksParam.setSort(selectedSort);
    }

    /**
     * Acts only when at least two price tags are selected, treating them as a range; one selected
     * tag sets no bounds.
     */
    public final void applyPriceFilter(ArrayList<SearchTag> tags, ArrayList<SearchTag> priceList) {
        if (tags == null) {
            return;
        }
        if (tags.size() > 1) {
            // A lower bound of "0" is left unset; for price urls 0, 1000, 3000, 5000, choosing
            // 1000 to 3000 sets min 1000 and max 3000, while 0 to 5000 sets neither.
            if (!"0".equals(tags.get(0).getUrl())) {
                worksParam.setPriceMin(tags.get(0).getUrl());
            }
            // The full list's last entry is the open top end, so ending on it sets no maximum; the
            // list must not be empty.
            String maxPrice = priceList.get(priceList.size() - 1).getUrl();
            String currentPrice = tags.get(tags.size() - 1).getUrl();
            if (!maxPrice.equals(currentPrice)) {
                worksParam.setPriceMax(currentPrice);
            }
        }
    }

    /**
     * Same range rule as applyPriceFilter, but it appends priceMin and priceMax query pairs for
     * the merchant request; a null list or null tags adds nothing.
     */
    public final void addPriceParams(List<NameValuePair> list, ArrayList<SearchTag> tags, ArrayList<SearchTag> priceList) {
        if (list == null || tags == null) {
            return;
        }
        if (tags.size() > 1) {
            if (!"0".equals(tags.get(0).getUrl())) {
                list.add(new BasicNameValuePair("priceMin", tags.get(0).getUrl()));
            }
            String maxPrice = priceList.get(priceList.size() - 1).getUrl();
            String currentPrice = tags.get(tags.size() - 1).getUrl();
            if (!maxPrice.equals(currentPrice)) {
                list.add(new BasicNameValuePair("priceMax", currentPrice));
            }
        }
    }

    /**
     * Every adapter swap goes through here so currentAdapter matches what the list shows.
     */
    public final void setListAdapter(ListAdapter adapter) {
        listView.setAdapter(adapter);
        currentAdapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The banner image has no id in the switch, so it is matched by reference before the id
        // checks.
        if (view == bannerImage) {
            // 三步下单
            AnalyticsHelper.logEvent(this, "婚庆列表页", "B_HunQing_List_3Steps", "3步下单");
            jumpActivity(new Intent(this, WeddingCelebrationThreddStepActivity.class));
        } else {
            switch (view.getId()) {
                case R.id.tab_1:
                    AnalyticsHelper.logEvent(this, "婚庆列表页", "B_HunQing_List_TabSJ", "婚庆列表页_商家tab", null);
                    // Scrolling first puts the tab bar at the top; switchTab scrolls again after
                    // it changes the adapter.
                    scrollToListTop();
                    switchTab(Tab.BIZ);
                    break;
                case R.id.tab_2:
                    AnalyticsHelper.logEvent(this, "婚庆列表页", "B_HunQing_List_TabZP", "婚庆列表页_作品tab", null);
                    scrollToListTop();
                    switchTab(Tab.CASES);
                    break;
                case R.id.filter_layout:
                    AnalyticsHelper.logEvent(this, "婚庆列表页", "B_HunQing_List_ShaiXuan", "婚庆列表页_筛选", null);
                    scrollToListTop();
                    showFilterPopup();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregister from the shared cache before the base teardown.
        WeddingCelebrationFilterCache.getInstance().removeListener(bizListener);
        super.onDestroy();
    }

	@Override
	public Object initAnalyticsScreenName() {
		// Fixed screen name returned to the analytics setup.
		return "WeddingCelebrationMainActivity";
	}
	

}
