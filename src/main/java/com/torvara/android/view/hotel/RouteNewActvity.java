/*
 * Shows one shop's location on an AMap map with a marker, an info window that offers navigation,
 * and an optional list of branches below the map. initView reads the intent extras and sets up the
 * map and list, but the coordinates are read only when the map reports it has loaded. That is when
 * the marker is placed and the camera moves. The analytics screen name and the navigation click
 * event both depend on the same fromIn extra. The static accessors return fields of a given
 * instance, so latitude and longitude stay null until onMapLoaded has run.
 */
package com.torvara.android.view.hotel;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.model.wedding.WeddingBizBranch;

import java.util.ArrayList;

import unnamed.AnalyticsHelper;
import unnamed.ActionSheetDialog;
import unnamed.DisplayUtils;
import unnamed.Logger2;
import unnamed.MapNavigationListener2;
import unnamed.TrackingPage;

/**
 * Acts as its own map-loaded listener, info-window adapter and click handler for the back button
 * and the navigation button.
 */
public class RouteNewActvity extends BaseActivity implements AMap.OnMapLoadedListener, AMap.InfoWindowAdapter, View.OnClickListener {

    public MapView mapView;

    public AMap map;

    public UiSettings uiSettings;

    public String longitude, latitude, shopName, address;

    public float density;

    /**
     * Deserialized from the "branches" extra and may be null or empty, in which case the list is
     * hidden.
     */
    public ArrayList<WeddingBizBranch> branches;

    public ListView branchList;

    /**
     * Selects the analytics page and navigation event: "1" to "4" are recognized, and any other
     * value, including null, gets the fallback behaviour.
     */
    public String fromIn = "";

    // Static accessors for use from other classes
    public static boolean checkInstalled(RouteNewActvity actvity, String packageName) {
        return actvity.isPackageInstalled(packageName);
    }

    public static String getLongitude(RouteNewActvity actvity) {
        return actvity.longitude;
    }

    public static String getAddress(RouteNewActvity actvity) {
        return actvity.address;
    }

