/*
 * Shows the user's replies in two tabs, received and sent, each a MyReplyListFragment told its tab
 * by position. The activity owns one ReplyListener and one LoadMoreChecker and hands both to every
 * fragment it creates. Static accessors let the listener classes built around this activity read
 * its tab titles and callbacks. After the indicator is bound to the pager, its TextView children
 * get the main red colour.
 */
package com.torvara.android.view.social;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.social.Reply;
import com.torvara.android.widget.DxlTitleView;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

import unnamed.MyReplyListFragment;
import unnamed.MyReplyTabCallback;
import unnamed.ReplyItemListener;

public class MyReplyTabActivity extends BaseActivity {

	/**
	 * Lets a list fragment ask whether another page of replies may be loaded; the instance used
	 * here is built around this activity.
	 */
	public interface LoadMoreChecker {
		boolean canLoadMore();
	}

	/**
	 * Receives the reply the user tapped in either tab.
	 */
	public interface ReplyListener {
		void onReplyClick(Reply item);
	}

	public DxlTitleView titleView;
	public ViewPager viewPager;
	public ReplyPagerAdapter pagerAdapter;
	public TabPageIndicator tabIndicator;
	public List<String> tabTitles;

	/**
	 * Set at construction, so it exists before initView creates the adapter that passes it to
	 * fragments.
	 */
	public LoadMoreChecker loadMoreChecker = new MyReplyTabCallback(
			MyReplyTabActivity.this);

	public static ReplyListener getReplyListener(MyReplyTabActivity activity) {
		return activity.replyListener;
	}

	public static LoadMoreChecker getLoadMoreChecker(MyReplyTabActivity activity) {
		return activity.loadMoreChecker;
	}

	public static List getTabTitles(MyReplyTabActivity activity) {
		return activity.tabTitles;
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		setContentView(R.layout.sns_my_reply_tab_fragment);
		titleView = (DxlTitleView) findViewById(R.id.titleView);
		titleView.addLeftImage(R.drawable.hs_home_icon_back, 20, 20);

		viewPager = (ViewPager) findViewById(R.id.view_pager);
		// Index 0 is received and index 1 is sent; getItem gives each fragment its index as its
		// type, so this order decides what each tab loads.
		tabTitles = new ArrayList<String>();
		tabTitles.add(getString(R.string.my_reply_tab_receive));
		tabTitles.add(getString(R.string.my_reply_tab_send));
		pagerAdapter = new ReplyPagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		viewPager.invalidate();
		// The pager already has its adapter here, so this refresh makes it read the two titles
		// just added.
		pagerAdapter.notifyDataSetChanged();
		tabIndicator = (TabPageIndicator) findViewById(R.id.tab_indicator);
		tabIndicator.setViewPager(viewPager);
		// Default show first tab
		tabIndicator.setCurrentItem(0);
		applyTabTextColor();
	}

	/**
	 * 设置TabIndicator文字颜色
	 */
	public final void applyTabTextColor() {
		// Only direct children that are TextViews are recoloured; any other child is left as it
		// is.
		int childCount = tabIndicator.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = tabIndicator.getChildAt(i);
			if (child instanceof TextView) {
				((TextView) child).setTextColor(getResources().getColor(
						R.color.main_red));
			}
		}
	}

	/**
	 * A field initializer, so it is set before initView runs and getItem can pass it to each
	 * fragment.
	 */
	public ReplyListener replyListener = new ReplyItemListener(
			MyReplyTabActivity.this);

	private class ReplyPagerAdapter extends FragmentStatePagerAdapter {
		/**
		 * Holds each created fragment by position, so repeated requests for a page return one
		 * instance with its listeners already set.
		 */
		public SparseArray<MyReplyListFragment> fragmentCache = new SparseArray<MyReplyListFragment>();

		public ReplyPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			return tabTitles.size();
		}

		@Override
		public Fragment getItem(int position) {
			// Example: the first getItem(1) builds a fragment of type 1 and stores it; a later
			// getItem(1) returns that same object.
			MyReplyListFragment fragment = fragmentCache.get(position);
			if (fragment != null) {
				return fragment;
			} else {
				fragment = new MyReplyListFragment();
				fragment.setType(position);
				fragment.setReplyListener(replyListener);
				fragment.setTabListener(loadMoreChecker);
				fragmentCache.put(position, fragment);
				return fragment;
			}
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return tabTitles.get(position);
		}
	}

	@Override
	public Object initAnalyticsScreenName() {
		return "MyReplyTabFragment";
	}
}
