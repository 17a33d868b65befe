/*
 * Shows products of one category as swipeable tabs, or, in favourites mode, a single page of the
 * user's favourites. The tag list always begins with a local "全部" entry so the pager has a page
 * before anything loads; outside favourites mode loadTags requests the category's tags and
 * updateTabs rebuilds the list, refreshes the adapter and attaches the indicator. Each page is a
 * ProductListFragment given the category id, the tag id (null for the "all" tab) and the
 * favourites flag.
 */
package com.torvara.android.view.discovery;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.discovery.Tag;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.widget.DxlTitleView;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.CommentRequest;
import unnamed.ProductListFragment;
import unnamed.ProductListHandler;
import unnamed.TabChangeListener;
import unnamed.TrackingPage;

public class DiscoveryProductListActivity extends BaseActivity {

    public DxlTitleView titleView;
    public TabPageIndicator tabIndicator;
    public ViewPager viewPager;
    public TabPagerAdapter pagerAdapter;

    public boolean favOnly = false;
    public String catId;
    public List<Tag> tags = new ArrayList<Tag>();

    @Override
    public Object initAnalyticsScreenName() {
        return new StatModel(favOnly ? TrackingPage.P_Faxian_MyHunpin
                : TrackingPage.P_Faxian_Hunpin_List);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        favOnly = getIntent().getBooleanExtra("fav", false);
        catId = getIntent().getStringExtra("cat_id");
        String catName = getIntent().getStringExtra("cat_name");
        setContentView(R.layout.activity_discovery_product_list);

        titleView = (DxlTitleView) findViewById(R.id.title_view);
        titleView.setTitle(favOnly ? "我的婚品" : catName);

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        // The "all" tab stands in until tags load and is also the only entry when loading fails or
        // returns nothing.
        tags.add(new Tag("tab_all_id_101", "全部"));
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        tabIndicator = (TabPageIndicator) findViewById(R.id.tab_indicator);
        tabIndicator.setOnPageChangeListener(new TabChangeListener(this));

        // In favourites mode no tags are loaded and the indicator is never attached to the pager,
        // since that happens only in updateTabs.
        if (!favOnly) {
            loadTags();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private class TabPagerAdapter extends FragmentStatePagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Favourites mode always has exactly one page, whatever tags holds.
            return favOnly ? 1 : tags.size();
        }

        @Override
        public Fragment getItem(int position) {
            // id stays null for favourites mode and for the "all" tab, so those pages are not
            // filtered by tag.
            String id = null;
            if (!favOnly && tags.size() > position) {
                id = tags.get(position).getId();
                if ("tab_all_id_101".equals(id)) {
                    id = null;
                }
            }
            return ProductListFragment.newInstance(catId, id, favOnly);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (favOnly) {
                return "";
            }
            return tags.get(position).getName();
        }
    }

    public final void loadTags() {
        // With an empty catId no request is sent, and the screen keeps only the "all" tab with no
        // indicator.
        if (!TextUtils.isEmpty(catId)) {
            ApiClient.RequestConfig config = new ApiClient.RequestConfig();
            CommentRequest request = new CommentRequest(config);
            request.loadTagList(new ProductListHandler(this, this), catId);
        }
    }

    public final void updateTabs(List<Tag> list) {
        // A fresh list with "全部" re-added first keeps the "all" tab at index 0;
        // notifyDataSetChanged runs before setViewPager so the indicator reads the new count and
        // titles.
        tags = new ArrayList<Tag>();
        tags.add(new Tag("tab_all_id_101", "全部"));
        if (list != null && !list.isEmpty()) {
            tags.addAll(list);
        }
        pagerAdapter.notifyDataSetChanged();
        if (!favOnly) {
            tabIndicator.setViewPager(viewPager);
            tabIndicator.setVisibility(View.VISIBLE);
        }
    }

}
