/*
 * Lists groups of resident modules, each drawn as a bold title over a nested list of its modules,
 * which RoleCommonChildModulesAdapter renders. The adapter owns data. Both the bulk toggle in
 * updateAllSelect and any change reported by a child adapter recompute isAllSelected across all
 * groups before calling onSelectChanged. The row view is built in code rather than inflated.
 */
package com.jz.workspace.ui.company.adapter

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jz.workspace.ui.company.bean.CommonModules
import com.jz.workspace.ui.company.bean.SelectType
import com.torlanex.workspaceimpl.R

/**
 * 常驻功能分组：分组标题 + 其下模块（[RoleCommonChildModulesAdapter]）
 * @param onSelectChanged 选择变化后回调：是否全部选中、保留、最后一次是否为选中
 */
class RoleCommonModulesAdapter(
    private val canEdit: Boolean,
    private val onSelectChanged: (selectAll: Boolean, live: Boolean?, lastSelect: Boolean?) -> Unit,
) : RecyclerView.Adapter<RoleCommonModulesAdapter.Holder>() {

    /**
     * addNewDataList replaces it as a whole, and isAllSelected reads it on every change.
     */
    val data: MutableList<CommonModules> = mutableListOf()

    class Holder(root: LinearLayout, val tvName: TextView, val rvModules: RecyclerView) : RecyclerView.ViewHolder(root)

    fun addNewDataList(list: List<CommonModules>?) {
        data.clear()
        data.addAll(list.orEmpty())
        notifyDataSetChanged()
    }

    /** 全部选中 / 全部取消 */
    fun updateAllSelect(selectAll: Boolean, notifyChanged: Boolean) {
        // Only the model changes here; the full refresh below then rebinds every group, which
        // rebuilds each child list from the updated modules.
        data.forEach { group -> group.modules?.forEach { it.setAllSelected(selectAll) } }
        notifyDataSetChanged()
        // The middle argument is always null from this adapter. The last one tells whether the
        // bulk action selected or cleared everything.
        if (notifyChanged) onSelectChanged(isAllSelected(), null, selectAll)
    }

    /**
     * A group with null modules counts as fully selected, and an empty data list gives true.
     */
    private fun isAllSelected(): Boolean =
        data.all { group -> group.modules.orEmpty().all { it.select_type == SelectType.SELECTED } }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val context = parent.context
        val density = context.resources.displayMetrics.density
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val tvName = TextView(context)
        tvName.setTypeface(tvName.typeface, Typeface.BOLD)
        tvName.setTextColor(ContextCompat.getColor(context, R.color.scaffold_text_high_dark))
        // 16dp on the sides, 12dp above and 4dp below, converted to pixels with the screen
        // density.
        tvName.setPadding((16 * density).toInt(), (12 * density).toInt(), (16 * density).toInt(), (4 * density).toInt())
        root.addView(tvName)
        val rvModules = RecyclerView(context)
        rvModules.layoutManager = LinearLayoutManager(context)
        // Nested scrolling is turned off so that scrolling is left to the outer list.
        rvModules.isNestedScrollingEnabled = false
        root.addView(rvModules, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return Holder(root, tvName, rvModules)
    }

    override fun getItemCount(): Int = data.size

    /** 与同一 ConcatAdapter 里的其它适配器共享视图类型池，用独有的类型避免复用错 ViewHolder */
    override fun getItemViewType(position: Int): Int = VIEW_TYPE_COMMON

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val group = data[position]
        holder.tvName.text = group.name
        // A new child adapter is created on every bind. Its callback passes null as the last flag,
        // unlike updateAllSelect, which passes the bulk direction.
        val childAdapter = RoleCommonChildModulesAdapter(canEdit) {
            onSelectChanged(isAllSelected(), null, null)
        }
        holder.rvModules.adapter = childAdapter
        childAdapter.addNewDataList(group.modules)
    }

    companion object {
        const val VIEW_TYPE_COMMON = 0x52_43
    }
}
