/*
 * Runs the sort bar of the wedding-car list, which has three tabs: brand, sort order, and type
 * plus colour. Each tab builds its own drop-down panel inside the single shared popupWindow, so
 * opening a tab replaces any panel already open, and tapping any tab while a panel shows closes
 * it. loadBrandData fetches the filter data that fills filterTag, and every panel reads that data,
 * so filterTag must be set before any tab is clicked. Choices are kept in the selected* fields.
 * Every choice passes through trackFilterSelection, which gives all four selections to
 * filterListener, logs an analytics event and closes the popup. The fragment joins the
 * close_sort_bar_filter event bus channel in createView and leaves it in onDestroy.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.hotel.SearchTag;
import com.torvara.android.model.weddingCar.WeddingCarFilterTag;
import com.torvara.android.model.weddingCar.WeddingCarFilterTag.CarBrandInfo;
import com.torvara.android.view.weddingCar.ColorFilterView;
import com.torvara.android.view.weddingCar.TypeFilterView;
import com.torvara.android.widget.DxlGridView;
import com.torvara.android.widget.DxlImageLayout;
import com.torvara.android.widget.DxlSortTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the click listener for the three tab labels and for the all-brands header button. The
 * nested adapters write directly into this fragment's selection fields and call its selectBrand
 * and trackFilterSelection.
 */
