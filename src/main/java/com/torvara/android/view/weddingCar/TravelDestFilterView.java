/*
 * A filter panel that shows SearchTag entries in a grid and highlights the tags found in a
 * selection list. The grid's column count is fixed at construction. One of the _init overloads
 * must run first, because it stores the lists, decides whether only the first row is shown behind
 * a show-all item and creates the TagAdapter used by notifyDataChanged. In single mode the row
 * length is the grid's own column count. Taps on items, on show-all and on the cover view go to
 * helper listener classes, and selections reach callers through OnTagSelectedListener.
 */
package com.torvara.android.view.weddingCar;

import android.content.Context;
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
import com.torvara.android.widget.DxlGridView;

import java.util.ArrayList;
import java.util.List;

import unnamed.FilterClickListener;
import unnamed.FilterTagsClickListener;
import unnamed.TravelDestFilterClickListener;

public class TravelDestFilterView extends LinearLayout implements AdapterView.OnItemClickListener {

	public Context context;
	public View mDxlFilterView;
	public DxlGridView dxlGridView;
	public TagAdapter adapter;
	public View dxlDividerView;
	public View showAllItem;

	public OnTagSelectedListener onSelectedListener;
	public List<SearchTag> selectSearchTags;
	public List<SearchTag> searchTags;
	public List<SearchTag> currentTags;
	public boolean bIsSingle = false;

	public TravelDestFilterView(Context context) {
		this(context, null);
	}

