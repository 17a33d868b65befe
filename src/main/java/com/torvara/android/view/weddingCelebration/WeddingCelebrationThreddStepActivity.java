/*
 * Shows a three-step wedding ordering screen: a grid of six wedding styles, a price range slider
 * and a grid of four service types, with the first style and the first service preselected.
 * initView finds the views and then calls setupFilters, which must come after those lookups
 * because it binds adapters and listeners to them. A tap on the order button, accepted at most
 * once per three seconds, goes to submitOrder. submitOrder gathers the selected styles, a price
 * range and the selected services into one description string. requestOrder sends that string
 * through HttpRequest2, and ThreddStepHandler receives the reply.
 */
package com.torvara.android.view.weddingCelebration;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.hotel.SearchTag;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.model.wedding.FilterStyleModel;
import com.torvara.android.widget.DxlGridView;
import com.torvara.android.widget.DxlSliderRangeBarThreeStep;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ActivityHolder;
import unnamed.ApiClient;
import unnamed.AnalyticsHelper;
import unnamed.FilterStyleAdapter;
import unnamed.HttpRequest2;
import unnamed.PriceComparator;
import unnamed.CelebrationPriceSliderListener;
import unnamed.ResponseClearHost;
import unnamed.SearchTagAdapter;
import unnamed.ThreddStepHandler;
import unnamed.TrackingPage;

public class WeddingCelebrationThreddStepActivity extends BaseActivity implements View.OnClickListener {
	public List<FilterStyleModel> styleModels = new ArrayList<FilterStyleModel>();
	public ArrayList<SearchTag> priceTags;
	public FilterStyleAdapter styleAdapter;
	public SearchTagAdapter regionAdapter;
	public DxlGridView styleGrid;
	public DxlGridView regionGrid;
	public Button orderButton;
	public DxlSliderRangeBarThreeStep priceSlider;
	public ArrayList<SearchTag> regionTags = new ArrayList<SearchTag>();
	/**
	 * Time of the last accepted order tap in milliseconds; 0 means no tap yet, which lets the
	 * first tap through.
	 */
	public long lastClickTime=0;
	/**
	 * 请求管理类
	 */
	public ResponseClearHost requestManager;
	public ResponseClearHost.RequestHandle requestHandle;
	
	public void cancel(View view) {
		this.finish();
	}

	@Override
	public Object initAnalyticsScreenName() {
		return new StatModel(TrackingPage.P_HunQing_List_3Steps);
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		setContentView(R.layout.wedding_celebration_threestep_activity);
		styleGrid = (DxlGridView) findViewById(R.id.style_gridview);
		regionGrid = (DxlGridView) findViewById(R.id.region_gridview);
		priceSlider = (DxlSliderRangeBarThreeStep) findViewById(R.id.filter_price_sliderrangebar);
		orderButton = (Button) findViewById(R.id.btn_order);
		setupFilters();
	}

