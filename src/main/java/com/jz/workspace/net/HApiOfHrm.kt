/*
 * Declares the Retrofit endpoints of the "service/hrm" backend for workers, working teams, the
 * blacklist, labor strategy, skill certificates and identity verification. Each method maps one
 * HTTP call onto a path built from the SERVICE prefix, the enterprise id in {eid} and often a
 * project id in {pid}. Many operations come in pairs: one company-wide path and one project-scoped
 * path. Callers subscribe to the returned RxJava Observable and read the payload from the RespRoot
 * wrapper. Map parameters carry @JvmSuppressWildcards so Java sees Map<String, Object> rather than
 * a wildcard type, which Retrofit rejects for @Body and @QueryMap.
 */
package com.jz.workspace.net

import com.google.gson.JsonElement
import com.torlanex.scaffold.keel.bean.IdObj
import com.torlanex.scaffold.keel.bean.PagedListResult
import com.torlanex.scaffold.keel.bean.RespRoot
import com.jz.basic.network.annotation.BaseUrlDec
import com.jz.basic.network.annotation.InterceptorDec
import com.jz.common.bean.ResultListBean
import com.jz.common.net.interceptor.BaseResponseInterceptor
import com.jz.common.net.interceptor.RespSystemErrorInterceptor
import com.jz.common.net.interceptor.SystemParamsFillerForGoAutoInterceptor
import com.jz.common.net.interceptor.TimeoutInterceptor
import com.jz.workspace.bean.WorkerInformationBean
import com.jz.workspace.bean.dto.unit.SkillsCertificateDto
import com.jz.workspace.ui.labor.bean.BlankList
import com.jz.workspace.ui.labor.bean.LaborCommentListBean
import com.jz.workspace.ui.labor.bean.LaborExperienceListBean
import com.jz.workspace.ui.labor.bean.LaborGroupDetailBean
import com.jz.workspace.ui.labor.bean.LaborListBean
import com.jz.workspace.ui.labor.bean.LaborManageListBean
import com.jz.workspace.ui.labor.bean.LaborRecordBean
import com.jz.workspace.ui.labor.bean.LaborRewardBean
import com.jz.workspace.ui.labor.bean.LaborWarningBean
import com.jz.workspace.ui.labor.bean.LabourBusinessRuleBean
import com.jz.workspace.ui.labor.bean.OperationLog
import com.jz.workspace.ui.labor.bean.ShareBean
import com.jz.workspace.ui.labor.bean.VerifiedStatistics
import com.jz.workspace.ui.labor.bean.WorkerBaseConfigBean
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * These class-level annotations attach a base URL and a list of four interceptor classes to the
 * interface. The method paths below have no leading slash, so they are resolved relative to the
 * base URL the client uses. A leading slash would instead drop any path segment that base URL
 * carries.
 */
@BaseUrlDec("https://api.example/")
@InterceptorDec(value = [
    SystemParamsFillerForGoAutoInterceptor::class,
    RespSystemErrorInterceptor::class,
    BaseResponseInterceptor::class,
    TimeoutInterceptor::class,
])
/**
 * Retrofit builds an implementation of this interface at runtime. Each method becomes one request,
 * sent only when the Observable is subscribed, and every new subscription sends it again. Some
 * paths appear twice, for example working-team/delete/{id}: deleteCompanyLaborGroup sends it with
 * an action query and deleteLaborGroup sends it without one.
 */
interface HApiOfHrm {
    /**
     * Holds only the path prefix, so the annotations below can reference it in string templates.
     */
    companion object {

        /**
         * This must stay a const val, because annotation arguments must be compile-time constants;
         * a plain val inside "$SERVICE/..." would not compile. Changing it moves every endpoint at
         * once, for example to "service/hrm/enterprise/{eid}/worker/list".
         */
        const val SERVICE = "service/hrm"
    }

