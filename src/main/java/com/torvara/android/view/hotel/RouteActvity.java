/*
 * Shows a single place on an AMap map and offers navigation to it in another map app. initView
 * creates the MapView, reads the source type, name and address from the intent, and requests the
 * location permission with a PermissionRequestListener. setupMap obtains the map once, sets its
 * controls and binds this activity as load listener, info-window adapter and button click handler.
 * Once the map has loaded, onMapLoaded places a marker at the coordinates from the intent and
 * opens its info window, which getInfoWindow fills through fillMarkerWindow. The lifecycle
 * overrides forward each callback to the MapView.
 */
package com.torvara.android.view.hotel;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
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

import unnamed.ActionSheetDialog;
import unnamed.AnalyticsHelper;
import unnamed.AppLog;
import unnamed.MapNavigationListener;
import unnamed.PermissionRequestListener;
import unnamed.TrackingPage;

public class RouteActvity extends BaseActivity implements AMap.OnMapLoadedListener, AMap.InfoWindowAdapter, View.OnClickListener {
  public MapView mapView;
  public AMap map;
  public UiSettings uiSettings;
  public String longitude;
  public String latitude;
  public String name;
  public String address;
  public float density;
  /**
   * Taken from the "fromIn" extra to choose the analytics page; the constructor's empty default is
   * replaced by whatever the intent carries, possibly null.
   */
  public String sourceType;

  public RouteActvity() {
    super();
    this.sourceType = "";
  }

  @Override
  public void initView(Bundle bundle) {
    this.setContentView(R.layout.route_activity);
      initDynamicPermissionsHelp();
    this.mapView = (MapView)this.findViewById(R.id.mapView);
    // MapView needs the saved-state bundle forwarded in onCreate before the map is used.
    this.mapView.onCreate(bundle);
    this.sourceType = this.getIntent().getStringExtra("fromIn");
    this.name = this.getIntent().getStringExtra("name");
    this.address = this.getIntent().getStringExtra("address");
    this.density = this.getResources().getDisplayMetrics().density;   // 屏幕密度
    mDynamicPermissionsHelp.requestLocationPermission(new PermissionRequestListener(this));
  }

  @Override
  public Object initAnalyticsScreenName() {
    // "1", "2" and "3" select P_Hotel_Map, P_SheYing_Map and P_HunQing_Map. Any other value,
    // including null, falls through to the plain class-name string.
    if("1".equals(this.sourceType)) {
      return new StatModel(TrackingPage.P_Hotel_Map);
    }

    if("2".equals(this.sourceType)) {
      return new StatModel(TrackingPage.P_SheYing_Map);
    }

    if("3".equals(this.sourceType)) {
      return new StatModel(TrackingPage.P_HunQing_Map);
    }

    return "RouteActvity";
  }

  public final void setupMap() {
    // The null check means repeat calls only rebind the buttons; the zoom step, listeners and UI
    // settings are applied to a map once.
    if(this.map == null) {
      this.map = this.mapView.getMap();
      // zoomBy is relative to the current level; onMapLoaded later replaces the view with an
      // absolute zoom of 18.
      this.map.moveCamera(CameraUpdateFactory.zoomBy(9f));
      this.bindMapListeners();
      this.uiSettings = this.map.getUiSettings();
      // The zoom buttons and compass are hidden, while pinch zoom stays on.
      this.uiSettings.setZoomControlsEnabled(false);
      this.uiSettings.setCompassEnabled(false);
      this.uiSettings.setZoomGesturesEnabled(true);
    }

    this.findViewById(R.id.navigation).setOnClickListener(this);
    this.findViewById(R.id.back_btn).setOnClickListener(this);
    // Raised above the MapView so the navigation bar is drawn on top of the map and receives taps.
    this.findViewById(R.id.map_nav).bringToFront();
  }

  public final void bindMapListeners() {
    this.map.setOnMapLoadedListener(this);
    this.map.setInfoWindowAdapter(this);
  }

  @Override
  public View getInfoContents(Marker marker) {
    AppLog.log("maker", marker.getObject() + "getInfoContents:" + marker.getId());
    // getInfoWindow already supplies a full custom view, so this content hook only logs.
    return null;
  }

