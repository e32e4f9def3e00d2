/*
 * Declares the Retrofit endpoints of the approval service. They cover reimbursement categories
 * (list, create, edit, delete), users an approval can be transferred to, approval templates,
 * unread counts, approval entry modules and sign settings. Every path starts from SERVICE and is
 * scoped to an enterprise id. Several calls come in pairs, where the second form adds a project id
 * path segment. Each method returns an RxJava Observable of RespRoot, so no request is sent until
 * a caller subscribes, and requests and responses pass through the interceptors listed on the
 * interface.
 */
package com.jz.workspace.net

import com.google.gson.JsonElement
import com.torlanex.scaffold.keel.bean.IdObj
import com.torlanex.scaffold.keel.bean.PagedListResult
import com.torlanex.scaffold.keel.bean.RespRoot
import com.jz.basic.network.annotation.BaseUrlDec
import com.jz.basic.network.annotation.InterceptorDec
import com.jz.common.bean.ApprovalUnreadCount
import com.jz.common.bean.ResultListBean
import com.jz.common.net.interceptor.BaseResponseInterceptor
import com.jz.common.net.interceptor.RespSystemErrorInterceptor
import com.jz.common.net.interceptor.SystemParamsFillerForGoServiceInterceptor
import com.jz.common.net.interceptor.TimeoutInterceptor
import com.jz.workspace.bean.SignConfigBean
import com.jz.workspace.bean.dto.unit.ApprovalReimbursementCategoryDto
import com.jz.workspace.ui.approval.bean.ApprovalModuleBean
import com.jz.workspace.ui.approval.bean.ApprovalProcessCommitBean
import com.jz.workspace.ui.approval.bean.ApprovalProcessResultBean
import com.jz.workspace.ui.companystructure.bean.TransferUser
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
 * BaseUrlDec supplies the host and InterceptorDec the interceptor classes for clients built from
 * this interface. HApiOfEoa and HApiOfRuleSetting use the same host, but this interface lists
 * SystemParamsFillerForGoServiceInterceptor where they list
 * SystemParamsFillerForGoAutoInterceptor.
 */
@BaseUrlDec("https://hapi.app.example/")
@InterceptorDec(
        SystemParamsFillerForGoServiceInterceptor::class,
        RespSystemErrorInterceptor::class,
        BaseResponseInterceptor::class,
        TimeoutInterceptor::class
)
/**
 * When a nullable query parameter is null, Retrofit leaves it out of the URL, so a null page,
 * name, status or sort sends no filter at all rather than an empty one; for example,
 * getApprovalUnreadCount(eid) with the default project_id sends only the enterprise path with no
 * project_id query. Path parameters are stricter: the id passed to the edit and delete calls must
 * be non-null, because Retrofit will not build a URL with a null path value. Same-named overloads
 * such as getApprovalTemplateForModelType and postApprovalTemplateForModelType are told apart by
 * the extra pid argument, which selects the project/{pid} form of the same path. Kotlin default
 * values such as project_id = null apply only when a Kotlin caller leaves the argument out.
 */
interface HApiOfApproval {

    /**
     * 审批-报销类型列表接口
     */
    @GET("$SERVICE/enterprise/{eid}/expense/types")
    fun getApprovalReimbursementCategory(
            @Path("eid") eid: String,
            @Query("pg") page: Int?,
            @Query("page_size") pageSize: Int?,
            @Query("name") key: String?,
            @Query("status") status: Int?,
            @Query("sort") sort: String?
    ): Observable<RespRoot<PagedListResult<ApprovalReimbursementCategoryDto>>>

    /**
     * 审批-报销类型创建接口
     */
    @POST("$SERVICE/enterprise/{eid}/expense/type")
    fun postApprovalReimbursementCategory(
            @Path("eid") eid: String,
            @Body bean: ApprovalReimbursementCategoryDto
    ): Observable<RespRoot<IdObj>>

    /**
     * 审批-报销类型编辑接口
     */
    @PUT("$SERVICE/enterprise/{eid}/expense/type/{id}")
    fun putApprovalReimbursementCategory(
            @Path("eid") eid: String,
            @Path("id") id: Long?,
            @Body bean: ApprovalReimbursementCategoryDto
    ): Observable<RespRoot<JsonElement>>