    @GET("$SERVICE/enterprise/{eid}/worker/list")
    fun workerList(
        @Path("eid") eid: String,
        @Query("pid") pid: String? = null,
        @Query("pg") pg: Int = 1,
        @Query("pagesize") pagesize: Int = 20,
        @Query("keyword") keyword: String? = null,
        @Query("join_company_status") join_company_status: String? = null,
        @Query("working_team_id") working_team_id: String? = null,
        @Query("work_type") work_type: String? = null,
        @Query("identity") identity: Int? = null,
        @Query("verified") verified: Int? = null,
        @Query("enterStatus") enter_status: Int? = null,
        @Query("age_status") age_status: Int? = null,
        @Query("gender") gender: Int? = null,
        @Query("evaluate") evaluate: String? = null,
        @Query("exclude_pid") exclude_pid: String? = null,
        @Query("exclude_working_team_id") exclude_working_team_id: String? = null,
    ): Observable<RespRoot<PagedListResult<LaborListBean>>>

    /**
     * Company-level worker detail. Both query values are nullable, so a call with only eid sends
     * no query string at all. Which worker the result describes then depends on the server. uid
     * and working_team_id are Ints here but Strings in workerList.
     */
    @GET("$SERVICE/enterprise/{eid}/worker/detail")
    fun workerDetail(
        @Path("eid") eid: String,
        @Query("uid") uid: Int? = null,
        @Query("working_team_id") working_team_id: Int? = null
    ): Observable<RespRoot<LaborListBean>>

    /**
     * Project-scoped counterpart of workerDetail, with the project id placed in the path instead
     * of a query. The Kotlin name workingTeamId is still sent as "working_team_id".
     */
    @GET("$SERVICE/enterprise/{eid}/project/{pid}/worker/detail")
    fun workDetailForProject(
        @Path("eid") eid: String,
        @Path("pid") pid: String?,
        @Query("uid") uid: Int? = null,
        @Query("working_team_id") workingTeamId: Int? = null
    ): Observable<RespRoot<LaborListBean>>

    /**
     * Company-level work records for one worker. Paging has no defaults here, so callers must pass
     * pg and pagesize explicitly. The payload type is LaborRecordBean itself, not wrapped in
     * PagedListResult, so its paging shape differs from the experience and comment lists below.
     */
    @GET("$SERVICE/enterprise/{eid}/worker/work-record")
    fun workerRecordList(
        @Path(value = "eid") eid: String,
        @Query(value = "uid") uid: Int,
        @Query(value = "pg") page: Int,
        @Query("pagesize") pageSize: Int
    ): Observable<RespRoot<LaborRecordBean>>

    /**
     * Company-level reward and punishment records for one worker. It has the same required paging
     * parameters as workerRecordList, and its payload is likewise not wrapped in PagedListResult.
     */
    @GET("$SERVICE/enterprise/{eid}/worker/reward-punish")
    fun workerRewardList(
        @Path(value = "eid") eid: String,
        @Query(value = "uid") uid: Int,
        @Query(value = "pg") page: Int,
        @Query("pagesize") pageSize: Int
    ): Observable<RespRoot<LaborRewardBean>>

    /**
     * Company-level work experience of one worker, returned as PagedListResult items. The
     * parameter order (eid, uid, page, pageSize) matches the other per-worker lists, so callers
     * can switch between them by swapping the method.
     */
    @GET("$SERVICE/enterprise/{eid}/worker/experience")
    fun workerExperienceList(
        @Path(value = "eid") eid: String,
        @Query(value = "uid") uid: Int,
        @Query(value = "pg") page: Int,
        @Query("pagesize") pageSize: Int
    ): Observable<RespRoot<PagedListResult<LaborExperienceListBean>>>

    /**
     * Evaluations received by one worker across the company, paged the same way as
     * workerExperienceList.
     */
    @GET("$SERVICE/enterprise/{eid}/worker/be-assessed")
    fun workerCommentList(
        @Path(value = "eid") eid: String,
        @Query(value = "uid") uid: Int,
        @Query(value = "pg") page: Int,
        @Query("pagesize") pageSize: Int
    ): Observable<RespRoot<PagedListResult<LaborCommentListBean>>>

