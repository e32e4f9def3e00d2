/*
 * Retrofit endpoints for the office service, rooted at the HAPI base URL with the interceptor list
 * declared on the interface. The project list comes in two forms: an Observable with optional,
 * defaulted query values, and a Call variant with required values, a single types value and an
 * extra Timeout: 15 header. A third endpoint fetches the migrate resource for one enterprise.
 */
package com.jz.common.net

import com.google.gson.JsonElement
import com.torlanex.scaffold.keel.bean.PagedListResult
import com.torlanex.scaffold.keel.bean.RespRoot
import com.jz.basic.network.annotation.BaseUrlDec
import com.jz.basic.network.annotation.InterceptorDec
import com.jz.common.bean.ProjectGoBean
import com.jz.common.bean.ResultListBean
import com.jz.common.net.interceptor.BaseResponseInterceptor
import com.jz.common.net.interceptor.RespSystemErrorInterceptor
import com.jz.common.net.interceptor.SystemParamsFillerForGoServiceInterceptor
import com.jz.common.net.interceptor.TimeoutInterceptor

import io.reactivex.Observable

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

@BaseUrlDec(SchemeHost.BASEURL_HAPI)
@InterceptorDec(
    SystemParamsFillerForGoServiceInterceptor::class,
    RespSystemErrorInterceptor::class,
    BaseResponseInterceptor::class,
    TimeoutInterceptor::class
)
interface HApiOfOffice {

    companion object {
        /**
         * The leading slash makes Retrofit resolve these paths from the host root, e.g.
         * /service/office/enterprise/{eid}/projects.
         */
        const val SERVICE = "/service/office"
    }

    /**
     * Retrofit leaves out query parameters whose value is null, and a types list becomes repeated
     * parameters: listOf(1, 2) is sent as types=1&types=2.
     */
    @GET("$SERVICE/enterprise/{eid}/projects")
    @Headers("Content-Type: application/json")
    fun getGroupList(
        @Path("eid") eid: String,
        @Query("pg") pg: Int?,
        @Query("pagesize") pagesize: Int?,
        @Query("keyword") keyword: String,
        @Query("status") status: Int?,
        @Query("disable_mark") disable_mark: Boolean? = false,
        @Query("types")types:List<Int>? = null,
    ): Observable<RespRoot<PagedListResult<ProjectGoBean>>>

    @GET("$SERVICE/enterprise/{eid}/projects")
    @Headers("Content-Type: application/json",
             "Timeout: 15"
    )
    /**
     * Returns a Call instead of an Observable, so the caller executes or enqueues it; the non-null
     * pg, pagesize, status and disable_mark are always sent.
     */
    fun getGroupListCall(
        @Path("eid") eid: String,
        @Query("pg") pg: Int,
        @Query("pagesize") pagesize: Int,
        @Query("keyword") keyword: String,
        @Query("status") status: Int,
        @Query("disable_mark") disable_mark: Boolean,
        @Query("types")types:Int? = null
    ): Call<RespRoot<ResultListBean<JsonElement>?>>


    @Headers("Content-Type: application/json")
    @GET("$SERVICE/enterprise/{eid}/migrate")
    fun getMigrate(@Path("eid") eid: String): Observable<RespRoot<Any?>>
}
