/*
 * Home screen of the gift feature. On creation it starts two independent requests: an ad request
 * keyed "106", and an init request whose loading listener wraps this activity. Their handlers
 * store results through the static setters into adModel and initModel. showGiftList then shows
 * either a free-claim button or an adapter-backed list of applied gifts. The resumed flag makes
 * every resume after the first one reload both requests.
 */
package com.torvara.android.view.ordergift;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.AdMasModel;
import com.torvara.android.model.ordergift.OrderGift;
import com.torvara.android.model.ordergift.OrderGiftInitModel;
import com.torvara.android.widget.DxlImageLayout;
import com.torvara.android.widget.DxlTitleView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityHolder;
import unnamed.ApiRequest;
import unnamed.GiftApplyApi;
import unnamed.OrderGiftAddressClickListener2;
import unnamed.OrderGiftAdHandler;
import unnamed.OrderGiftCardClickListener;
import unnamed.OrderGiftClickListener;
import unnamed.OrderGiftInitHandler;
import unnamed.OrderGiftListClickListener;
import unnamed.OrderGiftTitleClickListener;
import unnamed.RequestConfig;

public class OrderGiftMainActivity extends BaseActivity {

	public DxlTitleView titleView;
	public Button giftButton;
	public ListView giftListView;
	public LinearLayout giftListLayout;
	public AdMasModel adModel;
	public OrderGiftInitModel initModel;

	/**
	 * False until the first onResume. It separates the first resume after creation from later
	 * returns to this screen.
	 */
	public boolean resumed;

