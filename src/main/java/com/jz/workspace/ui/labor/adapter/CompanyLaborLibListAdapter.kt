/*
 * Binds rows of the company worker list. Each row gets the shared worker data from bindWorkerData,
 * a divider on every row except the last, and a black-list tag when the item is marked as
 * black-listed.
 */
package com.jz.workspace.ui.labor.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torlanex.workspaceimpl.databinding.WorkspaceItemCompanyLaborListBinding
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder
import com.jz.workspace.ui.labor.bean.LaborListBean

class CompanyLaborLibListAdapter(context: Context, list: List<LaborListBean>) :
    LaborWorkerBaseAdapter<LaborListBean, WorkspaceItemCompanyLaborListBinding>(list) {

    override fun onCreateViewBindingHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<WorkspaceItemCompanyLaborListBinding> {
        return ViewBindingHolder(
            WorkspaceItemCompanyLaborListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun handleViewData(
        holder: ViewBindingHolder<WorkspaceItemCompanyLaborListBinding>,
        itemData: LaborListBean
    ) {
        // The last position is judged when the row is bound. For example, with itemCount 5, the
        // row at position 4 hides its line.
        holder.viewBinding.viewLine.visibility =
            if (holder.layoutPosition == itemCount - 1) View.GONE else View.VISIBLE
        bindWorkerData(holder.viewBinding, itemData)

        // Only an explicit true shows the tag, while null or false hides it.
        holder.viewBinding.tvTagBlack.visibility =
            if (itemData.inBlackList == true) View.VISIBLE else View.GONE
    }

}
