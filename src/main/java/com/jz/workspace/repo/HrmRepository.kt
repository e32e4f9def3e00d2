/*
 * Wraps the HRM network service for labour groups, workers, skill certificates, business rules and
 * verification statistics, and returns RxJava Observables. Every public method first calls
 * CommonCallServiceRepository.getEidForApi(groupId, classType), then flatMaps the value it emits
 * into an hrmApi call, passing that value as the first argument. So no HRM request is sent until
 * that lookup emits. Some methods build the call inline. Others hand this repository and their
 * arguments to a function or request object that makes the call. Inline calls both subscribe and
 * observe on the io scheduler, so callers must switch threads themselves before touching UI.
 */
package com.jz.workspace.repo

import com.google.gson.JsonElement
import com.torlanex.scaffold.keel.bean.IdObj
import com.torlanex.scaffold.keel.bean.PagedListResult
import com.torlanex.scaffold.keel.bean.RespRoot
import com.jz.basic.network.ApiManager
import com.jz.common.bean.ResultListBean
import com.jz.common.repo.CommonCallServiceRepository
import com.jz.workspace.bean.WorkerInformationBean
import com.jz.workspace.bean.dto.unit.SkillsCertificateDto
import com.jz.workspace.net.HApiOfHrm
import com.jz.workspace.ui.companystructure.bean.CompanyUserBean
import com.jz.workspace.ui.labor.bean.LaborCommentListBean
import com.jz.workspace.ui.labor.bean.LaborExperienceListBean
import com.jz.workspace.ui.labor.bean.LaborGroupDetailBean
import com.jz.workspace.ui.labor.bean.LaborGroupListShitChildBean
import com.jz.workspace.ui.labor.bean.LaborListBean
import com.jz.workspace.ui.labor.bean.LaborListShitChildBean
import com.jz.workspace.ui.labor.bean.LaborManageListBean
import com.jz.workspace.ui.labor.bean.LaborRecordBean
import com.jz.workspace.ui.labor.bean.LaborRewardBean
import com.jz.workspace.ui.labor.bean.LaborWarningBean
import com.jz.workspace.ui.labor.bean.LabourBusinessRuleBean
import com.jz.workspace.ui.labor.bean.ShareBean
import com.jz.workspace.ui.labor.bean.VerifiedStatistics
import com.jz.workspace.widget.fileuploadview.bean.FileOssUrlBean
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody

/**
 * Holds no mutable state of its own. The only field is the service proxy, created when the
 * repository is constructed.
 */
class HrmRepository {
    /**
     * The proxy comes from ApiManager. It is internal rather than private, so other classes in
     * this module can use it. Several methods below pass this repository into function and request
     * objects.
     */
    internal val hrmApi: HApiOfHrm = ApiManager.getAnnotationApiService(HApiOfHrm::class.java)

    /**
     * 获取劳务组列表
     */
    fun getLaborGroupListData(
        groupId: String,
        classType: String
    ):
            Observable<RespRoot<ResultListBean<LaborManageListBean>>> {
        // getEidForApi takes groupId before classType, while some methods here take classType
        // first, so keep that order straight when adding calls. This is the only method that also
        // subscribes the outer chain on io, so the lookup itself runs off the caller's thread too.
        return CommonCallServiceRepository.getEidForApi(groupId, classType).flatMap {
            hrmApi.getLaborGroupListData(
                it, groupId
            ).subscribeOn(
                Schedulers.io()
            ).observeOn(Schedulers.io())
        }.subscribeOn(Schedulers.io())
    }

