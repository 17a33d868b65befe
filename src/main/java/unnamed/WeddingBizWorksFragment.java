/*
 * A fragment that holds a ViewPager with one page showing a LoadMoreHost, under a title bar with a
 * back icon. createView inflates the layout and title, onViewCreated creates the pager and its
 * adapter through initViews, and onActivityCreated attaches the adapter and moves to the page
 * index given in the arguments.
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

public class WeddingBizWorksFragment extends BaseFragment {

	public ViewPager viewPager;
	public List<CheckedTextView> checkedTabs = new ArrayList<>();
	public WorksPagerAdapter adapter;
	public int currentIndex = 0;
	public FilterModule presenter;
	public DxlTitleView titleView;

	public static ViewPager getViewPager(WeddingBizWorksFragment host) {
		return host.viewPager;
	}

	/**
	 * initViews must have run before this, since both viewPager and adapter are set there.
	 */
	public final void refreshPager() {
		viewPager.setAdapter(adapter);
		viewPager.invalidate();
		adapter.notifyDataSetChanged();
		applyCurrentIndex();
	}

	/**
	 * getInt returns 0 when the arguments lack "current_index", so the first page is chosen; with
	 * no arguments the field keeps its current value.
	 */
	public final void applyCurrentIndex() {
		if (getArguments() != null) {
			currentIndex = getArguments().getInt("current_index");
		}
		viewPager.setCurrentItem(currentIndex);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		refreshPager();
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
		initViews(view);
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The object registered under this code is cast to FilterModule, so it has to be one.
		presenter = (FilterModule) ClassRegistry.forCode("81");
		View contentView = inflater.inflate(R.layout.wedding_biz_search_container_layout, null);

		titleView = (DxlTitleView) contentView.findViewById(R.id.titleView);
		titleView.addLeftImage(R.drawable.hs_home_icon_back, 20, 20);
		titleView.setOnTitleClickListener(new TitleViewListener(this));
		return contentView;
	}

	public final void initViews(View contentView) {
		viewPager = (ViewPager) contentView.findViewById(R.id.view_pager);
		// Order matters here: the adapter constructor registers itself as the pager's page-change
		// listener through getViewPager, so viewPager must be assigned first.
		adapter = new WorksPagerAdapter(getChildFragmentManager());
	}

	@Override
	public String getStatisticsData() {
		return "WeddingBizWorksFragment";
	}

	private class WorksPagerAdapter extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener {

		public WorksPagerAdapter(FragmentManager fm) {
			super(fm);
			getViewPager(WeddingBizWorksFragment.this).setOnPageChangeListener(this);
		}

		@Override
		public Fragment getItem(int position) {
			Fragment fragment = null;
			switch (position) {
				case 0:
					fragment = new LoadMoreHost();
					break;
				default:
					break;
			}
			return fragment;
		}

		@Override
		public int getCount() {
			return 1;
		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int page, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int currentIndex) {

		}

	}
}
