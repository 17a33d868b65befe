/*
 * Hosts two order-list tabs, wedding-car orders and honeymoon orders, in a ViewPager bound to a
 * tab indicator. The labels in orderTypes serve both as page titles and as the keys
 * OrderPagerAdapter maps to fragments, so the list order fixes the page order. An optional
 * "key_target_order" intent extra naming one of those labels picks the starting tab.
 */
package com.torvara.android.view.profile.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

import unnamed.HoneymoonOrderListFragment;
import unnamed.WeddingCarOrderFragment;

public class MyOrderListActivity extends BaseActivity {
	private static final String WEDDING_CAR_ORDER_LABEL = "婚车订单";
	private static final String HONEYMOON_ORDER_LABEL = "蜜月游订单";
	public ViewPager viewPager;
	public OrderPagerAdapter pagerAdapter;
	public TabPageIndicator tabIndicator;
	/**
	 * Filled in initView before the adapter is attached, since getCount and getPageTitle read it.
	 */
	public List<String> orderTypes;
	public String targetOrder;

	public static List getOrderTypes(MyOrderListActivity activity) {
		return activity.orderTypes;
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		// May be null or any string; selectTargetTab acts only on an exact label match.
		targetOrder = getIntent().getStringExtra("key_target_order");
		setContentView(R.layout.activity_my_order_list);
		viewPager = (ViewPager) findViewById(R.id.view_pager);
		orderTypes = new ArrayList<String>();
		orderTypes.add(WEDDING_CAR_ORDER_LABEL);
		orderTypes.add(HONEYMOON_ORDER_LABEL);
		pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		tabIndicator = (TabPageIndicator) findViewById(R.id.tab_indicator);
		tabIndicator.setViewPager(viewPager);
		// Runs after setViewPager, so the indicator already drives the pager when asked to change
		// page.
		selectTargetTab();
	}

	/**
	 * 根据外部传入的参数选中指定项
	 */
	public final void selectTargetTab() {
		// indexOf uses equals: the honeymoon label gives 1 and selects the second tab, while null
		// or an unknown string gives -1 and the first tab stays selected.
		int index = orderTypes.indexOf(targetOrder);
		if (index >= 0) {
			tabIndicator.setCurrentItem(index);
		}
	}

	private class OrderPagerAdapter extends FragmentStatePagerAdapter {

		public OrderPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			return orderTypes.size();
		}

		@Override
		public Fragment getItem(int position) {
			// The fragment is chosen by label rather than position, so reordering orderTypes
			// reorders pages without changing this method.
			String type = orderTypes.get(position);
			if (WEDDING_CAR_ORDER_LABEL.equals(type)) {
				return new WeddingCarOrderFragment();
			} else if (HONEYMOON_ORDER_LABEL.equals(type)) {
				return new HoneymoonOrderListFragment();
			}
			// A label with no branch gets the fragment built for position 0.
			return getItem(0);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return orderTypes.get(position);
		}
	}

	@Override
	public Object initAnalyticsScreenName() {
		return "MyOrderListActivity";
	}
}
