/*
 * Shows permission modules as rows, each with a select box, a bold name and an expand toggle, and
 * below it an inner list of the module's features, rendered by RoleChildModulesAdapter. Selection
 * state lives on the Module objects in data. The header box sets every feature at once, while a
 * change inside the feature list makes the module recompute its own state from its features. Every
 * such change, and setAllSelected when asked, reports through dispatchChanged, which recomputes
 * isAllSelected across all modules. loadTreeListener and scope are only passed on to the feature
 * list.
 */
package com.jz.workspace.ui.company.adapter

import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jz.workspace.ui.company.bean.Module
import com.jz.workspace.ui.company.bean.SelectType
import com.jz.workspace.ui.company.bean.setSelectedImage
import com.jz.workspace.ui.company.i.LoadTreeListener
import com.torlanex.workspaceimpl.R
import kotlinx.coroutines.CoroutineScope

/**
 * 权限模块列表：每个模块一行（名称、全选框、展开/收起），展开后是它的功能列表
 * @param onSelectChanged 选择变化后回调：是否全部选中、保留、最后一次是否为选中
 */
class RoleModulesAdapter(
    private val canEdit: Boolean,
    private val loadTreeListener: LoadTreeListener?,
    private val isProject: Boolean?,
    private val scope: CoroutineScope,
    private val onSelectChanged: (selectAll: Boolean, live: Boolean?, lastSelect: Boolean?) -> Unit,
) : RecyclerView.Adapter<RoleModulesAdapter.Holder>() {

    /**
     * addNewDataList replaces it as a whole. The bind code and click handlers change its Module
     * objects in place.
     */
    val data: MutableList<Module> = mutableListOf()

    class Holder(
        root: LinearLayout,
        val tvName: TextView,
        val ivSelect: ImageView,
        val tvExpand: TextView,
        val rvFeatures: RecyclerView,
    ) : RecyclerView.ViewHolder(root)

    fun addNewDataList(list: List<Module>?) {
        data.clear()
        data.addAll(list.orEmpty())
        notifyDataSetChanged()
    }

    /** 全部选中 / 全部取消 */
    fun setAllSelected(selectAll: Boolean, notifyChanged: Boolean) {
        // Module.setAllSelected also sets the flags of every operation in its features, so the
        // whole subtree under each module changes.
        data.forEach { it.setAllSelected(selectAll) }
        notifyDataSetChanged()
        if (notifyChanged) dispatchChanged(selectAll)
    }

    /**
     * Only SELECTED counts, so a single PART_SELECTED module makes this false. An empty list gives
     * true.
     */
    fun isAllSelected(): Boolean = data.all { it.select_type == SelectType.SELECTED }

    private fun dispatchChanged(lastSelect: Boolean?) {
        // The middle argument is always null from this adapter.
        onSelectChanged(isAllSelected(), null, lastSelect)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val context = parent.context
        val density = context.resources.displayMetrics.density
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val header = LinearLayout(context)
        header.orientation = LinearLayout.HORIZONTAL
        header.gravity = Gravity.CENTER_VERTICAL
        header.setPadding((16 * density).toInt(), (12 * density).toInt(), (16 * density).toInt(), (12 * density).toInt())
        val ivSelect = ImageView(context)
        val tvName = TextView(context)
        tvName.setTypeface(tvName.typeface, Typeface.BOLD)
        tvName.setTextColor(ContextCompat.getColor(context, R.color.scaffold_text_high_dark))
        tvName.setPadding((8 * density).toInt(), 0, 0, 0)
        val tvExpand = TextView(context)
        tvExpand.setTextColor(ContextCompat.getColor(context, R.color.scaffold_primary))
        header.addView(ivSelect)
        // Zero width with weight 1 lets the name fill the space between the box and the toggle.
        header.addView(tvName, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        header.addView(tvExpand)
        root.addView(header)
        val rvFeatures = RecyclerView(context)
        rvFeatures.layoutManager = LinearLayoutManager(context)
        rvFeatures.isNestedScrollingEnabled = false
        root.addView(rvFeatures, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return Holder(root, tvName, ivSelect, tvExpand, rvFeatures)
    }

    override fun getItemCount(): Int = data.size

    /** 与同一 ConcatAdapter 里的其它适配器共享视图类型池，用独有的类型避免复用错 ViewHolder */
    override fun getItemViewType(position: Int): Int = VIEW_TYPE_MODULE

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val module = data[position]
        holder.tvName.text = module.name
        // When canEdit is false, the box is drawn half transparent and disabled.
        module.select_type.setSelectedImage(canEdit, holder.ivSelect)
        holder.tvExpand.text = if (module.expand) "收起" else "展开"
        holder.rvFeatures.visibility = if (module.expand) android.view.View.VISIBLE else android.view.View.GONE
        // A new child adapter is created on every bind. Its first callback recomputes the module
        // from its features, redraws only this row's box, and reports lastSelect as true unless
        // the module ended up UNSELECTED. For example, if one of three features is selected, the
        // module becomes PART_SELECTED and true is reported.
        val childAdapter = RoleChildModulesAdapter(canEdit, loadTreeListener, scope, {
            module.setSelectType()
            module.select_type.setSelectedImage(canEdit, holder.ivSelect)
            dispatchChanged(module.select_type != SelectType.UNSELECTED)
        }, {})
        holder.rvFeatures.adapter = childAdapter
        childAdapter.addNewDataList(module.features)
        holder.tvExpand.setOnClickListener {
            module.expand = !module.expand
            // Rebinding this row makes the label and the visibility of the feature list follow the
            // flipped flag.
            notifyItemChanged(holder.bindingAdapterPosition)
        }
        holder.ivSelect.setOnClickListener {
            // The click is ignored when editing is off, in addition to the view being disabled.
            if (!canEdit) return@setOnClickListener
            // A fully selected module is cleared on click, while an unselected or partly selected
            // module becomes fully selected.
            val select = module.select_type != SelectType.SELECTED
            module.setAllSelected(select)
            // The rebind redraws the box and rebuilds the feature list from the updated features.
            notifyItemChanged(holder.bindingAdapterPosition)
            dispatchChanged(select)
        }
    }

    companion object {
        const val VIEW_TYPE_MODULE = 0x52_4d
    }
}
