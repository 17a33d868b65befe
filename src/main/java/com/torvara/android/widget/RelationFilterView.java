/*
 * Shows two linked lists over a dimmed cover view. Choosing a left row rebinds the right list to
 * that row's item, and choosing a right row is reported to a listener. A SparseArray maps each
 * left position to the right position last chosen under it, so going back to a left row restores
 * its right selection. setAdapters must run before any tap, since item clicks read both adapters.
 */
package com.torvara.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.torvara.android.hoteldaquan.R;

import unnamed.RelationFilterLayoutListener;
import unnamed.SelectableAdapter;

/**
 * 用于相互关联的筛选，朝阳酒店/1-3公里
 *
 */
public class RelationFilterView extends LinearLayout implements AdapterView.OnItemClickListener, View.OnClickListener {

	public ListView leftListView;

	public ListView rightListView;

	public SelectableAdapter leftAdapter;
	public SelectableAdapter rightAdapter;

	/**
	 * Keys are left positions and values are right positions; it is seeded by setAdapters and
	 * updated on each right-list click.
	 */
	public SparseArray<Integer> leftRightRelation = new SparseArray<Integer>();

	public Context context;

	public RelationSelectListener mSelectListener;

	public RelationFilterView(Context context) {
		this(context, null);
	}

	public RelationFilterView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RelationFilterView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initView();
	}

	private void initView() {
		LayoutInflater.from(context).inflate(R.layout.widget_relation_filter_layout, this);
		leftListView = (ListView) findViewById(R.id.relation_left_list);
		rightListView = (ListView) findViewById(R.id.relation_right_list);
		View cover = findViewById(R.id.cover_view);
		cover.setBackgroundColor(Color.parseColor("#c0000000"));
		// The drawable alpha of 125 out of 255 changes the cover's opacity on top of the colour's
		// own alpha.
		cover.getBackground().setAlpha(125);
		cover.invalidate();
		cover.setOnClickListener(this);
		leftListView.setOnItemClickListener(this);
		rightListView.setOnItemClickListener(this);
		getViewTreeObserver().addOnGlobalLayoutListener(new RelationFilterLayoutListener(this));
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
			case R.id.cover_view:
				if (mSelectListener != null) {
					mSelectListener.onCoverClick();
				}
				break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		if (adapterView == leftListView) {
			// Tapping the left row that is already selected does nothing at all, not even the
			// adapter's own click handling.
			if (i == leftAdapter.getSelectedPosition()) {
				return;
			}
			// Restore the right row remembered for this left row, or clear the right selection
			// with -1 if none was stored; for example, after right row 2 was picked under left row
			// 1, going back to left row 1 reselects 2.
			Integer selected = leftRightRelation.get(i);
			if (selected != null) {
				rightAdapter.setSelectedPosition(selected);
			} else {
				rightAdapter.setSelectedPosition(-1);
			}
			rightAdapter.bind(adapterView.getAdapter().getItem(i));
		} else if (adapterView == rightListView) {
			// The choice is stored under the current left selection before the listener runs, and
			// the listener receives the tapped right position as its second argument.
			leftRightRelation.put(leftAdapter.getSelectedPosition(), i);
			if (mSelectListener != null) {
				mSelectListener.onItemSelect(adapterView.getAdapter().getItem(i), i);
			}
		}
		((SelectableAdapter) adapterView.getAdapter()).onItemClick(adapterView, view, i, l);
	}

	public void showLeftListview(boolean isShow) {
		leftListView.setVisibility(isShow ? VISIBLE : GONE);
	}

	/**
	 * Drops every stored pair, then seeds the map with both adapters' current selections so that
	 * starting pair is restored if the user returns to it.
	 */
	public void setAdapters(SelectableAdapter leftAdapter, SelectableAdapter rightAdapter) {
		leftRightRelation.clear();
		this.leftAdapter = leftAdapter;
		this.rightAdapter = rightAdapter;
		leftRightRelation.put(leftAdapter.getSelectedPosition(), rightAdapter.getSelectedPosition());
		leftListView.setAdapter(leftAdapter);
		rightListView.setAdapter(rightAdapter);
	}

	public void setRelationSelectListener(RelationSelectListener selectListener) {
		mSelectListener = selectListener;
	}

	/**
	 * 左右菜单关联的选中的Item选中监听器，Item选中，单击空白区域都会回调
	 *
	 */
	public interface RelationSelectListener {

		/**
		 * Called after a right-list tap with that row's item and position.
		 */
		public void onItemSelect(Object object, int clickCount);

		/**
		 * Called when the cover view is tapped.
		 */
		public void onCoverClick();
	}

}
