/*
 * Declares the Retrofit call that fetches one page of an enterprise's projects together with their
 * members. The result comes back as an RxJava Observable of RespRoot wrapping PagedListResult.
 * Only eid is required; every query value is nullable, and Retrofit leaves a null one out of the
 * URL.
 */
package com.jz.workspace.selector.net

import com.torlanex.scaffold.keel.bean.PagedListResult
import com.torlanex.scaffold.keel.bean.RespRoot
import com.jz.basic.network.annotation.BaseUrlDec
import com.jz.basic.network.annotation.InterceptorDec
import com.jz.common.net.interceptor.BaseResponseInterceptor
import com.jz.common.net.interceptor.RespSystemErrorInterceptor
import com.jz.common.net.interceptor.SystemParamsFillerForGoAutoInterceptor
import com.jz.common.net.interceptor.TimeoutInterceptor
import com.jz.workspace.selector.bean.ProjectWithMemberBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * These annotations hand the base URL and the four interceptor classes to whatever code creates
 * this service.
 */
@BaseUrlDec("https://api.workspace.example/")
@InterceptorDec(
    value = arrayOf(
        SystemParamsFillerForGoAutoInterceptor::class,
        RespSystemErrorInterceptor::class,
        BaseResponseInterceptor::class,
        TimeoutInterceptor::class
    )
)
/**
 * Callers get an Observable, and no request is sent until it is subscribed.
 */
interface ApiOfSelector {

    /**
     * 获取项目列表（含成员）
     * <p>GET：/service/office/enterprise/{eid}/projects-users</p>
     */
    @GET("/service/office/enterprise/{eid}/projects-users")
    fun getProjectsListWithMember(
        @Path("eid") eid: String,
        @Query("pg") page: Int?,
        @Query("pagesize") pageSize: Int?,
        @Query("keyword") keyword: String?,
        @Query("status") status: Int?,
        @Query("disable_mark") disableMark: Boolean?,
        @Query("types") types: String?,
    ): Observable<RespRoot<PagedListResult<ProjectWithMemberBean>>>

}
