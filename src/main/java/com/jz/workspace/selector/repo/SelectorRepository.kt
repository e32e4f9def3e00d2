/*
 * Chains two requests: it resolves a company id from the group and class type, then uses that id
 * for one paged fetch of projects with their members.
 */
package com.jz.workspace.selector.repo

import com.torlanex.scaffold.keel.bean.PagedListResult
import com.torlanex.scaffold.keel.bean.RespRoot
import com.jz.basic.network.ApiManager
import com.jz.common.repo.CommonCallServiceRepository
import com.jz.workspace.selector.bean.ProjectWithMemberBean
import com.jz.workspace.selector.net.ApiOfSelector

import io.reactivex.Observable

class SelectorRepository {
    // 先获取 eid，再一次性拉取全部项目及成员
    fun getAllProjectsListWithMember(classType: String,groupId:String): Observable<RespRoot<PagedListResult<ProjectWithMemberBean>>> {
        return CommonCallServiceRepository.getEidForApi(groupId,classType).flatMap {
            val currentCompany = it
            // Page 1 with a page size of Int.MAX_VALUE requests everything in one page; the four
            // trailing filters stay null.
            ApiManager.getAnnotationApiService(ApiOfSelector::class.java).getProjectsListWithMember(currentCompany,1,Int.MAX_VALUE,null,null,null,null)
        }
    }
}
