/*
 * Builds and drives a row of equal-width tab labels with an underline bar stacked beneath them in
 * this vertical layout. A builder (setItemValue through the setItemTitleValue overloads,
 * setItemValueAndHeight, or setItemValueWithPoint) clears old children, inflates one item per name
 * into a horizontal row, records each label in mCheckedList tagged with its index, and appends an
 * underline sized from the measured labels. setTabsDisplay then recolours labels for a chosen
 * index and slides the underline from currentTabIndex to it, so currentTabIndex must name the tab
 * the underline currently sits under. mLineColor and mItemTxtSize are read only when a builder
 * runs.
 */
package com.torvara.android.widget.viewflow;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvara.android.BaseApplication;
import com.torvara.android.hoteldaquan.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.DisplayUtils;
import unnamed.HeightTabClickListener;
import unnamed.LayoutReadyRunnable;
import unnamed.PointTabClickListener;

public class TitleIndicator extends LinearLayout {
	public Context mContext;
	/**
	 * Labels in tab order; each list position equals the integer tag on that label, which
	 * setTabsDisplay compares against the requested index.
	 */
	public List<CheckedTextView> mCheckedList = new ArrayList<CheckedTextView>();
	/**
	 * Filled only when a builder gets a non-null, non-empty nums array; refreshItemNum indexes it
	 * by tab position.
	 */
	public List<TextView> mItemNums = new ArrayList<TextView>();
	public View mUnderLine;
	/**
	 * Overwritten on every loop pass, so after a build it holds the width of the last label and
	 * becomes the underline width.
	 */
	public int mUnderLineWidth;
	/**
	 * -1 means no custom colour and selects the fixed fallback; since -1 is also the int of opaque
	 * white, white cannot be chosen through this field.
	 */
	public int mLineColor = -1;
	/**
	 * Passed to TextView.setTextSize(float), which reads it as scaled pixels (sp).
	 */
	public int mItemTxtSize = 15;
	/**
	 * Reset to 0 by each builder; setTabsDisplay uses it as the animation start before replacing
	 * it.
	 */
	public int currentTabIndex;
	/**
	 * This and title_point_right are assigned only by setItemValueWithPoint, and setPointVisible
	 * dereferences them.
	 */
	public ImageView title_point_left;
	public ImageView title_point_right;

	/**
	 * When non-empty, index 0 is the selected text colour and index 1 the unselected one, so it
	 * needs at least two entries.
	 */
	public ArrayList<Integer> mSelectTvColor;
	public TabListener mTabListener;
	/**
	 * Reassigned per item, so after a build it refers to the last item's count view.
	 */
	public TextView title_num;
	
