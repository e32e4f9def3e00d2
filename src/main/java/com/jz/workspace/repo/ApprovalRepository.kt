/*
 * Approval calls sit on a singleton that builds its service proxies once. Every method starts the
 * same way: it gets an eid from groupId and classType, then flatMaps the eid into an
 * HApiOfApproval request. Several methods pick a different endpoint or argument set depending on
 * whether the target is a team or a company. Each inner request is subscribed and observed on
 * Schedulers.io. Callers that touch the UI must therefore switch threads themselves.
 */
package com.jz.workspace.repo

import com.torlanex.scaffold.keel.bean.RespRoot
import com.jz.basic.network.ApiManager
import com.jz.common.bean.ApprovalUnreadCount
import com.jz.common.bean.ResultListBean
import com.jz.common.repo.CommonCallServiceRepository
import com.jz.workspace.bean.SignConfigBean
import com.jz.workspace.net.HApiOfApproval
import com.jz.workspace.net.HApiOfLabor
import com.jz.workspace.ui.approval.bean.ApprovalModuleBean
import com.jz.workspace.ui.approval.bean.ApprovalProcessCommitBean
import com.jz.workspace.ui.approval.bean.ApprovalProcessResultBean
import com.jz.workspace.ui.companystructure.bean.TransferUser

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 *Desc：审批仓库类
 */
object ApprovalRepository {

    /**
     * Both service proxies are created when the object is first initialized, and every later call
     * shares them.
     */
    private val laborService = ApiManager.getAnnotationApiService(HApiOfLabor::class.java)

    private val approvalService = ApiManager.getAnnotationApiService(HApiOfApproval::class.java)

    /**
     * 获取审批模板信息 modelType
     */
    fun getApprovalTemplateForModelType(
        groupId: String,
        classType: String,
        isCompany: Boolean,
        model_type: String
    ): Observable<RespRoot<ApprovalProcessResultBean>> {
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap {
                // When isCompany is true, the template is looked up by eid and model type alone.
                // Otherwise the overload that takes groupId in two argument positions is used.
                if (isCompany)
                    // Both subscribeOn and observeOn use the io scheduler, so the request and
                    // everything downstream of it run off the main thread.
                    approvalService.getApprovalTemplateForModelType(it, model_type)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                else approvalService.getApprovalTemplateForModelType(it, groupId, groupId, model_type)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
            }
    }

    /**
     * 获取审批模板信息 modelType (只用来判断该审批流是否设置了审批人且不是多分支审批流)
     */
    fun getApprovalTemplateForModelTypeSimple(
        groupId: String,
        classType: String,
        model_type: String
    ): Observable<Boolean> {
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap {
                return@flatMap approvalService.getApprovalTemplateForModelTypeSimple(it, model_type)
                    .map {
                        // The result is true only when have_set is exactly true and
                        // is_multi_branch is not true. For example, have_set true with
                        // is_multi_branch null gives true, and have_set null gives false.
                        return@map it.data.have_set == true && it.data.is_multi_branch != true
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
            }
    }

    /**
     * 提交审批流程
     */
    fun postApprovalTemplateForModelType(
        groupId: String,
        classType: String,
        postBean: ApprovalProcessCommitBean
    ): Observable<RespRoot<Any>> {
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap {
                // The comparison is an exact, case-sensitive match with "team". Only that value
                // adds groupId to the request; every other classType, including "company", uses
                // the overload that takes only the eid.
                if (classType == "team") {
                    approvalService.postApprovalTemplateForModelType(it, groupId, postBean)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                } else {
                    approvalService.postApprovalTemplateForModelType(it, postBean)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                }
            }
    }

    // 模块的 未读数量
    fun loadApprovalUnreadCount(
        groupId: String,
        classType: String
    ): Observable<RespRoot<ApprovalUnreadCount>> {
        return CommonCallServiceRepository.getEidForApi(groupId,classType)
            .flatMap {
                // A team sends its groupId. Any other classType sends an empty string in that
                // position, so there is no overload switch here.
                approvalService.getApprovalUnreadCount(it,if(classType=="team") groupId else "")
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
            }
    }


    /**
     * 获取审批模块列表
     * @param entry 入口标识，1 获取通用审批模块，其他获取项目审批模块
     */
    fun getApprovalModuleList(groupId: String, classType: String, entry: Int,search: String?): Observable<RespRoot<ResultListBean<ApprovalModuleBean>>> {
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap {
                // An entry of 1 selects the general module list, which takes no groupId. Any other
                // entry value selects the project list, which also takes groupId. In both cases
                // search is passed through and may be null.
                if (1 == entry)
                    approvalService.getGeneralApprovalModule(it,entry,search)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io()) else approvalService.getProjectApprovalModule(it,groupId,entry,search)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
            }
    }

    fun getSignConfig(groupId: String,classType :String,projectId:String? , modelName: String): Observable<RespRoot<SignConfigBean>> {
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap {
                // A null projectId is passed through to the service unchanged.
                approvalService.getSignConfig(it,projectId,modelName)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
            }
    }

    /**
     * 转交给可用的用户列表
     */
    fun transferUsers(groupId: String,classType :String ,projectId:String? , nodeId: Int?): Observable<RespRoot<ResultListBean<TransferUser.ListItem>>> {
        return CommonCallServiceRepository.getEidForApi( groupId,  classType)
            .flatMap {
                // The service takes nodeId before projectId, which is the reverse of this method's
                // parameter order. Both may be null.
                return@flatMap  approvalService.transferUsers(it,nodeId,projectId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
            }
    }

}
