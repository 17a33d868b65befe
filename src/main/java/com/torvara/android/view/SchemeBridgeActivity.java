/*
 * Passes the incoming link Uri to DeepLinkRouter and opens SplashActivity when the router returns
 * -1; in every case it then finishes, so it stays on screen only briefly behind a translucent
 * theme.
 */
package com.torvara.android.view;

import android.net.Uri;
import android.os.Bundle;

import com.torvara.android.BaseActivity;

import unnamed.DeepLinkRouter;

public class SchemeBridgeActivity extends BaseActivity {
	@Override
	public void initView(Bundle savedInstanceState) {
		setTheme(android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		Uri uri = getIntent().getData();
		int ret = DeepLinkRouter.openUri(this, this, uri);
		if (ret != -1) {

		} else {
			jumpActivity(SplashActivity.class);
		}
		finish();
	}
	
	@Override
	public Object initAnalyticsScreenName() {
		return "SchemeBridgeActivity";
	}
}
