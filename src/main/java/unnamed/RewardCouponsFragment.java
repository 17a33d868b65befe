/*
 * Screen that shows the user's reward cards in six status tabs, with a RewardCouponsListFragment
 * on each page. createView binds the views, and init styles the tab indicator and starts the
 * fetch. A tab tap moves the pager, and a page change updates the indicator and logs a page view,
 * so the two stay in step. The pager adapter reads rewardLists, so that array must be set before
 * initTabsAndPager attaches the adapter. A success from any child list, or the title's first right
 * button, refetches every list.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.card.RewardCardsModel;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.DxlTitleView;
import com.torvara.android.widget.viewflow.TitleIndicator;
import com.torvara.library.widget.DxlBaseLoadingLayout;

import java.util.ArrayList;

public class RewardCouponsFragment extends BaseFragment {

    public TitleIndicator statusIndicator;
    public ViewPager viewPager;
    public DxlTitleView titleView;
    public DxlLoadingLayout loadingLayout;
    public RewardCardsModel rewardCardsModel;
    /**
     * One list per tab, indexed like tabTitles; it may be shorter than six or hold nulls, and
     * those pages get no list argument.
     */
    public ArrayList<RewardCardsModel.RewardCard>[] rewardLists;

    /**
     * Every child page gets this listener, so a success in any page reloads all tabs.
     */
    public RewardCouponsListFragment.OnSuccessListener childListener = new RewardCouponsListFragment.OnSuccessListener() {

        @Override
        public void onSuccess() {
            requestRewardCards();
        }

    };

    // 顶部标签标题
    public String[] tabTitles = new String[] {"全部", "未使用", "审核中", "未通过","已使用", "已过期"};

    public TitleIndicator.TabListener indicatorListener = new TitleIndicator.TabListener() {

        @Override
        public void onTabSelected(int index) {
            // Passing false jumps straight to the page without the scroll animation.
            viewPager.setCurrentItem(index, false);
        }
    };

    // 内部用Viewpager翻页后
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
        	 statusIndicator.setTabsDisplay(activity, position);
             // position can index tabTitles because getCount equals tabTitles.length.
             AnalyticsHelper.logPageViewer(activity, "我的奖品卡券-"+tabTitles[position]);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * The title's first right button refetches the card lists.
     */
    public DxlTitleView.TitleClickListener titleClickListener = new DxlTitleView.TitleClickListener() {
        @Override
        public boolean onLeftButtonClick() {
            return false;
        }

        @Override
        public void onRightButton1Click() {
            requestRewardCards();
        }

        @Override
        public void onRightButton2Click() {
        }
    };

    /**
     * Static way to trigger requestRewardCards on a given fragment.
     */
    public static void loadRewardCards(RewardCouponsFragment fragment) {
        fragment.requestRewardCards();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(activity, R.layout.view_reward_coupons_box, null);
        loadingLayout = (DxlLoadingLayout) view.findViewById(R.id.dl_loading_layout);
        statusIndicator = (TitleIndicator) view.findViewById(R.id.ti_reward_status);
        viewPager = (ViewPager) view.findViewById(R.id.vp_view_pager);
        titleView = (DxlTitleView) view.findViewById(R.id.title_view);
        // init uses the views found above, so it must come after the findViewById calls.
        init();
        return view;
    }

    /**
     * The method to get Statistics Data.
     * @return Statistics Data.
     */
    @Override
    public Object getStatisticsData() {
        return "mRewardCouponsBoxFragment";
    }

    private void init() {
        statusIndicator.setmLineColor(Color.rgb(0xff, 0x33, 0x66)); // 设置指示条颜色
        statusIndicator.setItemTitleValue(activity, tabTitles);
        statusIndicator.setOnTopIndicatorListener(indicatorListener);
        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(Color.rgb(0xff, 0x33, 0x66)); // 选中,指示条颜色
        colors.add(Color.rgb(0x33, 0x33, 0x33));
        statusIndicator.setmSelectTvColor(colors);
        viewPager.setOnPageChangeListener(pageChangeListener);
        requestRewardCards();
    }

    /**
     * Sets the title click listener and a new adapter over the child fragment manager; rewardLists
     * must be non-null here, because getItem reads its length.
     */
    public final void initTabsAndPager() {
        titleView.setOnTitleClickListener(titleClickListener);
        // 内部用adapter
        viewPager.setAdapter(new RewardPagerAdapter(RewardCouponsFragment.this.getChildFragmentManager()));
    }

    public final void requestRewardCards() {
        RequestConfig.Builder config = new RequestConfig.Builder();
        config.enableForceNetwork();
        config.addLoadingLayouts(new DxlBaseLoadingLayout[] {loadingLayout});
        config.build();
        // The result goes to RewardsLoadCallback, which receives this fragment and its activity;
        // both trailing arguments are empty strings.
        new RequestTask(config).fetchRewardCards(new RewardsLoadCallback(RewardCouponsFragment.this, activity), "", "");
    }

    class RewardPagerAdapter extends FragmentStatePagerAdapter {

        public RewardPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            RewardCouponsListFragment fragment = new RewardCouponsListFragment();
            Bundle args = new Bundle();
            // A position past the end of rewardLists, or with a null entry, gets an empty Bundle
            // with no reward_list_key.
            if (rewardLists.length > position && rewardLists[position] != null) {
                args.putSerializable("reward_list_key", rewardLists[position]);
            }
            fragment.setArguments(args);
            fragment.setListener(childListener);
            return fragment;
        }

        @Override
        public int getCount() {
            // There are always six pages, however many lists were loaded.
            return tabTitles.length;
        }
    }
}
