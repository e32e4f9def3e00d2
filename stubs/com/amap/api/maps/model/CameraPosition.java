// Stand-in for AMap's CameraPosition (com.amap.api.maps, stood in here because the served 3D map jar
// needs a native renderer): where the map looks, its centre and zoom level.
package com.amap.api.maps.model;

public final class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
