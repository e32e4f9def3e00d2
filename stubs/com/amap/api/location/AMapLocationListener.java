// Stand-in for AMap's AMapLocationListener (com.amap.api.location, stood in here because the served
// location jar needs a location device that Robolectric lacks): receives each location result.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
