/*
 * Loads the project-status list from ProjectRepository for a group and class type, then filters
 * and sorts it on the device before publishing it through LiveData. Every request passes through
 * the system-exception and business-error tip transformers. It also runs through the loading-count
 * processor, and results are observed on the main thread. search and sort first store their key or
 * order in LiveData, then call loadUnits, so later calls reuse the stored values. Each load that
 * finishes sets a bit in unitsLoadDoneLive.
 */
package com.jz.workspace.viewmodel.unit.clip

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.torlanex.scaffold.extension.loading
import com.torlanex.scaffold.extension.subscribeIoObserveMain
import com.torlanex.scaffold.extension.toArrayList
import com.torlanex.scaffold.keel.transformer.BusinessErrTipsProcessTransformer
import com.torlanex.scaffold.keel.transformer.SystemExceptionTipsProcessTransformer
import com.jz.basic.keel.processor.LoadingCountProcessor
import com.jz.basic.keel.processor.TipsProcessor
import com.jz.workspace.bean.req.ProjectStatus
import com.jz.workspace.repo.ProjectRepository
import com.jz.workspace.repo.UnitManageRepo
import com.jz.workspace.ui.unit.adapter.UnitListAdapter

import io.reactivex.disposables.Disposable

class ProjectStatusNewClip(
    @AbsUnitClip.UnitStatusDef status: Int,
    private val loadingCountProcessor: LoadingCountProcessor,
    private val tipsProcessor: TipsProcessor,
) : AbsUnitClip<ProjectStatus.ListResp>(status) {

    private var mLoadListDisposable: Disposable? = null
    private val mRepo = UnitManageRepo()
    val mUnitLive = MutableLiveData<List<ProjectStatus.ListResp>>()
    /**
     * Bit mask of finished load kinds: 0b1 for refresh, 0b10 for reload and 0b100 for load-more.
     * It starts at 0b111, so all three read as done before any load runs.
     */
    private val mUnitLoadDonLive = MutableLiveData(0b111)
    private val mUnitHasMoreLive = MutableLiveData(false)
    private val mUnitSortLive = MutableLiveData("asc")
    private val mSearchKeyLive = MutableLiveData<String?>(null)

    override val unitsLive: LiveData<List<ProjectStatus.ListResp>> get() = mUnitLive

    override val unitsLoadDoneLive: LiveData<Int> get() = mUnitLoadDonLive

    override val unitHasMoreLive: LiveData<Boolean> get() = mUnitHasMoreLive

    override val unitSortLive: LiveData<String> get() = mUnitSortLive

    override val searchKeyLive: LiveData<String?> get() = mSearchKeyLive

    private var mPage = 1


    private val dtoStatus
        get() = when (status) {
            AbsUnitClip.STATUS_DISABLE -> UnitListAdapter.STATUS_DISABLE
            AbsUnitClip.STATUS_ENABLE -> UnitListAdapter.STATUS_ENABLE
            else -> 0
        }

    override fun loadUnits(classType: String, groupId: String, tag: Int, key: String?, sort: String?) {
        if (tag == AbsUnitClip.TAG_REFRESH || tag == AbsUnitClip.TAG_SEARCH || tag == AbsUnitClip.TAG_RELOAD) {
            mPage = 1
        }
        // A search or any other tag maps to 0, so finishing it leaves the done mask unchanged.
        val loadTag = when (tag) {
            AbsUnitClip.TAG_REFRESH -> 0b1
            AbsUnitClip.TAG_RELOAD -> 0b10
            AbsUnitClip.TAG_LOAD_MORE -> 0b100
            else -> 0
        }
        val resp = ProjectRepository(groupId, classType)
            .getProjectStatusList()
        // Cancels the previous request, so a slow earlier response cannot overwrite the result of
        // a newer one.
        mLoadListDisposable?.dispose()
        mLoadListDisposable = resp.compose(SystemExceptionTipsProcessTransformer.createCom(tipsProcessor))
            .compose(BusinessErrTipsProcessTransformer(tipsProcessor))
            .map { rlt ->
                //按关键字筛选并按 sort 排序
                val list = rlt.data?.list
                // A null data or list gives an empty list, and an empty or null key keeps every
                // entry. With a key, entries with a null name are dropped, and the match is a
                // case-sensitive substring check.
                list.orEmpty()
                    .filter { entity ->
                        if (key.isNullOrEmpty()) return@filter true
                        entity.name?.contains(key) ?: false
                    }
                    .toArrayList()
                    .apply {
                        // Only "desc" sorts by descending sort value; null or any other text sorts
                        // ascending, so sort values 3, 1, 2 become 1, 2, 3.
                        if (size > 1) {
                            if ("desc" == sort) {
                                sortByDescending { it.sort }
                            } else {
                                sortBy { it.sort }
                            }
                        }
                    }
            }.loading(loadingCountProcessor, tag == AbsUnitClip.TAG_REFRESH)
            .subscribeIoObserveMain()
            .doFinally {
                // Runs after success or error and ORs in the bit without clearing others, so a
                // reload after a refresh turns 0b1 into 0b11.
                mUnitLoadDonLive.value = loadTag or (mUnitLoadDonLive.value ?: 0)
            }
            .subscribe({ list ->
                mUnitLive.postValue(list)
                // Set to true after every successful load, whatever the list size.
                mUnitHasMoreLive.value = true //默认有更多
            }, {

            })
    }

    override fun search(classType: String, groupId: String, key: String?) {
        // Stored before loading so that a later sort reapplies the same filter.
        mSearchKeyLive.value = key
        loadUnits(classType, groupId, AbsUnitClip.TAG_SEARCH, key, unitSortLive.value ?: "asc")
    }

    override fun sort(classType: String, groupId: String, sort: String?) {
        // Normalises the order to "desc" or "asc", with null falling back to "asc".
        val nSort = if ("desc" == sort) {
            "desc"
        } else {
            "asc"
        }
        mUnitSortLive.value = nSort
        // Reloads as a refresh, which shows the loading indicator and sets the refresh done bit.
        loadUnits(classType, groupId, AbsUnitClip.TAG_REFRESH, searchKeyLive.value, nSort)
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