    fun querySkillsCertificateList(
        classType: String,
        groupId: String,
        page: Int,
        pageSize: Int,
        status: Int?,
        search: String?,
        sort: String?
    ):
            Observable<RespRoot<PagedListResult<SkillsCertificateDto>>> {
        // status, search and sort are nullable and forwarded unchanged. page and pageSize are
        // passed exactly as given, with no defaults or bounds applied here.
        return CommonCallServiceRepository.getEidForApi(groupId, classType).flatMap {
            hrmApi.getSkillsCertificateList(
                it,
                page,
                pageSize,
                status,
                search,
                sort
            ).subscribeOn(
                Schedulers.io()
            ).observeOn(Schedulers.io())
        }
    }
    fun addSkillsCertificate(
        classType: String,
        groupId: String,
        name: String,
        cert_status: Int
    ):
            Observable<RespRoot<IdObj>> {
        // The emitted value goes to AddSkillsCertificateFunction together with name, cert_status
        // and this repository. The request itself is made there, and its response type is fixed by
        // the type arguments.
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap(AddSkillsCertificateFunction<RespRoot<IdObj>, Any>(name, cert_status, this))
    }

    fun deleteSkillCertificate(
        classType: String,
        groupId: String,
        id: Long
    ):
            Observable<RespRoot<JsonElement>> {
        // Deletes by certificate id. The response body comes back as a raw JsonElement and is not
        // interpreted here.
        return CommonCallServiceRepository.getEidForApi(groupId, classType).flatMap {
            hrmApi.deleteSkillsCertificate(it, id).subscribeOn(
                Schedulers.io()
            ).observeOn(Schedulers.io())
        }
    }

    fun updateSkillCertificate(
        classType: String,
        groupId: String,
        id: Long,
        name: String,
        cert_status: Int
    ):
            Observable<RespRoot<JsonElement>> {
        // UpdateSkillCertificateFunction takes id last, after this repository, which differs from
        // the order of this method's own parameters.
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap(UpdateSkillCertificateFunction<RespRoot<JsonElement>, Any>(name, cert_status, this, id))
    }
    fun workingTeamListSimple(
        groupId: String,
        classType: String,
        project_ids: String? = null,
        keyword: String? = null,
        workerUid: Int? = null
    ):
            Observable<List<LaborGroupListShitChildBean>> {
        // The mapper may return null. In that case subscribers receive an empty list rather than
        // an error.
        return CommonCallServiceRepository.getEidForApi(groupId, classType).flatMap {
            hrmApi.workingTeamListSimple(
                it, keyword = keyword, project_ids = project_ids, uid = workerUid
            ).map { resp ->
                WorkingTeamListSimpleMapper.apply(resp) ?: emptyList()
            }.subscribeOn(
                Schedulers.io()
            ).observeOn(Schedulers.io())
        }
    }

    /**
     * The default for time is evaluated on each call and is in whole seconds, not milliseconds.
     * For example, 12_345_678 ms becomes 12_345.
     */
    fun joinWorkingTeam(
        groupId: String,
        classType: String,
        laborId: Int,
        workers: List<CompanyUserBean>,
        isSafeEducation: Boolean,
        files: List<FileOssUrlBean>?,
        time: Long = System.currentTimeMillis() / 1000,
        operatorId: Int,
        remake: String = "",
        action: Int = 0
    ):
            Observable<RespRoot<LaborWarningBean>> {
        // The request object is built inside flatMap, so a fresh one is created for every value
        // the lookup emits.
        return CommonCallServiceRepository.getEidForApi(groupId, classType).flatMap {
            // Joining reuses LeaveWorkingTeamRequest, the same body type leaveWorkingTeam sends.
            // Compared with leaving, only is_safe_education and action are set in addition.
            val leaveWorkingTeamRequest = LeaveWorkingTeamRequest()
            leaveWorkingTeamRequest.working_team_id = laborId
            leaveWorkingTeamRequest.time = time
            // The boolean is sent as an int flag: true gives 1, false gives 0.
            leaveWorkingTeamRequest.is_safe_education = if (isSafeEducation) 1 else 0
            leaveWorkingTeamRequest.operator = operatorId
            leaveWorkingTeamRequest.workers = ArrayList()
            for (worker in workers) {
                // Only each worker's kId is sent. Duplicates in workers are kept as separate
                // entries.
                leaveWorkingTeamRequest.workers.add(WorkerIdBean(worker.kId))
            }
            leaveWorkingTeamRequest.remake = remake
            // pic starts as a new empty list, so a null or empty files argument sends no pictures
            // rather than leaving pic unset.
            leaveWorkingTeamRequest.pic = ArrayList()
            leaveWorkingTeamRequest.action = action
            // Each file contributes its bucket, and its ossName is sent under the name key.
            for (file in files.orEmpty()) {
                leaveWorkingTeamRequest.pic.add(
                    FileOssParamsBean(bucket = file.bucket, key = file.ossName)
                )
            }
            // The body is produced by toBody() after every field is set, so a field assigned after
            // this point would not be sent.
            hrmApi.joinWorkingTeam(
                it, groupId, leaveWorkingTeamRequest.toBody()
            ).subscribeOn(
                Schedulers.io()
            ).observeOn(Schedulers.io())
        }
    }

