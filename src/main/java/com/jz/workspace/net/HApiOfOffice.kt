/*
 * Declares, for Retrofit, the HTTP calls of the office service: creating and listing enterprises,
 * and managing their employees, departments, project types, measurement units, paid packages and
 * orders, roles and permissions, and projects with their members and statuses. Each method is one
 * request whose verb, path, headers, query and body come from its annotations and parameters. Each
 * returns an RxJava Observable of RespRoot around a typed payload. The interface holds no state of
 * its own. Almost every path starts from an enterprise id filled into {eid}, and project-level
 * calls also need a project id in {pid}. Most bodies are raw RequestBody objects, so their JSON
 * shape is set by the caller, not here.
 */
package com.jz.workspace.net

import com.google.gson.JsonElement
import com.torlanex.scaffold.keel.bean.PagedListResult
import com.torlanex.scaffold.keel.bean.RespListPack
import com.torlanex.scaffold.keel.bean.RespRoot
import com.jz.basic.network.annotation.BaseUrlDec
import com.jz.basic.network.annotation.InterceptorDec
import com.jz.common.bean.ResultListBean
import com.jz.common.net.interceptor.BaseResponseInterceptor
import com.jz.common.net.interceptor.RespSystemErrorInterceptor
import com.jz.common.net.interceptor.SystemParamsFillerForGoServiceInterceptor
import com.jz.common.net.interceptor.TimeoutInterceptor
import com.jz.workspace.bean.CompanyUserNumBean
import com.jz.workspace.bean.EnterPrisePurchaseRightsBean
import com.jz.workspace.bean.PayComboOrderBean
import com.jz.workspace.bean.UnauthorizedWorkspaceKeyBean
import com.jz.workspace.bean.dto.unit.NumberUnitNewDto
import com.jz.workspace.bean.dto.unit.ProjectTypeNewDto
import com.jz.workspace.bean.req.CompanyGenerateReq
import com.jz.workspace.bean.req.ProjectStatus
import com.jz.workspace.bean.resp.CompanyGenerateResp
import com.jz.workspace.bean.resp.CompanyInfoBean
import com.jz.workspace.bean.resp.CompanySummaryResp
import com.jz.workspace.bean.resp.ProjectInfo
import com.jz.workspace.bean.resp.PublicityBean
import com.jz.workspace.ui.cloud.bean.EffectiveCorporateBean
import com.jz.workspace.ui.cloud.bean.PayMethodBean
import com.jz.workspace.ui.cloud.bean.TransferInformation
import com.jz.workspace.ui.company.bean.AllRoleModulesBean
import com.jz.workspace.ui.company.bean.DepartmentInfoBean
import com.jz.workspace.ui.company.bean.DepartmentItemBean
import com.jz.workspace.ui.company.bean.ProjectModulesBean
import com.jz.workspace.ui.company.bean.ResultNumBean
import com.jz.workspace.ui.company.bean.RoleDetailBean
import com.jz.workspace.ui.company.bean.RoleManagerListBean
import com.jz.workspace.ui.company.bean.RoleModulesBean
import com.jz.workspace.ui.companystructure.bean.BeManagerProjectListBean
import com.jz.workspace.ui.companystructure.bean.CompanyStructureBean
import com.jz.workspace.ui.companystructure.bean.CompanyUserBean
import com.jz.workspace.ui.project.bean.ProjectListBean
import com.jz.workspace.ui.project.bean.ProjectMemberInfoBean
import com.jz.workspace.ui.project.bean.ProjectTypeListBean
import com.jz.workspace.ui.project.bean.ProjectTypeResponseBean
import com.jz.workspace.ui.project.bean.ProjectUnitListBean

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The base URL and four interceptor classes are declared here as annotation data for whatever
 * builds this service. Every path below begins with "/", so Retrofit resolves it from the host
 * root, and any path segment added to this base URL would be dropped.
 */
@BaseUrlDec("https://api.example/")
@InterceptorDec(value = [SystemParamsFillerForGoServiceInterceptor::class, RespSystemErrorInterceptor::class, BaseResponseInterceptor::class, TimeoutInterceptor::class])
interface HApiOfOffice {

    /**
     * Holds compile-time constants that the request annotations and callers can read without an
     * instance.
     */
    companion object {
        /**
         * 公司人数最大上限
         */
        const val COMPANY_MAX_MUN = 1000

        /**
         * Prefix spliced into each path template through string templates. Changing it moves every
         * endpoint except getReceipt, which spells the same prefix out literally.
         */
        const val SERVICE = "/service/office"
    }


