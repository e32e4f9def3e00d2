// Stand-in for AMap's Marker (com.amap.api.maps, stood in here because the served 3D map jar needs a
// native renderer): a marker on the map, with its position, picture and the object the app hangs on
// it. remove() takes it off its map.
package com.amap.api.maps.model;

public final class Marker {

    private final Runnable onRemove;
    private LatLng position;
    private BitmapDescriptor icon;
    private final boolean draggable;
    private Object object;

    public Marker(MarkerOptions options, Runnable onRemove) {
        this.position = options.position;
        this.icon = options.icon;
        this.draggable = options.draggable;
        this.onRemove = onRemove;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void remove() {
        onRemove.run();
    }
}
