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
import com.torvara.android.view.wedding.WeddingSeriesDetailActivity;
import com.torvara.android.widget.DxlBackTopView;
import com.torvara.android.widget.draglayout.DxlNoScrollViewPager;
import com.torvara.android.widget.viewflow.TitleIndicatorNew;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Pager host for the series detail tabs; page switching happens only through the title indicator
 * or selectPage, since the pager is built with swiping disabled.
 */
public class WeddingSeriesContentFragment extends BaseFragment implements TitleIndicatorNew.OnTopIndicatorListener {
	public DxlNoScrollViewPager viewPager;

	public TitleIndicatorNew titleIndicator;
	public DetailPagerAdapter pagerAdapter;

	public WeddingSeriesDetailActivity detailActivity;
	public String bizId;
	public ArrayList<Fragment> fragments = new ArrayList<Fragment>();

	public Fragment currentFragment;

	public View rootView;

	public int currentIndex = 0;// 默认图文详情

	// 回到顶部view
	public DxlBackTopView backTopView;
	// 底部拖拽布局
	public View dragHintLayout;

	public TextView footerTitle;

	/**
	 * With exactly two pages, any requested page is forced to 0, so callers cannot reach the
	 * second page this way.
	 */
	public void selectPage(int pageNum) {
		if (fragments.size() == 2) {
			pageNum = 0;
		}
		currentIndex = pageNum;
		viewPager.setCurrentItem(pageNum);
	}

	// Handed on to the related-series tab, which only keeps it (LoadMoreListFragment.favoriteCountListener);
	// no favourite-count callback type exists in the app, so none is set.
	public Object favoriteCountListener;

	public EventListener detailLoadedListener = new WeddingSeriesDetailCallback(this);

	/**
	 * Static accessors below give nested and outer helper classes access to this fragment's
	 * fields; they hold no logic of their own.
	 */
	public static Fragment getCurrentFragment(
			WeddingSeriesContentFragment pewseriesContentFragment) {
		return pewseriesContentFragment.currentFragment;
	}

	public static BaseActivity getHostActivity(
			WeddingSeriesContentFragment pewseriesContentFragment) {
		return pewseriesContentFragment.activity;
	}

	public static DxlNoScrollViewPager getPager(
			WeddingSeriesContentFragment pewseriesContentFragment) {
		return pewseriesContentFragment.viewPager;
	}

	public static BaseActivity getParentActivity(
			WeddingSeriesContentFragment pewseriesContentFragment) {
		return pewseriesContentFragment.activity;
	}

	public static ArrayList getFragments(
			WeddingSeriesContentFragment pewseriesContentFragment) {
		return pewseriesContentFragment.fragments;
	}

	public static void refreshPagerStatic(
			WeddingSeriesContentFragment pewseriesContentFragment) {
		pewseriesContentFragment.refreshPager();
	}

	public static Fragment setCurrentFragment(
			WeddingSeriesContentFragment pewseriesContentFragment, Fragment fragment) {
		pewseriesContentFragment.currentFragment = fragment;
		return fragment;
	}

	public static void setTitlesStatic(
			WeddingSeriesContentFragment pewseriesContentFragment, CharSequence[] titles) {
		pewseriesContentFragment.setTitles(titles);
	}

	public static DetailPagerAdapter setPagerAdapter(
			WeddingSeriesContentFragment pewseriesContentFragment, DetailPagerAdapter adapter) {
		pewseriesContentFragment.pagerAdapter = adapter;
		return adapter;
	}

	/**
	 * The adapter is reattached before restoring currentIndex so the pager shows the remembered
	 * tab rather than page 0; notifyDataSetChanged then rebuilds pages because getItemPosition
	 * always answers POSITION_NONE.
	 */
	public final void refreshPager() {
		viewPager.setAdapter(pagerAdapter);
		viewPager.invalidate();
		viewPager.setCurrentItem(currentIndex);
		pagerAdapter.notifyDataSetChanged();
	}

