/*
 * Backs a labor blacklist screen. It pages blacklist entries from BlackListRepository, filtered by
 * searchKey and the identity and comment tags in mLaborListShitBean. It also loads those filter
 * tags, adds and removes blacklisted users, and resolves the screen's permissions. Every request
 * is registered with addDisposable, and each result or failure is posted to a LiveData field.
 * Callers set page before calling loadData. Page 1 restarts the listAll accumulation and later
 * pages append to it.
 */
package com.jz.workspace.ui.labor.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.torlanex.scaffold.keel.consumer.SystemErrorConsumer
import com.torlanex.scaffold.keel.transformer.LoadingCountProcessTransformer
import com.jz.basic.databus.DataBus
import com.jz.common.repo.CommonCallServiceRepository
import com.jz.common.utils.LogPrintUtils
import com.jz.common.utils.WorkspacePermissionUtils
import com.jz.workspace.base.WorkSpaceBaseViewModel
import com.jz.workspace.ui.companystructure.bean.CompanyUserBean
import com.jz.workspace.ui.labor.bean.BlankList
import com.jz.workspace.ui.labor.bean.LaborBlackListShitBean
import com.jz.workspace.ui.labor.bean.LaborListBean
import com.jz.workspace.ui.labor.bean.LaborListShitChildBean
import com.jz.workspace.ui.labor.repo.BlackListRepository
import io.reactivex.android.schedulers.AndroidSchedulers

class CompanyLaborBlackViewModel (application: Application): WorkSpaceBaseViewModel(application) {
    val repository : BlackListRepository = BlackListRepository()
    val removeLiveData = MutableLiveData<Boolean>()
    val addLiveData = MutableLiveData<Boolean>()
    val loadLiveData = MutableLiveData<Boolean>()

    val listLiveData: MutableLiveData<List<LaborListBean?>?> =
        MutableLiveData<List<LaborListBean?>?>()
    /**
     * Holds every page loaded so far, in order, so getItemData can index across pages while
     * listLiveData carries only the latest page.
     */
    val listAll: MutableList<LaborListBean?> = mutableListOf()

    var mLaborListShitBean = MutableLiveData<LaborBlackListShitBean>()

    var index = 0
    /**
     * Sent as the page number with a fixed page size of 20. The value 1 marks a fresh first page.
     */
    var page = 0
    /**
     * getOrNull returns null for an out-of-range position instead of throwing.
     */
    fun getItemData(index: Int): LaborListBean? {
        return listAll.getOrNull(index)
    }



    fun loadData() {
        LogPrintUtils.e("查询筛选内容:", mLaborListShitBean.value)
        LogPrintUtils.e("查询筛选内容:searchKey:", searchKey)
        LogPrintUtils.e("查询筛选内容:index:", index)
        // Uses the same key that addDisposable receives below, so a new load is keyed like the
        // previous one.
        disposeSubscribe("loadData" + this)
        // Non-default filter ids joined by commas, or null when nothing is selected
        val identity = mLaborListShitBean.value?.identity?.filter { !it.isDefault }?.joinToString(",") { it.id.toString() }
            .takeUnless { TextUtils.isEmpty(it) }
        // Works the same way as identity. For example, non-default ids 3 and 7 give "3,7". An
        // all-default or empty selection gives an empty string, which takeUnless turns into null.
        val comment = mLaborListShitBean.value?.comment?.filter { !it.isDefault }?.joinToString(",") { it.id.toString() }
            .takeUnless { TextUtils.isEmpty(it) }


        // The request carries the group and class type, page, size 20, searchKey, and the two
        // comma-joined filters (null when unused).
        addDisposable(
            "loadData" + this, repository.getLabourBlankList(
                getGroupId(),
                getClassType(),
                page,
                20,
                searchKey,
                comment,
                identity,

            )
                .map { root -> root.data.list ?: listOf() }
                .map { list ->
                    list.forEach {
                        // Builds a display string from work_types, whose elements may be JSON
                        // objects or plain strings. For example, [{"name":"A"},"B"] becomes "A ·
                        // B". A null work_types leaves work_types_str null.
                        it.work_types_str = it.work_types?.joinToString(" · ") {
                            if (it.isJsonObject) {
                                it.asJsonObject.get("name").asString
                            } else it.asString
                        }
                    }
                    list
                }
                .subscribe(
                    { list ->
                        if (page == 1) {
                            // A first-page result replaces the accumulated list instead of
                            // appending to it.
                            listAll.clear()
                        }
                        listAll.addAll(list)
                        // Only the new page is posted, so observers must append it themselves on
                        // pages after 1.
                        listLiveData.postValue(list)
                    }, object : SystemErrorConsumer(this) {
                        // Unlike the add and remove handlers, this override does not call
                        // super.accept. It only resets the state.
                        override fun accept(throwable: Throwable) {
                            if (page == 1) {
                                listAll.clear()
                            }
                            // Observers always receive a value, even on failure. An empty list
                            // arrives whether or not listAll was cleared.
                            listLiveData.postValue(listOf())
                        }
                    })
        )
    }