    /**
     * 创建组织
     */
    @POST("$SERVICE/enterprise/create")
    fun createCompany(@Body companyGenerate: CompanyGenerateReq): Observable<RespRoot<CompanyGenerateResp>>
    /**
     * This list takes its page number as "page", whereas most lists here use "pg", and the key
     * argument is sent as "name". When key is null, Retrofit leaves that query out entirely.
     */
    @GET("$SERVICE/enterprise/my-enterprise-list")
    fun queryCompanyList(@Query("page") page: Int,
                         @Query("pagesize") pageSize: Int,
                         @Query("name") key: String?): Observable<RespRoot<RespListPack<CompanySummaryResp.Company>>>

    /**
     * Only an {eid} path value is sent; the JSON Content-Type header goes out even though a GET
     * carries no body.
     */
    @Headers("Content-Type: application/json")
    @GET("$SERVICE/enterprise/{eid}/combo/effect")
    fun getEffectiveCorporatePackage(@Path("eid") eid: String): Observable<RespRoot<EffectiveCorporateBean>>

    /**
     * Returns the enterprise's member count as a CompanyUserNumBean.
     */
    @Headers("Content-Type: application/json")
    @GET("$SERVICE/enterprise/{eid}/user-number")
    fun getCompanyMember(@Path("eid") eid: String): Observable<RespRoot<CompanyUserNumBean>>

    /**
     * Employee page parsed as ResultListBean. The employees method below hits the same GET path
     * but parses into RespListPack and inserts its values unencoded.
     */
    @Headers("Content-Type: application/json")
    @GET("$SERVICE/enterprise/{eid}/employees")
    fun getCompanyListMember(@Path("eid") eid: String,
                             @Query("pg") pg: Int,
                             @Query("pagesize") pagesize: Int
    ): Observable<RespRoot<ResultListBean<CompanyUserBean>>>

    /**
     * Adds employees from a caller-built body. Retrofit applies this header's media type,
     * including utf-8, to that RequestBody in place of its own.
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("$SERVICE/enterprise/{eid}/employees")
    fun postCompanyListMember(@Path("eid") eid: String,
                              @Body requestBody: RequestBody): Observable<RespRoot<Any>>

    /**
     * Same body style as postCompanyListMember, but sent to the /simple sub-path; the payload is
     * left untyped as Any.
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("$SERVICE/enterprise/{eid}/employees/simple")
    fun postCompanyListMemberSimple(@Path("eid") eid: String,
                                    @Body requestBody: RequestBody): Observable<RespRoot<Any>>

    @HTTP(method = "DELETE", path = "$SERVICE/enterprise/{eid}/employees", hasBody = true)
    @Headers("Content-Type: application/json")
    fun employeesDelete(@Path(value = "eid", encoded = true) eid: String, @Body requestBody: RequestBody): Observable<RespRoot<Any>>

    /**
     * The parameter named path fills {path}, which is the enterprise id slot, and it is inserted
     * unencoded. The encoded flags on the Int queries change nothing, since digits need no
     * escaping.
     */
    @GET("$SERVICE/enterprise/{path}/employees")
    @Headers("Content-Type: application/json")
    fun employees(@Path(value = "path", encoded = true) path: String,
                  @Query(value = "pg", encoded = true) pg: Int,
                  @Query(value = "pagesize", encoded = true) pagesize: Int,
    ): Observable<RespRoot<RespListPack<CompanyUserBean>>>

    /**
     * path fills {eid} and employId fills {employee_id}; both are inserted verbatim.
     */
    @GET("$SERVICE/enterprise/{eid}/member/{employee_id}")
    @Headers("Content-Type: application/json")
    fun memberDetail(@Path(value = "eid", encoded = true) path: String,
                     @Path(value = "employee_id", encoded = true) employId: Int): Observable<RespRoot<CompanyUserBean>>

    /**
     * Creates a package expansion order. The payload type is declared nullable, so a parsed
     * response may carry no order bean.
     */
    @Headers("Content-Type: application/json")
    @POST("$SERVICE/enterprise/{eid}/combo-order/expand")
    fun payComboOrder(@Path("eid") eid: String, @Body requestBody: RequestBody
    ): Observable<RespRoot<PayComboOrderBean?>>

    /**
     * The pay_sn argument is what fills {order_id}; the status body is kept untyped.
     */
    @GET("$SERVICE/enterprise/{eid}/combo-order/status/{order_id}")
    @Headers("Content-Type: application/json")
    fun getComboOrderStatus(@Path("eid") eid: String, @Path("order_id") pay_sn: Int
    ): Observable<RespRoot<Any>>

