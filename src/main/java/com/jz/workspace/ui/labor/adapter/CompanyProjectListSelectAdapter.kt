/*
 * Binds each LaborListShitChildBean into a checkbox row, tinting searchKey matches in the name and
 * choosing the checkbox image, text color and hook from the bean's select and isDefault flags. The
 * public mode fields are read only while binding, so changing them affects rows as they are bound
 * again.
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
import com.torlanex.workspaceimpl.databinding.WorkspaceDialogShitCheckboxItemBinding
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder
import com.jz.workspace.ui.labor.bean.LaborListShitChildBean

/**
 *描述：选择的列表
 */
class CompanyProjectListSelectAdapter(context: Context, list: List<LaborListShitChildBean>) :
    CommonViewBindingAdapter<LaborListShitChildBean, WorkspaceDialogShitCheckboxItemBinding>(list) {

    var selectAll=false
    var selectSingleMode=false

    /**
     * When set, a selected row with isDefault shows the partial-check icon unless selectAll is
     * also set.
     */
    var mutuallyExclusive=false

    var searchKey = ""

    override fun onCreateViewBindingHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<WorkspaceDialogShitCheckboxItemBinding> {
        return ViewBindingHolder(
            WorkspaceDialogShitCheckboxItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun handleViewData(
        holder: ViewBindingHolder<WorkspaceDialogShitCheckboxItemBinding>,
        bean: LaborListShitChildBean
    ) {
        holder.viewBinding.run {
            tvItemName.text = bean.name

            // The tinted text is built from the trimmed name, so edge spaces vanish only while a
            // search key is set.
            if (!TextUtils.isEmpty(searchKey)){
                holder.viewBinding.tvItemName.text = tintAllTarget(
                    holder.viewBinding.tvItemName.text.toString().trim(),
                    searchKey,
                    ContextCompat.getColor(holder.itemView.context, R.color.scaffold_primary)
                )
            }
            // Stays dark unless the row gets the fully checked icon.
            var color=R.color.scaffold_text_high_dark
            if (bean.select) {
                // Example: select, mutuallyExclusive and isDefault true with selectAll false gives
                // the part icon and dark text; with selectAll true it gives the checked icon and
                // primary text.
                if ((mutuallyExclusive && bean.isDefault)&&!selectAll){
                    ivCheckbox.setImageResource(R.drawable.scaffold_ic_checkbox_rect_part_enable_24dp)
                }else{
                    color=R.color.scaffold_primary
                    ivCheckbox.setImageResource(R.drawable.scaffold_ic_checkbox_rect_checked_enable_24dp)
                }
            } else {
                ivCheckbox.setImageResource(R.drawable.scaffold_ic_checkbox_rect_unchecked_enable_24dp)
            }
            tvItemName.setTextColor(ContextCompat.getColor(holder.itemView.context,color))

            ivHook.visibility=if (selectSingleMode&&bean.select) View.VISIBLE else View.GONE
            // Single mode swaps the checkbox for a hook on selected rows only.
            ivCheckbox.visibility=if (selectSingleMode) View.GONE else View.VISIBLE
            viewBottomDiver.visibility=
                if (data.lastOrNull() == bean) View.INVISIBLE else View.VISIBLE

        }
    }

}
