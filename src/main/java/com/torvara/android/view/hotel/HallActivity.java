/*
 * Shows the wedding halls of one city in a pull-to-refresh list. initView takes the city code from
 * the shared HotelDetail object's title, then loadHalls sends a request through HotelApiHelper
 * with a HallListCallback bound to this activity. The static refreshAdapter lets code outside the
 * class run populateAdapter, which rebuilds the list from dataManager.getHalls(). Pulling down
 * clears initialLoad and repeats the same request; item clicks go to HallItemClickListener.
 */
package com.torvara.android.view.hotel;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.apihepler.HotelApiHelper;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.hotel.Hall;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.DxlTitleView;
import com.torvara.library.widget.DxlBaseLoadingLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import unnamed.ClassRegistry;
import unnamed.HallItemClickListener;
import unnamed.HallListCallback;
import unnamed.ApiClient;
import unnamed.HotelDetail;
import unnamed.ImageUrlHelper;

public class HallActivity extends BaseActivity implements
		SwipeRefreshLayout.OnRefreshListener {

	public HotelDetail dataManager;
	public HallAdapter adapter;

	public ListView listView;
	public DxlLoadingLayout loadingLayout;

	/**
	 * Filled from dataManager.getTitle() by loadCityCode and sent with each hall request.
	 */
	public String cityCode = "";

	public ImageLoader imageLoader = ImageLoader.getInstance();

	/**
	 * True until the first pull-to-refresh; onRefresh sets it false and setInitialLoad writes it
	 * from outside.
	 */
	public boolean initialLoad = true;
	public com.torvara.android.widget.swiperefresh.SwipeRefreshLayout swipeRefresh = null;

	@Override
	public void initView(Bundle savedInstanceState) {

		setContentView(R.layout.hall_listview);

		loadingLayout = (DxlLoadingLayout) this
				.findViewById(R.id.loadingLayout);
		// Raised above its sibling views so the progress display is not drawn behind the list.
		loadingLayout.bringToFront();
		
		swipeRefresh = (com.torvara.android.widget.swiperefresh.SwipeRefreshLayout) findViewById(R.id.swipe_container);
		swipeRefresh.setOnRefreshListener(this);

		listView = (ListView) findViewById(R.id.hallListView);
		listView.setOnItemClickListener(itemClickListener);

		DxlTitleView titleView = (DxlTitleView) this
				.findViewById(R.id.titleView);
		titleView.setTitle(R.string.wedding_hall);

		dataManager = (HotelDetail) ClassRegistry
				.forCode("22");
		// The city code must be read before loadHalls, which sends it.
		loadCityCode();
		loadHalls();
	}

	public final void loadCityCode() {
		cityCode = dataManager.getTitle();
	}

	/**
	 * Shows progress and passes the loading layout to the request config before sending; this
	 * method never touches the adapter, and an exception here is only printed.
	 */
	public final void loadHalls() {
		try {
			loadingLayout.showProgress();
			ApiClient.RequestConfig config = new ApiClient.RequestConfig();
			config.addLoadingLayouts(new DxlBaseLoadingLayout[] { loadingLayout });
			config.build();

			new HotelApiHelper(config).loadHalls(new HallListCallback(this, this), cityCode);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Creates a fresh adapter each time, so the list shows whatever list getHalls returns at this
	 * moment.
	 */
	public final void populateAdapter() {
		this.adapter = new HallAdapter(dataManager.getHalls(), this);
		listView.setAdapter(this.adapter);
	}

	/**
	 * Initialized as a field, so it already exists when initView attaches it to the list.
	 */
	public AdapterView.OnItemClickListener itemClickListener = new HallItemClickListener(this);
	
	@Override
	public String initAnalyticsScreenName() {
		return HallActivity.class.getSimpleName();
	}

	public void onRefresh() {
		initialLoad = false;
		loadHalls();
	}

	class HallItemHolder {
		public ImageView image;
		public TextView name;
		public TextView deskCount;
		public TextView height;
		public TextView introduction;
		public TextView minConsumption;
	}

	/**
	 * Binds each Hall to a row; the list is held by reference, so changes to it show on the next
	 * redraw.
	 */
	class HallAdapter extends BaseAdapter {
		public List<Hall> halls;
		public Context context;

		public HallAdapter(List<Hall> halls, Context context) {
			super();
			this.halls = halls;
			this.context = context;
		}

		public int getCount() {

			return halls.size();
		}

		public Object getItem(int position) {
			return halls.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View v;
			HallItemHolder hallItemHolder;
			if (convertView == null) {
				hallItemHolder = new HallItemHolder();

				v = LayoutInflater.from(context).inflate(
						R.layout.hall_list_item, null);

				hallItemHolder.image = (ImageView) v
						.findViewById(R.id.hall_image);

				hallItemHolder.name = (TextView) v.findViewById(R.id.hallName);
				hallItemHolder.deskCount = (TextView) v
						.findViewById(R.id.deskCount);
				hallItemHolder.height = (TextView) v.findViewById(R.id.height);
				hallItemHolder.introduction = (TextView) v
						.findViewById(R.id.introduction);
				hallItemHolder.minConsumption = (TextView) v
						.findViewById(R.id.min_consumption);

				v.setTag(hallItemHolder);

			} else {
				v = convertView;
				hallItemHolder = (HallItemHolder) v.getTag();
			}

			// A null entry leaves the row showing whatever a recycled view last held.
			Hall hall = halls.get(position);

			if (hall != null) {
				hallItemHolder.name.setText(hall.getName());

				// An empty height reads "暂无数据"; otherwise "m" is appended, e.g. "5" gives "层高:5m".
				String height = (TextUtils.isEmpty(hall.getHeight())) ? "暂无数据"
						: hall.getHeight() + "m";

				hallItemHolder.height.setText("层高:" + height);

				String deskCount = (!TextUtils.isEmpty(hall.getMaxDeskCount())) ? hall
						.getMaxDeskCount() + "桌" : "暂无数据";

				hallItemHolder.deskCount.setText("桌数:" + deskCount);

				String minPay = hall.getMinPay();
				String shape = hall.getShape();
				String area = hall.getArea();

				// When min pay, shape and area are all blank or "0", the row shows the
				// introduction with commas turned into double tabs; otherwise it shows area, shape
				// and min pay, e.g. area "300", shape "oval", min pay "3000" give
				// "面积:300㎡\t\t形状:oval" and "最低消费:3000元/席".
				if ((minPay.equals("0") || minPay.equals(""))
						&& (shape.equals("") && (area.equals("0") || area
								.equals("")))) {
					String introduction = hall.getnIntroduction().replace(",",
							"\t\t");
					if (!TextUtils.isEmpty(introduction)) {
						hallItemHolder.introduction.setText(introduction);
					} else {
						// Set to empty rather than skipped so a recycled row drops the previous
						// hall's text.
						hallItemHolder.introduction.setText("");
					}
					hallItemHolder.minConsumption.setText("");
				} else {
					String minArea = "面积:" + area + "㎡\t\t形状:" + shape;
					hallItemHolder.introduction.setText(minArea);
					hallItemHolder.minConsumption.setText("最低消费:" + minPay
							+ "元/席");
				}

				// List rows request the medium image size.
				String imageUrl = ImageUrlHelper.buildUrl(
						ImageUrlHelper.ImageSize2.medium, hall.getImageUrl());

				imageLoader.displayImage(imageUrl, hallItemHolder.image,
						options);

			}
			return v;

		}
	}

	public static boolean setInitialLoad(HallActivity activity,
			boolean initialLoad) {
		activity.initialLoad = initialLoad;
		return initialLoad;
	}

	public static void refreshAdapter(HallActivity activity) {
		activity.populateAdapter();
	}

	public static DxlLoadingLayout getLoadingLayout(HallActivity activity) {
		return activity.loadingLayout;
	}

	/**
	 * Returns the static display options used for hall images.
	 */
	public static DisplayImageOptions getImageOptions() {
		return options;
	}
}
