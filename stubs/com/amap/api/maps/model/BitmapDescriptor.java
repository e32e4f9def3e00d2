// Stand-in for AMap's BitmapDescriptor (com.amap.api.maps, stood in here because the served 3D map jar
// needs a native renderer): the picture of a marker.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