    /**
     * PUT of an employee's edited fields, addressed by enterprise id and employee_id, both
     * unencoded.
     */
    @Headers("Content-Type: application/json")
    @PUT("$SERVICE/enterprise/{eid}/member/{employee_id}")
    fun editEmployeeUser(@Path(value = "eid", encoded = true) path: String,
                         @Path(value = "employee_id", encoded = true) employee_id: Int, @Body requestBody: RequestBody): Observable<RespRoot<Any>>

    /**
     * The payload stays a raw JsonElement, so the caller picks out the fields it needs.
     */
    @Headers("Content-Type: application/json")
    @GET("$SERVICE/enterprise/{eid}/simple")
    fun getCompanyName(@Path("eid") eid: String): Observable<RespRoot<JsonElement>>

    /**
     * Reads the publicity settings that putCompanyPublicity writes back using the same
     * PublicityBean type.
     */
    @Headers("Content-Type: application/json")
    @GET("$SERVICE/enterprise/{eid}/publicity")
    fun getCompanyPublicity(@Path("eid") eid: String): Observable<RespRoot<PublicityBean>>

    /**
     * Unlike most writes here, the body is a typed bean, turned into JSON by the converter
     * configured on the Retrofit instance.
     */
    @Headers("Content-Type: application/json")
    @PUT("$SERVICE/enterprise/{eid}/publicity")
    fun putCompanyPublicity(@Path("eid") eid: String, @Body value: PublicityBean
    ): Observable<RespRoot<PublicityBean>>

    /**
     * Sends a new department ordering as a caller-built JSON body.
     */
    @Headers("Content-Type: application/json")
    @PUT("$SERVICE/enterprise/{eid}/department/sort")
    fun departmentTreeSort(@Path("eid") eid: String, @Body body: RequestBody): Observable<RespRoot<Any>>

    /**
     * departmentTree and departmentTree1 call the same endpoint and differ only in the bean the
     * list is parsed into, so a change to the tree's JSON affects both.
     */
    @Headers("Content-Type: application/json")
    @GET("$SERVICE/enterprise/{eid}/departments/tree")
    fun departmentTree(@Path("eid") eid: String): Observable<RespRoot<List<DepartmentItemBean>>>
    /**
     * Same GET as departmentTree, with each node parsed into CompanyStructureBean.
     */
    @Headers("Content-Type: application/json")
    @GET("$SERVICE/enterprise/{eid}/departments/tree")
    fun departmentTree1(@Path("eid") eid: String): Observable<RespRoot<List<CompanyStructureBean>>>

    /**
     * dep_id is a String here, while deleteDepartmentMember takes it as an Int; both become the
     * same text in the path.
     */
    @Headers("Content-Type: application/json")
    @GET("$SERVICE/enterprise/{eid}/department/{dep_id}")
    fun departmentInfo(@Path("eid") eid: String,
                       @Path("dep_id") dep_id: String
    ): Observable<RespRoot<DepartmentInfoBean>>

    /**
     * Creates a department and returns it parsed as a DepartmentItemBean.
     */
    @Headers("Content-Type: application/json")
    @POST("$SERVICE/enterprise/{eid}/department")
    fun postDepartmentInfo(@Path("eid") eid: String, @Body requestBody: RequestBody
    ): Observable<RespRoot<DepartmentItemBean>>

    /**
     * Updates the department named by dep_id; the response stays untyped.
     */
    @Headers("Content-Type: application/json")
    @PUT("$SERVICE/enterprise/{eid}/department/{dep_id}")
    fun putDepartmentInfo(@Path("eid") eid: String,
                          @Path("dep_id") dep_id: String,
                          @Body requestBody: RequestBody): Observable<RespRoot<Any>>

    /**
     * Adds members to a department; both ids go into the path unencoded.
     */
    @Headers("Content-Type: application/json")
    @POST("$SERVICE/enterprise/{eid}/department/{dep_id}/members")
    fun addDepartmentMember(@Path(value = "eid", encoded = true) eid: String,
                            @Path(value = "dep_id", encoded = true) dep_id: String, @Body body: RequestBody): Observable<RespRoot<Any>>

    /**
     * A plain DELETE with no body or Content-Type header, removing one employee from one
     * department, with all three ids unencoded.
     */
    @DELETE("$SERVICE/enterprise/{eid}/department/{dep_id}/member/{employee_id}")
    fun deleteDepartmentMember(@Path(value = "eid", encoded = true) path: String,
                               @Path(value = "dep_id", encoded = true) dep_id: Int,
                               @Path(value = "employee_id", encoded = true) employeeId: Int): Observable<RespRoot<Any>>

