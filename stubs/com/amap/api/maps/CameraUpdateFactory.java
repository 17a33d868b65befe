// Stand-in for the AMap 3D map SDK (com.amap.api.maps.CameraUpdateFactory).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(position, 0f);
    }

    /** Relative to the current zoom level, not absolute. */
    public static CameraUpdate zoomBy(float amount) {
        return new CameraUpdate(null, amount);
    }
}
