/*
 * Reads and saves the grouping of approval templates for a workspace. Each call first gets an eid
 * from CommonCallServiceRepository.getEidForApi using groupId and classType. It then flatMaps that
 * eid into an HApiOfEoa request. No request is sent until the eid emits, and an error in the
 * lookup ends the chain.
 */
package com.jz.workspace.repo

import com.google.gson.JsonElement
import com.torlanex.scaffold.keel.bean.ReqListPack
import com.torlanex.scaffold.keel.bean.RespListPack
import com.torlanex.scaffold.keel.bean.RespRoot
import com.jz.basic.network.ApiManager
import com.jz.common.repo.CommonCallServiceRepository
import com.jz.workspace.bean.dto.unit.ApprovalGroupDto
import com.jz.workspace.bean.dto.unit.ApprovalGroupReq
import com.jz.workspace.net.HApiOfEoa

import io.reactivex.Observable

class ApprovalGroupRepository {
    fun getApprovalTemplateGroups(classType: String, groupId: String): Observable<RespRoot<RespListPack<ApprovalGroupDto>>> {
        return CommonCallServiceRepository.getEidForApi(groupId, classType).flatMap {
            return@flatMap ApiManager.getAnnotationApiService(HApiOfEoa::class.java).getApprovalTemplateGroups(eid = it)
        }
    }

    fun editApprovalTemplateGroup(classType: String, groupId: String, data: List<ApprovalGroupReq>): Observable<RespRoot<JsonElement>> {
        return CommonCallServiceRepository.getEidForApi(groupId, classType).flatMap {
            // The whole list goes out in one ReqListPack body, so every group is sent in a single
            // request, and an empty list is sent unchanged.
            return@flatMap ApiManager.getAnnotationApiService(HApiOfEoa::class.java).postApprovalTemplateGroups(eid = it, bodyBean = ReqListPack<ApprovalGroupReq>().apply{
                this.list = data
            })
        }
    }
}