	/**
	 * nums, when non-null and non-empty, must be at least as long as names because nums[i] is read
	 * for every name; color -1 gives a white background.
	 */
	private void setItemValue(Context context, CharSequence[] names ,int[] nums, int color){
    	setPadding(0, 0, 0, 40);
		currentTabIndex = 0;
		// Children and both lists are cleared together so list positions line up with the newly
		// built items and no stale labels remain.
		removeAllViews();
		mCheckedList.clear();
		mItemNums.clear();
		this.setOrientation(LinearLayout.VERTICAL);
		if (color == -1) {
			this.setBackgroundColor(Color.rgb(255, 255, 255));
		}else {
			this.setBackgroundColor(color);
		}
		
		LinearLayout linearLayout = new LinearLayout(context);
		LayoutParams mHeaderLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		LayoutInflater inflater = LayoutInflater.from(context);
		// Zero width with weight 1 splits the row equally: four names each get a quarter of the
		// width.
		LayoutParams ll = new LayoutParams(0, LayoutParams.MATCH_PARENT);
    	ll.weight = 1;
    	ll.gravity =  Gravity.CENTER;

    	int len = names.length;
		for (int i = 0; i < len; i++) {
			View view = inflater.inflate(R.layout.title_indicator_item, null);
			CheckedTextView itemView = (CheckedTextView) view
					.findViewById(R.id.item_name);
			int paddingBottom = 10;
			int padding2 = DisplayUtils.dpToPx(BaseApplication.getInstance().getResources().getDisplayMetrics(),paddingBottom);
			itemView.setPadding(0, padding2, 0, 0);

			if (nums!=null && nums.length>0) {
				title_num = (TextView) view.findViewById(R.id.title_num);
				title_num.setPadding(0, padding2, 0, 0);
				title_num.setVisibility(View.VISIBLE);
				title_num.setText(String.valueOf(nums[i]));
				mItemNums.add(title_num);
			}
			itemView.setCompoundDrawablePadding(10);
			itemView.setText(names[i]);
			itemView.setTextSize(mItemTxtSize);
			linearLayout.addView(view, ll);
			
			// The tag carries the index that setTabsDisplay matches against, independent of the
			// label text.
			itemView.setTag(i);
			
			// measure(0, 0) passes UNSPECIFIED specs, so each label measures to its natural text
			// width before any parent layout has happened.
			view.measure(0, 0);
			itemView.measure(0, 0);
			mUnderLineWidth = itemView.getMeasuredWidth();
			itemView.getLeft();
			mCheckedList.add(itemView);
			view.setOnClickListener(new HeightTabClickListener(this, i));
			// The first tab starts checked to agree with currentTabIndex having been reset to 0.
			if (i == 0) {
				itemView.setChecked(true);
				if (mSelectTvColor!=null&&mSelectTvColor.size()>0) {
					itemView.setTextColor(mSelectTvColor.get(0));
				}else {
					itemView.setTextColor(Color.rgb(255, 96, 142));	
				}
			} else {
				itemView.setChecked(false);
				if (mSelectTvColor!=null&&mSelectTvColor.size()>0) {
					itemView.setTextColor(mSelectTvColor.get(1));	
				}else {
					itemView.setTextColor(Color.rgb(102, 102, 102));
				}
			}
		}
		// set underline
		mUnderLine = new View(context);
		if (mLineColor!=-1) {
			mUnderLine.setBackgroundColor(mLineColor);
		}else {
			mUnderLine.setBackgroundColor(Color.rgb(255, 212, 227));
		}
		
		// Underline is 4 px tall; its width comes from the last label measured.
		LayoutParams ll1 = new LayoutParams(mUnderLineWidth, 4);
		// With LinearLayout params, the bar starts at translation 0 and ends at minus this view's
		// left margin: a margin of 16 gives -16.
		if (getLayoutParams() instanceof LayoutParams) {
			LayoutParams p = (LayoutParams) getLayoutParams();
			mUnderLine.setTranslationX(mUnderLine.getTranslationX()
					- p.leftMargin);
		}

		// The row is added before the bar so the vertical orientation places the underline below
		// the tabs.
		addView(linearLayout, mHeaderLayoutParams);
		addView(mUnderLine, ll1);
		this.requestLayout();
		this.invalidate();
    }

