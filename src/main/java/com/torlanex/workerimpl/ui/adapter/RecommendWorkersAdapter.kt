/*
 * Shows a recruitment detail's recommended workers as a mixed list: worker summary cells, a "more"
 * navigation cell, and a fallback cell for any other item. getItemViewType picks a cell type from
 * each item's class, onCreateViewHolder inflates the matching binding, and onBindViewHolder fills
 * it. Read state is kept per worker uid in a set that outlives list submissions. readWorker adds a
 * uid and sends a payload so that only the dimming of that row is refreshed.
 */
package com.torlanex.workerimpl.ui.adapter

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding
import com.torlanex.scaffold.databinding.ScaffoldCellOfExceptionBinding
import com.torlanex.scaffold.extension.ifNullOrEmpty
import com.torlanex.scaffold.getDp
import com.torlanex.scaffold.tintFirstTarget
import com.torlanex.workerimpl.R
import com.torlanex.workerimpl.bean.bean.RecruitmentDetailWorkerNavBean
import com.torlanex.workerimpl.bean.dto.resp.RecommendWorkerResp
import com.torlanex.workerimpl.databinding.WorkerCellRecruitmentDetailRecommendMoreBinding
import com.torlanex.workerimpl.databinding.WorkerCellRecruitmentDetailRecommendWorkerBinding
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder
import com.jz.common.utils.ImageLoaderUtils

