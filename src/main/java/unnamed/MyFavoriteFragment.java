/*
 * Shows four favorite tabs in a ViewPager tied to a TitleIndicator. onViewCreated finds the views,
 * builds the adapter and sets the titles; onActivityCreated then attaches the adapter. Taps on a
 * tab move the pager, and swipes reach the indicator through the adapter's page-change listener,
 * so the two stay in step. On destroy it dispatches null on the "wedding_favorite_num" channel.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.widget.viewflow.TitleIndicator;

public class MyFavoriteFragment extends BaseFragment implements TitleIndicator.TabListener {
    public TitleIndicator topIndicator;
    public ViewPager viewPager;
    public FavoritePagerAdapter pagerAdapter;

    public static BaseActivity getHostActivity(MyFavoriteFragment fragment) {
        return fragment.activity;
    }

    public static TitleIndicator getTopIndicator(MyFavoriteFragment fragment) {
        return fragment.topIndicator;
    }

    public static ViewPager getViewPager(MyFavoriteFragment fragment) {
        return fragment.viewPager;
    }

    /**
     * Returns the same activity field as getHostActivity.
     */
    public static BaseActivity getParentActivity(MyFavoriteFragment fragment) {
        return fragment.activity;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        setupTitles();
    }

    /**
     * Title order must match the fragment order in FavoritePagerAdapter.getItem, positions 0 to 3.
     */
    public final void setupTitles() {
        CharSequence[] titles = {"婚宴酒店", "婚纱摄影", "旅拍",
                "婚礼策划"};
        topIndicator.setItemTitleValue(activity, titles);
        // post queues the runnable on the UI thread, so it runs after the current pass, once the
        // titles have been set.
        topIndicator.post(new TabsDisplayRunnable3(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated comes after onViewCreated, so viewPager and pagerAdapter are already
        // assigned here.
        refreshPagerAdapter();
    }

    public final void refreshPagerAdapter() {
        viewPager.setAdapter(pagerAdapter);
        viewPager.invalidate();
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getChannel("wedding_favorite_num").dispatch(null);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        // Inflating with a null root means the container's layout params are not applied to the
        // root view.
        return inflater.inflate(R.layout.my_fav_tab_layout, null);
    }

    /**
     * viewPager must be found before the adapter is built, because the adapter's constructor
     * registers itself as the pager's page-change listener.
     */
    public final void initViews(View view) {
        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        pagerAdapter = new FavoritePagerAdapter(getFragmentManager());
        topIndicator = (TitleIndicator) view.findViewById(R.id.top_indicator);
        topIndicator.setOnTopIndicatorListener(this);
    }

    @Override
    public void onTabSelected(int tabIndex) {
        // Only tabs 0 and 1 log an analytics event; case 1 falls into case 2, which just breaks,
        // and every index still moves the pager.
        switch (tabIndex) {
            case 0:
                AnalyticsHelper.logEvent(activity, "我的_收藏", "My_Favorite_Hotel",
                        "婚宴");
                break;
            case 1:
                AnalyticsHelper.logEvent(activity, "我的_收藏", "My_Favorite_SheYing",
                        "婚纱");
            case 2:
            default:
                break;
        }
        // Changing the page fires onPageSelected in the adapter, which updates the indicator.
        viewPager.setCurrentItem(tabIndex);
    }

    @Override
    public Object getStatisticsData() {
        return new StatModel(TrackingPage.P_My_Favorite);
    }

    /**
     * Supplies a new fragment per position and doubles as the pager's page-change listener.
     */
    private class FavoritePagerAdapter extends FragmentStatePagerAdapter
            implements ViewPager.OnPageChangeListener {
        public FavoritePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            // This replaces any page-change listener already set on the pager.
            MyFavoriteFragment.getViewPager(MyFavoriteFragment.this).setOnPageChangeListener(this);
        }

        @Override
        public Fragment getItem(int i) {
            switch (i) {
                case 0:
                    return new FavHotelFragment();
                case 1:
                    return new FavWeddingBizFragment();
                case 2:
                    return new FavoriteStateController();
                case 3:
                    return new BizFavoritePresenter();
            }
            // Indices outside 0 to 3 yield null; getCount of 4 keeps the pager within that range.
            return null;
        }

        @Override
        public int getCount() {
            return 4;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Keeps the indicator's highlighted tab in line with pages reached by swiping.
            MyFavoriteFragment.getTopIndicator(MyFavoriteFragment.this).setTabsDisplay(MyFavoriteFragment.getParentActivity(MyFavoriteFragment.this), position);
        }
    }
}
