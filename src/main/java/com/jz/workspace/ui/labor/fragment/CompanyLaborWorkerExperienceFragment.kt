/*
 * Work history tab: each row shows the project and team names as its title and the entry-to-leave
 * span as its subtitle, paged by the shared tab base.
 */
package com.jz.workspace.ui.labor.fragment

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.jz.basic.tools.date.DateUtils
import com.jz.workspace.ui.labor.adapter.LaborTextRowAdapter
import com.jz.workspace.ui.labor.bean.LaborExperienceListBean

/**
 * 工人详情-从业经历
 */
class CompanyLaborWorkerExperienceFragment : CompanyLaborWorkerListTabFragment<LaborExperienceListBean>() {

    /**
     * Title example: a project alone gives just its name, and both names missing give an empty
     * title.
     */
    override val adapter by lazy(LazyThreadSafetyMode.NONE) {
        LaborTextRowAdapter<LaborExperienceListBean>(
            { listOfNotNull(it.project?.name, it.working_team?.name).joinToString(" · ") },
            {
                // Times are in seconds and are scaled to milliseconds; a missing entry time leaves
                // the start blank, and a missing leave time reads as 至今.
                val enter = it.enter_time?.let { time -> DateUtils.getCurrentYearMonthDayZh(time * 1000L) } ?: ""
                val leave = it.leave_time?.let { time -> DateUtils.getCurrentYearMonthDayZh(time * 1000L) } ?: "至今"
                "$enter - $leave"
            }
        )
    }

    override fun listLiveData(): MutableLiveData<List<LaborExperienceListBean>> = mViewModel.experienceLiveData

    override fun load() {
        mViewModel.loadExperienceData()
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle, uid: Int): CompanyLaborWorkerExperienceFragment =
            CompanyLaborWorkerExperienceFragment().withArgs(bundle, uid)
    }
}