    /**
     * Project-scoped version of workerRecordList. The project goes in the {pid} path segment,
     * while pro_id and working_team_id are optional extra filters that are left out when null. A
     * call without working_team_id therefore covers the worker's records across the whole project.
     */
    @GET("$SERVICE/enterprise/{eid}/project/{pid}/worker/work-record")
    fun workerRecordListTeam(
        @Path("eid") eid: String,
        @Path(value = "pid") pid: String,
        @Query("uid") uid: Int,
        @Query("pg") page: Int,
        @Query("pagesize") pageSize: Int,
        @Query("pro_id") pro_id: String? = null,
        @Query("working_team_id") working_team_id: Int? = null
    ): Observable<RespRoot<LaborRecordBean>>

    /**
     * Project-scoped version of workerRewardList. It has the same optional pro_id and
     * working_team_id filters as workerRecordListTeam, and each is omitted when null.
     */
    @GET("$SERVICE/enterprise/{eid}/project/{pid}/worker/reward-punish")
    fun workerRewardListTeam(
        @Path(value = "eid") eid: String,
        @Path(value = "pid") pid: String,
        @Query(value = "uid") uid: Int,
        @Query(value = "pg") page: Int,
        @Query("pagesize") pageSize: Int,
        @Query("pro_id") pro_id: String? = null,
        @Query("working_team_id") working_team_id: Int? = null
    ): Observable<RespRoot<LaborRewardBean>>

    /**
     * Project-scoped version of workerExperienceList, with the optional pro_id and working_team_id
     * filters.
     */
    @GET("$SERVICE/enterprise/{eid}/project/{pid}/worker/experience")
    fun workerExperienceListTeam(
        @Path("eid") eid: String,
        @Path(value = "pid") pid: String,
        @Query(value = "uid") uid: Int,
        @Query(value = "pg") page: Int,
        @Query("pagesize") pageSize: Int,
        @Query("pro_id") pro_id: String? = null,
        @Query("working_team_id") working_team_id: Int? = null
    ): Observable<RespRoot<PagedListResult<LaborExperienceListBean>>>

    /**
     * Project-scoped version of workerCommentList, with the optional pro_id and working_team_id
     * filters.
     */
    @GET("$SERVICE/enterprise/{eid}/project/{pid}/worker/be-assessed")
    fun workerCommentListTeam(
        @Path(value = "eid") eid: String,
        @Path(value = "pid") pid: String,
        @Query(value = "uid") uid: Int,
        @Query(value = "pg") page: Int,
        @Query("pagesize") pageSize: Int,
        @Query("pro_id") pro_id: String? = null,
        @Query("working_team_id") working_team_id: Int? = null
    ): Observable<RespRoot<PagedListResult<LaborCommentListBean>>>

    /**
     * Unpaged worker list: it takes no pg or pagesize, yet the result still comes in a
     * PagedListResult. pid is an Int here, unlike the String pid of workerList. exclude_black_list
     * is an Int flag sent only when non-null.
     */
    @GET("$SERVICE/enterprise/{eid}/worker/list_all")
    fun workerListAll(
        @Path("eid") eid: String,
        @Query("keyword") keyword: String? = null,
        @Query("join_company_status") joinCompanyStatus: String? = null,
        @Query("enterStatus") enterStatus: Int? = null, //进场状态，0或未传表示全部，1在场，0离场，2待入组(有考勤)，3待入组(无考勤)，4已失效
        @Query("pid") pid: Int? = null,
        @Query("working_team_id") working_team_id: Int? = null,
        @Query("exclude_pid") exclude_pid: String? = null,
        @Query("exclude_working_team_id") exclude_working_team_id: String? = null,
        @Query("exclude_black_list") exclude_black_list: Int? = null,
        ): Observable<RespRoot<PagedListResult<LaborListBean>>>