    @Headers("Content-Type: application/json")
    @HTTP(method = "DELETE", path = "$SERVICE/enterprise/{eid}/department/{dep_id}", hasBody = true)
    fun deletedDepartmentInfo(@Path("eid") eid: String,
                              @Path("dep_id") dep_id: String, @Body requestBody: RequestBody): Observable<RespRoot<Any>>

    /**
     * Moves members using the plural "departments" segment, distinct from the singular department
     * paths.
     */
    @Headers("Content-Type: application/json")
    @PUT("$SERVICE/enterprise/{eid}/departments/members")
    fun putDepartmentMoveMembers(@Path("eid") eid: String,
                                 @Body body: RequestBody): Observable<RespRoot<Any>>

    /**
     * Fetches one department's member count as a ResultNumBean.
     */
    @Headers("Content-Type: application/json")
    @GET("$SERVICE/enterprise/{eid}/department-member-num/{dep_id}")
    fun departmentMemberNum(@Path("eid") eid: String,
                            @Path("dep_id") dep_id: String): Observable<RespRoot<ResultNumBean>>

    /**
     * Only {eid} is passed; no user id appears in the request.
     */
    @Headers("Content-Type: application/json")
    @GET("$SERVICE/enterprise/{eid}/self/departments")
    fun getUserBelongDepartments(@Path("eid") eid: String
    ): Observable<RespRoot<RespListPack<DepartmentItemBean>>>

    /**
     * Creates a project type and returns the new entry.
     */
    @Headers("Content-Type: application/json")
    @POST("$SERVICE/enterprise/{eid}/project-type")
    fun addProjectType(@Path("eid") eid: String, @Body body: RequestBody
    ): Observable<RespRoot<ProjectTypeResponseBean>>

    /**
     * Retrofit drops a query whose value is null, so the nullable status and keyword filters may
     * be absent. The argument named creator is sent as "sort". For example, status = null, keyword
     * = "a", creator = null, pg = 1 and pagesize = 20 yield ?search=a&pg=1&pagesize=20.
     */
    @Headers("Content-Type: application/json")
    @GET("$SERVICE/enterprise/{eid}/project-types")
    fun getProjectTypeList(@Path("eid") eid: String,
                           @Query("status") status: Int?,
                           @Query("search") keyword: String?,
                           @Query("sort") creator: String?,
                           @Query("pg") pg: Int,
                           @Query("pagesize") pagesize: Int): Observable<RespRoot<ProjectTypeListBean>>

    /**
     * Identical request to getProjectTypeList, parsed into PagedListResult of ProjectTypeNewDto.
     */
    @Headers("Content-Type: application/json")
    @GET("$SERVICE/enterprise/{eid}/project-types")
    fun getProjectTypeNewList(@Path("eid") eid: String,
                              @Query("status") status: Int?,
                              @Query("search") keyword: String?,
                              @Query("sort") creator: String?,
                              @Query("pg") pg: Int,
                              @Query("pagesize") pagesize: Int
    ): Observable<RespRoot<PagedListResult<ProjectTypeNewDto>>>

    /**
     * Updates the project type with the given numeric id.
     */
    @Headers("Content-Type: application/json")
    @PUT("$SERVICE/enterprise/{eid}/project-type/{id}")
    fun modifyProjectType(@Path("eid") eid: String, @Path("id") id: Int, @Body body: RequestBody
    ): Observable<RespRoot<Any>>

    @Headers("Content-Type: application/json")
    @HTTP(method = "DELETE", path = "$SERVICE/enterprise/{eid}/project-type/{id}", hasBody = true)
    fun deleteProjectType(@Path("eid") eid: String, @Path("id") id: Int, @Body body: RequestBody
    ): Observable<RespRoot<Any>>

    /**
     * Creates a measurement unit; the response reuses ProjectTypeResponseBean.
     */
    @Headers("Content-Type: application/json")
    @POST("$SERVICE/enterprise/{eid}/measurement-unit")
    fun addProjectUnit(@Path("eid") eid: String, @Body body: RequestBody
    ): Observable<RespRoot<ProjectTypeResponseBean>>

