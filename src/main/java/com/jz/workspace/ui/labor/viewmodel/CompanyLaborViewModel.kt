/*
 * Loads the company worker pool page by page for one tab, filtered by the shared filter bean and a
 * search key. Each result page goes to listLiveData, while listAll gathers every page so far and
 * is cleared first when the page is 1 or less. The class also fetches an eid and derives the add,
 * blacklist and enter permissions from it.
 */
package com.jz.workspace.ui.labor.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.jz.common.repo.CommonCallServiceRepository
import com.jz.common.utils.WorkspacePermissionUtils
import com.jz.workspace.base.WorkSpaceBaseViewModel
import com.jz.workspace.constance.WorkSpaceConstance
import com.jz.workspace.repo.HrmRepository
import com.jz.workspace.ui.labor.bean.LaborListBean
import com.jz.workspace.ui.labor.bean.LaborListShitBean
import com.jz.workspace.ui.labor.bean.LaborListShitChildBean
import com.torlanex.scaffold.keel.consumer.SystemErrorConsumer
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 企业劳务库：页签 0 全部、1 未实名、2 已实名，按筛选条件和关键字分页加载工人
 */
class CompanyLaborViewModel(application: Application) : WorkSpaceBaseViewModel(application) {

    private val repository = HrmRepository()

    /** 页签 */
    var index = 0
    var page = 1
    var searchKey: String? = null

    /** 筛选条件（Activity 与各页共用） */
    val mLaborListShitBean = MutableLiveData<LaborListShitBean>()

    /** 置为 true 时加载 */
    val loadLiveData = MutableLiveData<Boolean>()

    /** 当前页的数据 */
    val listLiveData = MutableLiveData<List<LaborListBean>?>()

    /** 已加载的全部数据（列表的数据源） */
    val listAll: MutableList<LaborListBean> = mutableListOf()

    val blacksPermission = MutableLiveData<Boolean>()
    val addPermission = MutableLiveData<Boolean>()
    val enterPermission = MutableLiveData<Boolean>()
    val changePermission = MutableLiveData<String>()

    /** 是否设置了筛选条件 */
    val isSift: Boolean
        get() {
            // Example: with no filter bean yet, or with every option at its default, this is
            // false; one non-default work type makes it true.
            val bean = mLaborListShitBean.value ?: return false
            return bean.projectData.any { !it.isDefault } || bean.laborData.any { !it.isDefault() } ||
                    bean.workType.any { !it.isDefault } || bean.comment.any { !it.isDefault } ||
                    !bean.identity.isDefault || !bean.entrySituation.isDefault || !bean.sex.isDefault ||
                    !bean.age.isDefault || !bean.companyStatus.isDefault
        }

    /** 添加工人的 H5 页面 */
    val addUrl: String
        get() = WorkSpaceConstance.LABOR_WORKER_ADD + "?group_id=" + groupId + "&class_type=" + classType

    fun conversionIndexToLabel(index: Int): String = when (index) {
        INDEX_UNVERIFIED -> "未实名"
        INDEX_VERIFIED -> "已实名"
        else -> "全部"
    }

    /** 实名统计时显示的项目名称 */
    fun getShowProjectLabel(): String {
        val project = mLaborListShitBean.value?.projectData?.firstOrNull { !it.isDefault }
        // Takes the first non-default project; with none, the label ends right after the colon.
        return "项目：" + (project?.name ?: "")
    }

    fun getPermissions() {
        // The three permission flags are set before the eid, so an observer of changePermission
        // finds them already filled.
        addDisposable(
            CommonCallServiceRepository.getEidForApi(groupId, classType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ eid ->
                    blacksPermission.value = WorkspacePermissionUtils.getPermissionForEid(eid, WorkspacePermissionUtils.ENTERPRISE_LABOR_BLACKLIST_READ)
                    addPermission.value = WorkspacePermissionUtils.getPermissionForEid(eid, "enterprise-labor-pool_add")
                    enterPermission.value = WorkspacePermissionUtils.getPermissionForEid(eid, "enterprise-labor-pool_enter")
                    changePermission.value = eid
                }, {})
        )
    }

    fun loadData() {
        val shit = mLaborListShitBean.value ?: LaborListShitBean()
        // Both calls use one key per instance, so the earlier list request is released before the
        // next one is added.
        disposeSubscribe("loadData$this")
        // List filters send their non-default ids joined by commas, and single filters send their
        // id, with null when only the default is chosen; the team filter also drops null ids.
        addDisposable(
            "loadData$this", repository.workerList(
                groupId, classType, page, PAGE_SIZE,
                pid = shit.projectData.ids(),
                keyword = searchKey,
                join_company_status = shit.companyStatus.idOrNull()?.toString(),
                working_team_id = shit.laborData.filter { !it.isDefault() }.mapNotNull { it.id }.joinToString(",").ifEmpty { null },
                work_type = shit.workType.ids(),
                identity = shit.identity.idOrNull(),
                verified = when (index) {
                    // Tab 1 asks only for unverified workers and tab 2 only for verified ones; any
                    // other tab sends null.
                    INDEX_UNVERIFIED -> LaborListBean.VERIFIED_NO
                    INDEX_VERIFIED -> LaborListBean.VERIFIED_YES
                    else -> null
                },
                enter_status = shit.entrySituation.idOrNull(),
                age_status = shit.age.idOrNull(),
                gender = shit.sex.idOrNull(),
                evaluate = shit.comment.ids(),
            ).map { it.data?.list ?: emptyList() }
                .subscribe({ list ->
                    if (page <= 1) listAll.clear()
                    listAll.addAll(list)
                    // Example: pages 1 and 2 with 20 rows each leave 40 in listAll, while
                    // listLiveData holds only page 2's 20 rows; a missing list arrives as empty.
                    listLiveData.postValue(list)
                }, object : SystemErrorConsumer(this@CompanyLaborViewModel) {
                    override fun accept(throwable: Throwable) {
                        super.accept(throwable)
                        if (page <= 1) listAll.clear()
                        // Null marks a failure, unlike an empty page; on page 1 the store is
                        // cleared first so rows from an older query do not remain.
                        listLiveData.postValue(null)
                    }
                })
        )
    }

    /**
     * Example: options with ids 0, 3 and 7 give 3,7; only the default gives an empty string, which
     * becomes null.
     */
    private fun List<LaborListShitChildBean>.ids(): String? =
        filter { !it.isDefault }.joinToString(",") { it.id.toString() }.ifEmpty { null }

    /**
     * Example: sex left at the default sends null, and id 2 sends 2.
     */
    private fun LaborListShitChildBean.idOrNull(): Int? = if (isDefault) null else id

    companion object {
        const val PAGE_SIZE = 20
        const val INDEX_UNVERIFIED = 1
        const val INDEX_VERIFIED = 2
    }
}
