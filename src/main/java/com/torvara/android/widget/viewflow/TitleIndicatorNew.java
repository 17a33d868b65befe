/*
 * Builds a horizontal row of tab labels with a coloured underline beneath it, marks one tab as
 * selected, and slides the underline to a tab when that tab is selected. One of the three setup
 * methods must be called first: it clears the view, inflates one item per title, fills
 * mCheckedList (and mItemNums or the two point images) and creates mUnderLine. setTabsDisplay and
 * doUnderLineAnimation then recolour the tabs and move the underline, and refreshItemNum,
 * setPointVisible and setmLineColor change views that a setup method created. currentTabIndex is
 * shared state: setup resets it to 0, and setTabsDisplay reads it as the start of the animation
 * before overwriting it.
 */
package com.torvara.android.widget.viewflow;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import unnamed.TabClickListener6;
import unnamed.TabsDisplayRunnable2;

/**
 * A vertical LinearLayout whose first child is the row of tabs and whose second child is the
 * underline view.
 */
public class TitleIndicatorNew extends LinearLayout {
    public Context mContext;
    public int currentTabIndex;
    /* tab列表 */
    public List<CheckedTextView> mCheckedList = new ArrayList<CheckedTextView>();
    /* tab上的数字 */
    public List<TextView> mItemNums = new ArrayList<TextView>();
    /* 下划线的宽度 */
    public int mUnderLineWidth;
    /* 下划线 */
    public View mUnderLine;
    /**
     * -1 means "use the default line colour". -1 is also the int value of opaque white, so passing
     * white here selects the default pink line.
     */
    public int mLineColor = -1;
    public OnTopIndicatorListener mTabListener;
    /**
     * Passed to TextView.setTextSize(float), which reads it in sp. It only affects tabs built by a
     * later setup call.
     */
    public int mItemTxtSize = 15;
    public ImageView title_point_left;
    public ImageView title_point_right;
    /**
     * Holds only the number view of the last tab built. Every number view is kept in mItemNums.
     */
    public TextView title_num;
    /* 选中项（下标0）与未选中项（下标1）的字体颜色 */
    public ArrayList<Integer> mSelectTvColor;

    /**
     * Callback slot for tab selection. This class only stores the listener, and the shown code
     * never invokes it.
     */
    public interface OnTopIndicatorListener {
        public void onTabSelected(int position);
    }

    public TitleIndicatorNew(Context context) {
        super(context);
        this.mContext = context;
    }

    public TitleIndicatorNew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleIndicatorNew(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
    }

    public void setOnTopIndicatorListener(OnTopIndicatorListener mListener) {
        this.mTabListener = mListener;
    }

    @Override
    public void onFinishInflate() {
        // The runnable is posted on a Handler bound to the calling thread's looper and runs 150 ms
        // after inflation finishes, so it runs after the current layout pass.
        super.onFinishInflate();
        new Handler().postDelayed(new TabsDisplayRunnable2(this), 150);
    }

    /**
     * 底线动画
     *
     * @param currentTabIndex
     * @param toTabIndex
     */
    public void doUnderLineAnimation(int currentTabIndex, int toTabIndex) {
        // With no tabs there is nothing to measure, so no animation starts. toTabIndex and
        // currentTabIndex must both be valid indexes into mCheckedList.
        if (mCheckedList == null || mCheckedList.size() < 1) {
            return;
        }
        int[] location = new int[2];
        mCheckedList.get(toTabIndex).getLocationOnScreen(location);
        // The screen x positions of the target and current labels become the start and end offsets
        // of the translation. For example, tabs at x=0 and x=360 give an animation from 0 to 360
        // px.
        float toX = location[0];
        mCheckedList.get(currentTabIndex).getLocationOnScreen(location);
        float currentX = location[0];
        TranslateAnimation mAnimation = new TranslateAnimation(currentX,
                toX, 0, 0);
        mAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        // fillAfter keeps the underline drawn at the end offset after the 200 ms animation instead
        // of snapping back to its layout position.
        mAnimation.setFillAfter(true);
        mAnimation.setDuration(200);
        // The underline is resized to the target label's measured width, and requestLayout makes
        // the new width take effect.
        mUnderLine.getLayoutParams().width = mCheckedList.get(toTabIndex).getMeasuredWidth();
        requestLayout();
        mUnderLine.startAnimation(mAnimation);

    }

