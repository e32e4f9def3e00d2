/*
 * Reads and writes two enterprise-scoped settings records, approval notices and fund approval,
 * each through a GET that returns the record and a PUT that sends it back. The same ResultData
 * type serves as both the GET response payload and the PUT body. The PUT responses are typed Any,
 * so the RespRoot wrapper is the only part callers can read by type.
 */
package com.jz.workspace.net

import com.torlanex.scaffold.keel.bean.RespRoot
import com.jz.basic.network.annotation.BaseUrlDec
import com.jz.basic.network.annotation.InterceptorDec
import com.jz.common.net.interceptor.BaseResponseInterceptor
import com.jz.common.net.interceptor.RespSystemErrorInterceptor
import com.jz.common.net.interceptor.SystemParamsFillerForGoAutoInterceptor
import com.jz.workspace.ui.labor.bean.FundSetting
import com.jz.workspace.ui.labor.bean.SystemSetting
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Three interceptor classes are listed here; TimeoutInterceptor, which the other service
 * interfaces in this package list, is not among them.
 */
@BaseUrlDec("https://hapi.app.example/")
@InterceptorDec(
        SystemParamsFillerForGoAutoInterceptor::class,
        RespSystemErrorInterceptor::class,
        BaseResponseInterceptor::class
)

/**
 * One interface covers two services on the same host: notice settings under service/approval and
 * fund settings under service/finance. The body parameter carries the whole settings
 * object.
 */
interface HApiOfRuleSetting {

    /**
     * 审批业务通知获取设置
     */
    @GET("service/approval/enterprise/{eid}/approval/notice/setting")
    fun getApprovalNoticeSetting(@Path("eid") eid: String
    ): Observable<RespRoot<SystemSetting.ResultData>>

    /**
     * 审批业务通知修改设置
     */
    @Headers("Content-Type: application/json")
    @PUT("service/approval/enterprise/{eid}/approval/notice/setting")
    fun putApprovalNoticeSetting(@Path("eid") eid: String, @Body body: SystemSetting.ResultData): Observable<RespRoot<Any>>


    /**
     * 获取资金审批设置
     */
    @GET("service/finance/enterprise/{eid}/setting/get")
    fun getSettingFundRule(@Path("eid") eid: String
    ): Observable<RespRoot<FundSetting.ResultData>>

    /**
     * 修改资金审批设置
     */
    @PUT("service/finance/enterprise/{eid}/setting/update")
    fun putFundRuleSetting(@Path("eid") eid: String, @Body body: FundSetting.ResultData): Observable<RespRoot<Any>>
}
