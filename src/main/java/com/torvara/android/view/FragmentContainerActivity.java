package com.torvara.android.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.order.BaseOrderActivity;

import unnamed.BaseFragment;
import unnamed.FragmentNavigator;

/**
 * fragment容器Activity
 */
public class FragmentContainerActivity extends BaseOrderActivity {

    /**
     * Fragment to show next, set by the caller right before it starts this activity; it is static,
     * so only one is pending at a time, and it is cleared once taken.
     */
    public static BaseFragment pendingFragment;
    public int containerId = R.id.framelayout_container;

    @Override
    public void initView(Bundle savedInstanceState) {

        setContentView(R.layout.framelayout_container);
        BaseFragment mBaseFragment=pendingFragment;
        // Taken: a later opening shows the fragment its caller sets.
        pendingFragment = null;
        if (mBaseFragment != null) {
            FragmentNavigator.addFragment(this, mBaseFragment, containerId);
        }

    }

    @Override
    public String initAnalyticsScreenName() {
        return "FragmentContainerActivity";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


    }

    @Override
    public void onDestroy() {
        // Cleared so the static field does not keep the fragment, and its context, alive after
        // this activity ends.
        pendingFragment = null;
		super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        Fragment currentFragment = getSupportFragmentManager().findFragmentById(containerId);

        // The visible fragment sees every key first, but its result is ignored, so the default
        // handling still runs.
        if (currentFragment != null && currentFragment instanceof BaseFragment && currentFragment.isVisible()) {
            ((BaseFragment) currentFragment).handleKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }
}