    fun leaveWorkingTeam(
        groupId: String,
        classType: String,
        laborId: Int,
        workers: List<CompanyUserBean>,
        files: List<FileOssUrlBean>?,
        time: Long = System.currentTimeMillis() / 1000,
        operatorId: Int,
        remake: String = ""
    ):
            Observable<RespRoot<JsonElement>> {
        return CommonCallServiceRepository.getEidForApi(groupId, classType).flatMap {
            // Unlike joinWorkingTeam, is_safe_education and action are never assigned here. They
            // keep whatever values a new LeaveWorkingTeamRequest starts with.
            val leaveWorkingTeamRequest = LeaveWorkingTeamRequest()
            leaveWorkingTeamRequest.working_team_id = laborId
            leaveWorkingTeamRequest.time = time
            leaveWorkingTeamRequest.operator = operatorId
            leaveWorkingTeamRequest.workers = ArrayList()
            for (worker in workers) {
                leaveWorkingTeamRequest.workers.add(WorkerIdBean(worker.kId))
            }
            leaveWorkingTeamRequest.remake = remake
            leaveWorkingTeamRequest.pic = ArrayList()
            for (file in files.orEmpty()) {
                leaveWorkingTeamRequest.pic.add(
                    FileOssParamsBean(bucket = file.bucket, key = file.ossName)
                )
            }
            // The arguments follow the same shape as the join call: the looked-up value, then
            // groupId, then the serialized body.
            hrmApi.leaveWorkingTeam(
                it, groupId, leaveWorkingTeamRequest.toBody()
            ).subscribeOn(
                Schedulers.io()
            ).observeOn(Schedulers.io())
        }
    }

    fun workerListAll(
        groupId: String,
        classType: String,
        keyword: String? = null,
        joinCompanyStatus: String? = null,
        enterStatus: Int? = null,
        pid: Int? = null,
        working_team_id: Int? = null,
        exclude_pid: String? = null,
        exclude_working_team_id: String? = null,
        exclude_black_list: Int? = null
    ):
            Observable<RespRoot<PagedListResult<LaborListBean>>> {
        // Unlike workerList, this call sends no page or page size. Every filter is optional and
        // forwarded by name.
        return CommonCallServiceRepository.getEidForApi(groupId, classType).flatMap {
            hrmApi.workerListAll(
                it,
                keyword = keyword,
                joinCompanyStatus = joinCompanyStatus,
                enterStatus = enterStatus,
                pid = pid,
                working_team_id = working_team_id,
                exclude_pid = exclude_pid,
                exclude_working_team_id = exclude_working_team_id,
                exclude_black_list = exclude_black_list
            ).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
        }
    }

    /**
     * Paging starts at page 1 with 20 items by default. pageSize is forwarded under the service's
     * parameter name pagesize.
     */
    fun workerList(
        groupId: String,
        classType: String,
        pg: Int = 1,
        pageSize: Int = 20,
        pid: String? = null,
        keyword: String? = null,
        join_company_status: String? = null,
        working_team_id: String? = null,
        work_type: String? = null,
        identity: Int? = null,
        verified: Int? = null,
        enter_status: Int? = null,
        age_status: Int? = null,
        gender: Int? = null,
        evaluate: String? = null
    ):
            Observable<RespRoot<PagedListResult<LaborListBean>>> {
        return CommonCallServiceRepository.getEidForApi(groupId, classType).flatMap {
            hrmApi.workerList(
                it,
                pid = pid,
                pg = pg,
                pagesize = pageSize,
                keyword = keyword,
                join_company_status = join_company_status,
                working_team_id = working_team_id,
                work_type = work_type,
                identity = identity,
                verified = verified,
                enter_status = enter_status,
                age_status = age_status,
                gender = gender,
                evaluate = evaluate
            ).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
        }
    }

