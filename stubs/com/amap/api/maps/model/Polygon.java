// Stand-in for AMap's Polygon (com.amap.api.maps, stood in here because the served 3D map jar needs a
// native renderer): a polygon on the map; its corners can be replaced, and remove() takes it off
// its map.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polygon {

    private final Runnable onRemove;
    private List<LatLng> points;

    public Polygon(PolygonOptions options, Runnable onRemove) {
        this.points = new ArrayList<>(options.points);
        this.onRemove = onRemove;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }

    public void remove() {
        onRemove.run();
    }
}
