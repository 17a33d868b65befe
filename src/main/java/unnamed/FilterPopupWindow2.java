/*
 * Builds a filter panel shown as a popup. setModules turns each FilterModule into either a tag
 * grid or a three-step range slider, stacked in moduleContainer with separator lines, and the
 * module's index becomes its key. The reset button restores each grid to its default tags and
 * resets the sliders. The submit button gathers grid selections into tempTags, which the range
 * listeners also fill, passes one list per module in index order to the FilterListener, and
 * dismisses. setListener must be called before submit whenever there are modules.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.hotel.SearchTag;
import com.torvara.android.widget.DxlGridView;
import com.torvara.android.widget.DxlSliderRangeBarThreeStep;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 过滤条件Popwindow
 * 
 */

public class FilterPopupWindow2 extends PopupWindow implements View.OnClickListener {

	public View contentView;
	public Context context;
	public int moduleCount;
	public ScrollView scrollView;
	public FilterListener listener;
	public final LinearLayout moduleContainer;

	public FilterPopupWindow2(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		contentView = inflater
				.inflate(R.layout.dxl_filter_pop_layout, null);

		setContentView(contentView);

		contentView.findViewById(R.id.tv_replay).setOnClickListener(this);
		contentView.findViewById(R.id.tv_submit).setOnClickListener(this);
		// 让popwindow中的控件获取焦点
		scrollView = (ScrollView) contentView.findViewById(R.id.scroll_view);
		moduleContainer = (LinearLayout) contentView.findViewById(R.id.module_container);

		// Being focusable lets the popup's own views take input, and being outside-touchable lets
		// a touch outside the window dismiss it; full width with wrap-content height spans the
		// screen horizontally.
		setFocusable(true);
		setOutsideTouchable(true);
		update();
		this.context = context;

		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

		setAnimationStyle(R.style.filter_popwin_anim_style);
	}

	/**
	 * Holds one adapter per grid module that had at least one tag, in module order; only these
	 * grids are walked by reset and submit.
	 */
	public ArrayList<GridFilterAdapter> gridFilters = new ArrayList<GridFilterAdapter>();
	public ArrayList<ArrayList<SearchTag>> selectedTagGroups = new ArrayList<ArrayList<SearchTag>>();
	public List<ArrayList<SearchTag>> selectedTagLists = new ArrayList<ArrayList<SearchTag>>();
	/**
	 * Holds the distinct default tags across all grid modules; a null default is also stored at
	 * most once.
	 */
	public ArrayList<SearchTag> defaultTags = new ArrayList<SearchTag>();
	public ArrayList<DxlSliderRangeBarThreeStep> rangeBars = new ArrayList<DxlSliderRangeBarThreeStep>();
	/**
	 * Maps each module's selection, keyed by its index as a string, and stores the lists it is
	 * given. getSelectedTags exposes this same map.
	 */
	public Map<String, ArrayList<SearchTag>> tempTags = new HashMap<String, ArrayList<SearchTag>>();
	/**
	 * An entry is added together with each gridFilters entry, so every adapter in gridFilters has
	 * its default recorded here.
	 */
	private final Map<GridFilterAdapter, SearchTag> gridDefaultTags = new HashMap<GridFilterAdapter, SearchTag>();

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_replay:
			if (selectedTagGroups != null && !selectedTagGroups.isEmpty()) {
				for (ArrayList<SearchTag> tags : selectedTagGroups) {
					tags.clear();
				}
			}

			if (rangeBars != null && !rangeBars.isEmpty()) {
				for (DxlSliderRangeBarThreeStep sliderRangeBarThreeStep : rangeBars) {
					sliderRangeBarThreeStep.reset();
				}
			}

			// Returning early here skips nothing else, because the grid loop is the last reset
			// step.
			if (gridFilters == null || gridFilters.isEmpty()) {
				return;
			}

			// Each grid is reset to its own module's default tag. If getSelTags returns null,
			// list.add below throws.
			for (GridFilterAdapter adapter : gridFilters) {
				ArrayList<SearchTag> list = adapter.getSelTags();
				if (list != null) {
					list.clear();
				}
				if (gridDefaultTags.containsKey(adapter)) {
					list.add(gridDefaultTags.get(adapter));
				}
				adapter.notifyDataSetChanged();
			}
			break;
		case R.id.tv_submit:
			if (gridFilters != null && !gridFilters.isEmpty()) {
				// Each grid's current selection list is stored under its module key, replacing
				// whatever an earlier submit put there.
				for (GridFilterAdapter adapter : gridFilters) {
					ArrayList<SearchTag> selTags = adapter.getSelTags();
					tempTags.put(adapter.getModuleKey(), selTags);
					selectedTagLists.add(selTags);
				}
			}

