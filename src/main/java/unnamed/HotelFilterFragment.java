/*
 * Builds a hotel filter screen with desk-count, region, hotel-type and service choice windows plus
 * a price range slider. createView inflates the layout and obtains a shared HotelFilterState and
 * CacheManager from ClassRegistry. initViews copies the saved selections out of that state and
 * starts the price label request. refreshFilters rebuilds every window from cached tag lists
 * stored under "desks", "regions" and "class", and it needs priceLabels to be set. saveFilterState
 * writes the current picks back into both shared objects, and resetFilters clears them.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.hotel.SearchTag;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.view.common.HotelWeddingActivity;
import com.torvara.android.widget.DxlChooseFilterWindow;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.DxlSliderRangeBar;
import com.torvara.android.widget.DxlTitleView;
import com.torvara.library.widget.DxlBaseLoadingLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HotelFilterFragment extends BaseFragment {
    public int pageSize = 10;
    public ArrayList<SearchTag> regionTags;
    public ArrayList<SearchTag> typeTags;
    public ArrayList<SearchTag> serviceTags;
    public ArrayList<SearchTag> priceTags;
    public List<String> priceLabels;
    /**
     * Slider positions copied from filterState's sort and area indexes; -1 in both means no price
     * range is chosen, which makes refreshFilters reset the slider.
     */
    public int minPrice = -1;
    public int maxPrice = -1;
    public ArrayList<SearchTag> selectedRegions = new ArrayList<>();
    public ArrayList<SearchTag> selectedTypes = new ArrayList<>();
    public ArrayList<SearchTag> selectedDesks = new ArrayList<>();
    public DxlChooseFilterWindow regionWindow;
    public DxlChooseFilterWindow typeWindow;
    public DxlChooseFilterWindow serviceWindow;
    public ArrayList<SearchTag> selectedServices = new ArrayList<>();
    public List<String> serviceNames = Arrays.asList("婚庆","蜜月","婚纱");
    public List<String> tagNames = new ArrayList<String>();
    /**
     * URL of the desk entry chosen by default in setupDeskFilter; resetFilters sets it to empty.
     */
    public String deskUrl;
    public HotelFilterState filterState;
    public CacheManager cacheManager;
    public SearchTag defaultRegion;
    public Button submitButton;
    public View rootView;
    public DxlLoadingLayout loadingLayout;

    @Override
    public void onDestroy() {
        // Clears the shared cache and filter state so the next visit starts empty; this also calls
        // refreshFilters, so the views must still exist here.
        resetFilters();
        super.onDestroy();
    }

    @Override
    public Object getStatisticsData() {
        return new StatModel(TrackingPage.P_Hotel_OneKey);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshFilters(); // 显示时重新初始化筛选器
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Handler handler = new Handler();
        // A Handler built with no arguments binds to the current thread's looper, which is the
        // main thread in onResume, so the task runs on the UI thread after 150 ms.
        handler.postDelayed(new ResumeDelayedTask(this), 150L); // 延迟150毫秒
    }

    /**
     * Fields are set to -1 first because those same fields are then pushed into the cache and the
     * filter state. Afterwards refreshFilters rebuilds the windows with no selections, so each
     * window falls back to its default: desk index 1, region and type index 0.
     */
    public final void resetFilters() {
        maxPrice = -1;
        minPrice = -1;
        selectedTypes.clear();
        selectedRegions.clear();
        selectedServices.clear();
        selectedDesks.clear();
        // 重置缓存数据
        cacheManager.setMinPriceIndex(minPrice);
        cacheManager.setMaxPriceIndex(maxPrice);
        cacheManager.setRegionTags(new ArrayList<SearchTag>());
        cacheManager.setTypeTags(new ArrayList<SearchTag>());
        cacheManager.setDeskTags(new ArrayList<SearchTag>());

        // 重置HotelFilterState类
        filterState.setSortIndex(minPrice);
        filterState.setAreaIndex(maxPrice);
        filterState.setStyleTags(new ArrayList<SearchTag>());
        filterState.setSearchTags(new ArrayList<SearchTag>());
        filterState.setKeywordTags(new ArrayList<SearchTag>());

        // 重置HotelFilterFragment类中的其他成员变量
        typeTags = new ArrayList<>();
        deskUrl = "";
        priceTags = new ArrayList<>();
        regionTags = new ArrayList<>();

        // 重新初始化过滤器
        refreshFilters();
    }

    /**
     * Builds and shows a one-button dialog. What happens on confirm is left to
     * NoResultConfirmListener.
     */
    public final void showNoResultDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        builder.setTitle("提示");
        builder.setMessage("酒店顾问马上为您查询符合条件酒店\n请留意我们给您去电(400-000-0000)");

        builder.setPositiveButton("好的", new NoResultConfirmListener(this));

        builder.create().show();
    }

    /**
     * Returns early when no "desks" list is cached. Names, URLs and tags are kept as parallel
     * lists, with a "待定" entry with an empty URL appended last so clicked positions line up with
     * the tags. Example: cached desks A, B, C give names [A, B, C, 待定], and with nothing selected,
     * index "1" picks B and stores B's URL in deskUrl.
     */
    public final void setupDeskFilter() {
        if (cacheManager.getTagMap() == null || cacheManager.getTagMap().get("desks") == null) {
            return;
        }

        final ArrayList<String> deskNames = new ArrayList<String>();
        final ArrayList<String> deskUrls = new ArrayList<String>();
        final ArrayList<SearchTag> deskTags = new ArrayList<SearchTag>();
        deskTags.addAll((Collection) cacheManager.getTagMap().get("desks"));

        for (SearchTag deskTag : deskTags) {
            deskNames.add(deskTag.getName());
            deskUrls.add(deskTag.getUrl());
        }
        deskNames.add("待定");
        deskUrls.add("");
        deskTags.add(new SearchTag("", "待定", "", "hotel"));
        DxlChooseFilterWindow deskFilterWindow = rootView.findViewById(
                R.id.hotel_filter_desk_sliderrangebar);
        selectedDesks = new ArrayList<>(filterState.getStyleTags());
        String[] counts = new String[selectedDesks.size()];
        for (int i = 0; i < selectedDesks.size(); i++) {
            // Each saved desk is matched back to a position by URL; an unmatched URL gives "-1". A
            // saved tag with an empty URL lands on the 待定 entry unless an earlier desk also has an
            // empty URL.
            counts[i] = String.valueOf(deskUrls.indexOf(selectedDesks.get(i).getUrl()));
        }
        // 没有选中桌数时默认选中第二项
        if (counts.length == 0) {
            counts = new String[]{"1"};
            if (deskTags.get(Integer.parseInt(counts[0])) != null) {
                deskUrl = deskTags.get(Integer.parseInt(counts[0])).getUrl();
                selectedDesks.add(deskTags.get(Integer.parseInt(counts[0])));
            }
        }
        deskFilterWindow.setChoiceRecords(counts);
        deskFilterWindow.showHeaderBtnView(false);
        deskFilterWindow.setIsMultiple(false);
        deskFilterWindow.setNumColumns(3);
        deskFilterWindow.setIsClearAll(false);

        deskFilterWindow.init(activity, deskNames, null, false);
        // The listener gets the full deskTags list, including the appended 待定 tag.
        deskFilterWindow.setOnFilterItemClickListener(new HotelFilterItemClickListener(this, deskTags));
    }

    /**
     * Prepends a "不限" default entry; a cached entry with the same name is left out of the names
     * and URLs and removed from the tag list, keeping the three lists aligned. Example: cached
     * [不限, East, West] becomes [不限(default), 不限, East, West]. Index 1 matches, so pos is 1, names
     * become [不限, East, West], and removing index 1 leaves the tags as [不限(default), East, West].
     */
    public final void setupRegionFilter() {
        if (cacheManager.getTagMap() == null || cacheManager.getTagMap().get("regions") == null) {
            return;
        }
        final ArrayList<String> regionNames = new ArrayList<String>();
        final ArrayList<String> regionUrls = new ArrayList<String>();
        // The local list shadows the field; the field this.regionTags is refilled below with only
        // the selected tags.
        ArrayList<SearchTag> regionTags = new ArrayList<SearchTag>();
        defaultRegion = new SearchTag("", "不限", "", "hotel");
        ArrayList<SearchTag> ll = cacheManager.getTagMap().get("regions");

        ArrayList<SearchTag> list = ListUtils.copy(ll);
        list.add(0, defaultRegion);
        int pos = -1;
        for (int i = 0; i < list.size(); i++) {
            SearchTag region = list.get(i);
            if (region.getName().equals(defaultRegion.getName()) && i > 0) {
                // pos keeps the last matching index, so list.remove(pos) drops one entry.
                pos = i;
            } else {
                regionNames.add(region.getName());
                regionUrls.add(region.getUrl());
            }
        }

        if (pos != -1) {
            list.remove(pos);
        }
        regionTags.addAll(list);
        selectedRegions = new ArrayList<>(filterState.getSearchTags());
        String[] counts = new String[selectedRegions.size()];
        for (int i = 0; i < selectedRegions.size(); i++) {
            counts[i] = String.valueOf(regionUrls.indexOf(selectedRegions.get(i).getUrl()));
        }
        if (counts.length == 0) {
            // With no saved region, index 0 selects the prepended "不限" entry, whose URL is empty.
            counts = new String[]{"0"};
        }
        DxlChooseFilterWindow regionFilterWindow = regionWindow;
        regionFilterWindow.setChoiceRecords(counts);
        // this.regionTags now holds the selected region tags; saveFilterState stores them as
        // filterState.smartTags.
        this.regionTags.clear();
        for (String count : counts) {
            // Each recorded index is parsed back and used to fetch the region tag; an unmatched
            // "-1" is skipped.
            if (NumberUtils.parseInt(count) < 0) {
                continue;
            }
            SearchTag region = regionTags.get(NumberUtils.parseInt(count));
            this.regionTags.add(region);
        }
        regionFilterWindow.showHeaderBtnView(false);
        regionFilterWindow.setIsMultiple(false);
        regionFilterWindow.setNumColumns(4);
        regionFilterWindow.init(activity, regionNames, null, false);
        regionFilterWindow.setIsClearAll(true);
        regionFilterWindow.setOnFilterItemClickListener(new FilterTagClickListener(this, regionTags));
    }

    /**
     * Uses three fixed names, so it needs no cached data. Multiple choice is enabled, and no
     * earlier choices are restored; initViews starts selectedServices empty. The local
     * serviceNames array shadows the field of the same name.
     */
    public final void setupServiceFilter() {
        final String[] serviceNames = new String[]{"婚礼策划","蜜月游","婚纱摄影"};
        DxlChooseFilterWindow serviceFilterView = serviceWindow;
        serviceFilterView.showHeaderBtnView(false);
        serviceFilterView.setIsMultiple(true);
        serviceFilterView.setNumColumns(3);

        serviceFilterView.init(activity, Arrays.asList(serviceNames), null, false);
        serviceFilterView.setIsClearAll(false);
        serviceFilterView.setOnFilterItemClickListener(new ServiceFilterClickListener(this));
    }

    /**
     * Any cached "所有酒店" entry is dropped and a catch-all tag is appended last, labelled "全部酒店" but
     * named "所有酒店" with an empty URL. Example: cached [所有酒店, Luxury, Garden] gives names [Luxury,
     * Garden, 全部酒店]. The local list called regionTags holds these type tags.
     */
    public final void setupTypeFilter() {
        if (cacheManager.getTagMap() == null || cacheManager.getTagMap().get("class") == null) {
            return;
        }

        final ArrayList<String> typeNames = new ArrayList<String>();
        final ArrayList<String> typeUrls = new ArrayList<String>();
        ArrayList<SearchTag> regionTags = new ArrayList<SearchTag>();

        ArrayList<SearchTag> list = ListUtils.copy(cacheManager.getTagMap().get("class"));
        for (SearchTag regionTag : list) {
            if (!regionTag.getName().equals("所有酒店")) {
                typeNames.add(regionTag.getName());
                typeUrls.add(regionTag.getUrl());
                regionTags.add(regionTag);
            }
        }
        typeNames.add("全部酒店");
        typeUrls.add("");
        regionTags.add(new SearchTag("", "所有酒店", "", "hotel"));
        selectedTypes = new ArrayList<>(filterState.getKeywordTags());


        String[] selectedTypeIds = new String[selectedTypes.size()];
        for (int i = 0; i < selectedTypes.size(); i++) { // 设置被选择的项目编号
            selectedTypeIds[i] = String.valueOf(typeUrls.indexOf(selectedTypes.get(i).getUrl()));
        }
        if (selectedTypeIds.length == 0) {
            // With no saved type, index 0 selects the first real type, not the appended catch-all.
            selectedTypeIds = new String[]{"0"};
        }

        DxlChooseFilterWindow typeFilterView = typeWindow;
        typeFilterView.setChoiceRecords(selectedTypeIds);
        // this.typeTags is refilled with the selected type tags; saveFilterState stores them as
        // filterState.priceTags.
        this.typeTags.clear();
        for (String typeId : selectedTypeIds) {
            if (NumberUtils.parseInt(typeId) < 0) {
                continue;
            }
            SearchTag region = regionTags.get(NumberUtils.parseInt(typeId));
            this.typeTags.add(region);
        }
        typeFilterView.showHeaderBtnView(false);
        typeFilterView.setIsMultiple(false);
        typeFilterView.setIsClearAll(false);
        typeFilterView.setNumColumns(3);
        typeFilterView.init(activity, typeNames, null, false);

        typeFilterView.setOnFilterItemClickListener(new FilterItemClickListener2(this, regionTags));
    }

    /**
     * Regions and types are wrapped in new lists, while selectedDesks is assigned the list
     * returned by getStyleTags directly. Services always start empty here.
     */
    public final void initViews() {
        selectedRegions = new ArrayList<>(filterState.getSearchTags());
        selectedTypes = new ArrayList<>(filterState.getKeywordTags());
        selectedServices = new ArrayList<>();
        minPrice = filterState.getSortIndex();
        maxPrice = filterState.getAreaIndex();
        selectedDesks = filterState.getStyleTags();

        submitButton.setOnClickListener(submitClickListener);
        regionTags = new ArrayList<SearchTag>();
        typeTags = new ArrayList<SearchTag>();
        serviceTags = new ArrayList<SearchTag>();
        activity.setSwipeBackEnable(false);
        final DxlTitleView titleView = rootView.findViewById(R.id.titleView);
        titleView.setRightBtnText("重设");
        titleView.showRightButton(true);

        titleView.setOnTitleClickListener(new HotelFilterTitleListener(this));

        // Price labels come back through PriceFilterHandler; refreshFilters reads priceLabels, so
        // it depends on them being set.
        loadHotelData();
    }

    /**
     * Created during construction, so the listener already exists when initViews attaches it.
     */
    public View.OnClickListener submitClickListener = new SearchOrderView(this);

    /**
     * Forces a network request and registers loadingLayout with the request config. The city's
     * short name is sent with it. Exceptions thrown while building or sending the request are only
     * printed.
     */
    public void loadHotelData() {
        try {
            loadingLayout.showProgress();
            ApiClient.RequestConfig config = new ApiClient.RequestConfig();
            config.enableForceNetwork();
            config.addLoadingLayouts(new DxlBaseLoadingLayout[]{loadingLayout});
            config.build();

            HttpRequest2 requester = new HttpRequest2(config);
            requester.requestPriceLabels(new PriceFilterHandler(this, this), AppConfig.getCity().getShortName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Windows are rebuilt in the order desks, regions, types, services, then the slider. Any
     * exception stops the remaining steps and switches the loading layout to its load-fail state,
     * as happens when priceLabels is still null.
     */
    public void refreshFilters() {
        try {
            setupDeskFilter();
            setupRegionFilter();
            setupTypeFilter();
            setupServiceFilter();
            DxlSliderRangeBar sliderRangeBar = rootView.findViewById(R.id.hotel_filter_price_sliderrangebar);
            sliderRangeBar.setLabels(priceLabels.toArray(new String[priceLabels.size()]));
            // 最小值小于最大值时才设置滑块刻度
            if (filterState.getSortIndex() < filterState.getAreaIndex()) {
                sliderRangeBar.setScaleValue(filterState.getSortIndex(), filterState.getAreaIndex());
            }

            // The reset test uses the fields, but the price tags are recomputed from the range
            // stored in filterState, taken from the cached "prices" list.
            if (minPrice == -1 && maxPrice == -1) {
                sliderRangeBar.resetRange();
            } else {
                ArrayList<SearchTag> orderedPriceList = cacheManager.getTagMap().get("prices");
                priceTags = CacheManager.getPriceTagsInRange(filterState.getSortIndex(), filterState.getAreaIndex(), orderedPriceList);
            }
            sliderRangeBar.setOnSliderRangeBarChangeListener(new PriceSliderChangeListener(this));
        }
        catch(Exception e){
                e.printStackTrace();
                loadingLayout.showErrorLoadFail();
            }
    }

    /**
     * The same selections go to both the cache and the filter state; selectedDesks is stored twice
     * in the cache, as desk tags and as selected desk tags. The method always returns null.
     */
    public final String saveFilterState() {
        cacheManager.setMinPriceIndex(minPrice);
        cacheManager.setMaxPriceIndex(maxPrice);
        cacheManager.setDeskTags(selectedDesks);
        cacheManager.setRegionTags(selectedRegions);
        cacheManager.setTypeTags(selectedTypes);
        cacheManager.setSelectedDeskTags(selectedDesks);

        filterState.setSortIndex(minPrice);
        filterState.setAreaIndex(maxPrice);
        filterState.setStyleTags(selectedDesks);
        filterState.setSearchTags(selectedRegions);
        filterState.setKeywordTags(selectedTypes);
        // Field mapping as written: typeTags goes to priceTags, priceTags to featureTags and
        // regionTags to smartTags. Any null list becomes an empty one.
        filterState.priceTags = typeTags == null ? new ArrayList<SearchTag>() : typeTags;
        // districtName takes the URL of the first selected desk, or "" when none is selected.
        filterState.districtName = selectedDesks != null && selectedDesks.size() > 0 ? selectedDesks.get(0).getUrl() : "";
        filterState.featureTags = priceTags == null ? new ArrayList<SearchTag>() : priceTags;
        filterState.smartTags = regionTags == null ? new ArrayList<SearchTag>() : regionTags;
        return null;
    }

    /**
     * Opens the wedding page with fixed "fromIn" and "comeFrom" extras through the base class's
     * jumpActivity.
     */
    public void openHotelWeddingPage(String param) {
        Intent intent = new Intent(activity, HotelWeddingActivity.class);
        intent.putExtra("fromIn", "hotel");
        intent.putExtra("comeFrom", "所有酒店");
        jumpActivity(intent);
    }

    /**
     * Collects each distinct run of digits from the URLs of the tags under cacheKey, in the order
     * first seen. The numbers and the tags are then sorted with the given comparators, the sorted
     * tag list is put back under the same key, and every number gets a "￥" prefix. Example: URLs
     * "p100-200" and "p200-500" collect "100", "200", "500". If an exception occurs, for instance
     * when no list is cached under the key, the numbers found so far are still prefixed and
     * returned.
     */
    public final List<String> extractNumbers(String cacheKey) {
        List<String> numbers = new ArrayList<String>();
        try {
            ArrayList<SearchTag> searchTags = cacheManager.getTagMap().get(cacheKey);
            for (SearchTag searchTag : searchTags) {
                Pattern pattern = Pattern.compile("\\d*");
                Matcher matcher = pattern.matcher(searchTag.getUrl());
                while (matcher.find()) { // 提取url中的所有数字
                    // The pattern also matches empty strings between non-digits, so empty groups
                    // are skipped.
                    if (!"".equals(matcher.group())) {
                        String num = matcher.group();
                        if (!numbers.contains(num)) {
                            numbers.add(num);
                        }
                    }
                }
            }
            Collections.sort(numbers, new NumericStringComparator(this));
            Collections.sort(searchTags, new SearchTagComparator(this));
            // 写回排序后的标签
            cacheManager.getTagMap().put(cacheKey, searchTags);
        } catch (Exception e) {
            e.printStackTrace();
        }

        for (int i = 0; i < numbers.size(); i++) {
            String num = numbers.get(i);
            num = "￥" + num;
            // Removing and then inserting at the same index keeps the list size and the element
            // order.
            numbers.remove(i); // 删除原字符串
            numbers.add(i, num); // 添加带有￥符号的字符串
        }
        return numbers;
    }

    /**
     * Every view and shared object that the setup methods use is looked up here, so this must run
     * before initViews or refreshFilters. The layout is inflated with no parent.
     */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(activity).inflate(R.layout.hotel_filter_base_layout, null);
        loadingLayout = rootView.findViewById(R.id.loadingLayout);
        regionWindow = rootView.findViewById(R.id.hotel_filter__region_view);
        serviceWindow = rootView.findViewById(R.id.hotel_filter_service);
        typeWindow = rootView.findViewById(R.id.hotel_filter_type_view);

        filterState = (HotelFilterState) ClassRegistry.forCode("21");
        cacheManager = (CacheManager) ClassRegistry.forCode("12");
        submitButton = (Button) rootView.findViewById(R.id.hotel_filter_submit_btn);
        DxlTitleView titleView = (DxlTitleView) rootView.findViewById(R.id.titleView);
        titleView.setTitle("30秒订婚宴");
        submitButton.setText("查看结果");
        return rootView;
    }

    /**
     * Joins the non-empty URLs with commas. Example: URLs "a", "" and "b" give "a,b"; when all are
     * empty the result is "".
     */
    public final String joinUrls(ArrayList<SearchTag> tags) {
        StringBuilder otherTagBuilder = new StringBuilder();
        for (SearchTag otherTag : tags) {
            if (!TextUtils.isEmpty(otherTag.getUrl())) {
                otherTagBuilder.append(otherTag.getUrl());
                otherTagBuilder.append(",");
            }
        }
        String otherTagString = otherTagBuilder.toString().trim();
        if (otherTagString.endsWith(",")) {
            otherTagString = otherTagString.substring(0, otherTagString.length() - 1);
        }
        return otherTagString;
    }


    // Static accessors for the filter listeners and the price handler.
    public static void invokeShowNoResultDialog(HotelFilterFragment f) { f.showNoResultDialog(); }
    public static List<String> invokeExtractNumbers(HotelFilterFragment f, String cacheKey) { return f.extractNumbers(cacheKey); }
    public static List<String> getPriceLabels(HotelFilterFragment f) { return f.priceLabels; }
    /**
     * Returns the stored list so a caller can use it in the same expression.
     */
    public static List<String> setPriceLabels(HotelFilterFragment f, List<String> labels) { f.priceLabels = labels; return labels; }
    /**
     * getHostActivity and getHostContext both return the same activity field.
     */
    public static com.torvara.android.BaseActivity getHostActivity(HotelFilterFragment f) { return f.activity; }
    public static android.content.Context getHostContext(HotelFilterFragment f) { return f.activity; }
}