    /**
     * 设置tab
     *
     * @param items
     */
    public void setItemTitleValue(Context context, CharSequence[] items) {
        setItemValue(context, items, null, -1);
    }

    public void setItemTitleValue(Context context, CharSequence[] items, int backgroundColor) {
        setItemValue(context, items, null, backgroundColor);
    }

    /**
     * 设置tab
     *
     * @param items
     */
    public void setItemTitleValue_Num(Context context, CharSequence[] items, int[] nums) {
        setItemValue(context, items, nums, -1);
    }

    /**
     * 设置tab
     *
     * @param items
     */
    private void setItemValue(Context context, CharSequence[] items, int[] nums, int backgroundColor) {
        // Rebuilds the tabs from scratch: any previous tabs and underline are removed, and the
        // index is reset to 0 to match tab 0 being checked below. The bottom padding of 40 is in
        // pixels.
        setPadding(0, 0, 0, 40);
        removeAllViews();
        currentTabIndex = 0;
        mCheckedList.clear();
        mItemNums.clear();
        setOrientation(LinearLayout.VERTICAL);
        // -1 selects white as the background. Because -1 is itself opaque white, both branches
        // give the same result for that value.
        if (backgroundColor == -1) {
            setBackgroundColor(Color
                    .rgb(255, 255, 255));
        } else {
            setBackgroundColor(backgroundColor);
        }

        LinearLayout itemLayout = new LinearLayout(context);
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        itemLayout.setOrientation(LinearLayout.HORIZONTAL);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Zero width with weight 1 gives every tab an equal share of the row's width.
        LayoutParams itemParams = new LayoutParams(0,
                ViewGroup.LayoutParams.MATCH_PARENT);
        itemParams.weight = 1;
        itemParams.gravity = Gravity.CENTER;
        for (int i = 0, j = items.length; i < j; i++) {

            View titleView = inflater.inflate(
                    R.layout.title_indicator_item_new, null);

            CheckedTextView itemNameTextView = (CheckedTextView) titleView
                    .findViewById(R.id.item_name);
            int padding10 = DisplayUtils.dpToPx(BaseApplication.getInstance().getResources().getDisplayMetrics(), 10);
            itemNameTextView.setPadding(0, padding10, 0, DisplayUtils.dpToPx(BaseApplication.getInstance().getResources().getDisplayMetrics(), 5));

            // When nums is non-empty it needs at least items.length entries, because nums[i] is
            // read for every tab. Each number view is made visible and is kept in mItemNums so
            // that refreshItemNum can update it later.
            if (nums != null && nums.length > 0) {
                title_num = (TextView) titleView
                        .findViewById(R.id.title_num);
                title_num.setPadding(0, padding10, 0, 0);
                title_num.setVisibility(View.VISIBLE);
                title_num.setText(String.valueOf(nums[i]));
                // 数字描述
                mItemNums.add(title_num);

            }

            itemNameTextView.setCompoundDrawablePadding(10);
            itemNameTextView.setText(items[i]);
            itemNameTextView.setTextSize(mItemTxtSize);
            // The item is added to the row before it is measured. measure(0, 0) passes an
            // UNSPECIFIED spec, so the label reports its natural text width.
            itemLayout.addView(titleView, itemParams);
            itemNameTextView.setTag(i);
            titleView.measure(0, 0);
            itemNameTextView.measure(0, 0);
            // Overwritten on every pass, so after the loop the underline width equals the last
            // tab's label width.
            mUnderLineWidth = itemNameTextView.getMeasuredWidth();
            itemNameTextView.getLeft();
            mCheckedList.add(itemNameTextView);
            // The tag stores the tab index, and setTabsDisplay matches tabs against it. Each item
            // view also gets a click listener built with this view and its index.
            titleView.setOnClickListener(new TabClickListener6(this, i));
            if (i == 0) {
                itemNameTextView.setChecked(true);
                // mSelectTvColor[0] is the selected colour and [1] the unselected colour. With two
                // or more tabs the list needs at least two entries.
                if (mSelectTvColor != null && mSelectTvColor.size() > 0) {
                    itemNameTextView.setTextColor(mSelectTvColor.get(0));
                } else {
                    itemNameTextView.setTextColor(Color
                            .rgb(0xff, 0x60, 0x8e));
                }
            } else {
                itemNameTextView.setChecked(false);
                if (mSelectTvColor != null && mSelectTvColor.size() > 0) {
                    itemNameTextView.setTextColor(mSelectTvColor.get(1));
                } else {
                    itemNameTextView.setTextColor(Color
                            .rgb(0x66, 0x66, 0x66));
                }
            }
        }
        mUnderLine = new View(context);

        if (mLineColor != -1) {
            mUnderLine.setBackgroundColor(mLineColor);
        } else {
            mUnderLine.setBackgroundColor(Color.rgb(255, 212, 227));
        }
        // The underline is 2 dp tall and as wide as the last label. When this view sits in a
        // LinearLayout, the underline is shifted left by this view's own left margin. Since the
        // underline is newly created, its translation starts at 0, so the shift equals minus
        // leftMargin.
        LayoutParams mUnderLineParams = new LayoutParams(
                mUnderLineWidth, DisplayUtils.dpToPx(mContext, 2));
        if (getLayoutParams() instanceof LayoutParams) {
            LayoutParams outerParams = (LayoutParams) getLayoutParams();
            mUnderLine.setTranslationX(mUnderLine.getTranslationX()
                    - outerParams.leftMargin);
        }
        // The item row is added first and the underline second, so in this vertical layout the
        // underline is drawn below the row.
        addView(itemLayout, layoutParams);
        addView(mUnderLine, mUnderLineParams);
        requestLayout();
        invalidate();
    }

