/*
 * Lists wedding-celebration works by style, with one pager tab per style plus a leading "全部" tab.
 * On start it registers tagListener with the shared WeddingCelebrationFilterCache and asks the
 * cache to load; the StyleFilterCallback passes the loaded tags to applyTags, which rebuilds tags,
 * refreshes the pager and selects the tab named by the "style_name" extra. StylePagerAdapter reads
 * tags for its count, titles and fragments, so tags must be replaced before notifyDataSetChanged.
 * onDestroy removes the listener from the cache.
 */
package com.torvara.android.view.weddingCelebration;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.discovery.Tag;
import com.torvara.android.model.hotel.SearchTag;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.widget.DxlTitleView;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

import unnamed.DisplayUtils;
import unnamed.WeddingCelebrationFilterCache;
import unnamed.TrackingPage;
import unnamed.WeddingCelebrationListFragment;
import unnamed.PageChangeListener;
import unnamed.StyleFilterCallback;

public class WeddingCelebrationStyleActivity extends BaseActivity {

    /**
     * Tab model; the first entry is always the "全部" tab with id "tab_all_id_101", which the pager
     * maps to an empty style.
     */
    public List<Tag> tags = new ArrayList<Tag>();
    public DxlTitleView titleView;
    public ViewPager viewPager;
    public TabPageIndicator tabIndicator;
    public StylePagerAdapter pagerAdapter;
    public String styleName = "";

    // Accessors used by the filter and page callbacks.
    public static List getTags(WeddingCelebrationStyleActivity activity) {
        return activity.tags;
    }

    public static WeddingCelebrationFilterCache.LoadCallback getTagListener(WeddingCelebrationStyleActivity activity) {
        return activity.tagListener;
    }

    public static void applyTagsOf(WeddingCelebrationStyleActivity activity, ArrayList list) {
        activity.applyTags(list);
    }

    public final void loadTags() {
        WeddingCelebrationFilterCache filterCache = WeddingCelebrationFilterCache.getInstance();
        filterCache.addListener(tagListener);
        filterCache.load(false, this);
    }

    /**
     * A single listener instance is kept in a field so that the same object added in loadTags can
     * be removed again in onDestroy.
     */
    public WeddingCelebrationFilterCache.LoadCallback tagListener = new StyleFilterCallback(this);

    @Override
    public Object initAnalyticsScreenName() {
        return new StatModel(TrackingPage.P_HunQing_List_Style);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // The style name from the intent decides which tab applyTags selects; with no match, the
        // "全部" tab at index 0 stays selected.
        styleName = this.getIntent().getStringExtra("style_name");

        setContentView(R.layout.activity_discovery_product_list);
        titleView = (DxlTitleView) this.findViewById(R.id.title_view);
        titleView.setTitle("风格");

        viewPager = (ViewPager) this.findViewById(R.id.view_pager);
        pagerAdapter = new StylePagerAdapter(this.getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabIndicator = (TabPageIndicator) findViewById(R.id.tab_indicator);
        tabIndicator.setOnPageChangeListener(new PageChangeListener(this));

        loadTags();
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so the shared cache does not keep calling back into a
        // destroyed activity.
        WeddingCelebrationFilterCache.getInstance().removeListener(tagListener);
        super.onDestroy();
    }


    public final void applyTags(final ArrayList<SearchTag> tagList) {
        int index = 0;
        // Builds a new list rather than clearing the old one. Tags whose name contains "不限" are
        // skipped, because the "全部" tab already covers them.
        tags = new ArrayList<Tag>();
        tags.add(new Tag("tab_all_id_101", "全部"));
        if (null != tagList && !tagList.isEmpty()) {
            for (int i = 0; i < tagList.size(); i++) {
                SearchTag tag = tagList.get(i);
                if (tag.getName().indexOf("不限") >= 0) {
                } else {
                    Tag newTag = new Tag();
                    newTag.setId(tag.getId());
                    newTag.setName(tag.getName());
                    tags.add(newTag);
                    if (newTag.getName().equals(styleName)) {
                        // For example, with styleName "森系" and loaded tags [不限, 中式, 森系], tags
                        // becomes [全部, 中式, 森系] and index is 2.
                        index = tags.size() - 1;
                    }
                }
            }
        }
        pagerAdapter.notifyDataSetChanged();
        this.tabIndicator.setViewPager(this.viewPager);
        this.tabIndicator.setVisibility(View.VISIBLE);
        // After setViewPager creates the tab views, each view inside each tab gets 20 dp left and
        // right margins.
        for (int i = 0; i < this.tabIndicator.getChildCount(); i++) {
            ViewGroup tabChild = (ViewGroup) this.tabIndicator.getChildAt(i);
            for (int j = 0; j < tabChild.getChildCount(); j++) {
                View v = tabChild.getChildAt(j);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.getLayoutParams();
                params.leftMargin = DisplayUtils.dip2px(this, 20.f);
                params.rightMargin = DisplayUtils.dip2px(this, 20.f);
            }
        }
        tabIndicator.setCurrentItem(index);
    }

    private class StylePagerAdapter extends
            FragmentStatePagerAdapter {

        public StylePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tags.size();
        }

        @Override
        public Fragment getItem(int position) {
            // The "全部" tab and positions past the end of tags pass an empty style name to the list
            // fragment; every other tab passes its tag name.
            return WeddingCelebrationListFragment.newInstance(tags.size() > position && !"tab_all_id_101".equals(tags.get(position).getId()) ? tags.get(position).getName() : "");
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tags.get(position).getName();
        }
    }
}
