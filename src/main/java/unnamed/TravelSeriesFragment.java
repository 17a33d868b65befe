/*
 * Hosts tabbed travel series content inside a pager with a title indicator. createView reads the
 * business id from the activity intent, builds the views and subscribes to
 * "travel_detail_loaded_nofity_fragment"; onDestroy unsubscribes that listener. SeriesPagerAdapter
 * shows the Fragments in the fragments list and moves the indicator when the page changes. A tab
 * tap logs an analytics event chosen by tab index and then switches the pager. Static helpers let
 * callback classes read and update the pager, the fragments, the current fragment and the index.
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
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.travel.TravelDetailActivity;
import com.torvara.android.widget.DxlBackTopView;
import com.torvara.android.widget.draglayout.DxlNoScrollViewPager;
import com.torvara.android.widget.viewflow.TitleIndicatorNew;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TravelSeriesFragment extends BaseFragment implements TitleIndicatorNew.OnTopIndicatorListener {

	/**
	 * Business id from the host intent's "biz_id" extra, sent with each tab analytics event.
	 */
	public String itemId;

	public View rootView;
	public View dragHintLayout;
	public DxlBackTopView backTopView;
	public DxlNoScrollViewPager pager;

	public TitleIndicatorNew indicator;
	public TextView footerTitle;
	/**
	 * Last fragment returned by SeriesPagerAdapter.getItem or stored through setCurrentFragment;
	 * since the pager may create neighbouring pages ahead of time, this need not be the page on
	 * screen.
	 */
	public Fragment currentFragment;

	public ArrayList<Fragment> fragments = new ArrayList<Fragment>();

	/**
	 * Index last chosen through selectTab; onTabSelected moves the pager without changing it.
	 */
	public int currentIndex = 0;
	public TravelRelevantSeriesFragment.SeriesCallback pageChangeListener = new ProgressCallback(this);
	public TravelDetailActivity travelActivity;
	
	/**
	 * Registered in createView and unregistered in onDestroy under the same event name, so the
	 * same instance must be used for both calls.
	 */
	public EventListener travelLoadedListener = new TravelDetailCallback(this);

	// 供回调类访问的辅助方法
	public static Fragment getCurrentFragment(TravelSeriesFragment fragment) {
		return fragment.currentFragment;
	}

	public static BaseActivity hostOf(TravelSeriesFragment fragment) {
		return fragment.activity;
	}

	public static DxlNoScrollViewPager pagerOf(TravelSeriesFragment fragment) {
		return fragment.pager;
	}

	public static BaseActivity activityOf(TravelSeriesFragment fragment) {
		return fragment.activity;
	}

	public static ArrayList fragmentsOf(TravelSeriesFragment fragment) {
		return fragment.fragments;
	}

	public static int currentIndexOf(TravelSeriesFragment fragment) {
		return fragment.currentIndex;
	}

	/**
	 * Returns the fragment it stores so a caller can assign and use it in one expression.
	 */
	public static Fragment setCurrentFragment(TravelSeriesFragment fragment, Fragment current) {
		fragment.currentFragment = current;
		return current;
	}

	public static void initIndicator(TravelSeriesFragment fragment, CharSequence[] titles) {
		fragment.setupIndicator(titles);
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with a null parent, so the root is not attached here and is returned for the
		// fragment framework to attach.
		View rootView = inflater.inflate(R.layout.viewpager_tab_layout, null);

		// travelActivity stays null when the host is not a TravelDetailActivity.
		if (getActivity() instanceof TravelDetailActivity) {
			this.travelActivity = (TravelDetailActivity) getActivity();
		}

		// A missing "biz_id" extra leaves itemId null, and that null is put into each analytics
		// map.
		this.itemId = activity.getIntent().getStringExtra("biz_id");
		this.backTopView = (DxlBackTopView) rootView.findViewById(R.id.dxl_backtop);
		this.dragHintLayout = rootView.findViewById(R.id.drag_hint_layout);
		this.footerTitle = (TextView) rootView.findViewById(R.id.footer_title);
		this.footerTitle.setText("下拉，返回套系信息");
		this.dragHintLayout.setVisibility(View.GONE);
		this.rootView = rootView;
		this.backTopView.setOnClickListener(new ScrollToTopClickListener2(this));
		// Must run before setupIndicator, selectTab or onTabSelected, since it assigns pager and
		// indicator.
		this.initViews(rootView);

		EventBus.of("travel_detail_loaded_nofity_fragment").register(travelLoadedListener);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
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
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.of("wedding_favorite_num").unregister(null);
		EventBus.of("travel_detail_loaded_nofity_fragment").unregister(travelLoadedListener);
	}

	public final void initViews(View rootView) {
		this.pager = (DxlNoScrollViewPager) rootView.findViewById(R.id.view_pager);
		// Swiping is turned off, so pages change through setCurrentItem calls.
		pager.setNoScroll(true);
		this.indicator = (TitleIndicatorNew) rootView.findViewById(R.id.top_indicator);
		// Tab taps on the indicator arrive at onTabSelected.
		indicator.setOnTopIndicatorListener(this);
	}

	public final void setupIndicator(CharSequence[] titles) {
		ArrayList<Integer> textColorList = new ArrayList<Integer>();
		indicator.setItemTitleValue(activity, titles);
		indicator.setmLineColor(Color.parseColor("#ddaa66"));
		// Two text colors in order: #ddaa66, the same as the underline, then #333333.
		textColorList.add(Color.parseColor("#ddaa66"));
		textColorList.add(Color.parseColor("#333333"));
		indicator.setmSelectTvColor(textColorList);
		// TabsRunnable runs later on the UI thread, after this method has returned, not
		// immediately.
		indicator.post(new TabsRunnable(this));
	}

	public void selectTab(int index) {
		// With exactly two pages any requested index becomes 0; for example, selectTab(1) shows
		// page 0. Other counts use the index as given, with no range check here.
		if (fragments.size() == 2) {
			index = 0;
		}
		currentIndex = index;
		pager.setCurrentItem(index);
	}

	@Override
	public void onTabSelected(int index) {

		// A fresh map per tap carries itemId to the analytics call.
		Map<String, String> params = new HashMap<String, String>();
		params.put("itemId", itemId);

		// Indexes 0, 1 and 2 each log their own event id; any other index logs nothing but still
		// moves the pager below.
		switch (index) {
		case 0:
			AnalyticsHelper.logEventWithScore(activity, "旅拍套系底板页", "B_LvPai_DetailTX_TabTuWen", "图文详情Tab", params);
			break;
		case 1:
			AnalyticsHelper.logEventWithScore(activity, "旅拍套系底板页", "B_LvPai_DetailTX_TabTaoXi", "套系详情Tab", params);
			break;
		case 2:
			AnalyticsHelper.logEventWithScore(activity, "旅拍套系底板页", "B_LvPai_DetailTX_TabXiangGuan", "相关套系Tab", params);
			break;

		default:
			break;
		}

		// Unlike selectTab, this leaves currentIndex unchanged and has no two-page rule.
		pager.setCurrentItem(index);
	}

	/**
	 * Inner class that reads the outer pager, indicator, activity and currentFragment.
	 */
	class SeriesPagerAdapter extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener {

		public ArrayList<Fragment> pages;

		public SeriesPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragmentList) {
			super(fm);
			// Building an adapter also makes it the pager's page-change listener, replacing any
			// listener set before.
			pager.setOnPageChangeListener(this);
			// The list is kept by reference, so changes made to it later show after
			// notifyDataSetChanged.
			this.pages = fragmentList;
			this.notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return pages.size();
		}

		@Override
		public Fragment getItem(int position) {
			// Each page created here is also recorded as currentFragment.
			currentFragment = pages.get(position);
			return currentFragment;
		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {

			// Keeps the indicator in step with the selected page, including selections made by
			// setCurrentItem.
			indicator.setTabsDisplay(activity, position);
		}

		@Override
		public int getItemPosition(Object object) {
			// 需要更新.防止数据不更新的问题
			return POSITION_NONE;
		}
	}

	@Override
	public Object getStatisticsData() {
		// A plain page name string is reported for statistics.
		return "TravelSeriesContentFragment";
	}

}