    /**
     * Variant with a caller-chosen bottom padding in pixels and a different item layout. It
     * ignores mLineColor and mSelectTvColor: the line is always the fixed pink, the colours are
     * always the built-in pair, and the underline is 8 px tall.
     */
    public void setItemValueAndHeight(Context context, CharSequence[] items, int[] nums, int backgroundColor, int padding) {
        setPadding(0, 10, 0, padding);
        removeAllViews();
        currentTabIndex = 0;
        mCheckedList.clear();
        mItemNums.clear();
        setOrientation(LinearLayout.VERTICAL);
        if (backgroundColor == -1) {
            setBackgroundColor(Color
                    .rgb(255, 255, 255));
        } else {
            setBackgroundColor(backgroundColor);
        }

        LinearLayout itemLayout = new LinearLayout(context);
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        itemLayout.setOrientation(LinearLayout.HORIZONTAL);

        LayoutInflater inflater = LayoutInflater.from(context);
        LayoutParams itemParams = new LayoutParams(0,
                ViewGroup.LayoutParams.MATCH_PARENT);
        itemParams.weight = 1;
        itemParams.gravity = Gravity.CENTER;
        for (int i = 0, j = items.length; i < j; i++) {

            View titleView = inflater.inflate(
                    R.layout.title_indicator_item, null);

            CheckedTextView itemNameTextView = (CheckedTextView) titleView
                    .findViewById(R.id.item_name);
            int padding10 = DisplayUtils.dpToPx(BaseApplication.getInstance().getResources().getDisplayMetrics(), 10);
            // Sets 1 dp of side padding, 10 dp of top padding and no bottom padding.
            itemNameTextView.setPadding(DisplayUtils.dpToPx(BaseApplication.getInstance().getResources().getDisplayMetrics(), 1), padding10, DisplayUtils.dpToPx(BaseApplication.getInstance().getResources().getDisplayMetrics(), 1), 0);

            if (nums != null && nums.length > 0) {
                title_num = (TextView) titleView
                        .findViewById(R.id.title_num);
                title_num.setPadding(0, padding10, 0, 0);
                title_num.setVisibility(View.VISIBLE);
                title_num.setText(String.valueOf(nums[i]));
                // 数字描述
                mItemNums.add(title_num);

            }

            itemNameTextView.setCompoundDrawablePadding(10);
            itemNameTextView.setTextSize(mItemTxtSize);
            itemNameTextView.setText(items[i]);
            itemLayout.addView(titleView, itemParams);
            itemNameTextView.setTag(i);
            titleView.measure(0, 0);
            itemNameTextView.measure(0, 0);
            mUnderLineWidth = itemNameTextView.getMeasuredWidth();
            mCheckedList.add(itemNameTextView);
            titleView.setOnClickListener(new TabClickListener6(this, i));
            if (i == 0) {
                itemNameTextView.setChecked(true);
                itemNameTextView.setTextColor(Color
                        .rgb(0xff, 0x60, 0x8e));
            } else {
                itemNameTextView.setChecked(false);
                itemNameTextView.setTextColor(Color
                        .rgb(0x66, 0x66, 0x66));
            }
        }
        mUnderLine = new View(context);
        mUnderLine.setBackgroundColor(Color.rgb(253, 94, 140));

        LayoutParams mUnderLineParams = new LayoutParams(
                mUnderLineWidth, 8);
        // The underline starts shifted left by the pixel value of 50 dp and sits 10 dp below the
        // tab row.
        mUnderLine.setTranslationX(DisplayUtils.dpToPx(getContext(), -50));
        mUnderLineParams.setMargins(0, DisplayUtils.dpToPx(getContext(), 10), 0, 0);
        addView(itemLayout, layoutParams);
        addView(mUnderLine, mUnderLineParams);
        requestLayout();
        invalidate();
    }

