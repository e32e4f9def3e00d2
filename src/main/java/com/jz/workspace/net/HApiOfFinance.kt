/*
 * Retrofit interface for one enterprise's income and expenditure types: a paged, filtered list,
 * plus add, delete and update. Every path is built from SERVICE plus the enterprise id in eid.
 * Each call returns an RxJava Observable of the shared RespRoot wrapper. The list wraps its items
 * in PagedListResult, add returns the new id in IdObj, and delete and update return raw JSON.
 */
package com.jz.workspace.net

import com.google.gson.JsonElement
import com.torlanex.scaffold.keel.bean.IdObj
import com.torlanex.scaffold.keel.bean.PagedListResult
import com.torlanex.scaffold.keel.bean.RespRoot
import com.jz.basic.network.annotation.BaseUrlDec
import com.jz.basic.network.annotation.InterceptorDec
import com.jz.common.net.interceptor.BaseResponseInterceptor
import com.jz.common.net.interceptor.RespSystemErrorInterceptor
import com.jz.common.net.interceptor.SystemParamsFillerForGoAutoInterceptor
import com.jz.common.net.interceptor.TimeoutInterceptor
import com.jz.workspace.bean.dto.unit.IncomeExpenditureTypeUnitDto
import com.jz.workspace.bean.dto.unit.IncomeExpenditureUnitAddDto
import com.jz.workspace.bean.dto.unit.IncomeExpenditureUnitUpdateDto
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 财务服务：收入类型 / 支出类型（type 1 收入，2 支出）
 */
@BaseUrlDec("https://hapi.app.example/")
@InterceptorDec(
    SystemParamsFillerForGoAutoInterceptor::class,
    RespSystemErrorInterceptor::class,
    BaseResponseInterceptor::class,
    TimeoutInterceptor::class
)
/**
 * Nullable query arguments such as page, pageSize, status, search and sort are left out of the URL
 * when null, as Retrofit does; type is always sent. Add and update send their DTOs as JSON bodies,
 * and delete and update address the item by its numeric id in the path.
 */
interface HApiOfFinance {

    /**
     * 收入/支出类型列表
     */
    @GET("$SERVICE/enterprise/{eid}/income-expenditure/types")
    fun getIncomeOrExpenditureUnits(
        @Path("eid") eid: String,
        @Query("pg") page: Int?,
        @Query("page_size") pageSize: Int?,
        @Query("type") type: Int,
        @Query("status") status: Int?,
        @Query("name") search: String?,
        @Query("sort") sort: String?
    ): Observable<RespRoot<PagedListResult<IncomeExpenditureTypeUnitDto>>>

    /**
     * 新增收入/支出类型
     */
    @Headers("Content-Type: application/json")
    @POST("$SERVICE/enterprise/{eid}/income-expenditure/type")
    fun addIncomeOrExpenditureUnits(
        @Path("eid") eid: String,
        @Body body: IncomeExpenditureUnitAddDto
    ): Observable<RespRoot<IdObj>>

    /**
     * 删除收入/支出类型
     */
    @DELETE("$SERVICE/enterprise/{eid}/income-expenditure/type/{id}")
    fun deleteIncomeOrExpenditureUnit(
        @Path("eid") eid: String,
        @Path("id") id: Long
    ): Observable<RespRoot<JsonElement>>

    /**
     * 修改收入/支出类型
     */
    @Headers("Content-Type: application/json")
    @PUT("$SERVICE/enterprise/{eid}/income-expenditure/type/{id}")
    fun updateIncomeOrExpenditureUnit(
        @Path("eid") eid: String,
        @Path("id") id: Long,
        @Body body: IncomeExpenditureUnitUpdateDto
    ): Observable<RespRoot<JsonElement>>

    companion object {
        // Retrofit resolves a path that starts with a slash from the host root, so any path
        // segment in the base URL would be ignored.
        const val SERVICE = "/service/finance"
    }
}
