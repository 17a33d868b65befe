/*
 * Hosts one list fragment in content_layout, chosen by the "fromIn" intent extra, and passes the
 * "current_index" extra to every choice except the hotel list. It keeps sortChangeListener
 * registered on the "change_sort_fragment" event channel while it lives. On destroy it clears a
 * cached filter entry, posts to "close_sort_bar_filter" and unregisters the listener.
 */
package com.torvara.android.view.common;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.order.BaseOrderActivity;

import unnamed.CacheManager;
import unnamed.WeddingBizWorksFragment;
import unnamed.HotelListFragment;
import unnamed.ClassRegistry;
import unnamed.WeddingBizWorksFragment2;
import unnamed.WeddingBizWorksFragment3;
import unnamed.SortFragmentListener;
import unnamed.FragmentNavigator;
import unnamed.WeddingCelebrationIndexFragment;
import unnamed.EventListener;
import unnamed.EventBus;

@SuppressWarnings("rawtypes")
public class HotelWeddingActivity extends BaseOrderActivity {
	
	public String fromType;
	public int currentIndex = 0;
	
	@Override
	public Object initAnalyticsScreenName() {
		return "HotelWeddingActivity";
	}
	
	public final void readIntentExtras() {
		if (getIntent() != null) {
			this.fromType = getIntent().getStringExtra("fromIn");
			// current_index defaults to 0; with no intent both fields keep their initial values.
			this.currentIndex = getIntent().getIntExtra("current_index", 0);
		}
	}
	
	@Override
	public void initView(Bundle savedInstanceState) {
		setContentView(R.layout.hotel_wedding_layout);
		// sortChangeListener is a field initialised during construction, so it already exists here
		// even though it is declared further down the class.
		EventBus.channel("change_sort_fragment").register(sortChangeListener);
		readIntentExtras();
		// Five fromType values are recognised. Each non-hotel choice gets a fresh Bundle carrying
		// current_index, and any other value shows no fragment.
		if (fromType.equals("hotel")) {
			Fragment hotelList = new HotelListFragment();
			FragmentNavigator.showFragment(this, hotelList, R.id.content_layout);
		} else if (fromType.equals("wedding")) {
			Fragment fragment = new WeddingBizWorksFragment2();
			Bundle bundle = new Bundle();
			bundle.putInt("current_index", this.currentIndex);
			fragment.setArguments(bundle);
			FragmentNavigator.showFragment(this, fragment, R.id.content_layout);
		} else if (fromType.equals("hunqing")) {
			Fragment fragment = new WeddingCelebrationIndexFragment();
			Bundle bundle = new Bundle();
			bundle.putInt("current_index", this.currentIndex);
			fragment.setArguments(bundle);
			FragmentNavigator.showFragment(this, fragment, R.id.content_layout);
		} else if (fromType.equals("wedding_container")) {
			Fragment fragment = new WeddingBizWorksFragment();
			Bundle bundle = new Bundle();
			bundle.putInt("current_index", this.currentIndex);
			fragment.setArguments(bundle);
			FragmentNavigator.showFragment(this, fragment, R.id.content_layout);
		} else if (fromType.equals("wedding_celebration_container")) {
			Fragment fragment = new WeddingBizWorksFragment3();
			Bundle bundle = new Bundle();
			bundle.putInt("current_index", this.currentIndex);
			fragment.setArguments(bundle);
			FragmentNavigator.showFragment(this, fragment, R.id.content_layout);
		}
	}
	
	public EventListener sortChangeListener = new SortFragmentListener(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onDestroy() {
		// The cache from the registry has its "clean_hashMap" entry cleared. The close event is
		// posted before the listener is unregistered, and all of this runs before the superclass
		// teardown.
		CacheManager filterCache = (CacheManager) ClassRegistry.forCode("12");
		filterCache.clearByKey("clean_hashMap");
		EventBus.channel("close_sort_bar_filter").post(null);
		EventBus.channel("change_sort_fragment").unregister(sortChangeListener);
		super.onDestroy();
	}
}
