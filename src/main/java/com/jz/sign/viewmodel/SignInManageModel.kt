/*
 * Wraps the attendance sign-in, face-verification and sign-repair requests in one view model and
 * publishes each response through its LiveData fields. Every request follows one path: it builds
 * parameters (a map or a ParamsBuilder body), calls the MApiOfSign or NApiOfSign service, runs on
 * the io scheduler through the loading and exception-tips transformers, and adds its subscription
 * to mCompositeDisposable. Because results arrive on an io thread, they are delivered with
 * postValue, never setValue. Some fields are shared by several requests (faceTokenBean,
 * repairSignAudit, repairSignStatus), so an observer cannot tell from the value alone which call
 * produced it.
 */
package com.jz.sign.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.torlanex.scaffold.keel.transformer.LoadingCountProcessTransformer
import com.torlanex.scaffold.keel.transformer.SystemExceptionTipsProcessTransformer
import com.torlanex.scaffold.keel.viewmodel.ArchAndroidViewModel
import com.jz.basic.network.ApiManager
import com.jz.common.net.ParamsBuilder
import com.jz.common.repo.CommonUploadRepository
import com.jz.common.utils.SingleLiveEvent
import com.jz.sign.bean.LaborGroupInfo
import com.jz.sign.bean.ReplenishSignDetailBean
import com.jz.sign.bean.SignInDetailBean
import com.jz.sign.bean.SignUserDetailDayBean
import com.jz.sign.net.MApiOfSign
import com.jz.sign.net.NApiOfSign
import com.jz.sign.ui.bean.AdditionalSignaturesListBean
import com.jz.sign.ui.bean.AttendanceGroupInfoBean
import com.jz.sign.ui.bean.FaceTokenBean
import com.jz.sign.utils.TimeUtils

import io.reactivex.schedulers.Schedulers

class SignInManageModel(application: Application) : ArchAndroidViewModel(application) {
    /**
     * Written by both faceSignInit and getServerToken, so one observer receives tokens from either
     * path; only faceSignInit posts null on failure.
     */
    var faceTokenBean = MutableLiveData<FaceTokenBean>()
    /**
     * Receives the faceSignVerify result, or null when the response reports failure or the stream
     * errors.
     */
    var faceVerifyResult = MutableLiveData<FaceTokenBean>()
    /**
     * Set only by uploadServerVerified, and only when the response reports success.
     */
    var success = MutableLiveData<Any?>()

    var signInDetailData = MutableLiveData<SignInDetailBean>()

    var signInGroupDetailData = MutableLiveData<AttendanceGroupInfoBean>()

    var repairDetailBean = MutableLiveData<ReplenishSignDetailBean>()

    /**
     * Holds "1" or "2": repairSignAudit posts "1" on success and "2" on failure or error, while
     * cancelRepairSign also posts "2" after a successful cancel.
     */
    var repairSignAudit = MutableLiveData<String>()
    /**
     * Shared by applyRepairSign and editRepairSign, so an observer reacts to both a new
     * application and an edited one in the same way.
     */
    var repairSignStatus = MutableLiveData<Any?>()
    var loadImages = MutableLiveData<MutableList<String>>()
    var userDayLiveData = MutableLiveData<SignUserDetailDayBean>()
    var signaturesListBeanMutableLiveData = MutableLiveData<MutableList<AdditionalSignaturesListBean>?>()
    /**
     * Kept private and exposed through the read-only refreshLiveData, so only this model can emit
     * refresh events.
     */
    private val _refreshLiveData = SingleLiveEvent<String?>()
    val refreshLiveData: LiveData<String?>
        get() = _refreshLiveData

    fun postRefreshData() {
        // Every call sends the same fixed value, so observers rely on the emission itself rather
        // than its content; setValue is used here, unlike the network callbacks, so the caller
        // must be on the main thread.
        _refreshLiveData.setValue("")
    }

    //人脸签到初始化
    fun faceSignInit(companyId: String, metaInfo: String) {
        // A companyId that does not parse as a Long is sent as 0: "123" becomes 123L, while "abc"
        // or "" becomes 0L.
        val map = mapOf(
            "company_id" to (companyId.toLongOrNull() ?: 0L),
            "meta_info" to metaInfo,
        )
        mCompositeDisposable.add(
            ApiManager.getAnnotationApiService(MApiOfSign::class.java).faceSignInit(map)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .compose(LoadingCountProcessTransformer(this))
                .compose(SystemExceptionTipsProcessTransformer(this, "", false))
                .subscribe({
                    // Non-success and stream errors both post null, so observers of faceTokenBean
                    // must treat null as failure.
                    if (it.success()) {
                        faceTokenBean.postValue(it.data)
                    } else {
                        faceTokenBean.postValue(null)
                    }
                }, {
                    faceTokenBean.postValue(null)
                })
        )
    }

