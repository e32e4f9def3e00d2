/*
 * Binds each BelongLaborCompanyBean into a company row with its name, a text colour taken from the
 * bean's select and default flags, a highlight of searchKey, and either a checkbox icon or a hook
 * mark. The three public fields are read during binding, so a change to them shows only on rows
 * that are bound again.
 */
package com.jz.workspace.ui.labor.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.torlanex.scaffold.adapter.CommonViewBindingAdapter
import com.torlanex.scaffold.tintAllTarget
import com.torlanex.workspaceimpl.R
import com.torlanex.workspaceimpl.databinding.WorkspaceDialogShitCheckboxLaborGroupItemBinding
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder
import com.jz.workspace.ui.labor.bean.BelongLaborCompanyBean

/***
 * 工人所属公司
 */
class BelongLaborCompanyListSelectAdapter(context: Context, list: MutableList<BelongLaborCompanyBean>) :
    CommonViewBindingAdapter<BelongLaborCompanyBean, WorkspaceDialogShitCheckboxLaborGroupItemBinding>(list) {
    /**
     * When true, a selected default row shows the full checked icon instead of the partial one.
     */
    var selectAll = false
    /**
     * In single mode the checkbox is hidden and selected rows show the hook instead.
     */
    var selectSingleMode = false
    /**
     * An empty key means no highlighting is applied.
     */
    var searchKey = ""
    override fun onCreateViewBindingHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<WorkspaceDialogShitCheckboxLaborGroupItemBinding> {
        return ViewBindingHolder(
            WorkspaceDialogShitCheckboxLaborGroupItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ),
                parent,
                false
            )
        )
    }

    override fun handleViewData(
        holder: ViewBindingHolder<WorkspaceDialogShitCheckboxLaborGroupItemBinding>,
        bean: BelongLaborCompanyBean
    ) {
        holder.viewBinding.tvLaborName.text = "班组长：" + bean.unit_name
        // The label is filled and coloured below, but it is always hidden in this list.
        holder.viewBinding.tvLaborName.visibility = View.GONE
        holder.viewBinding.tvItemName.text = bean.unit_name

        // The primary colour is used only for selected rows that are not default. For example,
        // isSelect=true with isDefault=true gives the dark text colour.
        val colorId =
            if (bean.isSelect && !bean.isDefault) R.color.scaffold_primary else R.color.scaffold_text_high_dark
        holder.viewBinding.tvItemName.setTextColor(
            ContextCompat.getColor(
                holder.itemView.context,
                colorId
            )
        )
        holder.viewBinding.tvLaborName.setTextColor(
            ContextCompat.getColor(
                holder.itemView.context,
                colorId
            )
        )

        // The name is trimmed and passed to tintAllTarget with the key and the primary colour. The
        // name text is set again on every bind, so each row starts from plain text before this
        // step.
        if (!TextUtils.isEmpty(searchKey)) {
            holder.viewBinding.tvItemName.text = holder.viewBinding.tvItemName.text.toString().trim()
                .toString().tintAllTarget(
                    searchKey, ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.scaffold_primary
                    )
                )
        }

        // Selected, default and not selectAll gives the partial icon. Any other selected row gives
        // the checked icon, and an unselected row gives the unchecked icon.
        if (bean.isSelect) {
            if (bean.isDefault && !selectAll) {
                holder.viewBinding.ivCheckbox.setImageResource(R.drawable.scaffold_ic_checkbox_rect_part_enable_24dp)
            } else {
                holder.viewBinding.ivCheckbox.setImageResource(R.drawable.scaffold_ic_checkbox_rect_checked_enable_24dp)
            }
        } else {
            holder.viewBinding.ivCheckbox.setImageResource(R.drawable.scaffold_ic_checkbox_rect_unchecked_enable_24dp)
        }
        // In single mode every checkbox is hidden and only selected rows show the hook. In multi
        // mode the checkbox shows and the hook never does.
        holder.viewBinding.ivHook.visibility = if (selectSingleMode && bean.isSelect) View.VISIBLE else View.GONE
        holder.viewBinding.ivCheckbox.visibility = if (!selectSingleMode) View.VISIBLE else View.GONE
    }
}
