/*
 * Shows a set of search tags as a grid of selectable text items over a translucent cover, and
 * passes taps to an OnSelectedListener. Construction inflates the layout into the view and fixes
 * the column count. One of the _init overloads must then run, because it stores the full and
 * selected tag lists, picks the visible subset and creates the TagAdapter. After that,
 * notifyDataChanged replaces only the selected list and redraws, and the adapter reads currentTags
 * and selectSearchTags from the enclosing view each time it builds an item.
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

import unnamed.DisplayUtils;
import unnamed.TypeFilterClickListener;
import unnamed.ShowAllClickListener;
import unnamed.TagItemClickListener;

public class TypeFilterView extends LinearLayout implements AdapterView.OnItemClickListener {

    public Context context;
    public View mDxlFilterView;
    public DxlGridView dxlGridView;
    public View dxlDividerView;
    public List<SearchTag> selectSearchTags;
    public List<SearchTag> searchTags;
    public View showAllItem;

    public OnSelectedListener onSelectedListener;

    public boolean bIsSingle = false;

    public boolean bIsSingle() {
        return bIsSingle;
    }

    public OnSelectedListener getOnSelectedListener() {
        return onSelectedListener;
    }

    public void setOnSelectedListener(
            OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    public TypeFilterView(Context context) {
        this(context, null);
    }

    public TypeFilterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Views built from XML always get three columns; only the two-argument constructor lets the
     * caller choose.
     */
    public TypeFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.setupView(context,3);
    }

    public TypeFilterView(Context context,int columnNumbers) {
        super(context,null,0);

        setupView(context,columnNumbers);
    }

    private void setupView(Context context,int columnNumbers) {
        this.context = context;

        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Because this view is passed as the parent, the layout is attached directly, so the call
        // returns this view and mDxlFilterView is the view itself.
        mDxlFilterView = mInflater.inflate(R.layout.widget_dxl_filter_view, this);
        dxlDividerView = mDxlFilterView.findViewById(R.id.filter_divider);
        dxlGridView = (DxlGridView) mDxlFilterView.findViewById(R.id.gridView);
        // A column count of zero or less falls back to three, for example 0 becomes 3.
        dxlGridView.setNumColumns(columnNumbers>0?columnNumbers:3);
        showAllItem = mDxlFilterView.findViewById(R.id.show_all_item);

        View coverView = mDxlFilterView.findViewById(R.id.cover_view);
        coverView.setOnClickListener(new TypeFilterClickListener(this));
        coverView.setBackgroundColor(Color.parseColor("#c0000000"));
        // The alpha is set after the color because getBackground returns the drawable that
        // setBackgroundColor has just installed.
        coverView.getBackground().setAlpha(125);
        coverView.invalidate();
    }

    public void setIsShowDividerView(int visibility) {
        if (dxlDividerView != null)
            dxlDividerView.setVisibility(visibility);
    }

    public void setIsShowOutsideBG(int visibility) {
        mDxlFilterView.findViewById(R.id.cover_view).setVisibility(visibility);
    }

    public void _init(ArrayList<SearchTag> searchTags, ArrayList<SearchTag> selectSearchTags) {
        _init(searchTags, selectSearchTags, false);
    }

    /**
     * Both lists are stored by reference, not copied, so the caller's later edits appear at the
     * next redraw. In single mode with 3 columns and 5 tags, currentTags becomes a view of tags 0
     * to 2 and the show-all item appears. With 3 or fewer tags, or outside single mode, all tags
     * are shown and show-all is hidden.
     */
    public void _init(ArrayList<SearchTag> searchTags, ArrayList<SearchTag> selectSearchTags, boolean bIsSingle) {
        this.selectSearchTags = selectSearchTags;
        this.searchTags = searchTags;

        this.bIsSingle = bIsSingle;

        // In single mode only the first row is shown, with a "show all" item for the rest
        if (this.bIsSingle && dxlGridView.getNumColumns() > 0) {
            if (searchTags.size() > dxlGridView.getNumColumns()) {
                showAllItem.setVisibility(VISIBLE);
                currentTags = searchTags.subList(0, dxlGridView.getNumColumns());
                showAllItem.setOnClickListener(new ShowAllClickListener(this,searchTags));
            }else{
                showAllItem.setVisibility(GONE);
                currentTags = searchTags;
            }
        } else {
            showAllItem.setVisibility(GONE);
            currentTags = searchTags;
        }


        // A new adapter is made on every call, so calling _init again resets the grid rather than
        // updating it.
        adapter = new TagAdapter();

        dxlGridView.setAdapter(adapter);
    }

    public void _init(ArrayList<SearchTag> searchTags) {
        _init(searchTags,new ArrayList<SearchTag>());
    }

    /**
     * The one selected tag is wrapped in a new one-element list; a null tag is tolerated, since
     * getView skips null entries.
     */
    public void _init(ArrayList<SearchTag> searchTags, SearchTag selectSearchTag) {
        ArrayList<SearchTag> arrayList = new ArrayList<SearchTag>();
        arrayList.add(selectSearchTag);

        _init(searchTags, arrayList);
    }

    public void _init(ArrayList<SearchTag> searchTags, SearchTag selectSearchTag, boolean bIsSingle) {
        ArrayList<SearchTag> arrayList = new ArrayList<SearchTag>();
        arrayList.add(selectSearchTag);

        _init(searchTags, arrayList, bIsSingle);
    }

    /**
     * _init must have run first, because the adapter used here is only created there.
     */
    public void notifyDataChanged(SearchTag selectSearchTag) {
        selectSearchTags = new ArrayList<SearchTag>();
        selectSearchTags.add(selectSearchTag);
        notifyDataChanged(selectSearchTags);
    }

    public void notifyDataChanged(List<SearchTag> selectSearchTags) {
        this.selectSearchTags = selectSearchTags;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (onSelectedListener != null) {
            // The position indexes searchTags, not currentTags; in single mode currentTags is a
            // prefix of searchTags, so the shown positions name the same tag.
            onSelectedListener.onTagSelected(searchTags.get(position));
        }
    }

    public TagAdapter adapter;
    public List<SearchTag> currentTags;

    public interface OnSelectedListener {
        void onTagSelected(SearchTag selectSearchTag);
        void onShowAll();
    }

    public class TagAdapter extends BaseAdapter {

        public final TypeFilterView typeFilterView = TypeFilterView.this;
        public int itemWidth;

        public TagAdapter() {
            super();

            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            // The width is computed once per adapter from the display metrics of the current
            // context.
            itemWidth = DisplayUtils.dipToPx(dm, 40);
        }

        @Override
        public int getCount() {
            return currentTags.size();
        }

        @Override
        public Object getItem(int position) {
            return currentTags.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every item reports id 0, so ids cannot tell items apart.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is never reused; each call inflates a new item view with no parent.
            TextView textView = (TextView)LayoutInflater.from(context).inflate(R.layout.wedding_car_filter_item_view,null);
            SearchTag searchTag = currentTags.get(position);
            if (searchTag != null) {
                textView.setText(searchTag.getName());
            }
            // When the selected list is null or empty the loop does not run, and the item keeps
            // the styling from its layout.
            if (selectSearchTags != null && searchTag != null) {
                for (int i = 0; i < selectSearchTags.size(); i++)  {
                    SearchTag ss = selectSearchTags.get(i);
                    // A tag counts as selected only when both its url and name equal those of a
                    // selected entry. The loop stops at the first match, so any non-matching
                    // entries before it apply the normal style first and the match then overrides
                    // it.
                    if (ss!=null && searchTag.getUrl().equals(ss.getUrl()) && searchTag.getName().equals(ss.getName())) {
                        textView.setSelected(true);
                        textView.setBackgroundResource(R.drawable.wedding_car_shape_item_bg_press);
                        textView.setTextColor(getResources().getColor(R.color.common_button_v2));
                        textView.setTypeface(Typeface.DEFAULT_BOLD);
                        break;
                    } else {
                        // If no entry matches, the item ends with the normal style set by the last
                        // comparison.
                        textView.setSelected(false);
                        textView.setBackgroundResource(R.drawable.wedding_car_shape_item_bg_up);
                        textView.setTextColor(getResources().getColor(R.color.black));
                        textView.setTypeface(Typeface.DEFAULT);
                    }
                }
            }
            // Each item gets its own click listener, built with this adapter and the item's
            // position.
            textView.setOnClickListener(new TagItemClickListener(this,position));
            return textView;
        }
    }
}
