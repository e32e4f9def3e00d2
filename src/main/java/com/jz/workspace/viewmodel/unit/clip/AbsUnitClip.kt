/*
 * Contract for the unit list under one status filter. Subclasses expose the list, load state,
 * more-pages flag, sort order and search key as LiveData, and reload through loadUnits, search and
 * sort. The constants define the status values passed to the constructor and the tag values passed
 * to loadUnits.
 */
package com.jz.workspace.viewmodel.unit.clip

import androidx.annotation.IntDef
import androidx.lifecycle.LiveData

/**
 * 一种状态（全部 0 / 开启 1 / 关闭 -1）下的单位列表：数据、加载完成标记、是否有更多、排序、搜索关键字。
 * 加载 tag：1 刷新，2 搜索，3 重新加载，4 加载更多
 */
abstract class AbsUnitClip<T>(@UnitStatusDef val status: Int) {

    /**
     * This source-retention IntDef lets lint check that status arguments are one of the three
     * constants; it has no effect at runtime.
     */
    @IntDef(STATUS_FULL, STATUS_ENABLE, STATUS_DISABLE)
    @Retention(AnnotationRetention.SOURCE)
    annotation class UnitStatusDef

    abstract val unitsLive: LiveData<List<T>>

    /** 按位标记已完成的加载：1 刷新，2 重新加载，4 加载更多 */
    abstract val unitsLoadDoneLive: LiveData<Int>

    abstract val unitHasMoreLive: LiveData<Boolean>

    /** asc / desc */
    abstract val unitSortLive: LiveData<String>

    abstract val searchKeyLive: LiveData<out String?>

    abstract fun loadUnits(classType: String, groupId: String, tag: Int, key: String?, sort: String?)

    abstract fun search(classType: String, groupId: String, key: String?)

    abstract fun sort(classType: String, groupId: String, sort: String?)

    companion object {
        const val STATUS_FULL = 0
        const val STATUS_ENABLE = 1
        const val STATUS_DISABLE = -1

        const val TAG_REFRESH = 1
        const val TAG_SEARCH = 2
        const val TAG_RELOAD = 3
        const val TAG_LOAD_MORE = 4
    }
}
