/*
 * Opens the map demo activity and reads the AMap from its MapView. It asserts that my-location is
 * on, zoom controls and rotate gestures are off, and the scale control is on.
 */
package com.jz.sign.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapDemoActivityTest {

    @Test
    public void opensTheMapReadyForDrawingAroundTheUsersLocation() {
        MapDemoActivity activity = Robolectric.buildActivity(MapDemoActivity.class).setup().get();
        // The MapView is expected to be the first child of the content frame, so a layout that
        // wraps it in another view breaks this cast.
        MapView mapView = (MapView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        AMap map = mapView.getMap();

        assertTrue(map.isMyLocationEnabled());
        assertFalse(map.getUiSettings().isZoomControlsEnabled());
        assertFalse(map.getUiSettings().isRotateGesturesEnabled());
        assertTrue(map.getUiSettings().isScaleControlsEnabled());
    }
}
