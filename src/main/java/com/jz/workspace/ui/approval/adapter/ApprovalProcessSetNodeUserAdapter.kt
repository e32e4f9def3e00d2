/*
 * Binds the members of one approval node to avatar rows and turns the final row into an add entry.
 * For ordinary rows the head picture value picks between setView with the member's avatar and a
 * local image, the name comes from targetNameStr, and a delete button is shown. A deleted marker
 * appears only for members flagged as deleted.
 */
package com.jz.workspace.ui.approval.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.torlanex.scaffold.adapter.CommonViewBindingAdapter
import com.torlanex.workspaceimpl.R
import com.torlanex.workspaceimpl.databinding.WorkspaceItemApprovalProcessSetNodeUserBinding
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder
import com.jz.workspace.ui.approval.bean.ProcessCrowdsBean
import com.jz.workspace.ui.approval.bean.getProcessCrowdsBeanHeadPic
import com.jz.workspace.ui.approval.bean.targetNameStr

class ApprovalProcessSetNodeUserAdapter :
    CommonViewBindingAdapter<ProcessCrowdsBean, WorkspaceItemApprovalProcessSetNodeUserBinding>() {
    override fun onCreateViewBindingHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<WorkspaceItemApprovalProcessSetNodeUserBinding> {
        val viewBinding = WorkspaceItemApprovalProcessSetNodeUserBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewBindingHolder(viewBinding)
    }

    override fun handleViewData(
        holder: ViewBindingHolder<WorkspaceItemApprovalProcessSetNodeUserBinding>,
        itemData: ProcessCrowdsBean
    ) {
        val position = holder.layoutPosition
        holder.viewBinding.llItemAvatar.setDEFAULT_TEXT_SIZE(12)
        // The deleted marker is reset on each bind so a recycled holder does not carry it over; it
        // is shown again below only when deleted is exactly true, so null counts as not deleted.
        holder.viewBinding.tvItemDeleted.visibility = View.GONE

        // The last position, itemCount - 1, ignores its itemData and shows the add icon, an empty
        // name and an invisible but space-keeping delete button; with 3 items, position 2 is the
        // add entry.
        if (position == itemCount - 1) {
            holder.viewBinding.llItemAvatar.loadLocalPic(R.drawable.common_icon_member_add_1117, position)
            holder.viewBinding.tvItemName.text = ""
            //隐藏关闭按钮
            holder.viewBinding.ivDeleteUserNode.visibility = View.INVISIBLE
        } else {
            val processCrowdsBeanHeadPic = itemData.getProcessCrowdsBeanHeadPic()
            val avatar = itemData.avatar
            if (processCrowdsBeanHeadPic is String) {
                holder.viewBinding.llItemAvatar.setView(avatar, processCrowdsBeanHeadPic, position)
            } else if (processCrowdsBeanHeadPic is Int) {
                holder.viewBinding.llItemAvatar.loadLocalPic(processCrowdsBeanHeadPic, position)
            }
            holder.viewBinding.tvItemName.text = itemData.targetNameStr()
            //显示关闭按钮
            holder.viewBinding.ivDeleteUserNode.visibility = View.VISIBLE
            if (itemData.deleted == true) {
                holder.viewBinding.tvItemDeleted.visibility = View.VISIBLE
            }
        }
    }
}