    /**
     * Invites a worker to join the company. This is a POST with the worker id in the query string
     * and no body. It overloads the project version below, and Kotlin picks between them by
     * argument count.
     */
    @POST("$SERVICE/enterprise/{eid}/worker/invite/join_company")
    fun inviteWorker(
        @Path("eid") eid: String,
        @Query("uid") uid: Int,
    ): Observable<RespRoot<Any>>

    /**
     * Project-scoped invitation. The extra pid path argument is the only difference from the
     * company overload. Because both share a name, passing arguments by position with three values
     * selects this one.
     */
    @POST("$SERVICE/enterprise/{eid}/project/{pid}/worker/invite/join_company")
    fun inviteWorker(
        @Path("eid") eid: String,
        @Path("pid") pid: String,
        @Query("uid") uid: Int,
    ): Observable<RespRoot<Any>>

    /**
     * Projects a worker has joined, with paging defaults of page 1 and 20 items. Items come back
     * as raw JsonElement, so each one must be parsed by the caller.
     */
    @GET("$SERVICE/enterprise/{eid}/worker/joins/projects")
    fun joinsProjects(
        @Path("eid") eid: String,
        @Query("uid") uid: Int,
        @Query("pg") pg: Int = 1,
        @Query("pagesize") pagesize: Int = 20,
        @Query("keyword") keyword: String? = null,
    ): Observable<RespRoot<PagedListResult<JsonElement>>>

    /**
     * Working teams the worker has joined, optionally narrowed by project_id and keyword. uid is
     * nullable, so it can be left out entirely; what the list then holds is decided by the server.
     */
    @GET("$SERVICE/enterprise/{eid}/worker/joins/working-team")
    fun joinsWorkingTeam(
        @Path("eid") eid: String,
        @Query("uid") uid: Int? = null,
        @Query("pg") pg: Int = 1,
        @Query("pagesize") pagesize: Int = 20,
        @Query("project_id") project_id: Int? = null,
        @Query("keyword") keyword: String? = null,
    ): Observable<RespRoot<PagedListResult<LaborManageListBean>>>

    /**
     * 删除工人
     *
     * @param eid String
     * @param pid String
     * @param uid 用户id
     * @param from_working_team 是否只删除用户项目工组关联数据
     * @return Observable<RespRoot<Any>>
     */
    @DELETE("$SERVICE/enterprise/{eid}/project/{pid}/worker/delete")
    fun workerDelete(
        @Path("eid") eid: String,
        @Path("pid") pid: String,
        @Query("uid") uid: Int,
        @Query("from_working_team") from_working_team: Boolean,
    ): Observable<RespRoot<Any>>

    /**
     * 删除企业工人
     *
     * @param eid String
     * @param uid 用户id
     * @param from_working_team 是否只删除用户项目工组关联数据
     * @return Observable<RespRoot<Any>>
     */
    @DELETE("$SERVICE/enterprise/{eid}/worker/delete")
    fun workerDelete(
        @Path("eid") eid: String,
        @Query("uid") uid: Int,
        @Query("from_working_team") from_working_team: Boolean,
    ): Observable<RespRoot<Any>>

    /**
     * 获取工人配置信息
     * @param eid String
     * @return Observable<RespRoot<WorkerBaseConfigBean>>
     */
    @GET("$SERVICE/enterprise/{eid}/worker/base-config")
    fun workerBaseConfig(
        @Path("eid") eid: String,
    ): Observable<RespRoot<WorkerBaseConfigBean>>

    /**
     * 获取班组管理列表
     *
     * @param eid String
     * @param pid String
     * @param show_child Boolean
     * @return Observable<RespRoot<ResultListBean<LaborManageListBean>>>
     */
    @GET("$SERVICE/enterprise/{eid}/project/{pid}/working-team/small-list")
    fun getLaborGroupListData(
        @Path("eid") eid: String,
        @Path("pid") pid: String,
        @Query("show_child") show_child: Boolean = true
    ): Observable<RespRoot<ResultListBean<LaborManageListBean>>>