	/**
	 * Same build as setItemValue, except topPadding is applied as the bottom padding with a fixed
	 * top of 10 px, mSelectTvColor and mLineColor are ignored in favour of fixed colours, and side
	 * padding comes from DisplayUtils.dpToPx for 1.
	 */
	public void setItemValueAndHeight(Context context, CharSequence[] names ,int[] nums, int color, int topPadding) {
		setPadding(0, 10, 0, topPadding);
		currentTabIndex = 0;
		removeAllViews();
		mCheckedList.clear();
		mItemNums.clear();
		this.setOrientation(LinearLayout.VERTICAL);
		if (color == -1) {
			this.setBackgroundColor(Color.rgb(255, 255, 255));
		}else {
			this.setBackgroundColor(color);
		}
		
		LinearLayout linearLayout = new LinearLayout(context);
		LayoutParams mHeaderLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		LayoutInflater inflater = LayoutInflater.from(context);
		LayoutParams ll = new LayoutParams(0, LayoutParams.MATCH_PARENT);
    	ll.weight = 1;
    	ll.gravity =  Gravity.CENTER;

    	int len = names.length;
		for (int i = 0; i < len; i++) {
			View view = inflater.inflate(R.layout.title_indicator_item, null);
			CheckedTextView itemView = (CheckedTextView) view
					.findViewById(R.id.item_name);
			int paddingBottom = 10;
			int padding2 = DisplayUtils.dpToPx(BaseApplication.getInstance().getResources().getDisplayMetrics(),paddingBottom);
			itemView.setPadding(DisplayUtils.dpToPx(BaseApplication.getInstance().getResources().getDisplayMetrics(),1.0f), padding2, DisplayUtils.dpToPx(BaseApplication.getInstance().getResources().getDisplayMetrics(),1.0f), 0);

			if (nums!=null&&nums.length>0) {
				title_num = (TextView) view.findViewById(R.id.title_num);
				title_num.setPadding(0, padding2, 0, 0);
				title_num.setVisibility(View.VISIBLE);
				title_num.setText(String.valueOf(nums[i]));
				mItemNums.add(title_num);
			}
			
			itemView.setCompoundDrawablePadding(10);
			itemView.setTextSize(mItemTxtSize);
			itemView.setText(names[i]);
			linearLayout.addView(view, ll);
			
			itemView.setTag(i);
			
			view.measure(0, 0);
			itemView.measure(0, 0);
			mUnderLineWidth = itemView.getMeasuredWidth();
			mCheckedList.add(itemView);
			view.setOnClickListener(new HeightTabClickListener(this, i));
			if (i == 0) {
				itemView.setChecked(true);
				itemView.setTextColor(Color.rgb(255, 96, 142));	
			} else {
				itemView.setChecked(false);
				itemView.setTextColor(Color.rgb(102, 102, 102));
			}
		}
		// set underline
		mUnderLine = new View(context);
		mUnderLine.setBackgroundColor(Color.rgb(253, 94, 140));
		// Bar is 8 px tall here, shifted horizontally by DisplayUtils.dpToPx for -50 and given a
		// top margin from DisplayUtils.dpToPx for 10.
		LayoutParams ll1 = new LayoutParams(mUnderLineWidth, 8);
		mUnderLine
				.setTranslationX(DisplayUtils.dpToPx(getContext(), -50));
		ll1.setMargins(0, DisplayUtils.dpToPx(getContext(), 10), 0, 0);
		addView(linearLayout, mHeaderLayoutParams);
		addView(mUnderLine, ll1);
		this.requestLayout();
		this.invalidate();
	}
	
	/**
	 * Both indices must be below mCheckedList.size(); an empty list returns before mUnderLine,
	 * which may still be null, is touched.
	 */
	public void doUnderLineAnimation(int former, int to) {
		if (mCheckedList==null||mCheckedList.size()<1) {
			return;
		}
		// The same array is reused: the target's screen x is copied out before the former label
		// overwrites it.
		int[] loc = new int[2];
		mCheckedList.get(to).getLocationOnScreen(loc);
		int toXScreen = loc[0];
		mCheckedList.get(former).getLocationOnScreen(loc);
		int formerXScreen = loc[0];
		final float fromX = formerXScreen;
		final float toX = toXScreen;
		// TranslateAnimation deltas are added to the bar's layout position, so moving from a label
		// at screen x 0 to one at 360 slides the bar by 0 to 360 px.
		TranslateAnimation trasformer = new TranslateAnimation(fromX, toX, 0, 0);
		trasformer.setInterpolator(new AccelerateDecelerateInterpolator());
		// fillAfter keeps the bar drawn at the end offset, which the next animation's start delta
		// assumes.
		trasformer.setFillAfter(true);
		trasformer.setDuration(200);
		// The bar is resized to the target label's measured width, and requestLayout makes the new
		// width apply.
		mUnderLine.getLayoutParams().width = mCheckedList.get(to)
				.getMeasuredWidth();
		this.requestLayout();
		mUnderLine.startAnimation(trasformer);
	}

    public void setOnTopIndicatorListener(
			TabListener topIndicatorListener) {
		// Replaces any earlier listener.
		mTabListener = topIndicatorListener;
	}