public class CarBrandFilterAdapter extends BaseFragment implements
View.OnClickListener{

	public DxlSortTextView brandSortText;
	public DxlSortTextView smartSortText;
	public DxlSortTextView filterSortText;
	
	/**
	 * The only popup, shared by all three tabs. Each toggle method checks isShowing on it to
	 * decide between building a new panel and dismissing the current one.
	 */
	public PopupWindow popupWindow; 
	
	/**
	 * Current choices, where null means nothing is chosen yet. The filter panel sets selectedType
	 * and selectedColor to the first entry the first time it opens, and selectBrand clears both
	 * again.
	 */
	public SearchTag selectedSort;
	public SearchTag selectedType;
	public SearchTag selectedColor;
	public CarBrandInfo selectedBrand;
	
	/**
	 * Filter data used by every toggle method and by buildIndexBar. A tab click before this is set
	 * ends in a NullPointerException.
	 */
	public WeddingCarFilterTag filterTag;
	
	public TypeFilterView typeFilterView;
	public ColorFilterView colorFilterView;
	
	public LinearLayout brandIndexLayout;
	public ExpandableListView brandListView;
	/**
	 * Index bar labels, in the same order as the child views of brandIndexLayout. After
	 * buildIndexBar runs, element 0 is "#" and the pinyin letters follow.
	 */
	public List<String> indexLetters = new ArrayList<String>();
	
	public OnFilterChangeListener filterListener;

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container,
			Bundle bundle) {
		View header = inflater.inflate(R.layout.sort_bar_layout, null);
		// createView registers here and onDestroy unregisters. If the two calls don't stay paired,
		// the channel keeps a listener that holds this fragment.
		EventBus.get("close_sort_bar_filter").register(filterEventListener);
		
		brandSortText = (DxlSortTextView) header.findViewById(R.id.sortText1);
		smartSortText = (DxlSortTextView) header.findViewById(R.id.sortText2);
		filterSortText = (DxlSortTextView) header.findViewById(R.id.sortText3);
		
		// The labels show any selections made before the view was created, and otherwise fall back
		// to the default captions.
		brandSortText.setText(selectedBrand != null ? selectedBrand.getName() : "品牌");
		smartSortText.setText(selectedSort != null ? selectedSort.getName() : "智能排序");
		filterSortText.setText(selectedType != null ? selectedType.getName() : "筛选");
		
		// Filter data is requested as soon as the bar exists, and the answer goes to a
		// WeddingCarFilterHandler built with this fragment.
		loadBrandData();
		
		hasSoftNavigationBar();
		return header;
	}
	@Override
	public void onCreate(Bundle bundle) {
		pauseStatistics();
		super.onCreate(bundle);
	}
	public final void loadBrandData(){
		RequestConfig config = new RequestConfig();
		config.enableCache();
		config.enableLoading();
		
		WeddingCarApi api = new WeddingCarApi(config);
		api.loadTags(new WeddingCarFilterHandler(this, this));
	}
	
	/**
	 * The tab labels respond to clicks only after this method has run.
	 */
	public final void setSortClickListeners(){
		brandSortText.setOnClickListener(this);
		smartSortText.setOnClickListener(this);
		filterSortText.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// Every click logs the general filter event before it is dispatched, the all-brands button
		// included.
		AnalyticsHelper.logEventWithScore(getActivity(), "婚车列表页筛选", "B_HunChu_List_ShaiXuan", 
				"婚车列表页_筛选", null);
		switch (v.getId()) {
		case R.id.sortText1:
			toggleBrandPopup();
			break;
		case R.id.sortText2:
			toggleSortPopup();
			break;
		case R.id.sortText3:
			toggleFilterPopup();
			break;
		// Clearing the brand through selectBrand(null) also resets type and colour.
		case R.id.btn_all_brand:
			selectBrand(null);
			break;
		default:
			break;
		}
	}
	
	public final void toggleSortPopup(){
		// A fresh panel is built only when nothing is showing. If a panel is open, whichever tab
		// opened it, this click only closes it.
		if(popupWindow == null || (popupWindow != null && !popupWindow.isShowing())){
			smartSortText.setSelected(true);
			View _layout = LayoutInflater.from(getActivity()).inflate(R.layout.wedding_car_smart_sort_layout, null);
			
			View dismissLayout = _layout.findViewById(R.id.on_click_dimiss);
			// An alpha of 125 out of 255 makes the area below the list a roughly half-transparent
			// layer. Tapping that layer goes to dismissClickListener.
			dismissLayout.getBackground().setAlpha(125);
			dismissLayout.invalidate();
			dismissLayout.setOnClickListener(dismissClickListener);
			ListView listView = (ListView) _layout.findViewById(R.id.list_view);
			// The adapter also handles item clicks, so tapping a row updates selectedSort and
			// calls trackFilterSelection(2).
			SortAdapter adapter = new SortAdapter(getActivity(), filterTag.getSortRules());
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(adapter);
			
			// An earlier popup that is no longer showing is dismissed before the field is
			// overwritten.
			if(popupWindow != null) popupWindow.dismiss();
			
			popupWindow = new PopupWindow(_layout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			// A focusable PopupWindow needs a background drawable to close on outside touches and
			// on the back key.
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.setFocusable(true);
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			
			// All three panels drop down from the brand tab, so they all open at the same place
			// under the bar.
			popupWindow.showAsDropDown(brandSortText);
			popupWindow.setOnDismissListener(new PopupDismissListener2(this));
		}else if(popupWindow != null && popupWindow.isShowing()){
			popupWindow.dismiss();
		}
	}
	
	public final void toggleFilterPopup(){
		if(popupWindow == null || (popupWindow != null && !popupWindow.isShowing())){
			filterSortText.setSelected(true);
			View contentView = View.inflate(activity, R.layout.wedding_car_filter_style_layout, null);
			LinearLayout styleLayout = (LinearLayout) contentView.findViewById(R.id.style_filter_container);
			typeFilterView = new TypeFilterView(activity);
			typeFilterView.setIsShowDividerView(View.GONE);
			typeFilterView.setOnSelectedListener(new TypeSelectListener(this));
			// When no type is chosen, the first type becomes the default. This assumes getTypes()
			// is not empty, because get(0) on an empty list throws IndexOutOfBoundsException. The
			// cast also requires the list to be an ArrayList.
			if(selectedType == null) selectedType = filterTag.getTypes().get(0);
			typeFilterView._init((ArrayList<SearchTag>) filterTag.getTypes(), selectedType);
			styleLayout.addView(typeFilterView);
			contentView.requestLayout();
			
			LinearLayout colorLayout = (LinearLayout) contentView.findViewById(R.id.color_filter_container);
			colorFilterView = new ColorFilterView(activity);
			colorFilterView.setIsShowDividerView(View.GONE);
			colorFilterView.setOnSelectedListener(new CarBrandFilterListener(this));
			// Colour gets the same default as type, so getColors() must also be a non-empty
			// ArrayList.
			if(selectedColor == null) selectedColor = filterTag.getColors().get(0);
			colorFilterView._init((ArrayList<SearchTag>) filterTag.getColors(), selectedColor);
			colorLayout.addView(colorFilterView);
			contentView.requestLayout();
			
			View dismiss = contentView.findViewById(R.id.on_click_dimiss);
			dismiss.getBackground().setAlpha(125);
			dismiss.invalidate();
			dismiss.setOnClickListener(dismissClickListener);
			
			if(popupWindow != null) popupWindow.dismiss();
			popupWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			
			popupWindow.setFocusable(true);
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			
			popupWindow.showAsDropDown(brandSortText);
			popupWindow.setOnDismissListener(new PopupDismissListener3(this));
		}else if(popupWindow != null && popupWindow.isShowing()){
			popupWindow.dismiss();
		}
	}
	
	public final void toggleBrandPopup(){
		if(popupWindow == null || (popupWindow != null && !popupWindow.isShowing())){
			brandSortText.setSelected(true);
			View contentView = LayoutInflater.from(activity).inflate(R.layout.wedding_car_select_brand_layout, null);
			brandIndexLayout = (LinearLayout) contentView.findViewById(R.id.brand_index_layout);
			brandListView = (ExpandableListView) contentView.findViewById(R.id.brand_listview);
			brandListView.setOnGroupClickListener(new ExpandableGroupClickListener(this));
			
			// The cast requires the parent of brandListView to be a RelativeLayout. Otherwise it
			// throws ClassCastException.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && hasSoftNavigationBar()){
				LayoutParams params = brandListView.getLayoutParams();
				// 5.0及以上设置底部margin为导航栏高度
				((RelativeLayout.LayoutParams) params).setMargins(0, 0, 0, getNavigationBarHeight());
			}
			
			//添加header
			View header = View.inflate(activity, R.layout.wedding_car_select_brand_header_layout, null);
			// The hot-brand grid is made visible only when there are hot brands. Tapping one of
			// them goes straight to selectBrand.
			if(!filterTag.getHotBrands().isEmpty()){
				LinearLayout hotBrandLayout = (LinearLayout) header.findViewById(R.id.hot_brand_layout);
				DxlGridView hotBrandGrid = (DxlGridView) hotBrandLayout.findViewById(R.id.hot_brand_gridview);
				hotBrandGrid.setAdapter(new HotBrandAdapter(filterTag.getHotBrands()));
				hotBrandLayout.setVisibility(View.VISIBLE);
			}
			TextView allBrand = (TextView) header.findViewById(R.id.btn_all_brand);
			// The click goes to onClick, which maps btn_all_brand to selectBrand(null).
			allBrand.setOnClickListener(this);
			// The header is added before setAdapter, which older ListView versions require. It
			// then scrolls together with the brand rows.
			brandListView.addHeaderView(header);
			
			// 加载brand list
			buildIndexBar();
			// The groups are the pinyin letters, and each group's children are looked up in
			// getGroupBrands by that letter.
			CarBrandViewHolder adapter = new CarBrandViewHolder(filterTag.getPinyins(), filterTag.getGroupBrands());
			brandListView.setAdapter(adapter);
			// Every group is expanded up front, so the list shows as one continuous list under
			// letter headings.
			for (int i = 0; i < adapter.getGroupCount(); i++) {
				brandListView.expandGroup(i);
			}
			
			if(popupWindow != null) popupWindow.dismiss();
			popupWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			
			popupWindow.setFocusable(true);
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.showAsDropDown(brandSortText);
			popupWindow.setOnDismissListener(new PopupDismissListener(this));
		}else if(popupWindow != null && popupWindow.isShowing()){
			popupWindow.dismiss();
		}
	}
	
	/**
	 * 通知筛选条件变化并统计所选条件
	 */
	public final void trackFilterSelection(int filterIndex) {
		// Without a listener nothing is reported or logged, but the popup is still closed at the
		// end.
		if(null!=filterListener){
			filterListener.onFilterChanged(selectedBrand, selectedSort, selectedType, selectedColor);
			// Names are joined with "|" and empty names are skipped. Only the brand has no leading
			// separator. For example, brand A, no sort, type T and colour C give "A|T|C", while no
			// brand with sort S gives "|S".
			StringBuffer buffer = new StringBuffer();
			if (selectedBrand != null && !TextUtils.isEmpty(selectedBrand.getName())) {
				buffer.append(selectedBrand.getName());
			}
			if (selectedSort != null && !TextUtils.isEmpty(selectedSort.getName())) {
				buffer.append("|");
				buffer.append(selectedSort.getName());
			}
			if (selectedType != null && !TextUtils.isEmpty(selectedType.getName())) {
				buffer.append("|");
				buffer.append(selectedType.getName());
			}
			if (selectedColor != null && !TextUtils.isEmpty(selectedColor.getName())) {
				buffer.append("|");
				buffer.append(selectedColor.getName());
			}
			Map<String, String> options = new HashMap<String, String>();
			options.put("option", buffer.toString());
			
			// filterIndex 1 means brand, 2 means sort, and 3 means type and colour. Any other
			// value notifies the listener but logs no event.
			switch (filterIndex) {
			case 1:
				AnalyticsHelper.logEventWithScore(getActivity(), "婚车列表页筛选", "B_HunChu_List_SX_PinPai", 
						"婚车列表页_筛选_品牌", options);
				break;
			case 2:
				AnalyticsHelper.logEventWithScore(getActivity(), "婚车列表页筛选", "B_HunChu_List_SX_PaiXu", 
						"婚车列表页_筛选_排序", options);
				break;
			case 3:
				AnalyticsHelper.logEventWithScore(getActivity(), "婚车列表页筛选", "B_HunChu_List_SX_LeiXingYanSe", 
						"婚车列表页_筛选_类型颜色", options);
				break;

			default:
				break;
			}
		}
		// Every selection path ends here, so callers never close the panel themselves.
		if(popupWindow != null) 
			popupWindow.dismiss();
	}
	
	public final void selectBrand(CarBrandInfo brand) {
		// A null brand means all brands and restores the default caption.
		selectedBrand = brand;
		if(brand != null) brandSortText.setText(brand.getName());
		else brandSortText.setText("品牌");
		// Changing the brand clears type and colour, so the filter panel starts again from its
		// first entries the next time it opens. The sort choice is kept.
		selectedType = null;
		selectedColor = null;
		filterSortText.setText("筛选");
		
		trackFilterSelection(1);
	}
	
	public final void buildIndexBar(){
		// The pinyin list is copied, so inserting "#" leaves filterTag unchanged. If the list is
		// null, this constructor throws NullPointerException.
		indexLetters = new ArrayList<String>(filterTag.getPinyins());

		// With no letters the bar stays empty and gets no touch listener.
		if(indexLetters == null || indexLetters.isEmpty()) return;
		// add "#" entry at the top of the index bar
		indexLetters.add(0, "#");
		brandIndexLayout.removeAllViews();
		brandIndexLayout.measure(0, 0);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);;
		TextView tv = null;
		// For example, pinyins [A, B, C] become [#, A, B, C], which gives four centred labels that
		// share one params object with a 5dp top margin.
		int size = indexLetters.size();
		params.topMargin = DisplayUtils.dpToPx(getActivity(), 5);
		for (int i = 0; i < size; i++) {
			tv = new TextView(activity);
			tv.setText(indexLetters.get(i));
			tv.setGravity(Gravity.CENTER);
			tv.setTextAppearance(getActivity(), R.style.text_15_999999);
			tv.setLayoutParams(params);
			brandIndexLayout.addView(tv);
		}
		// Touches anywhere on the bar go to indexTouchListener, which is created once per
		// fragment.
		brandIndexLayout.setOnTouchListener(indexTouchListener);
	}
	
	@SuppressLint("NewApi")
	public final boolean hasSoftNavigationBar(){
		  // A soft bar is reported only when the device has neither a permanent menu key nor a
		  // hardware back key.
		  boolean hasMenuKey = ViewConfiguration.get(activity).hasPermanentMenuKey();
		  boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
		  return !hasMenuKey && !hasBackKey;
	}
	
	/**
	 * 获取导航栏高度
	 * @return 像素
	 */
	public final int getNavigationBarHeight(){
		Resources resources = activity.getResources();
		// The platform dimension is looked up by name. If the name is missing, the identifier is 0
		// and getDimensionPixelSize throws Resources.NotFoundException.
		int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
		return resources.getDimensionPixelSize(resourceId);
	}
	
	/**
	 * Adapter for the sort list that also handles row taps. It writes selectedSort of the
	 * enclosing fragment directly.
	 */
	private class SortAdapter extends BaseAdapter implements AdapterView.OnItemClickListener{
		public List<SearchTag> data;
		public Context context;
		public View selectedView;
		
		class SortViewHolder{
			public TextView nameText;
			public View selectedFlag;
		}
		
		public SortAdapter(Context context, List<SearchTag> rules){
			this.context = context;
			setSortRules(rules);
		}
		
		public void setSortRules(List<SearchTag> rules){
			// A null list becomes an empty one, so getCount and getItem never dereference null.
			if(rules == null) rules = new ArrayList<SearchTag>();
			this.data = rules;
		}
		
		@Override
		public int getCount() {
			return data.size();
		}

		@Override
		public Object getItem(int position) {
			return data.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View itemView;
			SortViewHolder holder;
			// A new row is inflated and given a holder in its tag. A recycled row reuses the
			// holder it already carries.
			if(convertView == null){
				holder = new SortViewHolder();
				itemView = LayoutInflater.from(context).inflate(R.layout.wedding_car_sort_item, null);
				
				holder.nameText = (TextView) itemView.findViewById(R.id.text_name);
				holder.selectedFlag = itemView.findViewById(R.id.selected_flag);
				itemView.setTag(holder);
			}else{
				itemView = convertView;
				holder = (SortViewHolder) convertView.getTag();
			}
			
			SearchTag sortTag = data.get(position);
			holder.nameText.setText(sortTag.getName());
			// The row's SearchTag is stored on selectedFlag so that onItemClick can read it back
			// from the tapped view.
			holder.selectedFlag.setTag(sortTag);
			
			// Rows are matched to selectedSort by name rather than by identity, so a tag object
			// from an earlier load still highlights its row.
			if(selectedSort != null && sortTag.getName() != null && sortTag.getName().equals(selectedSort.getName())){
				highlightItem(itemView, true);
			}else{
				highlightItem(itemView, false);
			}
			
			return itemView;
		}
		
		/**
		 * 高亮显示当前选中的item
		 * @param itemView
		 * @param selected
		 */
		public void highlightItem(View itemView, boolean selected) {
			// A view without a holder tag is left unchanged.
			if(itemView.getTag() == null) return;
			
			SortViewHolder holder = (SortViewHolder) itemView.getTag();
			if(selected){
				holder.nameText.setTextAppearance(context, R.style.text_14_e83123);
				holder.nameText.setTypeface(Typeface.DEFAULT_BOLD);
				// The last highlighted row is remembered so that the next tap can reset its style.
				selectedView = itemView;
			}else{
				holder.nameText.setTextAppearance(context, R.style.text_14_000000);
				holder.nameText.setTypeface(Typeface.DEFAULT);
			}
		}
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The previous highlight is cleared before the tapped row is marked, so only one row
			// is highlighted at a time.
			if(selectedView != null) highlightItem(selectedView, false);
			
			SortViewHolder holder = (SortViewHolder) view.getTag();
			selectedSort = (SearchTag) holder.selectedFlag.getTag();
			highlightItem(view, true);
			
			smartSortText.setText(selectedSort.getName());
			trackFilterSelection(2);
		}
		
	}
	
	/**
	 * Adapter for the brand list. Groups are the pinyin letters, and the children are the brands
	 * stored under each letter in the map.
	 */
	class CarBrandViewHolder extends BaseExpandableListAdapter{
		public List<String> groupNames;
		public LinkedHashMap<String, List<CarBrandInfo>> brandsByGroup;
		
		public CarBrandViewHolder(List<String> groupNames, LinkedHashMap<String, List<CarBrandInfo>> linkedHashMap) {
			this.groupNames = groupNames;
			this.brandsByGroup = linkedHashMap;
		}
		@Override
		public boolean hasStableIds() {
			return false;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
				View convertView, ViewGroup parent) {
			View itemView;
			BrandViewHolder holder;
			if(convertView == null){
				itemView = LayoutInflater.from(activity).inflate(R.layout.wedding_car_brand_list_item, null);
				holder = new BrandViewHolder();
				holder.itemLayout = (RelativeLayout) itemView.findViewById(R.id.brand_item_layout);
				holder.logoView = (DxlImageLayout) itemView.findViewById(R.id.brand_logo);
				holder.nameText = (TextView) itemView.findViewById(R.id.brand_name);
				holder.dividerView = itemView.findViewById(R.id.divider_view);
				
				// Clicks are taken on itemLayout instead of through the list, because
				// isChildSelectable returns false.
				holder.itemLayout.setOnClickListener(itemClickListener);
				itemView.setTag(holder);
			}else{
				itemView = convertView;
				holder = (BrandViewHolder) itemView.getTag();
			}
			
			CarBrandInfo brand = (CarBrandInfo) getChild(groupPosition, childPosition);
			if(brand != null){
				holder.logoView.displayImage(brand.getLogo());
				holder.nameText.setText(brand.getName());
			}
			// The tag is set even when the brand is null. Clicking such a row calls
			// selectBrand(null), which is the same as choosing all brands.
			holder.itemLayout.setTag(brand);
			
			// Every child gets a divider except the last one in its group. For example, with 3
			// children rows 0 and 1 show it and row 2 doesn't; a group with one child never shows
			// it.
			int childrenCount = getChildrenCount(groupPosition);
			if(childrenCount > 1 && childPosition != childrenCount - 1){
				holder.dividerView.setVisibility(View.VISIBLE);
			}else {
				holder.dividerView.setVisibility(View.GONE);
			}
			
			return itemView;
		}
		
		@Override
		public int getGroupCount() {
			return groupNames.size();
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			// A letter with no entry in the map has zero children, and getChild returns null for
			// it.
			List<CarBrandInfo> list = brandsByGroup.get(groupNames.get(groupPosition));
			return list != null ? list.size() : 0;
		}

		@Override
		public Object getGroup(int groupPosition) {
			return groupNames.get(groupPosition);
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			List<CarBrandInfo> brands = brandsByGroup.get(groupNames.get(groupPosition));
			return brands == null ? null : brands.get(childPosition);
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return false;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			// A new heading view is built on every call and convertView is ignored. It is 30dp
			// high and as wide as the screen minus 40dp, with 15dp of left padding.
			TextView groupView = new TextView(activity);
			groupView.setBackgroundColor(Color.parseColor("#f0f0f0"));
			AbsListView.LayoutParams params = new AbsListView.LayoutParams(DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(activity, 40), DisplayUtils.dpToPx(activity, 30));
			groupView.setLayoutParams(params);
			groupView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			groupView.setPadding(DisplayUtils.dpToPx(activity, 15), 0, 0, 0);
			groupView.setTextAppearance(activity, R.style.text_15_333333);
			groupView.setText(groupNames.get(groupPosition));
			return groupView;
		}
		
		public View.OnClickListener itemClickListener = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				CarBrandInfo brand = (CarBrandInfo) v.getTag();
				selectBrand(brand);
			}
		};
		
		private class BrandViewHolder{
			public RelativeLayout itemLayout;
			public DxlImageLayout logoView;
			public TextView nameText;
			public View dividerView;
		}

	}

	/**
	 * Grid adapter for the hot brands in the header. It inflates a new cell on every getView call
	 * and doesn't reuse convertView.
	 */
	class HotBrandAdapter extends BaseAdapter {
		public List<CarBrandInfo> brands;
		
		public HotBrandAdapter(List<CarBrandInfo> brands){
			this.brands = brands;
		}
		@Override
		public int getCount() {
			return brands.size();
		}

		@Override
		public Object getItem(int position) {
			return brands.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = View.inflate(getActivity(), R.layout.wedding_car_hot_brand_item, null);
			DxlImageLayout brandLogo = (DxlImageLayout) view.findViewById(R.id.brand_logo);
			TextView brandName = (TextView) view.findViewById(R.id.brand_name);
			CarBrandInfo brand = brands.get(position);
			brandLogo.displayImage(brand.getLogo());
			brandName.setText(brand.getName());
			// The brand on the tag is what itemClickListener passes to selectBrand.
			view.setTag(brand);
			view.setOnClickListener(itemClickListener);
			return view;
		}
		
		public View.OnClickListener itemClickListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CarBrandInfo brand = (CarBrandInfo) v.getTag();
				selectBrand(brand);
			}
		};

	}
	/**
	 * Receives all four current selections together, any of which may be null, each time one of
	 * them changes.
	 */
	public interface OnFilterChangeListener{
		
		public void onFilterChanged(CarBrandInfo brand, SearchTag sort, SearchTag type, SearchTag color);
		
	}

	public void setFilterListener(OnFilterChangeListener listener){
		this.filterListener = listener;
	}
	 /**
	  * buildIndexBar attaches this touch handler to the index bar.
	  */
	 public View.OnTouchListener indexTouchListener = new GroupScrollTouchListener(this);
	 @Override
	 public void onDestroy() {
	 	// Removes the registration made in createView.
	 	EventBus.get("close_sort_bar_filter").unregister(filterEventListener);
	 	popupWindow = null;
	 	super.onDestroy();
	 }
	 /**
	  * Field initialisers create these listeners when the fragment is constructed. That way
	  * createView registers the same instance that onDestroy later unregisters.
	  */
	 public EventListener filterEventListener = new DismissDialogCallback(this);
	 public DebouncedClickListener dismissClickListener = new DismissClickListener5(this);
	 @Override
	 public Object getStatisticsData() {
	 	// The fixed name this fragment reports for statistics.
	 	return "WeddingCarSortBarFragment";
	 }
}
