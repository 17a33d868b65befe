/*
 * Hosts a tabbed pager of business, works and optional special-offer pages under a title bar that
 * carries the tab strip. createView inflates the layout and fetches bizInfo, onViewCreated binds
 * the pager and creates the adapter, and onActivityCreated then attaches the adapter and builds
 * the tabs. tabViews is shared state: its size is the page count and each view's tag is its page
 * index. Swipes reach selectTab through onPageSelected.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.torvara.android.BaseApplication;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.widget.DxlTitleView;

import java.util.ArrayList;
import java.util.List;

public class WeddingBizWorksFragment2 extends BaseFragment {
	
	/**
	 * Static, so the choice is shared by every instance; only the value "1" adds the third tab in
	 * initTabs.
	 */
	public static String specialTabFlag ="0";

	public TabPagerAdapter pagerAdapter;
	public ViewPager viewPager;
	
	public List<CheckedTextView> tabViews =new ArrayList<CheckedTextView>();
	
	public FilterModule bizInfo;

	public int currentIndex = 0;//默认是首页面

	public DxlTitleView titleView;

	public final void initPager() {
		// The adapter is attached while tabViews may still be empty, so the pager starts with zero
		// pages; addTabs later calls notifyDataSetChanged to publish the real count.
		viewPager.setAdapter(pagerAdapter);
		viewPager.invalidate();
		pagerAdapter.notifyDataSetChanged();
		initTabs();
	}
	
	public final void initTabs() {
		CharSequence[] tabs;
		
		if("1".equals(specialTabFlag)){//数据控制是否显示特惠标签
			tabs = new CharSequence[] { "商家", "作品", "特惠" };
		} else {
			tabs = new CharSequence[] { "商家", "作品"};
		}

		addTabs(tabs);
		// Bundle.getInt returns 0 when the key is absent, so a missing "current_index" also lands
		// on the first tab.
		if (this.getArguments() != null) {
			currentIndex = this.getArguments().getInt("current_index");
		}
		selectTab(activity, currentIndex);
		viewPager.setCurrentItem(currentIndex);	
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		initPager();		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		pauseStatistics();	//暂时停止默认统计
		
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

	@SuppressWarnings("static-access")
	@Override
	public View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// bizInfo must be set here because selectTab reads its keyword to decide whether the
		// title's right button shows.
		bizInfo = (FilterModule) ClassRegistry.forCode("81");
		
		View view = inflater.inflate(R.layout.wedding_biz_works_layout, null);
		titleView = (DxlTitleView) view.findViewById(R.id.titleView);
		titleView.setOnTitleClickListener(new WeddingPhotoSearchListener(this));
		return view;
	}
	
	public final void bindViews(View view) {
		viewPager = (ViewPager) view.findViewById(R.id.view_pager);
		// viewPager is assigned first because the TabPagerAdapter constructor registers itself on
		// it as the page change listener.
		pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
	}

	/**
	 * Clears tabViews before filling it, so calling this again replaces the tabs and the page
	 * count.
	 */
	public final void addTabs(CharSequence[] tabs) {
		tabViews.clear();
		LinearLayout tabtitleLayout =  new LinearLayout(activity);
		int paddingValue = DisplayUtils.dpToPx(BaseApplication.getInstance().getResources().getDisplayMetrics(),8);
		int leftPadding = DisplayUtils.dpToPx(BaseApplication.getInstance().getResources().getDisplayMetrics(), 70);
		tabtitleLayout.setPadding(leftPadding, paddingValue, leftPadding, paddingValue);
		tabtitleLayout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams tabParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT);
		// Equal weights split the strip evenly, so two tabs each take half and three tabs a third
		// of the width left after padding.
		tabParams.weight =1;
		tabParams.gravity = Gravity.CENTER;
		for (int i = 0; i < tabs.length; ++i) {
			CheckedTextView view = new CheckedTextView(activity);
			view.setGravity(Gravity.CENTER);
			view.setText(tabs[i]);
			// The tag is the page index that selectTab compares against; getTag returns Object,
			// hence the Integer cast there.
			view.setTag(i);
			tabViews.add(view);
			tabtitleLayout.addView(view, tabParams);
			view.setOnClickListener(new TabClickListener(this));
		}
		
		RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
		titleParams.leftMargin = DisplayUtils.dpToPx(getResources()
				.getDisplayMetrics(), 20);
		titleParams.rightMargin = DisplayUtils.dpToPx(getResources()
				.getDisplayMetrics(), 20);
		titleView.addTabTitleLayout(tabtitleLayout,titleParams);
		// Refreshes the pager's page count, which getCount reads from tabViews.
		pagerAdapter.notifyDataSetChanged();

		//wide tabs set background
		if(tabViews.size()>2){
			// Only the three-tab strip gets fixed left, middle and right backgrounds here; with
			// two tabs the backgrounds are chosen on each selection in selectTab.
			for(int i=0 ; i<tabViews.size();i++){
				CheckedTextView textView = tabViews.get(i);
				textView.setTextColor(getResources().getColor(R.color.default_circle_indicator_fill_color));
				switch (i) {
				case 0:
					textView.setBackgroundResource(R.drawable.selector_tab_left_bg);
					break;
				case 1:
					textView.setBackgroundResource(R.drawable.selector_tab_middle_bg);
					break;
				case 2:
					textView.setBackgroundResource(R.drawable.selector_tab_right_bg);
					break;
				default:
					break;
				}
			}
		}
	}

	public void selectTab(Context context, int tabIndex) {
		// Posts a null event on the "close_sort_bar_filter" channel on every tab change, before
		// restyling.
		EventBus.get("close_sort_bar_filter").post(null);

		int tabCount = tabViews.size();
		// Two tabs swap whole backgrounds: for tabIndex 1, tab 1 gets tab_right_bg_selected and
		// tab 0 gets tab_left_bg; for tabIndex 0 it is tab_left_bg_selected and tab_right_bg.
		if (tabCount == 2) {
			for (int i = 0; i < tabCount; ++i) {
				CheckedTextView view = tabViews.get(i);
				int index = (Integer) view.getTag();
				if (index == tabIndex) {
					view.setChecked(true);
					if(tabIndex == 0){
						view.setBackgroundResource(R.drawable.tab_left_bg_selected);
					}else{
						view.setBackgroundResource(R.drawable.tab_right_bg_selected);
					}
					view.setTextColor(Color.WHITE);
				} else {
					view.setChecked(false);
					if(tabIndex == 0){
						view.setBackgroundResource(R.drawable.tab_right_bg);
					}else{
						view.setBackgroundResource(R.drawable.tab_left_bg);
					}
					view.setTextColor(getResources().getColor(R.color.default_circle_indicator_fill_color));
				}
			}
		}else{
			// Any other count keeps the backgrounds set in addTabs and changes only the checked
			// state and text colour.
			for (int i = 0; i < tabCount; i++) {
				if ((Integer) tabViews.get(i).getTag() == tabIndex) {
					tabViews.get(i).setChecked(true);
					tabViews.get(i).setTextColor(Color.WHITE);
				} else {
					tabViews.get(i).setChecked(false);
					tabViews.get(i).setTextColor(Color.parseColor("#ff608e"));
				}
			}
		}
		
		// The right title button appears only on the first tab and only while bizInfo.keyword is
		// null or empty.
		if (tabIndex == 0) {
			if(TextUtils.isEmpty(bizInfo.keyword)){
				titleView.showRightButton(true);
			}else{
				titleView.showRightButton(false);
			}
		} else {
			titleView.showRightButton(false);
		}
	}
	
	/**
	 * Serves one fragment per tab and relays page swipes to selectTab so the tab styling follows
	 * the pager.
	 */
	private class TabPagerAdapter extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener {

	    public TabPagerAdapter(FragmentManager fm) {
	        super(fm);
	        viewPager.setOnPageChangeListener(this);
	    }

	    @Override
	    public int getCount() {
	    	// Zero until addTabs fills tabViews.
	    	return tabViews != null ? tabViews.size() : 0;
	    }

	    @Override
	    public Fragment getItem(int position) {
	    	Fragment fragment = null;
	    	// Positions beyond 2 yield null; initTabs builds two or three tabs, so only 0 to 2 are
	    	// requested from it.
	    	switch (position) {
	    	case 0:
	    		fragment = new LoadMoreHost();
	    		break;
			case 1:
				fragment = new WorksFragment();
				break;
			case 2:
				// Logged when the adapter asks for a new fragment for this page, not on each visit
				// to the tab.
				AnalyticsHelper.logEvent(activity, "婚纱列表页", "SheYingList_TeHui", "特惠tab");
				fragment = Fragment.instantiate(activity,WeddingCouponListFragment.class.getName());
				break;
			default:
				break;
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
			selectTab(activity, position);
		}
	}

	@Override
	public String getStatisticsData() {
		return "WeddingBizWorksFragment";
	}
}
