// Stand-in for the AMap 3D map SDK (com.amap.api.maps.AMap). The real map is drawn by a native
// renderer that needs AMap's servers, so this one keeps the markers and the camera in memory and
// lets the stand-in MapView draw them plainly. onMapLoaded comes once, after the view is first laid
// out; a marker's info window is the view the InfoWindowAdapter returns, shown over the map.
package com.amap.api.maps;

import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap implements Marker.Owner {
    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 20f;

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<Marker>();
    /** Beijing at zoom 10: where the SDK's map starts. */
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private OnMapLoadedListener loadedListener;
    private InfoWindowAdapter infoWindowAdapter;
    private boolean loaded;
    private int nextMarkerId;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.applyTo(camera);
        mapView.refresh();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, "Marker" + (++nextMarkerId), options);
        markers.add(marker);
        mapView.refresh();
        return marker;
    }

    public void clear() {
        markers.clear();
        mapView.showInfoWindow(null, null);
        mapView.refresh();
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        loadedListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    /** Called by MapView after its first layout. */
    void dispatchLoaded() {
        if (loaded) {
            return;
        }
        loaded = true;
        if (loadedListener != null) {
            loadedListener.onMapLoaded();
        }
    }

    @Override
    public void showInfoWindow(Marker marker) {
        if (!markers.contains(marker)) {
            return;
        }
        View view = null;
        if (infoWindowAdapter != null) {
            view = infoWindowAdapter.getInfoWindow(marker);
            if (view == null) {
                view = infoWindowAdapter.getInfoContents(marker);
            }
        }
        mapView.showInfoWindow(marker, view);
    }

    @Override
    public void hideInfoWindow(Marker marker) {
        if (mapView.infoWindowMarker == marker) {
            mapView.showInfoWindow(null, null);
        }
    }

    @Override
    public void remove(Marker marker) {
        markers.remove(marker);
        hideInfoWindow(marker);
        mapView.refresh();
    }

    List<Marker> markers() {
        return markers;
    }
}