    /**
     * Variant that shows a marker image instead of a number. flag needs an entry for each of the
     * first two tabs, which are the only ones whose marker images are kept. mItemNums is left
     * empty.
     */
    public void setItemValueWithPoint(Context context, CharSequence[] items, boolean[] flag, int backgroundColor) {
        setPadding(0, 20, 0, 20);
        removeAllViews();
        currentTabIndex = 0;
        mCheckedList.clear();
        mItemNums.clear();
        setOrientation(LinearLayout.VERTICAL);
        if (backgroundColor == -1) {
            setBackgroundColor(Color
                    .rgb(255, 255, 255));
        } else {
            setBackgroundColor(backgroundColor);
        }

        LinearLayout itemLayout = new LinearLayout(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        itemLayout.setOrientation(LinearLayout.HORIZONTAL);

        LayoutInflater inflater = LayoutInflater.from(context);
        LayoutParams itemParams = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        itemParams.weight = 1;
        itemParams.gravity = Gravity.CENTER;
        for (int i = 0, j = items.length; i < j; i++) {

            View titleView = inflater.inflate(
                    R.layout.title_indicator_point_item, null);

            CheckedTextView itemNameTextView = (CheckedTextView) titleView
                    .findViewById(R.id.item_name);
            // The left and right marker fields are only assigned for tab 0 and tab 1. A marker
            // whose flag is false keeps the visibility set in the item layout.
            if (i == 0) {
                title_point_left = (ImageView) titleView
                        .findViewById(R.id.title_point);
                if(flag[i]){
                    title_point_left.setVisibility(View.VISIBLE);
                }
            } else if (1 == i){
                title_point_right = (ImageView) titleView
                        .findViewById(R.id.title_point);
                if(flag[i]){
                    title_point_right.setVisibility(View.VISIBLE);
                }
            }

            itemNameTextView.setCompoundDrawablePadding(10);
            itemNameTextView.setText(items[i]);
            itemNameTextView.setTextSize(mItemTxtSize);
            itemLayout.addView(titleView, itemParams);
            itemNameTextView.setTag(i);
            titleView.measure(0, 0);
            itemNameTextView.measure(0, 0);
            mUnderLineWidth = itemNameTextView.getMeasuredWidth();
            itemNameTextView.getLeft();
            mCheckedList.add(itemNameTextView);
            titleView.setOnClickListener(new TabClickListener6(this, i));
            if (i == 0) {
                itemNameTextView.setChecked(true);
                if (mSelectTvColor != null && mSelectTvColor.size() > 0) {
                    itemNameTextView.setTextColor(mSelectTvColor.get(0));
                } else {
                    itemNameTextView.setTextColor(Color
                            .rgb(0xff, 0x60, 0x8e));
                }
            } else {
                itemNameTextView.setChecked(false);
                if (mSelectTvColor != null && mSelectTvColor.size() > 0) {
                    itemNameTextView.setTextColor(mSelectTvColor.get(1));
                } else {
                    itemNameTextView.setTextColor(Color
                            .rgb(0x66, 0x66, 0x66));
                }
            }
        }
        mUnderLine = new View(context);

        if (mLineColor != -1) {
            mUnderLine.setBackgroundColor(mLineColor);
        } else {
            mUnderLine.setBackgroundColor(Color.rgb(255, 212, 227));
        }
        // This underline is 4 px tall. The margin shift works the same way as in setItemValue.
        LayoutParams mUnderLineParams = new LayoutParams(
                mUnderLineWidth, 4);

        if (getLayoutParams() instanceof LayoutParams) {
            LayoutParams outerParams = (LayoutParams) getLayoutParams();
            mUnderLine.setTranslationX(mUnderLine.getTranslationX()
                    - outerParams.leftMargin);
        }
        addView(itemLayout, layoutParams);
        addView(mUnderLine, mUnderLineParams);
        requestLayout();
        invalidate();
    }

    /**
     * The local currentTabIndex is only used for the tag comparison. The field still holds the
     * previous tab while the animation is built, so the underline slides from the old tab to the
     * new one, and the field is updated only after that.
     */
    public void setTabsDisplay(Context context, int toIndex) {
        int currentTabIndex = toIndex;
        for (CheckedTextView checkedTextView : mCheckedList) {
            // Tags are the Integer indexes set at build time, so exactly the tab whose tag equals
            // toIndex is checked. When mSelectTvColor is null or empty, the unselected fallback
            // colour here is 0x130c0e.
            if ((Integer) checkedTextView.getTag() == currentTabIndex) {
                checkedTextView.setChecked(true);
                if (mSelectTvColor != null && mSelectTvColor.size() > 0) {
                    checkedTextView.setTextColor(mSelectTvColor.get(0));
                } else {
                    checkedTextView.setTextColor(Color
                            .rgb(0xff, 0x60, 0x8e));
                }
            } else {
                checkedTextView.setChecked(false);
                if (mSelectTvColor != null && mSelectTvColor.size() > 0) {
                    checkedTextView.setTextColor(mSelectTvColor.get(1));
                } else {
                    checkedTextView.setTextColor(Color
                            .rgb(0x13, 0x0c, 0x0e));
                }
            }
        }
        doUnderLineAnimation(this.currentTabIndex, toIndex);

        this.currentTabIndex = toIndex;
    }

    public int getCurrentTabIndex() {
        return currentTabIndex;
    }

    public void setCurrentTabIndex(int currentTabIndex) {
        // Only stores the index. It neither recolours the tabs nor moves the underline.
        this.currentTabIndex = currentTabIndex;
    }

    public int getmItemTxtSize() {
        return mItemTxtSize;
    }

    public void setmItemTxtSize(int mItemTxtSize) {
        this.mItemTxtSize = mItemTxtSize;
    }

    public int getmLineColor() {
        return mLineColor;
    }

    public void setmLineColor(int mLineColor) {
        this.mLineColor = mLineColor;
        // Also recolours the existing underline right away, so a setup method must have created
        // mUnderLine first. Later setItemValue and setItemValueWithPoint calls also use this
        // colour.
        mUnderLine.setBackgroundColor(mLineColor);
    }

    /**
     * 刷新item数字
     *
     * @param nums
     */
    public void refreshItemNum(int[] nums) {
        // Precondition: mItemNums must hold at least nums.length views. That is only true after a
        // setup call that passed a non-empty nums array.
        for (int i = 0; i < nums.length; i++) {
            mItemNums.get(i).setText("" + nums[i]);
        }
    }

    /**
     * Needs setItemValueWithPoint to have run so that both marker views exist. Entries after index
     * 1 are ignored. A false flag hides a marker with GONE, and a true flag shows it.
     */
    public void setPointVisible(boolean[] flag) {
        for (int i = 0; i < flag.length; i++) {
            if (i == 0) {
                if (!flag[i]) {
                    title_point_left.setVisibility(View.GONE);
                } else {
                    title_point_left.setVisibility(View.VISIBLE);
                }
            } else if (1 == i) {
                if (!flag[i]) {
                    title_point_right.setVisibility(View.GONE);
                } else {
                    title_point_right.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 获取选中项字体颜色
     */
    public ArrayList<Integer> getmSelectTvColor() {
        return mSelectTvColor;
    }

    /**
     * 设置选中项字体颜色
     *
     * @param mSelectTvColor
     */
    public void setmSelectTvColor(ArrayList<Integer> mSelectTvColor) {
        // The list is stored by reference. It is read by the setup methods and by setTabsDisplay
        // the next time they run.
        this.mSelectTvColor = mSelectTvColor;
    }
}