    /**
     * 添加班组(项目)
     *
     * @param eid String
     * @param pid String
     * @param map Map<String, Any>
     * @return Observable<RespRoot<Any>>
     */
    @Headers("Content-Type: application/json")
    @POST("$SERVICE/enterprise/{eid}/project/{pid}/working-team/create")
    fun addProjectLabor(
        @Path("eid") eid: String,
        @Path("pid") pid: String,
        @Body map: Map<String, @JvmSuppressWildcards Any>
    ): Observable<RespRoot<Any>>

    /**
     * 添加班组(公司)
     *
     * @param eid
     * @param map
     * @return Observable<RespRoot<Any>>
     */
    @Headers("Content-Type: application/json")
    @POST("$SERVICE/enterprise/{eid}/working-team/create")
    fun addCompanyLabor(
        @Path("eid") eid: String,
        @Body map: Map<String, @JvmSuppressWildcards Any>
    ): Observable<RespRoot<Any>>


    /**
     * 编辑班组(项目)
     *
     * @param eid String
     * @param pid String
     * @param id Int 班组id
     * @param map Map<String, Any>
     * @return Observable<RespRoot<Any>>
     */
    @Headers("Content-Type: application/json")
    @PUT("$SERVICE/enterprise/{eid}/project/{pid}/working-team/update/{id}")
    fun updateLaborGroupPro(
        @Path("eid") eid: String,
        @Path("pid") pid: String,
        @Path("id") id: Int,
        @Body map: Map<String, @JvmSuppressWildcards Any>
    ): Observable<RespRoot<Any>>

    /**
     * 编辑班组(公司)
     *
     * @param eid String
     * @param id Int 班组id
     * @param map Map<String, Any>
     * @return Observable<RespRoot<Any>>
     */
    @Headers("Content-Type: application/json")
    @PUT("$SERVICE/enterprise/{eid}/working-team/update/{id}")
    fun updateLaborGroupCompany(
        @Path("eid") eid: String,
        @Path("id") id: Int,
        @Body map: Map<String, @JvmSuppressWildcards Any>
    ): Observable<RespRoot<Any>>

    /**
     * 获取单个班组信息(项目)
     *
     * @param eid String
     * @param pid String
     * @param id Int 班组id
     * @return Observable<RespRoot<LaborGroupDetailBean>>
     */
    @GET("$SERVICE/enterprise/{eid}/project/{pid}/working-team/detail/{id}")
    fun getProjectLaborGroupDetailData(
        @Path("eid") eid: String,
        @Path("pid") pid: String,
        @Path("id") id: Int
    ): Observable<RespRoot<LaborGroupDetailBean>>

    /**
     * 获取单个班组信息(公司)
     *
     * @param eid String
     * @param id Int 班组id
     * @return Observable<RespRoot<LaborGroupDetailBean>>
     */
    @GET("$SERVICE/enterprise/{eid}/working-team/detail/{id}")
    fun getCompanyLaborGroupDetailData(
        @Path("eid") eid: String,
        @Path("id") id: Int
    ): Observable<RespRoot<LaborGroupDetailBean>>

    /**
     * 删除班组(项目)
     *
     * @param eid String
     * @param pid String
     * @param id Int 班组id
     * @param action Int 成员处理方式：0关联到企业，1关联到项目
     * @return Observable<RespRoot<Any>>
     */
    @DELETE("$SERVICE/enterprise/{eid}/project/{pid}/working-team/delete/{id}")
    fun deleteProjectLaborGroup(
        @Path("eid") eid: String,
        @Path("pid") pid: String,
        @Path("id") id: Int,
        @Query("action") action: Int,

        ): Observable<RespRoot<Any>>

