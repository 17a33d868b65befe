package com.torvara.android.view.wedding;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.hotel.SearchTag;
import com.torvara.android.widget.DxlGridView;
import com.torvara.android.widget.DxlSliderRangeBarThreeStep;
import com.torvara.library.controller.BusinessHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AnalyticsHelper;
import unnamed.ApiClient;
import unnamed.ActivityHolder;
import unnamed.DialogManager;
import unnamed.HttpRequest2;
import unnamed.RequestCallback3;
import unnamed.ResponseClearHost;
import unnamed.ResultCode;
import unnamed.SearchTagAdapter;
import unnamed.StepSliderListener;
import unnamed.WeddingRegionCallback;
import unnamed.WeddingThreadStepComparator;

/**
 * Three-step order of wedding photography: the user picks a price range on the slider and the
 * regions where to shoot, and the platform finds matching studios. The regions come from the
 * wedding filters (cached by ResponseClearHost, loaded when missing).
 */
public class WeddingThreddStepActivity extends BaseActivity implements View.OnClickListener {
    /** Order source of the wedding photography three-step order. */
    public static final int ORDER_FROM = 63;
    public static final String SERVICE_TYPE = "2";

    public DxlGridView styleGrid;
    public DxlGridView regionGrid;
    public DxlSliderRangeBarThreeStep priceSlider;
    public Button orderButton;
    public SearchTagAdapter regionAdapter;
    public ArrayList<SearchTag> regionTags = new ArrayList<SearchTag>();
    public ArrayList<SearchTag> priceTags;
    /** The slice of priceTags chosen on the slider; empty means the whole range. */
    public ArrayList<SearchTag> selectedPriceTags = new ArrayList<SearchTag>();
    public long lastClickTime = 0;
    public ResponseClearHost filterHost;
    public ResponseClearHost.RequestHandle requestHandle;
    public ResponseClearHost.Listener regionRefresher;

    // Accessors used by the slider listener.
    public static ArrayList<SearchTag> getPriceTags(WeddingThreddStepActivity activity) {
        return activity.priceTags;
    }

    public static ArrayList<SearchTag> setSelectedPriceTags(WeddingThreddStepActivity activity, ArrayList<SearchTag> tags) {
        activity.selectedPriceTags = tags;
        return tags;
    }

    /** Tags from index head to tail, both included; indexes past the end are ignored. */
    public static ArrayList<SearchTag> sliceTags(int head, int tail, ArrayList<SearchTag> source) {
        ArrayList<SearchTag> slice = new ArrayList<SearchTag>();
        if (source == null) {
            return slice;
        }
        for (int i = Math.max(0, head); i <= tail && i < source.size(); i++) {
            slice.add(source.get(i));
        }
        return slice;
    }

    public void cancel(View view) {
        finish();
    }

