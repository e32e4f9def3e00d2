/*
 * Backs a project home screen: it loads pages of projects along with status tabs, loads a paged
 * list of project types, and sets or clears a project's mark. When a list request is built, it
 * reads the search text, status tag and type filters from public fields, so callers set those
 * before calling refresh or loadMode. Results reach observers only through posted holders. A list
 * load on page 1 also rebuilds the tabs, while later pages reuse the current tabs and only update
 * a count.
 */
package com.jz.workspace.ui.project.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.torlanex.scaffold.keel.consumer.SystemErrorConsumer
import com.torlanex.scaffold.keel.transformer.BusinessErrTipsProcessTransformer
import com.torlanex.scaffold.keel.transformer.LoadingCountProcessTransformer
import com.torlanex.scaffold.keel.transformer.SystemExceptionTipsProcessTransformer
import com.jz.common.bean.ProjectGoBean
import com.jz.common.repo.CommonCallServiceRepository
import com.jz.common.utils.SingleLiveEvent
import com.jz.common.utils.WorkspacePermissionUtils
import com.jz.workspace.base.WorkSpaceBaseViewModel
import com.jz.workspace.di.RepositoryPoint
import com.jz.workspace.repo.ProjectRepository
import com.jz.workspace.ui.project.bean.ProjectTypeBean
import com.jz.workspace.ui.project.bean.TabBean

import dagger.hilt.android.EntryPointAccessors

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.flow.MutableStateFlow

class HomeProjectViewModel(app: Application) : WorkSpaceBaseViewModel(app) {

    private val repository =
        EntryPointAccessors.fromApplication(app, RepositoryPoint::class.java).repository

    /**
     * One-based page of the project list. It is sent with a fixed page size of 20.
     */
    var page: Int = 1

    val projectList by lazy { SingleLiveEvent<List<ProjectGoBean>>() }

    val tabList by lazy { SingleLiveEvent<List<TabBean>>() }

    val searchKey by lazy { MutableStateFlow<String?>(null) }

    var groupTypeIds: ArrayList<Int>? = null

    var getListDisposable: Disposable? = null

    /**
     * -1 表示全部
     */
    var groupTag = -1
    /**
     * Receives the server's success flag for a mark request, or false when the request errors.
     */
    val collectSuccess by lazy { MutableLiveData<Boolean>() }

    /**
     * Clears the project, tab and type lists so no entries remain on screen before reloading.
     */
    fun changeCompany() {
        projectList.postValue(emptyList())
        tabList.postValue(emptyList())
        projectTypeList.postValue(arrayListOf())
    }

    /**
     * Increments page before fetching, so the call asks for the next page.
     */
    fun loadMode() {
        page++
        getGroupList()
    }

    fun refresh() {
        page = 1
        getGroupList()
    }

    private fun getGroupList() {
        // Hands the previous list request to removeDisposable before a new one is stored in
        // getListDisposable.
        removeDisposable(getListDisposable)
        val projectRepository = ProjectRepository(groupId, classType)
        // Zips the project page with the tabs. The combiner writes the page's totalCount into the
        // tab whose type equals groupTag, or into the first tab if none matches. For example, with
        // groupTag 3 and totalCount 42, the tab of type 3 gets value 42.
        getListDisposable =
            Observable.zip(
                projectRepository.getGroupList(
                    page,
                    20,
                    searchKey.value,
                    groupTag.takeIf { it != -1 },
                    types = groupTypeIds
                )
                    .compose(SystemExceptionTipsProcessTransformer.createCom(this))
                    .map { it.data!! }
                    .subscribeOn(Schedulers.io()),
                //还需要展示tab条数
                if (page == 1) {
                    // Only page 1 refetches statuses. A failed status call becomes an empty tab
                    // list, so the project list still loads.
                    projectRepository.getProjectStatusList(0)
                        .compose(SystemExceptionTipsProcessTransformer.createCom(this))
                        .map { it.data?.list ?: emptyList() }
                        .map { it.map { TabBean(it.id ?: 0, 0, it.name) } }
                        .map { it.toMutableList() }
                        .map { list ->
                            list.add(
                                0,
                                TabBean(
                                    -1, value = 0,
                                    name = "全部项目状态"
                                )
                            )
                            // The prepended tab has type -1 to match the "all" value of groupTag.
                            list
                        }
                        .onErrorReturn { ArrayList() }
                        .subscribeOn(Schedulers.io())
                } else {
                    // Later pages reuse the current tab objects. The count is written into them in
                    // place, and they are not posted again.
                    Observable.just(tabList.value ?: emptyList())
                },
                { it, tabList ->
                    tabList.find { tabBean ->
                        tabBean.type == groupTag
                    }?.apply { value = it.pageInfo?.totalCount ?: 0 }
                        ?: tabList.firstOrNull()?.apply { value = it.pageInfo?.totalCount ?: 0 }
                    Pair(it.list, tabList)
                }).subscribe({
                projectList.postValue(it.first ?: emptyList())
                // Tabs are posted only when they were rebuilt on page 1.
                if (page == 1) {
                    tabList.postValue(it.second)
                }
            }, {
                // Any failure of the zipped stream empties the project list.
                projectList.postValue(emptyList())
            })
        addDisposable(getListDisposable!!)
    }

    fun setGroupStar(groupId: String, classType: String, mark: Boolean) {
        addDisposable(
            ProjectRepository(groupId, classType)
                .postProjectMark(mark = mark)
                .compose(LoadingCountProcessTransformer(this))
                .subscribe({
                    collectSuccess.postValue(it.success())
                }, object : SystemErrorConsumer(this@HomeProjectViewModel) {
                    // The base consumer runs first, then false is posted so observers still get an
                    // outcome.
                    override fun accept(e: Throwable) {
                        super.accept(e)
                        collectSuccess.postValue(false)
                    }
                })
        )
    }

    val projectTypeList by lazy { SingleLiveEvent<ArrayList<ProjectTypeBean>>() }

    var typePage = 1

    /**
     * This posts only when both data and list are non-null. Otherwise observers get nothing, and
     * only errors post an empty list.
     */
    fun getTypeList() {
        addDisposable(
            repository.getProjectTypeList(groupId, classType, typePage, 20)
                .compose(SystemExceptionTipsProcessTransformer.createCom(this))
                .compose(BusinessErrTipsProcessTransformer(this))
                .subscribe({ response ->
                    response.data?.let { projectTypeListBean ->
                        projectTypeListBean.list?.let { projectTypeList.postValue(it) }
                    }
                }, {
                    projectTypeList.postValue(arrayListOf())
                })
        )
    }

    fun loadModeType() {
        typePage++
        getTypeList()
    }

    fun refreshType() {
        typePage = 1
        getTypeList()
    }

    /**
     * This is evaluated on every read from the current groupId and classType, so it follows
     * company changes.
     */
    val showAddProjectPermission: Boolean
        get() {
            val eid = CommonCallServiceRepository.getEid(groupId, classType)
            return WorkspacePermissionUtils.getPermissionForEid(eid, "project-list_add")
        }
}
