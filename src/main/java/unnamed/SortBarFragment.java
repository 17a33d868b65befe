/*
 * Drives a bar of three tappable texts (region, style or type, and filter) for one of three
 * categories, "hotel", "wedding" or "hunqing", held in the category string. createView inflates
 * the bar, takes the shared CacheManager, labels the texts from cached choices and requests filter
 * tags for the current city. The texts respond only after bindClickListeners runs; each click
 * builds a fresh popup from the tag maps and lists, which must be filled by then. All three popups
 * share the one popupWindow field, so a click while a popup shows only dismisses it. Picks return
 * through listener classes that read this fragment through the accessors at the end.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.hotel.SearchTag;
import com.torvara.android.widget.DxlFilterView;
import com.torvara.android.widget.DxlSliderRangeBar;
import com.torvara.android.widget.DxlSortTextView;
import com.torvara.android.widget.RelationFilterView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SortBarFragment extends BaseFragment implements View.OnClickListener {

	/** 排序框类型，用于区分目前是哪个 */
	public String category = "";
	/**
	 * Root of the inflated sort_bar_layout, set in createView.
	 */
	public View contentView;
	/** 一级分类List */
	public ArrayList<SearchTag> primaryTags;
	/** 桌数List */
	public ArrayList<SearchTag> deskCountTags;
	/** 当前展示的排序框popuwindows */
	public PopupWindow popupWindow;
	/** 排序框选项点击监听器 */
	public SortBarListener sortBarListener = new DefaultSortBarListener(this);
	/**
	 * Filter views rebuilt on every showFilterPopup call; resetFilters re-initialises them, so it
	 * needs that popup to have been built first.
	 */
	public DxlFilterView primaryFilterView, bizTypeFilterView, deskCountFilterView;
	/**
	 * Shared cache of current filter choices, looked up in createView; updateRegionText, onClick,
	 * the popups and onDestroy all depend on it being set.
	 */
	public CacheManager filterParams;

	/** 选中的区域数据 */
	public ArrayList<SearchTag> regionSelectedTags;
	/** 选中的相关数据 */
	public ArrayList<SearchTag> primarySelectedTags;
	/**
	 * Secondary selection; onClick prefers it over primarySelectedTags when it is non-empty.
	 */
	public ArrayList<SearchTag> secondarySelectedTags;
	/** 选中的桌数数据 */
	public ArrayList<SearchTag> deskCountSelectedTags;

	/** 价格slidebar */
	public DxlSliderRangeBar priceSliderBar;
	/** 价格刻度List */
	public List<String> priceScaleLabels;
	/**
	 * Both indices go to -1 in resetFilters and are written to the cache as the reset primary and
	 * secondary index.
	 */
	public int currentSelectOrderIndex=-1;
	public int currentHotelIndex=-1;
	/** 酒店store */
	public HotelFilterState hotelStore = (HotelFilterState) ClassRegistry.forCode("21");
	/** 婚纱摄影store */
	public FilterModule weddingStore = (FilterModule) ClassRegistry.forCode("81");
	/** 婚庆store */
	public SearchFilterState honeymoonStore = (SearchFilterState) ClassRegistry.forCode("88");
	/** 婚纱摄影tag数据集合 */
	public HashMap<String, ArrayList<SearchTag>> weddingTagMap = new HashMap<String, ArrayList<SearchTag>>();
	/**
	 * Hotel tags by key; this class reads "class" for the type list and "regions" for the region
	 * list.
	 */
	public HashMap<String, ArrayList<SearchTag>> hotelTagMap = new HashMap<String, ArrayList<SearchTag>>();
	/** 婚庆tag数据集合 */
	public HashMap<String, ArrayList<SearchTag>> honeymoonTagMap = new HashMap<String, ArrayList<SearchTag>>();

	/**当前的区域Tags*/
	public ArrayList<SearchTag> currentRegionTags = new ArrayList<SearchTag>();
	
	/**商圈Tags*/
	public ArrayList<SearchTag> bizTypeTags = new ArrayList<SearchTag>();
	/**
	 * The three texts, in bar order; every popup drops down from regionSortText, the first one.
	 */
	public DxlSortTextView regionSortText, styleSortText, filterSortText;
	
	/**是否显示左侧list*/
	public boolean leftListVisible=true;

	/** 筛选弹窗按钮点击监听器 */
	public DebouncedClickListener filterClickListener = new SortBarFilterClickListener(this);

	/** 关闭筛选的事件监听器 */
	public EventListener closeEventListener = new CloseFilterListener(this);

	/**
	 * Callbacks for the owner of the bar; the default DefaultSortBarListener is replaced by
	 * setSortBarListener.
	 */
	public interface SortBarListener {

		/** @param type 选中的筛选类型 */
		void onSortBarSelected(String type);

		/** 重置 */
		void onSortBarReset();
	}

	/**
	 * Must run before createView: category starts as "", and with it every label method takes its
	 * non-hotel branch.
	 */
	public void setCategory(String category) {
		this.category = category;
	}

	public void setSortBarListener(SortBarListener listener) {
		this.sortBarListener = listener;
	}

	/**
	 * 监听popupwindow消失消息
	 */
	public DismissListener onDismissListener;

	/** 监听popupwindow消失消息 */
	public interface DismissListener {
		void onDismiss();
	}

	public void setDismissListener(DismissListener listener) {
		onDismissListener = listener;
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
		// Order matters below: filterParams must be fetched before any update method reads it, and
		// the texts found before they are labelled.
		contentView = inflater.inflate(R.layout.sort_bar_layout, null);
		filterParams = (CacheManager) ClassRegistry.forCode("12");
		// Lets another part of the app close the filter via the "close_sort_bar_filter" event;
		// onDestroy unregisters the same listener.
		EventBus.get("close_sort_bar_filter").register(closeEventListener);
		regionSortText = (DxlSortTextView) contentView.findViewById(R.id.sortText1);
		styleSortText = (DxlSortTextView) contentView.findViewById(R.id.sortText2);
		filterSortText = (DxlSortTextView) contentView.findViewById(R.id.sortText3);
		updateRegionText();
		// Seeds the style text with the first cached style tag; updateStyleText may overwrite it,
		// and where it returns without setting text this seed remains.
		ArrayList<SearchTag> styleTags = filterParams.getStyleTags();
		if (!styleTags.isEmpty()) {
			styleSortText.setText(styleTags.get(0).getName());
		}
		updateStyleText();
		updateFilterText();
		// Resets the selected region and desk lists and starts the tag request, so it must run
		// before any click reads those lists.
		loadFilterData();
		return contentView;
	};

	/** 点击筛选项目的监听事件 */
	@Override
	public void onClick(View v) {

		// Every click on a bar text logs the same filter-button event before the switch, whichever
		// text was tapped.
		AnalyticsHelper.logEventWithScore(
				getActivity(),
				"筛选",
				"HotelList_Filter_But",
				"酒店_列表_筛选按钮", null);

		switch (v.getId()) {
		// 点击第一项筛选（区域）
		case R.id.sortText1:

			// Replaces the selection with a copy of the cached regions, so edits in the popup do
			// not touch the cache until applied.
			if(filterParams.getRegionTags().size()>0){
				regionSelectedTags.clear();
				regionSelectedTags = ListUtils.copy(filterParams.getRegionTags());
				
			}
			showRegionPopup(regionSelectedTags);
			break;
		// 点击第二项筛选（类型、风格）
		case R.id.sortText2:

			showRelationPopup();
			break;

		// 点击第三项筛选
		case R.id.sortText3:
			// With no cached desk counts, the "不限桌数" entry is added as the selection so the desk
			// list opens with that item picked.
			if (filterParams.getDeskCountTags().size() > 0) {
				deskCountSelectedTags.clear();
				deskCountSelectedTags = ListUtils.copy(filterParams.getDeskCountTags());
			} else{
				deskCountSelectedTags.add(new SearchTag("","不限桌数","","hotel"));
			}

			// The filter popup marks the secondary selection if there is one, otherwise the
			// primary selection.
			if(secondarySelectedTags.size()==0){
				showFilterPopup(primarySelectedTags);
			} else {
				showFilterPopup(secondarySelectedTags);
			}
			break;

		default:
			break;
		}
	};

	/**
	 * 更新区域filter的UI显示
	 */
	public final void updateRegionText() {
		// Hotel mode uses "全部地区" as its all-regions label, the other modes use "不限"; otherwise the
		// two branches are the same.
		if (category.equals("hotel")) {
			ArrayList<SearchTag> cachedTags = filterParams.getRegionTags();
			if (!cachedTags.isEmpty()) {
				// More than one cached region shows the fixed "多商区" label rather than any name;
				// one region shows its own name.
				if (cachedTags.size() > 1) {
					regionSortText.setText("多商区");
				} else {
					if (cachedTags.get(0).getName().equals("全部地区")) {
						// A single all-regions entry is replaced in the cache by a fresh tag with
						// only that name, so any other fields it had are dropped.
						filterParams.getRegionTags().set(0, new SearchTag("", "全部地区", "", ""));
						regionSortText.setText("全部地区");
					} else {
						regionSortText.setText(cachedTags.get(0).getName());
					}
				}
			} else {
				regionSortText.setText("全部地区");
			}

		} else {
			ArrayList<SearchTag> cachedTags = filterParams.getRegionTags();
			if (!cachedTags.isEmpty()) {
				if (cachedTags.size() > 1) {
					regionSortText.setText("多商区");
				} else {
					if (cachedTags.get(0).getName().equals("不限")) {
						filterParams.getRegionTags().set(0, new SearchTag("", "不限", "", ""));
						regionSortText.setText("不限");
					} else {
						regionSortText.setText(cachedTags.get(0).getName());
					}
				}
			} else {
				regionSortText.setText("不限");
			}
		}
	}

	/**
	 * 更新风格的文本显示
	 */
	public final void updateStyleText() {

		if (category.equals("hotel")) {
			// Hotel text shows the first price tag's name only when the cached "class" list holds
			// a tag of that name; with no cache, no "class" entry or no price tags it falls to
			// "全部类型".
			if (filterParams != null && filterParams.getParams() != null) {
				if (filterParams.getParams().containsKey("class")) {

					if (filterParams.getParams().get("class").size() > 0) {

						if (hotelStore.priceTags != null && hotelStore.priceTags.size() > 0) {

							ArrayList<SearchTag> hotelTags = filterParams.getParams().get("class");

							for (int i = 0; i < hotelTags.size(); i++) {
								if (!TextUtils.isEmpty(hotelStore.priceTags.get(0).getName())) {
									if (hotelTags.get(i).getName().equals(hotelStore.priceTags.get(0).getName())) {
										styleSortText.setText(hotelStore.priceTags.get(0).getName());
										return;
									}
								}
							}
							// Price tags exist but none matched: returns without setting text,
							// keeping whatever createView or an earlier call put there.
							return;
						}
					}
				}
			}
			styleSortText.setText("全部类型");

		} else if(category.equals("wedding")){
			// For "wedding" and "hunqing" the text is the first store tag's name; a first tag with
			// an empty name leaves the text unchanged.
			if (weddingStore.searchTags != null && weddingStore.searchTags.size() > 0) {
				if (!TextUtils.isEmpty(weddingStore.searchTags.get(0).getName())) {
					styleSortText.setText(weddingStore.searchTags.get(0).getName());
				}
			} else {
				styleSortText.setText("全部风格");
			}
		} else if(category.equals("hunqing")){
			if (honeymoonStore.searchTags != null && honeymoonStore.searchTags.size() > 0) {
				if (!TextUtils.isEmpty(honeymoonStore.searchTags.get(0).getName())) {
					styleSortText.setText(honeymoonStore.searchTags.get(0).getName());
				}
			} else {
				styleSortText.setText("全部风格");
			}
		}

	}


	/**
	 * 更新筛选的文本显示
	 */
	public final void updateFilterText() {
		if (category.equals("hotel")) {
			filterSortText.setText("筛选");
		} else {
			filterSortText.setText("智能排序");
		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		// Runs before super.onCreate so statistics are already switched off when
		// BaseFragment.onCreate runs.
		onPreCreate();
		super.onCreate(bundle);
	};

	@Override
	public void onDestroy() {
		// Unregisters first so the close event can no longer reach a destroyed fragment, then
		// clears two cache scopes and drops the popup reference.
		EventBus.get("close_sort_bar_filter").unregister(closeEventListener);
		if(filterParams!=null){
			filterParams.clean("clean_wedding_allparams");
			filterParams.clean("clean_hashMap");
		}
		popupWindow = null;
		super.onDestroy();
	}

	/**
	 * 加载筛选项数据
	 */
	public final void loadFilterData() {
		// Fresh selection lists for each load; onClick fills and reads them, so it relies on this
		// having run.
		regionSelectedTags = new ArrayList<SearchTag>();
		deskCountSelectedTags = new ArrayList<SearchTag>();
		ApiClient.RequestConfig requestConfig = new ApiClient.RequestConfig();
		// Forces a network fetch for the tag request rather than any cached response.
		requestConfig.enableForceNetwork();
		requestConfig.build();
		HttpRequest2 httpRequest = new HttpRequest2(requestConfig);
		// The handler receives this fragment in both arguments and gets the tags for the current
		// city's short name.
		httpRequest.loadFilterTags(new SearchFilterHandler(this, this), AppConfig.getCity().getShortName());
	}

	/**
	 * 绑定点击事件监听器
	 */
	public final void bindClickListeners() {
		// All three texts share this fragment as click listener; onClick tells them apart by view
		// id.
		regionSortText.setOnClickListener(this);
		styleSortText.setOnClickListener(this);
		filterSortText.setOnClickListener(this);
	}

	/**
	 * 展示更多，即风格的筛选窗口
	 */
	public final void showRelationPopup() {
		if (popupWindow == null || !popupWindow.isShowing()) {
			styleSortText.setSelected(true);
			final RelationFilterView relationFilterView = new RelationFilterView(activity);
			LinkedHashMap<String, List<SearchTag>> hashMaps = new LinkedHashMap<String, List<SearchTag>>();
			// Insertion order fixes the left list: hotel types at 0, photography features at 1,
			// planning styles at 2 only when that list is non-empty.
			hashMaps.put("婚宴酒店", hotelTagMap.get("class"));
			hashMaps.put("婚纱摄影", weddingTagMap.get("feature"));
			if(honeymoonTagMap.get("style")!=null&&!honeymoonTagMap.get("style").isEmpty()){
				hashMaps.put("婚礼策划", honeymoonTagMap.get("style"));
			}
			final SelectableAdapter adapter = new HotelRelationAdapter(activity, hashMaps);
			List<SearchTag> mListData = new ArrayList<SearchTag>();
			// Right-list highlight starts at 0 and only moves when the category store's first tag
			// matches a listed name by name.
			filterParams.setRelationIndex(0);
			List<SearchTag> listTag = new ArrayList<SearchTag>();
			if (category.equals("wedding")) {
				listTag = weddingTagMap.get("feature");
				mListData.addAll(weddingTagMap.get("feature"));
				// Left list highlights the category's own group: 1 for wedding, 0 for hotel, 2 for
				// hunqing, matching the map order above.
				adapter.setSelectedPosition(1);

				if (weddingStore.searchTags != null && weddingStore.searchTags.size() > 0) {
					for (int i = 0; i < listTag.size(); i++) {
						if (listTag.get(i).getName().equals(weddingStore.searchTags.get(0).getName())) {
							// indexOf returns the first element equal to the matched tag; e.g. a
							// store tag named like the fourth list entry sets the relation index
							// to 3.
							int index = listTag.indexOf(listTag.get(i));
							filterParams.setRelationIndex(index);
							break;
						}
					}
				}
			} else if(category.equals("hotel")){
				listTag = hotelTagMap.get("class");
				mListData.addAll(hotelTagMap.get("class"));
				adapter.setSelectedPosition(0);

				if (hotelStore.priceTags != null && hotelStore.priceTags.size() > 0) {

					for (int i = 0; i < listTag.size(); i++) {
						if (listTag.get(i).getName().equals(hotelStore.priceTags.get(0).getName())) {
							int index = listTag.indexOf(listTag.get(i));
							filterParams.setRelationIndex(index);
							break;
						}
					}
				}
			} else if(category.equals("hunqing")){
				// For hunqing listTag may be null; both the adding and the loop below are
				// guarded against it.
				listTag = honeymoonTagMap.get("style");
				if(listTag!=null)
					mListData.addAll(honeymoonTagMap.get("style"));
				adapter.setSelectedPosition(2);
				if (listTag != null && honeymoonStore.searchTags != null && honeymoonStore.searchTags.size() > 0) {

					for (int i = 0; i < listTag.size(); i++) {
						if (listTag.get(i).getName().equals(honeymoonStore.searchTags.get(0).getName())) {
							int index = listTag.indexOf(listTag.get(i));
							filterParams.setRelationIndex(index);
							break;
						}
					}
				}
			}
			// The right list holds only the current category's tags, with the stored relation
			// index selected.
			RightFilterAdapter rightAdapter = new RightFilterAdapter(activity, mListData);
			rightAdapter.setSelectedPosition(filterParams.getRelationIndex());
			relationFilterView.setAdapters(adapter, rightAdapter);
			relationFilterView.setRelationSelectListener(new SearchTagListener(this));

			// Defensive dismiss of any non-showing previous popup before the field is replaced.
			if (popupWindow != null) {
				popupWindow.dismiss();
			}

			//设置左侧list是否显示
			relationFilterView.showLeftListview(leftListVisible);
			
			popupWindow = new PopupWindow(relationFilterView, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			// A background drawable together with focusable lets the popup close on an outside
			// touch or back key.
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.setFocusable(true);
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.showAsDropDown(regionSortText);

			// Set after showing; PopupDismissListener5 handles closing of this popup.
			popupWindow.setOnDismissListener(new PopupDismissListener5(this));

		} else {
			//判断popupwindow状态，隐藏弹窗
			if (popupWindow != null && popupWindow.isShowing()) {
				popupWindow.dismiss();
			}
		}
	}

	/**设置左侧listview是否显示*/
	public void setLeftListVisible(boolean visibility){
		leftListVisible=visibility;
	}

	/**
	 * 展示区域筛选弹窗
	 */
	public final void showRegionPopup(ArrayList<SearchTag> selectedTags) {
		// Same toggle rule as the other popups: build and show only when nothing is showing, else
		// dismiss.
		if (popupWindow == null || !popupWindow.isShowing()) {
			regionSortText.setSelected(true);
			DxlFilterView filterView = new DxlFilterView(activity);
			// Region tags come from "regions" for hotel but "region" for the other two categories;
			// an unknown category keeps the previous currentRegionTags.
			if (category.equals("hotel")) {
				currentRegionTags = hotelTagMap.get("regions");
			} else if (category.equals("wedding")) {
				currentRegionTags = weddingTagMap.get("region");
			} else if (category.equals("hunqing")) {
				currentRegionTags = honeymoonTagMap.get("region");
			}
			// Marks regionSelectedTags, the field onClick filled, as the current selection.
			filterView._init(currentRegionTags, regionSelectedTags);
			filterView.setOnSelectedListener(new FilterTagListener2(this));

			if (popupWindow != null) {
				popupWindow.dismiss();
			}
			// No background or focus is set here, unlike the relation popup.
			popupWindow = new PopupWindow(filterView, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			popupWindow.showAsDropDown(regionSortText);

			// 做弹窗消失的处理
			popupWindow.setOnDismissListener(new PopupDismissListener4(this));

		} else {
			//判断popupwindow状态，隐藏弹窗
			if (popupWindow != null && popupWindow.isShowing()) {
				popupWindow.dismiss();
			}
		}
	}

	/**
	 * 统计筛选选中的数据
	 */
	public final void logFilterEvent(String eventId, String eventLabel, HotelFilterState store) {
		// Each tag group is joined as "a,b,c" with its trailing comma stripped.
		String smartString = "";
		for(SearchTag tag : store.smartTags){
			smartString += tag.getName()+",";
		}
		if(smartString.endsWith(",") && smartString.length() >= 1){
			smartString = smartString.substring(0, smartString.lastIndexOf(","));
		}

		String priceString = "";
		for(SearchTag tag : store.priceTags){
			priceString += tag.getName()+",";
		}
		if(priceString.endsWith(",") && priceString.length() >= 1){
			priceString = priceString.substring(0, priceString.lastIndexOf(","));
		}

		String optionString = "";
		for(SearchTag tag : store.optionTags){
			optionString += tag.getName()+",";
		}
		if(optionString.endsWith(",") && optionString.length() >= 1){
			optionString = optionString.substring(0, optionString.lastIndexOf(","));
		}

		// Non-empty groups are joined with "|"; e.g. smart A,B, no price, option C and district D
		// give "A,B|C|D", while empty smart with price P gives "|P".
		StringBuffer optionBuffer = new StringBuffer();
		if(!TextUtils.isEmpty(smartString)){
			optionBuffer.append(smartString);
		}
		if(!TextUtils.isEmpty(priceString)){
			optionBuffer.append("|");
			optionBuffer.append(priceString);
		}
		if(!TextUtils.isEmpty(optionString)){
			optionBuffer.append("|");
			optionBuffer.append(optionString);
		}
		if(!TextUtils.isEmpty(store.districtName)){
			optionBuffer.append("|");
			optionBuffer.append(store.districtName);
		}

		Map<String,String> hashMaps = new HashMap<String, String>();
		hashMaps.put("option",optionBuffer.toString());
		// The joined string is logged under the single "option" key.
		AnalyticsHelper.logEventWithScore(getActivity(), "筛选", eventId, eventLabel, hashMaps);
	}

	public final List<String> getPriceLabels(String priceKey) {

		// For an unknown category the empty list is kept; a key missing from the chosen map gives
		// null, the loop throws and the catch returns an empty list.
		ArrayList<SearchTag> priceTags = new ArrayList<SearchTag>();
		if (category.equals("hotel")) {
			priceTags = hotelTagMap.get(priceKey);

		} else if (category.equals("wedding")) {
			priceTags = weddingTagMap.get(priceKey);
		} else if (category.equals("hunqing")) {
			priceTags = honeymoonTagMap.get(priceKey);
		}
		List<String> numberList = new ArrayList<String>();
		try {
			for (SearchTag searchTag : priceTags) {

				// "\d*" also matches empty text between characters, so empty matches are skipped;
				// "0" is skipped too, and repeats are kept once.
				Pattern p = Pattern.compile("\\d*");// 正则表达式
				Matcher m = p.matcher(searchTag.getUrl());// 获取matcher对象
				while (m.find()) {
					if (!"".equals(m.group()) && !"0".equals(m.group())) {
						String stringPrice = m.group();
						if (!numberList.contains(stringPrice))
							numberList.add(stringPrice);
					}
				}
			}
			// Order of the labels comes from HashOrderComparator, not from the order of the tags.
			Collections.sort(numberList, new HashOrderComparator(this));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Replaces each entry in place with a "￥" prefix, keeping the sorted order; e.g. a URL
		// containing 300 and 800 yields "￥300", "￥800".
		for (int i = 0; i < numberList.size(); i++) {
			String item = "￥" + numberList.get(i);
			numberList.remove(i);
			numberList.add(i, item);
		}
		return numberList;
	}

	/** 展示筛选弹窗菜单 */
	public final void showFilterPopup(ArrayList<SearchTag> selectTags) {
		// Builds the panel from item_hotel_list_filter: primary tags, price slider, business-area
		// tags and, for hotel only, desk counts, with a dimmed area that closes it.
		if (popupWindow == null || !popupWindow.isShowing()) {
			filterSortText.setSelected(true);
			primaryFilterView = new DxlFilterView(activity);
			// 尚无选中项时默认选中第一项
			if(primarySelectedTags.size()==0 && secondarySelectedTags.size()==0){
				// With no selection at all the first primary tag is marked, so primaryTags must
				// not be empty.
				primaryFilterView._init(primaryTags, primaryTags.get(0));
			}else{	
				primaryFilterView._init(primaryTags, selectTags);
			}
			primaryFilterView.setIsShowDividerView(View.GONE);

			// FilterTagListener3 receives the same list passed in here as the selection to update.
			primaryFilterView.setOnSelectedListener(new FilterTagListener3(this, selectTags));

			View rootView = View.inflate(activity, R.layout.item_hotel_list_filter, null);

			priceSliderBar = (DxlSliderRangeBar) rootView.findViewById(R.id.hotel_filter_price_sliderrangebar);

			// Labels come from priceScaleLabels, which must be set before the popup opens.
			priceSliderBar.setScaleLabels(priceScaleLabels.toArray(new String[priceScaleLabels.size()]));

			// Cached slider ends are applied only when min is below max; otherwise the slider
			// keeps its defaults.
			if (filterParams.getPriceMinScale()< filterParams.getPriceMaxScale()) {
				priceSliderBar.setScaleValue(filterParams.getPriceMinScale(), filterParams.getPriceMaxScale());
			}
			priceSliderBar.setOnSliderRangeBarChangeListener(new PriceRangeListener(this));

			primaryFilterView.setIsShowOutsideBG(View.GONE);

			((LinearLayout) rootView.findViewById(R.id.order_view)).addView(primaryFilterView);

			rootView.requestLayout();

			/*begin***********************商圈筛选处理*************************************/

			bizTypeFilterView = new DxlFilterView(activity);

			String cacheType=filterParams.getBizType();

			// The cached business type is a string index into bizTypeTags, 0 when empty; e.g. "2"
			// selects the third tag, so the list must be long enough.
			bizTypeFilterView._init(bizTypeTags, bizTypeTags.get(TextUtils.isEmpty(cacheType) ? 0 :NumberUtils.toInt(cacheType)));

			bizTypeFilterView.setIsShowDividerView(View.GONE);

			bizTypeFilterView .setIsShowOutsideBG(View.GONE);
			bizTypeFilterView.setOnSelectedListener(new FilterTagListener4(this));

			((LinearLayout) rootView.findViewById(R.id.biz_type_view)).addView(bizTypeFilterView);

			rootView.requestLayout();
			/*********end***********商圈筛选处理完毕**********************************************/

			/**********begin***********桌数筛选处理*************************************/
			if (category.equals("hotel")) {
				deskCountFilterView = new DxlFilterView(activity);
				deskCountFilterView.setIsShowDividerView(View.GONE);
				rootView.findViewById(R.id.desk_count_layout).setVisibility(View.VISIBLE);
				deskCountFilterView._init(deskCountTags, deskCountSelectedTags);
				deskCountFilterView.setOnSelectedListener(new DeskCountSelectListener(this));
				((LinearLayout) rootView.findViewById(R.id.desk_count_layout)).addView(deskCountFilterView);
			}
			/**********end***********桌数筛选处理完毕*************************************/
			rootView.requestLayout();

			View tt = rootView.findViewById(R.id.on_click_dimiss);

			// The dismiss area is tinted black and its alpha then set to 125, about half opaque.
			tt.setBackgroundColor(Color.parseColor("#c0000000"));
			tt.getBackground().setAlpha(125); 
			tt.invalidate();

			// The dim area, the confirm and the reset buttons share one listener, which tells them
			// apart itself.
			rootView.findViewById(R.id.on_click_dimiss).setOnClickListener(filterClickListener);
			rootView.findViewById(R.id.ok_tv).setOnClickListener(filterClickListener);
			rootView.findViewById(R.id.resetup_tv).setOnClickListener(filterClickListener);

			if (popupWindow != null) {
				popupWindow.dismiss();
			}
			popupWindow = new PopupWindow(rootView, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			popupWindow.showAsDropDown(regionSortText);

			// 做弹窗消失的处理
			popupWindow.setOnDismissListener(new FilterPopupDismissListener(this));
		} else {
			//判断popupwindow状态，隐藏弹窗
			if (popupWindow != null && popupWindow.isShowing()) {
				popupWindow.dismiss();
			}
		}
	}
	
	/**重置筛选数据源*/
	public void resetFilters(View rootView) {
		// Both indices go to -1 and are stored in the cache as "nothing selected".
		currentHotelIndex=-1;
		currentSelectOrderIndex =-1;
	
		filterParams.setSecondaryIndex(currentHotelIndex);
		filterParams.setPrimaryIndex(currentSelectOrderIndex);
	
		secondarySelectedTags.clear();
		primarySelectedTags.clear();
		secondarySelectedTags.clear();
		primarySelectedTags.clear();
		deskCountSelectedTags.clear();
	
		// Needs showFilterPopup to have built the slider and filter views, since they are reset
		// here rather than rebuilt.
		priceSliderBar.reset();
	
		if (category.equals("hotel")) {
			// After clearing, every category re-selects the first primary tag as the secondary
			// selection and redraws the primary view with it.
			secondarySelectedTags.add(0, primaryTags.get(0));
			//清空一级filter，二级区域filter, 桌数filter
			primaryFilterView._init(primaryTags, secondarySelectedTags.get(0));
	
			// Hotel also restores the "不限桌数" desk entry and resets its store, while the other
			// categories clear their stores with the "clear_smart" scope.
			deskCountSelectedTags.add(new SearchTag("","不限桌数","","hotel"));
			deskCountFilterView._init(deskCountTags, deskCountSelectedTags);
	
			hotelStore.reset("clear_smart");
	
		} else if (category.equals("wedding")) {
			secondarySelectedTags.add(0, primaryTags.get(0));
	
			//清空一级filter，二级区域filter
			primaryFilterView._init(primaryTags, secondarySelectedTags.get(0));
	
			weddingStore.clearByScope("clear_smart");
	
		} else if (category.equals("hunqing")) {
			//清空
			secondarySelectedTags.add(0, primaryTags.get(0));
			primaryFilterView._init(primaryTags, secondarySelectedTags.get(0));
	
			honeymoonStore.clearByScope("clear_smart");
		}
	
		//区域、商圈的filterView
		if(bizTypeTags.size()>0){
			bizTypeFilterView._init(bizTypeTags, bizTypeTags.get(0));
			filterParams.setBizType("0");
		}
		
		// Relayout so the re-initialised views show their reset state.
		rootView.requestLayout();
	}

	@Override
	public Object getStatisticsData() {
		// A fixed name is returned as this fragment's statistics data.
		return "SortBarFragment";
	}

	/** Slider ends of the price range in the filter panel (PriceRangeListener keeps them here). */
	public int primaryIndex = -1;
	public int secondaryIndex = -1;

	/** The sort bar is part of its list screen, which logs the page; it logs none of its own. */
	public void onPreCreate() {
		// Called from onCreate before the base class is created.
		statisticsEnabled = false;
	}

	/** Closes the open popup; its dismiss listener then applies what was picked. */
	public void closeMenu() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	// Accessors used by the popup listeners and the tag handler.
	public PopupWindow getPopupWindow() { return popupWindow; }
	public CacheManager getFilterParams() { return filterParams; }
	public String getCategory() { return category; }
	public DismissListener getDismissListener() { return onDismissListener; }
	public SortBarListener getSortBarListener() { return sortBarListener; }
	public DxlSortTextView getRegionSortText() { return regionSortText; }
	public void trackFilterEvent(String eventId, String eventLabel, HotelFilterState store) { logFilterEvent(eventId, eventLabel, store); }
	public List<String> getPriceLabelsFor(String priceKey) { return getPriceLabels(priceKey); }
	public void bindClicks() { bindClickListeners(); }
	public void callUpdateRegionText() { updateRegionText(); }

	/**
	 * Static forms of the accessors take the fragment as an argument, for listener classes that
	 * hold a fragment reference.
	 */
	public static PopupWindow getPopupWindow(SortBarFragment f) { return f.popupWindow; }
	public static CacheManager getFilterParams(SortBarFragment f) { return f.filterParams; }
	public static String getCategory(SortBarFragment f) { return f.category; }
	public static DismissListener getDismissListener(SortBarFragment f) { return f.onDismissListener; }
	public static DxlSortTextView getStyleSortText(SortBarFragment f) { return f.styleSortText; }
	public static DxlSortTextView getRegionSortText(SortBarFragment f) { return f.regionSortText; }
	public static void callTrackFilterEvent(SortBarFragment f, String eventId, String eventLabel, HotelFilterState store) { f.logFilterEvent(eventId, eventLabel, store); }
	public static ArrayList<SearchTag> getPrimarySelectedTags(SortBarFragment f) { return f.primarySelectedTags; }
	public static ArrayList<SearchTag> getSecondarySelectedTags(SortBarFragment f) { return f.secondarySelectedTags; }
	public static DxlFilterView getPrimaryFilterView(SortBarFragment f) { return f.primaryFilterView; }
	public static DxlFilterView getBizTypeFilterView(SortBarFragment f) { return f.bizTypeFilterView; }
	public static ArrayList<SearchTag> getBizTypeTags(SortBarFragment f) { return f.bizTypeTags; }
	public static HashMap<String, ArrayList<SearchTag>> getHotelTagMap(SortBarFragment f) { return f.hotelTagMap; }
	public static HashMap<String, ArrayList<SearchTag>> getWeddingTagMap(SortBarFragment f) { return f.weddingTagMap; }
	public static HashMap<String, ArrayList<SearchTag>> getHoneymoonTagMap(SortBarFragment f) { return f.honeymoonTagMap; }
}
