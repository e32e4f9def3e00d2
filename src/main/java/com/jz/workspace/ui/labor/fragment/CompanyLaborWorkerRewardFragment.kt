/*
 * Reward and penalty tab: each row's title is the kind plus the amount, and its subtitle joins
 * reason, project and time.
 */
package com.jz.workspace.ui.labor.fragment

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.jz.basic.tools.date.DateUtils
import com.jz.workspace.ui.labor.adapter.LaborTextRowAdapter
import com.jz.workspace.ui.labor.bean.LaborRewardListBean

/**
 * 工人详情-奖惩
 */
class CompanyLaborWorkerRewardFragment : CompanyLaborWorkerListTabFragment<LaborRewardListBean>() {

    /**
     * Only type 2 reads as a penalty; 1, any other value and null all read as a reward.
     */
    override val adapter by lazy(LazyThreadSafetyMode.NONE) {
        LaborTextRowAdapter<LaborRewardListBean>(
            { (if (it.type == 2) "惩罚 " else "奖励 ") + (it.amount ?: "") },
            {
                val time = it.create_time?.let { t -> DateUtils.getCurrentYearMonthDayZh(t * 1000L) } ?: ""
                // Blank parts are dropped before joining, so a record with no project shows reason
                // · time with no empty slot.
                listOf(it.reason.orEmpty(), it.project?.name.orEmpty(), time).filter { s -> s.isNotEmpty() }.joinToString(" · ")
            }
        )
    }

    override fun listLiveData(): MutableLiveData<List<LaborRewardListBean>> = mViewModel.rewardLiveData

    override fun load() {
        mViewModel.loadRewardData()
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle, uid: Int): CompanyLaborWorkerRewardFragment =
            CompanyLaborWorkerRewardFragment().withArgs(bundle, uid)
    }
}
