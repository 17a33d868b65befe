/*
 * Shows a wedding package's flights as pager pages, one per flight of the selected route group,
 * with a title indicator to pick the group and two dots below. createView inflates the layout and
 * calls initIndicator, which acts only if setWeddingModel came first: it loads the groups, sets
 * titles and colors, lights the first dot and binds the page listener, which shows group 0 when
 * there is one. showFlightGroup swaps currentFlights and pushes the new flights into page
 * fragments the adapter has cached. Listener classes reach fields and dot methods through the
 * static accessors.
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

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.honeymoon.FlightModel;
import com.torvara.android.model.overseaswedding.OverseasWeddingModel;
import com.torvara.android.widget.viewflow.TitleIndicator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 航班信息fragment
*/
public class OverseasWeddingFlightFragment extends BaseFragment {
    public ViewPager viewPager;
    public LinearLayout indicatorLayout;
    /**
     * The adapter's count and pages come from this list, so showFlightGroup sets it before it
     * creates the adapter.
     */
    public List<FlightModel> currentFlights;
    public View[] indicatorDots;
    public TitleIndicator titleIndicator;
    /**
     * Page fragments by position, filled in getItem and reset when the adapter is built;
     * showFlightGroup updates the ones found here.
     */
    public SparseArray<ItemFragment> pageFragments;
    public FlightPagerAdapter pagerAdapter;
    public OverseasWeddingModel weddingModel;
    public List<List<FlightModel>> flightGroups;
    public View rootView;

    /**
     * 供外部监听器访问的方法
     */
    public static BaseActivity getBaseActivity(OverseasWeddingFlightFragment fragment) {
        return fragment.activity;
    }

    public static TitleIndicator getTitleIndicator(OverseasWeddingFlightFragment fragment) {
        return fragment.titleIndicator;
    }

    public static BaseActivity getHostActivity(OverseasWeddingFlightFragment fragment) {
        return fragment.activity;
    }

    public static void showFirstDot(OverseasWeddingFlightFragment fragment) {
        fragment.highlightFirstDot();
    }

    public static void showSecondDot(OverseasWeddingFlightFragment fragment) {
        fragment.highlightSecondDot();
    }

    public static SparseArray getPageFragments(OverseasWeddingFlightFragment fragment) {
        return fragment.pageFragments;
    }

    public static List getCurrentFlights(OverseasWeddingFlightFragment fragment) {
        return fragment.currentFlights;
    }

    public static BaseActivity getParentActivity(OverseasWeddingFlightFragment fragment) {
        return fragment.activity;
    }

    public static SparseArray setPageFragments(OverseasWeddingFlightFragment fragment, SparseArray pageFragments) {
        fragment.pageFragments = pageFragments;
        return pageFragments;
    }

    /**
     * 航班页面的PagerAdapter
     */
    class FlightPagerAdapter extends FragmentPagerAdapter {
        //保存子页面
        public FlightPagerAdapter(FragmentManager fm) {
            // Each new adapter starts an empty page cache on the outer fragment; showFlightGroup
            // builds one only while pagerAdapter is null.
            super(fm);
            pageFragments = new SparseArray<>();
        }

        @Override
        public int getCount() {
            return currentFlights.size();
        }

        @Override
        public Fragment getItem(int position) {
            // The flight goes in the bundle under model, which needs FlightModel to be
            // Serializable for the cast, and the page is cached by position for later group
            // switches.
            Bundle bundle = new Bundle();
            bundle.putSerializable("model", (Serializable) currentFlights.get(position));
            Fragment fragment = Fragment.instantiate(getParentActivity(OverseasWeddingFlightFragment.this), ItemFragment.class.getName(), bundle);
            pageFragments.put(position, (ItemFragment) fragment);
            return fragment;
        }
    }