	public TravelDestFilterView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TravelDestFilterView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Instances built from layouts always get three columns.
		setupView(context,3);
	}
	
	public TravelDestFilterView(Context context, int grid_column) {
		super(context, null, 0);
		setupView(context,grid_column);
	}

	/**
	 * 初始化
	 * 
	 * @param context
	 */
	private void setupView(Context context,int grid_column) {
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mDxlFilterView = inflater.inflate(R.layout.widget_travel_dxl_filter_view, this);
		dxlDividerView = mDxlFilterView.findViewById(R.id.filter_divider);
		dxlGridView = (DxlGridView) mDxlFilterView.findViewById(R.id.gridView);
		// A count of zero or less falls back to 3: 0 gives 3 and 4 gives 4.
		dxlGridView.setNumColumns(grid_column<=0?3:grid_column);
		showAllItem = mDxlFilterView.findViewById(R.id.show_all_item);
		// Taps on the cover view go to FilterClickListener, which is built with this view.
		mDxlFilterView.findViewById(R.id.cover_view).setOnClickListener(new FilterClickListener(this));
	}

	/**
	 * 初始化
	 * 
	 * @param searchTags
	 *            全量数据
	 */
	public void _init(ArrayList<SearchTag> searchTags) {
		// Starts with an empty selection in multi mode.
		_init(searchTags, new ArrayList<SearchTag>());
	}

	/**
	 * 初始化
	 * 
	 * @param searchTags
	 *            全量数据
	 * @param object
	 *            已经选中的tag
	 */
	public void _init(ArrayList<SearchTag> searchTags, SearchTag object) {
		ArrayList<SearchTag> selects = new ArrayList<SearchTag>();
		// A null tag becomes a single null entry, which getView skips when it compares.
		selects.add(object);
		_init(searchTags, selects);
	}

	/**
	 * 需要记录单选多选，选中平台，具体看需求修改
	 * 
	 * 可以单选，多选，多选
	 * 
	 * @param searchTags
	 *            全量数据集
	 * @param selectSearchTags
	 *            已经选中的数据集
	 */
	public void _init(ArrayList<SearchTag> searchTags,
			ArrayList<SearchTag> selectSearchTags) {
		_init(searchTags, selectSearchTags, false);
	}

	/**
	 * 初始化
	 * 
	 * @param searchTags
	 *            全量数据
	 * @param object
	 *            已经选中的tag
	 * @param bIsSingle
	 *            是否可以单选
	 */
	public void _init(ArrayList<SearchTag> searchTags, SearchTag object,
			boolean bIsSingle) {
		ArrayList<SearchTag> selects = new ArrayList<SearchTag>();
		selects.add(object);
		_init(searchTags, selects, bIsSingle);
	}

	/**
	 * 需要记录单选多选，选中平台，具体看需求修改
	 * 
	 * 可以单选，多选，多选
	 * 
	 * @param searchTags
	 *            全量数据集
	 * @param selectSearchTags
	 *            已经选中的数据集
	 * @param bIsSingle
	 *            是否只能单选
	 */
	public void _init(ArrayList<SearchTag> searchTags,
			ArrayList<SearchTag> selectSearchTags, boolean bIsSingle) {
		this.selectSearchTags = selectSearchTags;
		this.searchTags = searchTags;
		this.bIsSingle = bIsSingle;
		// Example: with 4 columns, bIsSingle true and ten tags, the first 4 are shown and show-all
		// is visible. With bIsSingle false, or four or fewer tags, all tags are shown and show-all
		// is hidden.
		if(this.bIsSingle && dxlGridView.getNumColumns() > 0 && searchTags.size() > dxlGridView.getNumColumns()){
			showAllItem.setVisibility(View.VISIBLE);
			// subList returns a view on searchTags, not a copy.
			currentTags = searchTags.subList(0, dxlGridView.getNumColumns());
			showAllItem.setOnClickListener(new FilterTagsClickListener(this,searchTags));
		}else{
			showAllItem.setVisibility(View.GONE);
			currentTags = searchTags;
		}
		// A new adapter is created on every call; notifyDataChanged throws NullPointerException if
		// _init has never run.
		adapter = new TagAdapter();
		dxlGridView.setAdapter(adapter);
	}
	
	/**
	 * 刷新数据
	 * @param object 选中的tag
	 */
	public void notifyDataChanged(SearchTag object){
		// Replaces the selection with a new one-element list before refreshing.
		selectSearchTags = new ArrayList<SearchTag>();
		selectSearchTags.add(object);
		notifyDataChanged(selectSearchTags);
	}
	
	/**
	 * 刷新数据
	 * @param selectSearchTags 已经选中的数据集
	 */
	public void notifyDataChanged(List<SearchTag> selectSearchTags){
		this.selectSearchTags = selectSearchTags;
		adapter.notifyDataSetChanged();
	}
	
	public class TagAdapter extends BaseAdapter{
		
		public int getCount() {
			// Counts currentTags, so in collapsed mode only the first row appears.
			return currentTags.size();
		}
		
		public Object getItem(int position) {
			return currentTags.get(position);
		}
		
		public long getItemId(int position) {
			// Ids are positions, while the adapter in ColorFilterView returns 0 for every item.
			return position;
		}
		
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = LayoutInflater.from(context);
			// The item layout's root must be a TextView because it is cast directly; a fresh one
			// is inflated on each call, and convertView is not reused.
			TextView mView =(TextView) inflater.inflate(R.layout.wedding_car_filter_item_view, null);
			SearchTag searchTag = currentTags.get(position);
			if (searchTag != null) {
				mView.setText(searchTag.getName());
			}
			if (selectSearchTags != null && searchTag != null) {
				// The first matching selection entry wins; otherwise the default style applies.
				// Comparing requires a non-null url and name on every tag.
				for (int i = 0; i < selectSearchTags.size(); i++) {
					SearchTag selectSearchTag = selectSearchTags.get(i);
					if (selectSearchTag != null && searchTag.getUrl().equals(selectSearchTag.getUrl())
							&& searchTag.getName().equals(selectSearchTag.getName())) {
						mView.setSelected(true);
						mView.setBackgroundResource(R.drawable.travel_car_shape_item_bg_press);
						mView.setTextColor(getResources().getColor(R.color.item_bg_press_stroke));
						break;
					} else {
						mView.setBackgroundResource(R.drawable.wedding_car_shape_item_bg_up);
						mView.setTextColor(getResources().getColor(R.color.text_color_hotel_filter_selector));
						mView.setSelected(false);
					}
				}
			}
			// position indexes currentTags, which _init always sets to searchTags or to its
			// leading sublist.
			mView.setOnClickListener(new TravelDestFilterClickListener(this,position));
			return mView;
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
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		if(onSelectedListener != null){
			// Reads from searchTags; because currentTags is searchTags or a prefix of it, the same
			// position names the same tag.
			onSelectedListener.onTagSelected(searchTags.get(position));
		}
	}
	
    /**
     * hide takes a View visibility constant; a layout without a divider is ignored.
     */
    public void setIsShowDividerView(int hide){
		if(dxlDividerView!=null){
			dxlDividerView.setVisibility(hide);
		}   	
    }
    
    public void setIsShowOutsideBG(int hide){
        // The cover view is looked up again on each call rather than kept in a field.
        View coverView=mDxlFilterView.findViewById(R.id.cover_view);
        coverView.setVisibility(hide);
    }

	/**
	 * This type is distinct from ColorFilterView.OnTagSelectedListener, so a listener serving both
	 * views must implement both interfaces.
	 */
	public interface OnTagSelectedListener{
		void onTagSelected(SearchTag tag);
		void onShowAll();
	}
}