  @Override
  public View getInfoWindow(Marker marker) {
    AppLog.log("maker", marker.getObject() + "getInfoWindow:" + marker.getId());
    // Inflated fresh for each marker, without a parent.
    View windowLayout = this.getLayoutInflater().inflate(R.layout.layout_map_marker_window_item, null);
    this.fillMarkerWindow(marker, windowLayout);
    return windowLayout;
  }


  @Override
  public void onDestroy() {
    super.onDestroy();
    this.mapView.onDestroy();
  }

  @Override
  public void onPause() {
    super.onPause();
    this.mapView.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    this.mapView.onResume();
  }

  @Override
  public void onSaveInstanceState(Bundle bundle) {
    super.onSaveInstanceState(bundle);
    this.mapView.onSaveInstanceState(bundle);
  }

  @Override
  public void onMapLoaded() {
    // Coordinates are read only after the map has loaded. An empty string is parsed as "0", so an
    // empty extra puts the marker at latitude 0, longitude 0.
    this.longitude = this.getIntent().getStringExtra("longitudeStr");
    this.latitude = this.getIntent().getStringExtra("latitudeStr");
    double longitudeValue = Double.parseDouble(this.longitude.equals("") ? "0" : this.longitude);
    double latitudeValue = Double.parseDouble(this.latitude.equals("") ? "0" : this.latitude);
    LatLng target = new LatLng(latitudeValue, longitudeValue);
    BitmapDescriptor pin = BitmapDescriptorFactory
        .fromResource(R.drawable.icon_location_marker);
    Marker marker;
    // With a name, the marker shows the name as title and the address as snippet; without one, the
    // address becomes the title.
    if(!TextUtils.isEmpty(this.name)) {
      marker = this.map.addMarker(new MarkerOptions().position(target).title(this.name).
          snippet(this.address).icon(pin));
    } else {
      marker = this.map.addMarker(new MarkerOptions().position(target).title(this.address).
          icon(pin));
    }

    // Opening the info window makes the map call getInfoWindow, which builds the custom layout.
    marker.showInfoWindow();
    // Centres on the marker at zoom 18.
    CameraPosition cameraPosition = new CameraPosition(target, 18f, 0f, 30f);
    this.map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
  }

  @Override
  public void onClick(View view) {
    switch(view.getId()) {
      case R.id.navigation: {
        // Logs an analytics event, then shows an action sheet with three map choices; the same
        // label array is passed to MapNavigationListener along with this activity.
        AnalyticsHelper.logEvent(this, "\u9152\u5e97\u5730\u56fe", "HotelMap_Navigation", "\u5bfc\u822a");
        String[] mapTypes = new String[] { "用百度地图导航", "用高德地图导航", "用系统地图导航" };
        ActionSheetDialog.show(this, "", mapTypes, null, new MapNavigationListener(this, mapTypes), null, true);
      }break;

      case R.id.back_btn:finish();break;
      default:
    }
  }

  /**
   * 判断是否已经安装某应用程序包
   * @param packageName 包名
   */
  public final boolean isAppInstalled(String packageName){
    PackageInfo packageInfo = null;
    try {
      // getPackageInfo throws NameNotFoundException for a package that is not installed; the
      // exception is printed, packageInfo stays null and the result is false.
      packageInfo = this.getPackageManager().getPackageInfo(packageName, 0);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return packageInfo != null;
  }

  public void fillMarkerWindow(Marker marker, View infoWindowView) {
    TextView mapMarkerName = infoWindowView.findViewById(R.id.map_marker_window_name);
    TextView mapMarkerAddress = infoWindowView.findViewById(R.id.map_marker_window_address);

    if(!TextUtils.isEmpty(this.name)) {
      mapMarkerName.setText(this.name);
    } else {
      // Empty fields are set GONE so they take no space in the window.
      mapMarkerName.setVisibility(View.GONE);
    }

    if(!TextUtils.isEmpty(this.address)) {
      mapMarkerAddress.setText(this.address);
    } else {
      mapMarkerAddress.setVisibility(View.GONE);
    }
  }
}
