/*
 * Decides whether to open the sign-in page automatically when the app is on its main screen. A
 * request comes from the process lifecycle observer or from runAutoSignIn. It passes token and GPS
 * checks and a one-second debounce, then fetches the attendance rules, takes one location fix and
 * runs checkSignInSet, and it ends in a navigation that carries the rules and the place in a
 * Bundle. An empty Bundle means no jump. The object keeps shared state (last group, its request
 * time, the one live subscription), which a new request or stopAutoSignIn replaces or disposes.
 */
package com.jz.sign.utils

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.PoiItem
import com.jz.basic.datastore.DataStoreProxy
import com.jz.basic.keel.error.BusinessException
import com.jz.basic.network.ApiManager
import com.jz.basic.tools.NumberTools
import com.jz.basic.tools.permissionx.XPermissionUtils
import com.jz.common.global.AppGlobal
import com.jz.common.i.ITokenProvider
import com.jz.common.i.IUserInfoProvider
import com.jz.common.utils.LogPrintUtils
import com.jz.sign.bean.LaborGroupInfo
import com.jz.sign.bean.SignSetBean
import com.jz.sign.net.NApiOfSign
import com.jz.sign.utils.LocationUtils.Companion.conversionToPoiItem
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic
import kotlin.math.abs

object AutoSignInHelper {

    private val TAG = AutoSignInHelper::class.simpleName.toString()

    /**
     * Set only by initProcessLifecycle; while it is null, jumpSignInPage returns early whenever a
     * top activity exists.
     */
    private var mainClass: Class<*>? = null
    /**
     * Holds the group from the last accepted request, or from a call rejected for missing token or
     * GPS, so onStart can retry it; it is also the key for duplicate detection.
     */
    private var requestGroupInfo: LaborGroupInfo? = null
    /**
     * Time in milliseconds of the last accepted request; it starts at 0, so the first request
     * never counts as a duplicate.
     */
    private var lastRequestTime: Long? = 0
    /**
     * The single in-flight rules-and-location chain; a new accepted request or stopAutoSignIn
     * disposes it.
     */
    private var disposable: Disposable? = null