    public static String getLatitude(RouteNewActvity actvity) {
        return actvity.latitude;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.route_new_activity);
        mapView = (MapView) findViewById(R.id.mapView);
        // The MapView must receive onCreate with the saved state before getMap is called in
        // initMap.
        mapView.onCreate(savedInstanceState);
        branchList = (ListView) findViewById(R.id.lv_branches);
        fromIn = getIntent().getStringExtra("fromIn");
        shopName = getIntent().getStringExtra("name");
        address = getIntent().getStringExtra("address");
        branches = (ArrayList<WeddingBizBranch>) getIntent().getSerializableExtra("branches");
        DisplayMetrics dm = getResources().getDisplayMetrics();
        density = dm.density;
        initMap();
        // The list height depends on the branch count: one branch gets 100dp, two or more get
        // 200dp, and any extra rows scroll inside the list.
        if (null != branches && !branches.isEmpty()) {
            branchList.setVisibility(View.VISIBLE);
            if (branches.size() == 1) {
                ViewGroup.LayoutParams layoutParams = branchList.getLayoutParams();
                layoutParams.height = DisplayUtils.dp2px(this, 100.0F);
                branchList.setLayoutParams(layoutParams);
            } else if (branches.size() > 1) {
                ViewGroup.LayoutParams layoutParams = branchList.getLayoutParams();
                layoutParams.height = DisplayUtils.dp2px(this, 200.0F);
                branchList.setLayoutParams(layoutParams);
            }
            BranchAdapter adapter = new BranchAdapter(branches);
            branchList.setAdapter(adapter);
        } else {
            branchList.setVisibility(View.GONE);
        }
    }

    public final void initMap() {
        // The null check keeps a repeated call from registering listeners or applying the initial
        // zoom again, though the title and back button are refreshed on each call.
        if (map == null) {
            map = this.mapView.getMap();
            // This zoom is only a first step, because onMapLoaded later replaces the camera
            // position with one centred on the shop.
            map.moveCamera(CameraUpdateFactory.zoomBy(9));
            setMapListeners();
            uiSettings = map.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);
            uiSettings.setCompassEnabled(false);
            uiSettings.setZoomGesturesEnabled(true);
        }
        ((TextView) this.findViewById(R.id.tv_shop_name)).setText(shopName);
        ((ImageButton) this.findViewById(R.id.back_btn)).setOnClickListener(this);
        RelativeLayout layout = (RelativeLayout) this.findViewById(R.id.map_nav);
        // Raises the navigation bar above the map view so the map surface does not cover it.
        layout.bringToFront();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The MapView keeps its own lifecycle, so this callback and the ones below forward each
        // activity event to it.
        mapView.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Whether the package with the given name is installed.
     */
    public final boolean isPackageInstalled(String packagename) {
        PackageInfo packageInfo;
        // Flags of 0 ask only for basic package info. A missing package throws
        // NameNotFoundException, which is turned into false.
        try {
            packageInfo = getPackageManager().getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            packageInfo = null;
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public Object initAnalyticsScreenName() {
        // Only "1", "2" and "3" map to tracked pages. Every other value, "4" included, reports the
        // plain string name instead.
        if ("1".equals(fromIn)) {
            return new StatModel(TrackingPage.P_Hotel_Map);
        } else if ("2".equals(fromIn)) {
            return new StatModel(TrackingPage.P_SheYing_Map);
        } else if ("3".equals(fromIn)) {
            return new StatModel(TrackingPage.P_HunQing_Map);
        }
        return "RouteActvity";
    }

    @Override
    public View getInfoContents(Marker marker) {
        Logger2.debug("maker", marker.getObject() + "getInfoContents:" + marker.getId());
        // Returning null here leaves the contents to the map's default, because the whole window
        // is supplied by getInfoWindow.
        return null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        Logger2.debug("maker", marker.getObject() + "getInfoWindow:" + marker.getId());
        // Inflated again on each call, so every info window gets a fresh view with its own click
        // listener.
        View view = this.getLayoutInflater().inflate(R.layout.layout_map_marker_window_item_new, null);
        fillInfoWindow(marker, view);
        return view;
    }

    public void fillInfoWindow(final Marker marker, View view) {
        TextView addressTv = (TextView) view.findViewById(R.id.map_marker_window_address);
        LinearLayout navigationBtn = (LinearLayout) view.findViewById(R.id.navigation);
        // Taps on the navigation area are routed to this activity's onClick, under the
        // R.id.navigation case.
        navigationBtn.setOnClickListener(this);
        // With no address the address line is hidden, but the navigation button stays.
        if (!TextUtils.isEmpty(address)) {
            addressTv.setText(address);
        } else {
            addressTv.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                RouteNewActvity.this.finish();
                break;
            case R.id.navigation:
                // Each recognized fromIn value logs its own event before the chooser opens. For
                // other values nothing is logged, but the chooser still appears.
                if ("1".equals(fromIn)) {
                    AnalyticsHelper.logEvent(RouteNewActvity.this, "导航", "HotelMap_Navigation", "导航");
                } else if ("2".equals(fromIn)) {
                    AnalyticsHelper.logEvent(RouteNewActvity.this, "导航", "B_HunSha_DetailSJ_Map_Daohang", "婚纱摄影商家底板页_查看地址_导航");
                } else if ("3".equals(fromIn)) {
                    AnalyticsHelper.logEvent(RouteNewActvity.this, "导航", "B_HunQing_DetailSJ_Map_Daohang", "婚庆商家底板页_查看地址_导航");
                } else if ("4".equals(fromIn)) {
                    AnalyticsHelper.logEvent(RouteNewActvity.this, "导航", "B_Lvpai_DetailSJ_Map_Daohang", "旅拍商家底板页_查看地址_导航");
                }
                final String[] items = {"用百度地图导航", "用高德地图导航", "用系统地图导航"};
                // The same three-label array is passed both to the dialog and to
                // MapNavigationListener2.
                ActionSheetDialog.show(this, "", items, null, new MapNavigationListener2(this, items), null, true);
                break;
        }

    }

    public final void setMapListeners() {
        this.map.setOnMapLoadedListener(this);
        this.map.setInfoWindowAdapter(this);
    }

    @Override
    public void onMapLoaded() {
        // Coordinates come from the intent only here, after the map has loaded, so the static
        // getters return null until this callback runs.
        longitude = RouteNewActvity.this.getIntent().getStringExtra("longitudeStr");
        latitude = RouteNewActvity.this.getIntent().getStringExtra("latitudeStr");
        // An empty string becomes 0. For example, longitude "116.4" with latitude "" places the
        // marker at LatLng(0, 116.4).
        double lng = Double.parseDouble(longitude.equals("") ? "0" : longitude);
        double lat = Double.parseDouble(latitude.equals("") ? "0" : latitude);
        final LatLng latLng = new LatLng(lat, lng);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.hs_map_icon_location);
        Marker marker = null;
        // With a shop name, the marker is titled by the name and the address is its snippet.
        // Otherwise the address itself is the title.
        if (!TextUtils.isEmpty(shopName)) {
            marker = this.map.addMarker(new MarkerOptions().position(latLng).title(shopName).snippet(address).icon(bitmapDescriptor));
        } else {
            marker = this.map.addMarker(new MarkerOptions().position(latLng).title(address).icon(bitmapDescriptor));
        }
        // Showing the window at once calls getInfoWindow, which builds the address and navigation
        // view.
        marker.showInfoWindow();
        // Arguments are target, zoom 18, tilt 0 and bearing 30, which replaces the earlier
        // zoomBy(9) step.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 18, 0, 30));
        this.map.moveCamera(cameraUpdate);
    }

    /**
     * Shows each branch's name above its address. It reads the list passed in directly, so it
     * assumes the list is non-null, which initView checks.
     */
    private class BranchAdapter extends BaseAdapter {

        public ArrayList<WeddingBizBranch> branches;

        public BranchAdapter(ArrayList<WeddingBizBranch> branches) {
            this.branches = branches;
        }

        @Override
        public int getCount() {
            return branches.size();
        }

        @Override
        public Object getItem(int position) {
            return branches.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the position as the id, because branches carry no id of their own here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The recycled convertView is ignored and a new row is inflated for every call.
            convertView = LayoutInflater.from(RouteNewActvity.this).inflate(R.layout.hunsha_branches_item_layout, null);
            TextView mainTv = (TextView) convertView.findViewById(R.id.main);
            TextView branchTv = (TextView) convertView.findViewById(R.id.branch);
            WeddingBizBranch branch = branches.get(position);
            mainTv.setText(branch.getName());
            branchTv.setText(branch.getAddress());
            return convertView;
        }

    }

}