    //人脸签到核验
    fun faceSignVerify(certifyId: String, companyId: String) {
        // certify_id is passed through unchanged; company_id uses the same fallback to 0L as
        // faceSignInit.
        val map = mapOf(
            "certify_id" to certifyId,
            "company_id" to (companyId.toLongOrNull() ?: 0L),
        )
        mCompositeDisposable.add(
            ApiManager.getAnnotationApiService(MApiOfSign::class.java).faceSignVerify(map)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .compose(LoadingCountProcessTransformer(this))
                .compose(SystemExceptionTipsProcessTransformer(this, "", false))
                .subscribe({
                    if (it.success()) {
                        faceVerifyResult.postValue(it.data)
                    } else {
                        faceVerifyResult.postValue(null)
                    }
                }, {
                    faceVerifyResult.postValue(null)
                })
        )
    }

    //获取服务器签到验证的metaInfo
    fun getServerToken(company_id: String) {
        // The company id goes to the service as a raw String, unlike faceSignInit, which converts
        // it to Long first.
        mCompositeDisposable.add(
            ApiManager.getAnnotationApiService(NApiOfSign::class.java).getServerToken(company_id)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .compose(LoadingCountProcessTransformer(this))
                .compose(SystemExceptionTipsProcessTransformer(this, "", false))
                .subscribe({
                    // No error callback and no else branch: a failed response posts nothing, and
                    // faceTokenBean keeps its previous value.
                    if (it.success()) {
                        faceTokenBean.postValue(it.data)
                    }
                })
        )
    }

    //上报服务器签到验证核验
    fun uploadServerVerified(id: String, company_id: String) {
        // Reports the server-side verification for the given id; on success the response data is
        // posted to success.
        mCompositeDisposable.add(
            ApiManager.getAnnotationApiService(NApiOfSign::class.java).uploadServerVerified(id, company_id)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .compose(LoadingCountProcessTransformer(this))
                .compose(SystemExceptionTipsProcessTransformer(this, "", false))
                .subscribe({
                    if (it.success()) {
                        success.postValue(it.data)
                    }
                })
        )
    }

    /**
     * Sends its three parameters as a ParamsBuilder request body rather than a map; the result
     * reaches signInDetailData only on success.
     */
    fun getSignInDetail(sign_id: String, class_type: String, group_id: String) {
        val requestBody = ParamsBuilder().apply {
            add("sign_id", sign_id)
            add("class_type", class_type)
            add("group_id", group_id)
        }.toBody()
        mCompositeDisposable.add(ApiManager.getAnnotationApiService(NApiOfSign::class.java).getSignInDetailData(requestBody).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .compose(LoadingCountProcessTransformer(this))
                .compose(SystemExceptionTipsProcessTransformer(this, "", false))
                .subscribe({
                    if (it.success()) {
                        signInDetailData.postValue(it.data)
                    }
                }))
    }

    /**
     * The id parameter identifies the detail record to fetch; only successful responses reach
     * signInGroupDetailData.
     */
    fun getAttendanceGroupDetailData(class_type: String, group_id: String, id: String) {
        val map = HashMap<String, Any>().apply {
            put("class_type", class_type)
            put("group_id", group_id)
            put("id", id)
        }
        mCompositeDisposable.add(ApiManager.getAnnotationApiService(NApiOfSign::class.java).getAttendanceGroupInfo(map).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .compose(LoadingCountProcessTransformer(this))
                .compose(SystemExceptionTipsProcessTransformer(this, "", false))
                .subscribe({
                    if (it.success()) {
                        signInGroupDetailData.postValue(it.data)
                    }
                }))
    }

