/*
 * Shows a sample album page, and a tap on its content area opens HappyTimeWebActivity in its
 * anonymous mode.
 */
package com.torvara.android.view.happytime;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;

public class HappyTimeExampleActivity extends BaseActivity implements View.OnClickListener {

	public RelativeLayout contentLayout;

	@Override
	public void initView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_happy_time_example);

		bindViews();
	}

	public void bindViews() {
		contentLayout = (RelativeLayout) findViewById(R.id.rl_content);

		contentLayout.setOnClickListener(this);
		
	}

	@Override
	public Object initAnalyticsScreenName() {
		return "HappyTimeExampleActivity";
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.rl_content:
			Intent intent = new Intent(HappyTimeExampleActivity.this, HappyTimeWebActivity.class);
			// false makes HappyTimeWebActivity leave the user and album ids out of its URL and
			// append only isapp=1.
			intent.putExtra("happy_time_flag", false);
			jumpActivity(intent);
			break;
		}
	}

}
