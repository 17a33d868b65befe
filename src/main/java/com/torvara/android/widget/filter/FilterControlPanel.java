/*
 * Builds a drop-down filter bar as a vertical stack: a row of tabs, a one-pixel divider, and a
 * frame holding the page content with a mask and a popup frame stacked above it. initDropDownMenu
 * must run before any tab is opened, since it creates the mask and popup frame the other methods
 * use. Tabs sit at even indexes of the row with dividers between them, so the popup for row child
 * i is popup child i / 2.
 */
package com.torvara.android.widget.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.torvara.android.hoteldaquan.R;

import java.util.List;

import unnamed.FilterPanelClickListener;
import unnamed.FilterTabClickListener;
import unnamed.TextProvider;

public class FilterControlPanel extends LinearLayout {
    /**
     * Row index of the open tab, counting dividers, so it is 0, 2, 4 and so on, or -1 while no
     * popup is shown.
     */
    public int current_tab_position = -1;

    public LinearLayout tabMenuView;
    public FrameLayout containerView;
    public FrameLayout popupMenuViews;
    public View maskView;

    /**
     * ARGB colour given to the mask when initDropDownMenu creates it; changing the field later
     * does not repaint an existing mask.
     */
    public int maskColor = 0x88888888;
    public int dividerColor;

    public FilterControlPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FilterControlPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterControlPanel(Context context) {
        super(context, null);
        init(context);
    }

    private void init(Context context) {
        // Starts from an empty layout so the tab row, divider and container take indexes 0, 1 and
        // 2.
        removeAllViews();

        this.setOrientation(VERTICAL);
        int backgroundColor = getResources().getColor(R.color.white);
        dividerColor = getResources().getColor(R.color.ui_bg_divider);

        tabMenuView = new LinearLayout(context);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(backgroundColor);
        tabMenuView.setLayoutParams(params1);
        addView(tabMenuView, 0);

        View splitView = new View(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
        splitView.setLayoutParams(params);
        splitView.setBackgroundColor(dividerColor);
        addView(splitView, 1);

        containerView = new FrameLayout(context);
        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        containerView.setLayoutParams(params2);
        addView(containerView, 2);
    }

    /**
     * Passes a new value to the open tab's onChanged; with no tab open the value is dropped.
     */
    public void setCurrentTab(TextProvider filterObj) {
        if (current_tab_position == -1) {
            return;
        }
        BaseTabView currentTab = (BaseTabView) tabMenuView.getChildAt(current_tab_position);
        currentTab.onChanged(filterObj);
    }

    public boolean isShowing() {
        return current_tab_position != -1;
    }

    /**
     * childIndex counts popups, not row children: popup 1 belongs to row child 2. Out-of-range
     * indexes are ignored, and an already open tab stays open rather than toggling shut as a click
     * would.
     */
    public void manualShowTabPanel(int childIndex) {
        if (childIndex < 0 || childIndex >= popupMenuViews.getChildCount()) {
            return;
        }

        if (childIndex * 2 != current_tab_position) {
            BaseTabView selectedTab = (BaseTabView) tabMenuView.getChildAt(childIndex * 2);
            switchMenu(selectedTab);
        }
    }

    /**
     * Walks every tab: the clicked one closes if it was open, otherwise its popup is shown and it
     * is turned on; every other tab is turned off and its popup hidden, so at most one popup child
     * stays visible.
     */
    public final void switchMenu(BaseTabView clickedTab) {

        for (int i = 0; i < tabMenuView.getChildCount(); i += 2) {
            if (clickedTab == tabMenuView.getChildAt(i)) {
                if (current_tab_position == i) {
                    closeMenu();

                } else {
                    // Entry animations play only when moving from closed to open; switching
                    // between tabs just swaps which popup child is visible.
                    if (current_tab_position == -1) {
                        popupMenuViews.setVisibility(View.VISIBLE);
                        popupMenuViews.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in));
                        maskView.setVisibility(View.VISIBLE);
                        maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_in));
                        popupMenuViews.getChildAt(i / 2).setVisibility(View.VISIBLE);
                    } else {
                        popupMenuViews.getChildAt(i / 2).setVisibility(View.VISIBLE);
                    }

                    current_tab_position = i;
                    ((BaseTabView) tabMenuView.getChildAt(i)).turnOn();
                }
            } else {
                ((BaseTabView) tabMenuView.getChildAt(i)).turnOff();
                popupMenuViews.getChildAt(i / 2).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the whole popup frame and mask with exit animations but leaves popup children as they
     * are; the next switchMenu call resets each child's visibility.
     */
    public void closeMenu() {
        if (current_tab_position != -1) {
            ((BaseTabView) tabMenuView.getChildAt(current_tab_position)).turnOff();
            popupMenuViews.setVisibility(View.GONE);
            popupMenuViews.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_out));
            maskView.setVisibility(View.GONE);
            maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));
            current_tab_position = -1;
        }
    }

    /**
     * Steps by two so only tabs, not dividers, change clickability.
     */
    public void setTabClickable(boolean clickable) {
        for (int i = 0; i < tabMenuView.getChildCount(); i += 2) {
            tabMenuView.getChildAt(i).setClickable(clickable);
        }
    }

    /**
     * Each tab gets width 0 and weight 1 so all tabs share the row equally; a divider follows
     * every tab but the last, so three tabs give five row children.
     */
    private void addTab(List<BaseTabView> tabViews, int i) {
        final BaseTabView tab = tabViews.get(i);
        tab.setOnClickListener(new FilterTabClickListener(this, tab));
        tabMenuView.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
        //add an divider
        if (i < tabViews.size() - 1) {
            View view = new View(getContext());
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(1, LayoutParams.MATCH_PARENT);
            params2.setMargins(0, dp2px(getContext(), 12), 0, dp2px(getContext(), 12));
            view.setLayoutParams(params2);
            view.setBackgroundColor(dividerColor);
            tabMenuView.addView(view);
        }
    }

    /**
     * Converts dp to pixels for the screen density and adds 0.5 before truncating, rounding to
     * nearest: 12dp at density 1.5 gives 18.0 + 0.5, cast to 18.
     */
    public static int dp2px(Context context,float dpValue) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics()) +0.5);
    }

    public void initDropDownMenu(List<BaseTabView> tabViews, List<View> popupViews, View contentView) {
        // Checked before any view is added, so a mismatch leaves the panel unchanged.
        if (tabViews.size() != popupViews.size()) {
            throw new IllegalArgumentException("params not match, tabViews.size() should be equal popupViews.size()");
        }

        for (int i = 0; i < tabViews.size(); i++) {
            addTab(tabViews, i);
        }

        // Adding content, mask and popup frame at indexes 0, 1 and 2 puts the popups on top, the
        // mask under them and the content at the bottom.
        containerView.addView(contentView, 0);

        maskView = new View(getContext());
        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        maskView.setLayoutParams(params1);
        maskView.setBackgroundColor(maskColor);
        maskView.setOnClickListener(new FilterPanelClickListener(this));
        containerView.addView(maskView, 1);
        maskView.setVisibility(View.GONE);

        popupMenuViews = new FrameLayout(getContext());
        popupMenuViews.setVisibility(View.GONE);
        containerView.addView(popupMenuViews, 2);

        for (int i = 0; i < popupViews.size(); i++) {
            // Popups fill the width but wrap their height, so the mask stays visible and clickable
            // below a short popup.
            popupViews.get(i).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            popupMenuViews.addView(popupViews.get(i), i);
        }
    }

}
