/*
 * Shows three HTML notes from an OverseasWeddingModel, passed in the launching intent, as
 * swipeable pages under a tab indicator placed in the title bar. setupViews builds one WebView per
 * title up front and hands them to a PagerAdapter that only attaches and detaches those same
 * views. It wires page changes back to the indicator and to analytics logging. At setup, both the
 * indicator and the pager are moved to the intent's starting position, the indicator through a
 * runnable posted to its queue.
 */
package com.torvara.android.view.overseaswedding;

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
import com.torvara.android.model.overseaswedding.OverseasWeddingModel;
import com.torvara.android.widget.DxlTitleView;
import com.torvara.android.widget.viewflow.TitleIndicator;
import com.torvara.android.widget.webview.BaseWebView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsHelper;
import unnamed.OverseasSignFeeTabRunnable;
import unnamed.TabSelectListener2;

/**
 * 签证须知
 */
public class OverseasWeddingSignFeeActivity extends BaseActivity implements
        ViewPager.OnPageChangeListener, View.OnClickListener {

    public LinearLayout signLayout;
    public DxlTitleView titleView;

    /**
     * One prebuilt WebView per entry in TITLES, in the same order; the adapter's page count and
     * page views come straight from this list.
     */
    public List<View> tabViews = new ArrayList<View>();

    private static final String[] TITLES = new String[]{"签证须知", "费用说明",
            "预定须知"};

    public ViewPager viewPager;
    public Button orderButton;
    public TitleIndicator indicator;

    public SignFeePagerAdapter pagerAdapter;
    public OverseasWeddingModel model;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sign_fee_book);
        // Requires the intent to carry an OverseasWeddingModel under "model"; setupViews
        // dereferences it for every page, so a missing extra fails there.
        model = (OverseasWeddingModel) getIntent().getSerializableExtra("model");
        setupViews();
    }

    public final void setupViews() {
        // Starting tab index, 0 when the extra is absent; the same value drives both the indicator
        // and the pager below.
        int position = getIntent().getIntExtra("position", 0);
        for (int i = 0; i < TITLES.length; i++) {
            // Index i picks the HTML source in TITLES order: 0 visa text, 1 SKU content, 2 booking
            // text. Each string is loaded as UTF-8 HTML with a null base URL, so relative links
            // inside it have nothing to resolve against.
            WebView imagePager = new BaseWebView(this);
            if (i == 0) {
                imagePager.loadDataWithBaseURL(null, model.getVisa(),
                        "text/html", "UTF-8", null);
            } else if (1 == i) {
                imagePager.loadDataWithBaseURL(null,  model.getSkuContent(),
                        "text/html", "UTF-8", null);
            } else if (2 == i) {
                imagePager.loadDataWithBaseURL(null, model.getBook(),
                        "text/html", "UTF-8", null);
            }
            tabViews.add(imagePager);
        }

        signLayout = (LinearLayout) findViewById(R.id.sign_Linear);
        signLayout.setVisibility(View.GONE);

        orderButton = (Button) findViewById(R.id.order_button);

        pagerAdapter = new SignFeePagerAdapter();
        titleView = (DxlTitleView) findViewById(R.id.titleview);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // tabViews must already be filled by the loop above when the adapter is attached, since
        // getCount reads the list size.
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);
        orderButton.setOnClickListener(this);

        indicator = new TitleIndicator(this);
        titleView.addTabTitleLayout(indicator);
        indicator.setItemValueAndHeight(this, TITLES, null, -1, 0);
        indicator.setOnTopIndicatorListener(tabListener);

        // Posting defers the indicator update until its queue runs after layout; the pager is
        // switched at once on the next line.
        indicator.post(new OverseasSignFeeTabRunnable(this, position));
        this.viewPager.setCurrentItem(position);
    }

    public TitleIndicator.TabListener tabListener = new TabSelectListener2(
            OverseasWeddingSignFeeActivity.this);

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * Pages are the long-lived views in tabViews rather than views built per call.
     */
    private class SignFeePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return tabViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; it stays in tabViews with its loaded page, so
            // instantiateItem can re-add the same instance later.
            container.removeView(tabViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The view itself is returned as the page key, which is why isViewFromObject is an
            // identity check.
            container.addView(tabViews.get(position), 0);
            return tabViews.get(position);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab indicator in step with swipes, then logs the page view.
        indicator.setTabsDisplay(this, position);
        trackPageSelected(position);
    }

    public void trackPageSelected(int position) {
        // Each of the three positions logs under the same screen label with its own event id and
        // tab title; any other position logs nothing.
        switch (position) {
            case 0:
                AnalyticsHelper.logEvent(this, "蜜月签证须知页", "VisaIntro_VisaIntro", "签证须知");
                break;

            case 1:
                AnalyticsHelper.logEvent(this, "蜜月签证须知页", "VisaIntro_CostIntro", "费用说明");
                break;

            case 2:
                AnalyticsHelper.logEvent(this, "蜜月签证须知页", "VisaIntro_BookIntro", "预定须知");
                break;
        }
    }

    @Override
    public Object initAnalyticsScreenName() {
        return "OverseasWeddingSignFeeActivity";
    }

    // Static accessors used by this screen's listener and handler classes.
    public static TitleIndicator getIndicator(OverseasWeddingSignFeeActivity f) {
        return f.indicator;
    }
}