    /**
     * dft_unit is a non-null Int sent as "sort", so that query is always present, unlike the
     * nullable status and search filters.
     */
    @Headers("Content-Type: application/json")
    @GET("$SERVICE/enterprise/{eid}/measurement-units")
    fun getProjectUnitList(
            @Path("eid") eid: String,
            @Query("status") status: Int?,
            @Query("search") keyword: String?,
            @Query("sort") dft_unit: Int,
            @Query("pg") pg: Int,
            @Query("pagesize") pagesize: Int
    ): Observable<RespRoot<ProjectUnitListBean>>

    /**
     * Twin of getProjectUnitList on the same endpoint, parsed into PagedListResult of
     * NumberUnitNewDto.
     */
    @Headers("Content-Type: application/json")
    @GET("$SERVICE/enterprise/{eid}/measurement-units")
    fun getProjectUnitNewList(
            @Path("eid") eid: String,
            @Query("status") status: Int?,
            @Query("search") keyword: String?,
            @Query("sort") dft_unit: Int,
            @Query("pg") pg: Int,
            @Query("pagesize") pagesize: Int
    ): Observable<RespRoot<PagedListResult<NumberUnitNewDto>>>

    /**
     * Updates one measurement unit by id.
     */
    @Headers("Content-Type: application/json")
    @PUT("$SERVICE/enterprise/{eid}/measurement-unit/{id}")
    fun modifyProjectUnit(@Path("eid") eid: String, @Path("id") id: Int, @Body body: RequestBody
    ): Observable<RespRoot<Any>>

    /**
     * Body-carrying DELETE, built the same way as deleteProjectType.
     */
    @Headers("Content-Type: application/json")
    @HTTP(method = "DELETE", path = "$SERVICE/enterprise/{eid}/measurement-unit/{id}", hasBody = true)
    fun deleteProjectUnit(@Path("eid") eid: String, @Path("id") id: Int, @Body body: RequestBody
    ): Observable<RespRoot<Any>>

    /**
     * 云盘空间
     */
    @Headers("Content-Type: application/json")
    @GET("$SERVICE/configs/payment")
    fun getPayment(): Observable<RespRoot<PayMethodBean>>

    /**
     * Takes no path or query values; the result stays a raw JsonElement.
     */
    @Headers("Content-Type: application/json")
    @GET("$SERVICE/enterprise/payment/check")
    fun getPaymentCheck(): Observable<RespRoot<JsonElement>>

    /**
     * Transfer details parsed into TransferInformation; like getPayment, this call needs no
     * enterprise id.
     */
    @Headers("Content-Type: application/json")
    @GET("/service/office/configs/receipt")
    fun getReceipt(): Observable<RespRoot<TransferInformation>>

    /**
     * Returns the price as a bare Long. Kotlin callers may omit combo_id, user_limit, valid_from
     * and valid_end, which then become null and are dropped. add_cloud_disk_size is nullable but
     * has no default, so it must be passed, while order_id and source_type are always sent. For
     * example, combo_id = 3, add_cloud_disk_size = null, order_id = 0 and source_type = 1 give
     * ?combo_id=3&order_id=0&source_type=1.
     */
    @Headers("Content-Type: application/json")
    @GET("$SERVICE/enterprise/{eid}/combo-order/price")
    fun getComboOrder(
            @Path("eid") eid: String,
            @Query("combo_id") combo_id: Int? = null,
            @Query("add_cloud_disk_size") add_cloud_disk_size: Int?,
            @Query("user_limit") user_limit: Int? = null,
            @Query("valid_from") valid_from: Long? = null,
            @Query("valid_end") valid_end: Long? = null,
            @Query("order_id") order_id: Int,
            @Query("source_type") sourceType: Int,
    ): Observable<RespRoot<Long>>

    /**
     * 获取授权信息
     */
    @Headers("Content-Type: application/json")
    @GET("$SERVICE/enterprise/{eid}/enterprise-auth-info")
    fun getEnterprisePurchaseRights(@Path("eid") eid: String): Observable<RespRoot<EnterPrisePurchaseRightsBean>>

    /** 角色 */
    @Headers("Content-Type: application/json")
    @GET("$SERVICE/enterprise/{eid}/roles")
    fun getRoleList(@Path("eid") eid: String): Observable<RespRoot<RoleManagerListBean>>

    /**
     * Creates a role from a caller-built body.
     */
    @Headers("Content-Type: application/json")
    @POST("$SERVICE/enterprise/{eid}/role")
    fun createRole(@Path("eid") eid: String, @Body body: RequestBody): Observable<RespRoot<Any>>