    /**
     * 添加ViewPager 监听事件
     */
    public void bindPageListener() {
        // With no groups nothing is shown, and neither the adapter nor the page cache is created.
        viewPager.setOnPageChangeListener(new FlightPageChangeListener(this));
        if (flightGroups != null && flightGroups.size() > 0) {
            showFlightGroup(0);
        }
    }
    /**
     * 显示“线路信息”
     */
    public void showFlightGroup(int i) {
        currentFlights = flightGroups.get(i);
        if (pagerAdapter == null) {
            pagerAdapter = new FlightPagerAdapter(getChildFragmentManager());
            viewPager.setAdapter(pagerAdapter);
        }
        // Cached pages are updated directly because notifyDataSetChanged alone does not rebuild
        // existing fragments. Cached pages beyond the new group's flights are not updated.
        for (int j = 0; j < pageFragments.size() && j < currentFlights.size(); j++) {
            ItemFragment fragment = pageFragments.get(j);
            fragment.setFlight(currentFlights.get(j));
        }
        // Example: going from a 3-flight group with 3 cached pages to a 2-flight group, pages 0
        // and 1 get new flights and getCount then returns 2; the pager goes back to page 0.
        pagerAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(0);

    }

    /**
     * 初始化头部
     */
    public void initIndicator() {
        // Without a model nothing here runs, so the pager gets no adapter and no listener.
        if (weddingModel != null) {
            flightGroups = weddingModel.getFlightModels();
            // A limit of 3 keeps up to three pages on each side of the current one attached
            // instead of the default one.
            viewPager.setOffscreenPageLimit(3);
            titleIndicator.setmLineColor(Color.rgb(0x99, 0x99, 0x99));

            ArrayList<Integer> cs = new ArrayList<Integer>();
            cs.add(Color.rgb(0x66, 0x66, 0x66));
            cs.add(Color.rgb(0x99, 0x99, 0x99));
            titleIndicator.setmSelectTvColor(cs);
            // Numbered titles are used only when the first name is empty; otherwise the model's
            // names go in as given, even a null or empty array.
            if (weddingModel.getFlightNames() != null && weddingModel.getFlightNames().length > 0&&TextUtils.isEmpty(weddingModel.getFlightNames()[0])) {
                CharSequence[] titles = buildLineTitles(flightGroups.size());
                titleIndicator.setItemTitleValue(activity, titles);
            } else {
                titleIndicator.setItemTitleValue(activity, weddingModel.getFlightNames());
            }

            titleIndicator.setOnTopIndicatorListener(new FlightTitleIndicatorListener(this));

            // Zero or one group hides the indicator; otherwise a runnable is posted to the
            // indicator's queue to run after the current UI pass.
            if (flightGroups.size() < 2) {
                titleIndicator.setVisibility(View.GONE);
            } else {
                titleIndicator.setVisibility(View.VISIBLE);
                titleIndicator.post(new TitleIndicatorLayoutRunnable(this));
            }
            highlightFirstDot();
            bindPageListener();
        }
    }
    /**
     * 生成线路名称
     */
    public final CharSequence[] buildLineTitles(int count) {
        // Numbering starts at 1: count 3 gives 线路1, 线路2, 线路3, and count 0 gives an empty array.
        CharSequence[] titles = new CharSequence[count];
        for (int i = 0; i < count; i++) {
            titles[i] = "线路" + (i + 1);
        }
        return titles;
    }

    /**
     * 把第一个原点点亮
     */
    public final void highlightFirstDot() {
        // Needs indicatorDots to hold two non-null views, which createView takes from the first
        // two children of the dot row.
        indicatorDots[0].setBackgroundResource(R.drawable.shape_full_blue_circle);
        indicatorDots[1].setBackgroundResource(R.drawable.shape_hollow_blue_circle);
    }
    /**
     * 把第二个原点点亮
     */
    public final void highlightSecondDot() {
        indicatorDots[0].setBackgroundResource(R.drawable.shape_hollow_blue_circle);
        indicatorDots[1].setBackgroundResource(R.drawable.shape_full_blue_circle);
    }

    /**
     * 初始化
     */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_honey_moon_flight, null);
        viewPager = (ViewPager) rootView.findViewById(R.id.vp_flight);

        titleIndicator = (TitleIndicator) rootView.findViewById(R.id.ti_title);

        indicatorLayout = (LinearLayout) rootView.findViewById(R.id.ll_page_flag);
        indicatorDots = new View[2];
        indicatorDots[0] = indicatorLayout.getChildAt(0);
        indicatorDots[1] = indicatorLayout.getChildAt(1);

        // initIndicator runs here, so setWeddingModel must be called before the view is created
        // for any flights to appear.
        initIndicator();
        return rootView;
    }

    @Override
    public Object getStatisticsData() {
        return "OverseasWeddingFlightFragment";
    }

    public void setWeddingModel(OverseasWeddingModel weddingModel) {
        this.weddingModel = weddingModel;
    }
}
