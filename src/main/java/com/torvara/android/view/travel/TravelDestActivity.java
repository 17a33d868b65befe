/*
 * Shows a two-tab screen for one travel destination, with a series list page and a works page,
 * both given the title passed in the intent. Tabs and pages are linked both ways: a tab tap calls
 * onTabSelected, which moves the pager, and a page change calls back into the indicator through
 * the adapter's page listener. initView must assign the pager before setupPages runs, because the
 * adapter's constructor registers itself on it.
 */
package com.torvara.android.view.travel;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.widget.DxlTitleView;
import com.torvara.android.widget.draglayout.DxlNoScrollViewPager;
import com.torvara.android.widget.viewflow.TitleIndicatorNew;

import java.util.ArrayList;

import unnamed.TravelDestTabsRunnable;
import unnamed.TravelSeriesListFragment;
import unnamed.TravelWorksFragment;

public class TravelDestActivity extends BaseActivity implements TitleIndicatorNew.OnTopIndicatorListener {

    public TitleIndicatorNew indicator;
    public DxlTitleView titleView;
    public String titleName = "";
    public DxlNoScrollViewPager viewPager;

    /**
     * Serves a fixed list of fragments and doubles as the pager's page listener so the indicator
     * follows page changes.
     */
    private class TravelDestPagerAdapter extends FragmentStatePagerAdapter
                                         implements ViewPager.OnPageChangeListener {

        public ArrayList<Fragment> fragments;

        public TravelDestPagerAdapter(FragmentManager fragmentManager, ArrayList<Fragment> fragments) {
            super(fragmentManager);
            // Reads viewPager through the accessor, so it must already be assigned when the
            // adapter is built.
            TravelDestActivity.getViewPager(TravelDestActivity.this).setOnPageChangeListener(this);
            this.fragments = fragments;
            notifyDataSetChanged();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float offset, int pixels) {
        }

        @Override
        public void onPageSelected(int position) {
            TravelDestActivity.getIndicator(TravelDestActivity.this).setTabsDisplay(TravelDestActivity.this, position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting POSITION_NONE makes every page count as changed, so each
            // notifyDataSetChanged rebuilds the fragments.
            return POSITION_NONE;
        }
    }

    @Override
    public Object initAnalyticsScreenName() {
        return "TravelDestActivity";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.travel_dest_index_layout);
        titleView = (DxlTitleView) findViewById(R.id.titleView);
        indicator = (TitleIndicatorNew) findViewById(R.id.top_indicator);
        viewPager = (DxlNoScrollViewPager) findViewById(R.id.view_pager);
        viewPager.setNoScroll(true);
        // getStringExtra returns null when the extra is absent, replacing the "" default.
        titleName = getIntent().getStringExtra("key_title_name");
        titleView.setTitle(titleName);
        titleView.addLeftImage(R.drawable.hs_home_icon_back, 20, 20);
        indicator.setOnTopIndicatorListener(this);
        // Titles are in the same order as the fragments added in setupPages, so tab 0 maps to the
        // series list and tab 1 to the works page.
        setupTabs(new CharSequence[] {"套系", "作品"});
        setupPages();
    }

    public final void setupPages() {
        ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
        TravelSeriesListFragment mTravelSeriesListFragment = new TravelSeriesListFragment();
        // Both fragments are configured with the same destination title.
        mTravelSeriesListFragment.setDestAll(titleName);
        mFragments.add(mTravelSeriesListFragment);
        TravelWorksFragment mTravelWorksFragment = new TravelWorksFragment();
        mTravelWorksFragment.setWorksFeature(titleName);
        mTravelWorksFragment.setShowDest(false);
        mFragments.add(mTravelWorksFragment);
        PagerAdapter adapter = new TravelDestPagerAdapter(getSupportFragmentManager(), mFragments);
        viewPager.setAdapter(adapter);
        viewPager.invalidate();
        // Notified again after attaching; with POSITION_NONE the pages are re-created.
        adapter.notifyDataSetChanged();
    }

    public final void setupTabs(CharSequence[] titles) {
        indicator.setItemTitleValue(this, titles);
        ArrayList<Integer> mSelectColor = new ArrayList<Integer>();
        // The line color matches the first entry of the color list below; the two colors are
        // passed in this order.
        indicator.setmLineColor(Color.parseColor("#ddaa66"));
        mSelectColor.add(Color.parseColor("#ddaa66"));
        mSelectColor.add(Color.parseColor("#333333"));
        indicator.setmSelectTvColor(mSelectColor);
        // Posted, so the runnable runs later on the UI thread, after initView has returned and
        // setupPages has run.
        indicator.post(new TravelDestTabsRunnable(this));
    }

    @Override
    public void onTabSelected(int tab) {
        // The tab index is used directly as the page index.
        viewPager.setCurrentItem(tab);
    }


    // Accessors used by the pager adapter and the tabs runnable.

    public static TitleIndicatorNew getIndicator(TravelDestActivity activity) {
        return activity.indicator;
    }

    public static DxlNoScrollViewPager getViewPager(TravelDestActivity activity) {
        return activity.viewPager;
    }
}