    /**
     * 删除班组(公司)
     *
     * @param eid String
     * @param id Int 班组id
     * @param action Int 成员处理方式：0不关联，1关联到项目
     * @return Observable<RespRoot<Any>>
     */
    @DELETE("$SERVICE/enterprise/{eid}/working-team/delete/{id}")
    fun deleteCompanyLaborGroup(
        @Path("eid") eid: String,
        @Path("id") id: Int,
        @Query("action") action: Int,

        ): Observable<RespRoot<Any>>

    /**
     * 获取班组成员列表(项目)
     *
     * @param eid String
     * @param pid String
     * @param id Int 班组id
     * @param map 请求参数
     * @return Observable<RespRoot<PagedListResult<WorkerInformationBean>>>
     */
    @GET("$SERVICE/enterprise/{eid}/project/{pid}/working-team/{id}/members")
    fun getLaborGroupMemberListData(
        @Path("eid") eid: String,
        @Path("pid") pid: String,
        @Path("id") id: Int,
        @QueryMap map: Map<String, @JvmSuppressWildcards Any>
    ): Observable<RespRoot<PagedListResult<WorkerInformationBean>>>

    /**
     * 设置/取消劳务组班组秘书(项目)
     *
     * @param eid String 企业id
     * @param pid String 项目id
     * @param id Int 班组id
     * @return Observable<RespRoot<Any>>
     */
    @Headers("Content-Type: application/json")
    @POST("$SERVICE/enterprise/{eid}/project/{pid}/working-team/{id}/secretary")
    fun setRememberPerson(
        @Path("eid") eid: String,
        @Path("pid") pid: String,
        @Path("id") id: Int,
        @Body body: RequestBody,
    ): Observable<RespRoot<Any>>

    /****  我的信息 start ***/
    //删除班组
    @DELETE("$SERVICE/enterprise/{eid}/working-team/delete/{id}")
    fun deleteLaborGroup(@Path("eid") eid: String, @Path("id") id: Int): Observable<RespRoot<Any>>
    /**** 我的信息 end ***/

    /****  黑名单 start ***/
    /**
     * 获取黑名单标签列表
     *
     * @param eid String
     * @return Observable<RespRoot<ResultListBean<TagItem>>>
     */
    @GET("$SERVICE/enterprise/{eid}/worker/black-list/tags")
    fun getLabourBlankListTagList(
        @Path("eid") eid: String,
    ): Observable<RespRoot<ResultListBean<BlankList.TagItem>>>

    /**
     * 黑名单列表
     *
     * @param eid String
     * @param pg Int?
     * @param pageSize Int?
     * @return Observable<RespRoot<ResultListBean<LaborListBean>>>
     */
    @GET("$SERVICE/enterprise/{eid}/worker/black-list")
    fun getLabourBlankList(
        @Path("eid") eid: String,
        @Query("keyword") keyword: String? = null,
        @Query("tag_id") tagId: String? = null,
        @Query("identity") identity: String? = null,
        @Query("pg") pg: Int? = 1,
        @Query("pagesize") pageSize: Int? = 20,
    ): Observable<RespRoot<ResultListBean<LaborListBean>>>

    /**
     * 移出黑名单
     *
     * @param eid String
     * @param uid Long?
     * @param body RequestBody?
     * @return Observable<RespRoot<Any>>
     */
    @Headers("Content-Type: application/json")
    @POST("$SERVICE/enterprise/{eid}/worker/black-list/remove/{uid}")
    fun removeLabourBlankList(
        @Path("eid") eid: String,
        @Path("uid") uid: Long?,
        @Body body: RequestBody?
    ): Observable<RespRoot<Any>>

    /**
     * 给用户添加黑名单
     *
     * @param eid String
     * @return Observable<RespRoot<Any>>
     */
    @Headers("Content-Type: application/json")
    @POST("$SERVICE/enterprise/{eid}/worker/black-list/add")
    fun addLabourBlankList(
        @Path("eid") eid: String,
        @Body body: BlankList.AddRequest?
    ): Observable<RespRoot<Any>>