    @Override
    public Object initAnalyticsScreenName() {
        return "WeddingThreddStepActivity";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.wedding_celebration_threestep_activity);
        styleGrid = (DxlGridView) findViewById(R.id.style_gridview);
        regionGrid = (DxlGridView) findViewById(R.id.region_gridview);
        priceSlider = (DxlSliderRangeBarThreeStep) findViewById(R.id.filter_price_sliderrangebar);
        orderButton = (Button) findViewById(R.id.btn_order);
        // Wedding photography is chosen by price and region only.
        styleGrid.setVisibility(View.GONE);
        initPriceTags();
        priceSlider.setMarkers(priceLabels());
        priceSlider.setOnSliderRangeBarChangeListener(new StepSliderListener(this));
        regionAdapter = new SearchTagAdapter(this, regionTags);
        regionGrid.setAdapter(regionAdapter);
        orderButton.setOnClickListener(this);
        loadRegions();
    }

    /** Regions from the cached wedding filters, or from a filter load when none are cached. */
    public final void loadRegions() {
        filterHost = ResponseClearHost.getInstance();
        if (ResponseClearHost.getFilterModel(filterHost) != null
                && ResponseClearHost.getFilterModel(filterHost).getSjRegionList() != null) {
            regionTags.addAll(ResponseClearHost.getFilterModel(filterHost).getSjRegionList());
            regionAdapter.notifyDataSetChanged();
            return;
        }
        filterHost.addListener(new WeddingRegionCallback(this, regionTags));
        regionRefresher = new ResponseClearHost.Listener() {
            @Override
            public void onSuccess(Object result) {
                regionAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(ResultCode resultCode) {
            }
        };
        filterHost.addListener(regionRefresher);
        requestHandle = filterHost.request(false, this);
    }

    public final void initPriceTags() {
        priceTags = new ArrayList<SearchTag>();
        priceTags.add(new SearchTag("", "5000以下", "0", ""));
        priceTags.add(new SearchTag("", "5000-9999", "5000", ""));
        priceTags.add(new SearchTag("", "10000-14999", "10000", ""));
        priceTags.add(new SearchTag("", "15000-19999", "15000", ""));
        priceTags.add(new SearchTag("", "20000以上", "20000+", ""));
    }

    /** Slider stops: the prices sorted by value with a ￥ prefix, the top one open-ended. */
    public final String[] priceLabels() {
        List<String> numbers = new ArrayList<String>();
        for (SearchTag tag : priceTags) {
            String number = tag.getUrl().replace("+", "");
            if (!numbers.contains(number)) {
                numbers.add(number);
            }
        }
        Collections.sort(numbers, new WeddingThreadStepComparator(this));
        String[] labels = new String[numbers.size()];
        for (int i = 0; i < numbers.size(); i++) {
            labels[i] = "\uffe5" + numbers.get(i) + (i == numbers.size() - 1 ? "+" : "");
        }
        return labels;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_order) {
            long now = System.currentTimeMillis();
            // Taps within 3 s of the last accepted one are ignored.
            if (lastClickTime != 0 && now - lastClickTime < 3000) {
                return;
            }
            lastClickTime = now;
            submitOrder();
        }
    }

    /** Sends "App三步下单 (min-max_region_region)"; nothing is sent without a region. */
    public final void submitOrder() {
        AnalyticsHelper.logEvent(this, "婚纱三步下单页", "B_HunSha_List_3Steps_dingzhi", "婚纱三步下单页_立即订制", null);
        ArrayList<SearchTag> regions = regionAdapter.getSelectedItems();
        if (regions.isEmpty()) {
            showToast("请选择拍摄区域");
            return;
        }
        ArrayList<SearchTag> range = selectedPriceTags.isEmpty() ? priceTags : selectedPriceTags;
        StringBuilder desc = new StringBuilder("App三步下单 (");
        desc.append(range.get(0).getUrl()).append("-").append(range.get(range.size() - 1).getUrl());
        for (SearchTag region : regions) {
            desc.append("_").append(region.getName());
        }
        desc.append(")");
        ApiClient.RequestConfig config = new ApiClient.RequestConfig();
        config.setLoadingListener(new ActivityHolder(this));
        config.build();
        new HttpRequest2(config).send(new OrderHandler(this, this), ORDER_FROM, SERVICE_TYPE, desc.toString());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (filterHost != null) {
            if (requestHandle != null) {
                filterHost.cancel(requestHandle);
            }
            if (regionRefresher != null) {
                filterHost.removeListener(regionRefresher);
            }
        }
    }

    /** The order went through: the success dialog tells the user a studio will call. */
    public static class OrderHandler extends BusinessHandler {
        public final WeddingThreddStepActivity activity;

        public OrderHandler(WeddingThreddStepActivity activity, RequestCallback3 callback) {
            super(callback);
            this.activity = activity;
        }

        @Override
        public void onSuccess(Object result) {
            DialogManager.showOrderSuccessDialog(activity);
        }

        @Override
        public void onFailure(ResultCode resultCode) {
        }
    }
}
