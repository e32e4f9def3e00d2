// Stand-in for AMap's Poi (com.amap.api.maps, stood in here because the served 3D map jar needs a
// native renderer): a place on the map that was tapped.
package com.amap.api.maps.model;

public final class Poi {

    private final String name;
    private final LatLng coordinate;

    public Poi(String name, LatLng coordinate) {
        this.name = name;
        this.coordinate = coordinate;
    }

    public LatLng getCoordinate() {
        return coordinate;
    }
}
