/*
 * Builds a three-step order form from a shared travel filter: a single-choice service grid, a
 * destination grid and a three-step price slider. It then posts the chosen options as one text
 * message. On creation the screen registers a listener with the TravelFilterManager singleton and
 * asks it to refresh. initFilterViews reads filterModel, so it can only run once setFilterModel
 * has stored a model. The public static accessors let other classes read and write this activity's
 * fields, and the listener is removed again in onDestroy.
 */
package com.torvara.android.view.travel;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.hotel.SearchTag;
import com.torvara.android.model.travel.TravelFilterModel;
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
import unnamed.HttpRequest2;
import unnamed.TagGridAdapter;
import unnamed.ThreeStepSliderListener;
import unnamed.TravelFilterManager;
import unnamed.TravelStepResultCallback;
import unnamed.TravelStepResultHandler;
import unnamed.StringOrderComparator;

public class TravelThreddStepActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * When non-empty, submitOrder takes the price range from the first and last entries of this
	 * list instead of from priceTags; setDestTags replaces it.
	 */
	public ArrayList<SearchTag> destTags = new ArrayList<SearchTag>();
	public ArrayList<SearchTag> priceTags;

	public DxlGridView servicesGridView;
	public TagGridAdapter servicesAdapter;

	public DxlGridView destGridView;
	public TagGridAdapter destAdapter;

	public DxlSliderRangeBarThreeStep priceRangeBar;

	public Button orderButton;

	public TravelFilterModel filterModel;
	@SuppressWarnings("unused")
	public List<FilterStyleModel> styleList = new ArrayList<FilterStyleModel>();

	// 防止重复点击
	public long lastClickTime = 0;

	// 状态管理类
	public TravelFilterManager stateDispatcher;
	/**
	 * Set in registerStateListener and removed in onDestroy; while it is null, onDestroy skips the
	 * removal.
	 */
	public TravelFilterManager.FilterListener stateListener;

	@Override
	public Object initAnalyticsScreenName() {
		return "TravelThreddStepActivity";
	}

	public static TravelFilterModel setFilterModel(TravelThreddStepActivity activity, TravelFilterModel model) {
		activity.filterModel = model;
		return model;
	}

	public static ArrayList getPriceTags(TravelThreddStepActivity activity) {
		return activity.priceTags;
	}

	public static ArrayList setDestTags(TravelThreddStepActivity activity, ArrayList tags) {
		activity.destTags = tags;
		return tags;
	}

	public void cancel(View v) {
		finish();
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		setContentView(R.layout.travel_threestep_layout);

		servicesGridView = (DxlGridView) findViewById(R.id.services_gridview);

		destGridView = (DxlGridView) findViewById(R.id.dest_gridview);

		priceRangeBar = (DxlSliderRangeBarThreeStep) findViewById(R.id.filter_price_sliderrangebar);

		orderButton = (Button) findViewById(R.id.btn_order);

		// 状态管理类
		registerStateListener();
	}

	/**
	 * 注册状态监听
	 */
	public final void registerStateListener() {
		// The listener is added before refreshFilter is requested, so a result the manager hands
		// to its listeners is not missed.
		stateDispatcher = TravelFilterManager.getInstance();
		stateListener = new TravelStepResultCallback(this);
		stateDispatcher.addListener(stateListener);
		stateDispatcher.refreshFilter(this);
	}

	public final void initFilterViews() {
		// A fresh list on each call, so refreshing the views does not pile up tags from an earlier
		// model.
		priceTags = new ArrayList<SearchTag>();
		addPriceTags(priceTags);

		List<String> message = buildPriceLabels();

		// Turns the sorted labels into slider markers: ["￥100","￥300","￥500"] becomes
		// ["￥0","￥100","￥300","￥500"], then "￥500+" is appended and the plain "￥500" removed,
		// giving ["￥0","￥100","￥300","￥500+"]. With no labels the result is just ["￥0+"].
		message.add(0, "￥0");
		message.add(message.get(message.size() - 1) + "+");
		message.remove(message.size() - 2);

		String[] markers = message.toArray(new String[message.size()]);
		priceRangeBar.setMarkers(markers);
		priceRangeBar.setOnSliderRangeBarChangeListener(new ThreeStepSliderListener(this));

		ArrayList<SearchTag> serviceTags = new ArrayList<SearchTag>();
		addServiceTags(serviceTags);
		if (!serviceTags.isEmpty()) {
			// The adapter is built only on the first pass; later refreshes reuse it with its
			// original tag list and only reset the default tag.
			if (servicesAdapter == null) {
				servicesAdapter = new TagGridAdapter(this, serviceTags);
				servicesAdapter.setMultiChoice(false);
			}
			ArrayList<SearchTag> tmp_sv = new ArrayList<SearchTag>();
			// The "不限" entry, with id and url "全部", is given to the adapter as its default tag;
			// the destination grid gets an identical one.
			SearchTag unlimited = new SearchTag();
			unlimited.setName("不限");
			unlimited.setId("全部");
			unlimited.setUrl("全部");
			tmp_sv.add(unlimited);
			servicesAdapter.setDefaultTags(tmp_sv);
			servicesGridView.setAdapter(servicesAdapter);
		}

		ArrayList<SearchTag> destTags_2 = new ArrayList<SearchTag>();
		addDestTags(destTags_2);
		// A grid gets no adapter at all when the model has no tags for it.
		if (!destTags_2.isEmpty()) {
			if (destAdapter == null) {
				destAdapter = new TagGridAdapter(this, destTags_2);
			}

			ArrayList<SearchTag> tmp_dt = new ArrayList<SearchTag>();
			SearchTag unlimited2 = new SearchTag();
			unlimited2.setName("不限");
			unlimited2.setId("全部");
			unlimited2.setUrl("全部");
			tmp_dt.add(unlimited2);
			destAdapter.setDefaultTags(tmp_dt);
			destGridView.setAdapter(destAdapter);
		}

		orderButton.setOnClickListener(this);
	}

	public final void addPriceTags(ArrayList<SearchTag> priceTags) {
		// A null list from the model adds nothing; addDestTags and addServiceTags follow the same
		// pattern.
		ArrayList<SearchTag> priceList = filterModel.getSjPriceList();
		if (priceList != null) {
			priceTags.addAll(priceList);
		}
	}

	public final void addDestTags(ArrayList<SearchTag> destTags2) {
		ArrayList<SearchTag> destList = filterModel.getSjDestList();
		if (destList != null) {
			destTags2.addAll(destList);
		}
	}

	public final void addServiceTags(ArrayList<SearchTag> serviceTags) {
		ArrayList<SearchTag> serviceList = filterModel.getSjServiceList();
		if (serviceList != null) {
			serviceTags.addAll(serviceList);
		}
	}

	public final List<String> buildPriceLabels() {
		List<String> message = new ArrayList<String>();
		try {
			// Collects each distinct non-zero run of digits from every price url; the pattern also
			// matches empty strings, which are skipped. For urls "0-300" and "300-500" this yields
			// "300" and "500".
			for (SearchTag priceTag : priceTags) {
				String price = priceTag.getUrl();
				Pattern p = Pattern.compile("\\d*");
				Matcher m = p.matcher(price);
				while (m.find()) {
					if (!"".equals(m.group()) && !"0".equals(m.group())) {
						if (!message.contains(m.group())) {
							message.add(m.group());
						}
					}
				}
			}
			// Any exception is printed, and the labels gathered so far are still prefixed and
			// returned.
			Collections.sort(message, new StringOrderComparator(this));
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		// Prefixes each label with "￥" in place; removing and re-adding at the same index keeps
		// the order.
		for (int i = 0; i < message.size(); i++) {
			String item = "￥" + message.get(i);
			message.remove(i);
			message.add(i, item);
		}
		return message;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_order:

			long currentTime = System.currentTimeMillis();
			// Taps within 3000 ms of the last accepted tap are ignored; a lastClickTime of 0 means
			// no tap yet, so the first tap always goes through.
			if ((currentTime - lastClickTime) < 3000 && (lastClickTime != 0)) {
				return;
			}
			lastClickTime = System.currentTimeMillis();

			submitOrder();
			break;
		default:
			break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// 取消注册监听
		if (stateListener != null) {
			stateDispatcher.removeListener(stateListener);
		}
	}

	/**
	 * 刷新控件
	 */
	public static void refreshFilterViews(TravelThreddStepActivity activity) {
		// Re-runs initFilterViews from outside the class, so filterModel must already be set.
		activity.initFilterViews();
	}

	/**
	 * Copies entries from i through j into a new list. For four entries with i=1 and j=3, j is
	 * raised to 4, so indices 1 to 3 are added. The read at 4 throws and is caught, and those
	 * three entries are returned.
	 */
	public static ArrayList<SearchTag> sliceList(int i, int j, ArrayList<SearchTag> priceTags2) {
		ArrayList<SearchTag> destList = new ArrayList<SearchTag>();
		try {
			if (j == priceTags2.size() - 1) {
				j = priceTags2.size();
			}
			for (; i <= j; i++) {
				destList.add(priceTags2.get(i));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return destList;
	}

	public final void submitOrder() {
		// Nothing is sent unless the service adapter exists and at least one service and one
		// destination are selected.
		if (servicesAdapter == null) {
			return;
		}
		ArrayList<SearchTag> list = servicesAdapter.getSelectedTags();
		if (list.isEmpty()) {
			return;
		}
		ArrayList<SearchTag> list1 = destAdapter.getSelectedTags();
		if (list1.isEmpty()) {
			return;
		}

		// The message has the form "App三步下单 (services_destinations_low-high)" with names joined by
		// underscores. Service A, destinations B and C and urls 0 to 500 give "App三步下单
		// (A_B_C_0-500)".
		StringBuffer logBuffer = new StringBuffer("App三步下单 (");
		for (int i = 0; i < list.size(); i++) {
			SearchTag tag = list.get(i);
			logBuffer.append(tag.getName());
			if (i < list.size() - 1) {
				logBuffer.append("_");
			}
		}
		logBuffer.append("_");
		for (int i = 0; i < list1.size(); i++) {
			SearchTag tag = list1.get(i);
			logBuffer.append(tag.getName());
			if (i < list1.size() - 1) {
				logBuffer.append("_");
			}
		}
		logBuffer.append("_");
		String priceLow = priceTags.get(0).getUrl();
		String priceHigh = priceTags.get(priceTags.size() - 1).getUrl();
		// A non-empty destTags replaces the full price range with its own first and last urls.
		if (!destTags.isEmpty()) {
			priceLow = destTags.get(0).getUrl();
			priceHigh = destTags.get(destTags.size() - 1).getUrl();
		}
		logBuffer.append(priceLow + "-" + priceHigh);
		logBuffer.append(")");
		postOrder(logBuffer.toString());
	}

	public final void postOrder(String message) {
		ApiClient.RequestConfig config = new ApiClient.RequestConfig();
		config.enableCache(true);
		config.setLoadingListener(new ActivityHolder(this));

		HttpRequest2 requestTask = new HttpRequest2(config);
		// The reply goes to TravelStepResultHandler, while the ActivityHolder loading listener
		// ties the request's loading state to this activity.
		requestTask.submitOrder(new TravelStepResultHandler(this, this), 58, "5", message);
	}

}
