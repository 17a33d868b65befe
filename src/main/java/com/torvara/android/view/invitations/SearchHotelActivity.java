/*
 * Lets the user find a hotel, lists the matches, pins the tapped match on an AMap view and sends
 * its POI id, coordinates and address back to the caller. The two search callbacks, onGetInputtips
 * and onPoiSearched, both clear and refill the shared hotelList that HotelResultAdapter reads.
 * onItemClick copies one entry into the selected* fields and draws the marker. The confirm button
 * returns those fields with result code 101. initView must run initViews before initMap, because
 * initMap reads the mapView that initViews assigns.
 */
package com.torvara.android.view.invitations;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.invitations.InvitationInfo;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.widget.DxlClearEditText;
import com.torvara.android.widget.DxlLoadingLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClassRegistry;
import unnamed.InvitationDataStore;
import unnamed.SearchTextListener;
import unnamed.ListTouchListener;
import unnamed.AnalyticsHelper;
import unnamed.TrackingPage;

/**
 * 搜索酒店名后的展示界面，通过高德地图的Inputtips API实现酒店搜索功能
 * 
 */
public class SearchHotelActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
		AMap.OnMapLoadedListener,
		Inputtips.InputtipsListener, PoiSearch.OnPoiSearchListener {

	public TextView confirmButton;

	public LinearLayout noDataLayout;
	public DxlClearEditText searchEdit;
	public ListView resultListView;
	public MapView mapView;
	public AMap aMap;
	public UiSettings uiSettings;

	public DxlLoadingLayout loadingLayout;
	/**
	 * Fetched from ClassRegistry in initView; this class only touches its hotel list, and only to
	 * clear it.
	 */
	public InvitationDataStore dataStore;

	// 从前一个页面传来的关键字
	public String keyword = "";

	// 设置地图初始级别倍数
	private static final float DEFAULT_ZOOM_OUT = 2f;
	// 设置地图移动到选中的marker的倍数
	private static final float DEFAULT_ZOOM_IN = 17f;

	/**
	 * Selection state filled by onItemClick and sent back by the confirm button; until a row is
	 * tapped these stay null, 0, 0 and empty, and those defaults are what the caller receives.
	 */
	public String selectedPoiId;
	public double selectedLatitude = 0;
	public double selectedLongitude = 0;
	public String selectedAddress = "";

	/**
	 * Static, so the flag set in initView is shared across every instance of this activity.
	 */
	public static boolean searchActive;
	public HotelResultAdapter adapter;

	/**
	 * Backing list for HotelResultAdapter; each search callback clears it before adding rows, so
	 * it holds only the latest response.
	 */
	public ArrayList<InvitationInfo> hotelList = new ArrayList<InvitationInfo>();

	public boolean itemSelected = false;

	@Override
	public Object initAnalyticsScreenName() {
		return new StatModel(TrackingPage.P_XiTie_HunLiXinXi_GPS);
	}

	@Override
	public void initView(Bundle savedInstanceState) {

		setContentView(R.layout.invitation_search_hotel_layout);
		searchActive = true;
		// Empties the store's hotel list when it exists, so this screen starts without hotels from
		// an earlier visit.
		dataStore = (InvitationDataStore) ClassRegistry.forCode("52");

		// 初始化酒店列表数据
		if (dataStore.getHotelList() != null) {
			dataStore.getHotelList().clear();
		}

		// May be null when the extra is absent; showMarker tests it with TextUtils.isEmpty, which
		// treats null and "" alike.
		keyword = getIntent().getStringExtra("key_keyword");
		// initViews has to come first: it assigns mapView and calls mapView.onCreate, which
		// initMap needs before getMap.
		initViews(savedInstanceState);
		initMap();
		adapter = new HotelResultAdapter();
		resultListView.setAdapter(adapter);

		searchEdit.setText(keyword);

		hideInputMethodWindows();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.searchHotelBackBtn:
			hideInputMethodWindows();

			finishActivity();
			break;
		// Sends the current selection even if no row was tapped, in which case the caller gets the
		// default field values.
		case R.id.btn_ok:
			AnalyticsHelper.logEvent(this, "婚礼信息", "B_XiTie_HunLiXinXi_GPS_SouSuo", "定位_确定搜索");
			hideInputMethodWindows();

			Intent i = new Intent(SearchHotelActivity.this, EditInvitationInfoActivity.class);
			i.putExtra("poiID", selectedPoiId);
			i.putExtra("lat", selectedLatitude);
			i.putExtra("lon", selectedLongitude);
			i.putExtra("address", selectedAddress);
			setResult(101, i);

			finishActivity();
			break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Forwards each lifecycle step to the MapView (onCreate in initViews, plus onResume,
		// onPause, onSaveInstanceState and onDestroy), as the AMap SDK requires.
		mapView.onDestroy();
	}

	@Override
	public void onGetInputtips(List<Tip> list, int rCode) {
		loadingLayout.loadSuccess();
		// Cleared before rCode is checked, so every response, including a failed one, drops the
		// earlier results.
		hotelList.clear();

		// Only rCode 1000 takes the result path; any other code shows the no-data layout and hides
		// the results container.
		if (rCode == 1000) {
			noDataLayout.setVisibility(View.GONE);

			if (!list.isEmpty()) {
				for (int i = 0; i < list.size(); i++) {
					InvitationInfo dataBean = new InvitationInfo();
					Tip tip = list.get(i);
					dataBean.setHotel_name(tip.getName());
					dataBean.setHotel_district(tip.getDistrict());
					dataBean.setHotel_address(tip.getAddress());

					// A tip without a point keeps the bean's default coordinates and gets no POI
					// id.
					if (tip.getPoint() != null) {
						dataBean.setHotel_latitude(tip.getPoint().getLatitude());
						dataBean.setHotel_longitude(tip.getPoint().getLongitude());
						dataBean.setHotel_poiID(tip.getPoiID());
					}
					hotelList.add(dataBean);
				}
				loadingLayout.setVisibility(View.VISIBLE);
				adapter.notifyDataSetChanged();
			} else {
				// A successful but empty response hides the results container and brings the map
				// back.
				loadingLayout.setVisibility(View.GONE);
				mapView.setVisibility(View.VISIBLE);
			}
		} else {

			noDataLayout.setVisibility(View.VISIBLE);
			loadingLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		hideInputMethodWindows();

		// position indexes hotelList directly, which holds because the adapter's getCount is
		// hotelList.size().
		InvitationInfo dataBean = hotelList.get(position);

		// Hides the results and shows the map so the marker added by showMarker is visible.
		loadingLayout.setVisibility(View.GONE);
		mapView.setVisibility(View.VISIBLE);

		itemSelected = true;

		searchEdit.setText(dataBean.getHotel_name());

		selectedPoiId = dataBean.getHotel_poiID();
		selectedLatitude = dataBean.getHotel_latitude();
		selectedLongitude = dataBean.getHotel_longitude();
		selectedAddress = dataBean.getHotel_address();
		showMarker(dataBean);
	}

	@Override
	public void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	public void onPoiItemSearched(PoiItem item, int rcode) {
	}

	@Override
	public void onPoiSearched(PoiResult poiResult, int rCode) {
		loadingLayout.loadSuccess();
		hotelList.clear();

		if (1000 == rCode) {
			noDataLayout.setVisibility(View.GONE);

			ArrayList<PoiItem> poiItems = poiResult.getPois();
			// getPois may return null; null and empty both take the empty branch.
			if (poiItems != null && !poiItems.isEmpty()) {
				for (int i = 0; i < poiItems.size(); i++) {
					PoiItem item = poiItems.get(i);
					InvitationInfo dataBean = new InvitationInfo();
					dataBean.setHotel_name(item.getTitle());
					dataBean.setHotel_district(item.getAdName());
					dataBean.setHotel_address(item.getSnippet());

					if (item.getLatLonPoint() != null) {
						dataBean.setHotel_latitude(item.getLatLonPoint().getLatitude());
						dataBean.setHotel_longitude(item.getLatLonPoint().getLongitude());
					}
					dataBean.setHotel_poiID(item.getPoiId());
					hotelList.add(dataBean);
				}
				loadingLayout.setVisibility(View.VISIBLE);
				adapter.notifyDataSetChanged();
			} else {
				loadingLayout.setVisibility(View.GONE);
				mapView.setVisibility(View.VISIBLE);
			}

		} else {
			noDataLayout.setVisibility(View.VISIBLE);
			loadingLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	/**
	 * 初始化地图
	 */
	public final void initMap() {
		// The null check stops a second call from zooming again and re-registering the listener on
		// the same map.
		if (aMap == null) {
			aMap = mapView.getMap();
			// zoomBy is relative: it adds DEFAULT_ZOOM_OUT (2) levels to the map's starting zoom
			// rather than setting an absolute level.
			aMap.moveCamera(CameraUpdateFactory.zoomBy(DEFAULT_ZOOM_OUT));
			aMap.setOnMapLoadedListener(this);

			uiSettings = aMap.getUiSettings();

			uiSettings.setZoomControlsEnabled(false);
			uiSettings.setCompassEnabled(false);

			uiSettings.setZoomGesturesEnabled(true);
			uiSettings.setScaleControlsEnabled(false);

		}
	}

	@Override
	public void onMapLoaded() {
	}

	/**
	 * 显示marker标记
	 */
	public final void showMarker(InvitationInfo data) {
		// clear removes everything drawn earlier, so only the new pin is left on the map.
		aMap.clear();
		LatLng latlng = new LatLng(data.getHotel_latitude(), data.getHotel_longitude());

		BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.dingwei_icon);

		// 有关键字时marker显示酒店名和地址，否则只显示地址
		if (!TextUtils.isEmpty(keyword)) {
			aMap.addMarker(new MarkerOptions().position(latlng).title(data.getHotel_name()).snippet(data.getHotel_address()).icon(icon));
		} else {
			aMap.addMarker(new MarkerOptions().position(latlng).title(data.getHotel_address()).icon(icon));
		}

		// CameraPosition(target, zoom, tilt, bearing): centers on the hotel at absolute zoom 17
		// with no tilt and the map rotated 30 degrees.
		aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latlng, DEFAULT_ZOOM_IN, 0, 30f)));
	}

	/**
	 * Empties the results and notifies the adapter, so the list shows no rows.
	 */
	public final void resetHotelResults() {
		hotelList.clear();
		adapter.notifyDataSetChanged();
	}

	/** 初始化view */
	public final void initViews(Bundle savedInstanceState) {
		ImageButton backBtn = (ImageButton) findViewById(R.id.searchHotelBackBtn);
		confirmButton = (TextView) findViewById(R.id.btn_ok);

		searchEdit = (DxlClearEditText) findViewById(R.id.searchHotelEdit);
		searchEdit.requestFocus();
		loadingLayout = (DxlLoadingLayout) findViewById(R.id.searchHotelLoadingLayout);
		resultListView = (ListView) findViewById(R.id.searchHotelListview);
		noDataLayout = (LinearLayout) findViewById(R.id.searchHotelNoDataLayout);

		// 获得MapView
		mapView = (MapView) findViewById(R.id.mapView);
		// The saved state must reach the MapView before initMap calls getMap.
		mapView.onCreate(savedInstanceState);

		// 添加编辑框监听
		searchEdit.setOnEditTextChanged(new SearchTextListener(this));
		confirmButton.setOnClickListener(this);

		backBtn.setOnClickListener(this);
		resultListView.setOnItemClickListener(this);
		resultListView.setOnTouchListener(new ListTouchListener(this));
	}

	/**
	 * Reads hotelList live, so any change to the list needs notifyDataSetChanged before the
	 * ListView shows it.
	 */
	public class HotelResultAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return hotelList.size();
		}

		@Override
		public Object getItem(int position) {
			return hotelList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			HotelItemViewHolder holder;
			if (convertView == null) {
				holder = new HotelItemViewHolder();
				convertView = getLayoutInflater().inflate(R.layout.invitation_search_hotel_item_layout, parent, false);
				holder.nameView = (TextView) convertView.findViewById(R.id.text1);
				holder.districtView = (TextView) convertView.findViewById(R.id.text2);
				holder.topLine = convertView.findViewById(R.id.bottom_line);
				holder.bottomLine = convertView.findViewById(R.id.bottom_line_2);
				convertView.setTag(holder);
			} else {
				holder = (HotelItemViewHolder) convertView.getTag();
			}
			// The last row shows bottomLine and hides topLine; every other row does the reverse.
			// With 3 results, rows 0 and 1 show topLine and row 2 shows bottomLine. Both views are
			// set in each branch because recycled rows keep their old visibility.
			if (position >= hotelList.size() - 1) {
				holder.topLine.setVisibility(View.GONE);
				holder.bottomLine.setVisibility(View.VISIBLE);
			} else {
				holder.topLine.setVisibility(View.VISIBLE);
				holder.bottomLine.setVisibility(View.GONE);
			}
			// If binding throws, the stack trace is printed and the row is returned with whatever
			// text it already showed.
			try {
				InvitationInfo data = hotelList.get(position);
				// Size, color and padding are reapplied on every bind, so recycled rows always get
				// the same styling.
				holder.nameView.setTextSize(14);
				holder.nameView.setTextColor(Color.parseColor("#000000"));
				holder.nameView.setText(data.getHotel_name());
				holder.districtView.setTextSize(12);
				holder.districtView.setPadding(0, 8, 0, 0);
				holder.districtView.setTextColor(Color.parseColor("#999999"));
				holder.districtView.setText(data.getHotel_district());
			} catch (Exception e) {
				e.printStackTrace();
			}

			return convertView;
		}

		class HotelItemViewHolder {
			public TextView nameView;
			public TextView districtView;
			public View topLine;
			public View bottomLine;
		}
	}
}