    fun workerBaseConfigWorkTypeList(
        groupId: String,
        classType: String
    ):
            Observable<List<LaborListShitChildBean>> {
        return CommonCallServiceRepository.getEidForApi(groupId, classType).flatMap {
            // Keeps only the work_type list from the base configuration. If data or work_type is
            // null, the result is an empty list.
            hrmApi.workerBaseConfig(
                it
            ).map { resp ->
                resp.data?.work_type ?: emptyList()
            }.subscribeOn(
                Schedulers.io()
            ).observeOn(Schedulers.io())
        }
    }

    fun workerDetail(
        groupId: String,
        classType: String,
        uid: Int,
        working_team_id: Int? = null
    ):
            Observable<LaborListBean> {
        // Emits a single LaborListBean. Its uid and worker_real_name are filled from whichever
        // response fields match the class type.
        return CommonCallServiceRepository.getEidForApi(groupId, classType).flatMap {
            hrmApi.workerDetail(it, uid, working_team_id).map {
                // If the response or its data is null, subscribers get a default LaborListBean
                // instead of an error. The copy is what gets edited and returned.
                val listBean = it?.data?.copy() ?: LaborListBean()
                // Inside let, it refers to the response data, not to the response that the
                // enclosing it names.
                it?.data?.let {
                    // For CLASS_TYPE_FIRST_PARTY, worker_uid and worker_real_name are the source;
                    // any other class type uses uid and real_name. For example, data with uid 7
                    // and worker_uid 12 yields uid 12 for the first-party type and 7 otherwise.
                    if (classType == CLASS_TYPE_FIRST_PARTY) {
                        listBean.uid = it.worker_uid
                        listBean.worker_real_name = it.worker_real_name
                    } else{
                        listBean.uid = it.uid
                        listBean.worker_real_name = it.real_name
                    }
                }
                listBean
            }.subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
        }
    }

    fun workerCommentList(
        groupId: String,
        classType: String,
        uid: Int,
        page: Int,
        pageSize: Int,
        proId: String? = null,
        working_team_id: Int? = null
    ):
            Observable<List<LaborCommentListBean>> {
        // A null proId reaches the request object as an empty string. The result is cast without a
        // runtime check, so the element type depends on what WorkerCommentListRequest actually
        // emits.
        @Suppress("UNCHECKED_CAST")
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap(WorkerCommentListRequest(classType, this, groupId, uid, page, pageSize, proId ?: "", working_team_id)) as Observable<List<LaborCommentListBean>>
    }

    fun workerRecordList(
        groupId: String,
        classType: String,
        uid: Int,
        page: Int,
        pageSize: Int,
        proId: String? = null,
        working_team_id: Int? = null
    ):
            Observable<LaborRecordBean> {
        // Same argument handling as workerCommentList, but the cast yields a single
        // LaborRecordBean per emission rather than a list.
        @Suppress("UNCHECKED_CAST")
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap(WorkerRecordListRequest(classType, this, groupId, uid, page, pageSize, proId ?: "", working_team_id)) as Observable<LaborRecordBean>
    }

    fun workerExperienceList(
        groupId: String,
        classType: String,
        uid: Int,
        page: Int,
        pageSize: Int,
        proId: String? = null,
        working_team_id: Int? = null
    ):
            Observable<List<LaborExperienceListBean>> {
        // Same argument handling as workerCommentList. Only the request object and the cast result
        // type differ.
        @Suppress("UNCHECKED_CAST")
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap(WorkerExperienceListRequest(classType, this, groupId, uid, page, pageSize, proId ?: "", working_team_id)) as Observable<List<LaborExperienceListBean>>
    }

