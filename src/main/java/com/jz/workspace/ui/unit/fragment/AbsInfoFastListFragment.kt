package com.jz.workspace.ui.unit.fragment

import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.jz.workspace.bean.vo.UnitVo
import com.jz.workspace.ui.unit.adapter.UnitListAdapter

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
        val enabled = item.readStatus() != UnitListAdapter.STATUS_DISABLE
        val actions = arrayOf("修改名称", if (enabled) "停用" else "启用", "删除")
        AlertDialog.Builder(context)
            .setTitle(item.readUnitName())
            .setItems(actions) { _, which ->
                when (which) {
                    0 -> showEditName(item)
                    1 -> getMViewModel().reverseAble(getClassType(), getGroupId(), item)
                    2 -> confirmDelete(item)
                }
            }
            .show()
    }

    private fun showEditName(item: T) {
        val context = context ?: return
        val editText = EditText(context)
        editText.setText(item.readUnitName())
        editText.setSelection(editText.text.length)
        AlertDialog.Builder(context)
            .setTitle("修改" + getShortUnitName())
            .setView(editText)
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ ->
                val name = editText.text.toString().trim()
                if (name.isNotEmpty()) {
                    getMViewModel().updateUnit(
                        getClassType(), getGroupId(),
                        modify(item, name, item.readStatus() ?: UnitListAdapter.STATUS_ENABLE)
                    )
                }
            }
            .show()
    }

    private fun confirmDelete(item: T) {
        val context = context ?: return
        AlertDialog.Builder(context)
            .setMessage("确定删除该" + getShortUnitName() + "吗？")
            .setNegativeButton("取消", null)
            .setPositiveButton("删除") { _, _ ->
                getMViewModel().deleteUnit(getClassType(), getGroupId(), item)
            }
            .show()
    }
}
