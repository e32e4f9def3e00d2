/*
 * Wraps office-workspace HTTP endpoints for project statuses, the paged group list, project info
 * and starring, each returned as an RxJava Observable. Every method first resolves an eid from
 * groupId and classType through CommonCallServiceRepository.getEidForApi, then flatMaps each
 * emitted eid into a call on an annotation-built API service. The inner request is subscribed on
 * and observed on the io scheduler, so its results reach downstream operators on an io thread, not
 * the main thread. Three methods also pass groupId itself as the project id argument.
 */
package com.jz.workspace.repo

import com.torlanex.scaffold.keel.bean.PagedListResult
import com.torlanex.scaffold.keel.bean.RespRoot
import com.jz.basic.network.ApiManager
import com.jz.common.bean.ProjectGoBean
import com.jz.common.bean.ResultListBean
import com.jz.common.net.ParamsBuilder
import com.jz.common.repo.CommonCallServiceRepository
import com.jz.workspace.bean.req.ProjectStatus
import com.jz.workspace.bean.resp.ProjectInfo
import com.jz.workspace.net.HApiOfOffice
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * 项目相关接口api映射
 * @param groupId 用于获取接口的eid参数值，同时作为项目id
 * @param classType  用于获取接口的eid参数值
 */
class ProjectRepository(
    val groupId: String,
    val classType: String
) {

    /**
     * 创建项目状态
     */
    fun createProjectStatus(name: String, status: Int): Observable<RespRoot<ProjectStatus.ListResp>> {
        // The body params are built once, before the eid is resolved, and turned into a request
        // body inside flatMap each time an eid is emitted.
        val params = ParamsBuilder().apply {
            add("name", name)
            add("status", status)
        }
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap {
                // observeOn(io) after subscribeOn(io) keeps delivery on an io thread, so UI
                // callers need their own observeOn.
                ApiManager.getAnnotationApiService(HApiOfOffice::class.java)
                    .postProjectStatus(it, params.toBody())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
            }
    }

    /**
     * 编辑项目状态
     */
    fun modifyProjectStatus(id: Int, name: String, status: Int): Observable<RespRoot<Any>> {
        // The status id travels as a separate argument, so the body carries only name and status.
        val params = ParamsBuilder().apply {
            add("name", name)
            add("status", status)
        }
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap {
                ApiManager.getAnnotationApiService(HApiOfOffice::class.java)
                    .modifyProjectStatus(it, id, params.toBody())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
            }
    }

    /**
     * 删除项目状态
     */
    fun delProjectStatus(id: Int): Observable<RespRoot<Any>> {
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap {
                ApiManager.getAnnotationApiService(HApiOfOffice::class.java)
                    .delProjectStatus(it, id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
            }
    }

    /**
     * 项目状态排序
     */
    fun postProjectStatusSort(sort: ProjectStatus.SortReq) : Observable<RespRoot<Any>> {
        // The sort request object is handed to the service directly instead of going through
        // ParamsBuilder.
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap {
                ApiManager.getAnnotationApiService(HApiOfOffice::class.java)
                    .postProjectStatusSort(it, sort)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
            }
    }

    /**
     * 项目状态列表
     */
    fun getProjectStatusList(status: Int ?= null) : Observable<RespRoot<ResultListBean<ProjectStatus.ListResp>>> {
        // A null status, the default, is forwarded unchanged to the service call.
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap {
                ApiManager.getAnnotationApiService(HApiOfOffice::class.java)
                    .getProjectStatusList(it, status)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
            }
    }

    /**
     * 普通分组列表数据
     */
    @JvmOverloads
    fun getGroupList(
        pg: Int? = 1, pageSize: Int? = 20,
        keyword: String? = null, status: Int? = null,
        types: List<Int>? = null
    ): Observable<RespRoot<PagedListResult<ProjectGoBean>>> {
        // @JvmOverloads generates Java overloads for the trailing defaults, so a Java call with no
        // arguments requests page 1 with 20 items.
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap {
                // This uses the HApiOfOffice from com.jz.common.net, not the workspace one
                // imported above. A null keyword is sent as an empty string via orEmpty, and the
                // extra boolean is always false here.
                ApiManager.getAnnotationApiService(com.jz.common.net.HApiOfOffice::class.java)
                    .getGroupList(it, pg, pageSize, keyword.orEmpty(), status, false, types)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
            }
    }

    /**
     * 项目基本信息（all）
     */
    fun getProjectInfo() : Observable<RespRoot<ProjectInfo.All>> {
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap {
                // groupId is used twice: once to resolve the eid and again as the project id
                // argument.
                ApiManager.getAnnotationApiService(HApiOfOffice::class.java)
                    .getProjectInfo(it, groupId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
            }
    }

    /**
     * 星标管理
     * mark true=加星标
     */
    fun postProjectMark(mark: Boolean) : Observable<RespRoot<Any>> {
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap {
                // The action string is chosen per call: mark true sends "create", false sends
                // "delete".
                val params = ParamsBuilder().apply { add("action", if (mark) "create" else "delete") }
                ApiManager.getAnnotationApiService(HApiOfOffice::class.java)
                    .postProjectMark(it, groupId,  params.toBody())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
            }
    }

    /**
     * 项目基本信息
     */
    fun getProjectMainInfo() : Observable<RespRoot<ProjectInfo.Main>> {
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap {
                ApiManager.getAnnotationApiService(HApiOfOffice::class.java)
                    .getProjectMainInfo(it, groupId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
            }
    }

}
