/*
 * Evaluation tab of the worker detail screen: it gives the shared paging tab the comment adapter,
 * the comment LiveData and the comment load call, and the base handles refresh, paging and empty
 * states.
 */
package com.jz.workspace.ui.labor.fragment

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.hitomi.tilibrary.transfer.Transferee
import com.jz.workspace.ui.labor.adapter.CompanyLaborWorkerCommentAdapter
import com.jz.workspace.ui.labor.bean.LaborCommentListBean

/**
 * 工人详情-评价
 */
class CompanyLaborWorkerCommentFragment : CompanyLaborWorkerListTabFragment<LaborCommentListBean>() {

    /**
     * On first access the adapter gets a Transferee image viewer for this fragment's context.
     */
    override val adapter by lazy(LazyThreadSafetyMode.NONE) {
        CompanyLaborWorkerCommentAdapter().apply { transferee = Transferee.getDefault(context) }
    }

    override fun listLiveData(): MutableLiveData<List<LaborCommentListBean>> = mViewModel.commentLiveData

    override fun load() {
        mViewModel.loadCommentData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter.transferee?.destroy()
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle, uid: Int): CompanyLaborWorkerCommentFragment =
            CompanyLaborWorkerCommentFragment().withArgs(bundle, uid)
    }
}
