/*
 * Loads approval reimbursement categories page by page for one status filter and exposes the list,
 * load progress, paging, sort order and search key as LiveData. Refresh, reload, search and sort
 * restart from page 1 through loadUnits, while load-more appends to what is shown. Each new
 * request cancels the previous one. Load progress is a bit mask: a request clears its bit before
 * starting and sets it again when the stream ends.
 */
package com.jz.workspace.viewmodel.unit.clip

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torlanex.scaffold.keel.consumer.SystemErrorConsumer
import com.torlanex.scaffold.keel.transformer.BusinessParamUnpackTransformer
import com.torlanex.scaffold.keel.transformer.LoadingCountProcessTransformer
import com.jz.basic.keel.processor.LoadingCountProcessor
import com.jz.basic.keel.processor.TipsProcessor
import com.jz.workspace.bean.dto.unit.ApprovalReimbursementCategoryDto
import com.jz.workspace.repo.UnitManageRepo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ApprovalReimbursementCategoryClip(
    @AbsUnitClip.UnitStatusDef
    status: Int,
    private val loadingCountProcessor: LoadingCountProcessor,
    private val tipsProcessor: TipsProcessor
) : AbsUnitClip<ApprovalReimbursementCategoryDto>(status) {

    companion object {
        const val PAGE_SIZE = 20
    }

    private var mLoadListDisposable: Disposable? = null

    private val mRepo = UnitManageRepo()

    val mUnitsLive: MutableLiveData<List<ApprovalReimbursementCategoryDto>> =
        MutableLiveData()
    override val unitsLive: LiveData<List<ApprovalReimbursementCategoryDto>>
        get() = mUnitsLive

    /**
     * Bit mask of finished loads: 1 refresh, 2 reload, 4 load more, so 7 means none of them is
     * pending.
     */
    private val mUnitsLoadDoneLive: MutableLiveData<Int> = MutableLiveData(7)
    override val unitsLoadDoneLive: LiveData<Int>
        get() = mUnitsLoadDoneLive

    private val mUnitsHasMoreLive: MutableLiveData<Boolean> = MutableLiveData(false)
    override val unitHasMoreLive: LiveData<Boolean>
        get() = mUnitsHasMoreLive

    private val mUnitsSortLive: MutableLiveData<String> = MutableLiveData("asc")
    override val unitSortLive: LiveData<String>
        get() = mUnitsSortLive

    private val mSearchKeyLive: MutableLiveData<String> = MutableLiveData(null)
    override val searchKeyLive: LiveData<String>
        get() = mSearchKeyLive

    private var mPage = 1

    /**
     * Maps this clip's status to the DTO status constant sent to the server; an unknown status
     * sends 0.
     */
    private fun getDtoStatus(): Int {
        return when (status) {
            AbsUnitClip.STATUS_FULL -> ApprovalReimbursementCategoryDto.STATUS_FULL
            AbsUnitClip.STATUS_ENABLE -> ApprovalReimbursementCategoryDto.STATUS_ENABLE
            AbsUnitClip.STATUS_DISABLE -> ApprovalReimbursementCategoryDto.STATUS_DISABLE
            else -> 0
        }
    }

    override fun loadUnits(
        classType: String,
        groupId: String,
        tag: Int,
        key: String?,
        sort: String?
    ) {
        when (tag) {
            // Load-more keeps the current page; the other listed tags start again from the first
            // page.
            AbsUnitClip.TAG_REFRESH, AbsUnitClip.TAG_SEARCH, AbsUnitClip.TAG_RELOAD -> mPage = 1
        }
        // Search, and any other tag, maps to 0, so clearing and setting leave the mask unchanged
        // for it.
        val doneTag = when (tag) {
            AbsUnitClip.TAG_REFRESH -> 1
            AbsUnitClip.TAG_RELOAD -> 2
            AbsUnitClip.TAG_LOAD_MORE -> 4
            else -> 0
        }
        // Example: with mask 7 and a load-more, 7 and not 4 gives 3 until doFinally ORs the 4
        // back.
        mUnitsLoadDoneLive.value = (mUnitsLoadDoneLive.value ?: 0) and doneTag.inv()
        mLoadListDisposable?.dispose()
        // Blank search keys are sent as null, and the sort is sent as an id ordering such as "id
        // desc", defaulting to ascending.
        mLoadListDisposable = mRepo.queryApprovalReimbursementCategories(
            classType = classType,
            groupId = groupId,
            pageIndex = mPage,
            pageSize = PAGE_SIZE,
            status = getDtoStatus(),
            searchKey = key?.takeIf { it.isNotBlank() },
            orderBy = "id ${sort ?: "asc"}"
        )
            .subscribeOn(Schedulers.io())

            .observeOn(AndroidSchedulers.mainThread())
            .compose(BusinessParamUnpackTransformer())

            .run {
                // Only search requests drive the shared loading counter; other tags load without
                // it.
                when (tag) {
                    AbsUnitClip.TAG_SEARCH -> compose(
                        LoadingCountProcessTransformer(loadingCountProcessor)
                    )
                    else -> this
                }
            }

            .doFinally {
                mUnitsLoadDoneLive.value = (mUnitsLoadDoneLive.value ?: 0) or doneTag
            }
            .subscribe({
                val oldUnits = mUnitsLive.value?.toCollection(ArrayList())?.apply {
                    // Works on a copy of the current list; anything but load-more empties it, so
                    // the page replaces the list instead of extending it.
                    if (tag != AbsUnitClip.TAG_LOAD_MORE) clear()
                } ?: arrayListOf()
                val newUnits = it?.list?.filterNotNull() ?: emptyList()
                oldUnits.addAll(newUnits)
                // keep the last occurrence of each id, in list order
                oldUnits.reverse()
                mUnitsLive.value = oldUnits.distinctBy { unit -> unit.id }.reversed()

                // Example: after page 1 with totalPage 3, mPage becomes 2 and 2 <= 3 reports more;
                // missing page info counts as one page, so has-more becomes false.
                mPage++
                mUnitsHasMoreLive.value = mPage <= (it?.pageInfo?.totalPage ?: 1)
            }, SystemErrorConsumer.justNetError(tipsProcessor))
    }

    override fun search(classType: String, groupId: String, key: String?) {
        mSearchKeyLive.value = key
        // Saving the key first lets a later sort reuse it, and the current sort order is kept.
        loadUnits(classType, groupId, AbsUnitClip.TAG_SEARCH, key, mUnitsSortLive.value ?: "asc")
    }

    override fun sort(classType: String, groupId: String, sort: String?) {
        // Any value other than "desc", null included, is treated as ascending.
        val currentOrderBy = when (sort) {
            "desc" -> "desc"
            else -> "asc"
        }
        mUnitsSortLive.value = currentOrderBy
        // Reuses TAG_SEARCH so the list restarts at page 1 with the saved search key.
        loadUnits(classType, groupId, AbsUnitClip.TAG_SEARCH, mSearchKeyLive.value, currentOrderBy)
    }


}