    /**
     * 筛选是否改过：身份或评价里选了“全部”以外的选项
     */
    fun isFilterChange(): Boolean = mLaborListShitBean.value?.let { bean ->
        bean.identity?.any { !it.isDefault } == true || bean.comment?.any { !it.isDefault } == true
    } ?: false

    var selectWorkList: MutableList<CompanyUserBean> = ArrayList()
    var tagListLiveData = MutableLiveData<List<LaborListShitChildBean>>()
    fun loadTagData() {
        addDisposable(repository.getBlackListTag(getGroupId(), getClassType())
            .map { root ->
                val list = root.data.list
                // Converts each tag into a filter child bean. A null name becomes "" and a null id
                // becomes 0. A null or empty server list yields an empty list.
                if (!list.isNullOrEmpty()) {
                    mutableListOf<LaborListShitChildBean>().also { retList ->
                        list.forEach { bean ->
                            retList.add(
                                LaborListShitChildBean(
                                    bean.name ?: "",
                                    bean.id?.toInt() ?: 0
                                )
                            )
                        }
                    }
                } else {
                    mutableListOf<LaborListShitChildBean>()
                }
            }
            .subscribe(
                { list ->
                    tagListLiveData.postValue(list)
                },
                {
                    // On failure an empty list is posted, so the tag observer still gets a result.
                    tagListLiveData.postValue(listOf())
                }
            ))
    }

    val detailBean = MutableLiveData<LaborListBean>()
    /**
     * Sends uid and remake to the repository. It posts root.success() on a response and false
     * after super.accept on an error.
     */
    fun removeBlankList(uid: Long, remake: String) {

        addDisposable(
            repository.removeLabourBlankList(getGroupId(), getClassType(), uid, remake)
                .compose(LoadingCountProcessTransformer(this))
                .subscribe(
                    { root ->
                        removeLiveData.postValue(root.success())
                    },
                    object : SystemErrorConsumer(this) {
                        override fun accept(throwable: Throwable) {
                            super.accept(throwable)
                            removeLiveData.postValue(false)
                        }
                    }
                ))
    }

    /**
     * Passed to the list request unchanged, so the empty default goes out as an empty string.
     */
    var searchKey:String = ""

    fun addBlankListUser(body: BlankList.AddRequest) {

        addDisposable(
            repository.addLabourBlankList(getGroupId(), getClassType(), body)
                .compose(LoadingCountProcessTransformer(this))
                .subscribe(
                    { root ->

                        addLiveData.postValue(root.success())
                        // Broadcasts on this DataBus channel after any response, even when
                        // root.success() is false, so subscribers elsewhere can refresh.
                        DataBus.instance()
                            .with("/workspace_impl/company_labor/black_list/add")
                            .postData("刷新")
                    },
                    object : SystemErrorConsumer(this, "拉黑失败", false) {
                        override fun accept(throwable: Throwable) {
                            super.accept(throwable)
                            addLiveData.postValue(false)
                        }
                    }
                ))
    }
    /**
     * Results are observed on the main thread because the fields below are written with the value
     * setter, which LiveData allows only on the main thread.
     */
    fun getPermissions() {
        addDisposable(
            CommonCallServiceRepository.getEidForApi(
                getGroupId(),
                getClassType()
            )
                .observeOn(AndroidSchedulers.mainThread())//回到主线程
                .subscribe({ pid ->

                    blackEditPermission.value = WorkspacePermissionUtils.getPermissionForEid(
                        pid, "enterprise-labor-pool_blacklist_manage"
                    )
                    operateLogPermission.value = WorkspacePermissionUtils.getPermissionForEid(
                        pid, "enterprise-labor-pool_operate_log"
                    )

                    // For the "team" class type, read access is checked per group through
                    // getPermissionForPid. Other types use an enterprise key through
                    // getPermissionForEid.
                    if (getClassType() == "team") {
                        workerReadPermission.value = WorkspacePermissionUtils.getPermissionForPid(
                            pid,
                            getGroupId(),
                            WorkspacePermissionUtils.LABOR_GROUP_MANAGE_MANAGE_READ
                        )
                    } else {
                        workerReadPermission.value = WorkspacePermissionUtils.getPermissionForEid(
                            pid,
                            "enterprise-labor-pool_read"
                        )
                    }
                    // Set after the three permission flags, so an observer of changePermission
                    // already sees them updated.
                    changePermission.value = pid
                }, object : SystemErrorConsumer(this) {})
        )
    }

    val operateLogPermission = MutableLiveData<Boolean>()
    val blackEditPermission = MutableLiveData<Boolean>()
    val workerReadPermission = MutableLiveData<Boolean>()

    val changePermission = MutableLiveData<String>()

}
