/*
 * Base ViewModel for a unit-management screen. It keeps three list clips, one per status filter,
 * and declares add, update, delete and enable-toggle operations for subclasses to implement. Views
 * pick a clip with getUnitClip. After an operation, a subclass calls notifyUnitUpdated or
 * notifyUnitAdded, which posts the current time in milliseconds to the matching LiveData so
 * observers can react.
 */
package com.jz.workspace.viewmodel.unit

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jz.workspace.base.WorkSpaceBaseViewModel
import com.jz.workspace.viewmodel.unit.clip.AbsUnitClip

/**
 * 单位管理（项目状态、报销类型……）：全部 / 开启 / 关闭 三个列表，以及新增、修改、删除、启停
 */
abstract class AbsUnitMultiStatusViewModel<T>(application: Application) : WorkSpaceBaseViewModel(application) {

    abstract val fullUnitClip: AbsUnitClip<T>
    abstract val enableUnitClip: AbsUnitClip<T>
    abstract val disableUnitClip: AbsUnitClip<T>

    private val mUnitUpdatedLive = MutableLiveData<Long>()

    /** 有单位被修改（值为时间戳） */
    val unitUpdatedLive: LiveData<Long> get() = mUnitUpdatedLive

    private val mUnitAddedLive = MutableLiveData<Long>()

    /** 有单位被新增（值为时间戳） */
    val unitAddedLive: LiveData<Long> get() = mUnitAddedLive

    /**
     * Any status other than enable or disable, including the full value 0, maps to the full clip.
     */
    fun getUnitClip(@AbsUnitClip.UnitStatusDef status: Int): AbsUnitClip<T> = when (status) {
        AbsUnitClip.STATUS_ENABLE -> enableUnitClip
        AbsUnitClip.STATUS_DISABLE -> disableUnitClip
        else -> fullUnitClip
    }

    abstract fun updateUnit(classType: String, groupId: String, unit: T)

    abstract fun deleteUnit(classType: String, groupId: String, unit: T)

    abstract fun addUnit(classType: String, groupId: String, unit: T)

    /** 开启 ⇄ 关闭 */
    abstract fun reverseAble(classType: String, groupId: String, unit: T)

    protected fun notifyUnitUpdated() {
        // LiveData.setValue must run on the main thread, so subclasses have to call these two
        // notify methods from there.
        mUnitUpdatedLive.value = System.currentTimeMillis()
    }

    protected fun notifyUnitAdded() {
        mUnitAddedLive.value = System.currentTimeMillis()
    }
}