	public void setCurrentTabIndex(int currentTabIndex) {
		// Changes only the recorded index; labels and underline stay where they are until the next
		// setTabsDisplay animates from this value.
		this.currentTabIndex = currentTabIndex;
	}

	public int getCurrentTabIndex() {
		return currentTabIndex;
	}

	public int getmLineColor() {
		return mLineColor;
	}

	/**
	 * 
	 * 功能描述： set the line color
	 */
	public void setmLineColor(int mLineColor) {
		this.mLineColor = mLineColor;
	}

	public int getmItemTxtSize() {
		return mItemTxtSize;
	}

	/**
	 * 
	 * 功能描述： set the txt size
	 */
	public void setmItemTxtSize(int mItemTxtSize) {
		this.mItemTxtSize = mItemTxtSize;
	}

	public ArrayList<Integer> getmSelectTvColor() {
		return mSelectTvColor;
	}

	/**
	 * 
	 * 功能描述： set the selected (index 0) and unselected (index 1) item text colors
	 */
	public void setmSelectTvColor(ArrayList<Integer> mSelectTvColor) {
		this.mSelectTvColor = mSelectTvColor;
	}

	public interface TabListener {
		public void onTabSelected(int position);
	}

	public TitleIndicator(Context context) {
		super(context);
		this.mContext = context;
	}

