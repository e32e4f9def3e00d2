/*
 * Retrofit service for the sign-in and attendance screens against the NAPI base URL; every call
 * returns an RxJava Observable of RespRoot. Callers such as SignTrackActivity obtain it through
 * ApiManager.getAnnotationApiService, subscribe on an IO thread and observe on the main thread.
 * Requests take three shapes: form fields via @FormUrlEncoded, a prebuilt RequestBody posted as
 * JSON, and GET queries. The interceptor list registers system-parameter filling for form, JSON,
 * query and header alike. The audit, cancel, apply, edit and sign-in calls return RespRoot<Any>,
 * so they carry no typed payload.
 */
package com.jz.sign.net

import com.torlanex.scaffold.keel.bean.RespRoot
import com.jz.basic.network.annotation.BaseUrlDec
import com.jz.basic.network.annotation.InterceptorDec
import com.jz.common.net.SchemeHost
import com.jz.common.net.interceptor.BaseResponseInterceptor
import com.jz.common.net.interceptor.RespSystemErrorInterceptor
import com.jz.common.net.interceptor.SystemParamsFillIntoFormInterceptor
import com.jz.common.net.interceptor.SystemParamsFillIntoGetQueryInterceptor
import com.jz.common.net.interceptor.SystemParamsFillIntoHeaderInterceptor
import com.jz.common.net.interceptor.SystemParamsFillIntoJsonBodyInterceptor
import com.jz.common.net.interceptor.TimeoutInterceptor
import com.jz.common.net.interceptor.TokenFillInHeaderInterceptor
import com.jz.sign.bean.ReplenishSignDetailBean
import com.jz.sign.bean.SignInDetailBean
import com.jz.sign.bean.SignSetBean
import com.jz.sign.bean.SignUserDetailDayBean
import com.jz.sign.ui.bean.AdditionalSignaturesListResp
import com.jz.sign.ui.bean.AttendanceGroupInfoBean
import com.jz.sign.ui.bean.FaceTokenBean
import com.jz.sign.ui.bean.TrackPointBean
import com.torlanex.library.base.network.NetWorkRequest
import com.torlanex.library.signin.bean.ProSignRecordBean
import com.dortario.mvvm.statistics.bean.SignListBean
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * 签到考勤的接口
 */
@BaseUrlDec(SchemeHost.BASEURL_NAPI)
@InterceptorDec(
    TokenFillInHeaderInterceptor::class,
    SystemParamsFillIntoFormInterceptor::class,
    SystemParamsFillIntoJsonBodyInterceptor::class,
    SystemParamsFillIntoGetQueryInterceptor::class,
    SystemParamsFillIntoHeaderInterceptor::class,
    RespSystemErrorInterceptor::class,
    BaseResponseInterceptor::class,
    TimeoutInterceptor::class
)
interface NApiOfSign {

    /**
     * 考勤规则（自动签到判断用）
     */
    @GET(NetWorkRequest.GET_PROJECT_SIGN_INFO)
    fun getSignSet(@Query("group_id") group_id: String?, @Query("class_type") class_type: String?): Observable<RespRoot<SignSetBean>>

    /**
     * 服务器签到验证的 metaInfo
     */
    @FormUrlEncoded
    @POST(NetWorkRequest.GET_FACE_SIGN)
    fun getServerToken(@Field("company_id") company_id: String): Observable<RespRoot<FaceTokenBean>>

    /**
     * 上报服务器签到验证核验
     */
    @FormUrlEncoded
    @POST(NetWorkRequest.GET_FACE_SIGN_VERIFIED)
    fun uploadServerVerified(@Field("id") id: String, @Field("company_id") company_id: String): Observable<RespRoot<Any>>

    /**
     * 签到详情
     */
    @Headers("Content-Type: application/json")
    @POST(NetWorkRequest.SIGN_RECORD_NEW_DETAIL)
    fun getSignInDetailData(@Body requestBody: RequestBody): Observable<RespRoot<SignInDetailBean>>

    /**
     * 考勤组信息
     */
    @GET(com.dortario.network.NetWorkRequest.ATTENDANCE_GROUP_INFO)
    fun getAttendanceGroupInfo(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<RespRoot<AttendanceGroupInfoBean>>

    /**
     * 补签申请详情
     */
    @GET(NetWorkRequest.GET_RELENLISG_SIGN_NEW_INFO)
    fun getRepairDetailDetail(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<RespRoot<ReplenishSignDetailBean>>

    /**
     * 补签申请审批
     */
    @FormUrlEncoded
    @POST(NetWorkRequest.SET_REPLENISH_NEW_SIGN)
    fun repairSignAudit(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<RespRoot<Any>>

    /**
     * 撤销补签申请
     */
    @FormUrlEncoded
    @POST(NetWorkRequest.CANCEL_REPLENISH_NEW_SIGN)
    fun cancelRepairSign(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<RespRoot<Any>>

    /**
     * 申请补签
     */
    @Headers("Content-Type: application/json")
    @POST(NetWorkRequest.REPLENISH_NEW_SIGN)
    fun applyRepairSign(@Body requestBody: RequestBody): Observable<RespRoot<Any>>

    /**
     * 修改后重新申请补签
     */
    @Headers("Content-Type: application/json")
    @POST(NetWorkRequest.REPLENISH_EDIT_SIGN)
    fun editRepairSign(@Body requestBody: RequestBody): Observable<RespRoot<Any>>

    /**
     * 某人某天的签到情况
     */
    @GET(com.dortario.network.NetWorkRequest.SIGNIN_USER_DETAIL_DAY)
    fun getUserDetailDay(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<RespRoot<SignUserDetailDayBean>>

    /**
     * 异常考勤记录
     */
    @Headers("Content-Type: application/json")
    @POST("attendance/abnormal-record")
    fun getAbnormalRecord(@Body requestBody: RequestBody): Observable<RespRoot<AdditionalSignaturesListResp>>

    /**
     * 签到（上班 sign_type 1、下班 2）
     */
    @Headers("Content-Type: application/json")
    @POST(NetWorkRequest.SET_SIGN_CLIENT)
    fun signIn(@Body requestBody: RequestBody): Observable<RespRoot<Any>>

    /**
     * 某人某天的上班轨迹
     */
    @GET(NetWorkRequest.GET_TRACE_DETAIL)
    fun getTrack(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<RespRoot<List<TrackPointBean>>>

    /**
     * 项目（按项目）或企业（按组）一个月的签到记录
     */
    @GET(NetWorkRequest.GET_SIGN_LIST_BY_PRO)
    fun getSignListByPro(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<RespRoot<List<ProSignRecordBean>>>

    /**
     * Takes the same query map and returns the same record list as getSignListByPro, but at a
     * different path; the doc comment above covers both, and this one serves the by-group case.
     */
    @GET(NetWorkRequest.GET_SIGN_LIST_BY_GROUP)
    fun getSignListByGroup(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<RespRoot<List<ProSignRecordBean>>>

    /**
     * 一个月的签到人数统计
     */
    @GET(NetWorkRequest.SIGN_STATISTIC)
    fun getSignStatistic(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<RespRoot<SignListBean>>
}
