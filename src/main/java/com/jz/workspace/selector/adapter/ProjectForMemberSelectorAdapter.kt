/*
 * Shows a list of projects, each with a checkbox icon and its name plus a member count, both drawn
 * from one selected-member set held by the adapter. Each bind compares the project's members with
 * that set by id. The result picks a none, partial or full checkbox icon and a tinted count
 * suffix. updateSelectedMembers is the only way to change the set. It works out which rows would
 * look different, swaps the set, then refreshes just those rows.
 */
package com.jz.workspace.selector.adapter

import android.text.SpannableStringBuilder
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.torlanex.scaffold.tint
import com.torlanex.workspaceimpl.R
import com.torlanex.workspaceimpl.databinding.WorkspaceCellProjectForMemberSelectorBinding
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder
import com.jz.workspace.selector.bean.MemberBriefBean
import com.jz.workspace.selector.bean.ProjectWithMemberBean
import android.widget.TextView

/**
 * The diff covers only project id, name and member list, so a selection change never reaches
 * DiffUtil and must be pushed through updateSelectedMembers.
 */
class ProjectForMemberSelectorAdapter : ListAdapter<ProjectWithMemberBean, ViewBindingHolder<WorkspaceCellProjectForMemberSelectorBinding>>(
    object : DiffUtil.ItemCallback<ProjectWithMemberBean>() {
        override fun areItemsTheSame(oldItem: ProjectWithMemberBean, newItem: ProjectWithMemberBean): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: ProjectWithMemberBean, newItem: ProjectWithMemberBean): Boolean =
            oldItem.name == newItem.name &&
                    oldItem.members == newItem.members
    }
) {

    // Current selection; members are matched against it by id alone, so two beans with the same id
    // but different names count as the same member.
    private val mSelectedMembers = LinkedHashSet<MemberBriefBean>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<WorkspaceCellProjectForMemberSelectorBinding> {
        return ViewBindingHolder.create(parent, WorkspaceCellProjectForMemberSelectorBinding::inflate)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<WorkspaceCellProjectForMemberSelectorBinding>,
        position: Int
    ) {
        val project = getItem(position)
        renderSelection(holder.viewBinding.ivSelection, project)
        renderProjectName(holder.viewBinding.tvName, project)
    }

    private fun renderSelection(view: ImageView, project: ProjectWithMemberBean) {
        view.setImageResource(
            when (checkSelection(mSelectedMembers, project)) {
                1 -> R.drawable.scaffold_ic_checkbox_rect_part_enable_24dp
                2 -> R.drawable.scaffold_ic_checkbox_rect_checked_enable_24dp
                else -> R.drawable.scaffold_ic_checkbox_rect_unchecked_enable_24dp
            }
        )
    }

    private fun renderProjectName(view: TextView, project: ProjectWithMemberBean) {
        val memberCount = project.members?.size ?: 0
        // Counts the project's distinct non-null members whose id is in the selection; a null
        // member list gives 0.
        val matchMemberCount = project
            .members
            ?.filterNotNull()
            ?.toMutableSet()
            ?.apply { retainAll { member -> mSelectedMembers.any { member.id == it.id } } }
            ?.size
            ?: 0
        // Example: 4 members with 2 selected gives "(2/4)" in the third colour; 0 or 4 selected
        // gives a plain "(4)".
        val memberCountDesc: CharSequence =
            if (matchMemberCount == 0 || matchMemberCount == memberCount) {
                "($memberCount)".tint(view.context, R.color.scaffold_text_high_dark)
            } else {
                "($matchMemberCount/$memberCount)".tint(view.context, R.color.scaffold_third)
            }
        view.text = SpannableStringBuilder().append(project.name).append(memberCountDesc)
    }

    private fun checkSelection(selection: Collection<MemberBriefBean>, project: ProjectWithMemberBean): Int {
        // Deduplicated non-null members are kept only when their id appears in the selection, then
        // compared with the raw list size: 3 members with 3 matched gives 2, with 1 matched gives
        // 1.
        val memberCount = project
            .members
            ?.filterNotNull()
            ?.toMutableSet()
            ?.apply { retainAll { member -> selection.any { member.id == it.id } } }
            ?.size
            ?: 0
        val hitTotalMember = project.members?.size ?: 0
        return if (memberCount == 0) 0 else if (memberCount < hitTotalMember) 1 else 2
    }

    // Public form that uses the adapter's current selection, giving the same 0/1/2 values as the
    // icon.
    fun checkSelection(project: ProjectWithMemberBean): Int =
        checkSelection(mSelectedMembers, project)

    // Gives the same matched count as checkSelection without building a mutable set.
    private fun matchCount(selection: Collection<MemberBriefBean>, project: ProjectWithMemberBean): Int =
        project.members?.filterNotNull()?.toSet()?.count { member -> selection.any { member.id == it.id } } ?: 0

    // States are compared before the set is replaced, since the old state needs the previous
    // selection; only rows whose checkbox state or matched member count changes are refreshed.
    fun updateSelectedMembers(members: List<MemberBriefBean>) {
        // detection check state changed
        val checkStateChanged = mutableListOf<Int>().apply {
            for (i in 0 until itemCount) {
                val project = getItem(i)
                val oldState = checkSelection(mSelectedMembers, project)
                val newState = checkSelection(members, project)
                // The count is also compared because a row can stay in state 1 while its text
                // changes, for example from "(1/4)" to "(2/4)".
                if (oldState != newState || matchCount(mSelectedMembers, project) != matchCount(members, project)) {
                    add(i)
                }
            }
        }
        // update
        mSelectedMembers.clear()
        // The set is filled before the notify calls, so the rebinding that follows reads the new
        // selection.
        mSelectedMembers.addAll(members)
        checkStateChanged.forEach { index ->
            notifyItemChanged(index)
        }
    }
}
