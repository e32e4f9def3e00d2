/*
 * Binds approval process nodes to list rows, one node per row, and reshapes each row's connector
 * lines, add icon, arrow and drag handle from three mode flags. Setting sortBoolean or
 * nodeAddHideBoolean redraws every row through notifyDataSetChanged, and setting sortBoolean also
 * clears dragFlag, while dragFlag itself triggers no redraw. handleViewData first restores every
 * view to its default state and then lets each active flag hide more, so a row shows the combined
 * effect of all flags that are on.
 */
package com.jz.workspace.ui.approval.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.torlanex.scaffold.adapter.CommonViewBindingAdapter
import com.torlanex.workspaceimpl.databinding.WorkspaceItemApprovalProcessSetListBinding
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder
import com.jz.workspace.ui.approval.bean.ProcessNodeBean
import com.jz.workspace.ui.approval.bean.getApproveUserHeadPic
import com.jz.workspace.ui.approval.bean.getApproveUserNameStr
import com.jz.workspace.ui.approval.bean.getNodeName
import com.jz.workspace.ui.approval.bean.getNodeSrc

class ApprovalProcessSetListAdapter :
    CommonViewBindingAdapter<ProcessNodeBean, WorkspaceItemApprovalProcessSetListBinding>() {

    /**
     * Assigning the current value returns early; a new value is stored but shows only on the next
     * bind, because this setter requests no refresh.
     */
    var dragFlag: Boolean = false
        set(value) {
            if (field == value) return
            field = value
        }

    /**
     * Switching sort mode always clears dragFlag before the full refresh, so every row is rebuilt
     * without drag styling.
     */
    var sortBoolean: Boolean = false
        set(value) {
            field = value
            dragFlag = false
            notifyDataSetChanged()
        }

    var nodeAddHideBoolean: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewBindingHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<WorkspaceItemApprovalProcessSetListBinding> {
        val viewBinding = WorkspaceItemApprovalProcessSetListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewBindingHolder(viewBinding)
    }

    override fun handleViewData(
        holder: ViewBindingHolder<WorkspaceItemApprovalProcessSetListBinding>,
        itemData: ProcessNodeBean
    ) {
        // Every view is reset to its default before any flag is applied, because holders are
        // recycled and would otherwise keep visibility set by an earlier mode; the layout position
        // is later compared with defItemCount - 1 to pick out the last row.
        val position=holder.layoutPosition

        //展示正常的
        holder.viewBinding.viewLineBottom.visibility= View.VISIBLE
        holder.viewBinding.viewLineTop.visibility= View.VISIBLE
        holder.viewBinding.ivShowAddNote.visibility= View.VISIBLE
        holder.viewBinding.ivArrowRight.visibility= View.VISIBLE

        //隐藏拖动
        holder.viewBinding.ivDragRight.visibility= View.GONE

        //未设置
        holder.viewBinding.tvNotSet.visibility= View.VISIBLE
        holder.viewBinding.llDataShow.visibility= View.GONE

        if(position == defItemCount-1){
            //一个最底部的和其它的不一样，它的底部线隐藏
            holder.viewBinding.viewLineBottom.visibility= View.INVISIBLE
        }
        // Flags are applied in the order sort, drag, hide-add, and each only hides views, so any
        // combination hides the union; e.g. sort mode on the last of 4 rows (position 3) ends with
        // both lines GONE, the arrow GONE and the drag handle shown.
        if (sortBoolean) {
            //隐藏箭头
            holder.viewBinding.ivArrowRight.visibility= View.GONE
            //显示拖动
            holder.viewBinding.ivDragRight.visibility= View.VISIBLE

            if (position == defItemCount - 1) {
                holder.viewBinding.viewLineTop.visibility= View.GONE
            }
            //隐藏
            holder.viewBinding.viewLineBottom.visibility= View.GONE
            holder.viewBinding.ivShowAddNote.visibility= View.GONE
        }

        // Drag styling makes the top line INVISIBLE, so it still takes its space, while the bottom
        // line is removed entirely.
        if (dragFlag) {
            //隐藏你拖动的头
            holder.viewBinding.viewLineBottom.visibility= View.GONE
            //拖动时顶部线隐藏
            holder.viewBinding.viewLineTop.visibility= View.INVISIBLE
        }

        if (nodeAddHideBoolean) {
            //隐藏
            holder.viewBinding.viewLineBottom.visibility= View.GONE
            holder.viewBinding.ivShowAddNote.isVisible = false
        }

        // A null or empty processor_crowds list shows the not-set label; otherwise the data block
        // is shown, replacing the default chosen above.
        val processorCrowds = itemData.processor_crowds
        var isEmpty = processorCrowds.isNullOrEmpty()
        if (isEmpty) {
            //数据为空
            holder.viewBinding.tvNotSet.visibility= View.VISIBLE
            holder.viewBinding.llDataShow.visibility= View.GONE
        } else {
            holder.viewBinding.tvNotSet.visibility= View.GONE
            holder.viewBinding.llDataShow.visibility= View.VISIBLE
        }

        holder.viewBinding.tvItemTitle.text = itemData.getNodeName()
        holder.viewBinding.ivItemTagIcon.setImageResource(itemData.getNodeSrc())
        //审批名称
        holder.viewBinding.tvItemName.text = itemData.getApproveUserNameStr()
        // The head picture value is either a String, passed with the first crowd member's avatar
        // to setView, or an Int, loaded as a local image; getOrNull gives a null avatar when the
        // list is empty.
        val approveUserHeadPic = itemData.getApproveUserHeadPic()
        holder.viewBinding.ivAvatar.setDEFAULT_TEXT_SIZE(12)
        if (approveUserHeadPic is String) {
            val avatar = itemData.processor_crowds?.getOrNull(0)?.avatar
            holder.viewBinding.ivAvatar.setView(avatar, approveUserHeadPic, position)
        } else if (approveUserHeadPic is Int) {
            holder.viewBinding.ivAvatar.loadLocalPic(approveUserHeadPic, position)
        }
    }
}
