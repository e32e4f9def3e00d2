/*
 * Shows members as rows with a checkbox, avatar, name and telephone, and keeps the selected set
 * apart from the displayed list. The list comes in through ListAdapter.submitList, while
 * updateSelectedMembers replaces the selection and rebinds only rows whose state flips, passing
 * PAYLOAD_SELECTION so that just the checkbox is redrawn rather than the avatar and text.
 */
package com.jz.workspace.selector.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.torlanex.workspaceimpl.R
import com.torlanex.workspaceimpl.databinding.WorkspaceCellMemberSelectorBinding
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder
import com.jz.common.loadAvatar
import com.jz.workspace.selector.bean.MemberBriefBean

class MemberSelectorAdapter :
    ListAdapter<MemberBriefBean, ViewBindingHolder<WorkspaceCellMemberSelectorBinding>>(
        object : DiffUtil.ItemCallback<MemberBriefBean>() {
            /**
             * Rows count as the same item only when the beans are equal by ==, whereas the
             * checkbox logic matches members by id.
             */
            override fun areItemsTheSame(
                oldItem: MemberBriefBean,
                newItem: MemberBriefBean
            ): Boolean = oldItem == newItem

            /**
             * Compares only the shown text and avatar; selection is not part of the bean and
             * reaches a row only through the payload path.
             */
            override fun areContentsTheSame(
                oldItem: MemberBriefBean,
                newItem: MemberBriefBean
            ): Boolean = oldItem.name == newItem.name
                    && oldItem.telephone == newItem.telephone
                    && oldItem.avatar == newItem.avatar
        }
    ) {

    companion object {
        const val PAYLOAD_SELECTION = "payload_selection"
    }

    private val mSelected = mutableSetOf<MemberBriefBean>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<WorkspaceCellMemberSelectorBinding> {
        return ViewBindingHolder.create(parent, WorkspaceCellMemberSelectorBinding::inflate)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<WorkspaceCellMemberSelectorBinding>,
        position: Int
    ) {
        val bean = getItem(position)
        renderSelection(holder.viewBinding.ivSelection, bean)
        holder.viewBinding.ivAvatar.loadAvatar(bean.avatar, bean.name)
        holder.viewBinding.tvName.text = bean.name
        holder.viewBinding.tvTelephone.text = bean.telephone
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<WorkspaceCellMemberSelectorBinding>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val bean = getItem(position)
            // Any other payload is ignored and leaves the row unchanged.
            if (payloads.contains(PAYLOAD_SELECTION)) {
                renderSelection(holder.viewBinding.ivSelection, bean)
            }
        }
    }

    private fun renderSelection(imageView: ImageView, item: MemberBriefBean) {
        // Matching by id means a bean whose name or avatar changed still shows as checked while
        // its id is in the set.
        val selected = mSelected.any { it.id == item.id }
        imageView.setImageResource(
            if (selected) {
                R.drawable.scaffold_ic_checkbox_rect_checked_enable_24dp
            } else {
                R.drawable.scaffold_ic_checkbox_rect_unchecked_enable_24dp
            }
        )
    }

    fun updateSelectedMembers(selected: Collection<MemberBriefBean>) {
        // members whose selection state flips (symmetric difference)
        val changed = (mSelected - selected) + (selected - mSelected)
        // The changed set must be computed before this clear because it reads the old contents;
        // for example old {A, B} and new {B, C} give changed {A, C}, so only rows carrying A's or
        // C's id are rebound.
        mSelected.clear()
        mSelected += selected

        currentList.forEachIndexed { index, bean ->
            if (changed.any { it.id == bean.id }) {
                notifyItemChanged(index, PAYLOAD_SELECTION)
            }
        }
    }

}
