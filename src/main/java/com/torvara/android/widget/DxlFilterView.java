/*
 * Filter panel that inflates a grid of SearchTag items over a semi-transparent cover view. An
 * _init overload stores the full tag list and the selected tags and builds a fresh adapter. In
 * single-selection mode with more tags than numColumns, only the first numColumns are shown and a
 * "show all" item appears. The adapter highlights each tag whose url and name both match a
 * selected tag. setNumColumns must come before _init to take effect, and notifyDataChanged needs
 * an adapter from an earlier _init.
 */
package com.torvara.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.hotel.SearchTag;

import java.util.ArrayList;
import java.util.List;

import unnamed.CoverClickListener;
import unnamed.DisplayUtils;
import unnamed.ShowAllClickListener;
import unnamed.TagItemClickListener;

public class DxlFilterView extends LinearLayout implements
		AdapterView.OnItemClickListener {

	public View mDxlFilterView;
	public View dxlDividerView;
	public DxlGridView dxlGridView;
	public View showAllItem;
	public OnTagSelectedListener onSelectedListener;
	public TagAdapter adapter;
	
	public List<SearchTag> searchTags;
	public List<SearchTag> currentTags;
	public List<SearchTag> selectSearchTags;

	/**
	 * Starts at 3 in setupView. It is read only by _init as the truncation threshold and is not
	 * passed to the grid.
	 */
	public int numColumns;

	public Context context;
	public boolean bIsSingle = false;

	public DxlFilterView(Context context) {
		this(context, null);		
	}

	public DxlFilterView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DxlFilterView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setupView(context);
	}
	
	private void setupView(Context context){
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mDxlFilterView = inflater.inflate(R.layout.widget_dxl_filter_view, this);
		dxlDividerView = mDxlFilterView.findViewById(R.id.filter_divider);
		dxlGridView = (DxlGridView)mDxlFilterView.findViewById(R.id.gridView);
		showAllItem = mDxlFilterView.findViewById(R.id.show_all_item);
		numColumns = 3;

		View coverView = mDxlFilterView.findViewById(R.id.cover_view);
		coverView.setOnClickListener(new CoverClickListener(this));
		coverView.setBackgroundColor(Color.parseColor("#c0000000"));
		// The alpha is applied to the background drawable created by the preceding
		// setBackgroundColor call.
		coverView.getBackground().setAlpha(125);// 0~255透明度值
		coverView.invalidate();
	}

	/**
	 * Takes a View visibility constant (VISIBLE, INVISIBLE or GONE) and passes it straight
	 * through.
	 */
	public void setIsShowDividerView(int nIsShow){
		if(dxlDividerView != null){
			dxlDividerView.setVisibility(nIsShow);
		}
	}

	public void setIsShowOutsideBG(int visibility) {
		mDxlFilterView.findViewById(R.id.cover_view).setVisibility(visibility);
	}
	
	/**
	 * Affects only later _init calls; an adapter already built keeps its current list.
	 */
	public void setNumColumns(int columnNum) {
		this.numColumns = columnNum;
	}

	public void _init(ArrayList<SearchTag> tags){
		_init(tags, new ArrayList<SearchTag>());
	}

	public void _init(ArrayList<SearchTag> tags, SearchTag selectSearchTag){
		ArrayList<SearchTag> selectTags = new ArrayList<SearchTag>();
		// A null tag becomes a one-element list holding null; getView skips null selections.
		selectTags.add(selectSearchTag);
		_init(tags, selectTags);
	}
	
	public void _init(ArrayList<SearchTag> tags, SearchTag selectSearchTag, boolean bIsSingle){
		ArrayList<SearchTag> selectTags = new ArrayList<SearchTag>();
		selectTags.add(selectSearchTag);
		_init(tags, selectTags, bIsSingle);
	}

	public void _init(ArrayList<SearchTag> tags, ArrayList<SearchTag> selectTags){
	    _init(tags, selectTags, false);
	}
	
	/**
	 * Both lists are stored by reference, so later changes by the caller show up on the next
	 * redraw.
	 */
	public void _init(ArrayList<SearchTag> tags, ArrayList<SearchTag> selectTags,
			boolean bIsSingle){
		selectSearchTags = selectTags;
		searchTags = tags;
		this.bIsSingle = bIsSingle;
		
		// Example: single mode, numColumns 3, 5 tags gives the first 3 tags plus a visible "show
		// all" item. With 3 tags, or in multi mode, all tags are shown.
		if (this.bIsSingle && numColumns > 0 && searchTags.size() > numColumns) {
			showAllItem.setVisibility(View.VISIBLE);
			// subList returns a view backed by searchTags, not a copy.
			currentTags = searchTags.subList(0, numColumns);
			
			showAllItem.setOnClickListener(new ShowAllClickListener(this, searchTags));
		} else {
			showAllItem.setVisibility(View.GONE);
			currentTags = searchTags;
		}
		// A new adapter each call makes the grid rebind to the current currentTags and selection.
		adapter = new TagAdapter();
		dxlGridView.setAdapter(adapter);
	}

	public void notifyDataChanged(SearchTag selectTags){
		selectSearchTags = new ArrayList<SearchTag>();
		selectSearchTags.add(selectTags);
		notifyDataChanged(selectSearchTags);
	}

	public void notifyDataChanged(List<SearchTag> selectTags){
		selectSearchTags = selectTags;
		// Throws NullPointerException if called before any _init, since adapter is still null.
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * 单击项目选项事件
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if(onSelectedListener != null){
			// Indexes the full searchTags list. Because a truncated list starts at index 0,
			// positions shown in the grid map to the same tags.
			onSelectedListener.onTagSelected(searchTags.get(position));
		}
	}

	public OnTagSelectedListener getOnSelectedListener() {
		return onSelectedListener;
	}

	public void setOnSelectedListener(OnTagSelectedListener onSelectedListener) {
		this.onSelectedListener = onSelectedListener;
	}
	
	public boolean bIsSingle() {
		return bIsSingle;
	}

	public class TagAdapter extends BaseAdapter {

		/**
		 * 40dp converted to pixels once, when the adapter is created.
		 */
		public int itemSize = DisplayUtils.dpToPx(context.getResources().getDisplayMetrics(), 40.0F);

		public int getCount() {
			return currentTags.size();
		}

		public Object getItem(int position) {
			return currentTags.get(position);
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(int position, View convertView,
				ViewGroup parent) {
			// A new view is inflated on every call and convertView is ignored, so nothing is
			// recycled.
			TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.dxl_filter_item_view,
					null);
			final SearchTag tag = currentTags.get(position);
			if (tag != null) {
				textView.setText(tag.getName());
			}

			if(selectSearchTags != null && tag != null){
				for (int i = 0; i < selectSearchTags.size(); i++) {
					SearchTag selectTag = selectSearchTags.get(i);
					// A match needs equal url and equal name. tag.getUrl() must be non-null or
					// equals throws.
					if(selectTag != null && tag.getUrl().equals(selectTag.getUrl()) && tag.getName().equals(selectTag.getName())){ //选中展现选中样式
						textView.setSelected(true);
						textView.setBackgroundResource(R.drawable.shape_item_bg_press);
						textView.setTextColor(getResources().getColor(R.color.select_bar_text_selected_color));	
						textView.setTypeface(Typeface.DEFAULT_BOLD);				
					} else {
						textView.setSelected(false);
					}
				}
			}
			
			// Each cell gets its own listener holding the adapter and its position.
			textView.setOnClickListener(new TagItemClickListener(this, position));
			
			return textView;
		}
	}
	
	public interface OnTagSelectedListener{
		public void onTagSelected(SearchTag tag);
		/**
		 * Not called anywhere in this class.
		 */
		public void onSelectionCleared();
	}
}