class RecommendWorkersAdapter : ListAdapter<Any, ViewBindingHolder<ViewBinding>>(
    object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(
            oldItem: Any,
            newItem: Any
        ): Boolean {
            // Only two worker summaries with the same uid count as the same item. Navigation beans
            // and unknown items never match, so DiffUtil removes and reinserts them on every
            // submitList.
            return oldItem is RecommendWorkerResp.WorkerSummaryDto && newItem is RecommendWorkerResp.WorkerSummaryDto && oldItem.uid == newItem.uid
        }

        override fun areContentsTheSame(
            oldItem: Any,
            newItem: Any
        ): Boolean {
            // Always false, so every matched worker is reported as changed on each submission.
            // With no change payload, that row gets a full rebind through the payload overload's
            // fallback to super.
            return false
        }
    }
) {
    companion object {
        const val ITEM_TYPE_WORKER = 1
        const val ITEM_TYPE_WORKER_MORE = 2
        const val ITEM_TYPE_WORKER_UNKNOWN = 3
        /**
         * Payload key for notifyItemChanged. The payload onBindViewHolder recognises it and
         * refreshes only the row's alpha.
         */
        const val PAYLOAD_READ_STATUS = "payload_read_status"
    }

    // Uids of workers marked read through readWorker. They are never removed, so a worker stays
    // dimmed across later submitList calls and across view recycling.
    private val mReadResumeIds = mutableSetOf<Long>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<ViewBinding> {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ITEM_TYPE_WORKER -> {
                ViewBindingHolder(
                    WorkerCellRecruitmentDetailRecommendWorkerBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                )
            }

            ITEM_TYPE_WORKER_MORE -> {
                ViewBindingHolder(
                    WorkerCellRecruitmentDetailRecommendMoreBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                )
            }

            else -> {
                // Items of any other class get this cell. onBindViewHolder matches neither branch
                // for it and leaves it unbound.
                ViewBindingHolder(
                    ScaffoldCellOfExceptionBinding.inflate(layoutInflater, parent, false)
                )
            }
        }
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ViewBinding>,
        position: Int
    ) {
        val viewBinding = holder.viewBinding
        val data = getItem(position)
        // The binding and the item are both type-checked. A holder bound to an item of another
        // class is skipped rather than cast.
        if (viewBinding is WorkerCellRecruitmentDetailRecommendWorkerBinding && data is RecommendWorkerResp.WorkerSummaryDto) {
            renderWorkerCell(viewBinding, data)
            renderReadStatus(viewBinding, data.uid)
        } else if (viewBinding is WorkerCellRecruitmentDetailRecommendMoreBinding && data is RecruitmentDetailWorkerNavBean) {
            viewBinding.tvDescription.text = data.text
        }
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ViewBinding>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // If the read-status key is present, only the alpha is reapplied and the full bind is
        // skipped. Empty payloads, or a mismatched binding or item, fall through to super, which
        // runs the full onBindViewHolder.
        if (payloads.contains(PAYLOAD_READ_STATUS)) {
            val viewBinding = holder.viewBinding
            val data = getItem(position)
            if (viewBinding is WorkerCellRecruitmentDetailRecommendWorkerBinding && data is RecommendWorkerResp.WorkerSummaryDto) {
                renderReadStatus(viewBinding, data.uid)
                return
            }
        }
        super.onBindViewHolder(holder, position, payloads)
    }

    @SuppressLint("SetTextI18n")
    private fun renderWorkerCell(
        viewBinding: WorkerCellRecruitmentDetailRecommendWorkerBinding,
        data: RecommendWorkerResp.WorkerSummaryDto
    ) {
        // Every optional view is given both a visibility and a text on each branch. Recycled cells
        // must not keep a previous worker's values.
        val context = viewBinding.root.context

        // 头像
        ImageLoaderUtils.loadGlideUrlForImageAvatar(
            context,
            data.workerInfo?.headPic,
            viewBinding.ivAvatar
        )
        // 姓名
        viewBinding.tvName.text = data.workerInfo?.showName
        // 性别: 1 男 2 女
        when (data.workerInfo?.gender) {
            1 -> {
                viewBinding.tvGender.visibility = View.VISIBLE
                viewBinding.tvGender.text = "男"
            }

            2 -> {
                viewBinding.tvGender.visibility = View.VISIBLE
                viewBinding.tvGender.text = "女"
            }

            else -> {
                viewBinding.tvGender.visibility = View.GONE
                viewBinding.tvGender.text = ""
            }
        }
        // 年龄
        data.workerInfo?.age.let { age ->
            if (age != null && age in 1.rangeTo(120)) {
                viewBinding.tvAge.visibility = View.VISIBLE
                viewBinding.tvAge.text = "${age}岁"
            } else {
                viewBinding.tvAge.visibility = View.GONE
                viewBinding.tvAge.text = ""
            }
        }
        // 已实名认证
        if (data.realNameAuthed == 1) {
            viewBinding.tvTagRealnameAuth.visibility = View.VISIBLE
        } else {
            viewBinding.tvTagRealnameAuth.visibility = View.GONE
        }
        // 劳务认证：已认证且未企业认证时显示
        if (data.laborAuthed == 1) {
            if (data.companyAuthed == 1) {
                viewBinding.tvTagLaborAuth.visibility = View.GONE
            } else {
                viewBinding.tvTagLaborAuth.visibility = View.VISIBLE
            }
        } else {
            viewBinding.tvTagLaborAuth.visibility = View.GONE
        }
        // 零工类型: 1个人零 2班组零 3突击队
        when (data.teamType) {
            1 -> {
                viewBinding.tvTagTeamType.visibility = View.VISIBLE
                viewBinding.tvTagTeamType.text = "个人"
            }

            2 -> {
                viewBinding.tvTagTeamType.visibility = View.VISIBLE
                viewBinding.tvTagTeamType.text = "班组"
            }

            3 -> {
                viewBinding.tvTagTeamType.visibility = View.VISIBLE
                viewBinding.tvTagTeamType.text = "突击队"
            }

            else -> {
                viewBinding.tvTagTeamType.visibility = View.GONE
                viewBinding.tvTagTeamType.text = ""
            }
        }
        // 工龄
        data.workerInfo?.seniority.let { age ->
            if (age != null && age in 1.rangeTo(120)) {
                viewBinding.tvTagSeniority.visibility = View.VISIBLE
                viewBinding.tvTagSeniority.text = "${age}年工龄"
            } else {
                viewBinding.tvTagSeniority.visibility = View.GONE
                viewBinding.tvTagSeniority.text = ""
            }
        }
        // 期望工作地点
        data.workerInfo?.expectWorkAddress?.filterNotNull()?.filter { it.isNotBlank() }
            ?.joinToString("、", prefix = "", postfix = "")
            .orEmpty()
            .ifNullOrEmpty(data.workerInfo?.currentCity?.name)
            .let { workerPriceText ->
                if (workerPriceText.isNullOrBlank()) {
                    viewBinding.llExpectWorkPlace.visibility = View.GONE
                    viewBinding.tvExpectWorkPlace.text = ""
                } else {
                    viewBinding.llExpectWorkPlace.visibility = View.VISIBLE
                    viewBinding.tvExpectWorkPlace.text = workerPriceText
                }
            }
        // 期望挣钱
        data.workerInfo?.expectSalaryAmount.let { amount ->
            data.workerInfo?.expectSalaryUnit.let { unit ->
                if (unit.isNullOrBlank()) {
                    viewBinding.llExpectSalary.visibility = View.GONE
                    viewBinding.tvExpectSalary.text = ""
                } else {
                    viewBinding.llExpectSalary.visibility = View.VISIBLE
                    if (amount == null) {
                        viewBinding.tvExpectSalary.text = unit
                    } else {
                        viewBinding.tvExpectSalary.text =
                            "${amount}${unit}".tintFirstTarget(
                                amount.toString(),
                                ContextCompat.getColor(context, R.color.scaffold_text_high_dark)
                            )
                    }
                }
            }
        }
        // 工种
        data.workTypes?.mapNotNull { workTypeDto ->
            workTypeDto?.name
        }?.filter {
            it.isNotBlank()
        }.orEmpty().let {
            // Cleared first because recycled cells keep their earlier tags. Without this, the tags
            // from successive binds would pile up.
            viewBinding.flWorkType.removeAllViews()
            if (it.isEmpty()) {
                viewBinding.llWorkType.visibility = View.GONE
            } else {
                viewBinding.llWorkType.visibility = View.VISIBLE
                // One tag view is added per non-null, non-blank work type name, in list order.
                it.forEach { workType ->
                    viewBinding.flWorkType.addView(
                        createWorkTypeTag(viewBinding.flWorkType, workType)
                    )
                }
            }
        }
        // 自我介绍
        val needShowRemake =
            data.workerInfo?.introduce?.isShow == 1 || data.workerInfo?.introduce?.isShow == 3
        // Only isShow values 1 and 3 allow the introduction. Even then, a null or blank text hides
        // it.
        if (needShowRemake) {
            val remake = data.workerInfo?.introduce?.text
            if (remake.isNullOrBlank()) {
                viewBinding.llRemake.visibility = View.GONE
                viewBinding.tvRemake.text = ""
            } else {
                viewBinding.llRemake.visibility = View.VISIBLE
                viewBinding.tvRemake.text = data.workerInfo?.introduce?.text
            }
        } else {
            viewBinding.llRemake.visibility = View.GONE
            viewBinding.tvRemake.text = ""
        }
        // 在职状态
        viewBinding.tvWorkStatus.text = data.workerInfo?.workStatus
        // 活跃状态
        viewBinding.tvActiveStatus.text = data.workerInfo?.activeStatusText
    }

    private fun renderReadStatus(
        viewBinding: WorkerCellRecruitmentDetailRecommendWorkerBinding,
        workerId: Long?
    ) {
        // A null workerId is never in the set, so it renders at full opacity. Alpha is set on both
        // branches because recycled rows may carry 0.6 from a read worker.
        if (mReadResumeIds.contains(workerId)) {
            viewBinding.root.alpha = 0.6f
        } else {
            viewBinding.root.alpha = 1f
        }
    }

    // Must agree with the branches in onCreateViewHolder and onBindViewHolder. Any class not
    // listed here ends up in the fallback cell.
    override fun getItemViewType(position: Int): Int {
        val data = getItem(position)
        return when (data) {
            is RecommendWorkerResp.WorkerSummaryDto -> ITEM_TYPE_WORKER
            is RecruitmentDetailWorkerNavBean -> ITEM_TYPE_WORKER_MORE
            else -> ITEM_TYPE_WORKER_UNKNOWN
        }
    }

    private fun createWorkTypeTag(
        parent: ViewGroup,
        workType: String
    ): View {
        // No layout params are set here. The tag gets whatever defaults the parent's addView
        // supplies.
        return AppCompatTextView(parent.context).apply {
            background = ContextCompat.getDrawable(parent.context, R.drawable.scaffold_bg_fill_tab_r4)
            setTextColor(ContextCompat.getColor(parent.context, R.color.scaffold_text_high_dark))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            setPadding(2.getDp(), 1.getDp(), 2.getDp(), 1.getDp())
            text = workType
        }
    }

    // Returns null instead of throwing for positions outside 0 until itemCount, such as -1 or
    // itemCount itself.
    fun getItemSafety(position: Int): Any? {
        if (position in 0.until(itemCount)) {
            return getItem(position)
        }
        return null
    }

    // A null id is ignored. The id is recorded even when no row carries it, so a worker appearing
    // in a later submission is already dimmed.
    fun readWorker(workerId: Long?) {
        if (workerId == null) {
            return
        }
        mReadResumeIds.add(workerId)
        val currentList = currentList
        // indexOfFirst yields -1 when the worker is absent, and the range check then skips
        // notification. If the same uid appears twice, only the first row is refreshed
        // immediately. The rest pick up the dimming on their next bind.
        currentList.indexOfFirst { data ->
            data is RecommendWorkerResp.WorkerSummaryDto && data.uid == workerId
        }.let { index ->
            if (index in 0.until(itemCount)) {
                notifyItemChanged(index, PAYLOAD_READ_STATUS)
            }
        }
    }
}
