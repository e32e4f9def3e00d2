/*
 * Defines the three-way selection state used throughout the permission tree, together with a rule
 * that turns a count of selected children into a state. The helpers below draw either a state or
 * an operation's flag as a checkbox icon.
 */
package com.jz.workspace.ui.company.bean

import android.widget.ImageView
import com.torlanex.workspaceimpl.R

/**
 * 权限的选择状态
 */
enum class SelectType {
    /** 未选 */
    UNSELECTED,

    /** 部分选择 */
    PART_SELECTED,

    /** 全选 */
    SELECTED;

    companion object {
        /**
         * 根据子项的选中数得到状态
         */
        @JvmStatic
        fun of(selectedCount: Int, total: Int): SelectType = when {
            // The branches are checked in order: 0 of 5 gives UNSELECTED, 5 of 5 gives SELECTED
            // and 3 of 5 gives PART_SELECTED. A total of 0 with 0 selected falls into UNSELECTED.
            selectedCount <= 0 -> UNSELECTED
            selectedCount >= total -> SELECTED
            else -> PART_SELECTED
        }
    }
}

/**
 * 显示选择状态；不可编辑时图标半透明
 */
fun SelectType.setSelectedImage(canEdit: Boolean, imageView: ImageView) {
    imageView.setImageResource(
        when (this) {
            SelectType.SELECTED -> R.drawable.scaffold_ic_checkbox_rect_checked_enable_24dp
            SelectType.PART_SELECTED -> R.drawable.scaffold_ic_checkbox_rect_part_enable_24dp
            SelectType.UNSELECTED -> R.drawable.scaffold_ic_checkbox_rect_unchecked_enable_24dp
        }
    )
    // Disabling the view also stops its clicks when editing is off.
    imageView.alpha = if (canEdit) 1f else 0.5f
    imageView.isEnabled = canEdit
}

/**
 * 显示操作项的选择状态
 */
fun Operation.setSelectedImage(canEdit: Boolean, imageView: ImageView) {
    (if (selected == true) SelectType.SELECTED else SelectType.UNSELECTED).setSelectedImage(canEdit, imageView)
}
