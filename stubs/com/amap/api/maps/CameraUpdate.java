// Stand-in for AMap's CameraUpdate (com.amap.api.maps, stood in here because the served 3D map jar
// needs a native renderer): a move of the map's camera, to a centre, a zoom level or both.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {

    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
