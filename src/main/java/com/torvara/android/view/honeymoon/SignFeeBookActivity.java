/*
 * Shows three HTML pages of a honeymoon package as swipeable tabs under a tab indicator; the pages
 * come from the HoneymoonDetail in ClassRegistry. setupViews builds one WebView per page, wires
 * them to a ViewPager through PageAdapter and adds the indicator to the title view. The tab
 * labels, the page order and the analytics events all use indexes 0 to 2 in the same order, so
 * they must change together. Swipes move the indicator and log an event, indicator taps go to
 * TopIndicatorListener, and the starting tab comes from the "position" intent extra.
 */
package com.torvara.android.view.honeymoon;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.widget.DxlTitleView;
import com.torvara.android.widget.viewflow.TitleIndicator;
import com.torvara.android.widget.webview.BaseWebView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsHelper;
import unnamed.ClassRegistry;
import unnamed.HoneymoonDetail;
import unnamed.TabDisplayTask;
import unnamed.TopIndicatorListener;
import unnamed.TrackingPage;

public class SignFeeBookActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    public TitleIndicator titleIndicator;
    public DxlTitleView titleView;
    public HoneymoonDetail infoProvider;
    public ViewPager viewPager;
    public LinearLayout signLinear;
    public Button orderButton;
    /**
     * Filled once in setupViews. PageAdapter reads views from it by position, so its size must
     * match the three pages counted by getCount.
     */
    public List<View> pageViews = new ArrayList<View>();
    public PageAdapter pagerAdapter;
    public TitleIndicator.TabListener onTopIndicatorListener = new TopIndicatorListener(this);

    public static TitleIndicator getTitleIndicator(SignFeeBookActivity activity) {
        return activity.titleIndicator;
    }

    public static List getPageViews(SignFeeBookActivity activity) {
        return activity.pageViews;
    }

    public static ViewPager getViewPager(SignFeeBookActivity activity) {
        return activity.viewPager;
    }

    @Override
    public Object initAnalyticsScreenName() {
        return new StatModel(TrackingPage.P_MiYue_Booking);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sign_fee_book);
        infoProvider = (HoneymoonDetail) ClassRegistry.forCode("b1");
        setupViews();
    }

    public final void setupViews() {
        // Defaults to the first tab when the extra is absent; a value outside 0 to 2 is passed on
        // unchecked.
        int tabIndex = getIntent().getIntExtra("position", 0);

        for (int i = 0; i < 3; i++) {
            WebView webView = new BaseWebView(this);
            if (i == 0) {
                // A null base URL makes relative links and images in the HTML resolve against
                // about:blank.
                webView.loadDataWithBaseURL(null, infoProvider.getDate(), "text/html", "UTF-8", null);
            } else if (1 == i) {
                webView.loadDataWithBaseURL(null, infoProvider.getPhone(), "text/html", "UTF-8", null);
            } else if (2 == i) {
                webView.loadDataWithBaseURL(null, infoProvider.getDesc(), "text/html", "UTF-8", null);
            }
            pageViews.add(webView);
        }

        signLinear = (LinearLayout) findViewById(R.id.sign_Linear);
        signLinear.setVisibility(View.GONE);
        orderButton = (Button) findViewById(R.id.order_button);

        pagerAdapter = new PageAdapter();
        titleView = (DxlTitleView) findViewById(R.id.titleview);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);
        orderButton.setOnClickListener(this);

        titleIndicator = new TitleIndicator(this);
        CharSequence[] tabs = new CharSequence[]{"签证须知", "费用说明", "预定须知"};
        titleView.addTabTitleLayout(titleIndicator);
        titleIndicator.setItemValueAndHeight(this, tabs, null, -1, 0);
        titleIndicator.setOnTopIndicatorListener(onTopIndicatorListener);

        // The indicator update is posted, so it runs on a later pass of the UI thread's queue
        // after setupViews has returned, while the pager moves at once.
        titleIndicator.post(new TabDisplayTask(this, tabIndex));
        viewPager.setCurrentItem(tabIndex);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the indicator in step with swipes, and the same index picks the analytics event
        // below.
        titleIndicator.setTabsDisplay(this, position);
        trackPage(position);
    }

    /**
     * Logs one event per tab under a shared category; positions outside 0 to 2 log nothing.
     */
    public void trackPage(int position) {
        if (position == 0) {
            AnalyticsHelper.logEvent(this, "蜜月签证须知页", "VisaIntro_VisaIntro", "签证须知");
        } else if (position == 1) {
            AnalyticsHelper.logEvent(this, "蜜月签证须知页", "VisaIntro_CostIntro", "费用说明");
        } else if (position == 2) {
            AnalyticsHelper.logEvent(this, "蜜月签证须知页", "VisaIntro_BookIntro", "预定须知");
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    private class PageAdapter extends PagerAdapter {
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view instance that instantiateItem added, since the three views are
            // kept in pageViews and reused.
            container.removeView(pageViews.get(position));
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The view itself is returned as the page key, which is why isViewFromObject compares
            // by identity.
            container.addView(pageViews.get(position), 0);
            return pageViews.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
