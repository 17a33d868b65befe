/*
 * A filter panel that shows SearchTag entries in a grid and highlights the tags found in a
 * selection list. One of the _init overloads must run first, because it stores the lists and
 * creates the TagAdapter that getView and notifyDataChanged rely on. In single mode with more tags
 * than numColumns, only the first numColumns tags are shown and a show-all item appears. Taps on
 * items, on show-all and on the shaded cover view are passed to helper listener classes, and
 * selections reach callers through OnTagSelectedListener.
 */
package com.torvara.android.view.weddingCar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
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

import unnamed.ColorFilterClickListener;
import unnamed.DisplayUtils;
import unnamed.SearchTagClickListener2;
import unnamed.ShowAllClickListener;

public class ColorFilterView extends LinearLayout implements AdapterView.OnItemClickListener {

	public Context context;
	public View mDxlFilterView;
	public DxlGridView dxlGridView;
	public TagAdapter adapter;
	public View dxlDividerView;
	public View showAllItem;

	public OnTagSelectedListener onSelectedListener;
	/**
	 * selectSearchTags decides the highlighting, searchTags is the full list, and currentTags is
	 * what the adapter shows: all of searchTags or its first numColumns entries.
	 */
	public List<SearchTag> selectSearchTags;
	public List<SearchTag> searchTags;
	public List<SearchTag> currentTags;
	/**
	 * Caps the tags shown in collapsed single mode; it is never passed to the grid and only takes
	 * effect if it is set before _init.
	 */
	public int numColumns;
	public boolean bIsSingle = false;

	public ColorFilterView(Context context) {
		this(context, null);
	}

	public ColorFilterView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ColorFilterView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setupView(context);
	}

	/**
	 * 初始化
	 * 
	 * @param context
	 */
	private void setupView(Context context) {
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with this view as root, so the layout's children attach to this LinearLayout
		// directly.
		mDxlFilterView = inflater.inflate(R.layout.widget_dxl_filter_view, this);
		dxlDividerView = mDxlFilterView.findViewById(R.id.filter_divider);
		dxlGridView = (DxlGridView) mDxlFilterView.findViewById(R.id.gridView);
		showAllItem = mDxlFilterView.findViewById(R.id.show_all_item);
		// Default cap of 3 until setNumColumns changes it.
		this.numColumns = 3;
		View coverView=mDxlFilterView.findViewById(R.id.cover_view);
		coverView.setOnClickListener(new ColorFilterClickListener(this));
		coverView.setBackgroundColor(Color.parseColor("#c0000000"));
		// setAlpha on the drawable further scales the translucency that the colour already
		// carries.
		coverView.getBackground().setAlpha(125);
        coverView.invalidate();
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
		// A null tag becomes a single null entry, which getView skips when it compares.
		ArrayList<SearchTag> selects = new ArrayList<SearchTag>();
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
		// Example: with bIsSingle true, numColumns 3 and five tags, currentTags holds tags 0 to 2
		// and show-all is visible. With bIsSingle false, or three or fewer tags, all tags are
		// shown and show-all is hidden.
		if(this.bIsSingle && numColumns > 0 && searchTags.size() > numColumns){
			showAllItem.setVisibility(View.VISIBLE);
			// subList returns a view on searchTags, not a copy.
			currentTags = searchTags.subList(0, numColumns);
			showAllItem.setOnClickListener(new ShowAllClickListener(this,searchTags));
		}else{
			showAllItem.setVisibility(View.GONE);
			currentTags = searchTags;
		}
		// A new adapter is created on every call; notifyDataChanged uses the latest one and throws
		// NullPointerException if _init has never run.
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
	
		public int paddingPx;
		
		public TagAdapter(){
			DisplayMetrics dm = context.getResources().getDisplayMetrics();
			// 40dp converted to pixels from the display metrics when the adapter is created.
			paddingPx = DisplayUtils.dpToPx(dm, 40.0F);
		}
		
		/**
		 * Counts currentTags, so in collapsed mode only the leading tags appear.
		 */
		public int getCount() {
			return currentTags.size();
		}
		
		public Object getItem(int position) {
			return currentTags.get(position);
		}
		
		public long getItemId(int position) {
			return 0;
		}
		
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = LayoutInflater.from(context);
			// A fresh item view is inflated on each call, without a parent, so convertView is
			// never reused.
			View mView = inflater.inflate(R.layout.wedding_car_color_filter_item_view, null);
			TextView mTextView = (TextView) mView.findViewById(R.id.item_text);
			SearchTag searchTag = currentTags.get(position);
			if (searchTag != null) {
				mTextView.setText(searchTag.getName());
			}
			if (selectSearchTags != null && searchTag != null) {
				// The style is rewritten per selection entry until one matches, which then
				// decides the look. An empty selection leaves the layout's default style. The
				// comparison requires getUrl and getName to be non-null.
				for (int i = 0; i < selectSearchTags.size(); i++) {
					SearchTag selectSearchTag = selectSearchTags.get(i);
					if (selectSearchTag != null && searchTag.getUrl().equals(selectSearchTag.getUrl())
							&& searchTag.getName().equals(selectSearchTag.getName())) {
						mTextView.setSelected(true);
						mTextView.setBackgroundResource(R.drawable.wedding_car_shape_item_bg_press);
						mTextView.setTextColor(getResources().getColor(R.color.common_button_v2));
						mTextView.setTypeface(Typeface.DEFAULT_BOLD);
						break;
					} else {
						mTextView.setSelected(false);
						mTextView.setBackgroundResource(R.drawable.wedding_car_shape_item_bg_up);
						mTextView.setTextColor(getResources().getColor(R.color.black));
						mTextView.setTypeface(Typeface.DEFAULT);
					}
				}
			}

			// position indexes currentTags, which _init always sets to searchTags or to its
			// leading sublist.
			mView.setOnClickListener(new SearchTagClickListener2(this,position));
			return mView;
		}
	}
	

	/**
	 * 设置最多显示多少个
	 */
	public void setNumColumns(int numColumns){
		this.numColumns = numColumns;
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
		// Reads from searchTags; because currentTags is searchTags or a prefix of it, the same
		// position names the same tag.
		if(onSelectedListener != null){
			onSelectedListener.onTagSelected(searchTags.get(position));
		}
	}
	
    /**
     * hide takes a View visibility constant such as View.GONE; a layout without a divider is
     * ignored.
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

	public interface OnTagSelectedListener{
		void onTagSelected(SearchTag tag);
		void onShowAll();
	}
}
