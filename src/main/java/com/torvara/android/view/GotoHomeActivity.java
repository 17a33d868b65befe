/*
 * Forwards to HomeTabsActivity with all of its own intent's extras copied over, such as
 * is_from_citylist from the city list, then finishes so it does not remain on the back stack.
 */
package com.torvara.android.view;

import android.content.Intent;
import android.os.Bundle;

import com.torvara.android.BaseActivity;

/**
 * 转入主页
 */
public class GotoHomeActivity extends BaseActivity {
    @Override
    public void initView(Bundle savedInstanceState) {
        this.setTheme(android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        final Intent intent = new Intent(this, HomeTabsActivity.class);
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            intent.putExtras(extras);
        }
        jumpActivity(intent);
        finish();
    }

    @Override
    public Object initAnalyticsScreenName() {
        return "GotoHomeActivity";
    }
}
