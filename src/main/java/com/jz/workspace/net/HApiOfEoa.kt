/*
 * Declares the Retrofit endpoints of the eoa service. Two calls export leave statistics, either
 * across a whole enterprise or within one project, and two read and replace the grouping of
 * approval templates. The two export calls share the same query filters; when creator_uid,
 * create_start_at or create_end_at is null, Retrofit omits it, and that filter is left out of the
 * request. The group edit sends the full list wrapped in ReqListPack as a JSON body, and its
 * response is an untyped JsonElement.
 */
package com.jz.workspace.net

import com.google.gson.JsonElement
import com.torlanex.scaffold.keel.bean.ReqListPack
import com.torlanex.scaffold.keel.bean.RespListPack
import com.torlanex.scaffold.keel.bean.RespRoot
import com.jz.basic.network.annotation.BaseUrlDec
import com.jz.basic.network.annotation.InterceptorDec
import com.jz.common.net.interceptor.BaseResponseInterceptor
import com.jz.common.net.interceptor.RespSystemErrorInterceptor
import com.jz.common.net.interceptor.SystemParamsFillerForGoAutoInterceptor
import com.jz.common.net.interceptor.TimeoutInterceptor
import com.jz.workspace.bean.dto.export.LeaveExportDto
import com.jz.workspace.bean.dto.unit.ApprovalGroupDto
import com.jz.workspace.bean.dto.unit.ApprovalGroupReq
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

@BaseUrlDec("https://hapi.app.example/")
@InterceptorDec(
    SystemParamsFillerForGoAutoInterceptor::class,
    RespSystemErrorInterceptor::class,
    BaseResponseInterceptor::class,
    TimeoutInterceptor::class
)
/**
 * The GET paths have no leading slash, while the PUT path has one. Retrofit resolves the first
 * kind relative to the base URL and the second from the host root; both reach the same address
 * because the base URL has no path of its own.
 */
interface HApiOfEoa {
    /**
     * 审批请假导出
     */
    @GET("service/eoa/enterprise/{eid}/approval/record/leave/statistics/export")
    fun exportCompanyLeaveData(
        @Path("eid") eid: String,
        @Query("creator_uid") creatorUid: Long?,
        @Query("create_start_at") startTimestamp: Long?,
        @Query("create_end_at") endTimestamp: Long?
    ): Observable<RespRoot<LeaveExportDto>>

    /**
     * 审批请假导出
     */
    @GET("service/eoa/enterprise/{eid}/project/{pid}/approval/record/leave/statistics/export")
    fun exportProjectLeaveData(
        @Path("eid") eid: String,
        @Path("pid") pid: String,
        @Query("creator_uid") creatorUid: Long?,
        @Query("create_start_at") startTimestamp: Long?,
        @Query("create_end_at") endTimestamp: Long?
    ): Observable<RespRoot<LeaveExportDto>>

    /**
     * 选择审批类型
     */
    @GET("service/eoa/enterprise/{eid}/approval/template/group/list")
    fun getApprovalTemplateGroups(
        @Path("eid") eid: String
    ): Observable<RespRoot<RespListPack<ApprovalGroupDto>>>


    /**
     * 修改审批类型
     */
    @PUT("/service/eoa/enterprise/{eid}/approval/template/group/edit")
    fun postApprovalTemplateGroups(
        @Path("eid") eid: String,
        @Body bodyBean: ReqListPack<ApprovalGroupReq>
    ): Observable<RespRoot<JsonElement>>


}
