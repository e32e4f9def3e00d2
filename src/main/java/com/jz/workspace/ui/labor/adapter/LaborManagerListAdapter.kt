/*
 * Shows labor manager groups as a collapsible tree, nesting a child list of the same adapter type
 * inside each row that has children. Each bind reads the shared keyword to choose a layout. With
 * no keyword, rows get expand arrows, indentation and nested children. With a keyword, the list is
 * flat and matching name and id text is tinted. Row taps go to onClickListener, which every nested
 * adapter shares, and arrow taps flip the item's isExpand and redraw.
 */
package com.jz.workspace.ui.labor.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.torlanex.scaffold.adapter.CommonViewBindingAdapter
import com.torlanex.scaffold.dp
import com.torlanex.scaffold.tintFirstTarget
import com.torlanex.workspaceimpl.R
import com.torlanex.workspaceimpl.databinding.WorkspaceLaborManagerItemBinding
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder
import com.jz.workspace.ui.labor.bean.LaborManageListBean

class LaborManagerListAdapter(
    val onClickListener: (LaborManageListBean) -> Unit
) : CommonViewBindingAdapter<LaborManageListBean, WorkspaceLaborManagerItemBinding>() {
    /**
     * Every assignment, null included, redraws the whole list, because the keyword switches the
     * layout and not only the highlighting.
     */
    var keyword: String? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun handleViewData(holder: ViewBindingHolder<WorkspaceLaborManagerItemBinding>, itemData: LaborManageListBean) {
        holder.viewBinding.apply {
            val isKeywordBol = keyword.isNullOrEmpty().not()
            tvLaborManagerName.text = itemData.name.tintFirstTarget(root.context, keyword, R.color.scaffold_primary)
            tvLaborManagerId.text = "(${itemData.id})".tintFirstTarget(root.context, keyword, R.color.scaffold_primary)
            tvLaborGroupPerson.text = itemData.leader?.name
            // INVISIBLE keeps the arrow's space on level 2 rows, while search mode removes it with
            // GONE.
            ivLaborManagerChoose.visibility = if (isKeywordBol) View.GONE else {
                if (itemData.level == 2) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }
            }
            // The expand tap target exists only where the arrow is shown, so level 2 rows and
            // search results cannot be toggled.
            viewIv.visibility = if (ivLaborManagerChoose.visibility == View.VISIBLE) View.VISIBLE else View.GONE
            if (!itemData.child.isNullOrEmpty() && !isKeywordBol) {
                // A recycled row reuses its attached nested adapter, and a new one is made with
                // the same listener only when none is attached.
                val adapter = rvLaborRecycle.adapter as? LaborManagerListAdapter ?: LaborManagerListAdapter(onClickListener)
                rvLaborRecycle.adapter = adapter
                rvLaborRecycle.layoutManager = LinearLayoutManager(root.context)
                adapter.addNewDataList(itemData.child)
            }
            if (itemData.isExpand) {
                ivLaborManagerChoose.rotation = 90f
                // The nested list shows only for an expanded row with children outside search
                // mode, and a collapsed row always hides it.
                rvLaborRecycle.visibility = if (isKeywordBol) View.GONE else {
                    if (itemData.child.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
            } else {
                ivLaborManagerChoose.rotation = 0f
                rvLaborRecycle.visibility = View.GONE
            }
            val position = data.indexOf(itemData)
            val level = itemData.level
            // Outside search, non-top-level rows get a divider, and in search, every row but the
            // first does. For example, with no keyword, the first level 1 child's divider starts
            // at 12dp and the second's at 30dp.
            lineView.visibility = if ((isKeywordBol.not() && itemData.level != 0) || (isKeywordBol && position != 0)) View.VISIBLE else View.GONE
            lineView.layoutParams = (lineView.layoutParams as LinearLayout.LayoutParams).apply {
                marginStart = if (isKeywordBol) {
                    12.dp
                } else {
                    if (position == 0 && level == 1) {
                        12.dp
                    } else {
                        30.dp
                    }
                }
            }
            conLaborItemRoot.layoutParams = (conLaborItemRoot.layoutParams as LinearLayout.LayoutParams).apply {
                // Nested rows shift 18dp right in tree mode, while top-level rows and all search
                // results start at the edge.
                marginStart = if (itemData.level != 0 && !isKeywordBol) 18.dp else 0
            }
            conLaborItemRoot.setOnClickListener {
                onClickListener.invoke(itemData)
            }
            viewIv.setOnClickListener {
                // This changes the bean itself, so the state survives rebinds.
                itemData.isExpand = !itemData.isExpand
                notifyDataSetChanged()
            }
        }

    }

    /**
     * This calls the generated binding's static inflate by reflection with attachToParent false,
     * so the RecyclerView attaches the row itself.
     */
    override fun onCreateViewBindingHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<WorkspaceLaborManagerItemBinding> {
        // Inflates the item binding through its static inflate method
        val inflate = WorkspaceLaborManagerItemBinding::class.java.getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, LayoutInflater.from(parent.context), parent, false)
        return ViewBindingHolder(inflate as WorkspaceLaborManagerItemBinding)
    }
}
