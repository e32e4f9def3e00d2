/*
 * Adds an action sheet to AbsUnitListFragment rows with rename, enable or disable, and delete.
 * Each action goes to the subclass view model together with the fragment's class type and group
 * id. Subclasses implement modify to build a copy of the item with a new name and status, and that
 * copy is what updateUnit receives. Every dialog needs the fragment to be attached, so when
 * context is null the action is ignored.
 */
package com.jz.workspace.ui.unit.fragment

import com.jz.common.utils.DialogUtils
import com.jz.workspace.bean.vo.UnitVo
import com.jz.workspace.ui.unit.adapter.UnitListAdapter
import com.torlanex.scaffold.popup.bottomsheet.ListCloseableTitleBottomSheetDialog
import com.torlanex.scaffold.popup.dialog.TextContentDoubleContainedButtonDialog
import com.torlanex.workspaceimpl.R

/**
 * 可直接编辑的单位列表：点击一项可修改名称、启用/停用或删除
 */
abstract class AbsInfoFastListFragment<T : UnitVo> : AbsUnitListFragment<T>() {

    /**
     * 以 [item] 为底，换成新的名称和状态
     */
    abstract fun modify(item: T, title: String, status: Int): T

    override fun onUnitClick(position: Int, item: T) {
        val context = context ?: return
        // A null status counts as enabled, so the sheet offers the disable action.
        val enabled = item.readStatus() != UnitListAdapter.STATUS_DISABLE
        val actions = listOf("修改名称", if (enabled) "停用" else "启用", "删除")
        ListCloseableTitleBottomSheetDialog.Builder { ListCloseableTitleBottomSheetDialog<String>(context) }
            .setList(actions)
            .setOnItemName { _, action -> action }
            .setOnClickItem { which, _ ->
                when (which) {
                    0 -> showEditName(item)
                    // The fragment does not compute a new status; reverseAble receives the item as
                    // it is currently shown.
                    1 -> getMViewModel().reverseAble(getClassType(), getGroupId(), item)
                    2 -> confirmDelete(item)
                }
            }
            .setTitleText(item.readUnitName())
            .build()
            .show()
    }

    private fun showEditName(item: T) {
        val context = context ?: return
        // A rename keeps the current status, and an item with no status is saved as enabled.
        DialogUtils.showInput(context, "修改" + getShortUnitName(), item.readUnitName()) { name ->
            getMViewModel().updateUnit(
                getClassType(), getGroupId(),
                modify(item, name, item.readStatus() ?: UnitListAdapter.STATUS_ENABLE)
            )
        }
    }

    private fun confirmDelete(item: T) {
        val context = context ?: return
        TextContentDoubleContainedButtonDialog.Builder { TextContentDoubleContainedButtonDialog(context) }
            .setContentText("确定删除该" + getShortUnitName() + "吗？")
            .setBottomStartBtText("取消")
            .setBottomEndBtText("删除")
            .setOnDialogViewClickListener { popup, view ->
                if (view.id == R.id.bt_bottom_end) {
                    // No reload happens here; the list refreshes only if the view model signals a
                    // change.
                    getMViewModel().deleteUnit(getClassType(), getGroupId(), item)
                }
                // Either button closes the dialog.
                popup.dismissPopup()
            }
            .build()
            .show()
    }
}
