/*
 * Wraps the workspace HTTP services as RxJava Observables: office, labor, partner and a workspace
 * service. Most methods first resolve the enterprise id (eid) for a group and class type through
 * CommonCallServiceRepository.getEidForApi, then use flatMap to send the real request with that
 * eid. A few unit methods look the eid up synchronously with getEid instead. Request bodies are
 * built with ParamsBuilder, JsonBodyBuilder or Gson, and results usually arrive on the io
 * scheduler, so callers must switch threads themselves before touching views. The short overloads
 * near the end only fill in null filters and forward to the full versions.
 */
package com.jz.workspace.repo

import android.text.TextUtils

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.torlanex.scaffold.keel.bean.PagedListResult
import com.torlanex.scaffold.keel.bean.RespListPack
import com.torlanex.scaffold.keel.bean.RespRoot
import com.jz.basic.network.ApiManager
import com.jz.common.bean.ResultListBean
import com.jz.common.net.ParamsBuilder
import com.jz.common.repo.CommonCallServiceRepository
import com.jz.common.utils.JsonBodyBuilder
import com.jz.common.utils.LogPrintUtils
import com.jz.workspace.bean.CollectionAccount
import com.jz.workspace.bean.CompanyUserNumBean
import com.jz.workspace.bean.PartnerDetailBean
import com.jz.workspace.bean.ResponseExtendDto
import com.jz.workspace.bean.SignUidByDateBean
import com.jz.workspace.bean.UnauthorizedWorkspaceKeyBean
import com.jz.workspace.bean.dto.unit.NumberUnitNewDto
import com.jz.workspace.bean.dto.unit.ProjectTypeNewDto
import com.jz.workspace.bean.resp.CompanyInfoBean
import com.jz.workspace.net.HApiOfFinance
import com.jz.workspace.net.HApiOfLabor
import com.jz.workspace.net.HApiOfOffice
import com.jz.workspace.net.HApiOfOss
import com.jz.workspace.net.HApiOfPartner
import com.jz.workspace.net.NApiOfWorkSpace
import com.jz.workspace.ui.approval.bean.ProcessSettingBean
import com.jz.workspace.ui.cloud.bean.EffectiveCorporateBean
import com.jz.workspace.ui.company.bean.AllRoleModulesBean
import com.jz.workspace.ui.company.bean.DepartmentInfoBean
import com.jz.workspace.ui.company.bean.DepartmentItemBean
import com.jz.workspace.ui.company.bean.ProjectModulesBean
import com.jz.workspace.ui.company.bean.ResultNumBean
import com.jz.workspace.ui.company.bean.RoleBean
import com.jz.workspace.ui.company.bean.RoleDetailBean
import com.jz.workspace.ui.company.bean.RoleManagerListBean
import com.jz.workspace.ui.company.bean.RoleModulesBean
import com.jz.workspace.ui.companystructure.bean.BeManagerProjectListBean
import com.jz.workspace.ui.companystructure.bean.CompanyStructureBean
import com.jz.workspace.ui.companystructure.bean.CompanyUserBean
import com.jz.workspace.ui.labor.bean.LaborListShitChildBean
import com.jz.workspace.ui.labor.bean.WageStandardListBean
import com.jz.workspace.ui.organizationalstructure.bean.ApprovalRoleBean
import com.jz.workspace.ui.organizationalstructure.bean.UserBean
import com.jz.workspace.ui.project.bean.ProjectListBean
import com.jz.workspace.ui.project.bean.ProjectMemberInfoBean
import com.jz.workspace.ui.project.bean.ProjectTypeListBean
import com.jz.workspace.ui.project.bean.ProjectTypeResponseBean
import com.jz.workspace.ui.project.bean.ProjectUnitListBean

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import okhttp3.RequestBody

/**
 * 仓库层
 * Repository 是 数据（Data） 和 业务（Model）的结合处, 只负责 View 和 ViewModel 无关的逻辑
 */
class WorkSpaceRepository @Inject constructor() {

    //TODO 测试接口
    fun request(groupId: String?, classType: String?): Observable<RespRoot<Any>> {
        // The call is subscribed on io and has no observeOn, so the response is delivered on the
        // io thread.
        return service.test(groupId, classType).subscribeOn(Schedulers.io())
    }

    /**
     * Each service proxy is created once when the repository is built and is then shared by every
     * method of this instance. Which backend each one talks to is decided inside ApiManager.
     */
    private val service =
        ApiManager.getAnnotationApiService(NApiOfWorkSpace::class.java)
    private val officeService =
        ApiManager.getAnnotationApiService(HApiOfOffice::class.java)
    private val laborService =
        ApiManager.getAnnotationApiService(HApiOfLabor::class.java)
    private val financeService =
        ApiManager.getAnnotationApiService(HApiOfFinance::class.java)

    private val ossService =
        ApiManager.getAnnotationApiService(HApiOfOss::class.java)

    /**
     * partnerService serves the verification-code, collection-account and partner-detail calls
     * below, none of which need an eid.
     */
    private val partnerService = ApiManager.getAnnotationApiService(HApiOfPartner::class.java)

    /**
     * Resolves the eid first, then reads the company name out of the raw JSON payload. If data is
     * null or has no "name" member, the mapped value is null instead of an exception.
     */
    fun getCompanyName(groupId: String, classType: String): Observable<String?> {
        // subscribeOn inside flatMap only moves the inner office request to io. The eid lookup
        // runs on whatever thread getEidForApi itself uses.
        return CommonCallServiceRepository.getEidForApi(
            groupId = groupId, classType = classType
        )
            .flatMap { eid ->
                officeService.getCompanyName(eid)
                    .subscribeOn(Schedulers.io())
                    .map { resp ->
                        resp.data?.asJsonObject?.get("name")?.asString
                    }
            }
    }

    fun getRoleList(
        groupId: String?,
        classType: String?
    ): Observable<RespRoot<ApprovalRoleBean>> {
        return service.getRoleList(groupId, classType)
            .unsubscribeOn(Schedulers.io())
    }

