/*
 * Displays a project's detail fields from a ProjectInfo.All pushed in through updateData. A null
 * argument leaves every view unchanged. The observer and lifecycle hooks are empty, so the
 * fragment is driven only by whoever calls updateData. The type passed to newInstance is stored in
 * the arguments but not read here.
 */
package com.dortario.mvvm.project.fragment

import android.os.Bundle

import com.dortario.util.DateUtil
import com.torlanex.jgj.corporate.databinding.FragmentProjectInfoBinding
import com.torlanex.scaffold.utils.MathUtils
import com.torlanex.scaffold.utils.MoneyTextFormatUtil
import com.jz.basic.tools.date.DateUtils
import com.jz.common.extension.setLayerPaint
import com.jz.workspace.bean.resp.ProjectInfo

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProjectInfoFragment : BaseViewModelFragment<ProjectApplyViewModel, FragmentProjectInfoBinding>() {

    companion object {

        /**
         * Argument key under which newInstance stores the type string.
         */
        private const val KEY_TYPE = "type"

        @JvmStatic
        fun newInstance(type: String) =
            ProjectInfoFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_TYPE, type)
                }
            }
    }

    /**
     * Amount and area are divided by 100 to two decimals, so an investmentAmount of 123456 gives
     * 1234.56 before money formatting. An area of 5000 gives 50.00. Each date in seconds is
     * multiplied by 1000 for the millisecond formatter, and a null or 0 date shows "-".
     */
    fun updateData(data: ProjectInfo.All?) {
        data?.let {

            mViewBinding.tvInvestAmount.setLayerPaint(0.5F)
            // amount and area are delivered multiplied by 100
            val value = MathUtils.divide(data.investmentAmount.toString(), "100", 2)
            mViewBinding.tvInvestAmount.text = MoneyTextFormatUtil.formatAmount(value)
            mViewBinding.tvBuildArea.text = MathUtils.divide(data.coveredArea.toString(), "100", 2)
            // dates are in seconds
            mViewBinding.tvPlanStartDate.text =
                if (data.plan_start_at == null || data.plan_start_at == 0L) "-" else
                    DateUtils.long2String("yyyy-MM-dd", data.plan_start_at!! * 1000)
            mViewBinding.tvPlanEndDate.text =
                if (data.plan_end_at == null || data.plan_end_at == 0L) "-" else
                    DateUtils.long2String("yyyy-MM-dd", data.plan_end_at!! * 1000)
            mViewBinding.tvRealStartDate.text =
                if (data.actual_start_at == null || data.actual_start_at == 0L) "-" else
                    DateUtils.long2String("yyyy-MM-dd", data.actual_start_at!! * 1000)
            mViewBinding.tvRealEndDate.text =
                if (data.actual_end_at == null || data.actual_end_at == 0L) "-" else
                    DateUtils.long2String("yyyy-MM-dd", data.actual_end_at!! * 1000)
            // Each text field falls back to the same placeholder when its value, or the nested
            // name, is null or empty.
            mViewBinding.tvProAddress.text =
                if (data.address.isNullOrEmpty()) "无" else data.address
            mViewBinding.tvBuildUnit.text =
                if (data.devCompany?.name.isNullOrEmpty()) "无" else data.devCompany?.name
            mViewBinding.tvSuperviseUnit.text =
                if (data.supervisor.isNullOrEmpty()) "无" else data.supervisor
            mViewBinding.tvSurveyUnit.text =
                if (data.surveyor.isNullOrEmpty()) "无" else data.surveyor
            mViewBinding.tvDesignUnit.text =
                if (data.architect.isNullOrEmpty()) "无" else data.architect
            mViewBinding.tvProManager.text =
                if (data.manager?.name.isNullOrEmpty()) "无" else data.manager?.name
            mViewBinding.tvProType.text =
                if (data.typeInfo?.name.isNullOrEmpty()) "无" else data.typeInfo?.name
            // Unlike the fields above, the creator has no fallback, so with a missing name the
            // view keeps its earlier text.
            if (!data.creator?.name.isNullOrEmpty())
                mViewBinding.tvProCreator.text = data.creator?.name
            // A null creation time becomes 0 and is passed without the ×1000 applied to the other
            // dates.
            mViewBinding.tvCreateTime.text = DateUtil.convertToYMD(data.createdAt?: 0)
        }
    }

    /**
     * No observers are registered, so nothing refreshes this view except updateData.
     */
    override fun subscribeObserver() {
    }

    override fun preActive() {

    }

    override fun dataObserve() {

    }
}