    /**
     * 审批-报销类型删除接口
     */
    @DELETE("$SERVICE/enterprise/{eid}/expense/type/{id}")
    fun deleteApprovalReimbursementCategory(
            @Path("eid") eid: String,
            @Path("id") id: Long?): Observable<RespRoot<JsonElement>>

    /**
     * 转交审批人
     */
    @GET("$SERVICE/enterprise/{eid}/approval/process/transfer/users")
    fun transferUsers(@Path("eid") eid: String,
                      @Query("node_id") nodeId: Int?,
                      @Query("project_id") projectId: String?
    ): Observable<RespRoot<ResultListBean<TransferUser.ListItem>>>

    /**
     * 获取审批提交时的数据
     */
    @Headers("Content-Type: application/json")
    @GET("$SERVICE/enterprise/{eid}/approval/template")
    fun getApprovalTemplateForModelType(
            @Path("eid") eid: String,
            @Query("model_type") model_type: String
    ): Observable<RespRoot<ApprovalProcessResultBean>>

    /**
     * 获取审批提交时的数据 - 项目中
     */
    @Headers("Content-Type: application/json")
    @GET("$SERVICE/enterprise/{eid}/project/{pid}/approval/template")
    fun getApprovalTemplateForModelType(
            @Path("eid") eid: String,
            @Path("pid") pid: String,
            @Query("project_id") project_id: String? = null,
            @Query("model_type") model_type: String
    ): Observable<RespRoot<ApprovalProcessResultBean>>

    /**
     * 简版
     * 获取审批提交时的数据
     */
    @Headers("Content-Type: application/json")
    @GET("$SERVICE/enterprise/{eid}/approval/template/simple")
    fun getApprovalTemplateForModelTypeSimple(
            @Path("eid") eid: String,
            @Query("model_type") model_type: String
    ): Observable<RespRoot<ApprovalProcessResultBean>>


    /**
     * 修改审批流程
     */
    @Headers("Content-Type: application/json")
    @POST("$SERVICE/enterprise/{eid}/approval/template")
    fun postApprovalTemplateForModelType(
            @Path("eid") eid: String,
            @Body body: ApprovalProcessCommitBean
    ): Observable<RespRoot<Any>>

    /**
     * 修改审批流程 - 项目
     */
    @Headers("Content-Type: application/json")
    @POST("$SERVICE/enterprise/{eid}/project/{pid}/approval/template")
    fun postApprovalTemplateForModelType(
            @Path("eid") eid: String,
            @Path("pid") pid: String,
            @Body body: ApprovalProcessCommitBean
    ): Observable<RespRoot<Any>>

    /**
     * 审批-获取消息未读数
     */
    @Headers("Content-Type: application/json")
    @GET("$SERVICE/enterprise/{eid}/approval/processes/info")
    fun getApprovalUnreadCount(
            @Path("eid") eid: String,
            @Query("project_id") project_id: String? = null
    ): Observable<RespRoot<ApprovalUnreadCount>>

    /**
     * 获取通用或项目审批入口列表
     */
    @Headers("Content-Type: application/json")
    @GET("$SERVICE/enterprise/{eid}/approval/func-modules")
    fun getGeneralApprovalModule(
       @Path("eid") eid : String,
       @Query("entry") entry : Int,
       @Query("module_name") search : String? = null
    ) : Observable<RespRoot<ResultListBean<ApprovalModuleBean>>>

    /**
     * 获取通用或项目审批入口列表
     */
    @Headers("Content-Type: application/json")
    @GET("$SERVICE/enterprise/{eid}/project/{pid}/approval/func-modules")
    fun getProjectApprovalModule(
            @Path("eid") eid : String,
            @Path("pid") pid : String,
            @Query("entry") entry : Int,
            @Query("module_name") search : String? = null
    ) : Observable<RespRoot<ResultListBean<ApprovalModuleBean>>>

    /**
     * 获取审批签署相关设置
     */
    @Headers("Content-Type: application/json")
    @GET("$SERVICE/enterprise/{eid}/approval/sign/config")
    fun getSignConfig(
            @Path("eid") eid : String,
            @Query("project_id") project_id : String? = null,
            @Query("model_type") modelName : String
    ) : Observable<RespRoot<SignConfigBean>>

    public companion object {
        // SERVICE begins with a slash, so Retrofit resolves every path here from the host root
        // rather than relative to the base URL's path. The base URL has no path of its own, so
        // both forms reach the same address.
        public const val SERVICE = "/service/approval"
    }
}
