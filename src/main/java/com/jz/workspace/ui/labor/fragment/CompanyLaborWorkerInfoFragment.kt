/*
 * Shows one labor worker's details as a RecyclerView list and keeps the data in step between a
 * fragment-scoped child view model and the activity-scoped detail view model. `newInstance` stores
 * the uid in the arguments, and `preActive` reads it into the child view model and wires the
 * adapter to one shared `LaborWorkerInfoBean`. `subscribeObserver` copies the activity's detail
 * and labor data into the child model and refreshes rows when the edit permission changes. Every
 * `onResume` reloads the list, and each result fills the adapter and writes the detail back to the
 * activity. The image viewer created in `preActive` is destroyed in `onDestroyView`.
 */
package com.jz.workspace.ui.labor.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.hitomi.tilibrary.transfer.Transferee
import com.torlanex.scaffold.widget.ScaffoldEmptyDataView
import com.torlanex.workspaceimpl.databinding.WorkspaceFragmentCompanyLaborListBinding
import com.jz.workspace.base.WorkSpaceBaseFragment
import com.jz.workspace.ui.labor.adapter.CompanyLaborWorkerInfoAdapter
import com.jz.workspace.ui.labor.bean.LaborWorkerInfoBean
import com.jz.workspace.ui.labor.viewmodel.CompanyLaborWorkerDetailChildViewModel
import com.jz.workspace.ui.labor.viewmodel.CompanyLaborWorkerDetailViewModel

class CompanyLaborWorkerInfoFragment : WorkSpaceBaseFragment<CompanyLaborWorkerDetailChildViewModel>() {

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle, uid: Int): CompanyLaborWorkerInfoFragment {
            val fragment = CompanyLaborWorkerInfoFragment()
            bundle.putInt("int_parameter", uid)
            fragment.arguments = bundle
            return fragment
        }
    }



    private var mViewBinding: WorkspaceFragmentCompanyLaborListBinding? = null
    private var mAdapter: CompanyLaborWorkerInfoAdapter? = null
    /**
     * One instance is shared by reference with the adapter, so updates made later by the detail
     * observer reach the adapter without reassigning it.
     */
    private val laborWorkerInfoBean = LaborWorkerInfoBean()

    override fun getContentView(): View {
        mViewBinding = WorkspaceFragmentCompanyLaborListBinding.inflate(layoutInflater)
        return mViewBinding!!.root
    }

    override fun preActive() {
        // If there are no arguments, `currentUid` becomes null; if the key is missing,
        // `Bundle.getInt` gives 0.
        mViewModel.currentUid = arguments?.getInt("int_parameter")
        mViewBinding?.smartRefresh?.setPureScrollMode(1)
        mAdapter = CompanyLaborWorkerInfoAdapter()
        laborWorkerInfoBean.transferee = Transferee.getDefault(context)
        laborWorkerInfoBean.groupIdBean = mViewModel.groupIdBean
        laborWorkerInfoBean.from = arguments?.getInt("int_from")

        mAdapter?.laborWorkerInfoBean = laborWorkerInfoBean

        // Expansion is toggled through the view model instead of inside the adapter.
        mAdapter?.clickExtend = { _, item ->
            mViewModel.changeExtend(item) //设置是否点击扩展
        }
        mViewBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        mViewBinding?.recyclerView?.adapter = mAdapter


        // The loading state stays up until the first `infoLiveData` emission calls `showContent`.
        mViewBinding?.multipleView?.showLoad()

        mAdapter?.setEmptyView(ScaffoldEmptyDataView(requireContext()))


    }

    override fun createViewModel(): CompanyLaborWorkerDetailChildViewModel {
        return ViewModelProvider(this)[CompanyLaborWorkerDetailChildViewModel::class.java]
    }

    override fun subscribeObserver() {
        val activityViewModel =
            ViewModelProvider(requireActivity())[CompanyLaborWorkerDetailViewModel::class.java]

        //拿到外部传递过来的数据
        mViewModel?.detailBean = activityViewModel.detailLiveData.value


        activityViewModel.detailLiveData.observe(this) {
            laborWorkerInfoBean.detailBean = it
        }

        activityViewModel.laborBean.observe(this) {
            mViewModel.laborBean = it
        }
        activityViewModel.editPermission.observe(this){
            // For item types [1, -2, 3], pos is 1 and only that row rebinds; with no -2 item or no
            // list, pos is -1 and nothing happens.
            val list = mViewModel.infoLiveData.value
            // refresh the first item of type -2 when the edit permission changes
            val pos = list?.indexOfFirst { it.itemType == -2 } ?: -1
            if (pos >= 0) {
                mAdapter?.notifyItemChanged(pos)
            }
        }

        mViewModel.infoLiveData.observe(this) {
            mAdapter?.addNewDataList(it)
            mViewBinding?.multipleView?.showContent()


            // Only a non-null detail is written back, so the activity's value is never cleared,
            // and the write fires the detail observer above.
            if (mViewModel?.detailBean != null) {
                activityViewModel.detailLiveData.value = mViewModel?.detailBean
            }

        }


    }


    override fun onResume() {
        super.onResume()

        // Reloads on every resume, so the list is refreshed after returning from another screen.
        mViewModel.loadInfoData()

    }

    override fun dataObserve() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        laborWorkerInfoBean.transferee?.destroy()
    }
}
