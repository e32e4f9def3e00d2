/*
 * Applies single-choice or multi-choice rules to a caller's selection list. For example, with
 * multiple true and maxCount 2, toggling C into [A, B] returns false and leaves the list
 * unchanged.
 */
package com.torlanex.workerimpl.components

import java.io.Serializable

/**
 * 选择规则：multiple 是否多选，selectableLevel 可选的层级，maxCount 多选时最多选几个。
 */
class UniversalSelectionProcessor(val multiple: Boolean, val selectableLevel: Int, val maxCount: Int) : Serializable {

    /**
     * 把 item 加入或移出已选；单选时替换已选，多选已满时不加入并返回 false。
     */
    fun <T> toggle(selected: MutableList<T>, item: T): Boolean {
        if (selected.remove(item)) return true
        if (!multiple) {
            selected.clear()
        } else if (selected.size >= maxCount) {
            return false
        }
        selected.add(item)
        return true
    }
}
