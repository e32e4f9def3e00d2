// Stand-in for AMap's MyLocationStyle (com.amap.api.maps, stood in here because the served 3D map jar
// needs a native renderer): how the map shows and follows the device's own location.
package com.amap.api.maps.model;

public final class MyLocationStyle {

    private long interval;
    private int myLocationType;
    private boolean showMyLocation = true;

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        this.showMyLocation = show;
        return this;
    }
}
