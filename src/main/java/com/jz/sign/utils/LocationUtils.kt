/*
 * Wraps an AMap location client so that each request makes one high-accuracy fix with address
 * lookup and passes the result to a single outside listener. The constructor builds the client
 * from the application context, registers this object as its listener and sets default options.
 * startLocation swaps in options carrying the requested purpose and restarts the client, and
 * onLocationChanged forwards each result. Set the listener before calling startLocation, and call
 * destroy when finished.
 */
package com.jz.sign.utils

import android.content.Context
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.growingio.android.sdk.autoburry.VdsAgent
import com.jz.common.utils.BuglyUtils
import com.jz.common.utils.LogPrintUtils

class LocationUtils(context: Context) : AMapLocationListener {

    /**
     * The application context is kept so that the client does not hold a shorter-lived context
     * alive.
     */
    private var mContext: Context = context.applicationContext
    private var mLocationClient: AMapLocationClient? = null
    private var listener: AMapLocationListener? = null

    init {
        // If building the client throws, the error is reported and mLocationClient stays null, so
        // startLocation reports null rather than locating.
        try {
            mLocationClient = AMapLocationClient(mContext)
        } catch (e: Exception) {
            e.printStackTrace()
            BuglyUtils.postCachedException(e)
        }
        mLocationClient?.apply {
            setLocationListener(this@LocationUtils)
            val mLocationOption = AMapLocationClientOption().apply {
                isOnceLocation = true
                locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
                isNeedAddress = true
            }
            setLocationOption(mLocationOption)
        }
    }

    fun setListener(listener: AMapLocationListener?) {
        this.listener = listener
    }

    /**
     * The purpose defaults to SignIn, and each call builds a fresh option so the constructor's
     * option is replaced.
     */
    fun startLocation(purpose: AMapLocationClientOption.AMapLocationPurpose = AMapLocationClientOption.AMapLocationPurpose.SignIn) {
        if (mLocationClient != null) {
            val option = AMapLocationClientOption().apply {
                isOnceLocation = true
                locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
                isNeedAddress = true
                locationPurpose = purpose
            }
            mLocationClient!!.run {
                setLocationOption(option)
                // Stopping first makes a request that is already running start again under the new
                // option.
                stopLocation()
                startLocation()
            }
        } else {
            // Without a client the listener gets null at once, inside this call, so it must
            // already be set.
            listener?.onLocationChanged(null)
        }
    }

    /**
     * Once both fields are null, a later startLocation reaches the null branch with no listener
     * and so does nothing.
     */
    fun destroy() {
        mLocationClient?.stopLocation()
        mLocationClient?.unRegisterLocationListener(this)
        mLocationClient?.onDestroy()
        mLocationClient = null
        listener = null
    }

    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        VdsAgent.onLocationChanged(this, aMapLocation)
        listener?.onLocationChanged(aMapLocation)
        LogPrintUtils.d("高德地图定位：", aMapLocation.toString())
    }

    companion object {

        // 高德地图经纬度转换成对象
        fun AMapLocation?.conversionToPoiItem(): PoiItem? {
            // The address is built before the null check, so a missing part shows up as the text
            // "null" inside it.
            val address = "${this?.province}${this?.city}${this?.district}" +
                    "${this?.street}${this?.streetNum}${this?.poiName}"
            // Only errorCode 0 gives a PoiItem, and its address is passed as the last constructor
            // argument.
            return if (this != null && this.errorCode == 0) {
                PoiItem("", LatLonPoint(this.latitude, this.longitude), "", address)
            } else null
        }
    }

}
