// Stand-in for the AMap 3D map SDK (com.amap.api.maps.model.Marker): a marker on the stand-in
// map; showing its info window asks the map's InfoWindowAdapter for the view, as the SDK does.
package com.amap.api.maps.model;

public final class Marker {

    /** The map side a marker reports to; implemented by the stand-in AMap. */
    public interface Owner {
        void showInfoWindow(Marker marker);

        void hideInfoWindow(Marker marker);

        void remove(Marker marker);
    }

    private final Owner owner;
    private final String id;
    private final MarkerOptions options;
    private Object object;
    boolean infoWindowShown;

    public Marker(Owner owner, String id, MarkerOptions options) {
        this.owner = owner;
        this.id = id;
        this.options = options;
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public String getTitle() {
        return options.title;
    }

    public String getSnippet() {
        return options.snippet;
    }

    public BitmapDescriptor getIcon() {
        return options.icon;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
        owner.showInfoWindow(this);
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
        owner.hideInfoWindow(this);
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        owner.remove(this);
    }
}