    /**
     * Returns the same RoleManagerListBean as getRoleList, but from roles/simple.
     */
    @Headers("Content-Type: application/json")
    @GET("$SERVICE/enterprise/{eid}/roles/simple")
    fun getRoleListForSelect(@Path("eid") eid: String): Observable<RespRoot<RoleManagerListBean>>

    /**
     * Both queries are nullable; a null role_id is left out, so only module_type is sent, when
     * set.
     */
    @Headers("Content-Type: application/json")
    @GET("$SERVICE/enterprise/{eid}/roles/modules")
    fun getRoleModules(@Path("eid") eid: String, @Query("role_id") role_id: Int?, @Query("module_type") module_type: String?
    ): Observable<RespRoot<RoleModulesBean>>

    /**
     * Role detail by numeric role_id.
     */
    @Headers("Content-Type: application/json")
    @GET("$SERVICE/enterprise/{eid}/role/{role_id}")
    fun getRole(@Path("eid") eid: String, @Path("role_id") role_id: Int
    ): Observable<RespRoot<RoleDetailBean>>

    /**
     * Updates the role named by role_id.
     */
    @Headers("Content-Type: application/json")
    @PUT("$SERVICE/enterprise/{eid}/role/{role_id}")
    fun updateRole(@Path("eid") eid: String, @Path("role_id") role_id: Int, @Body body: RequestBody
    ): Observable<RespRoot<Any>>

    @Headers("Content-Type: application/json")
    @HTTP(method = "DELETE", path = "$SERVICE/enterprise/{eid}/role/{role_id}", hasBody = true)
    fun deleteRole(@Path("eid") eid: String, @Path("role_id") role_id: Int, @Body body: RequestBody
    ): Observable<RespRoot<Any>>

    /**
     * Fetches features the enterprise is not authorized for, as UnauthorizedWorkspaceKeyBean.
     */
    @Headers("Content-Type: application/json")
    @GET("$SERVICE/enterprise/{eid}/unauthorized-features")
    fun getUnauthorizedModular(@Path("eid") eid: String): Observable<RespRoot<UnauthorizedWorkspaceKeyBean>>

    /**
     * unit_id is required and sent as cooperation_unit_id. keyword, pg and pagesize are nullable,
     * so a call with them all null sends only that one query.
     */
    @Headers("Content-Type: application/json")
    @GET("$SERVICE/enterprise/{eid}/visible-pros")
    fun getUnitSelectedProjectList(
            @Path("eid") eid: String,
            @Query("cooperation_unit_id") unit_id: String,
            @Query("keyword") keyword: String?,
            @Query("pg") pg: Int?,
            @Query("pagesize") pagesize: Int?,
    ): Observable<RespRoot<ProjectListBean>>

    /**
     * Enterprise-level variant, overloaded by the next method, which adds a project id.
     */
    @Headers("Content-Type: application/json")
    @GET("$SERVICE/enterprise/{eid}/my/all_roles/modules")
    fun getAllRoleModules(@Path("eid") eid: String, @Query("module_type") module_type: String?): Observable<RespRoot<AllRoleModulesBean>>

    /**
     * Project-scoped overload; passing pid selects it, and the path gains /project/{pid}.
     */
    @Headers("Content-Type: application/json")
    @GET("$SERVICE/enterprise/{eid}/project/{pid}/my/all_roles/modules")
    fun getAllRoleModules(@Path("eid") eid: String, @Path("pid") pid: String, @Query("module_type") module_type: String?): Observable<RespRoot<AllRoleModulesBean>>

    /**
     * Sends the creator-role transfer body; the reply is parsed as a RespListPack of
     * DepartmentItemBean.
     */
    @Headers("Content-Type: application/json")
    @PUT("$SERVICE/enterprise/{eid}/transfer/creator/role")
    fun transfersRole(@Path("eid") eid: String, @Body body: RequestBody): Observable<RespRoot<RespListPack<DepartmentItemBean>>>

    @DELETE("$SERVICE/enterprise/{eid}")
    fun deleteCompany(@Path("eid") eid: String?): Observable<RespRoot<Any>>
    /**
     * Renames the enterprise with a POST to modify-enterprise-name rather than a PUT on the
     * enterprise.
     */
    @Headers("Content-Type: application/json")
    @POST("$SERVICE/enterprise/{eid}/modify-enterprise-name")
    fun modifyCompanyName(@Path("eid") eid: String?, @Body body: RequestBody): Observable<RespRoot<Any>>
    /**
     * The response parses into CompanyGenerateResp, the same type createCompany and createProject
     * return.
     */
    @Headers("Content-Type: application/json")
    @PUT("$SERVICE/enterprise/{eid}/project/{pid}")
    fun modifyProject(@Path("eid") eid: String?, @Path("pid") pid: String?, @Body body: RequestBody): Observable<RespRoot<CompanyGenerateResp>>

