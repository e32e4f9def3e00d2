/*
 * Lists LaborCustomFieldBean entries, showing each field's name next to an enable or disable tag.
 * The tag is chosen from the row's layout position, not from any bean data, and the whole row's
 * enabled state then follows the tag.
 */
package com.jz.workspace.ui.labor.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torlanex.scaffold.adapter.CommonViewBindingAdapter
import com.torlanex.workspaceimpl.databinding.WorkspaceItemLaborCustomFieldsListBinding
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder
import com.jz.workspace.ui.labor.bean.LaborCustomFieldBean

/***
 * 公司自定义工人信息配置
 */
class CompanyLaborCustomFieldsListAdapter(dataList: MutableList<LaborCustomFieldBean>? = null) : CommonViewBindingAdapter<
        LaborCustomFieldBean, WorkspaceItemLaborCustomFieldsListBinding>(dataList) {
    override fun onCreateViewBindingHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<WorkspaceItemLaborCustomFieldsListBinding> {
        return ViewBindingHolder(
            WorkspaceItemLaborCustomFieldsListBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ),
                parent,
                false
            )
        )
    }

    override fun handleViewData(
        holder: ViewBindingHolder<WorkspaceItemLaborCustomFieldsListBinding>,
        itemData: LaborCustomFieldBean
    ) {
        //假数据
        if (holder.layoutPosition and 1 == 0) {
            // Even positions (0, 2, 4) get the enabled "启用" tag. Odd positions (1, 3) get the
            // disabled "禁用" tag.
            holder.viewBinding.vEnable.visibility = View.VISIBLE
            holder.viewBinding.vEnable.text = "启用"
            holder.viewBinding.vEnable.isEnabled = true
        } else {
            holder.viewBinding.vEnable.visibility = View.VISIBLE
            holder.viewBinding.vEnable.text = "禁用"
            holder.viewBinding.vEnable.isEnabled = false
        }
        // The row's enabled state copies the tag's, so rows at odd positions are disabled as a
        // whole.
        holder.itemView.isEnabled = holder.viewBinding.vEnable.isEnabled

        // The title comes from the bean whatever the position parity is.
        holder.viewBinding.tvItemTitle.text = itemData.name
    }
}
