/*
 * Binds each SelfJobListData.Project to one recruitment-list cell. Every bind first resets all
 * views to their shown defaults. The sticky status and the full flag then set the button labels.
 * Finally the approval status picks one of three branches: pending, abnormal or normal. Those
 * branches override the earlier button states and choose the status badges.
 */
package com.torlanex.workerimpl.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torlanex.scaffold.adapter.CommonViewBindingAdapter
import com.torlanex.workerimpl.R
import com.torlanex.workerimpl.bean.dto.resp.SelfJobListData
import com.torlanex.workerimpl.databinding.WorkerCellMyPublishRecruitmentListBinding
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder

class MyPublishRecruitmentListAdapter(dataList: MutableList<SelfJobListData.Project>? = null): CommonViewBindingAdapter<SelfJobListData.Project, WorkerCellMyPublishRecruitmentListBinding>(dataList) {
    override fun onCreateViewBindingHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<WorkerCellMyPublishRecruitmentListBinding> {
        // attachToRoot is false because the RecyclerView attaches the cell view itself.
        return ViewBindingHolder(WorkerCellMyPublishRecruitmentListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Approval rules are fixed here: 0, 5 and 6 mean pending, and 1 and 3 mean published. Any
     * other value counts as abnormal.
     */
    override fun handleViewData(holder: ViewBindingHolder<WorkerCellMyPublishRecruitmentListBinding>, item: SelfJobListData.Project) {
        // 审核中状态
        val isApprovaling = item.approval_status in setOf(0, 6, 5)
        // 审核中或已发布 (1, 3) 以外的状态为异常
        val isNormal = item.approval_status in setOf(1, 3) || isApprovaling
        holder.viewBinding.tvItemTitle.text = item.pro_title
        holder.viewBinding.tvWorkType.text = item.pro_description
        // Holders are recycled, so every view is reset before the branches below run. Without
        // this, a previous row's hidden button or badge would carry over.
        holder.viewBinding.tvErrorInfo.visibility = View.GONE
        holder.viewBinding.bottomGroup.visibility = View.VISIBLE
        holder.viewBinding.ivItemStatus.visibility = View.GONE
        holder.viewBinding.ivItemStatus2.visibility = View.GONE
        holder.viewBinding.tvEdit.visibility = View.VISIBLE
        holder.viewBinding.tvFull.visibility = View.VISIBLE
        holder.viewBinding.tvWantSticky.visibility = View.VISIBLE
        // 可置顶状态
        if (item.operate_stick_status in setOf(0, 4)){ // 我要置顶
            holder.viewBinding.tvWantSticky.text = "我要置顶"
        } else if (item.operate_stick_status in setOf(1, 2)) { // 取消置顶
            holder.viewBinding.tvWantSticky.text = "取消置顶"
        } else if (item.operate_stick_status in setOf(3)) { // 继续置顶
            holder.viewBinding.tvWantSticky.text = "继续置顶"
        } else {
            holder.viewBinding.tvWantSticky.visibility = View.GONE
        }
        // The comparison is with true, so a null is_full counts as not full, and the button keeps
        // the "已招满" label.
        if (item.is_full == true) {
            holder.viewBinding.tvFull.text = ""
            holder.viewBinding.tvFull.visibility = View.GONE
        } else {
            holder.viewBinding.tvFull.text = "已招满"
        }
        // Edit is shown when the row is abnormal, published with sticky status 0 or 4, or full.
        // For example, approval 1 with sticky 2 and not full hides it.
        holder.viewBinding.tvEdit.visibility = if (isNormal.not() || (item.approval_status in setOf(1, 3) && item.operate_stick_status in setOf(0, 4)) || item.is_full == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // 审核中
        if (isApprovaling) {
            holder.viewBinding.ivItemStatus.setImageResource(R.drawable.worker_ic_status_approval)
            holder.viewBinding.ivItemStatus.visibility = View.VISIBLE
            holder.viewBinding.bottomGroup.visibility = View.GONE
        } else if (isNormal.not()) { // 异常
            holder.viewBinding.ivItemStatus.setImageResource(R.drawable.worker_ic_status_failed)
            holder.viewBinding.ivItemStatus.visibility = View.VISIBLE
            holder.viewBinding.tvErrorInfo.visibility = View.VISIBLE
            holder.viewBinding.tvWantSticky.visibility = View.GONE
            holder.viewBinding.tvFull.visibility = View.GONE
        } else {
            // When a row is both expired and full, it uses both badge views. When it is neither,
            // both badges stay hidden from the reset.
            if (item.is_expired == true && item.is_full == true) {
                holder.viewBinding.ivItemStatus2.setImageResource(R.drawable.worker_ic_status_full)
                holder.viewBinding.ivItemStatus.setImageResource(R.drawable.worker_ic_status_expired)
                holder.viewBinding.ivItemStatus2.visibility = View.VISIBLE
                holder.viewBinding.ivItemStatus.visibility = View.VISIBLE
            } else if (item.is_expired == true) {
                holder.viewBinding.ivItemStatus.setImageResource(R.drawable.worker_ic_status_expired)
                holder.viewBinding.ivItemStatus.visibility = View.VISIBLE
            } else if (item.is_full == true) {
                holder.viewBinding.ivItemStatus.setImageResource(R.drawable.worker_ic_status_full)
                holder.viewBinding.ivItemStatus.visibility = View.VISIBLE
            }
        }
    }

}
