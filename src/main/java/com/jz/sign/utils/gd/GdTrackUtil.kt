/*
 * Keeps one process-wide instance built from the application context, so it holds no activity.
 * startTrack only records the attendance id, which callers can read but not set from outside, and
 * logs the ids it was given.
 */
package com.jz.sign.utils.gd

import android.annotation.SuppressLint
import android.content.Context
import com.jz.common.utils.LogPrintUtils

/**
 * 上班轨迹上报（高德猎鹰轨迹服务）。轨迹服务 SDK 不在本工程中，这里只记下当前上报的考勤。
 */
class GdTrackUtil private constructor(val context: Context) {

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: GdTrackUtil? = null

        @JvmStatic
        fun getInstance(context: Context): GdTrackUtil {
            // The first caller's context wins; later calls return the cached instance whatever
            // context they pass.
            return instance ?: GdTrackUtil(context.applicationContext).also { instance = it }
        }
    }

    var attendanceId: String? = null
        private set

    fun startTrack(groupId: String?, classType: String?, proId: String?, attendanceId: String?, companyId: String?, uid: String?) {
        this.attendanceId = attendanceId
        LogPrintUtils.d("GdTrackUtil", "startTrack group=$groupId type=$classType pro=$proId attendance=$attendanceId company=$companyId uid=$uid")
    }
}
