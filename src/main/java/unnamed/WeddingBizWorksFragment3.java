/*
 * Fragment hosting a single-page ViewPager whose only page is a ListFragmentHolder that receives
 * this fragment's arguments. createView inflates the layout, fetches a FilterModule from
 * ClassRegistry by code "81" and sets up a title bar with a back icon. onViewCreated then finds
 * the pager and builds the adapter, and onActivityCreated attaches the adapter and moves to the
 * page index taken from the arguments. The adapter's constructor reads viewPager, so bindViews
 * must assign the pager before creating the adapter.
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
import android.widget.CheckedTextView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.widget.DxlTitleView;

import java.util.ArrayList;
import java.util.List;

public class WeddingBizWorksFragment3 extends BaseFragment {

    public ViewPager viewPager;
    public WorksPagerAdapter pagerAdapter;
    public FilterModule bizPresenter;

    /**
     * Static accessor the inner adapter uses to reach the outer viewPager field.
     */
    public static ViewPager getViewPager(WeddingBizWorksFragment3 holder) {
        return holder.viewPager;
    }

    /**
     * Pager adapter that registers itself as the pager's page-change listener; all three of its
     * listener callbacks are empty.
     */
    private class WorksPagerAdapter extends FragmentStatePagerAdapter implements
            ViewPager.OnPageChangeListener {

        public WorksPagerAdapter(FragmentManager fm) {
            super(fm);
            // Needs viewPager to be set already, which bindViews does just before constructing the
            // adapter; otherwise this throws NullPointerException.
            WeddingBizWorksFragment3.getViewPager(WeddingBizWorksFragment3.this)
                    .setOnPageChangeListener(this);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
            case 0:
                Fragment fragment = new ListFragmentHolder();
                fragment.setArguments(getArguments());
                return fragment;
            default:
                // Positions other than 0 yield null; getCount returning 1 keeps the pager from
                // requesting them.
                return null;
            }
        }

        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

    }

    public DxlTitleView titleView;
    public List<CheckedTextView> tabViews = new ArrayList<CheckedTextView>();

    /**
     * Page index to show; it stays 0 unless arguments exist, in which case it is read from
     * "current_index".
     */
    public int currentIndex = 0;

    public final void initAdapter() {
        viewPager.setAdapter(pagerAdapter);
        viewPager.invalidate();
        pagerAdapter.notifyDataSetChanged();
        restoreCurrentItem();
    }

    public final void restoreCurrentItem() {
        if (getArguments() != null) {
            // Bundle.getInt returns 0 for a missing key, so arguments without "current_index"
            // select the first page.
            currentIndex = getArguments().getInt("current_index");
        }
        viewPager.setCurrentItem(currentIndex);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        pauseStatistics();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    @Override
    public View createView(final LayoutInflater inflater,
            final ViewGroup container, final Bundle savedInstanceState) {
        bizPresenter = (FilterModule) ClassRegistry.forCode("81");

        View rootView = inflater.inflate(
                R.layout.wedding_biz_search_container_layout, null);

        titleView = (DxlTitleView) rootView.findViewById(R.id.titleView);
        titleView.addLeftImage(R.drawable.hs_home_icon_back, 20, 20);
        titleView.setOnTitleClickListener(new DxlTitleViewListener(this));

        return rootView;
    }

    public final void bindViews(View view) {

        viewPager = (ViewPager) view.findViewById(R.id.view_pager);

        pagerAdapter = new WorksPagerAdapter(getChildFragmentManager());
    }

    @Override
    public String getStatisticsData() {
        return "WeddingBizWorksFragment";
    }
}
