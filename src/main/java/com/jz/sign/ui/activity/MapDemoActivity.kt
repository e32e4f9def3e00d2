/*
 * Hosts a full-screen AMap MapView where taps on the map or on a POI drop draggable markers that
 * act as the vertices of a red polygon, in the order kept in latLngList. The map also shows the
 * device location and centres on it until the first vertex is placed. Tapping a marker once shows
 * a delete badge through markerIcon, and tapping it again removes it; ending a drag hides the
 * badge. flushed redraws the polygon from latLngList after each change, and the Activity lifecycle
 * callbacks are passed on to the MapView.
 */
package com.jz.sign.ui.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.model.PolygonOptions
import com.torlanex.scaffold.keel.ui.activity.ArchActivity
import com.torlanex.scaffold.keel.viewmodel.ArchAndroidViewModel
import com.torlanex.signimpl.databinding.SignInMapDemoBinding
import com.jz.common.utils.LogPrintUtils

import java.util.LinkedList

class MapDemoActivity : ArchActivity<ArchAndroidViewModel>() {
    override fun createViewModel(): ArchAndroidViewModel =
            ViewModelProvider(this).get(ArchAndroidViewModel::class.java)

    /**
     * Built in code in onCreate rather than from a layout; every other method reads it, so none of
     * them may run before onCreate.
     */
    private lateinit var mapView: MapView
    /**
     * The single polygon on the map; the first flushed call creates it, and later calls only
     * reshape it by setting its points.
     */
    private var polygon: Polygon? = null
    private var polygonOptions: PolygonOptions? = null
    /**
     * Vertex markers in polygon order. The outline is rebuilt from their current positions, so
     * list order decides the shape: markers placed at A, B and C give the triangle A-B-C.
     */
    private val latLngList = LinkedList<Marker>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mapView = MapView(this)
        mapView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        setContentView(mapView)
        mapView.onCreate(savedInstanceState)// 此方法必须重写
        //改变状态，改变地图状态
        initMap()
        // initMap registers the tap, marker and drag listeners first. moveCamera then sets the UI
        // options and starts the location display.
        moveCamera()
    }

    private fun moveCamera() {
        val aMap = mapView.map
        aMap.uiSettings.isZoomControlsEnabled = false//去除缩放按钮
        aMap.uiSettings.isRotateGesturesEnabled = false//禁止屏幕旋转
        aMap.uiSettings.isScaleControlsEnabled = true
        aMap.animateCamera(CameraUpdateFactory.zoomTo(16f))//改变缩放级别
        aMap.setOnMyLocationChangeListener {
            LogPrintUtils.e("当前位置：", it)
            // The camera follows the location only while no vertex exists, so it stops jumping
            // back once the user starts drawing.
            if (latLngList.isEmpty()) {
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(it.latitude, it.longitude), 16f))
            }
        }
        aMap.setOnMapLongClickListener { LogPrintUtils.e("当前位置：", it) }// 对amap添加长按地图事件监听器
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.interval(10000) //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.myLocationType(5)
        myLocationStyle.showMyLocation(true)//设置是否显示定位小蓝点，用于满足只想使用定位，不想使用定位小蓝点的场景，设置false以后图面上不再有定位蓝点的概念，但是会持续回调位置信息。
        aMap.myLocationStyle = myLocationStyle//设置定位蓝点的Style
        aMap.isMyLocationEnabled = true// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initMap() {
        mapView.map.apply {
            setOnMapTouchListener {
            }
            setOnMapClickListener {
                // Each tap adds a vertex and redraws at once; with one or two vertices the polygon
                // still has no area.
                addMarker(it)
                flushed()
            }
            setOnPOIClickListener {
                addMarker(it.coordinate)
                flushed()
            }
            this.uiSettings.isZoomControlsEnabled = false
            setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
                override fun onCameraChangeFinish(position: CameraPosition?) {
                }

                override fun onCameraChange(position: CameraPosition?) {
                }

            })
            // Two-step delete: the first click on a listed vertex sets status to -1, shows the
            // badge and returns true to mark the click as handled. A second click on a marker
            // already at -1 removes it from latLngList and the map, then redraws. Markers without
            // a MarkerObject fall through to false.
            setOnMarkerClickListener { marker ->
                val data = marker?.`object` as? MarkerObject
                if (data != null) {
                    if (data.status == -1) {
                        latLngList.remove(marker)
                        marker.remove()
                        flushed()
                        return@setOnMarkerClickListener true
                    }
                    data.status = -1
                    if (latLngList.contains(marker)) {
                        markerIcon(marker, data)
                        return@setOnMarkerClickListener true
                    }
                }
                LogPrintUtils.e("marker 点击：", latLngList.map { it.position })
                false
            }
            setOnMarkerDragListener(object : AMap.OnMarkerDragListener {
                override fun onMarkerDrag(marker: Marker) {
                    // Uses the markers' live positions during the drag, so the outline follows the
                    // finger; MarkerObject.position is not read here.
                    polygon?.points = latLngList.map { it.position }
                }

                override fun onMarkerDragEnd(marker: Marker?) {
                    val data = marker?.`object` as? MarkerObject
                    if (marker != null && data != null) {
                        // Resets the status to 0 at drag end, so a marker that was armed for
                        // deletion hides its badge and needs two fresh clicks again.
                        data.status = 0
                        markerIcon(marker, data)
                    }

                }

                override fun onMarkerDragStart(marker: Marker?) {
                }
            })
        }
    }


    /**
     * Inflates a fresh layout on every call and shows ivDel only when status is -1. The view is
     * converted into a bitmap descriptor, so later changes to this binding do not reach the
     * marker.
     */
    private fun markerIcon(marker: Marker, item: MarkerObject) {
        val binding = SignInMapDemoBinding.inflate(LayoutInflater.from(this), null, false)
        binding.ivDel.visibility = if (item.status == -1) {
            View.VISIBLE
        } else {
            View.GONE
        }
        marker.setIcon(BitmapDescriptorFactory.fromView(binding.root))
    }

    /**
     * On the first call this builds the polygon from latLngList with an 8-pixel red stroke and a
     * faint red fill (alpha 30 of 255); after that it only replaces the point list.
     */
    private fun flushed() {
        if (polygon == null) {
            polygon?.remove()
            polygonOptions = PolygonOptions()
            polygonOptions?.addAll(latLngList.map { it.position })
            polygonOptions?.strokeWidth(8f)
                    ?.strokeColor(Color.argb(255, 255, 0, 0))
                    ?.fillColor(Color.argb(30, 255, 0, 0))
            polygon = mapView.map.addPolygon(polygonOptions)
        } else {
            polygon?.points = latLngList.map { it.position }
        }
    }

    private fun addMarker(item: LatLng) {
        val index = findMinDistanceIndex(item)
        val marker = mapView.map.addMarker(MarkerOptions().apply {
            position(item)
            draggable(true)
        })
        // Status 0 marks a normal vertex, so markerIcon hides the badge on a new marker.
        val data = MarkerObject(item, 0)
        marker.`object` = data
        markerIcon(marker, data)
        // An index of -1, the value findMinDistanceIndex returns, appends the vertex at the end;
        // any other index inserts it before the marker at that position.
        if (index == -1) {
            latLngList.add(marker)
        } else {
            latLngList.add(index, marker)
        }
        LogPrintUtils.e("覆盖物：", latLngList.map { it.position })

    }


    /**
     * 新顶点插入覆盖物集合的索引，目前总是返回 -1（追加到末尾）
     *
     * @param newLatLng LatLng
     * @return 索引
     */
    private fun findMinDistanceIndex(newLatLng: LatLng): Int {
        latLngList.size
        return -1
    }


    /**
     * The MapView needs the host's lifecycle events, so each override calls super and then
     * forwards the same event to mapView.
     */
    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView.onDestroy()
    }

    /**
     * Attached to each marker as its object. status is 0 for a normal vertex and -1 when armed for
     * deletion, and position keeps the point where the marker was created.
     */
    data class MarkerObject(
            var position: LatLng,
            var status: Int
    )

}
