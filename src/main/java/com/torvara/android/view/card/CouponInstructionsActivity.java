/*
 * Shows the layout named by the intent's layout_view_id extra, falling back to the coupon
 * instructions layout when the intent or that extra is absent.
 */
package com.torvara.android.view.card;

import android.content.Intent;
import android.os.Bundle;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;

public class CouponInstructionsActivity
	extends BaseActivity {

	@Override
	public void initView(Bundle savedInstanceState) {
		Intent intent = getIntent();
        int id = R.layout.view_coupon_instructions_layout;
		if(intent != null){
			id = intent.getIntExtra("layout_view_id", id);
		}
        setContentView(id);
	}

    @Override
    public Object initAnalyticsScreenName() {
        return "mCouponInstructionActivity";
    }
}
