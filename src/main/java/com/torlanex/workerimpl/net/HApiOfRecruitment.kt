/*
 * Declares the recruitment requests as a Retrofit service whose calls each return an RxJava
 * Observable, and ApiManager.getAnnotationApiService builds the implementation. The GET calls send
 * id as a query parameter, while the FormUrlEncoded POSTs send their fields in a form body. Five
 * calls are wrapped in RespRoot, which the view model tests with success() or state. workTypes
 * instead returns CommonListJson, and callers read its state and values directly.
 */
package com.torlanex.workerimpl.net

import com.dortario.common.resolve.CommonListJson
import com.dortario.network.NetWorkRequest
import com.torlanex.scaffold.keel.bean.RespRoot
import com.jz.basic.network.annotation.BaseUrlDec
import com.jz.basic.network.annotation.InterceptorDec
import com.jz.common.net.SchemeHost
import com.jz.common.net.interceptor.BaseResponseInterceptor
import com.jz.common.net.interceptor.RespSystemErrorInterceptor
import com.jz.common.net.interceptor.SystemParamsFillerForGoServiceInterceptor
import com.jz.common.net.interceptor.TimeoutInterceptor
import com.torlanex.workerimpl.bean.dto.resp.RecommendWorkerResp
import com.torlanex.workerimpl.bean.dto.resp.RecruitmentDetailResp
import com.torlanex.workerimpl.bean.dto.resp.WorkTypeResp
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 招工贴的接口
 */
@BaseUrlDec(SchemeHost.BASEURL_HAPI)
@InterceptorDec(
    SystemParamsFillerForGoServiceInterceptor::class,
    RespSystemErrorInterceptor::class,
    BaseResponseInterceptor::class,
    TimeoutInterceptor::class
)
/**
 * The annotations above name one base URL and four interceptors for the whole interface rather
 * than per method. Each returned Observable issues its request only when subscribed, and again for
 * each further subscription.
 */
interface HApiOfRecruitment {

    /**
     * 招工贴详情
     */
    @GET("/service/job/recruitment/detail")
    fun recruitmentDetail(@Query("id") id: Long): Observable<RespRoot<RecruitmentDetailResp.Root>>

    /**
     * 招工贴的推荐工人
     */
    @GET(NetWorkRequest.GET_RECOMMEND_LABOR)
    fun recommendWorkers(@Query("id") id: Long): Observable<RespRoot<RecommendWorkerResp>>

    /**
     * 设置招工状态：id 为招工贴ID，op 为 m，work_status 0 关闭招工；以 state 表示结果，1 为成功
     */
    @FormUrlEncoded
    @POST(NetWorkRequest.WORKSTATUS)
    fun setRecruitmentStatus(@Field("id") id: Long, @Field("op") op: String, @Field("work_status") workStatus: Int): Observable<RespRoot<Any>>

    /**
     * 暂停置顶
     */
    @FormUrlEncoded
    @POST("/service/job/recruitment/sticky/pause")
    fun pauseSticky(@Field("id") id: Long): Observable<RespRoot<Any>>

    /**
     * 继续置顶
     */
    @FormUrlEncoded
    @POST("/service/job/recruitment/sticky/resume")
    fun resumeSticky(@Field("id") id: Long): Observable<RespRoot<Any>>

    /**
     * 工种树：如找活的工种选择（FindWorkSelectWorkTypeView）按 type 表单提交，以 state/values 返回
     */
    @FormUrlEncoded
    @POST(NetWorkRequest.WORK_TYPE_LIST)
    fun workTypes(@Field("type") type: Int): Observable<CommonListJson<WorkTypeResp>>
}
