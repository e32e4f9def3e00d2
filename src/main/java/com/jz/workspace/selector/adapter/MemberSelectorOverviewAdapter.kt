/*
 * Shows a read-only list of chosen members, each row with avatar, name and telephone and no
 * selection state. Rows are tracked by id, so when a member keeps its id but changes avatar, name
 * or telephone, DiffUtil rebinds the existing row instead of removing it and inserting a new one.
 */
package com.jz.workspace.selector.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.torlanex.workspaceimpl.databinding.WorkspaceCellMemberSelectorOverviewBinding
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder
import com.jz.common.loadAvatar
import com.jz.workspace.selector.bean.MemberBriefBean

class MemberSelectorOverviewAdapter :
    ListAdapter<MemberBriefBean, ViewBindingHolder<WorkspaceCellMemberSelectorOverviewBinding>>(
        object : DiffUtil.ItemCallback<MemberBriefBean>() {
            /**
             * Identity by id alone lets a re-submitted list holding the same members in a new
             * order produce moves rather than removals and insertions.
             */
            override fun areItemsTheSame(
                oldItem: MemberBriefBean,
                newItem: MemberBriefBean
            ): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: MemberBriefBean,
                newItem: MemberBriefBean
            ): Boolean = oldItem.avatar == newItem.avatar
                    && oldItem.name == newItem.name
                    && oldItem.telephone == newItem.telephone
        }
    ) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<WorkspaceCellMemberSelectorOverviewBinding> {
        return ViewBindingHolder.create(parent, WorkspaceCellMemberSelectorOverviewBinding::inflate)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<WorkspaceCellMemberSelectorOverviewBinding>,
        position: Int
    ) {
        val bean = getItem(position)
        holder.viewBinding.ivAvatar.loadAvatar(bean.avatar, bean.name)
        holder.viewBinding.tvName.text = bean.name
        holder.viewBinding.tvTelephone.text = bean.telephone
    }
}