    fun workerRewardList(
        groupId: String,
        classType: String,
        uid: Int,
        page: Int,
        pageSize: Int,
        proId: String? = null,
        working_team_id: Int? = null
    ):
            Observable<LaborRewardBean> {
        // Like workerRecordList, this emits a single bean, here a LaborRewardBean, rather than a
        // list.
        @Suppress("UNCHECKED_CAST")
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap(WorkerRewardListRequest(classType, this, groupId, uid, page, pageSize, proId ?: "", working_team_id)) as Observable<LaborRewardBean>
    }

    fun workerDelete(
        groupId: String,
        classType: String,
        uid: Int,
        from_working_team: Boolean = false
    ):
            Observable<RespRoot<Any>> {
        // from_working_team defaults to false and is passed to WorkerDeleteRequest along with uid.
        // The result is cast without a runtime check.
        @Suppress("UNCHECKED_CAST")
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap(WorkerDeleteRequest(classType, this, groupId, uid, from_working_team)) as Observable<RespRoot<Any>>
    }

    fun inviteWorker(
        groupId: String,
        classType: String,
        uid: Int
    ):
            Observable<RespRoot<Any>> {
        // Unlike the cast-based methods, this function object gets explicit type arguments, so no
        // unchecked cast is needed.
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap(InviteWorkerFunction<RespRoot<Any>, Any>(classType, this, groupId, uid))
    }

    fun workerValidateSendMsg(
        groupId: String,
        classType: String,
        uid: Int
    ):
            Observable<RespRoot<Any>> {
        // In this request object's constructor, uid comes first, before classType.
        @Suppress("UNCHECKED_CAST")
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap(WorkerValidateSendMsgRequest(uid, classType, this, groupId)) as Observable<RespRoot<Any>>
    }

    fun joinsWorkingTeam(
        groupId: String,
        classType: String,
        page: Int,
        pageSize: Int,
        uid: Int? = null,
        project_id: Int? = null,
        keyword: String? = null
    ):
            Observable<List<LaborGroupListShitChildBean>> {
        // uid is optional here, whereas joinsProjects requires it. Arguments go to the service
        // positionally, so their order must match the service method. A null mapper result becomes
        // an empty list.
        return CommonCallServiceRepository.getEidForApi(groupId, classType).flatMap {
            hrmApi.joinsWorkingTeam(
                it,
                uid,
                page,
                pageSize,
                project_id,
                keyword
            ).map { resp ->
                JoinsWorkingTeamMapper.apply(resp) ?: emptyList()
            }.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
        }
    }

    fun joinsProjects(
        groupId: String,
        classType: String,
        uid: Int,
        page: Int,
        pageSize: Int,
        keyword: String? = null
    ):
            Observable<List<LaborListShitChildBean>> {
        // Arguments are passed positionally. A null result from JoinsProjectsMapper becomes an
        // empty list.
        return CommonCallServiceRepository.getEidForApi(groupId, classType).flatMap {
            hrmApi.joinsProjects(
                it,
                uid,
                page,
                pageSize,
                keyword
            ).map { resp ->
                JoinsProjectsMapper.apply(resp) ?: emptyList()
            }.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
        }
    }

    fun addLaborGroup(
        groupId: String,
        classType: String,
        name: String,
        parentId: Int?,
        leaderId: Int,
        companyId: Int?
    ): Observable<RespRoot<Any>> {
        // parentId and companyId may be null and are handed to the function object as they are.
        // name and leaderId come first in its constructor.
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap(AddLaborGroupFunction<RespRoot<Any>, Any>(name, leaderId, classType, this, groupId, parentId, companyId))
    }

    fun updateLaborGroup(
        groupId: String,
        classType: String,
        name: String,
        parentId: Int?,
        leaderId: Int,
        companyId: Int?,
        laborId: Int
    ): Observable<RespRoot<Any>> {
        // Same as addLaborGroup plus laborId. The constructor takes laborId after groupId and
        // before parentId.
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap(UpdateLaborGroupFunction<RespRoot<Any>, Any>(name, leaderId, classType, this, groupId, laborId, parentId, companyId))
    }