			// 获取包装好的SearchTag
			List<ArrayList<SearchTag>> selectedTags = new ArrayList<ArrayList<SearchTag>>();

			// Modules are keyed by their index as a string ("0", "1", ...). A range module puts its
			// key only once its slider has moved, so until then its slot holds null in the list.
			for (int j = 0; j < moduleCount; j++) {
				// j always equals the list's current size, so add(j, ...) appends. A grid module
				// with no tags, or a module of neither type, never gets a key, so its slot is null
				// as well.
				ArrayList<SearchTag> tempList = tempTags.get(j+"");
				selectedTags.add(j, tempList);
			}

			// The list is empty only when moduleCount is 0; the listener is then skipped, but the
			// popup still dismisses.
			if (!selectedTags.isEmpty()) {
				listener.onSubmit(selectedTags);
			}
			dismiss();
			break;
		default:
			break;
		}
	}

	public void setListener(FilterListener listener) {
		this.listener = listener;
	}

	public final void addRangeModule(final FilterModule module, int i) {
		final ArrayList<SearchTag> tags = module.getTags();

		LayoutInflater inflater = LayoutInflater.from(context);
		View item = inflater.inflate(R.layout.dxl_filter_pop_range_module, null);

		TextView titleTxt = (TextView) item.findViewById(R.id.range_module_label);
		titleTxt.setText(module.getTitle());

		DxlSliderRangeBarThreeStep sliderRangeBarThreeStep = (DxlSliderRangeBarThreeStep) item.findViewById(R.id.module_sliderrangebar);

		List<String> tagStrs = buildRangeLabels(tags);
		// The labels become "￥0", the prices, and the last price marked open-ended. For [A, B, C]
		// the list becomes [￥0, A, B, C], then [￥0, A, B, C, C+], and removing index size-2 drops
		// the plain C, leaving [￥0, A, B, C+]. With no prices the result is the single label
		// "￥0+".
		tagStrs.add(0, "￥0");
		tagStrs.add(tagStrs.get(tagStrs.size() - 1) + "+");
		tagStrs.remove(tagStrs.size() - 2);

		String[] labels = tagStrs.toArray(new String[tagStrs.size()]);
		sliderRangeBarThreeStep.setLabels(labels);

		moduleContainer.addView(item);

		// The slider's tag holds the module index, and its change listener is built from this
		// window and the module's tags.
		sliderRangeBarThreeStep.setTag(i);
		sliderRangeBarThreeStep.setOnSliderRangeBarChangeListener(new RangeChangeListener(this,tags));

		rangeBars.add(sliderRangeBarThreeStep);
	}
	
	public void setModules(List<FilterModule> modules){
		if(modules == null || modules.isEmpty()){
			return;
		}
		// moduleCount counts every module, including one whose type adds no view, so submit gives
		// every module a slot. Calling this again appends more rows to the container.
		this.moduleCount = modules.size();
		for (int i = 0; i < moduleCount; i++) {
			if(i > 0){
				// 加入分隔线
				View separatedLine = new View(context);
				int height = 1; // 分隔线高度
				
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, height);
				// Each separator goes before every module except the first: a 1-pixel white line
				// with 20dp of margin above and below.
				layoutParams.bottomMargin = DisplayUtils.dpToPx(context, 20.0F);
				layoutParams.topMargin = DisplayUtils.dpToPx(context, 20.0F);
				separatedLine.setLayoutParams(layoutParams);
				separatedLine.setBackgroundColor(Color.parseColor("#ffffff"));
				moduleContainer.addView(separatedLine);
			}
			
			FilterModule module = modules.get(i);
			ModuleType type = module.getType();
			if (type == ModuleType.GRID) {
				addGridModule(module, i);
			} else if (type == ModuleType.RANGE) {
				addRangeModule(module, i);
			}
		}
	}

	public final void addGridModule(final FilterModule module, final int i) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View item = inflater.inflate(R.layout.dxl_filter_pop_grid_module, null);

		TextView titleTxt = (TextView) item.findViewById(R.id.grid_module_label);
		DxlGridView gridView = (DxlGridView) item.findViewById(R.id.grid_module_grid);
		titleTxt.setText(module.getTitle());
		ArrayList<SearchTag> tags = module.getTags();
		SearchTag defaultTag = module.getDefaultTag();
		GridFilterAdapter adapter = null;

		// When tags is empty, adapter stays null and the grid gets no adapter.
		if (!tags.isEmpty()) {
			// The context is cast to BaseActivity, so the popup must be created from one whenever
			// a grid module has tags.
			adapter = new GridFilterAdapter((BaseActivity) context, tags);
			if (!module.isExpanded()) {
				adapter.setExpanded(false);
			} else {
				adapter.setExpanded(true);
			}
		}
		// The initial selection is only the default tag, which is null if the module has none set.
		ArrayList<SearchTag> defaultTagList = new ArrayList<SearchTag>();
		defaultTagList.add(defaultTag);
		// The same default tag is shared across modules only once, and the reset button re-applies
		// each grid's own default tag.
		if (!defaultTags.contains(defaultTag)) {
			defaultTags.add(defaultTag);
		}
		if (adapter != null) {
			adapter.setSelTags(defaultTagList);
			gridView.setAdapter(adapter);
			   
			// The index string set here is the key submit uses in tempTags.
			adapter.setModuleKey(String.valueOf(i));

			gridFilters.add(adapter);
			gridDefaultTags.put(adapter, defaultTag);
		}
		// The row is added even when the grid has no adapter, so its title still shows.
		moduleContainer.addView(item);
	}

	/**
	 * Copies tags from start through end inclusive. For 5 tags, start 1 with end 4 or end 5 both
	 * yield tags 1 to 4. Any out-of-range index ends the copy, and whatever was copied so far is
	 * returned.
	 */
	public static ArrayList<SearchTag> subTags(int start, int end,
			ArrayList<SearchTag> tags) {
		ArrayList<SearchTag> list = new ArrayList<SearchTag>();
		try {
			if (end == tags.size() - 1) {
				end = tags.size();
			}
			for (int i = start; i <= end; i++) {
				list.add(tags.get(i));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	public final List<String> buildRangeLabels(ArrayList<SearchTag> tags) {
		List<String> res = new ArrayList<String>();
		try {
			for (SearchTag tag : tags) {
				// Because \d* also matches empty strings between non-digits, empty matches and "0"
				// are skipped, and each distinct digit run is kept once. A url containing 100 and
				// 300 yields "100" and "300".
				Matcher m = Pattern.compile("\\d*").matcher(tag.getUrl());
				while (m.find()) {
					if (!"".equals(m.group()) && !"0".equals(m.group())) {
						String s = m.group();
						if (!res.contains(s)) {
							res.add(s);
						}
					}
				}
			}

			// The order comes from HashOrderComparator3. If parsing or sorting throws, the labels
			// gathered so far are still returned.
			Collections.sort(res, new HashOrderComparator3(this));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Each entry is replaced in place by its ￥-prefixed form, so "100" becomes "￥100".
		for (int index = 0; index < res.size(); index++) {
			String price = "￥" + res.get(index);
			res.remove(index);
			res.add(index, price);
		}
		return res;
	}

	/**
	 * setModules builds a grid for GRID and a slider for RANGE; a module with a null type adds no
	 * view.
	 */
	public static enum ModuleType {
		GRID,
		RANGE;
	}

	/**
	 * Describes one module: its title, type and tags, whether its grid starts expanded, and the
	 * tag that is selected at first and again on reset.
	 */
	public static class FilterModule {
		public String title;
		public ModuleType type;
		public ArrayList<SearchTag> tags;
		public boolean expanded;

		public SearchTag defaultTag;

		public void setExpanded(boolean expanded) {
			this.expanded = expanded;
		}

		public String getTitle() {
			return title;
		}

		public ModuleType getType() {
			return type;
		}

		public ArrayList<SearchTag> getTags() {
			return tags;
		}

		public boolean isExpanded() {
			return expanded;
		}

		public void setType(ModuleType type) {
			this.type = type;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setTags(ArrayList<SearchTag> tags) {
			this.tags = tags;
		}

		public SearchTag getDefaultTag() {
			return defaultTag;
		}

		public void setDefaultTag(SearchTag defaultTag) {
			this.defaultTag = defaultTag;
		}

	}

	/**
	 * Receives one entry per module on submit, in module order; null marks a module with no
	 * recorded selection.
	 */
	public static interface FilterListener {
		public void onSubmit(List<ArrayList<SearchTag>> selectedTags);
	}

	public void scrollToTop() {
		scrollView.smoothScrollTo(0, 0);
	}

	/**
	 * Returns the tempTags map itself, not a copy, so changes made through it affect later
	 * submits.
	 */
	public static Map getSelectedTags(FilterPopupWindow2 popupWindow) {
		return popupWindow.tempTags;
	}
	
	/**
	 * Returns the list that reset clears, not a copy.
	 */
	public static ArrayList getSelectedTagGroups(FilterPopupWindow2 popupWindow){
		return popupWindow.selectedTagGroups;
	}
	
}
