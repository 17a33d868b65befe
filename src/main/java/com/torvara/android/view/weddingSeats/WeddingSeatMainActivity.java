/*
 * Entry screen of the seating feature. It starts a load that drives the loading layout, and when
 * onDataReady is called it shows the wedding seat list fragment in its container. Swipe-back is
 * turned off for this screen.
 */
package com.torvara.android.view.weddingSeats;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.library.widget.DxlBaseLoadingLayout;

import unnamed.ApiClient;
import unnamed.ClassRegistry;
import unnamed.FragmentNavigator;
import unnamed.MainLoadCallback;
import unnamed.RequestSender;
import unnamed.ToastShower;
import unnamed.WeddingSeatListFragment;
import unnamed.WeddingSeatState;

public class WeddingSeatMainActivity extends BaseActivity implements ToastShower.Listener {
	
	public WeddingSeatState seatManager;
	public DxlLoadingLayout loadingLayout;

	@Override
	public Object initAnalyticsScreenName() {
		return "WeddingSeatMainActivity";
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		setContentView(R.layout.wedding_seat_main_layout);
		setSwipeBackEnable(false);
		seatManager = (WeddingSeatState) ClassRegistry.forCode("53");
		loadingLayout = (DxlLoadingLayout) this.findViewById(R.id.weddingSeatLoadingLayout);
		// The layout is marked loaded before the request starts, then handed to the request config
		// as its loading layout.
		loadingLayout.loadSuccess();
		loadData();
	}
	
	public final void loadData() {
		ApiClient.RequestConfig config = new ApiClient.RequestConfig();
		config.addLoadingLayouts(new DxlBaseLoadingLayout[]{loadingLayout});
		config.build();
		new RequestSender(config).request(new MainLoadCallback(this, this));
	}

	@Override
	public void onDataReady() {
		// Each call creates a new list fragment by class name and passes it to FragmentNavigator
		// for the weddingSeatMainFragment container.
		WeddingSeatListFragment fragment = (WeddingSeatListFragment) Fragment.instantiate(this, WeddingSeatListFragment.class.getName());
		FragmentNavigator.showFragment(this, fragment, R.id.weddingSeatMainFragment);
	}
}
