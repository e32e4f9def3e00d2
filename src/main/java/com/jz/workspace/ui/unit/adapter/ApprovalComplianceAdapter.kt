/*
 * Shows approval groups and their templates in a single flat list, where each group row is
 * directly followed by its own template rows. updateData builds that layout, and the group
 * operations keep it intact: add, delete, move up and move down all edit mData in place. Each
 * operation then sends fine-grained notify calls so RecyclerView can animate the change. The
 * header arrows are worked out at bind time from where the neighbouring groups sit, so any
 * reordering must rebind the headers it touches. mEditable is shared state that controls whether
 * the header buttons show at all.
 */
package com.jz.workspace.ui.unit.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.torlanex.scaffold.databinding.ScaffoldCellOfExceptionBinding
import com.torlanex.workspaceimpl.databinding.WorkspaceCellApprovalClassificationBinding
import com.torlanex.workspaceimpl.databinding.WorkspaceCellApprovalTitleBinding
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder
import com.jz.common.utils.ImageLoaderUtils
import com.jz.workspace.bean.dto.unit.ApprovalGroupDto
import com.jz.workspace.bean.dto.unit.ApprovalTemplateDto

/**
 * 审批分组与模板列表，支持分组上下移动
 */
class ApprovalComplianceAdapter : RecyclerView.Adapter<ViewBindingHolder<ViewBinding>>() {

    /**
     * Holds ApprovalGroupDto and ApprovalTemplateDto items in group-then-templates order; every
     * other method depends on that order.
     */
    private val mData = mutableListOf<Any>()

    private var mEditable = false

