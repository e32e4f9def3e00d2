/*
 * Track point; coordinates and time default to zero, address to null.
 */
package com.jz.sign.ui.bean

/**
 * 上班轨迹上的一个点：纬度、经度、时间（秒）、地址
 */
class TrackPointBean {
    var lat: Double = 0.0
    var lng: Double = 0.0
    var time: Long = 0
    var addr: String? = null
}