    /**
     * 获取操作日志列表
     *
     * @param eid String
     * @param pg Int?
     * @param pageSize Int?
     * @return Observable<RespRoot<ResultListBean<OperationLog.ListItem>>>
     */
    @GET("$SERVICE/enterprise/{eid}/worker/black-list/logs")
    fun getLabourBlankListOperationLog(
        @Path("eid") eid: String,
        @Query("pg") pg: Int? = 1,
        @Query("pagesize") pageSize: Int? = 20,
    ): Observable<RespRoot<ResultListBean<OperationLog.ListItem>>>

    /**
     * 获取劳工集团规则
     *
     * @param eid String
     * @return Observable<RespRoot<LabourBusinessRuleBean.Dto>>
     */
    @GET("$SERVICE/enterprise/{eid}/labor-strategy/detail")
    fun getLabourBusinessRuleDetail(
        @Path("eid") eid: String,
    ): Observable<RespRoot<LabourBusinessRuleBean.Dto>>

    /**
     * 修改劳工集团规则
     *
     * @param eid String
     * @return Observable<RespRoot<JsonElement>>
     */
    @POST("$SERVICE/enterprise/{eid}/labor-strategy/edit")
    fun updateLabourBusinessRule(
        @Path("eid") eid: String,
        @Body body: LabourBusinessRuleBean.Dto
    ): Observable<RespRoot<JsonElement>>

    /**
     * 获取工种能力列表
     *
     * @param eid String
     * @param page Int
     * @param pageSize Int
     * @param status Int
     * @param search String
     * @return Observable<RespRoot<PagedListResult<SkillsCertificateDto>>>
     */
    @GET("$SERVICE/enterprise/{eid}/cert")
    fun getSkillsCertificateList(
        @Path("eid") eid: String,
        @Query("pg") page: Int,
        @Query("pagesize") pageSize: Int,
        @Query("cert_status") status: Int?,
        @Query("name") search: String?,
        @Query("sort") sort: String?
    ): Observable<RespRoot<PagedListResult<SkillsCertificateDto>>>

    /**
     * Deletes one skill certificate. DELETE and PUT share the cert/{id} path, so the HTTP method
     * alone decides between removal here and update in editSkillsCertificate. The id is a Long
     * here, unlike the Int ids of working teams.
     */
    @DELETE("$SERVICE/enterprise/{eid}/cert/{id}")
    fun deleteSkillsCertificate(
        @Path("eid") eid: String,
        @Path("id") id: Long
    ): Observable<RespRoot<JsonElement>>

    /**
     * Creates a certificate by POST to cert without an id. The result is an IdObj, which
     * presumably carries the new record's id for later calls to edit or delete. The body is a
     * prebuilt RequestBody, so the caller serializes the JSON, and the header declares it as
     * application/json.
     */
    @Headers("Content-Type: application/json")
    @POST("$SERVICE/enterprise/{eid}/cert")
    fun addSkillsCertificate(
        @Path("eid") eid: String,
        @Body body: RequestBody,
    ): Observable<RespRoot<IdObj>>

    /**
     * Replaces the certificate identified by id with a caller-built JSON body. It returns raw
     * JsonElement, so any response fields must be read by hand.
     */
    @Headers("Content-Type: application/json")
    @PUT("$SERVICE/enterprise/{eid}/cert/{id}")
    fun editSkillsCertificate(
        @Path("eid") eid: String,
        @Path("id") id: Long,
        @Body body: RequestBody
    ): Observable<RespRoot<JsonElement>>


    /**
     * 获取核身统计信息
     *
     * @param eid String
     * @return Observable<RespRoot<VerifiedStatistics.TotalBean>>
     */
    @GET("$SERVICE/enterprise/{eid}/worker/verified-statistics")
    fun getVerifiedStatistics(
        @Path("eid") eid: String,
    ): Observable<RespRoot<VerifiedStatistics.TotalBean>>

