/*
 * Builds and drives a row of text tabs with a colored underline bar beneath them, inside this
 * vertical LinearLayout. Each of the three build methods clears the old views and lists, sets
 * currentTabIndex to 0, inflates one equal-weight tab view per title into a horizontal container
 * and appends the underline View below it. mCheckedList keeps each tab's CheckedTextView tagged
 * with its index. setTabsDisplay uses that list to recolor the tabs, and doUnderLineAnimation uses
 * it to slide and resize the bar. A build method must run before setTabsDisplay, refreshItemNum or
 * setPointVisible, because those read the lists and views it fills.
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
import unnamed.InitUnderLineTask;
import unnamed.PlainTabClickListener;
import unnamed.PointTabClickListener;
import unnamed.TitleTabClickListener;

public class GiftTitleIndicator extends LinearLayout {
    /**
     * Kept from whichever constructor ran; the two-argument constructor reaches it through the
     * three-argument one.
     */
    public Context mContext;

    public GiftTitleIndicator(Context context) {
        super(context);
        mContext = context;
    }

    public GiftTitleIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftTitleIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    /**
     * One entry per tab in display order; the list position equals the Integer tag set on the
     * view, and setTabsDisplay and doUnderLineAnimation index into it.
     */
    public List<CheckedTextView> mCheckedList = new ArrayList<CheckedTextView>();

    /**
     * Replaced on every build, so any animation state on the previous bar is lost when the tabs
     * are rebuilt.
     */
    public View mUnderLine;

    /**
     * Index of the selected tab; doUnderLineAnimation reads it as the starting tab before
     * setTabsDisplay overwrites it.
     */
    public int currentTabIndex;

    // 文字颜色：选中和未选中
    public ArrayList<Integer> mSelectTvColor;

    // 底部bar的宽度
    public int mUnderLineWidth;

    // 底部bar的高度
    public int mUnderLineHeight = 4;

    // 底部bar的颜色
    public int mLineColor = -1;

    /**
     * Assigned only in setItemValueWithPoint, for the first and second tabs; they stay null until
     * then.
     */
    public ImageView title_point_left, title_point_right;

    // 底部bar的额外宽度
    public int mUnderLineExtraWidth = 32;

    // 标题文字大小
    public int mItemTxtSize = 15;

    /**
     * Notified only from setCurrentTabIndex, not from setTabsDisplay.
     */
    public OnTabChangeListener mTabListener;

    /**
     * 设置底部bar的颜色
     * 
     * @param mLineColor
     */
    public void setmLineColor(int mLineColor) {
        // A value of -1 selects the default pink bar, so opaque white (also -1 as an int) cannot
        // be chosen here.
        this.mLineColor = mLineColor;
    }

    /**
     * 设置底部bar的高度
     * 
     * @param mLineHeight
     */
    public void setmLineHeight(int mLineHeight) {
        // Read only by setItemValueWithPoint; the other two builds use fixed heights of 4 and 8
        // pixels.
        this.mUnderLineHeight = mLineHeight;
    }

    /**
     * 设置标题的大小
     * 
     * @param mItemTxtSize
     */
    public void setmItemTxtSize(int mItemTxtSize) {
        this.mItemTxtSize = mItemTxtSize;
    }

    /**
     * 设置标签的颜色 ：分别为 选中和未选中的颜色
     * 
     * @param mSelectTvColor
     */
    public void setmSelectTvColor(ArrayList<Integer> mSelectTvColor) {
        // Index 0 is the selected color and index 1 the unselected one; when the list is non-empty
        // it must hold at least two entries, or get(1) throws.
        this.mSelectTvColor = mSelectTvColor;
    }

    public ArrayList<Integer> getmSelectTvColor() {
        return this.mSelectTvColor;
    }

    public int getmItemTxtSize() {
        return mItemTxtSize;
    }

    public int getmLineColor() {
        return mLineColor;
    }

    /**
     * After a build with counts, this holds only the last tab's count view.
     */
    public TextView title_num;

    /**
     * Filled only when a build receives a non-empty count array, one entry per tab in order.
     */
    public List<TextView> mItemNums = new ArrayList<TextView>();

    /**
     * 消息提示
     */
    public void setItemTitleValue_Num(Context context, CharSequence[] itemValue, int[] itemNums) {
        // Color.WHITE equals -1, so setItemValue takes its default-background branch, which is
        // also white.
        setItemValue(context, itemValue, itemNums, Color.WHITE);
    }

    public void setItemTitleValue(Context context, CharSequence[] itemValue, int backgroundColor) {
        setItemValue(context, itemValue, null, backgroundColor);
    }

    public void setItemTitleValue(Context context, CharSequence[] itemValue) {
        setItemValue(context, itemValue, null, -1);
    }

    /**
     * itemNums, when non-empty, must be at least as long as itemValue, since each tab reads
     * itemNums[i].
     */
    private void setItemValue(Context context, CharSequence[] itemValue, int[] itemNums, int backgroundColor) {

        // The 40-pixel bottom padding reserves room under the tab row; the 4-pixel bar sits inside
        // it.
        setPadding(0, 0, 0, 40);
        // Clearing the views, both lists and the index together keeps list positions in step with
        // the new tabs.
        removeAllViews();
        mCheckedList.clear();
        mItemNums.clear();
        currentTabIndex = 0;
        setOrientation(VERTICAL);
        // -1 is the "no color given" marker from setItemTitleValue(Context, CharSequence[]).
        if (backgroundColor == -1) {
            setBackgroundColor(Color.rgb(255, 255, 255)); // ffffff
        } else {
            setBackgroundColor(backgroundColor);
        }
        LinearLayout tabContainer = new LinearLayout(context);
        LinearLayout.LayoutParams tabcontainer_fill = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        tabContainer.setOrientation(HORIZONTAL);
        final LayoutInflater mInflater = LayoutInflater.from(context);
        LinearLayout.LayoutParams tab = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        tab.weight = (float) 1.0;
        tab.gravity = Gravity.CENTER;
        for (int i = 0, length = itemValue.length; i < length; i++) {
            // Inflated with a null parent; the weighted LayoutParams given to addView below set
            // its size.
            View tabView = mInflater.inflate(R.layout.title_indicator_item, null);

            CheckedTextView checkText = (CheckedTextView) tabView.findViewById(R.id.item_name);
            checkText.setPadding(0, DisplayUtils.dpToPx(BaseApplication.getInstance().getResources().getDisplayMetrics(), 10), 0, 0);
            if (itemNums != null && itemNums.length > 0) {
                title_num = (TextView) tabView.findViewById(R.id.title_num);
                title_num.setPadding(0, DisplayUtils.dpToPx(BaseApplication.getInstance().getResources().getDisplayMetrics(), 10), 0, 0);
                title_num.setVisibility(View.VISIBLE);
                title_num.setText(String.valueOf(itemNums[i]));
                mItemNums.add(title_num);
            }

            checkText.setCompoundDrawablePadding(10);

            checkText.setText(itemValue[i]);
            checkText.setTextSize(mItemTxtSize);
            tabContainer.addView(tabView, tab);

            checkText.setTag(i);
            // measure(0, 0) passes an UNSPECIFIED spec, so the views report their natural size
            // before any layout pass.
            tabView.measure(0, 0);
            checkText.measure(0, 0);
            // Overwritten on each pass, so the bar takes the width of the last tab's text: with
            // widths 60 and 80 it ends at 80.
            mUnderLineWidth = checkText.getMeasuredWidth();
            checkText.getLeft();
            mCheckedList.add(checkText);
            // set tabclicked listener
            tabView.setOnClickListener(new TitleTabClickListener(this,i));
            // The first tab starts selected to match currentTabIndex = 0.
            if (i == 0) {
                checkText.setChecked(true);
                if (mSelectTvColor != null && mSelectTvColor.size() > 0) {
                    checkText.setTextColor(mSelectTvColor.get(0));
                } else {
                    checkText.setTextColor(Color.rgb(255, 96, 142)); // ff608e
                }
            } else {
                checkText.setChecked(false);
                if (mSelectTvColor != null && mSelectTvColor.size() > 0) {
                    checkText.setTextColor(mSelectTvColor.get(1));
                } else {
                    checkText.setTextColor(Color.rgb(102, 102, 102));
                }
            }

        }

        mUnderLine = new View(context);
        if (mLineColor != -1) {
            mUnderLine.setBackgroundColor(mLineColor);
        } else {
            mUnderLine.setBackgroundColor(Color.rgb(255, 212, 227));
        }
        // Uses a fixed height of 4 pixels rather than mUnderLineHeight.
        LinearLayout.LayoutParams underline = new LinearLayout.LayoutParams(mUnderLineWidth, 4);
        // getLayoutParams() is null before the indicator has parameters, and the instanceof test
        // then skips the shift; otherwise the bar moves left by the indicator's own left margin.
        if (getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) getLayoutParams();
            mUnderLine.setTranslationX(mUnderLine.getTranslationX() - lp.leftMargin);
        }

        addView(tabContainer, tabcontainer_fill);
        addView(mUnderLine, underline);
        // Both children are added only after the loop, so the tab row is always above the bar.
        requestLayout();
        invalidate();
    }

    /**
     * flags needs an entry for each of the first two tabs that exist; only indices 0 and 1 have a
     * point image.
     */
    public void setItemValueWithPoint(Context context, CharSequence[] itemValue, boolean[] flags, int backgroundColor) {

        setPadding(0, 0, 0, 0);
        removeAllViews();
        mCheckedList.clear();
        mItemNums.clear();
        currentTabIndex = 0;
        setOrientation(VERTICAL);
        if (backgroundColor == -1) {
            setBackgroundColor(Color.rgb(255, 255, 255)); // ffffff
        } else {
            setBackgroundColor(backgroundColor);
        }
        LinearLayout tabContainer = new LinearLayout(context);
        // With MATCH_PARENT height and weight 1, the tab row fills the height the bar does not
        // use.
        LinearLayout.LayoutParams tabcontainer_fill = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        tabcontainer_fill.weight = 1;
        tabContainer.setOrientation(HORIZONTAL);
        final LayoutInflater mInflater = LayoutInflater.from(context);
        LinearLayout.LayoutParams tab = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        tab.weight = (float) 1.0;
        tab.gravity = Gravity.CENTER;
        for (int i = 0, length = itemValue.length; i < length; i++) {
            View tabView = mInflater.inflate(R.layout.title_indicator_point_item, null);

            CheckedTextView checkText = (CheckedTextView) tabView.findViewById(R.id.item_name);
            DisplayUtils.dpToPx(BaseApplication.getInstance().getResources().getDisplayMetrics(), 10);
            if (i == 0) {

                title_point_left = (ImageView) tabView.findViewById(R.id.title_point);
                if (flags[i]) {
                    title_point_left.setVisibility(View.VISIBLE);

                }
            } else if (1 == i) {
                title_point_right = (ImageView) tabView.findViewById(R.id.title_point);
                if (flags[i]) {
                    title_point_right.setVisibility(View.VISIBLE);

                }
            }

            checkText.setCompoundDrawablePadding(10);

            checkText.setText(itemValue[i]);
            checkText.setTextSize(mItemTxtSize);
            tabContainer.addView(tabView, tab);

            checkText.setTag(i);
            tabView.measure(0, 0);
            checkText.measure(0, 0);
            // Unlike the other builds, the bar is wider than the text by mUnderLineExtraWidth: a
            // last tab of 80 pixels gives 112.
            mUnderLineWidth = checkText.getMeasuredWidth() + mUnderLineExtraWidth;
            checkText.getLeft();
            mCheckedList.add(checkText);
            // set tabclicked listener
            tabView.setOnClickListener(new PointTabClickListener(this,i));
            if (i == 0) {
                checkText.setChecked(true);
                if (mSelectTvColor != null && mSelectTvColor.size() > 0) {
                    checkText.setTextColor(mSelectTvColor.get(0));
                } else {
                    checkText.setTextColor(Color.rgb(255, 96, 142)); // ff608e
                }
            } else {
                checkText.setChecked(false);
                if (mSelectTvColor != null && mSelectTvColor.size() > 0) {
                    checkText.setTextColor(mSelectTvColor.get(1));
                } else {
                    checkText.setTextColor(Color.rgb(102, 102, 102));
                }
            }

        }

        mUnderLine = new View(context);
        if (mLineColor != -1) {
            mUnderLine.setBackgroundColor(mLineColor);
        } else {
            mUnderLine.setBackgroundColor(Color.rgb(255, 212, 227));
        }
        // This build is the only one that applies mUnderLineHeight.
        LinearLayout.LayoutParams underline = new LinearLayout.LayoutParams(mUnderLineWidth, mUnderLineHeight);
        if (getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) getLayoutParams();
            mUnderLine.setTranslationX(mUnderLine.getTranslationX() - lp.leftMargin);
        }

        addView(tabContainer, tabcontainer_fill);
        addView(mUnderLine, underline);
        requestLayout();
        invalidate();
    }

    /**
     * height becomes the bottom padding, with 10 pixels on top; selection colors and the bar color
     * are fixed here and ignore mSelectTvColor and mLineColor.
     */
    public void setItemValueAndHeight(Context context, CharSequence[] itemValue, int[] itemNums, int backgroundColor,
            int height) {
        setPadding(0, 10, 0, height);
        removeAllViews();
        mCheckedList.clear();
        mItemNums.clear();
        currentTabIndex = 0;
        setOrientation(VERTICAL);
        if (backgroundColor == -1) {
            setBackgroundColor(Color.rgb(255, 255, 255)); // ffffff
        } else {
            setBackgroundColor(backgroundColor);
        }
        LinearLayout tabContainer = new LinearLayout(context);
        LinearLayout.LayoutParams tabcontainer_fill = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        tabContainer.setOrientation(HORIZONTAL);
        final LayoutInflater mInflater = LayoutInflater.from(context);
        LinearLayout.LayoutParams tab = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        tab.weight = (float) 1.0;
        tab.gravity = Gravity.CENTER;
        for (int i = 0, length = itemValue.length; i < length; i++) {
            View tabView = mInflater.inflate(R.layout.title_indicator_item, null);

            CheckedTextView checkText = (CheckedTextView) tabView.findViewById(R.id.item_name);
            checkText.setPadding(
                    DisplayUtils.dpToPx(BaseApplication.getInstance().getResources().getDisplayMetrics(), 1),
                    DisplayUtils.dpToPx(BaseApplication.getInstance().getResources().getDisplayMetrics(), 10),
                    DisplayUtils.dpToPx(BaseApplication.getInstance().getResources().getDisplayMetrics(), 1), 0);
            if (itemNums != null && itemNums.length > 0) {
                title_num = (TextView) tabView.findViewById(R.id.title_num);
                title_num.setPadding(0, DisplayUtils.dpToPx(BaseApplication.getInstance().getResources().getDisplayMetrics(), 10), 0, 0);
                title_num.setVisibility(View.VISIBLE);
                title_num.setText(String.valueOf(itemNums[i]));
                mItemNums.add(title_num);
            }

            checkText.setCompoundDrawablePadding(10);
            // Text size is set before the text here; setTextSize(float) interprets the value in
            // scaled pixels.
            checkText.setTextSize(mItemTxtSize);
            checkText.setText(itemValue[i]);
            tabContainer.addView(tabView, tab);

            checkText.setTag(i);
            tabView.measure(0, 0);
            checkText.measure(0, 0);
            mUnderLineWidth = checkText.getMeasuredWidth();
            mCheckedList.add(checkText);
            // set tabclicked listener
            tabView.setOnClickListener(new PlainTabClickListener(this,i));
            if (i == 0) {
                checkText.setChecked(true);
                checkText.setTextColor(Color.rgb(255, 96, 142)); // ff608e
            } else {
                checkText.setChecked(false);
                checkText.setTextColor(Color.rgb(102, 102, 102)); // 666666
            }

        }

        mUnderLine = new View(context);
        mUnderLine.setBackgroundColor(Color.rgb(253, 94, 140)); // fd5e8c
        // The bar is 8 pixels high and starts shifted 50 dp to the left, with a 10 dp gap above
        // it.
        LinearLayout.LayoutParams underline = new LinearLayout.LayoutParams(mUnderLineWidth, 8);
        mUnderLine.setTranslationX(DisplayUtils.dpToPxInContext(getContext(), -50));
        underline.setMargins(0, DisplayUtils.dpToPxInContext(getContext(), 10), 0, 0);
        addView(tabContainer, tabcontainer_fill);
        addView(mUnderLine, underline);
        requestLayout();
        invalidate();
    }

    /**
     * Recolors every tab by comparing its tag with index, then moves the bar; index must be a
     * valid position in mCheckedList.
     */
    public void setTabsDisplay(Context context, int index) {
        int tabSize = mCheckedList.size();
        for (int i = 0; i < tabSize; i++) {
            CheckedTextView checkText = mCheckedList.get(i);
            if (((Integer) checkText.getTag()).intValue() == index) {
                checkText.setChecked(true);
                if (mSelectTvColor != null && mSelectTvColor.size() > 0) {
                    checkText.setTextColor(mSelectTvColor.get(0));
                } else {
                    checkText.setTextColor(Color.rgb(255, 96, 142)); // ff608e
                }

            } else {
                checkText.setChecked(false);
                if (mSelectTvColor != null && mSelectTvColor.size() > 0) {
                    checkText.setTextColor(mSelectTvColor.get(1));
                } else {
                    // The unselected fallback here is a darker gray than the 102, 102, 102 used
                    // when the tabs are built.
                    checkText.setTextColor(Color.rgb(19, 12, 14));
                }
            }
        }
        // Animating before the assignment lets the bar start from the old tab; swapping the two
        // lines would make it slide from the new tab to itself.
        doUnderLineAnimation(this.currentTabIndex, index);
        this.currentTabIndex = index;
    }

    public int getCurrentTabIndex() {
        return this.currentTabIndex;
    }

    /**
     * Stores the index and notifies the listener without recoloring tabs or moving the bar.
     */
    public void setCurrentTabIndex(int index) {
        this.currentTabIndex = index;
        if (mTabListener != null)
            mTabListener.onTabChanged(index);
    }

    /**
     * Requires a prior build with counts and itemNums no longer than mItemNums, or get(i) throws.
     */
    public void refreshItemNum(int[] itemNums) {
        for (int i = 0; i < itemNums.length; i++) {
            mItemNums.get(i).setText(itemNums[i] + "");
        }

    }

    public void doUnderLineAnimation(int currentTabIndex, int newTabIndex) {
        // With no tabs built there is nothing to measure, so the call does nothing.
        if (mCheckedList == null || mCheckedList.size() < 1)
            return;
        int[] center1 = new int[2];
        // Only the x screen coordinate is used: for a new tab at x 200 and an old one at x 40, the
        // deltas become 184 and 24.
        mCheckedList.get(newTabIndex).getLocationOnScreen(center1);
        float newStartPoint = (float) (center1[0] - mUnderLineExtraWidth / 2);
        mCheckedList.get(currentTabIndex).getLocationOnScreen(center1);
        float tmpPoint = (float) (center1[0] - mUnderLineExtraWidth / 2);
        // slide the underline from the old tab to the new one
        TranslateAnimation anim = new TranslateAnimation(tmpPoint, newStartPoint, 0, 0);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        // Fill-after keeps the bar at the end offset once the 200 ms animation finishes.
        anim.setFillAfter(true);
        anim.setDuration(200);
        // The new width is the new tab's measured width plus the extra width, set through the
        // existing layout params and applied by requestLayout.
        mUnderLine.getLayoutParams().width = mCheckedList.get(newTabIndex).getMeasuredWidth() + mUnderLineExtraWidth;
        requestLayout();
        mUnderLine.startAnimation(anim);
    }

    private void initDividerView(Context context) {
    }

    public static interface OnTabChangeListener {
        public void onTabChanged(int newIndexAfterChanged);
    }

    /**
     * Stores a single listener, replacing any earlier one.
     */
    public void setOnTopIndicatorListener(OnTabChangeListener listener) {
        this.mTabListener = listener;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The task gets this indicator and runs 150 ms later on the thread that created the
        // Handler, after the inflated layout has had time to settle.
        new Handler().postDelayed(new InitUnderLineTask(this), 150);

    }

    /**
     * Only the first two entries matter; setItemValueWithPoint must run first, or the point images
     * are still null.
     */
    public void setPointVisible(boolean[] visibles) {
        for (int i = 0; i < visibles.length; i++) {
            if (i == 0) {
                if (!visibles[i]) {
                    title_point_left.setVisibility(View.GONE);
                } else {
                    title_point_left.setVisibility(View.VISIBLE);
                }
            } else if (1 == i) {
                if (!visibles[i]) {
                    title_point_right.setVisibility(View.GONE);
                } else {
                    title_point_right.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