    fun getLaborGroupDetailData(
        groupId: String,
        classType: String,
        id: Int
    ):
            Observable<RespRoot<LaborGroupDetailBean>> {
        // The detail for one group is fetched by id through GetLaborGroupDetailDataFunction. The
        // response wrapper is returned unchanged.
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap(GetLaborGroupDetailDataFunction<RespRoot<LaborGroupDetailBean>, Any>(classType, this, groupId, id))
    }

    fun deleteLaborGroup(
        groupId: String,
        classType: String,
        id: Int,
        action: Int
    ):
            Observable<RespRoot<Any>> {
        // action is forwarded with id and is not checked here.
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap(DeleteLaborGroupFunction<RespRoot<Any>, Any>(classType, this, groupId, id, action))
    }

    fun getLaborGroupMemberListData(
        groupId: String,
        classType: String,
        id: Int, map: Map<String, Any>
    ):
            Observable<RespRoot<PagedListResult<WorkerInformationBean>>> {
        // Entries in map are sent along with groupId and id, so callers can pass extra parameters
        // without changing this signature.
        return CommonCallServiceRepository.getEidForApi(groupId, classType).flatMap {
            hrmApi.getLaborGroupMemberListData(
                it, groupId, id, map
            ).subscribeOn(
                Schedulers.io()
            ).observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
        }
    }

    fun setRememberPerson(
        groupId: String,
        classType: String,
        id: Int,
        body: RequestBody
    ):
            Observable<RespRoot<Any>> {
        // body is passed through as already built. This method serializes nothing itself.
        return CommonCallServiceRepository.getEidForApi(groupId, classType).flatMap {
            hrmApi.setRememberPerson(
                it, groupId, id, body
            ).subscribeOn(
                Schedulers.io()
            ).observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
        }
    }

    //获取劳务业务规则
    fun getLabourBusinessRule(classType: String,groupId: String):Observable<RespRoot<LabourBusinessRuleBean.Dto>>{
        // Parameters here run classType then groupId, the reverse of getEidForApi's order.
        return CommonCallServiceRepository.getEidForApi(groupId,classType).flatMap {
            hrmApi.getLabourBusinessRuleDetail(it).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
        }
    }
    //更新劳务业务规则
    fun updateLabourBusinessRule(classType:String,groupId: String,body: LabourBusinessRuleBean.Dto):Observable<RespRoot<JsonElement>>{
        // The rule DTO goes to the service as it is, with no local validation.
        return CommonCallServiceRepository.getEidForApi(groupId,classType).flatMap {
            hrmApi.updateLabourBusinessRule(it,body).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
        }
    }

    //获取劳务组分享二维码
    fun getLabourGroupQr(classType:String,groupId: String,laborId:Int):Observable<RespRoot<ShareBean>>{
        // Returns the share data for the single labour group identified by laborId within groupId.
        return CommonCallServiceRepository.getEidForApi(groupId,classType).flatMap {
            hrmApi.getLabourGroupQr(it,groupId,laborId).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
        }
    }

    fun getVerifiedStatisticsList(classType:String,groupId: String,page:Int,pageSize:Int,search:String?):Observable<RespRoot<ResultListBean<VerifiedStatistics.ListBean>>>{
        // page, pageSize and a nullable search are forwarded positionally.
        return CommonCallServiceRepository.getEidForApi(groupId,classType).flatMap {
            hrmApi.getVerifiedStatisticsList(it,page,pageSize,search).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
        }
    }

    fun getVerifiedStatistics(classType:String,groupId: String):Observable<RespRoot<VerifiedStatistics.TotalBean>>{
        // Unlike the list call, only the looked-up value is sent, with no paging or search.
        return CommonCallServiceRepository.getEidForApi(groupId,classType).flatMap {
            hrmApi.getVerifiedStatistics(it).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
        }
    }

}