    /**
     * Returns the live list itself, so edits made through it skip every notify call.
     */
    val data get() = mData

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<ViewBinding> {
        when (viewType) {
            TYPE_TITLE -> {
                val holder =
                    ViewBindingHolder.create(parent, WorkspaceCellApprovalTitleBinding::inflate)
                return holder as ViewBindingHolder<ViewBinding>
            }

            TYPE_CONTENT -> {
                val holder = ViewBindingHolder.create(
                    parent,
                    WorkspaceCellApprovalClassificationBinding::inflate
                )
                return holder as ViewBindingHolder<ViewBinding>
            }

            else -> {
                val holder = ViewBindingHolder.create(parent, ScaffoldCellOfExceptionBinding::inflate)
                return holder as ViewBindingHolder<ViewBinding>
            }
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: ViewBindingHolder<ViewBinding>, position: Int) {
        val bean = mData[position]
        // Rows of an unknown type get the exception cell, and nothing is bound to them here.
        when (val viewBinding = holder.viewBinding) {
            is WorkspaceCellApprovalTitleBinding -> {
                if (bean is ApprovalGroupDto) {
                    viewBinding.run {
                        tvGroupName.text = bean.name
                        ibMore.visibility = if (mEditable) View.VISIBLE else View.GONE
                        // Scans backwards for an earlier group, so the first group never gets an
                        // up arrow; for example, in [G1,a,G2] only G2 shows one.
                        ibMoveUp.visibility =
                            if (mEditable && !firstGroup(position)) View.VISIBLE else View.GONE
                        ibMoveDown.visibility =
                            if (!mEditable || lastGroup(position)) View.GONE else View.VISIBLE
                    }
                }
            }

            is WorkspaceCellApprovalClassificationBinding -> {
                if (bean is ApprovalTemplateDto) {
                    viewBinding.run {
                        tvName.text = bean.name
                        ImageLoaderUtils.loadGlideUrlForImage(
                            ivIcon.context, bean.icon, ivIcon
                        )
                    }
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // An out-of-range position maps to TYPE_UNKNOWN instead of throwing.
        if (position in (0 until itemCount)) {
            return when (mData[position]) {
                is ApprovalGroupDto -> TYPE_TITLE
                is ApprovalTemplateDto -> TYPE_CONTENT
                else -> TYPE_UNKNOWN
            }
        }
        return TYPE_UNKNOWN
    }

    /**
     * 判断下标位置的组是否第一组
     */
    private fun firstGroup(posIndex: Int): Boolean {
        // Returns true when no group appears before posIndex, even if template rows come before
        // it.
        if (posIndex == 0) return true
        for (index in posIndex - 1 downTo 0) {
            if (mData[index] is ApprovalGroupDto) {
                return false
            }
        }
        return true
    }

    /**
     * 判断下标位置的组是否最后一组
     */
    private fun lastGroup(positionIndex: Int): Boolean {
        // Returns true when no group appears after positionIndex, so trailing template rows do not
        // count.
        if (positionIndex == itemCount - 1) return true
        for (index in positionIndex + 1 until itemCount) {
            if (mData[index] is ApprovalGroupDto) {
                return false
            }
        }
        return true
    }

    /**
     * Each group is followed by its non-null templates; if templates is null, the group is added
     * with no template rows.
     */
    fun updateData(groups: List<ApprovalGroupDto>) {
        mData.clear()
        groups.forEach { group ->
            mData.add(group)
            mData.addAll(group.templates?.filterNotNull() ?: emptyList())
        }
        notifyDataSetChanged()
    }

    fun checkIfEmptyGroup(position: Int): Boolean? {
        if (position in (0 until itemCount)) {
            if (mData[position] !is ApprovalGroupDto) return null
            // Returns null when the row is not a group, and true when nothing follows it or the
            // next row is another group; for example, in [G1,G2,a], position 0 gives true and
            // position 1 gives false.
            return if (position >= itemCount - 1) true else mData[position + 1] is ApprovalGroupDto
        }
        return null
    }

    fun addGroup(group: ApprovalGroupDto) {
        mData.add(group)
        // The new group goes at the end with no templates.
        notifyItemInserted(itemCount - 1)
    }

    fun deleteGroup(group: ApprovalGroupDto) {
        val index = mData.indexOf(group)
        if (index == -1) return
        mData.remove(group)
        notifyItemRemoved(index)
        // Finds the nearest group above the removed one; if it is the default group, the orphaned
        // templates are left where they are and become part of it.
        for (i in index - 1 downTo 0) {
            if (mData[i] is ApprovalGroupDto) {
                if ((mData[i] as ApprovalGroupDto).default == 1) {
                    return
                }
                break
            }
        }
        // Takes the run of templates that now starts at index, which are the deleted group's
        // templates, and removes them from the list.
        val tempTemplateDtoArray = mutableListOf<ApprovalTemplateDto>()
        val it = mData.listIterator(index)
        while (it.hasNext()) {
            val element = it.next()
            if (element !is ApprovalTemplateDto) break
            tempTemplateDtoArray.add(element)
            it.remove()
        }
        notifyItemRangeRemoved(index, tempTemplateDtoArray.size)
        if (tempTemplateDtoArray.isEmpty()) return

        // Otherwise any templates are moved to the end of the default group, and a new group is
        // appended first if no default exists.
        var defaultPositionIndex =
            mData.indexOfFirst { it is ApprovalGroupDto && it.default == 1 }
        if (defaultPositionIndex == -1) {
            mData.add(ApprovalGroupDto().apply { name = "临时分组" })
            defaultPositionIndex = itemCount - 1
            notifyItemInserted(defaultPositionIndex)
        }
        // Looks for the next group after the default group, so the templates are inserted at the
        // end of the default group's block. For example, [G1(default),t1,G2] with t2 moved in
        // becomes [G1,t1,t2,G2].
        val lastGroupTemplatePositionIndex =
            (defaultPositionIndex + 1 until itemCount).firstOrNull {
                mData[it] is ApprovalGroupDto
            }
        if (lastGroupTemplatePositionIndex != null) {
            mData.addAll(lastGroupTemplatePositionIndex, tempTemplateDtoArray)
            notifyItemRangeInserted(
                lastGroupTemplatePositionIndex,
                tempTemplateDtoArray.size
            )
        } else {
            mData.addAll(tempTemplateDtoArray)
            notifyItemRangeInserted(
                itemCount - tempTemplateDtoArray.size,
                tempTemplateDtoArray.size
            )
        }
    }

    fun getGroup(position: Int): ApprovalGroupDto? {
        if (position in (0 until itemCount)) {
            if (mData[position] is ApprovalGroupDto) {
                return mData[position] as ApprovalGroupDto
            }
        }
        return null
    }

    /**
     * Moves the whole block (the group and its templates) in front of the previous group, one item
     * at a time.
     */
    fun moveUpGroup(position: Int) {
        if (mData[position] !is ApprovalGroupDto) return
        val topPosition =
            (position - 1 downTo 0).firstOrNull { mData[it] is ApprovalGroupDto } ?: -1
        if (topPosition == -1) return
        // tailPosition is the last index of this block; if it is null, the block runs to the end
        // of the list.
        val tailPosition =
            (position until itemCount - 1).firstOrNull { mData[it + 1] is ApprovalGroupDto }
        val loopTimes = (tailPosition ?: itemCount - 1) - position + 1
        // For example, [G1,a,G2,b,c] with position 2 gives loopTimes 3; the moves give
        // [G2,G1,a,b,c], then [G2,b,G1,a,c], then [G2,b,c,G1,a].
        repeat(loopTimes) {
            val targetIndex = topPosition + it
            val sourceIndex = position + it
            mData.add(targetIndex, mData.removeAt(sourceIndex))
            notifyItemMoved(sourceIndex, targetIndex)
            // After the first move the two swapped headers sit at topPosition and topPosition+1;
            // rebinding them updates their arrows.
            if (it == 0) {
                notifyItemChanged(topPosition)
                notifyItemChanged(topPosition + 1)
            }
        }
    }

    /**
     * Moves this group's block to after the next group's block by moving its head item to
     * tailPosition, once for each item in the block.
     */
    fun moveDownGroup(position: Int) {
        if (mData[position] !is ApprovalGroupDto) return
        val bottomPosition =
            (position + 1 until itemCount).firstOrNull { mData[it] is ApprovalGroupDto } ?: -1
        if (position == itemCount - 1) return
        // loopTimes is this block's length; when there is no later group it is negative, and
        // repeat then does nothing.
        val loopTimes = bottomPosition - position
        var tailPosition =
            (bottomPosition until itemCount - 1).firstOrNull { (mData[it + 1] is ApprovalGroupDto) }
        tailPosition = tailPosition ?: itemCount - 1
        // For example, [G1,a,G2,b] with position 0 gives loopTimes 2 and tailPosition 3; the moves
        // give [a,G2,b,G1], then [G2,b,G1,a].
        repeat(loopTimes) {
            val targetIndex = tailPosition
            val sourceIndex = position
            mData.add(targetIndex, mData.removeAt(sourceIndex))
            notifyItemMoved(sourceIndex, targetIndex)
            // The moved group is now at targetIndex, and the next group has shifted to
            // bottomPosition-1; both headers are rebound.
            if (it == 0) {
                notifyItemChanged(targetIndex)
                notifyItemChanged(bottomPosition - 1)
            }
        }
    }

    /**
     * Moves a single row with no check on its type or on the range; removeAt throws if form is out
     * of range.
     */
    fun move(form: Int, to: Int) {
        mData.add(to, mData.removeAt(form))
        notifyItemMoved(form, to)
    }

    fun setEditable(editable:Boolean) {
        mEditable = editable
        // Only group headers depend on mEditable, so only those rows are rebound.
        for (i in 0 until mData.size) {
            if (mData[i] !is ApprovalGroupDto) continue
            notifyItemChanged(i)
        }
    }

    companion object {
        const val TYPE_TITLE = 0

        const val TYPE_CONTENT = 1

        const val TYPE_UNKNOWN = -1
    }
}