	public TitleIndicator(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TitleIndicator(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.mContext = context;
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		// new Handler() binds to the calling thread's looper, so LayoutReadyRunnable runs on that
		// thread about 150 ms after inflation.
		new Handler().postDelayed(new LayoutReadyRunnable(this), 150);

	}
	
	public void setItemTitleValue(Context context, CharSequence[] names) {
		// White background and no counts.
		setItemValue(context,names,null,-1);
	}

	/**
	 * 功能描述： set item title values with color back groud
	 */
	public void setItemTitleValue(Context context, CharSequence[] names,
			int color) {
		setItemValue(context, names,null,color);
	}

	public void setItemTitleValue_Num(Context context, CharSequence[] names ,int[] nums) {
		// nums must be at least as long as names; counts are shown on every item.
		setItemValue(context,names,nums,-1);
	}
	
	/**
	 * nums may be shorter than the built counts, leaving the rest unchanged, but a longer array
	 * indexes past mItemNums and throws.
	 */
	public void refreshItemNum(int[] nums) {
		for (int i = 0; i < nums.length; i++) {
			mItemNums.get(i).setText(""+nums[i]);
		}
	}
	
	/**
	 * Only the first two items get point views, so pointVisible needs an entry for each of them
	 * that exists; later entries are never read.
	 */
	public void setItemValueWithPoint(Context context, CharSequence[] names, boolean[] pointVisible, int color){
    	setPadding(0, 20, 0, 20);
		currentTabIndex = 0;
		removeAllViews();
		mCheckedList.clear();
		mItemNums.clear();
		this.setOrientation(LinearLayout.VERTICAL);
		if (color == -1) {
			this.setBackgroundColor(Color.rgb(255, 255, 255));
		}else {
			this.setBackgroundColor(color);
		}
		
		LinearLayout linearLayout = new LinearLayout(context);
		LayoutParams mHeaderLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		LayoutInflater inflater = LayoutInflater.from(context);
		LayoutParams ll = new LayoutParams(0, LayoutParams.MATCH_PARENT);
    	ll.weight = 1;
    	ll.gravity =  Gravity.CENTER;

    	int len = names.length;
		for (int i = 0; i < len; i++) {
			View view = inflater.inflate(R.layout.title_indicator_point_item, null);
			CheckedTextView itemView = (CheckedTextView) view
					.findViewById(R.id.item_name);
			// The dpToPx result is discarded, so item padding here stays as the layout defines it.
			DisplayUtils.dpToPx(BaseApplication.getInstance().getResources().getDisplayMetrics(),10.0f);
			
			if (i==0) {
				title_point_left = (ImageView) view.findViewById(R.id.title_point);
				if (pointVisible[i]) {
					title_point_left.setVisibility(View.VISIBLE);
				}
			}else if (1==i) {
				title_point_right = (ImageView) view.findViewById(R.id.title_point);
				if (pointVisible[i]) {
					title_point_right.setVisibility(View.VISIBLE);
				}
			}
			
			itemView.setCompoundDrawablePadding(10);
			itemView.setText(names[i]);
			itemView.setTextSize(mItemTxtSize);
			linearLayout.addView(view, ll);
			
			itemView.setTag(i);
			
			view.measure(0, 0);
			itemView.measure(0, 0);
			mUnderLineWidth = itemView.getMeasuredWidth();
			itemView.getLeft();
			mCheckedList.add(itemView);
			view.setOnClickListener(new PointTabClickListener(this, i));
			if (i == 0) {
				itemView.setChecked(true);
				if (mSelectTvColor!=null&&mSelectTvColor.size()>0) {
					itemView.setTextColor(mSelectTvColor.get(0));
				}else {
					itemView.setTextColor(Color.rgb(255, 96, 142));	
				}
			} else {
				itemView.setChecked(false);
				if (mSelectTvColor!=null&&mSelectTvColor.size()>0) {
					itemView.setTextColor(mSelectTvColor.get(1));	
				}else {
					itemView.setTextColor(Color.rgb(102, 102, 102));
				}
			}
		}
		// set underline
		mUnderLine = new View(context);
		if (mLineColor!=-1) {
			mUnderLine.setBackgroundColor(mLineColor);
		}else {
			mUnderLine.setBackgroundColor(Color.rgb(255, 212, 227));
		}
		
		LayoutParams ll1 = new LayoutParams(mUnderLineWidth, 4);
		if (getLayoutParams() instanceof LayoutParams) {
			LayoutParams p = (LayoutParams) getLayoutParams();
			mUnderLine.setTranslationX(mUnderLine.getTranslationX()
					- p.leftMargin);
		}

		addView(linearLayout, mHeaderLayoutParams);
		addView(mUnderLine, ll1);
		this.requestLayout();
		this.invalidate();
    }
	
	public void setPointVisible(boolean[] pointVisible){
		// Indices beyond 1 are ignored; both point fields must already be set by
		// setItemValueWithPoint.
		for (int i = 0; i < pointVisible.length; i++) {
			if (i==0) {
				if (!pointVisible[i]) {
					title_point_left.setVisibility(View.GONE);
				}else {
					title_point_left.setVisibility(View.VISIBLE);
				}
			}else if (1==i) {
				if (!pointVisible[i]) {
					title_point_right.setVisibility(View.GONE);
				}else {
					title_point_right.setVisibility(View.VISIBLE);
				}
			}
		}
	}
	
	/**
	 * Recolours each label by comparing its tag to index, then animates the bar.
	 */
	public void setTabsDisplay(Context context, int index) {
		int len = mCheckedList.size();
		for (int i = 0; i < len; i++) {
			CheckedTextView checkedTv = mCheckedList.get(i);
			int id = (Integer) checkedTv.getTag();
			if (id == index) {
				checkedTv.setChecked(true);
				if (mSelectTvColor!=null&&mSelectTvColor.size()>0) {
					checkedTv.setTextColor(mSelectTvColor.get(0));
				}else {
					checkedTv.setTextColor(Color.rgb(255, 96, 142));	
				}
			} else {
				checkedTv.setChecked(false);
				if (mSelectTvColor!=null&&mSelectTvColor.size()>0) {
					checkedTv.setTextColor(mSelectTvColor.get(1));	
				}else {
					// After a switch, unselected labels without custom colours use this darker
					// value rather than the builders' rgb(102, 102, 102).
					checkedTv.setTextColor(Color.rgb(19, 12, 14));
				}
			}
		}
		// Must run before currentTabIndex is overwritten, because the old value is the animation's
		// start tab.
		doUnderLineAnimation(currentTabIndex, index);
		currentTabIndex = index;
	}
}
