/*
 * Retrofit interface for the labor service. Its single call fetches the ids of employees who
 * signed in on a given date for one enterprise and group, returned as SignUidByDateBean inside
 * RespRoot.
 */
package com.jz.workspace.net

import com.torlanex.scaffold.keel.bean.RespRoot
import com.jz.basic.network.annotation.BaseUrlDec
import com.jz.basic.network.annotation.InterceptorDec
import com.jz.common.net.interceptor.BaseResponseInterceptor
import com.jz.common.net.interceptor.RespSystemErrorInterceptor
import com.jz.common.net.interceptor.SystemParamsFillerForGoAutoInterceptor
import com.jz.common.net.interceptor.TimeoutInterceptor
import com.jz.workspace.bean.SignUidByDateBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 劳务服务
 */
@BaseUrlDec("https://hapi.app.example/")
@InterceptorDec(
    SystemParamsFillerForGoAutoInterceptor::class,
    RespSystemErrorInterceptor::class,
    BaseResponseInterceptor::class,
    TimeoutInterceptor::class
)
/**
 * All five arguments are non-null strings, so each one is always sent. eid fills the path and the
 * rest become query parameters, with date passed in whatever text form the caller supplies.
 */
interface HApiOfLabor {

    /**
     * 获取某天签到的员工id
     */
    @GET("$SERVICE/enterprise/{eid}/sign/uids")
    fun getSignUidByDate(
        @Path("eid") eid: String,
        @Query("group_id") group_id: String,
        @Query("pid") pid: String,
        @Query("p_class_type") p_class_type: String,
        @Query("date") date: String
    ): Observable<RespRoot<SignUidByDateBean>>

    companion object {
        // Prefixed to each endpoint path, placing it under /service/labor from the host root.
        const val SERVICE = "/service/labor"
    }
}
