/*
 * Shows honeymoon flight options in a ViewPager with a title tab strip and two page dots.
 * createView loads the HoneymoonDetail from ClassRegistry, takes its flight groups and calls
 * setupIndicator. setupIndicator labels the tabs, marks the first dot and, through
 * initPageListener, calls showFlights(0) when a group exists. showFlights points currentFlights at
 * one group, creates the adapter on first use and pushes the new flights into pages already built.
 * The adapter fills pageFragments as pages are created, so that map exists only after the first
 * showFlights call.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.honeymoon.FlightModel;
import com.torvara.android.widget.viewflow.TitleIndicator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 蜜月旅行 -----> 飞机票Fragment
 */

public class HoneyMoonFlightFragment extends BaseFragment {
    public View rootView;
    public LinearLayout flagLayout;
    /**
     * Holds exactly two entries, taken from the first two children of flagLayout; the dot methods
     * and the page listener assume this.
     */
    public View[] dots;

    // 返回的飞机信息
    public List<List<FlightModel>> flightGroups;
    public List<FlightModel> currentFlights;

    public ViewPager viewPager;
    public FlightPagerAdapter pagerAdapter;
    public TitleIndicator titleIndicator;

    public HoneymoonDetail dataSource;
    public SparseArray<ItemFragment> pageFragments;

    public HoneyMoonFlightFragment() {
    }

    /**
     * 设置红蓝点
     */
    public final void highlightFirstDot() {
        dots[0].setBackgroundResource(R.drawable.shape_full_blue_circle);
        dots[1].setBackgroundResource(R.drawable.shape_hollow_blue_circle);
    }

    /**
     * 设置蓝红点
     */
    public final void highlightSecondDot() {
        dots[0].setBackgroundResource(R.drawable.shape_hollow_blue_circle);
        dots[1].setBackgroundResource(R.drawable.shape_full_blue_circle);
    }

    /**
     * 导航栏
     */
    public final void setupIndicator() {
        viewPager.setOffscreenPageLimit(3);
        titleIndicator.setmLineColor(Color.rgb(153, 153, 153));
        ArrayList<Integer> selectedColors = new ArrayList<Integer>();
        selectedColors.add(Color.rgb(102, 102, 102));
        selectedColors.add(Color.rgb(153, 153, 153));
        titleIndicator.setmSelectTvColor(selectedColors);
        // Tab titles come from the detail's tags unless the tags are null, empty or start with an
        // empty string. In that case the tabs are numbered, so three groups give "1", "2" and "3".
        if (dataSource.getTags() == null || dataSource.getTags().length == 0
                || TextUtils.isEmpty(dataSource.getTags()[0])) {
            titleIndicator.setItemTitleValue(activity,
                    createPageLabels(flightGroups.size()));
        } else {
            titleIndicator.setItemTitleValue(activity, dataSource.getTags());
        }

        titleIndicator.setOnTopIndicatorListener(new TitleIndicator.TabListener() {
            @Override
            public void onTabSelected(int currentIndex) {
                viewPager.setCurrentItem(currentIndex, true);
            }

        });
        // A single group, or none, needs no tab strip. Otherwise the strip is posted a redraw so
        // it repaints after it is laid out.
        if (flightGroups.size() < 2) {
            titleIndicator.setVisibility(View.GONE);
        } else {
            titleIndicator.setVisibility(View.VISIBLE);
            titleIndicator.post(new Runnable() {
                public void run() {
                    titleIndicator.invalidate();
                }
            });
        }
        highlightFirstDot();
        initPageListener();
    }

    /**
     * 生成从1开始的页码标题
     */
    public final CharSequence[] createPageLabels(int length) {
        CharSequence[] results = new CharSequence[length];
        for (int j = 0; j < length; j++) {
            results[j] =  "" + (j + 1);
        }
        return results;
    }

    /**
     * 页面滑动时变换红蓝点，并显示第一组航班
     */
    public void initPageListener() {
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Only pages 0 and 1 map to a dot; on any later page the dots keep their last
                // state.
                switch (position) {
                case 0:
                    highlightFirstDot();
                    break;
                case 1:
                    highlightSecondDot();
                    break;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // 滑动事件的空处理
            }

        });
        // With an empty group list no group is shown and no adapter is set, so the pager stays
        // empty.
        if (flightGroups != null && flightGroups.size() > 0) {
            showFlights(0);
        }
    }

    /**
     * 切换显示的航班组并回到第一页
     */
    public void showFlights(int arriveIndex) {
        currentFlights = flightGroups.get(arriveIndex);
        // The adapter is made only once. Its constructor also creates the empty pageFragments that
        // the loop below relies on.
        if (pagerAdapter == null) {
            pagerAdapter = new FlightPagerAdapter(getChildFragmentManager());
            viewPager.setAdapter(pagerAdapter);
        }
        // FragmentPagerAdapter keeps pages it has already built and does not call getItem for them
        // again, so those pages are given their new flight directly. Bounding by both sizes skips
        // positions the new group lacks.
        for (int i = 0; i < pageFragments.size() && i < currentFlights.size(); i++) {
            pageFragments.get(i).setFlight(currentFlights.get(i));
        }

        pagerAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(0);

    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_honey_moon_flight, null);

        dataSource = (HoneymoonDetail) ClassRegistry
                .forCode("b1");
        flightGroups = dataSource.getFlights();

        viewPager = (ViewPager) rootView.findViewById(R.id.vp_flight);
        titleIndicator = (TitleIndicator) rootView
                .findViewById(R.id.ti_title);

        flagLayout = (LinearLayout) rootView.findViewById(R.id.ll_page_flag);
        dots = new View[2];
        dots[0] = flagLayout.getChildAt(0);
        dots[1] = flagLayout.getChildAt(1);
        setupIndicator();
        return rootView;
    }

    @Override
    public Object getStatisticsData() {
        return "HoneyMoonFlightFragment";
    }

    class FlightPagerAdapter extends FragmentPagerAdapter {
        public FlightPagerAdapter(FragmentManager fm) {
            super(fm);
            // Each new adapter starts a fresh page map, dropping references to fragments of any
            // earlier adapter.
            pageFragments = new SparseArray<ItemFragment>();
        }

        @Override
        public int getCount() {
            // The page count follows the group currently shown, so notifyDataSetChanged in
            // showFlights can change the number of pages.
            return currentFlights.size();
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            // Each page gets its flight in the "model" argument. The cast to Serializable requires
            // FlightModel to implement it, or the cast throws.
            bundle.putSerializable("model", (Serializable) currentFlights.get(position));
            ItemFragment fragment = (ItemFragment) ItemFragment.instantiate(
                    activity, ItemFragment.class.getName(), bundle);
            // Stored by position so that showFlights can update this page later without recreating
            // it.
            pageFragments.put(position, fragment);
            return fragment;
        }
    }

}