    @JvmStatic
    fun initProcessLifecycle(mainActivityClass: Class<*>? = null) {
        mainClass = mainActivityClass
        // onStart runs when the app comes to the foreground, and onStop runs when it goes to the
        // background.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {

            override fun onStart(owner: LifecycleOwner) {
                LogPrintUtils.d(TAG, "App打开")
                if (AppGlobal.instance.getTopActivity()?.javaClass == mainActivityClass) {
                    LogPrintUtils.d(TAG, "在首页，执行自动签到判断")
                    // Retries with the remembered group; if none was ever stored, pullData
                    // receives null and does nothing.
                    runAutoSignIn(requestGroupInfo)
                }
            }

            override fun onStop(owner: LifecycleOwner) {
                // Going to the background cancels any pending fetch or location fix.
                stopAutoSignIn()
            }
        })
    }

    @JvmStatic
    fun runAutoSignIn(laborGroupInfo: LaborGroupInfo?) {
        // Both a saved token and GPS permission are required; otherwise the group is stored so the
        // next onStart can try again.
        if (TextUtils.isEmpty(
                ARouter.getInstance().navigation(ITokenProvider::class.java).readToken()
            ) ||
            !XPermissionUtils.getInstance().isHaveGpsPermission(AppGlobal.instance.getTopActivity())
        ) {
            LogPrintUtils.d(TAG, "无权限 或者 没开gps")
            requestGroupInfo = laborGroupInfo
            return
        }
        pullData(laborGroupInfo)
    }

    private fun pullData(laborGroupInfo: LaborGroupInfo?) {
        // A null group, a missing or "0" group id, or a repeat within one second ends here without
        // any subscription.
        if (laborGroupInfo != null && checkExistAndParameter(laborGroupInfo)) {
            LogPrintUtils.d(TAG, "开始获取考勤规则")
            // The rules are checked once without a location, so a location fix is requested only
            // when the time, record and switch rules pass; they are then checked again with the
            // fix so the range rule can apply.
            disposable = ApiManager.getAnnotationApiService(NApiOfSign::class.java)
                .getSignSet(laborGroupInfo.group_id, laborGroupInfo.class_type)
                .subscribeOn(Schedulers.io())
                .map { response -> response.data as SignSetBean }
                .flatMap { signSetBean ->
                        LogPrintUtils.d(TAG, signSetBean)
                        // With no place, checkSignInSet skips the range test; an empty Bundle
                        // stops the chain without jumping.
                        if (!checkSignInSet(signSetBean, null)) {
                            return@flatMap Observable.just(Bundle())
                        }
                        LogPrintUtils.d(TAG, "开始定位")
                        return@flatMap createLocationObservable()
                            .observeOn(Schedulers.io())
                            .map map@{ poiItem ->
                                LogPrintUtils.d(TAG, poiItem)
                                // This second pass repeats every check and adds the range test, so
                                // a rule that stopped holding during the fix also blocks the jump.
                                if (!checkSignInSet(signSetBean, poiItem)) return@map Bundle()
                                // The page opened by jumpSignInPage reads both values under these
                                // keys.
                                Bundle().apply {
                                    putSerializable(SIGN_SET_BEAN, signSetBean)
                                    putParcelable(SIGN_POI_ITEM, poiItem)
                                }
                            }
                }
                .subscribe({ bundle ->
                    if (!bundle.isEmpty) {
                        // The jump can still be skipped inside jumpSignInPage if the user has left
                        // the main screen meanwhile.
                        jumpSignInPage(bundle, laborGroupInfo)
                        LogPrintUtils.d(TAG, "可以跳转")
                    } else {
                        LogPrintUtils.d(TAG, "不能跳转")
                    }
                }, { err ->
                    LogPrintUtils.d(TAG, err)
                })
        }
    }

    private fun checkExistAndParameter(laborGroupInfo: LaborGroupInfo): Boolean {
        LogPrintUtils.d(TAG, laborGroupInfo)
        // A group id of "0" is treated the same as no group.
        if (TextUtils.isEmpty(laborGroupInfo.group_id) || TextUtils.equals(laborGroupInfo.group_id, "0")) return false
        // Same group requested again within one second is ignored
        if (TextUtils.equals(requestGroupInfo?.group_id, laborGroupInfo.group_id) &&
                abs(System.currentTimeMillis() - (lastRequestTime ?: 0L)) < 1000
        ) {
            LogPrintUtils.d(TAG, "重复请求")
            return false
        }
        // Only an accepted request updates the time, so rejected repeats do not extend the
        // one-second window.
        lastRequestTime = System.currentTimeMillis()
        // A previous chain that is still running is cancelled before the new one replaces it.
        if (disposable != null && disposable?.isDisposed == false) {
            disposable?.dispose()
            disposable = null
        }
        requestGroupInfo = laborGroupInfo
        LogPrintUtils.d(TAG, "参数符合，没有重复请求")
        return true
    }

    /**
     * Emits one PoiItem from a single location callback and then completes; a null location, or a
     * location that cannot be turned into a PoiItem, becomes an error instead.
     */
    private fun createLocationObservable(): Observable<PoiItem> {
        return Observable.create {
            if (it.isDisposed) return@create
            val locationUtils = LocationUtils(AppGlobal.instance.application)
            locationUtils.setListener { location ->
                if (it.isDisposed) {
                    locationUtils.destroy()
                    return@setListener
                }
                val success = location?.let { amapLocation ->
                    val poiItem = amapLocation.conversionToPoiItem()
                    poiItem?.let { poiItem1 ->
                        it.onNext(poiItem1)
                    }
                }
                // success is null when the location is null or its conversion gives null; a
                // non-null location reports its own error code and info.
                if (success == null) it.onError(
                    location?.let { loc ->
                        BusinessException(
                            loc.errorCode,
                            loc.errorInfo
                        )
                    } ?: IllegalStateException("location is null")
                )
                it.onComplete()
            }
            locationUtils.startLocation()
        }
    }

    const val SIGN_SET_BEAN = "SignSetBean"
    const val SIGN_POI_ITEM = "POI_ITEM"

    @JvmStatic
    fun checkSignInSet(signSetBean: SignSetBean?, poiItem: PoiItem? = null): Boolean {
        if (signSetBean?.sign_time_info == null ||
            signSetBean.attendance_group_id == 0 ||
            TextUtils.isEmpty(signSetBean.attendance_group_name)) {
            LogPrintUtils.d(TAG, "不存在考勤组")
            return false
        }
        if (poiItem != null && signSetBean.range_limit == 1) {
            val inArea = innerArea(signSetBean.sign_location_list, poiItem)
            if (!inArea) {
                LogPrintUtils.d(TAG, "当前位置不再范围内")
                return false
            }
        }
        if (signSetBean.fixed_time_sign_type != 1 || signSetBean.is_week_day != 1) {
            LogPrintUtils.d(TAG, "非 固定时间 且 工作日")
            return false
        }
        var isUp = isContainTimeInner(signSetBean.sign_time_info.early_sign_allow_time,
            signSetBean.sign_time_info.work_end_time)
        // The end window is tried only when the start window fails. Because windows exclude their
        // end, exactly 18:00 counts as the end window.
        val isDown = !isUp &&
                isContainTimeInner(signSetBean.sign_time_info.work_end_time,
                    signSetBean.sign_time_info.last_sign_allow_time)
        if (!isUp && !isDown) {
            LogPrintUtils.d(TAG, "不满足上班 也不满足下班")
            return false
        }
        var signRecord: SignSetBean.SignRecordListBean? = null
        if (isUp) {
            LogPrintUtils.d(TAG, "上班时间段")
            signRecord = signSetBean.sign_record_list?.find { signRecordListBean ->
                signRecordListBean.sign_type == SignClientUtil.SIGN_START
            }
            if (signRecord != null) {
                LogPrintUtils.d(TAG, "上班已签过")
                return false
            }
        } else {
            LogPrintUtils.d(TAG, "下班时间段")
            signRecord = signSetBean.sign_record_list?.find { signRecordListBean ->
                signRecordListBean.sign_type == SignClientUtil.SIGN_END
            }
            if (signRecord != null) {
                LogPrintUtils.d(TAG, "下班已签过")
                return false
            }
        }
        // isUp and isDown cannot both be true here, so exactly one switch is read.
        val isOpenAutoSignIn = isOpenAutoSignIn(isUp, isDown)
        if (!isOpenAutoSignIn) {
            LogPrintUtils.d(TAG, "自动打卡开关没开")
            return false
        }
        return true
    }

    /**
     * The window includes its start and excludes its end.
     */
    private fun isContainTimeInner(startTimeStr: String?, endTimeStr: String?): Boolean {
        if (startTimeStr.isNullOrEmpty() || endTimeStr.isNullOrEmpty()) return false
        var startTime = toTimes(startTimeStr)
        var endTime = toTimes(endTimeStr)

        // A start later than the end means the window crosses midnight. Before today's end the
        // start moves to the previous day, otherwise the end moves to the next day. For example,
        // 22:00 to 06:00 becomes today 22:00 to tomorrow 06:00.
        if (startTime > endTime) {
            // For 22:00 to 06:00 at 02:00, now is before today's 06:00, so the start becomes
            // yesterday 22:00 and 02:00 falls inside.
            if (Calendar.getInstance().timeInMillis < endTime) {
                startTime -= TimeUnit.DAYS.toMillis(1)
            } else {
                endTime += TimeUnit.DAYS.toMillis(1)
            }
        }

        val currentTime = Calendar.getInstance().timeInMillis
        if (startTime > currentTime || currentTime >= endTime) {
            return false
        }
        return true
    }

    /**
     * Gives today's date at the hour and minute of an "H:mm" string, with seconds zeroed but
     * milliseconds left from the current time. The string must contain a colon, since split[1] is
     * read directly; a part that cannot be parsed becomes 0.
     */
    private fun toTimes(timeStr: String): Long {
        val calendar = Calendar.getInstance()
        val split = timeStr.split(":")
        calendar[Calendar.HOUR_OF_DAY] = NumberTools.safeParseInt(split[0]) ?: 0
        calendar[Calendar.MINUTE] = NumberTools.safeParseInt(split[1]) ?: 0
        calendar[Calendar.SECOND] = 0
        return calendar.timeInMillis
    }

    /**
     * The switches are stored per user id and default to true, so auto sign-in stays on until
     * setAutoSignIn turns it off.
     */
    fun isOpenAutoSignIn(isUp: Boolean, isDown: Boolean): Boolean {
        val kv = "_" + ARouter.getInstance().navigation(IUserInfoProvider::class.java).getUid(
            AppGlobal.instance.application)
        return when {
            isUp -> DataStoreProxy.instance().getValue(AUTO_SIGN_IN_UP + kv, true)
            isDown -> DataStoreProxy.instance().getValue(AUTO_SIGN_IN_DOWN + kv, true)
            else -> true
        }
    }

    /**
     * start true writes the start-of-work switch; false writes the end-of-work switch, for the
     * current user only.
     */
    fun setAutoSignIn(start: Boolean, isOpen: Boolean) {
        val kv = "_" + ARouter.getInstance().navigation(IUserInfoProvider::class.java).getUid(
            AppGlobal.instance.application)
        if (start) {
            DataStoreProxy.instance().putValue(AUTO_SIGN_IN_UP + kv, isOpen)
        } else {
            DataStoreProxy.instance().putValue(AUTO_SIGN_IN_DOWN + kv, isOpen)
        }
    }

    /**
     * Returns true as soon as any one location is within its sign_range metres plus one. For
     * example, a range of 200 accepts a distance of 200.8. A missing point or an empty list gives
     * false.
     */
    private fun innerArea(signLocationList: List<SignSetBean.SignLocationListBean>?, poiItem: PoiItem? = null): Boolean {
        val latLonPoint = poiItem?.latLonPoint ?: return false
        if (signLocationList.isNullOrEmpty()) return false
        val negotiationPoint = latLonPoint.latitude to latLonPoint.longitude
        signLocationList.forEach { signLocationListBean ->
            val itemPoint = signLocationListBean.lat.toDouble() to signLocationListBean.lng.toDouble()
            val length = AMapUtils.calculateLineDistance(
                LatLng(negotiationPoint.first, negotiationPoint.second),
                LatLng(itemPoint.first, itemPoint.second)
            )
            if (length <= signLocationListBean.sign_range + 1) {
                return true
            }
        }
        return false
    }

    private fun jumpSignInPage(bundle: Bundle, laborGroupInfo: LaborGroupInfo?) {
        // The chain is asynchronous, so the top screen is checked again at the moment the result
        // arrives.
        if (AppGlobal.instance.getTopActivity()?.javaClass != mainClass) return
        // Clears the finished chain so a later request does not dispose a stale reference.
        stopAutoSignIn()
        // The flags reuse an existing sign page and clear the screens above it instead of stacking
        // a new copy.
        ARouter.getInstance().build("/sign_impl/sign_in_tab")
            .with(bundle)
            .withInt("sign_in_form", 1)
            .withSerializable("BEAN1", laborGroupInfo)
            .withString("type", "1")
            .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .navigation()
    }

    @JvmStatic
    fun stopAutoSignIn() {
        // Does nothing when no chain is live.
        disposable?.dispose()
        disposable = null
    }

    /**
     * Each key is followed by "_" and the user id to form the stored key.
     */
    private const val AUTO_SIGN_IN_UP = "AUTO_SIGN_IN_UP"
    private const val AUTO_SIGN_IN_DOWN = "AUTO_SIGN_IN_DOWN"
}
