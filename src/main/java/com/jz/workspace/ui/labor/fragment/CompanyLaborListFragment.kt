/*
 * Shows a paged, searchable list of company labor workers in a RecyclerView inside a
 * pull-to-refresh layout. Every load is requested by posting true to the view model's
 * loadLiveData, and the observer of that flag runs loadData. The listLiveData observer then ends
 * the refresh or load-more and switches between the empty and content views. Page number and
 * search key live in the view model. The adapter is given the view model's listAll and is only
 * told to redraw. Row taps either dial the shown phone number or open the worker detail screen.
 */
package com.jz.workspace.ui.labor.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torlanex.scaffold.isSafeFastDoubleClick
import com.torlanex.workspaceimpl.R
import com.torlanex.workspaceimpl.databinding.WorkspaceFragmentCompanyLaborListBinding
import com.jz.basic.databus.DataBus
import com.jz.basic.recyclerview.listener.RecyclerViewListenTools
import com.jz.common.utils.CallPhoneUtil
import com.jz.workspace.base.WorkSpaceBaseFragment
import com.jz.workspace.ui.labor.activity.CompanyLaborWorkerDetailActivity
import com.jz.workspace.ui.labor.adapter.CompanyLaborLibListAdapter
import com.jz.workspace.ui.labor.bean.getShowTel
import com.jz.workspace.ui.labor.viewmodel.CompanyLaborViewModel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class CompanyLaborListFragment : WorkSpaceBaseFragment<CompanyLaborViewModel>() {
    var mViewBinding: WorkspaceFragmentCompanyLaborListBinding? = null
    var mAdapter: CompanyLaborLibListAdapter? = null

    override fun createViewModel(): CompanyLaborViewModel {
        return ViewModelProvider(this).get(CompanyLaborViewModel::class.java)
    }

    override fun getContentView(): View {
        mViewBinding = WorkspaceFragmentCompanyLaborListBinding.inflate(layoutInflater)
        return mViewBinding!!.root
    }

    override fun preActive() {
        // The index comes from "int_parameter", which newInstance writes. It falls back to 0 when
        // there are no arguments or no such key.
        mViewModel.index = arguments?.getInt("int_parameter", 0) ?: 0

        mViewBinding?.smartRefresh?.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load-more advances the page and then goes through the same loadLiveData path as
                // refresh, rather than calling loadData directly.
                mViewModel.page += 1
                mViewModel.loadLiveData.postValue(true)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Pull-to-refresh restarts paging at page 1.
                mViewModel.page = 1
                mViewModel.loadLiveData.postValue(true)
            }
        })

        mAdapter = CompanyLaborLibListAdapter(requireActivity(), mViewModel.listAll)
        val recyclerView = mViewBinding?.recyclerView
        recyclerView?.let {
            it.adapter = mAdapter
            it.layoutManager = LinearLayoutManager(context)
            it.addItemDecoration(object : RecyclerView.ItemDecoration() {})
            RecyclerViewListenTools.attach(
                it,
                intArrayOf(
                    R.id.fl_call_phone,
                    R.id.item_layout
                )
            ) { parent, position, view ->
                mAdapter?.getItemOrNull(position)?.let {
                    // Dialing happens only when the call button is enabled, and it uses the number
                    // from getShowTel.
                    if (view.id == R.id.fl_call_phone && view.isEnabled) {
                        CallPhoneUtil.callPhone(requireContext(), it.getShowTel())
                    } else if (view.id == R.id.item_layout) {
                        view.isSafeFastDoubleClick {
                            // The detail bundle is built from groupIdBean, plus "int_from" copied
                            // from this fragment's arguments (0 when absent).
                            CompanyLaborWorkerDetailActivity.start(
                                mViewModel.groupIdBean.createBundleInner()
                                    .apply {
                                        putInt(
                                            "int_from", arguments?.getInt("int_from") ?: 0
                                        )
                                    }, it
                            )
                        }

                    }
                }
                false
            }
        }
    }

    override fun dataObserve() {

    }

    override fun subscribeObserver() {
        mViewBinding?.multipleView?.showLoad()
        mViewModel.loadLiveData.observe(this.viewLifecycleOwner) {
            it?.let {
                if (it) {
                    mViewModel.loadData()
                    // Resetting the flag to false matters because LiveData hands its last value to
                    // a new observer. Without this, a recreated view would reload again.
                    mViewModel.loadLiveData.value = false
                    // Pull-to-refresh stays off while a search key is set and is enabled again
                    // when the key is empty.
                    mViewBinding?.smartRefresh?.setEnableRefresh(TextUtils.isEmpty(mViewModel.searchKey))
                }
            }
        }
        mViewModel.listLiveData.observe(this.viewLifecycleOwner, Observer {
            mViewBinding?.smartRefresh?.finishRefresh()
            mViewBinding?.smartRefresh?.finishLoadMore()
            // A page is taken to hold 20 rows. A null result or a short page, for example 13 rows,
            // marks that there is no more data, so load-more stops.
            mViewBinding?.smartRefresh?.setNoMoreData(it == null || it.size < CompanyLaborViewModel.PAGE_SIZE)
            mAdapter?.search = mViewModel.searchKey ?: ""
            setNoDataTxt(if (TextUtils.isEmpty(mViewModel.searchKey)) "暂无数据" else "未搜索到匹配的数据")
            mAdapter?.notifyDataSetChanged()
            // Whether the empty view or the content view shows depends on the adapter's data after
            // the redraw, not on the size of the last page.
            if (mAdapter?.data.isNullOrEmpty()) {
                mViewBinding?.multipleView?.showEmpty()
            } else {
                mViewBinding?.multipleView?.showContent()
            }

        })

        // Forward the activity-scoped bean into this fragment's own view model
        ViewModelProvider(requireActivity()).get(CompanyLaborViewModel::class.java).mLaborListShitBean
            .observe(
                this, Observer {
                    mViewModel?.mLaborListShitBean?.value = it
                }
            )

        DataBus.instance().with("/workspace_impl/company_labor/list/detail").observeIn(this) {

        }

    }

    /**
     * Sets the text of tv_top inside the empty view. Nothing happens when there is no empty view
     * or no such TextView.
     */
    fun setNoDataTxt(string: String?) {
        mViewBinding?.multipleView?.emptyView?.let {
            it.findViewById<TextView>(R.id.tv_top)?.text = string
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume goes back to page 1 and reloads, so returning from the detail screen shows
        // fresh data.
        postUpdate()
    }

    /**
     * Only stores the key and resets the page. No load starts until postUpdate or a refresh posts
     * to loadLiveData.
     */
    fun search(key: String) {
        mViewModel?.let {
            it.searchKey = key
            it.page = 1
        }
    }

    fun postUpdate() {
        mViewModel?.let {
            it.page = 1
            it.loadLiveData.postValue(true)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle, index: Int): CompanyLaborListFragment {
            // The index is written into the caller's bundle, which then becomes this fragment's
            // arguments.
            bundle.putInt("int_parameter", index)
            return CompanyLaborListFragment().apply {
                arguments = bundle
            }
        }

    }
}