    /*群聊添加群成员*/
    fun addMember(
        groupId: String?,
        classType: String?,
        msgId: String? = null,
        memberList: List<UserBean>?
    ): Observable<RespRoot<Any>> {
        // The request goes out as a form-style map. groupId and classType are always put in, even
        // when they are null, while the optional keys are added only under the conditions below.
        val map = HashMap<String, Any?>()
        map["groupId"] = groupId
        map["classType"] = classType
        // msg_id is sent only for a non-empty id, so both null and "" leave the key out.
        if (!msgId.isNullOrEmpty()) map["msg_id"] = msgId
        if (memberList.isNullOrEmpty().not())
            // group_members is a JSON string, not a nested object, and it holds only the UserBean
            // fields marked @Expose. A null or empty member list leaves the key out entirely.
            map["group_members"] = GsonBuilder().excludeFieldsWithoutExposeAnnotation()
                .create().toJson(memberList)
        return service.addMember(
            map = map
        )
            .subscribeOn(Schedulers.io())
    }

    /**
     * Turns each raw JSON element into a LaborListShitChildBean(content, id). For example,
     * {"content":"Good","id":3} becomes ("Good", 3). A null data list gives an empty list, but an
     * element without "content" or "id" throws, and that error ends the stream.
     */
    fun getEvaluateTag(type: Int): Observable<List<LaborListShitChildBean>> {
        return service.getEvaluateTag(type)
            .map { resp ->
                (resp.data)?.map {
                    val comment = it.asJsonObject["content"].asString
                    val ranking = it.asJsonObject["id"].asInt
                    LaborListShitChildBean(comment, ranking)
                } ?: emptyList()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
    }

    //设置星标
    fun setGroupStar(groupId: String, classType: String): Observable<RespRoot<Any>> {
        // The server expects snake_case parameter names, so the camelCase arguments are passed by
        // name. The result is observed on io.
        return service.setGroupStar(group_id = groupId, class_type = classType)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
    }

    //获取分类列表
    fun getProjectTypeList(
        groupId: String, classType: String,
        pg: Int,
        pageSize: Int,
        status: Int? = null,
        search: String? = null,
        sort: String? = null,
    ): Observable<RespRoot<ProjectTypeListBean>> {
        // Null filters are turned into server defaults here: status null becomes 0 and search null
        // becomes "". sort is passed as the creator filter and may stay null.
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap { eid ->
                officeService.getProjectTypeList(
                    eid = eid,
                    status = status ?: 0,
                    keyword = search ?: "",
                    creator = sort,
                    pg = pg,
                    pagesize = pageSize,
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
            }
    }

    //获取分类列表[new]
    fun getProjectTypeNewList(
        groupId: String, classType: String,
        pg: Int,
        pageSize: Int,
        status: Int? = null,
        search: String? = null,
        sort: String? = null,
    ): Observable<RespRoot<PagedListResult<ProjectTypeNewDto>>> {
        // Uses the same parameter mapping as getProjectTypeList (status null becomes 0, search
        // null becomes "", sort becomes creator) but returns the generic PagedListResult of
        // ProjectTypeNewDto.
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap { eid ->
                officeService.getProjectTypeNewList(
                    eid = eid,
                    status = status ?: 0,
                    keyword = search ?: "",
                    creator = sort,
                    pg = pg,
                    pagesize = pageSize,
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
            }
    }

    //获取单位列表
    fun getProjectUnitList(
        groupId: String, classType: String,
        pg: Int,
        pageSize: Int,
        status: Int? = null,
        search: String? = null,
        sort: Int,
    ): Observable<RespRoot<ProjectUnitListBean>> {
        // Unlike the type list, status and keyword are passed through as they are, even when null.
        // The required sort value is sent as dft_unit.
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap { eid ->
                officeService.getProjectUnitList(
                    eid = eid,
                    status = status,
                    keyword = search,
                    dft_unit = sort,
                    pg = pg,
                    pagesize = pageSize,
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
            }
    }

    //获取单位列表[单位]
    fun getProjectUnitNewList(
        groupId: String, classType: String,
        pg: Int,
        pageSize: Int,
        status: Int? = null,
        search: String? = null,
        sort: Int,
    ): Observable<RespRoot<PagedListResult<NumberUnitNewDto>>> {
        // Uses the same mapping as getProjectUnitList (status and search as given, sort sent as
        // dft_unit) but returns PagedListResult of NumberUnitNewDto.
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap { eid ->
                officeService.getProjectUnitNewList(
                    eid = eid,
                    status = status,
                    keyword = search,
                    dft_unit = sort,
                    pg = pg,
                    pagesize = pageSize,
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
            }
    }

    //新增分类
    fun addProjectType(
        groupId: String,
        classType: String,
        typeName: String,
        status: Int
    ): Observable<RespRoot<ProjectTypeResponseBean>> {
        // The body, with type_name and status, is built inside flatMap, so it is created only
        // after the eid arrives and again on every resubscription.
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap { eid ->
                officeService.addProjectType(
                    eid,
                    ParamsBuilder()
                        .add("type_name", typeName)
                        .add("status", status)
                        .toBody()
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
            }
    }

    //新增单位
    fun addProjectUnit(
        groupId: String,
        classType: String,
        typeName: String,
        status: Int
    ): Observable<RespRoot<ProjectTypeResponseBean>> {
        // The eid is looked up synchronously here, when the method is called and before anyone
        // subscribes, unlike the type methods, which resolve it inside the chain.
        val eid = CommonCallServiceRepository.getEid(groupId, classType)
        return officeService.addProjectUnit(
            eid,
            ParamsBuilder()
                .add("unit_name", typeName)
                .add("status", status)
                .toBody()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
    }

    //修改分类
    fun modifyProjectType(
        groupId: String,
        classType: String,
        id: Int,
        typeName: String,
        status: Int
    ): Observable<RespRoot<Any>> {
        // Sends the type id in the request path and the new type_name and status in the body. Both
        // keys are always sent, so a caller must pass the current status even when only the name
        // changes.
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap { eid ->
                officeService.modifyProjectType(
                    eid,
                    id,
                    ParamsBuilder()
                        .add("type_name", typeName)
                        .add("status", status)
                        .toBody()
                ).subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
            }
    }

    //修改单位
    fun modifyProjectUnit(
        groupId: String,
        classType: String,
        id: Int,
        typeName: String,
        status: Int
    ): Observable<RespRoot<Any>> {
        // The eid is again read at call time. The unit body uses unit_name where the type body
        // uses type_name.
        val eid = CommonCallServiceRepository.getEid(groupId, classType)
        return officeService.modifyProjectUnit(
            eid,
            id,
            ParamsBuilder()
                .add("unit_name", typeName)
                .add("status", status)
                .toBody()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
    }

    //删除分类
    fun deleteProjectType(
        groupId: String,
        classType: String,
        id: Int
    ): Observable<RespRoot<Any>> {
        // The delete is sent with an empty ParamsBuilder body. The id in the path alone selects
        // the type to remove.
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap { eid ->
                officeService.deleteProjectType(eid, id, ParamsBuilder().toBody())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
            }

    }

    //删除单位
    fun deleteProjectUnit(
        groupId: String,
        classType: String,
        id: Int
    ): Observable<RespRoot<Any>> {
        // Uses the same empty body as deleteProjectType, but the eid here comes from the
        // synchronous getEid lookup.
        val eid = CommonCallServiceRepository.getEid(groupId, classType)
        return officeService.deleteProjectUnit(eid, id, ParamsBuilder().toBody())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
    }

    //获取当天签到的员工id
    fun getSignUidByDate(
        groupId: String, classType: String,
        pid: String,
        pClassType: String,
        date: String
    ): Observable<RespRoot<SignUidByDateBean>> {
        // groupId is used twice: once to resolve the eid and again as the group_id query value.
        // Unlike most methods, the result is observed on the Android main thread, so subscribers
        // may update views directly.
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap { eid ->
                laborService.getSignUidByDate(
                    eid = eid,
                    group_id = groupId,
                    pid = pid,
                    p_class_type = pClassType,
                    date = date,
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            }
    }

    //获取工资标准列表
    fun getWageStandardList(
        proId: String?,
        beUid: String?,
        page: Int,
        pageSize: Int
    ): Observable<RespRoot<WageStandardListBean>> {
        // No eid is needed for this call. beUid is passed as filterType, and results are delivered
        // on the main thread.
        return service.getWageStandardList(
            project_id = proId,
            filterType = beUid,
            pg = page,
            pagesize = pageSize,
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    //用于获取企业内所有群列表
    fun getCompanyGroupList(
        groupId: String,
        classType: String,
        page: Int,
        pageSize: Int,
        search: String? = null,
        is_need_all_pro: Int? = null
    ): Observable<RespRoot<ProjectListBean>> {
        // The body is built eagerly, when the method is called. A null keyword or is_need_all_pro
        // is handed to ParamsBuilder as it is.
        val params = ParamsBuilder()
            .add("group_id", groupId)
            .add("class_type", classType)
            .add("pg", page)
            .add("pagesize", pageSize)
            .add("keyword", search)
            .add("is_need_all_pro", is_need_all_pro)
            .toBody()
        // This call goes to the workspace service with group_id and class_type in the body, not to
        // an eid-scoped office endpoint.
        return service.getCompanyGroupList(params)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
    }

    //用于单价设置所选中的群聊
    fun getSelectedGroupList(
        groupId: String,
        classType: String,
        unitId: String,
        page: Int?,
        pageSize: Int?,
        search: String? = null,
    ): Observable<RespRoot<ProjectListBean>> {
        // Lists the projects linked to one unit. page and pageSize are nullable and passed through
        // unchanged, so the server's own paging defaults apply when they are null.
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap { eid ->
                officeService.getUnitSelectedProjectList(
                    eid = eid,
                    unit_id = unitId,
                    keyword = search,
                    pg = page,
                    pagesize = pageSize,
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
            }
    }

    //区分主体获取 企业 或者 群组
    fun getCompanyRoleList(
        groupId: String,
        classType: String,
    ): Observable<RespRoot<RoleManagerListBean>> {
        // Only the eid chooses between the company's and the group's roles. The group id itself is
        // not sent.
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap { eid ->
                officeService.getRoleList(eid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
            }
    }

    //区分主体获取 企业 或者 群组
    fun getCompanyRole(
        groupId: String,
        classType: String,
        role_id: Int,
    ): Observable<RespRoot<RoleDetailBean>> {
        // Fetches the detail of a single role, addressed by role_id under the resolved eid.
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap { eid ->
                officeService.getRole(eid, role_id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
            }
    }

    //区分主体获取管理角色所具备的权限
    fun getRoleModules(
        groupId: String,
        classType: String,
        role_id: Int?,
        module_type: String? = null,
    ): Observable<RespRoot<RoleModulesBean>> {
        // role_id and module_type may both be null and are forwarded as they are, so the server
        // decides what a missing role or type means.
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap { eid ->
                officeService.getRoleModules(eid, role_id, module_type)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
            }
    }

    //区分主体获取权限列表
    fun getAllRoleModules(
        groupId: String,
        classType: String,
        module_type: String? = null,
    ): Observable<RespRoot<AllRoleModulesBean>> {
        // The endpoint is chosen by class type inside flatMap. Both branches return the same
        // Observable type, so one subscribeOn/observeOn pair covers whichever branch was taken.
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap { eid ->
                when (classType) {
                    "team" -> {
                        // Only the "team" class type adds the group id, so the modules are scoped
                        // to that team.
                        officeService.getAllRoleModules(eid, groupId, module_type)
                    }

                    else -> {
                        // Any other class type, including an unexpected value, asks for the
                        // modules of the whole enterprise.
                        officeService.getAllRoleModules(eid, module_type)
                    }
                }.subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
            }
    }

    //创建新角色
    fun createRole(
        groupId: String,
        classType: String,
        body: RequestBody
    ): Observable<RespRoot<Any>> {
        // The caller supplies the finished RequestBody. This method only adds the eid and the
        // threading.
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap { eid ->
                officeService.createRole(eid, body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
            }
    }

    //修改角色
    fun updateRole(
        groupId: String,
        classType: String,
        role_id: Int,
        body: RequestBody
    ): Observable<RespRoot<Any>> {
        // role_id goes in the path, and the caller's body carries the changed fields unchanged.
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap { eid ->
                officeService.updateRole(eid, role_id, body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
            }
    }

    //删除角色
    fun deleteRole(
        groupId: String,
        classType: String,
        role_id: Int
    ): Observable<RespRoot<Any>> {
        // Like the other deletes here, it sends an empty ParamsBuilder body and relies on the path
        // id.
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap { eid ->
                officeService.deleteRole(eid, role_id, ParamsBuilder().toBody())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
            }
    }

    //获取map后部门树
    fun getDepartmentTree(
        groupId: String,
        classType: String,
    ): Observable<RespRoot<List<DepartmentItemBean>>> {
        // There is no observeOn, so the department tree is delivered on the io thread used by the
        // inner request.
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap { eid ->
                officeService.departmentTree(eid)
                    .subscribeOn(Schedulers.io())
            }
    }

    //获取部门详情
    fun getDepartmentInfo(
        groupId: String,
        classType: String,
        departmentId: String,
    ): Observable<RespRoot<DepartmentInfoBean>> {

        // departmentId is forwarded as a string and is not parsed or checked before the call.
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap { eid ->
                officeService.departmentInfo(eid, departmentId)
                    .subscribeOn(Schedulers.io())
            }
    }

    //编辑部门
    fun putDepartmentInfo(
        groupId: String,
        classType: String,
        departmentId: String,
        name: String,
        manager_id: Int?,
        add_employee_ids: List<Int>?,
        del_employee_ids: List<Int>?,
        pid: String?
    ): Observable<RespRoot<Any>> {
        // The JSON body is filled when the method is called, but json.build() runs only inside
        // flatMap, once the eid is known.
        val json = JsonBodyBuilder.create()
            .apply {
                // pid is optional. A non-numeric value such as "abc" is silently left out, while
                // "12" is sent as the number 12.
                pid?.let {
                    try {
                        add("pid", Integer.parseInt(it))
                    } catch (_: Exception) {
                    }
                }
                // depID is sent as a number when departmentId parses. When it does not, the body
                // has no depID, but the raw string is still used in the request path.
                try {
                    add("depID", Integer.parseInt(departmentId))
                } catch (_: Exception) {
                }
                add("name", name)
                manager_id?.let { add("manager_id", it) }
                // A null list is sent as an empty list instead of being left out, so the server
                // always receives both keys.
                addListInt("add_employee_ids", add_employee_ids ?: emptyList())
                addListInt("del_employee_ids", del_employee_ids ?: emptyList())
            }
        LogPrintUtils.e("JsonBodyBuilder", JsonBodyBuilder)
        // The PUT targets departmentId in the path together with the body assembled above.
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap { eid ->
                officeService.putDepartmentInfo(eid, departmentId, json.build())
                    .subscribeOn(Schedulers.io())
            }
    }

    //创建部门
    fun postDepartmentInfo(
        groupId: String,
        classType: String,
        name: String,
        manager_id: String?,
        employee_ids: List<Int>?,
        pid: String?
    ): Observable<RespRoot<DepartmentItemBean>> {
        // Missing values fall back to 0 before parsing: pid null becomes "${null ?: 0}" = "0",
        // which is sent as 0. Only a non-numeric string makes the key disappear.
        val json = JsonBodyBuilder.create()
            .apply {
                try {
                    add("pid", Integer.parseInt("${pid ?: 0}"))
                } catch (_: Exception) {
                }
                add("name", name)
                try {
                    // manager_id follows the same rule as pid: null is sent as 0, "7" is sent as
                    // 7, and "x" is left out.
                    add("manager_id", Integer.parseInt("${manager_id ?: 0}"))
                } catch (_: Exception) {
                }
                // A null employee_ids list is sent as [], so a department can be created with no
                // members.
                addListInt("employee_ids", employee_ids ?: emptyList())
            }
        LogPrintUtils.e("JsonBodyBuilder", JsonBodyBuilder)
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap { eid ->
                officeService.postDepartmentInfo(eid, json.build())
                    .subscribeOn(Schedulers.io())
            }
    }

    //删除部门
    fun deletedDepartmentInfo(
        groupId: String,
        classType: String,
        dep_id: String
    ): Observable<RespRoot<Any>> {
        // The department id is sent twice, as a number in the body (when it parses) and as the raw
        // string in the path.
        val json = JsonBodyBuilder
            .create()
            .apply {
                try {
                    add("depID", Integer.parseInt(dep_id))
                } catch (_: Exception) {
                }
            }
        // The delete body is built only after the eid resolves, and it is rebuilt on each
        // subscription.
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap { eid ->
                officeService.deletedDepartmentInfo(eid, dep_id, json.build())
                    .subscribeOn(Schedulers.io())
            }
    }

    //获取部门成员数量
    fun departmentMemberNum(
        groupId: String,
        classType: String,
        dep_id: String
    ): Observable<RespRoot<ResultNumBean>> {
        // Returns only a member count for the department, addressed by dep_id in the path.
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap { eid ->
                officeService.departmentMemberNum(eid, dep_id)
                    .subscribeOn(Schedulers.io())
            }
    }

    //指定部门邀请公司成员
    fun employeeUser(
        groupId: String,
        classType: String,
        name: String,
        mobile: String,
        department_ids: List<Int>? = null,
        role_ids: List<Int>? = null,
        admin: Boolean? = false
    ): Observable<RespRoot<Any>> {
        // Wraps one invitee in a CompanyUserBean without an id, so the uid written into the invite
        // JSON comes from that bean's default.
        val user = CompanyUserBean().apply {
            this.name = name
            this.phone = mobile
            // A null admin flag is treated as false.
            this.isIs_manager = admin ?: false
        }
        // Delegates with inviter_uid left at null, so the invite goes to the regular
        // postCompanyListMember endpoint and not the simple one.
        return postCompanyListMember(
            groupId, classType,
            role_ids = role_ids,
            department_ids = department_ids,
            listOf(user)
        )
    }

    //获取公司成员人数
    fun getCompanyMember(
        groupId: String,
        classType: String,
    ): Observable<RespRoot<CompanyUserNumBean>> {
        // Fetches the member-count bean for the company resolved from the group; no paging or
        // filters are sent.
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap { eid ->
                officeService.getCompanyMember(eid)
                    .subscribeOn(Schedulers.io())
            }
    }

    /**
     * Loads the company's base info for the eid resolved from the group, subscribed on io.
     */
    fun getCompanyInfo(groupId: String, classType: String): Observable<RespRoot<CompanyInfoBean.BaseInfo>> {
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap { eid ->
                officeService.getCompanyInfo(eid)
                    .subscribeOn(Schedulers.io())
            }
    }

    //用户搜索接口
    fun useTelGetUserInfo(phone: String, form: Int): Observable<RespRoot<UserBean>> {
        // No eid is involved. The lookup uses only the phone number and the form value.
        return service.useTelGetUserInfo(phone, form)
            .subscribeOn(Schedulers.io())
    }

    //获取角色列表
    fun roleList(groupId: String, classType: String): Observable<List<RoleBean>> {
        // Unwraps the role list and replaces a null data or null list with an empty list, so
        // subscribers always get a list.
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap { eid ->
                officeService.getRoleListForSelect(eid)
                    .map { respRoot -> respRoot.data?.list ?: emptyList() }
                    .subscribeOn(Schedulers.io())
            }
    }

    //获取项目成员列表
    fun getProjectListMember(
        groupId: String, classType: String,
        pg: Int,
        pagesize: Int,
        keyword: String? = null
    ): Observable<RespRoot<ResultListBean<CompanyUserBean>>> {
        // groupId is sent both to resolve the eid and as group_id. keyword is forwarded as search
        // and may be null.
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap { eid ->
                officeService.getProjectListMember(
                    eid = eid,
                    group_id = groupId,
                    pg = pg,
                    pagesize = pagesize,
                    search = keyword,
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
            }
    }

    //获取公司成员列表
    fun getCompanyListMember(
        groupId: String,
        classType: String,
        isLargePage: Boolean,
    ): Observable<List<CompanyUserBean>?> {
        // Always asks for the first page only: 1000 rows when isLargePage is true, otherwise 6,
        // for example for a short preview. Only data.list is emitted, and it is not replaced when
        // absent.
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap { eid ->
                officeService.getCompanyListMember(
                    eid,
                    pg = 1,
                    pagesize = if (isLargePage) 1000 else 6
                )
                    .map { respRoot ->
                        respRoot.data?.list
                    }
                    .subscribeOn(Schedulers.io())
            }
    }

    //指定部门查询邀请成员
    fun postCompanyListMember(
        groupId: String,
        classType: String,
        role_ids: List<Int>?,
        department_ids: List<Int>?,
        user: List<CompanyUserBean>?,
        inviter_uid: String? = null
    ): Observable<RespRoot<Any>> {
        // The body is built inside flatMap, so the user list is read when the eid resolves, not
        // when the method is called.
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap { eid ->
                val json = JsonBodyBuilder.create()
                    .addListInt("department_ids", department_ids ?: emptyList())
                    .addListInt("role_ids", role_ids ?: emptyList())
                // Each CompanyUserBean becomes one JSON object with uid, name, phone and
                // is_manager. A null user list gives an empty "users" array.
                val jsonArray = JsonArray()
                user?.forEach {
                    jsonArray.add(JsonObject().apply {
                        addProperty("uid", it.id)
                        addProperty("name", it.name)
                        addProperty("phone", it.phone)
                        addProperty("is_manager", it.isIs_manager)
                    })
                }
                json.add("users", jsonArray)
                // A non-empty inviter_uid chooses the simple invite endpoint. A null or empty one
                // chooses the full endpoint.
                if (inviter_uid != null && !TextUtils.isEmpty(inviter_uid)) {
                    //加入企业指定团队
                    try {
                        // A non-numeric inviter_uid such as "abc" is dropped from the body, but
                        // the request still goes to the simple endpoint. "15" is sent as 15.
                        json.add("inviter_uid", Integer.parseInt(inviter_uid))
                    } catch (_: Exception) {
                    }
                    officeService.postCompanyListMemberSimple(eid, json.build())
                } else {
                    // The full invite endpoint receives department_ids, role_ids and users, but no
                    // inviter.
                    officeService.postCompanyListMember(eid, json.build())
                }.subscribeOn(Schedulers.io())
            }
    }

    //[邀请]
    //退出团队
    fun leaveGroupTeam(groupId: String, classType: String): Observable<RespRoot<Any>> {
        // groupId is passed next to the eid so the server knows which team the current user
        // leaves.
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap { eid ->
                officeService.leaveGroupTeam(eid, groupId)
                    .subscribeOn(Schedulers.io())
            }
    }

    //[邀请]
    //解散团队
    fun deleteGroupTeam(groupId: String, classType: String): Observable<RespRoot<Any>> {
        // Disbands the team given by groupId under its resolved eid; the request looks the same as
        // leaveGroupTeam.
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap { eid ->
                officeService.deleteGroupTeam(eid, groupId)
                    .subscribeOn(Schedulers.io())
            }
    }

    //获取map后部门树
    fun getDepartmentTree1(
        groupId: String,
        classType: String
    ): Observable<RespRoot<List<CompanyStructureBean>>> {
        // observeOn is applied outside flatMap, so every emission, including errors from the eid
        // lookup, is delivered on io.
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap { eid ->
                officeService.departmentTree1(eid)
                    .subscribeOn(Schedulers.io())
            }.observeOn(Schedulers.io())

    }

    //获取公司成员列表
    fun getCompanyMemberList(
        groupId: String,
        classType: String,
        loadEmpty: Boolean
    ): Observable<RespRoot<RespListPack<CompanyUserBean>>> {

        // Loads members with a fixed page 1 and page size 1000. Only the URL path changes with
        // loadEmpty.
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap { eid ->
                val mUrl = if (!loadEmpty) {
                    // When loadEmpty is false the path is scoped to the project: eid "88" and
                    // groupId "g1" give "88/project/g1".
                    String.format("%s/project/%s", eid, groupId)
                } else {
                    eid
                }
                // When loadEmpty is true, mUrl is the bare eid, so the whole company's employees
                // are requested.
                officeService.employees(mUrl, 1, 1000)
                    .subscribeOn(Schedulers.io())
            }
            .observeOn(Schedulers.io())
    }

    // 删除公司员工
    fun deleteCompanyMemberList(groupId: String, classType: String, ids: List<Int>): Observable<RespRoot<Any>> {
        // Company removal sends the ids under "user_ids".
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap { eid ->
                val json = JsonBodyBuilder.create()
                    .addListInt("user_ids", ids)
                officeService.employeesDelete(eid, json.build())
                    .subscribeOn(Schedulers.io())
            }.observeOn(Schedulers.io())
    }

    // 批量删除群成员
    fun deleteGroupMemberList(groupId: String, classType: String, ids: List<Int>): Observable<RespRoot<Any>> {
        // Group removal sends the ids under "employ_ids", a different key from
        // deleteCompanyMemberList, so the two cannot share a body.
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap { eid ->
                val json = JsonBodyBuilder.create()
                    .addListInt("employ_ids", ids)

                // The group id goes in the path. The body carries only the employee ids.
                officeService.deleteGroupMember(eid, group_id = groupId, body = json.build())
                    .subscribeOn(Schedulers.io())
            }
    }

    // 获取群成员
    fun getProjectMemberList(
        groupId: String, classType: String,
        pg: Int, pagesize: Int,
        name: String? = null
    ): Observable<RespRoot<ResultListBean<CompanyUserBean>>> {
        // The optional name filter is sent as search. A null value is passed through unchanged.
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap { eid ->
                officeService.getProjectMemberList(
                    eid = eid,
                    group_id = groupId,
                    pg = pg,
                    pagesize = pagesize,
                    search = name,
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
            }
    }

    // 添加群成员
    fun addProjectMemberList(
        groupId: String, classType: String,
        memberIds: List<Int>,
    ): Observable<RespRoot<Any>> {
        // The body is built once, when the method is called, and reused if the returned Observable
        // is subscribed again.
        val body = ParamsBuilder().add("employ_ids", memberIds).toBody()
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap { eid ->
                officeService.addProjectMemberList(
                    eid = eid,
                    group_id = groupId,
                    body = body,
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
            }
    }

    // 添加群成员[邀请]
    fun addProjectMemberSimple(
        groupId: String, classType: String,
        phone: String,
        name: String,
        inviter_uid: String,
    ): Observable<RespRoot<Any>> {
        // inviter_uid is required here but is dropped from the body when it does not parse as an
        // integer. name and phone are always sent.
        val json = ParamsBuilder()
            .apply {
                try {
                    add("inviter_uid", Integer.parseInt(inviter_uid))
                } catch (_: Exception) {
                }
                add("name", name)
                add("phone", phone)
            }
        // json.toBody() runs inside flatMap, so the RequestBody is created only after the eid
        // resolves.
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap { eid ->
                officeService.addProjectMemberSimple(
                    eid = eid,
                    group_id = groupId,
                    body = json.toBody(),
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
            }
    }

    //获取成员基本信息
    fun getProjectMemberInfo(
        groupId: String,
        classType: String,
        memberId: Int,
    ): Observable<RespRoot<ProjectMemberInfoBean>> {
        // Fetches the basic info of one member of the group, addressed by group_id and uid.
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap { eid ->
                officeService.getProjectMemberInfo(
                    eid = eid,
                    group_id = groupId,
                    uid = memberId,
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
            }
    }

    //获取群成员权限列表
    fun getProjectMemberPermission(
        groupId: String,
        classType: String,
        memberId: Int,
    ): Observable<RespRoot<ProjectModulesBean>> {
        // Reads the member's module permissions inside the group, using the same addressing as
        // getProjectMemberInfo.
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap { eid ->
                officeService.getProjectMemberPermission(
                    eid = eid,
                    group_id = groupId,
                    uid = memberId,
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
            }
    }

    //设置群成员分组
    fun setProjectMemberRole(
        groupId: String,
        classType: String,
        memberId: Int,
        isAdmin: Boolean,
    ): Observable<RespRoot<Any>> {
        // The boolean becomes a role string: true sends "Admin" and false sends "Normal".
        val body = ParamsBuilder()
            .add("employee_id", memberId)
            .add("role", if (isAdmin) "Admin" else "Normal")
            .toBody()
        // The prepared body is posted to the group given by groupId under its resolved eid.
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap { eid ->
                officeService.setProjectMemberRole(
                    eid = eid,
                    group_id = groupId,
                    body = body,
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
            }
    }

    //更新群成员权限列表
    fun modifyProjectMemberPermission(
        groupId: String,
        classType: String,
        memberId: Int,
        body: RequestBody,
    ): Observable<RespRoot<Any>> {
        // The caller supplies the permission body. The member is chosen by uid in the path.
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap { eid ->
                officeService.modifyProjectMemberPermission(
                    eid = eid,
                    group_id = groupId,
                    uid = memberId,
                    body = body,
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
            }
    }

    //向部门添加员工
    fun addDepartmentMember(
        groupId: String, classType: String,
        departmentId: String,
        ids: List<Int>
    ): Observable<RespRoot<Any>> {
        // The department id goes both in the path and in the body under dep_id, the body copy
        // being sent as a string.
        return CommonCallServiceRepository
            .getEidForApi(groupId, classType)
            .flatMap { eid ->
                officeService.addDepartmentMember(
                    eid, dep_id = departmentId,
                    body = JsonBodyBuilder.create()
                        .apply {
                            add("dep_id", departmentId)
                            addListInt("employee_ids", ids)
                            // employee_plt_user_ids is always sent as an empty string list. Only
                            // the numeric employee_ids select members.
                            addStringList("employee_plt_user_ids", emptyList())
                        }
                        .build()
                )
                    .subscribeOn(Schedulers.io())
            }
            .observeOn(Schedulers.io())
    }

    //获取公司成员信息
    fun memberDetail(
        groupId: String,
        classType: String,
        id: Int
    ): Observable<RespRoot<CompanyUserBean>> {
        // The employee is chosen by numeric id in the path. The result is observed on io.
        return CommonCallServiceRepository
            .getEidForApi(groupId, classType)
            .flatMap { eid ->
                officeService.memberDetail(
                    eid, employId = id
                )
                    .subscribeOn(Schedulers.io())
            }
            .observeOn(Schedulers.io())
    }

    //编辑员工信息
    fun editEmployeeUser(
        groupId: String, classType: String,
        uid: Int,
        department_ids: List<Int>? = null,
        role_ids: List<Int>? = null,
        admin: Boolean? = false
    ): Observable<RespRoot<Any>> {

        // Replaces the employee's departments, roles and admin flag in a single body built after
        // the eid resolves.
        return CommonCallServiceRepository
            .getEidForApi(groupId, classType)
            .flatMap { eid ->
                officeService.editEmployeeUser(
                    eid, uid,
                    JsonBodyBuilder.create()
                        .apply {
                            // Null lists are sent as empty lists, and the role ids go under
                            // "roles", not "role_ids".
                            addListInt("department_ids", department_ids ?: emptyList())
                            addListInt("roles", role_ids ?: emptyList())
                            // admin is nullable and is written as it is. Only an omitted argument
                            // falls back to the default false.
                            add("is_super_admin", admin)
                        }
                        .build()
                )
                    .subscribeOn(Schedulers.io())
            }
    }

    //从部门中删除员工
    fun deleteDepartmentMember(
        groupId: String, classType: String,
        id: Int,
        depId: Int
    ): Observable<RespRoot<Any>> {
        // Both the department and the employee are given as path values, so no body is needed.
        return CommonCallServiceRepository
            .getEidForApi(groupId, classType)
            .flatMap { eid ->
                officeService.deleteDepartmentMember(
                    eid, depId, employeeId = id
                )
                    .subscribeOn(Schedulers.io())
            }
            .observeOn(Schedulers.io())
    }

    //部门负责人管理的项目列表
    fun getBeManagerProjectList(
        groupId: String, classType: String,
        id: Int
    ): Observable<RespRoot<RespListPack<BeManagerProjectListBean>>> {
        // Lists the projects that the manager with the given id is responsible for. The result is
        // observed on io.
        return CommonCallServiceRepository
            .getEidForApi(groupId, classType)
            .flatMap { eid ->
                officeService.getBeManagerProjectList(
                    eid, managerId = id
                )
                    .subscribeOn(Schedulers.io())
            }
            .observeOn(Schedulers.io())
    }

    //编辑部门排序
    fun putDepartmentTreeSort(
        pid: Int,
        groupId: String, classType: String,
        ids: List<Int>
    ): Observable<RespRoot<Any>> {
        // pid is the parent department, and the order of ids in department_ids is the order the
        // server receives.
        return CommonCallServiceRepository
            .getEidForApi(groupId, classType)
            .flatMap { eid ->
                officeService.departmentTreeSort(
                    eid,
                    body = JsonBodyBuilder.create()
                        .apply {
                            add("pid", pid)
                            addListInt("department_ids", ids)
                        }
                        .build()
                )
                    .subscribeOn(Schedulers.io())
            }
    }

    //调整部门-员工（移动员工部门比如 B->C）
    fun putDepartmentMoveMembers(
        groupId: String, classType: String,
        requestBody: RequestBody
    ): Observable<RespRoot<Any>> {
        // The caller builds the move body. This method only adds the eid and the io subscription.
        return CommonCallServiceRepository
            .getEidForApi(groupId, classType)
            .flatMap { eid ->
                officeService.putDepartmentMoveMembers(
                    eid,
                    body = requestBody
                )
                    .subscribeOn(Schedulers.io())
            }
    }

    //切换公司-查询员工所属部门列表
    fun getUserBelongDepartments(
        groupId: String, classType: String,
    ): Observable<RespRoot<RespListPack<DepartmentItemBean>>> {
        // Lists the departments the current user belongs to within the company resolved from the
        // group.
        return CommonCallServiceRepository
            .getEidForApi(groupId, classType)
            .flatMap { eid ->
                officeService.getUserBelongDepartments(
                    eid,
                )
                    .subscribeOn(Schedulers.io())
            }
    }

    //转让超级管理员
    fun transfersRole(
        groupId: String, classType: String,
        requestBody: RequestBody
    ): Observable<RespRoot<RespListPack<DepartmentItemBean>>> {
        // The caller provides the transfer body, and the response is typed as a department list
        // pack.
        return CommonCallServiceRepository
            .getEidForApi(groupId, classType)
            .flatMap { eid ->
                officeService.transfersRole(
                    eid,
                    body = requestBody
                )
                    .subscribeOn(Schedulers.io())
            }
    }

    /**
     *获取企业有效的套餐办公端
     */
    fun getEffectiveCorporatePackage(
        groupId: String, classType: String,
    ): Observable<RespRoot<EffectiveCorporateBean>> {
        // Fetches the active office package of the enterprise resolved from the group, delivered
        // on io.
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap { eid ->
                officeService.getEffectiveCorporatePackage(
                    eid = eid
                ).subscribeOn(Schedulers.io())
            }
            .observeOn(Schedulers.io())
    }

    /**
     * 获取企业当前未授权的模块
     */
    fun getUnauthorizedModular(
        groupId: String, classType: String,
    ): Observable<RespRoot<UnauthorizedWorkspaceKeyBean>> {
        // Fetches the modules the enterprise has not been authorised for; the result is delivered
        // on io.
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap { eid ->
                officeService.getUnauthorizedModular(
                    eid = eid,
                ).subscribeOn(Schedulers.io())
            }
            .observeOn(Schedulers.io())
    }

    /*获取验证码*/
    fun getVerifyCode(mobile: String): Observable<RespRoot<ResponseExtendDto>> {
        // Needs only the mobile number. The ResponseExtendDto in the response carries the extra
        // verification data.
        return partnerService.getVerifyCode(mobile)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
    }

    // 保存认证信息
    fun saveCollectionInfo(
        name: String,
        idNumber: String, cardFrontUrl: String,
        cardBackUrl: String, bankAccount: String, captchaId: String,
        captcha: String,
        mobile: String
    ): Observable<RespRoot<Any>> {
        // Maps each argument to the server's field name, for example idNumber to card_number and
        // the two image URLs to card_front_img and card_back_img. The body is built when the
        // method is called.
        val body = ParamsBuilder()
            .add("name", name)
            .add("card_number", idNumber)
            .add("card_back_img", cardBackUrl)
            .add("card_front_img", cardFrontUrl)
            .add("bank_account", bankAccount)
            .add("captcha_id", captchaId)
            .add("captcha", captcha)
            .add("mobile", mobile)
            .toBody()

        // The captcha fields sent here are those the caller obtained after getVerifyCode.
        return partnerService.saveCollectionInfo(body)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
    }

    // 获取认证信息
    fun getCollectionAccount(): Observable<RespRoot<RespListPack<CollectionAccount>>> {
        // Loads the saved collection accounts as a list pack; no parameters are sent.
        return partnerService.loadCollectionAccount()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
    }

    fun getPartnerDetail(): Observable<RespRoot<PartnerDetailBean>> {
        // Loads the partner detail with no parameters, subscribed and observed on io.
        return partnerService.getPartnerDetail()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
    }

    //[审批配置]
    fun getApprovalAdvancedConfig(groupId: String, classType: String): Observable<RespRoot<ProcessSettingBean>> {
        // This goes to the workspace service with group_id and class_type, without an eid lookup.
        return service.getApprovalAdvancedConfig(
            group_id = groupId, class_type = classType
        )
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
    }

    // 查询工资条代发是否有数据
    fun getPaymentCheck(): Observable<Boolean> {
        // Turns the response into a yes/no answer. The map runs after observeOn, so it executes on
        // io.
        return officeService.getPaymentCheck()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map {
                // A missing data object or total field counts as 0, so the result is false. A
                // total of 3 gives true.
                val count = it.data?.asJsonObject?.get("total")?.asInt ?: 0
                count > 0
            }
    }

    // 获取项目成员列表
    fun getProjectListMember(
        groupId: String, classType: String,
        pg: Int, pagesize: Int
    ): Observable<RespRoot<ResultListBean<CompanyUserBean>>> {
        // Passing keyword by name picks the five-parameter overload. A positional four-argument
        // call would pick this overload again, because Kotlin prefers candidates that need no
        // default values.
        return getProjectListMember(
            groupId, classType,
            pg, pagesize,
            keyword = null
        )
    }

    // 获取分类列表
    fun getProjectTypeList(
        groupId: String, classType: String,
        pg: Int, pageSize: Int
    ): Observable<RespRoot<ProjectTypeListBean>> {
        // Naming status, search and sort routes the call to the full seven-parameter version. That
        // version then maps the nulls to status 0 and keyword "".
        return getProjectTypeList(
            groupId = groupId,
            classType = classType,
            pg = pg,
            pageSize = pageSize,
            status = null,
            search = null,
            sort = null,
        )
    }

    fun getProjectTypeList(
        groupId: String, classType: String,
        pg: Int, pageSize: Int,
        status: Int?
    ): Observable<RespRoot<ProjectTypeListBean>> {
        // Forwards status, which may be null and then becomes 0 downstream. search and sort are
        // cleared.
        return getProjectTypeList(
            groupId = groupId,
            classType = classType,
            pg = pg,
            pageSize = pageSize,
            status = status,
            search = null,
            sort = null,
        )
    }

    fun getProjectTypeList(
        groupId: String, classType: String,
        pg: Int, pageSize: Int,
        status: Int?, search: String?
    ): Observable<RespRoot<ProjectTypeListBean>> {
        // Forwards both status and search. Only the creator filter (sort) stays null.
        return getProjectTypeList(
            groupId = groupId,
            classType = classType,
            pg = pg,
            pageSize = pageSize,
            status = status,
            search = search,
            sort = null,
        )
    }


    // 获取分类列表[new]
    fun getProjectTypeNewList(
        groupId: String, classType: String,
        pg: Int, pageSize: Int
    ): Observable<RespRoot<PagedListResult<ProjectTypeNewDto>>> {
        // Uses the same named-argument forwarding to the full getProjectTypeNewList with every
        // filter null.
        return getProjectTypeNewList(
            groupId = groupId,
            classType = classType,
            pg = pg,
            pageSize = pageSize,
            status = null,
            search = null,
            sort = null,
        )
    }

    // 获取分类列表[new]
    fun getProjectTypeNewList(
        groupId: String, classType: String,
        pg: Int, pageSize: Int,
        status: Int?
    ): Observable<RespRoot<PagedListResult<ProjectTypeNewDto>>> {
        // Passes status through and leaves search and sort null. The full version turns a null
        // status into 0.
        return getProjectTypeNewList(
            groupId = groupId,
            classType = classType,
            pg = pg,
            pageSize = pageSize,
            status = status,
            search = null,
            sort = null,
        )
    }

    fun getProjectTypeNewList(
        groupId: String, classType: String,
        pg: Int, pageSize: Int,
        status: Int?, search: String?
    ): Observable<RespRoot<PagedListResult<ProjectTypeNewDto>>> {
        // Keeps status and search and clears only sort before calling the full version.
        return getProjectTypeNewList(
            groupId = groupId,
            classType = classType,
            pg = pg,
            pageSize = pageSize,
            status = status,
            search = search,
            sort = null,
        )
    }

    //获取单位列表
    fun getProjectUnitList(
        groupId: String, classType: String,
        pg: Int, pageSize: Int,
        unitFrom: Int
    ): Observable<RespRoot<ProjectUnitListBean>> {
        // unitFrom becomes sort, which the full version sends as dft_unit. status and search stay
        // null and are passed to the server as null.
        return getProjectUnitList(
            groupId = groupId,
            classType = classType,
            pg = pg,
            pageSize = pageSize,
            status = null,
            search = null,
            sort = unitFrom,
        )
    }

    //获取单位列表
    fun getProjectUnitList(
        groupId: String, classType: String,
        pg: Int, pageSize: Int,
        status: Int?, unitFrom: Int
    ): Observable<RespRoot<ProjectUnitListBean>> {
        // Like the overload above, but it also forwards status unchanged, with no 0 fallback for
        // units.
        return getProjectUnitList(
            groupId = groupId,
            classType = classType,
            pg = pg,
            pageSize = pageSize,
            status = status,
            search = null,
            sort = unitFrom,
        )
    }

    //获取单位列表[new]
    fun getProjectUnitNewList(
        groupId: String, classType: String,
        pg: Int, pageSize: Int, unitFrom: Int
    ): Observable<RespRoot<PagedListResult<NumberUnitNewDto>>> {
        // Forwards to the full getProjectUnitNewList with unitFrom as sort (sent as dft_unit) and
        // no status or search.
        return getProjectUnitNewList(
            groupId = groupId,
            classType = classType,
            pg = pg,
            pageSize = pageSize,
            status = null,
            search = null,
            sort = unitFrom,
        )
    }

    //获取单位列表[new]
    fun getProjectUnitNewList(
        groupId: String, classType: String,
        pg: Int, pageSize: Int, status: Int?, unitFrom: Int
    ): Observable<RespRoot<PagedListResult<NumberUnitNewDto>>> {
        // Forwards status and unitFrom. search stays null and goes to the server as it is.
        return getProjectUnitNewList(
            groupId = groupId,
            classType = classType,
            pg = pg,
            pageSize = pageSize,
            status = status,
            search = null,
            sort = unitFrom,
        )
    }

}