	@Override
	public void initView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_ordergift_main);
		titleView = (DxlTitleView) findViewById(R.id.title_view);
		giftButton = (Button) findViewById(R.id.get_ordergift_btn);
		giftListView = (ListView) findViewById(R.id.ordergift_listview);
		giftListLayout = (LinearLayout) findViewById(R.id.ll_gift_list);

		bindListeners();
		loadData();
	}

	@Override
	public Object initAnalyticsScreenName() {
		return "P_Gift_DingDanLi_Home";
	}

	public final void bindListeners() {
		titleView.setOnTitleClickListener(new OrderGiftTitleClickListener(this));
	}

	public final void loadData() {
		// The ad request uses an unbuilt default LoadingBuilder. Neither request waits for the
		// other.
		ApiRequest apiRequest = new ApiRequest(new RequestConfig.LoadingBuilder());
		apiRequest.request(new OrderGiftAdHandler(this, this), "106");

		RequestConfig.LoadingBuilder builder = new RequestConfig.LoadingBuilder();
		// The init request reports loading through an ActivityHolder wrapping this activity.
		builder.setLoadingListener(new ActivityHolder(this));
		builder.build();
		new GiftApplyApi(builder).requestApplyInit(new OrderGiftInitHandler(this, this));
	}

	public final void showGiftList() {
		// Requires initModel to be set already, because only the applied list is checked for null.
		// A null list and an empty list both lead to the free-claim branch.
		if (initModel.getAppliedList() == null || initModel.getAppliedList().isEmpty()) {
			//显示免费领取，隐藏已申请列表
			giftListView.setVisibility(View.GONE);
			giftListLayout.setVisibility(View.VISIBLE);
			giftButton.setVisibility(View.VISIBLE);
			giftButton.setOnClickListener(new OrderGiftClickListener(this));
		} else {
			//显示已申请列表，隐藏免费领取
			giftButton.setVisibility(View.GONE);
			// A fresh adapter is built on each call, so repeated loads never share adapter state.
			GiftAdapter adapter = new GiftAdapter();
			adapter.setGifts(initModel.getAppliedList());
			giftListView.setAdapter(adapter);
			giftListView.setVisibility(View.VISIBLE);
		}
		// giftListLayout gets a claim listener in both branches. In the empty case the button and
		// the layout lead to the same OrderGiftClickListener.
		giftListLayout.setOnClickListener(new OrderGiftClickListener(this));
	}

	public final void reloadData() {
		// Hides the button and the list so stale results are not shown until the new init response
		// redraws them. giftListLayout is left as it is.
		giftButton.setVisibility(View.GONE);
		giftListView.setVisibility(View.GONE);
		loadData();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Creation → onResume: resumed is false, so nothing reloads (initView already loaded) and
		// the flag becomes true. Any later resume, for example coming back from the detail screen,
		// refetches everything.
		if (resumed) {
			reloadData();
		}
		resumed = true;
	}

	// Accessors used by the listeners and response handlers
	public static boolean setResumed(OrderGiftMainActivity activity, boolean resumed) {
		activity.resumed = resumed;
		return resumed;
	}

	public static OrderGiftInitModel getInitModel(OrderGiftMainActivity activity) {
		return activity.initModel;
	}

	public static void displayGiftList(OrderGiftMainActivity activity) {
		activity.showGiftList();
	}

	public static AdMasModel getAdModel(OrderGiftMainActivity activity) {
		return activity.adModel;
	}

	public static AdMasModel setAdModel(OrderGiftMainActivity activity, AdMasModel adModel) {
		activity.adModel = adModel;
		return adModel;
	}

	public static OrderGiftInitModel setInitModel(OrderGiftMainActivity activity, OrderGiftInitModel initModel) {
		activity.initModel = initModel;
		return initModel;
	}

	/**
	 * Binds OrderGift entries to list rows. setGifts replaces the list by reference, and it must
	 * be non-null because getCount calls size().
	 */
	public class GiftAdapter extends BaseAdapter {

		public final OrderGiftMainActivity activity = OrderGiftMainActivity.this;
		public List<OrderGift> gifts = new ArrayList<OrderGift>();

		public void setGifts(List<OrderGift> gifts) {
			this.gifts = gifts;
		}

		@Override
		public int getCount() {
			return gifts.size();
		}

		@Override
		public Object getItem(int position) {
			return gifts.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			GiftViewHolder holder;
			// Rows are inflated once and reused. The holder stored as the view's tag saves
			// repeated findViewById calls.
			if (convertView == null) {
				convertView = LayoutInflater.from(OrderGiftMainActivity.this)
					.inflate(R.layout.ordergift_list_item, null);
				holder = new GiftViewHolder();
				holder.contentLayout = convertView.findViewById(R.id.content_layout);
				holder.image = (DxlImageLayout) convertView.findViewById(R.id.image);
				holder.name = (TextView) convertView.findViewById(R.id.name);
				holder.statusText = (TextView) convertView.findViewById(R.id.status_text);
				holder.statusReason = (TextView) convertView.findViewById(R.id.status_reason);
				holder.addAddressButton = (Button) convertView.findViewById(R.id.add_address_btn);
				convertView.setTag(holder);
			} else {
				holder = (GiftViewHolder) convertView.getTag();
			}
			OrderGift gift = gifts.get(position);

			holder.image.displayImage(gift.getHotelImage());
			holder.name.setText(gift.getHotelName());
			holder.statusText.setText(gift.getStatusText());
			// The colour is reset to pink on every bind because a reused row keeps its old colour.
			// Status codes 200 and 900 then switch it to grey.
			holder.statusText.setTextColor(Color.parseColor("#ff3366"));
			if (gift.getStatusCode() == 200 || gift.getStatusCode() == 900) {
				holder.statusText.setTextColor(Color.parseColor("#999999"));
			}
			// A null or empty reason hides the row. Otherwise it is shown and filled, and both
			// states are set because rows are reused.
			if (TextUtils.isEmpty(gift.getStatusReason())) {
				holder.statusReason.setVisibility(View.GONE);
			} else {
				holder.statusReason.setText(gift.getStatusReason());
				holder.statusReason.setVisibility(View.VISIBLE);
			}
			if (gift.isNeedAddress()) {
				holder.addAddressButton.setVisibility(View.VISIBLE);
				// The listener is rebuilt on each bind with this adapter and the current gift, so
				// a reused row never acts on the gift it showed before.
				holder.addAddressButton.setOnClickListener(new OrderGiftAddressClickListener2(this, gift));
			} else {
				holder.addAddressButton.setVisibility(View.GONE);
			}
			//add listener
			holder.contentLayout.setOnClickListener(new OrderGiftCardClickListener(this, gift));
			return convertView;
		}

	}

	/**
	 * Holds the views of one row, cached through setTag so reused rows skip lookups.
	 */
	private static class GiftViewHolder {

		public View contentLayout;
		public DxlImageLayout image;
		public TextView name;
		public TextView statusText;
		public TextView statusReason;
		public Button addAddressButton;
	}

}
