/*
 * Keeps three filtered lists of approval reimbursement categories in step with the server: all
 * units, enabled units and disabled units, each held by its own clip. Each add, update, delete or
 * status toggle goes to UnitManageRepo on the IO scheduler and is observed on the main thread. It
 * passes through LoadingCountProcessTransformer and BusinessParamUnpackTransformer, and errors go
 * to SystemErrorConsumer. On success the code patches every clip's mUnitsLive list locally instead
 * of reloading it. Only the latest request of each kind is kept, because a new request first
 * disposes the previous subscription.
 */
package com.jz.workspace.viewmodel.unit

import android.app.Application

import com.torlanex.scaffold.keel.consumer.SystemErrorConsumer
import com.torlanex.scaffold.keel.transformer.BusinessParamUnpackTransformer
import com.torlanex.scaffold.keel.transformer.LoadingCountProcessTransformer
import com.jz.workspace.bean.dto.unit.ApprovalReimbursementCategoryDto
import com.jz.workspace.repo.UnitManageRepo
import com.jz.workspace.ui.unit.adapter.UnitListAdapter
import com.jz.workspace.viewmodel.unit.clip.AbsUnitClip
import com.jz.workspace.viewmodel.unit.clip.ApprovalReimbursementCategoryClip

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ApprovalReimbursementCategoryViewModel(application: Application) :
    AbsUnitMultiStatusViewModel<ApprovalReimbursementCategoryDto>(application) {
    private val mRepo = UnitManageRepo()

    /**
     * Each disposable holds the most recent request of its kind. Disposing it before reassigning
     * means a pending response of that kind never reaches its success callback.
     */
    private var mAddDisposable: Disposable? = null
    private var mUpdateDisposable: Disposable? = null
    private var mDeleteDisposable: Disposable? = null

    // Clip status: 0 = all units, 1 = units with status 1, -1 = units with status 2
    private val mFullUnitClip = ApprovalReimbursementCategoryClip(AbsUnitClip.STATUS_FULL, this, this)
    private val mEnableUnitClip = ApprovalReimbursementCategoryClip(AbsUnitClip.STATUS_ENABLE, this, this)
    private val mDisableUnitClip = ApprovalReimbursementCategoryClip(AbsUnitClip.STATUS_DISABLE, this, this)

    override val fullUnitClip: AbsUnitClip<ApprovalReimbursementCategoryDto> get() = mFullUnitClip

    override val enableUnitClip: AbsUnitClip<ApprovalReimbursementCategoryDto> get() = mEnableUnitClip

    override val disableUnitClip: AbsUnitClip<ApprovalReimbursementCategoryDto> get() = mDisableUnitClip

    /**
     * Flips the status by building a new DTO: STATUS_ENABLE becomes STATUS_DISABLE, and any other
     * value, including null, becomes STATUS_ENABLE. It then goes through updateUnit, so the unit
     * also moves between the enabled and disabled clips.
     */
    override fun reverseAble(
        classType: String,
        groupId: String,
        unit: ApprovalReimbursementCategoryDto
    ) {
        updateUnit(
            classType, groupId, ApprovalReimbursementCategoryDto(
                unit.id,
                unit.name,
                if (unit.status == ApprovalReimbursementCategoryDto.STATUS_ENABLE) ApprovalReimbursementCategoryDto.STATUS_DISABLE else ApprovalReimbursementCategoryDto.STATUS_ENABLE
            )
        )
    }

    override fun updateUnit(
        classType: String,
        groupId: String,
        unit: ApprovalReimbursementCategoryDto
    ) {
        // A unit missing its id, name or status sends no request and changes nothing.
        val unitId = unit.id ?: return
        val unitName = unit.name ?: return
        val status = unit.status ?: return
        mUpdateDisposable?.dispose()
        mUpdateDisposable = mRepo.updateApprovalReimbursementCategory(
            classType, groupId, unitId, unitName, status
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(LoadingCountProcessTransformer(this))
            .compose(BusinessParamUnpackTransformer())
            .subscribe({
                // All three clips are patched because a status change can move the unit out of one
                // filtered list and into the other.
                updateUnitForChip(mFullUnitClip, unit)
                updateUnitForChip(mEnableUnitClip, unit)
                updateUnitForChip(mDisableUnitClip, unit)

                notifyUnitUpdated()
            }, SystemErrorConsumer.justNetError(this))
    }

    override fun deleteUnit(
        classType: String,
        groupId: String,
        unit: ApprovalReimbursementCategoryDto
    ) {
        // Deletion needs only the id, and a null id sends nothing.
        val unitId = unit.id ?: return
        mDeleteDisposable?.dispose()
        mDeleteDisposable = mRepo.deleteApprovalReimbursementCategory(classType, groupId, unitId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(LoadingCountProcessTransformer(this))
            .compose(BusinessParamUnpackTransformer())
            .subscribe({
                // Each clip drops every entry with the deleted id. Clips that never held it are
                // left untouched.
                deleteUnitForChip(mFullUnitClip, unit)
                deleteUnitForChip(mEnableUnitClip, unit)
                deleteUnitForChip(mDisableUnitClip, unit)

            }, SystemErrorConsumer.justNetError(this))
    }

    override fun addUnit(
        classType: String,
        groupId: String,
        unit: ApprovalReimbursementCategoryDto
    ) {
        mAddDisposable?.dispose()
        mAddDisposable = mRepo.addApprovalReimbursementCategory(
            classType, groupId, unit.name ?: "", unit.status ?: ApprovalReimbursementCategoryDto.STATUS_ENABLE
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(LoadingCountProcessTransformer(this))
            .compose(BusinessParamUnpackTransformer())
            .subscribe({
                // The local entry uses the id returned by the server. If the response or its id is
                // null, no clip changes and notifyUnitAdded is not called.
                val unitId = it?.id ?: return@subscribe
                val u = ApprovalReimbursementCategoryDto(unitId, unit.name, unit.status)
                addUnitForClip(mFullUnitClip, u)
                addUnitForClip(mEnableUnitClip, u)
                addUnitForClip(mDisableUnitClip, u)

                notifyUnitAdded()
            }, SystemErrorConsumer.justNetError(this))
    }

    private fun updateUnitForChip(
        clip: ApprovalReimbursementCategoryClip,
        unit: ApprovalReimbursementCategoryDto
    ) {
        // Works on a copy, so mUnitsLive is assigned a new list rather than mutating the one
        // observers already hold.
        val majorUnits = (clip.mUnitsLive.value ?: emptyList()).toMutableList()
        val u = ApprovalReimbursementCategoryDto(unit.id, unit.name, unit.status)
        // Replaces every entry whose id matches the target and returns how many were replaced.
        // Zero means the clip does not hold the unit.
        val successChange = { target: ApprovalReimbursementCategoryDto ->
            var successChangeCount = 0
            for (i in 0 until majorUnits.size) {
                if (majorUnits[i].id == target.id) {
                    majorUnits[i] = target
                    successChangeCount++
                }
            }
            successChangeCount
        }

        // The full clip only replaces an entry it already holds. A filtered clip whose status now
        // matches the unit replaces the entry, or inserts it if absent. A filtered clip that no
        // longer matches removes it. Example: unit 5 toggled from enabled to disabled is replaced
        // in the full clip, removed from the enabled clip and inserted into the disabled clip.
        if (clip.status == AbsUnitClip.STATUS_FULL) successChange(u).let {
            if (it > 0) clip.mUnitsLive.value = majorUnits
        } else if ((clip.status == AbsUnitClip.STATUS_ENABLE && u.readStatus() == UnitListAdapter.STATUS_ENABLE)
            || (clip.status == AbsUnitClip.STATUS_DISABLE && u.readStatus() == UnitListAdapter.STATUS_DISABLE)
        ) successChange(u).let {
            if (it > 0) clip.mUnitsLive.value = majorUnits
            else addUnitForClip(clip, u)//状态修改后，变成当前片段能装的数据
        }
        else if (majorUnits.removeAll { it.id == u.id }) clip.mUnitsLive.value =
            majorUnits//状态修改后，变成当前片段不能装的数据，移除当前片段
    }

    private fun addUnitForClip(
        clip: ApprovalReimbursementCategoryClip,
        unit: ApprovalReimbursementCategoryDto
    ) {
        // Only the full clip or a clip whose status matches the unit's readStatus() accepts the
        // unit. Any other clip is left unchanged.
        if (clip.status == AbsUnitClip.STATUS_FULL || (clip.status == AbsUnitClip.STATUS_ENABLE && unit.readStatus() == UnitListAdapter.STATUS_ENABLE)
            || (clip.status == AbsUnitClip.STATUS_DISABLE && unit.readStatus() == UnitListAdapter.STATUS_DISABLE)
        ) {
            val majorUnits = (clip.mUnitsLive.value ?: emptyList()).toMutableList()
            val u: ApprovalReimbursementCategoryDto =
                ApprovalReimbursementCategoryDto(unit.id, unit.name, unit.status)
            // For descending order the unit goes before the first item with a smaller id, with
            // null ids treated as 0. Example: ids [9, 7, 3] plus new id 5 gives [9, 7, 5, 3].
            if (clip.unitSortLive.value == "desc") {
                majorUnits.forEachIndexed { index, item ->
                    if ((item.id ?: 0L) < (u.id ?: 0L)) {
                        majorUnits.add(index, u)
                        clip.mUnitsLive.value = majorUnits
                        // This returns from addUnitForClip itself, out of the inline
                        // forEachIndexed, so the loop stops right after the list is modified.
                        return
                    }
                }
                // The unit is appended at the end only when no further page is pending. While more
                // pages may load, the item is left for a later page to supply.
                if (clip.unitHasMoreLive.value != true) {
                    majorUnits.add(u)
                    clip.mUnitsLive.value = majorUnits
                }
            } else {
                // For ascending order the unit goes before the first item with a larger id.
                // Example: ids [2, 4, 8] plus new id 6 gives [2, 4, 6, 8].
                majorUnits.forEachIndexed { index, item ->
                    if ((item.id ?: 0L) > (u.id ?: 0L)) {
                        majorUnits.add(index, u)
                        clip.mUnitsLive.value = majorUnits
                        return
                    }
                }
                if (clip.unitHasMoreLive.value != true) {
                    majorUnits.add(u)
                    clip.mUnitsLive.value = majorUnits
                }
            }
        }
    }

    private fun deleteUnitForChip(
        clip: ApprovalReimbursementCategoryClip,
        u: ApprovalReimbursementCategoryDto
    ) {
        val majorUnits = (clip.mUnitsLive.value ?: emptyList()).toMutableList()
        // LiveData is reassigned only when at least one entry was removed, so observers are not
        // notified for a no-op.
        if (majorUnits.removeAll { it.id == u.id }) clip.mUnitsLive.value = majorUnits
    }
}
