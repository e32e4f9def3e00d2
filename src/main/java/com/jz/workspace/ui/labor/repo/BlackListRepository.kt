/*
 * Wraps the HRM blacklist endpoints as RxJava Observables and keeps no state of its own. Each
 * method first asks CommonCallServiceRepository.getEidForApi for an id derived from groupId and
 * classType, then flatMaps each emitted value into the matching HApiOfHrm call. The request starts
 * only after the id arrives, and a failed lookup ends the stream with that error and sends no
 * request. The inner request is subscribed and observed on the io scheduler, so callers must
 * switch threads themselves before touching views.
 */
package com.jz.workspace.ui.labor.repo

import com.jz.basic.network.ApiManager
import com.jz.common.bean.ResultListBean
import com.jz.common.repo.CommonCallServiceRepository
import com.jz.common.utils.JsonBodyBuilder
import com.jz.workspace.net.HApiOfHrm
import com.jz.workspace.ui.labor.bean.BlankList
import com.jz.workspace.ui.labor.bean.LaborListBean
import com.jz.workspace.ui.labor.bean.OperationLog
import com.torlanex.scaffold.keel.bean.RespRoot
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class BlackListRepository {

    /** 标签列表 **/
    fun getBlackListTag(groupId: String, classType: String): Observable<RespRoot<ResultListBean<BlankList.TagItem>>> {
        return CommonCallServiceRepository.getEidForApi(groupId, classType).flatMap {
            return@flatMap ApiManager.getAnnotationApiService(HApiOfHrm::class.java).getLabourBlankListTagList(it)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
        }
    }

    /** 列表 **/
    fun getLabourBlankList(groupId: String, classType: String, pg: Int? = 1, pageSize: Int? = 20, keyword: String? = null, tagId: String? = null, identity: String? = null): Observable<RespRoot<ResultListBean<LaborListBean>>> {
        return CommonCallServiceRepository.getEidForApi(groupId, classType).flatMap {
            return@flatMap ApiManager.getAnnotationApiService(HApiOfHrm::class.java).getLabourBlankList(it, keyword, tagId, identity, pg, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
        }
    }

    /** 操作日志 **/
    fun getLabourBlankListOperationLog(groupId: String, classType: String, pg: Int? = 1, pageSize: Int? = 20): Observable<RespRoot<ResultListBean<OperationLog.ListItem>>> {
        return CommonCallServiceRepository.getEidForApi(groupId, classType).flatMap {
            return@flatMap ApiManager.getAnnotationApiService(HApiOfHrm::class.java).getLabourBlankListOperationLog(it, pg, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
        }
    }

    /** 添加 **/
    fun addLabourBlankList(groupId: String, classType: String, body: BlankList.AddRequest? = null): Observable<RespRoot<Any>> {
        // body defaults to null and is forwarded unchanged.
        return CommonCallServiceRepository.getEidForApi(groupId, classType).flatMap {
            return@flatMap ApiManager.getAnnotationApiService(HApiOfHrm::class.java).addLabourBlankList(it, body)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
        }
    }

    /** 移除 **/
    fun removeLabourBlankList(groupId: String, classType: String, uid: Long? = null, reason:String? = null): Observable<RespRoot<Any>> {
        return CommonCallServiceRepository.getEidForApi(groupId, classType).flatMap {
            // The JSON body is built anew for each emitted id and carries only the reason, while
            // uid goes to the API as a separate argument.
            val body = JsonBodyBuilder.create().apply {
                add("reason",reason)
            }
            return@flatMap ApiManager.getAnnotationApiService(HApiOfHrm::class.java).removeLabourBlankList(it, uid, body.build())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
        }
    }



}
