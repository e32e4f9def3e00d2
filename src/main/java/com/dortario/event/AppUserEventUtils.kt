/*
 * Static user-page event hooks with empty bodies, so every call returns at once; @JvmStatic lets
 * Java call them without INSTANCE. The only state is the shared showFindWorkKey list, which
 * callers fill and the functions here never touch.
 */
package com.dortario.event

/**
 * 用户相关页面的埋点（替身：埋点服务不在本应用内，不上报）
 */
object AppUserEventUtils {

    /** 找工人列表已上报曝光的位置 */
    @JvmField
    val showFindWorkKey: MutableList<Any> = ArrayList()

    @JvmStatic
    fun showPageLabourUserList(uid: Long?, position: Int) {
    }

    /** 进入“我的”页 */
    @JvmStatic
    fun visitPageUserList() {
    }

    @JvmStatic
    fun clickStarPlanButton(entryButtonName: String?, entryButtonPosition: Int, locationEntryType: String?) {
    }

    @JvmStatic
    fun clickUserButton(entryButtonName: String?, entryButtonPosition: Int) {
    }

    @JvmStatic
    fun clickMineInfoButton(entryButtonType: Int, entryButtonPosition: Int) {
    }

    @JvmStatic
    fun showMineActivityButton(activityInfoId: Int?) {
    }

    @JvmStatic
    fun clickMineActivityButton(activityInfoId: Int?) {
    }
}