    /**
     * Creates a project under the enterprise from a caller-built body.
     */
    @Headers("Content-Type: application/json")
    @POST("$SERVICE/enterprise/{eid}/project")
    fun createProject(@Path("eid") eid: String?, @Body body: RequestBody): Observable<RespRoot<CompanyGenerateResp>>

    /**
     * group_id is the value that fills {pid}.
     */
    @Headers("Content-Type: application/json")
    @PUT("$SERVICE/enterprise/{eid}/project/{pid}/members/role")
    fun setProjectMemberRole(@Path("eid") eid: String?, @Path("pid") group_id: String?, @Body body: RequestBody): Observable<RespRoot<Any>>

    /**
     * The JSON Content-Type is applied to whatever RequestBody the caller supplies for the logo.
     */
    @Headers("Content-Type: application/json")
    @POST("$SERVICE/enterprise/{eid}/upload-enterprise-logo")
    fun modifyCompanyLogo(@Path("eid") eid: String?, @Body body: RequestBody): Observable<RespRoot<Any>>

    /**
     * No body and no employee id; only the enterprise is named.
     */
    @DELETE("$SERVICE/enterprise/{eid}/self-leave")
    fun leaveCompany(@Path("eid") eid: String?): Observable<RespRoot<Any>>

    /**
     * Basic enterprise info, parsed into the nested CompanyInfoBean.BaseInfo.
     */
    @GET("$SERVICE/enterprise/{eid}/info")
    fun getCompanyInfo(@Path("eid") eid: String?): Observable<RespRoot<CompanyInfoBean.BaseInfo>>

    /**
     * Reads the project as ProjectInfo.All; getProjectMainInfo reads its /main sub-path as
     * ProjectInfo.Main.
     */
    @GET("$SERVICE/enterprise/{eid}/project/{pid}")
    fun getProjectInfo(@Path("eid") eid: String?, @Path("pid") pid: String?): Observable<RespRoot<ProjectInfo.All>>

    /**
     * Same ids as getProjectInfo, with /main appended.
     */
    @GET("$SERVICE/enterprise/{eid}/project/{pid}/main")
    fun getProjectMainInfo(@Path("eid") eid: String?, @Path("pid") pid: String?): Observable<RespRoot<ProjectInfo.Main>>

    /**
     * group_id fills {pid} and uid fills {member_id}.
     */
    @Headers("Content-Type: application/json")
    @GET("$SERVICE/enterprise/{eid}/project/{pid}/member/{member_id}")
    fun getProjectMemberInfo(@Path("eid") eid: String?, @Path("pid") group_id: String?, @Path("member_id") uid: Int): Observable<RespRoot<ProjectMemberInfoBean>>

    /**
     * Uses the same three path values as getProjectMemberInfo, returning permission modules.
     */
    @Headers("Content-Type: application/json")
    @GET("$SERVICE/enterprise/{eid}/project/{pid}/member/{member_id}/permissions")
    fun getProjectMemberPermission(
            @Path("eid") eid: String?,
            @Path("pid") group_id: String?,
            @Path("member_id") uid: Int
    ): Observable<RespRoot<ProjectModulesBean>>

    /**
     * Writes that member's permissions back from a caller-built body.
     */
    @Headers("Content-Type: application/json")
    @PUT("$SERVICE/enterprise/{eid}/project/{pid}/member/{member_id}/permissions")
    fun modifyProjectMemberPermission(@Path("eid") eid: String?, @Path("pid") group_id: String?, @Path("member_id") uid: Int, @Body body: RequestBody): Observable<RespRoot<Any>>

    /**
     * search is sent as "keyword" and omitted when null.
     */
    @Headers("Content-Type: application/json")
    @GET("$SERVICE/enterprise/{eid}/project/{pid}/members")
    fun getProjectListMember(
            @Path("eid") eid: String?,
            @Path("pid") group_id: String?,
            @Query("pg") pg: Int,
            @Query("pagesize") pagesize: Int,
            @Query("keyword") search: String?
    ): Observable<RespRoot<ResultListBean<CompanyUserBean>>>