	/**
	 * Backs the pager with the shared fragment list and also acts as the page listener that keeps
	 * the indicator in step with the visible page.
	 */
	class DetailPagerAdapter extends FragmentStatePagerAdapter implements
			ViewPager.OnPageChangeListener {
		public ArrayList<Fragment> pages;

		public DetailPagerAdapter(FragmentManager fm,
				ArrayList<Fragment> fragments) {
			super(fm);
			// Registering here requires viewPager to exist already, so the adapter must only be
			// built after initViews has run.
			getPager(WeddingSeriesContentFragment.this)
					.setOnPageChangeListener(this);
			pages = fragments;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return pages.size();
		}

		@Override
		public Fragment getItem(int position) {
			// Every page the adapter builds becomes currentFragment, so currentFragment tracks the
			// last page built, which may be a neighbour rather than the visible page.
			Fragment fragment = pages.get(position);

			WeddingSeriesContentFragment
					.setCurrentFragment(
							WeddingSeriesContentFragment.this,
							fragment);
			return fragment;
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			titleIndicator.setTabsDisplay(getParentActivity(WeddingSeriesContentFragment.this),
					position);
		}

		/**
		 * Always reporting POSITION_NONE makes every notifyDataSetChanged recreate all pages,
		 * which is how a changed fragment list takes effect.
		 */
		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The favorite-count listener is removed with null here, while the detail-loaded listener
		// is removed by its own reference.
		EventBus.get("wedding_favorite_num").removeListener(null);
		EventBus.get(
				"wedding_detail_loaded_nofity_fragment").removeListener(
				detailLoadedListener);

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
	public View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.viewpager_tab_layout, null);
		// If the host is not a WeddingSeriesDetailActivity, detailActivity stays null and the next
		// line throws.
		if (getActivity() instanceof WeddingSeriesDetailActivity) {
			detailActivity = (WeddingSeriesDetailActivity) getActivity();
		}
		bizId = detailActivity.getIntent().getStringExtra("biz_id");

		backTopView = (DxlBackTopView) view.findViewById(R.id.dxl_backtop);
		// 给底部拖拽布局添加内容
		dragHintLayout = view.findViewById(R.id.drag_hint_layout);
		footerTitle = (TextView) view.findViewById(R.id.footer_title);
		footerTitle.setText("下拉，返回套系信息");
		// The drag hint footer starts hidden; its text is set here so it is ready when it is
		// shown.
		dragHintLayout.setVisibility(View.GONE);

		rootView = view;

		backTopView.setOnClickListener(new BackTopClickListener(this));

		// initViews must run before any adapter is built, because the adapter constructor reads
		// the pager.
		initViews(view);

		// Subscribed here and removed in onDestroy; a detail-loaded event is expected to supply
		// the titles and pages later.
		EventBus.get("wedding_detail_loaded_nofity_fragment").addListener(
				detailLoadedListener);

		return view;
	}

	public final void initViews(View view) {
		viewPager = (DxlNoScrollViewPager) view.findViewById(R.id.view_pager);
		viewPager.setNoScroll(true);
		titleIndicator = (TitleIndicatorNew) view
				.findViewById(R.id.top_indicator);
		titleIndicator.setOnTopIndicatorListener(this);
	}

	public final void setTitles(CharSequence[] titles) {
		titleIndicator.setItemTitleValue(activity, titles);
		ArrayList<Integer> textColors = new ArrayList<Integer>();
		titleIndicator.setmLineColor(Color.parseColor("#ddaa66"));
		textColors.add(Color.parseColor( "#ddaa66"));
		textColors.add(Color.parseColor("#333333"));
		titleIndicator.setmSelectTvColor(textColors);
		// Posting defers the first tab highlight until the indicator has been laid out.
		titleIndicator.post(new Runnable() {

			@Override
			public void run() {
				titleIndicator.setTabsDisplay(activity, 0);

			}
		});

	}

	/**
	 * Logs a tab-specific analytics event tagged with bizId, then switches pages; indexes above 2
	 * switch without logging.
	 */
	@Override
	public void onTabSelected(int tabIndex) {
		Map<String,String> data =  new HashMap<String ,String>();
		data.put("itemId", bizId);
		switch (tabIndex) {
		case 0:
			AnalyticsHelper.logEventWithScore(activity, "婚纱套系底板页", "B_HunSha_DetailTX_TabTuWen", "婚纱套系底板页_图文详情Tab", data);
			break;
		case 1:
			AnalyticsHelper.logEventWithScore(activity, "婚纱套系底板页", "B_HunSha_DetailTX_TabTaoXi", "婚纱套系底板页_套系详情Tab", data);
			break;

		case 2:
			AnalyticsHelper.logEventWithScore(activity, "婚纱套系底板页", "B_HunSha_DetailTX_TabXiangGuan", "婚纱套系底板页_相关套系Tab", data);
			break;

		}
		viewPager.setCurrentItem(tabIndex);
	}

	@Override
	public Object getStatisticsData() {
		return "WeddingSeriesContentFragment";
	}

}