	/**
	 * 设置各个条件
	 */
	public final void setupFilters() {
		// Price tags must exist before getPriceLabels reads them further down.
		initPriceTags();
		
		// Fills the style list only while it is empty, so a repeated call adds no duplicates; the
		// adapter and its default selection are set up in the same branch.
		if (styleModels.isEmpty()) {
			styleModels.add(createStyleModel(R.drawable.hlch_3step_pic_dingzhi, "私人定制"));
			styleModels.add(createStyleModel(R.drawable.hlch_3step_pic_caoping, "草坪婚礼"));
			styleModels.add(createStyleModel(R.drawable.hlch_3step_pic_youlun, "游轮婚礼"));
			styleModels.add(createStyleModel(R.drawable.hlch_3step_pic_huwai, "户外婚礼"));
			styleModels.add(createStyleModel(R.drawable.hlch_3step_pic_zhongshi, "创意中式"));
			styleModels.add(createStyleModel(R.drawable.hlch_3step_pic_oushi, "复古欧式"));
			
			if (styleAdapter == null) {
				styleAdapter = new FilterStyleAdapter(this, styleModels, null, 9);
			}
			ArrayList<FilterStyleModel> defaultStyle = new ArrayList<FilterStyleModel>();
			defaultStyle.add(styleModels.get(0));
			styleAdapter.setSelected(defaultStyle);
			styleGrid.setAdapter(styleAdapter);
		}
		// Turns the numeric labels into slider stops: ￥0 goes first and the last label is replaced
		// by itself plus '+'. Traced with the default tags in ascending order, [￥10000, ￥20000,
		// ￥30000, ￥40000] becomes [￥0, ￥10000, ￥20000, ￥30000, ￥40000+]. If no labels come back,
		// the result is just [￥0+].
		List<String> priceStr = getPriceLabels();
		priceStr.add(0, "￥0");
		priceStr.add(priceStr.get(priceStr.size() - 1) + "+");
		priceStr.remove(priceStr.size() - 2);
		priceSlider.setLabels(priceStr.toArray(new String[priceStr.size()]));
		priceSlider.setOnSliderRangeBarChangeListener(new CelebrationPriceSliderListener(this));
		
		// This local list is separate from the regionTags field, which this method leaves as it
		// is.
		ArrayList<SearchTag> regionTags = new ArrayList<SearchTag>();
		addServiceTags(regionTags);
		
		if (!regionTags.isEmpty()) {
			if (regionAdapter == null) {
				regionAdapter = new SearchTagAdapter(this, regionTags);
			}
			ArrayList<SearchTag> defaultRegion = new ArrayList<SearchTag>();
			defaultRegion.add(regionTags.get(0));
			regionAdapter.setSelected(defaultRegion);
			regionGrid.setAdapter(regionAdapter);
		}
		orderButton.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_order:
			long currentTime = System.currentTimeMillis();
			// Drops taps within 3000 ms of the last accepted one: after one accepted at t=10000, a
			// tap at t=12500 is ignored (2500 < 3000) and one at t=13000 goes through.
			if (currentTime - lastClickTime < 3000 && lastClickTime != 0) {
				return;
			}
			lastClickTime = System.currentTimeMillis();
			submitOrder();
		}
	}
	/**
	 * 提交下单
	 */
	public final void submitOrder() {
		AnalyticsHelper.logEvent(this, "婚庆三步下单页", "B_HunSha_List_3Steps_dingzhi", "婚庆三步下单页_立即订制", null);
		// Both adapters are built in setupFilters. An empty style or service selection ends here
		// silently, after the analytics event has already been logged.
		ArrayList<FilterStyleModel> styles = styleAdapter.getSelectedItems();
		if (styles.isEmpty()) {
			return;
		}
		ArrayList<SearchTag> regions = regionAdapter.getSelectedItems();
		if (regions.isEmpty()) {
			return;
		}
		// Builds for example 'App三步下单 (T_0-40000+_婚车)' for one style tagged T, the default bounds
		// and one service. Each style tag is followed by '_', and service names are joined by '_'
		// with none after the last.
		StringBuffer buf = new StringBuffer();
		buf.append("App三步下单");
		buf.append(" (");
		for (int i = 0; i < styles.size(); i++) {
			buf.append(styles.get(i).getTag());
			buf.append("_");
		}
		// Price bounds default to the URLs of the first and last price tags, '0' and '40000+';
		// when the regionTags field holds tags, its first and last URLs are used instead.
		String priceMin = priceTags.get(0).getUrl();
		String priceMax = priceTags.get(priceTags.size()-1).getUrl();
		if (!regionTags.isEmpty()) {
			priceMin = regionTags.get(0).getUrl();
			priceMax = regionTags.get(regionTags.size()-1).getUrl();
		}
		buf.append(priceMin+"-"+priceMax);
		buf.append("_");
		for (int i = 0; i < regions.size(); i++) {
			buf.append(regions.get(i).getName());
			if (i < regions.size()-1) {
				buf.append("_");
			}
		}
		buf.append(")");
		
		String baby = buf.toString();
		requestOrder(baby);
	}

	
	
	/**
	 * 截取list
	 */
	public static ArrayList<SearchTag> sublistTags(int head, int tail, ArrayList<SearchTag> source){
		// Collects items head through tail inclusive. Example: size 5, head 1, tail 4 gives tail
		// 5, so items 1–4 are added and the read at index 5 throws. The exception is printed and
		// the four items are returned.
		ArrayList<SearchTag> subList = new ArrayList<SearchTag>();
		try {
			if (tail == source.size()-1) {
				tail = source.size();
			}
			for (int i = head; i <= tail; i++) {
				subList.add(source.get(i));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return subList;
	}
	
	public final FilterStyleModel createStyleModel(int resId, String name) {
		return new FilterStyleModel(resId, name);
	}

	/**
	 * 初始化价格标签
	 */
	public final void initPriceTags() {
		// Rebuilt on every call; each tag's URL holds its lower price bound, and the last one has
		// a trailing '+'.
		priceTags = new ArrayList<SearchTag>();
		SearchTag tag1 = new SearchTag();
		tag1.setName("10000以下");
		tag1.setUrl("0");
		priceTags.add(tag1);
		SearchTag tag2 = new SearchTag();
		tag2.setName("10000-19000");
		tag2.setUrl("10000");
		priceTags.add(tag2);
		SearchTag tag3 = new SearchTag();
		tag3.setName("20000-29000");
		tag3.setUrl("20000");
		priceTags.add(tag3);
		SearchTag tag4 = new SearchTag();
		tag4.setName("30000-39000");
		tag4.setUrl("30000");
		priceTags.add(tag4);
		SearchTag tag5 = new SearchTag();
		tag5.setName("40000以上");
		tag5.setUrl("40000+");
		priceTags.add(tag5);
	}

	/**
	 * 从价格标签中取出非零价格，排序后加上￥前缀
	 */
	public final List<String> getPriceLabels(){
		List<String> numbers = new ArrayList<String>();
		try {
			for (SearchTag searchTag : priceTags) {
				String number = searchTag.getUrl();

				// \\d* also matches empty strings at non-digits, so empty matches and '0' are
				// skipped; from '40000+' only '40000' is kept, and a repeated number is added
				// once.
				Pattern p = Pattern.compile("\\d*");
				Matcher m = p.matcher(number);
				while (m.find()) {
					if (!"".equals(m.group()) && !"0".equals(m.group())) {
						String str = m.group();
						if (!numbers.contains(str)) {
							numbers.add(str);
						}
					}
				}
			}
			// Ordering is left to PriceComparator. An exception in the loop or the sort is
			// printed, and whatever was collected is still prefixed and returned.
			Collections.sort(numbers, new PriceComparator(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Replaces each entry in place with its ￥-prefixed form, keeping the order.
		for (int i = 0; i < numbers.size(); i++) {
			String str = "￥"+numbers.get(i);
			numbers.remove(i);
			numbers.add(i, str);
		}
		return numbers;
	}

	/**
	 * 添加服务类型标签
	 */
	public final void addServiceTags(ArrayList<SearchTag> tags) {
		// Only the second constructor argument is non-empty; submitOrder uses these tags' names in
		// the order text.
		tags.add(new SearchTag("", "一站全包", "", ""));
		tags.add(new SearchTag("", "婚礼策划", "", ""));
		tags.add(new SearchTag("", "婚宴场地", "", ""));
		tags.add(new SearchTag("", "婚车", "", ""));
	}
	
	/**
	 * 提交下单
	 * @param desc
	 */
	public final void requestOrder(final String desc) {
		ApiClient.RequestConfig config = new ApiClient.RequestConfig();
		// Configures caching and an ActivityHolder for this activity as loading listener. The
		// order description goes as the last argument to send, and ThreddStepHandler gets the
		// response.
		config.enableCache(true);
		config.setLoadingListener(new ActivityHolder(this));
		HttpRequest2 requester = new HttpRequest2(config);
		ThreddStepHandler responseHandler = new ThreddStepHandler(this, this);
		requester.send(responseHandler, 63, "7",desc);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// requestManager is touched only when a handle has been stored.
		if (requestHandle != null) {
            requestManager.cancel(requestHandle);
        }
	}
}
