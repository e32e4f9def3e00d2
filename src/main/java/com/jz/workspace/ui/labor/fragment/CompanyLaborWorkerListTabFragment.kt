/*
 * Shared base for the paged tabs of the worker detail screen: a subclass gives an adapter, a
 * LiveData for rows and a load call. This class wires the list and the pull gestures and keeps the
 * page number in its own view model. That number decides whether a result starts the list or
 * extends it. It also mirrors the detail and worker beans from the activity's view model into its
 * own for loads to read.
 */
package com.jz.workspace.ui.labor.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jz.workspace.base.WorkSpaceBaseFragment
import com.jz.workspace.ui.labor.viewmodel.CompanyLaborWorkerDetailChildViewModel
import com.jz.workspace.ui.labor.viewmodel.CompanyLaborWorkerDetailViewModel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.torlanex.scaffold.adapter.base.BaseAppAdapter
import com.torlanex.workspaceimpl.databinding.WorkspaceFragmentCompanyLaborListBinding

/**
 * 工人详情里分页列表的页签（评价、进退场记录、从业经历、奖惩）：下拉刷新回到第一页，上拉加载下一页
 */
abstract class CompanyLaborWorkerListTabFragment<T> : WorkSpaceBaseFragment<CompanyLaborWorkerDetailChildViewModel>() {

    protected var mViewBinding: WorkspaceFragmentCompanyLaborListBinding? = null

    protected abstract val adapter: BaseAppAdapter<T, *>

    /** 列表数据 */
    protected abstract fun listLiveData(): MutableLiveData<List<T>>

    /** 加载当前页 */
    protected abstract fun load()

    override fun createViewModel(): CompanyLaborWorkerDetailChildViewModel {
        // Scoped to this fragment, so each tab keeps its own page and beans.
        return ViewModelProvider(this)[CompanyLaborWorkerDetailChildViewModel::class.java]
    }

    override fun getContentView(): View {
        mViewBinding = WorkspaceFragmentCompanyLaborListBinding.inflate(layoutInflater)
        return mViewBinding!!.root
    }

    override fun preActive() {
        // The uid comes from the key set by withArgs; without arguments it is null.
        mViewModel.currentUid = arguments?.getInt("int_parameter")
        mViewBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        mViewBinding?.recyclerView?.adapter = adapter
        mViewBinding?.smartRefresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mViewModel.page = 1
                load()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mViewModel.page += 1
                load()
            }
        })
        mViewBinding?.multipleView?.showLoad()
    }

    override fun subscribeObserver() {
        val activityViewModel = ViewModelProvider(requireActivity())[CompanyLaborWorkerDetailViewModel::class.java]
        // The current value is copied at once, so it is set even before the observer first fires,
        // which waits until the fragment is started.
        mViewModel.detailBean = activityViewModel.detailLiveData.value
        activityViewModel.detailLiveData.observe(this) {
            mViewModel.detailBean = it
        }
        activityViewModel.laborBean.observe(this) {
            mViewModel.laborBean = it
        }
        listLiveData().observe(this) {
            // Page 1 or less marks a fresh list; a null result is treated as empty on both paths,
            // so the pull indicator still stops.
            if (mViewModel.page <= 1) {
                adapter.addNewDataList(it ?: emptyList())
                mViewBinding?.smartRefresh?.finishRefresh()
            } else {
                adapter.addData(it ?: emptyList())
                mViewBinding?.smartRefresh?.finishLoadMore()
            }
            // This is judged on the adapter's total, not on this page: an empty page 3 after two
            // full pages still shows content.
            if (adapter.itemCount == 0) mViewBinding?.multipleView?.showEmpty() else mViewBinding?.multipleView?.showContent()
        }
    }

    override fun dataObserve() {
        mViewModel.page = 1
        load()
    }

    companion object {
        /**
         * 参数：单位标识 + 工人 uid（int_parameter）
         */
        fun <F : CompanyLaborWorkerListTabFragment<*>> F.withArgs(bundle: Bundle, uid: Int): F {
            // Copies the caller's bundle, so reusing one bundle for several tabs does not carry
            // one tab's uid into another.
            val args = Bundle(bundle)
            args.putInt("int_parameter", uid)
            arguments = args
            return this
        }
    }
}
