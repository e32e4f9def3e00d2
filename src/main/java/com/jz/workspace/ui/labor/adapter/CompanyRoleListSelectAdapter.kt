/*
 * Renders each RoleBean as one selectable row showing its name and user count, with optional
 * keyword highlighting and a check state. The owner sets selectSingleMode, mutuallyExclusive,
 * selectAll and searchKey, which handleViewData reads each time a row is bound, so rows must be
 * rebound after any of them changes. Single mode shows a hook on selected rows; multi mode shows a
 * checkbox that can also be half-checked.
 */
package com.jz.workspace.ui.labor.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.torlanex.scaffold.adapter.CommonViewBindingAdapter
import com.torlanex.scaffold.tintAllTarget
import com.torlanex.workspaceimpl.R
import com.torlanex.workspaceimpl.databinding.WorkspaceDialogShitCheckboxItemBinding
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder
import com.jz.workspace.ui.company.bean.RoleBean

/**
 * describe：公司角色选择
 *
 */
class CompanyRoleListSelectAdapter(context: Context,list:List<RoleBean>) :
    CommonViewBindingAdapter<RoleBean, WorkspaceDialogShitCheckboxItemBinding>(list) {

    /**
     * 是否支多选，单选
     */
    var selectSingleMode = false

    /**
     * 是否互斥
     */
    var mutuallyExclusive = false
    /**
     * Read only when a selected default role is bound in mutually exclusive mode: true shows it
     * fully checked, false shows it half-checked.
     */
    var selectAll = false

    /**
     * 搜索关键词
     */
    var searchKey = ""


    override fun onCreateViewBindingHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<WorkspaceDialogShitCheckboxItemBinding> {
        return ViewBindingHolder(
            WorkspaceDialogShitCheckboxItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }


    override fun handleViewData(
        holder: ViewBindingHolder<WorkspaceDialogShitCheckboxItemBinding>,
        bean: RoleBean
    ) {

        holder.viewBinding.apply {
            // The count text is computed once because it is both appended to the name and later
            // matched again to grey it out.
            val countStr = holder.viewBinding.root.context.getString(
                R.string.user_count,
                bean.count
            )
            tvItemName.text = "${bean.name}  $countStr"

            // Search tinting runs before the count tinting; the text is trimmed and converted with
            // toString first, so it starts from plain text.
            if (searchKey.isNotEmpty()) {
                holder.viewBinding.tvItemName.text =
                    holder.viewBinding.tvItemName.text.toString().trim()
                        .tintAllTarget(
                            searchKey,
                            ContextCompat.getColor(
                                holder.itemView.context,
                                R.color.scaffold_primary
                            ),
                        )
            }
            // Selected and mutuallyExclusive and isDefault and not selectAll gives the partial
            // icon with the normal dark text; any other selected row gives the checked icon and
            // primary-colored text; unselected gives the unchecked icon.
            var textColor = R.color.scaffold_text_high_dark
            if (bean.isSelect) {
                //互斥、默认角色且未全选时显示半选状态
                if (mutuallyExclusive && bean.isDefault && !selectAll) {
                    ivCheckbox.setImageResource(R.drawable.scaffold_ic_checkbox_rect_part_enable_24dp)
                } else {
                    textColor = R.color.scaffold_primary
                    ivCheckbox.setImageResource(R.drawable.scaffold_ic_checkbox_rect_checked_enable_24dp)
                }

            } else {
                ivCheckbox.setImageResource(R.drawable.scaffold_ic_checkbox_rect_unchecked_enable_24dp)
            }
            tvItemName.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    textColor
                )
            )
            // The current CharSequence is passed without toString, unlike the search step, which
            // would have turned it into a plain String and dropped existing spans.
            holder.viewBinding.tvItemName.text =
                holder.viewBinding.tvItemName.text.tintAllTarget(
                    countStr,
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.scaffold_text_low_dark
                    )
                )
            // Single mode hides the checkbox and shows the hook only on selected rows; multi mode
            // shows the checkbox and never the hook.
            ivHook.isVisible = selectSingleMode && bean.isSelect
            ivCheckbox.isVisible = !selectSingleMode
            // Compared with ==, so any bean equal to the last element also hides its divider;
            // isInvisible keeps the space it takes.
            viewBottomDiver.isInvisible = data.lastOrNull() == bean
        }

    }

}
