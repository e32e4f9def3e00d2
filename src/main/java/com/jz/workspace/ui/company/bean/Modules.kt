/*
 * Models a role's permission tree. Modules holds three module lists, each Module holds Features,
 * and each Feature holds Operations, whose selected flags are the base data. setSelectType derives
 * states from the bottom up, from operations to features to modules. setAllSelected pushes one
 * choice from the top down, from a module to all of its operations. select_type and expand are
 * declared in the class bodies, so the data class equals and copy do not include them.
 */
package com.jz.workspace.ui.company.bean

import com.google.gson.Gson
import java.io.Serializable

/**
 * 一级（企业或项目）的全部权限模块：普通模块、特殊模块、常驻模块
 */
data class Modules(
    var modules: List<Module>? = null,
    var special_modules: List<Module>? = null,
    var resident_modules: List<Module>? = null,
) : Serializable {

    /**
     * Builds a new list that concatenates the three lists, treating a null list as empty.
     */
    private fun all(): List<Module> = modules.orEmpty() + special_modules.orEmpty() + resident_modules.orEmpty()

    /** 由操作项的选中情况算出功能、模块的选择状态 */
    fun setSelectType() {
        all().forEach { it.setSelectType() }
    }

    /** 已选（含部分选择）的模块默认展开 */
    fun initExpand() {
        // Reads the current select_type, so it gives meaningful results only after setSelectType
        // has run.
        all().forEach { it.expand = it.select_type != SelectType.UNSELECTED }
    }

    /**
     * Round-trips the object through JSON with Gson, so the result shares no nested objects with
     * the original.
     */
    fun deepCopy(): Modules = Gson().fromJson(Gson().toJson(this), Modules::class.java)
}

/**
 * 一个权限模块
 */
data class Module(
    var key: String? = null,
    var name: String? = null,
    var features: List<Feature>? = null,
) : Serializable {
    var select_type: SelectType = SelectType.UNSELECTED
    var expand: Boolean = false

    /**
     * Features are updated first because the module's state is read from theirs. A module with no
     * features counts as unselected.
     */
    fun setSelectType() {
        features?.forEach { it.setSelectType() }
        val list = features.orEmpty()
        select_type = when {
            list.isEmpty() -> SelectType.UNSELECTED
            list.all { it.select_type == SelectType.SELECTED } -> SelectType.SELECTED
            list.all { it.select_type == SelectType.UNSELECTED } -> SelectType.UNSELECTED
            else -> SelectType.PART_SELECTED
        }
    }

    fun setAllSelected(selected: Boolean) {
        features?.forEach { it.setAllSelected(selected) }
        select_type = if (selected) SelectType.SELECTED else SelectType.UNSELECTED
    }
}

/**
 * 模块下的一个功能，由若干操作项组成
 */
data class Feature(
    var key_id: String? = null,
    var name: String? = null,
    /** 2 有数据权限 */
    var data_type: Int? = null,
    var perm_scopes_data: PermScopesData? = null,
    var perm_scopes: List<PermissionScope>? = null,
    var operations: List<Operation>? = null,
    /** 不显示操作项 */
    var no_show_operations: Boolean? = null,
) : Serializable {
    var select_type: SelectType = SelectType.UNSELECTED

    fun setSelectType() {
        val list = operations.orEmpty()
        // For example, 2 of 3 operations selected gives PART_SELECTED. A null selected flag counts
        // as not selected, and a feature with no operations gives UNSELECTED.
        select_type = SelectType.of(list.count { it.selected == true }, list.size)
    }

    fun setAllSelected(selected: Boolean) {
        // Sets the flags and the state directly, without calling setSelectType. A feature with no
        // operations still becomes SELECTED when selected is true.
        operations?.forEach { it.selected = selected }
        select_type = if (selected) SelectType.SELECTED else SelectType.UNSELECTED
    }

    /**
     * 选中某个操作后，跟随（follow）的操作一起选中
     */
    fun setSelectedByFollow(selected: Boolean) {
        operations?.forEach {
            // Only operations flagged follow are changed; the others keep their flags. The state
            // is then recomputed from all of the operations.
            if (it.follow == true) it.selected = selected
        }
        setSelectType()
    }
}

/**
 * 数据权限范围：perm_type 2 个人，3 部门，4 企业
 */
data class PermScopesData(
    var perm_type: Int? = null,
) : Serializable

/**
 * 数据权限选中的部门；skip_children 为 true 时不含子部门
 */
data class PermissionScope(
    var dep_id: Long? = null,
    var skip_children: Boolean? = null,
) : Serializable

/**
 * 功能下的一个操作项；follow 的操作随功能内其他操作一起选中
 */
data class Operation(
    var key: String? = null,
    var name: String? = null,
    var tips: String? = null,
    var selected: Boolean? = null,
    var follow: Boolean? = null,
) : Serializable

/**
 * 常驻功能分组
 */
data class CommonModules(
    var name: String? = null,
    var modules: List<Module>? = null,
    var expand: Boolean = false,
) : Serializable
