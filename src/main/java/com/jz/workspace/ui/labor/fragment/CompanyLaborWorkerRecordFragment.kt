/*
 * Entry and exit record tab: it puts the record adapter and the record LiveData on the shared
 * paging tab.
 */
package com.jz.workspace.ui.labor.fragment

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.jz.workspace.ui.labor.adapter.CompanyLaborWorkerRecordAdapter
import com.jz.workspace.ui.labor.bean.LaborRecordListBean

/**
 * 工人详情-进退场记录
 */
class CompanyLaborWorkerRecordFragment : CompanyLaborWorkerListTabFragment<LaborRecordListBean>() {

    override val adapter by lazy(LazyThreadSafetyMode.NONE) { CompanyLaborWorkerRecordAdapter() }

    override fun listLiveData(): MutableLiveData<List<LaborRecordListBean>> = mViewModel.recordLiveData

    override fun load() {
        // Passes the latest detail bean to the adapter before every load, because the activity may
        // update it after the adapter was built.
        adapter.detailBean = mViewModel.detailBean
        mViewModel.loadRecordData()
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle, uid: Int): CompanyLaborWorkerRecordFragment =
            CompanyLaborWorkerRecordFragment().withArgs(bundle, uid)
    }
}
