/*
 * Shows two swipeable pages, SnsHomeFragment and StoryListFragment, under a title bar whose custom
 * tab buttons follow the pager. onViewCreated finds the views and builds the adapter, which
 * registers itself as the pager's page listener. onActivityCreated then attaches the adapter and
 * builds the tabs, selecting the first. A tab click (through TabClickListener2) and a swipe
 * (through onPageSelected) both end in selectTab. selectTab restyles the buttons, swaps the
 * title's right icon and click listener, and stores the choice in the static currentTab. Pages are
 * created once per position and cached in the adapter.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.util.SparseArrayCompat;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.torvara.android.BaseActivity;
import com.torvara.android.BaseApplication;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.widget.DxlTitleView;

import java.util.ArrayList;
import java.util.List;

public class SnsTabFragment extends BaseFragment {

    public SnsTabAdapter pagerAdapter;
    public DxlTitleView titleView;
    public ViewPager viewPager;
    /**
     * Holds one button per tab, in the order addTabTitles adds them; selectTab matches each button
     * to a TabType by its view tag.
     */
    public List<CheckedTextView> tabViews = new ArrayList<CheckedTextView>();
    /**
     * Static, so every instance shares it and it outlives this fragment; it is written here
     * through the synchronized setCurrentTab.
     */
    public static TabType currentTab;
    /**
     * selectTab installs socialTitleListener on the title for SOCIAL and storyTitleListener for
     * STORY.
     */
    public DxlTitleView.TitleClickListener socialTitleListener = new SocialTitleClickListener(this);
    public DxlTitleView.TitleClickListener storyTitleListener = new TitleBarCallback(this);

    public enum TabType {
        SOCIAL("社区话题"),
        STORY("结婚故事");

        public String label;

        TabType(final String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }

    public static TabType[] getTabs() {
        return tabs;
    }

    /**
     * The order fixes page positions: index 0 is SOCIAL and 1 is STORY, which matches getItem and
     * getCount in the adapter.
     */
    public static final TabType[] tabs = new TabType[] {
            TabType.SOCIAL,
            TabType.STORY
    };

    @Override
    public View createView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflating with a null root means the layout's root layout params are not applied against
        // a parent.
        return inflater.inflate(R.layout.sns_tab_layout, null);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView = (DxlTitleView) view.findViewById(R.id.titleView);
        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        // viewPager must be assigned before this line, because the adapter's constructor registers
        // itself on it as the page change listener.
        pagerAdapter = new SnsTabAdapter(getChildFragmentManager());
        // The story title button asks for storage access through this helper (TitleBarCallback).
        initPermissionHelper();
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewPager.setAdapter(pagerAdapter);
        viewPager.invalidate();
        pagerAdapter.notifyDataSetChanged();
        initTabs();
    }

    public final void initTabs() {
        // The tabs must be built before selectTab runs, because selectTab only restyles buttons
        // already in tabViews.
        addTabTitles(tabs);
        selectTab(activity, tabs[0]);
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onHiddenChanged(final boolean hidden) {
        super.onHiddenChanged(hidden);
        // getItem(0) returns the cached home page, or creates and caches a new one if none exists
        // yet.
        final Fragment fragment = pagerAdapter.getItem(0);
        if(fragment instanceof SnsHomeFragment){
            // Becoming visible reloads the home page with false and turns loading back on; hiding
            // turns loading off.
            if(!hidden){
                ((SnsHomeFragment)fragment).loadData(false);
            }
            ((SnsHomeFragment)fragment).setAllowLoad(!hidden);
        }
    }

    public final void addTabTitles(final TabType ... tabTypes) {
        final LinearLayout layout = new LinearLayout(activity);
        // Padding is 8dp on the top and bottom and 45dp on the left and right, converted to pixels
        // with the app's display metrics.
        int verticalPadding = DisplayUtils.dipToPx(BaseApplication.getInstance().getResources().getDisplayMetrics(), 8f);
        int horizontalPadding = DisplayUtils.dipToPx(BaseApplication.getInstance().getResources().getDisplayMetrics(), 45f);
        layout.setPadding(horizontalPadding,verticalPadding,horizontalPadding,verticalPadding);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // A weight of 1 on every button splits the row's width equally among the tabs.
        params.weight = 1;
        params.gravity = Gravity.CENTER;

        for (int i = 0; i < tabTypes.length; i++) {
            final CheckedTextView tab = new CheckedTextView(activity);
            tab.setGravity(Gravity.CENTER);
            tab.setText(tabTypes[i].getLabel());
            tab.setTag(tabTypes[i]);
            tabViews.add(tab);
            layout.addView(tab, params);
            // The listener receives the button's index i, which equals its page position in tabs.
            tab.setOnClickListener(new TabClickListener2(this, i));
        }

        titleView.addTabTitleLayout(layout);
    }

    public void selectTab(final Context context, final TabType type) {
        int tabCount = tabViews.size();

        for (int i = 0; i < tabCount; i++) {
            final CheckedTextView checkedTextView = tabViews.get(i);
            // Identity comparison works because TabType constants are singletons and each button's
            // tag is set to one of them.
            if((TabType)checkedTextView.getTag() == type){
                checkedTextView.setChecked(true);
                // Backgrounds depend on the selected type, not the button's own. When SOCIAL is
                // selected, it gets the left selected shape and STORY the plain right one. When
                // STORY is selected, it gets the right selected shape and SOCIAL the plain left
                // one.
                if(type == TabType.SOCIAL)
                    checkedTextView.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_left_bg_selected));
                else
                    checkedTextView.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_right_bg_selected));
                checkedTextView.setTextColor(Color.rgb(255,255,255));
            }else{
                checkedTextView.setChecked(false);
                if(type == TabType.SOCIAL)
                    checkedTextView.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_right_bg));
                else
                    checkedTextView.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_left_bg));
                checkedTextView.setTextColor(Color.rgb(255, 96, 142));
            }
        }
        // The right title icon and its click handler follow the selected tab, so the title's
        // action changes with each switch.
        if(type == TabType.SOCIAL){
            titleView.addRight1Image(R.drawable.hs_home_icon_search, 20, 20);
            titleView.setOnTitleClickListener(socialTitleListener);
        }else{
            titleView.addRight1Image(R.drawable.community_jiehunstory_bar_icon_story, 20, 20);
            titleView.setOnTitleClickListener(storyTitleListener);
        }
        setCurrentTab(type);
    }

    public static synchronized void setCurrentTab(TabType tab){
        currentTab = tab;
    }

    public static ViewPager getViewPager(SnsTabFragment snsTabFragment){
        return snsTabFragment.viewPager;
    }

    public static BaseActivity getActivityForLayout(SnsTabFragment snsTabFragment){
        return snsTabFragment.activity;
    }


    public static BaseActivity getActivityForAdapter(SnsTabFragment snsTabFragment){
        return snsTabFragment.activity;
    }

    public static BaseActivity getActivityForTitle(SnsTabFragment snsTabFragment){
        return snsTabFragment.activity;
    }

    public static BaseActivity getContext(SnsTabFragment snsTabFragment){
        return snsTabFragment.activity;
    }

    @Override
    public Object getStatisticsData() {
        return "SnsTabFragment";
    }

    class SnsTabAdapter extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener {

        /**
         * Holds pages by position, so getItem and onHiddenChanged reach the same fragment
         * instances.
         */
        public SparseArrayCompat<Fragment> fragmentCache = new SparseArrayCompat<Fragment>();

        public SnsTabAdapter(final FragmentManager fm) {
            super(fm);
            // Registering here ties the page listener to the adapter's creation; without it,
            // swipes would not update the tab buttons.
            getViewPager(SnsTabFragment.this).setOnPageChangeListener(this);
        }

        @Override
        public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(final int position) {
            // The position indexes getTabs() directly, so a swipe to page 1 selects STORY.
            selectTab(getContext(SnsTabFragment.this), getTabs()[position]);
            // Show the story guide overlay the first time the story tab is opened
            if (TabType.STORY == SnsTabFragment.getTabs()[position]
                    && PrefsStore.getInstance().getBoolean("is_first_open_story_home", true)) {
                final View view = getView().findViewById(R.id.story_home_guide);
                view.findViewById(R.id.btn_story_home_guide_ok).setOnClickListener(new ItemClickGuideListener(this,view));
                view.setVisibility(View.VISIBLE);
                // The flag is cleared right after the guide is shown, so later visits skip it; its
                // default of true shows the guide on the first visit.
                PrefsStore.getInstance().putBoolean("is_first_open_story_home", false);
            }
        }

        @Override
        public void onPageScrollStateChanged(final int state) {

        }

        @Override
        public int getCount() {
            // Fixed at 2, matching the length of tabs and the cases in getItem.
            return 2;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            // The state adapter may return a fragment it restored instead of calling getItem, so
            // the cache is refreshed with whatever it returns.
            final Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragmentCache.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(final ViewGroup container, final int position, final Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public Fragment getItem(final int position) {
            // Looked up by key (the position), so the order in which pages are requested does not matter.
            if (null != fragmentCache.get(position)) {
                return fragmentCache.get(position);
            }
            BaseFragment f = null;
            switch (position) {
                case 0:
                    f = new SnsHomeFragment();
                    break;
                case 1:
                    f = new StoryListFragment();
                    break;
            }
            fragmentCache.put(position, f);
            return f;
        }

    }

}