    /**
     * Near twin of getProjectListMember on the employees path, but the search text goes out as
     * "name".
     */
    @Headers("Content-Type: application/json")
    @GET("$SERVICE/enterprise/{eid}/project/{pid}/employees")
    fun getProjectMemberList(@Path("eid") eid: String?, @Path("pid") group_id: String?, @Query("pg") pg: Int, @Query("pagesize") pagesize: Int, @Query("name") search: String?): Observable<RespRoot<ResultListBean<CompanyUserBean>>>

    /**
     * The parameter named project_id fills {pid}.
     */
    @DELETE("$SERVICE/enterprise/{eid}/project/{pid}")
    fun deleteGroupTeam(@Path("eid") eid: String?, @Path("pid") project_id: String?): Observable<RespRoot<Any>>

    /**
     * 批量删除项目成员，body 里是 employ_ids
     */
    @Headers("Content-Type: application/json")
    @HTTP(method = "DELETE", path = "$SERVICE/enterprise/{eid}/project/{pid}/members", hasBody = true)
    fun deleteGroupMember(@Path("eid") eid: String, @Path("pid") group_id: String, @Body body: RequestBody): Observable<RespRoot<Any>>

    /**
     * The current user leaves the project; the same nullable-path rule applies.
     */
    @DELETE("$SERVICE/enterprise/{eid}/project/{pid}/leave")
    fun leaveGroupTeam(@Path("eid") eid: String?, @Path("pid") project_id: String?): Observable<RespRoot<Any>>

    /**
     * Uses the singular member/simple path, versus the members path of addProjectMemberList.
     */
    @Headers("Content-Type: application/json")
    @POST("$SERVICE/enterprise/{eid}/project/{pid}/member/simple")
    fun addProjectMemberSimple(@Path("eid") eid: String?, @Path("pid") group_id: String?, @Body body: RequestBody): Observable<RespRoot<Any>>

    /**
     * Batch add of project members from a caller-built body.
     */
    @Headers("Content-Type: application/json")
    @POST("$SERVICE/enterprise/{eid}/project/{pid}/members")
    fun addProjectMemberList(@Path("eid") eid: String?, @Path("pid") group_id: String?, @Body body: RequestBody): Observable<RespRoot<Any>>

    /**
     * Posts a project mark from a caller-built body.
     */
    @Headers("Content-Type: application/json")
    @POST("$SERVICE/enterprise/{eid}/project/{pid}/mark")
    fun postProjectMark(@Path("eid") eid: String?, @Path("pid") pid: String?, @Body body: RequestBody): Observable<RespRoot<Any>>

    /**
     * 项目状态
     */
    @GET("$SERVICE/enterprise/{eid}/project-status")
    fun getProjectStatusList(@Path("eid") eid: String?, @Query("status") status: Int? = null): Observable<RespRoot<ResultListBean<ProjectStatus.ListResp>>>

    /**
     * Creates a project status and returns it as a ProjectStatus.ListResp.
     */
    @Headers("Content-Type: application/json")
    @POST("$SERVICE/enterprise/{eid}/project-status")
    fun postProjectStatus(@Path("eid") eid: String?, @Body body: RequestBody): Observable<RespRoot<ProjectStatus.ListResp>>

    /**
     * There is no Content-Type header here, so the media type comes from the RequestBody the
     * caller creates.
     */
    @PUT("$SERVICE/enterprise/{eid}/project-status/{id}")
    fun modifyProjectStatus(@Path("eid") eid: String?, @Path("id") id: Int, @Body body: RequestBody
    ): Observable<RespRoot<Any>>

    /**
     * Takes a typed ProjectStatus.SortReq, serialized by the Retrofit converter.
     */
    @Headers("Content-Type: application/json")
    @POST("$SERVICE/enterprise/{eid}/project-status/sort")
    fun postProjectStatusSort(@Path("eid") eid: String?, @Body sort: ProjectStatus.SortReq
    ): Observable<RespRoot<Any>>

    /**
     * Lists projects for one employee id, parsed as BeManagerProjectListBean items.
     */
    @Headers("Content-Type: application/json")
    @GET("$SERVICE/enterprise/{eid}/employee/{employee_id}/projects")
    fun getBeManagerProjectList(
            @Path("eid") eid: String,
            @Path("employee_id") managerId:Int,
    ): Observable<RespRoot<RespListPack<BeManagerProjectListBean>>>

    /**
     * A plain DELETE without a body; eid is non-null here, unlike the other project-status calls.
     */
    @DELETE("$SERVICE/enterprise/{eid}/project-status/{id}")
    fun delProjectStatus(@Path("eid") eid: String,@Path("id") id:Int,
    ): Observable<RespRoot<Any>>
}