    /**
     * repairId is put into the map as an Int under "id", the same key that repairSignAudit and
     * cancelRepairSign use for the repair record.
     */
    fun getRepairDetailData(class_type: String, group_id: String, repairId: Int) {
        val map = HashMap<String, Any>().apply {
            put("class_type", class_type)
            put("group_id", group_id)
            put("id", repairId)
        }
        mCompositeDisposable.add(ApiManager.getAnnotationApiService(NApiOfSign::class.java).getRepairDetailDetail(map).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).compose(LoadingCountProcessTransformer(this)).compose(SystemExceptionTipsProcessTransformer(this, "", false)).subscribe({
                    if (it.success()) {
                        repairDetailBean.postValue(it.data)
                    }
                }))
    }

    //补卡申请审核
    fun repairSignAudit(class_type: String, group_id: String, repairId: Int, reason: String, status: Int) {
        // reason is sent as "comments" and status as "audit_status"; this method does not check or
        // limit the status value.
        val map = HashMap<String, Any>().apply {
            put("class_type", class_type)
            put("group_id", group_id)
            put("id", repairId)
            put("comments", reason)
            put("audit_status", status)
        }
        mCompositeDisposable.add(ApiManager.getAnnotationApiService(NApiOfSign::class.java).repairSignAudit(map).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).compose(LoadingCountProcessTransformer(this)).compose(SystemExceptionTipsProcessTransformer(this, "", false)).subscribe({
                    // "1" is posted only when the response reports success;
                    // "2" is posted when it does not or when the stream errors.
                    if (it.success()) {
                        repairSignAudit.postValue("1")
                    } else {
                        repairSignAudit.postValue("2")
                    }
                }, {
                    repairSignAudit.postValue("2")
                }))
    }

    //取消批复
    fun cancelRepairSign(class_type: String, group_id: String, repairId: Int) {
        // Only success is handled; on failure nothing is posted, and observers of repairSignAudit
        // keep the last value.
        val map = HashMap<String, Any>().apply {
            put("class_type", class_type)
            put("group_id", group_id)
            put("id", repairId)
        }
        mCompositeDisposable.add(ApiManager.getAnnotationApiService(NApiOfSign::class.java).cancelRepairSign(map).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).compose(LoadingCountProcessTransformer(this)).compose(SystemExceptionTipsProcessTransformer(this, "", false)).subscribe({
                    if (it.success()) {
                        repairSignAudit.postValue("2")
                    }
                }))
    }

    //申请补卡
    fun applyRepairSign(
        class_type: String,
        group_id: String,
        attendance_group_id: String,
        sign_type: Int,
        remark: String,
        replenish_sign_time: Long,
        imgs: String,
    ) {
        // Builds a new repair application with attendance_group_id, sign_type, remark, the
        // replenish time and imgs in a request body; unlike editRepairSign, it has no id.
        val requestBody = ParamsBuilder().apply {
            add("attendance_group_id", attendance_group_id)
            add("sign_type", sign_type)
            add("remark", remark)
            add("replenish_sign_time", replenish_sign_time)
            add("imgs", imgs)
            add("class_type", class_type)
            add("group_id",group_id)
        }.toBody()
        mCompositeDisposable.add(ApiManager.getAnnotationApiService(NApiOfSign::class.java).applyRepairSign(requestBody).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).compose(LoadingCountProcessTransformer(this)).compose(SystemExceptionTipsProcessTransformer(this, "", false)).subscribe({
                    if (it.success()) {
                        repairSignStatus.postValue(it.data)
                    }
                }))
    }

    //reapply
    fun editRepairSign(
        class_type: String,
        group_id: String,
        attendance_group_id: String,
        sign_type: Int,
        remark: String,
        replenish_sign_time: Long,
        imgs: String, id: Int,
    ) {
        // Same fields as applyRepairSign plus the existing record id, so the server updates that
        // record instead of creating a new one.
        val requestBody = ParamsBuilder().apply {
            add("attendance_group_id", attendance_group_id)
            add("sign_type", sign_type)
            add("remark", remark)
            add("replenish_sign_time", replenish_sign_time)
            add("imgs", imgs)
            add("id", id)
            add("class_type", class_type)
            add("group_id", group_id)
        }.toBody()
        mCompositeDisposable.add(ApiManager.getAnnotationApiService(NApiOfSign::class.java).editRepairSign(requestBody).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).compose(LoadingCountProcessTransformer(this)).compose(SystemExceptionTipsProcessTransformer(this, "", false)).subscribe({
                    if (it.success()) {
                        repairSignStatus.postValue(it.data)
                    }
                }))
    }

    /**
     * Passes the list of image paths, possibly null, to CommonUploadRepository with the field name
     * "file"; the response data is handed to loadImages.
     */
    fun fileUpData(imageBeans: MutableList<String>?) {
        mCompositeDisposable.add(CommonUploadRepository.uploadImages(imageBeans, "file").subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .compose(LoadingCountProcessTransformer(this))
                .compose(SystemExceptionTipsProcessTransformer(this, "", false))
                .subscribe({
                    if (it.success()) {
                        // toMutableList builds a new list from the response data; if data is null,
                        // loadImages receives null.
                        loadImages.postValue(it.data?.toMutableList())
                    }
                }))
    }

    /**
     * Fetches one user's sign records for one day and makes sure the published list always has at
     * least a start and an end entry when the response succeeds.
     */
    fun getUserDetailDayData(attendance_id: String, appoint_time: String, sign_uid: String, user_type: String?, laborGroupInfo: LaborGroupInfo) {
        val map = HashMap<String, Any>().apply {
            put("class_type", laborGroupInfo.class_type)
            put("group_id", laborGroupInfo.group_id)
            // Appends " 00:00:00" to appoint_time so it matches the yyyy-MM-dd HH:mm:ss pattern
            // (midnight at the start of that day); the parsed result is divided by 1000 before
            // sending.
            put("appoint_time", TimeUtils.transformTimeDate("$appoint_time 00:00:00", "yyyy-MM-dd HH:mm:ss") / 1000)
            put("attendance_group_id", attendance_id)
            put("sign_uid", sign_uid)
            // A null or empty user_type is sent as "1"; any other value is sent unchanged.
            put("user_type", if (user_type.isNullOrEmpty()) "1" else user_type)
        }
        mCompositeDisposable.add(ApiManager.getAnnotationApiService(NApiOfSign::class.java).getUserDetailDay(map)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .compose(LoadingCountProcessTransformer(this))
                .compose(SystemExceptionTipsProcessTransformer(this, "", false))
                .doOnNext {
                    // fill in placeholder start/end entries when the day has no work time records
                    if (it.success()) {
                        // This runs inside doOnNext, before subscribe, so the placeholders are
                        // already in the data when userDayLiveData receives it.
                        val workTimeList = it.data?.work_time_list
                        // With a null or empty list, the data gets two entries, sign_type "1"
                        // first and "2" second; if it.data itself is null, the safe call skips the
                        // assignment.
                        if (workTimeList.isNullOrEmpty()) {
                            val startWork = createDefaultDayData("1")
                            val endWork = createDefaultDayData("2")
                            it.data?.work_time_list = mutableListOf(startWork, endWork)
                        }
                    }
                }
                .subscribe({
                    // A non-success response or an error posts null, so observers must handle a
                    // missing day.
                    if (it.success()) {
                        userDayLiveData.postValue(it.data)
                    } else {
                        userDayLiveData.postValue(null)
                    }
                }, {
                    userDayLiveData.postValue(null)
                }))
    }

    /**
     * Builds a placeholder entry that shows "--:--" as its time and is marked with type
     * "default_error", so the list can show a missing sign record.
     */
    fun createDefaultDayData(signType: String): SignUserDetailDayBean.WorkTimeList {
        return SignUserDetailDayBean.WorkTimeList().apply {
            type = "default_error"
            time = "--:--"
            sign_type=signType
        }
    }

    /**
     * Reads class_type, group_id and attendance_group_id from laborGroupInfo; user_type falls back
     * to "1" in the same way as getUserDetailDayData.
     */
    fun getAttendanceListData(sign_uid: String, user_type: String?, laborGroupInfo: LaborGroupInfo) {
        val requestBody = ParamsBuilder().apply {
            add("class_type", laborGroupInfo.class_type)
            add("group_id", laborGroupInfo.group_id)
            add("sign_uid", sign_uid)
            add("user_type", if (user_type.isNullOrEmpty()) "1" else user_type)
            add("attendance_group_id", laborGroupInfo.attendance_group_id)
        }.toBody()
        mCompositeDisposable.add(ApiManager.getAnnotationApiService(NApiOfSign::class.java).getAbnormalRecord(requestBody).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).compose(LoadingCountProcessTransformer(this)).compose(SystemExceptionTipsProcessTransformer(this, "", false))
                .subscribe({
                    if (it.success()) {
                        // Reads list from it.data without a safe call, unlike the other handlers,
                        // which pass data through as is.
                        signaturesListBeanMutableLiveData.postValue(it.data.list)
                    }
                }))
    }

    /**
     * Declared here but never set in this class; any code that holds the model can send tab-change
     * events through it.
     */
    val changeTabIndexLiveData = SingleLiveEvent<String?>()
}
