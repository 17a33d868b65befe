/*
 * Hosts two swipeable pages, a to-claim coupon list and a claimed list, under a two-tab indicator.
 * initView reads the starting tab from the "position" extra, which defaults to 0. It then wires
 * the indicator's tab listener, styles the indicator and attaches the pager adapter. The adapter's
 * constructor registers itself as the pager's page-change listener, so viewPager must already be
 * found. Each page selection then toggles swipe-back and moves the indicator's highlighted tab.
 */
package com.torvara.android.view.pay;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.widget.DxlTitleView;
import com.torvara.android.widget.viewflow.GiftTitleIndicator;

import java.util.ArrayList;

import unnamed.BaseFragment;
import unnamed.CouponGiftFragment;
import unnamed.CouponListFragment;
import unnamed.DisplayUtils;
import unnamed.GiftTitleSelectListener;

/**
 * <p>
 * <b>待领取、已领取</b>
 */
public class GiftZhuCeListActivity extends BaseActivity {
	public ViewPager viewPager;
	public GiftTitleIndicator tabIndicator;
	/**
	 * Its length fixes the page count returned by getCount, so adding a title also needs a
	 * matching case in getItem.
	 */
	public CharSequence[] tabTitles = new String[] {"待领取", "已领取"};
	public boolean[] tabFlags = new boolean[2];
	/**
	 * Filled in setupTabs with two colours, then handed to the indicator as its text colours.
	 */
	public ArrayList<Integer> tabColors = new ArrayList<Integer>();
	public int currentTab = 0;
	public GiftTitleIndicator.OnTabChangeListener tabListener = new GiftTitleSelectListener(this);

	/**
	 * Static accessor the inner adapter uses to reach the indicator in onPageSelected.
	 */
	public static GiftTitleIndicator getTabIndicator(
			GiftZhuCeListActivity giftZhuCeListActivity) {
		return giftZhuCeListActivity.tabIndicator;
	}

	/**
	 * Static accessor the adapter's constructor uses to register itself on the pager.
	 */
	public static ViewPager getViewPager(
			GiftZhuCeListActivity GiftZhuCeListActivity) {
		return GiftZhuCeListActivity.viewPager;
	}

	public final void bindTabListener() {
		tabIndicator.setOnTopIndicatorListener(tabListener);
	}

	public final void setupTabs() {
		tabColors.add(Color.parseColor("#ff3366"));
		tabColors.add(Color.parseColor("#999999"));

		tabIndicator.setmItemTxtSize(14);
		tabIndicator.setmSelectTvColor(tabColors);
		tabIndicator.setmLineColor(Color.parseColor("#ff3366"));
		tabIndicator.setmLineHeight(DisplayUtils.dip2px(this, 3.0F));

		tabIndicator.setItemValueWithPoint(this, tabTitles, new boolean[]{false, false}, Color.parseColor("#FFFDFF"));
		tabIndicator.setPointVisible(new boolean[]{false, false});
		viewPager.setAdapter(new GiftPagerAdapter(getSupportFragmentManager()));
		
		tabIndicator.setCurrentTabIndex(currentTab);
	}

	private class GiftPagerAdapter extends FragmentStatePagerAdapter
			implements ViewPager.OnPageChangeListener {
		/**
		 * Keeps one fragment per position, so repeated getItem calls for a page return the same
		 * instance.
		 */
		public SparseArray<BaseFragment> fragmentCache = new SparseArray<BaseFragment>();

		public GiftPagerAdapter(FragmentManager fm) {
			super(fm);
			getViewPager(GiftZhuCeListActivity.this)
					.setOnPageChangeListener(this);
		}

		@Override
		public Fragment getItem(int position) {
			BaseFragment fragment = fragmentCache.get(position);
			if (fragment == null) {
				// Only positions 0 and 1 build a fragment; any other position would return null,
				// but getCount limits the adapter to these two.
				switch (position) {
				case 0: // 待领取
					fragment = new CouponGiftFragment();
					fragmentCache.put(position, fragment);
					break;
				case 1: // 已领取
					fragment = new CouponListFragment();
					fragmentCache.put(position, fragment);
					break;
				}
			}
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
			switch (position) {
			case 0:
				// Swipe-back is on for the first page and off for the second; for example,
				// selecting page 1 disables it.
				setSwipeBackEnable(true);
				break;
			case 1:
				setSwipeBackEnable(false);
				break;
			}
			// The indicator's highlight follows every page change, including changes made by
			// swiping.
			getTabIndicator(GiftZhuCeListActivity.this).setTabsDisplay(
					GiftZhuCeListActivity.this, position);
		}

		@Override
		public int getCount() {
			return tabTitles.length;
		}
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		setContentView(R.layout.gift_center_list_layout);
		tabIndicator = (GiftTitleIndicator) findViewById(R.id.top_indicator);
		viewPager = (ViewPager) findViewById(R.id.view_pager);
		DxlTitleView titleview=(DxlTitleView) findViewById(R.id.titleview);
		titleview.hideDividerView();
		
		// The value is 1 when opened from the gift hub's coupon-center entry, and 0 from the
		// register entry or when the extra is missing.
		currentTab = getIntent().getIntExtra("position", 0);
		
		// The tab listener is bound before setupTabs sets the current tab index.
		bindTabListener();
		setupTabs();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public Object initAnalyticsScreenName() {
		return "P_Gift_LiQuanCenter";
	}

}