    /**
     * 发送核身短信
     *
     * @param eid String
     * @param pid String
     * @param body RequestBody
     * @return Observable<RespRoot<Any>>
     */
    @Headers("Content-Type: application/json")
    @POST("$SERVICE/enterprise/{eid}/project/{pid}/worker/validate/send_msg")
    fun workerValidateSendMsg(
        @Path("eid") eid: String,
        @Path("pid") pid: String,
        @Body body: RequestBody
    ): Observable<RespRoot<Any>>

    /**
     * Company-wide overload of workerValidateSendMsg, without the {pid} segment. With both
     * overloads taking a RequestBody, the presence of the pid argument is what decides the path.
     */
    @Headers("Content-Type: application/json")
    @POST("$SERVICE/enterprise/{eid}/worker/validate/send_msg")
    fun workerValidateSendMsg(
        @Path("eid") eid: String,
        @Body body: RequestBody
    ): Observable<RespRoot<Any>>


    /**
     * 核身状态统计列表
     *
     * @param eid String
     * @param pg Int
     * @param pageSize Int
     * @param search String
     * @return Observable<RespRoot<ResultListBean<VerifiedStatistics.ListBean>>>
     */
    @GET("$SERVICE/enterprise/{eid}/worker/verified-statistics/list")
    fun getVerifiedStatisticsList(
        @Path("eid") eid: String,
        @Query("pg") pg: Int? = 1,
        @Query("pagesize") pageSize: Int? = 20,
        @Query("keyword") search: String? = null,
    ): Observable<RespRoot<ResultListBean<VerifiedStatistics.ListBean>>>

    /**
     * 加入项目工组
     *
     * @param eid
     * @param pid
     * @param body
     * @return Observable<RespRoot<LaborWarningBean>>
     */
    @Headers("Content-Type: application/json")
    @POST("$SERVICE/enterprise/{eid}/project/{pid}/worker/join-working-team")
    fun joinWorkingTeam(
        @Path("eid") eid: String,
        @Path("pid") pid: String,
        @Body body: RequestBody
    ): Observable<RespRoot<LaborWarningBean>>

    /**
     * 离开项目工组
     *
     * @param eid
     * @param pid
     * @param body
     * @return Observable<RespRoot<JsonElement>>
     */
    @Headers("Content-Type: application/json")
    @POST("$SERVICE/enterprise/{eid}/project/{pid}/worker/leave-working-team")
    fun leaveWorkingTeam(
        @Path("eid") eid: String,
        @Path("pid") pid: String,
        @Body body: RequestBody
    ): Observable<RespRoot<JsonElement>>

    /**
     * 工组简易列表
     *
     * @param eid String
     * @param keyword String?
     * @return Observable<RespRoot<PagedListResult<LaborManageListBean>>>
     */
    @GET("$SERVICE/enterprise/{eid}/working-team/small-list/simple")
    fun workingTeamListSimple(
        @Path("eid") eid: String,
        @Query("keyword") keyword: String? = null,
        @Query("project_ids") project_ids: String? = null,
        @Query("not_exist_working_team_by_uid") uid: Int? = null,
    ): Observable<RespRoot<PagedListResult<LaborManageListBean>>>

    /**
     * Fetches a share or QR payload for one working team in a project. The Kotlin parameter id is
     * sent as the "working_team_id" query, not as a path segment. The JSON Content-Type header
     * sits on a GET that has no body.
     */
    @GET("$SERVICE/enterprise/{eid}/project/{pid}/working-team/code-link")
    @Headers("Content-Type: application/json")
    fun getLabourGroupQr(
        @Path("eid") eid: String,
        @Path("pid") pid: String,
        @Query("working_team_id") id: Int,
    ): Observable<RespRoot<ShareBean>>
}
