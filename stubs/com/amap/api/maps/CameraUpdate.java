// Stand-in for the AMap 3D map SDK (com.amap.api.maps.CameraUpdate): a change of camera that
// AMap.moveCamera applies to the current position.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {
    final CameraPosition position;
    final float zoomDelta;

    CameraUpdate(CameraPosition position, float zoomDelta) {
        this.position = position;
        this.zoomDelta = zoomDelta;
    }

    CameraPosition applyTo(CameraPosition current) {
        if (position != null) {
            return new CameraPosition(position.target == null ? current.target : position.target,
                    AMap.clampZoom(position.zoom), position.tilt, position.bearing);
        }
        return new CameraPosition(current.target, AMap.clampZoom(current.zoom + zoomDelta), current.tilt,
                current.bearing);
    }
}
