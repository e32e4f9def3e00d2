/*
 * Lets the user pick a parent labor group from a flat list in which each top-level item is
 * followed by its children while it is expanded. Each bind reads keyword, selected and the item's
 * level. Those values decide the tinting, the arrow, the indentation and the check mark. The mark
 * is checked when the row's level 0 or level 1 item matches selected, or when a level 0 item holds
 * it among its children. Row taps only report the item through onSelected, so the check mark
 * changes only when selected itself is reassigned and the list is rebound. Arrow taps rebuild the
 * flat list from the level 0 items.
 */
package com.jz.workspace.ui.labor.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.torlanex.scaffold.adapter.CommonViewBindingAdapter
import com.torlanex.scaffold.dp
import com.torlanex.scaffold.tinAllTarget
import com.torlanex.scaffold.tintFirstTarget
import com.torlanex.workspaceimpl.R
import com.torlanex.workspaceimpl.databinding.WorkspaceLaborManagerSelectParentItemBinding
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder
import com.jz.workspace.ui.labor.bean.LaborManageListBean

class LaborManagerSelectParentAdapter(
    var groupId: String,
    var classType: String,
    var pro_id: String,
    var selected: LaborManageListBean? = null,
    val onSelected: (LaborManageListBean) -> Unit
) :
    CommonViewBindingAdapter<LaborManageListBean, WorkspaceLaborManagerSelectParentItemBinding>() {
    /**
     * Only a non-empty value triggers a redraw. Setting null or an empty string stores it but
     * leaves the rows as they were drawn.
     */
    var keyword: String? = null
        set(value) {
            field = value
            if (value.isNullOrEmpty().not()) {
                notifyDataSetChanged()
            }
        }


    override fun handleViewData(
        holder: ViewBindingHolder<WorkspaceLaborManagerSelectParentItemBinding>,
        itemData: LaborManageListBean
    ) {
        holder.viewBinding.apply {
            val isKeywordBol = keyword.isNullOrEmpty().not()
            tvLaborManagerName.text =
                itemData.name.tinAllTarget(root.context, keyword, R.color.scaffold_primary)
            // The id is tinted only when the "id：" text contains the keyword, and otherwise it is
            // shown plain.
            val idText = "id：${itemData.id}"
            tvLaborGroupId.text = if (keyword.isNullOrEmpty()
                    .not() && idText.contains(keyword.toString())
            ) {
                idText.tintFirstTarget(root.context, keyword, R.color.scaffold_primary)
            } else {
                idText
            }
            ivLaborManagerChoose.rotation = if (itemData.isExpand) 90f else 0f
            // Level 1 rows keep the arrow's space as INVISIBLE, and search mode drops it with
            // GONE. The arrow's tap target in viewIv follows that visibility.
            ivLaborManagerChoose.visibility = if (isKeywordBol) View.GONE else {
                if (itemData.level == 1) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }
            }
            viewIv.visibility =
                if (ivLaborManagerChoose.visibility == View.VISIBLE) View.VISIBLE else View.GONE
            ivLaborManagerSelect.setImageResource(if (isSelected(itemData)) R.drawable.scaffold_ic_checkbox_oval_checked_enable_24dp else R.drawable.scaffold_ic_checkbox_oval_unchecked_enable_24dp)
            val position = data.indexOf(itemData)
            // Only the first row of the list has no divider, in either mode.
            lineView.visibility = if (position == 0) View.GONE else View.VISIBLE
            conLaborItemRoot.layoutParams =
                (conLaborItemRoot.layoutParams as LinearLayout.LayoutParams).apply {
                    // Non-top-level rows are indented 32dp outside search, and in search every row
                    // starts at the edge.
                    marginStart = if (itemData.level != 0 && !isKeywordBol) 32.dp else 0
                }
            conLaborItemRoot.setOnClickListener {
                onSelected.invoke(itemData)
            }
            viewIv.setOnClickListener {
                // The list is rebuilt from its level 0 items, and each expanded one is followed by
                // its children. For example, with A expanded with children a1 and a2 and B
                // collapsed, the list is A, a1, a2, B, and collapsing A leaves A, B.
                itemData.isExpand = !itemData.isExpand
                // Rebuild the flat list from the top-level items, inserting the children of expanded ones
                addNewDataList(data.filter { it.level == 0 }.mapNotNull {
                    arrayListOf(it).apply {
                        if (it.isExpand && it.child.isNullOrEmpty().not()) {
                            addAll(it.child.orEmpty())
                        }
                    }
                }.flatten())
            }

        }
    }

    override fun onCreateViewBindingHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<WorkspaceLaborManagerSelectParentItemBinding> {
        // Inflates the item binding through its static inflate method
        val inflate =
            WorkspaceLaborManagerSelectParentItemBinding::class.java.getDeclaredMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            )
                .invoke(null, LayoutInflater.from(parent.context), parent, false)
        return ViewBindingHolder(inflate as WorkspaceLaborManagerSelectParentItemBinding)
    }

    /**
     * Only levels 0 and 1 can show a check. A level 0 item is checked when it or any of its direct
     * children has the selected id, so a parent stays marked while a child is chosen. With
     * selected null, nothing is checked.
     */
    fun isSelected(itemData: LaborManageListBean): Boolean {
        return when (itemData.level) {
            1 -> {
                selected?.id == itemData.id
            }

            0 -> {
                (selected?.id == itemData.id) || (itemData.child.orEmpty().any { selected?.id == it.id })
            }

            else -> {
                false
            }
        }
    }
}
