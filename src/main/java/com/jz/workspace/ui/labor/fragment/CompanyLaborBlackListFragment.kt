/*
 * Shows a paged, searchable list of blacklisted workers with pull-to-refresh and load-more, and
 * lets the user call a worker, open the worker or blacklist detail screens, or remove a worker
 * from the blacklist with a typed reason. Refresh, load-more, resume, removal and the shared
 * activity bean all reload the same way: they set the view model's page and post true to
 * loadLiveData. The observer of that flag calls loadData, and the result arrives through
 * listLiveData, which redraws the adapter and picks the empty or content view. The adapter is
 * built on the view model's listAll, so it renders whatever that list holds. Create the fragment
 * through newInstance so "int_parameter" sets the view model's index in preActive.
 */
package com.jz.workspace.ui.labor.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.torlanex.scaffold.popup.bottomsheet.InputTitleMarkDoubleButtonBottomSheetDialog
import com.torlanex.workspaceimpl.R
import com.torlanex.workspaceimpl.databinding.WorkspaceFragmentCompanyLaborListBinding
import com.jz.basic.databus.DataBus
import com.jz.basic.popup.TaggedPopup
import com.jz.basic.recyclerview.listener.RecyclerViewListenTools
import com.jz.common.utils.CallPhoneUtil
import com.jz.workspace.base.WorkSpaceBaseFragment
import com.jz.workspace.constance.FROM_BLACK_LIST
import com.jz.workspace.ui.labor.activity.CompanyLaborBlackDetailActivity
import com.jz.workspace.ui.labor.activity.CompanyLaborWorkerDetailActivity
import com.jz.workspace.ui.labor.adapter.CompanyLaborBlackListAdapter
import com.jz.workspace.ui.labor.bean.getShowTel
import com.jz.workspace.ui.labor.viewmodel.CompanyLaborBlackViewModel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class CompanyLaborBlackListFragment : WorkSpaceBaseFragment<CompanyLaborBlackViewModel>() {

    /**
     * Set in the removal dialog's input callback so the removeLiveData observer can dismiss the
     * dialog once removal succeeds.
     */
    private var removeTaggedPopup: TaggedPopup? = null

    var mViewBinding: WorkspaceFragmentCompanyLaborListBinding? = null
    var mAdapter: CompanyLaborBlackListAdapter? = null

    override fun createViewModel(): CompanyLaborBlackViewModel {
        return ViewModelProvider(this).get(CompanyLaborBlackViewModel::class.java)
    }

    override fun getContentView(): View {
        val binding = WorkspaceFragmentCompanyLaborListBinding.inflate(layoutInflater)
        mViewBinding = binding
        return binding.root
    }

    override fun preActive() {
        // Falls back to 0 when there are no arguments or the key is absent.
        mViewModel.index = arguments?.getInt("int_parameter", 0) ?: 0
        mViewBinding?.smartRefresh?.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mViewModel.page = 1
                mViewModel.loadLiveData.postValue(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is advanced before the load flag is posted, so the load triggered by
                // the flag runs with the next page number.
                val page = mViewModel.page + 1
                mViewModel.page = page
                mViewModel.loadLiveData.postValue(true)
            }
        })
        // The cast does not copy, so the adapter and the view model share one list instance.
        mAdapter = CompanyLaborBlackListAdapter(requireActivity(), mViewModel.listAll as MutableList<com.jz.workspace.ui.labor.bean.LaborListBean>)
        mViewBinding?.recyclerView?.let {
            it.adapter = mAdapter
            it.layoutManager = LinearLayoutManager(context)
            it.addItemDecoration(object : RecyclerView.ItemDecoration() {})
            // A single listener handles taps on these four child views, and the view id picks the
            // action.
            RecyclerViewListenTools.attach(
                it,
                intArrayOf(
                    R.id.fl_call_phone,
                    R.id.tv_show_worker,
                    R.id.tv_show_black_info,
                    R.id.tv_remove_black
                )
            ) { _, position, v ->
                mAdapter?.getItemOrNull(position)?.let { data ->
                    when {
                        // The call only goes through while the phone button is enabled.
                        v.id == R.id.fl_call_phone && v.isEnabled -> { //电话
                            CallPhoneUtil.callPhone(
                                requireContext(),
                                data.getShowTel()
                            )
                        }
                        v.id == R.id.tv_show_worker -> { //工人主页
                            val bundle = createBundleInner().apply {
                                putInt("int_from", FROM_BLACK_LIST)
                            }
                            CompanyLaborWorkerDetailActivity.start(bundle, data)
                        }
                        v.id == R.id.tv_show_black_info -> {
                            CompanyLaborBlackDetailActivity.start(createBundleInner(), data)
                        }
                        v.id == R.id.tv_remove_black -> { //移除黑名单
                            // A null uid is sent as 0.
                            showRemoveBlackList((data.uid ?: 0).toLong())
                        }
                        else -> {}
                    }
                }
                false
            }
        }
    }

    override fun subscribeObserver() {
        mViewModel.blackEditPermission.observe(viewLifecycleOwner) {
            mAdapter?.editPermission = it
            mAdapter?.notifyDataSetChanged()
        }
        DataBus.instance()
            .with("WORK_SPACE_PERMISSIONS_CHANGE_EID")
            .observeIn(this) {
                mViewModel.getPermissions()
            }
        mViewModel.removeLiveData.observe(viewLifecycleOwner) {
            // The flag is reset to false after handling, because LiveData hands its last value to
            // every new observer and a stale true would dismiss and reload again when the view is
            // recreated.
            if (it == true) {
                removeTaggedPopup?.dismissPopup()
                postUpdate()//刷新当前列表
                mViewModel.removeLiveData.value = (false)
            }
        }
        mViewModel.loadLiveData.observe(viewLifecycleOwner) {
            if (it == true) {
                mViewModel.loadData()
                // Reset in the same way as removeLiveData so a re-delivered true does not start a
                // second load.
                mViewModel.loadLiveData.postValue(false)
                // Pull-to-refresh is enabled only while there is no search key.
                mViewBinding?.smartRefresh?.setEnableRefresh(TextUtils.isEmpty(mViewModel.searchKey))
            }
        }
        mViewModel.listLiveData.observe(viewLifecycleOwner) {
            mViewBinding?.smartRefresh?.finishRefresh()
            mViewBinding?.smartRefresh?.finishLoadMore()
            // A page with fewer than 20 items counts as the last one. For example, 13 results
            // turns off load-more, while exactly 20 leaves it on. A null result also turns it off.
            mViewBinding?.smartRefresh?.setNoMoreData(it == null || it.size < 20)
            // Only a first-page load calls clearDepth, so loading more pages leaves that adapter
            // state in place.
            if (mViewModel.page == 1) {
                mAdapter?.clearDepth()
            }
            mAdapter?.search = mViewModel.searchKey
            mAdapter?.editPermission = mViewModel.blackEditPermission.value ?: false
            mAdapter?.notifyDataSetChanged()
            // The empty view is chosen from the adapter's data after the redraw, not from the
            // latest page alone.
            if (mAdapter?.data.isNullOrEmpty()) {
                mViewBinding?.multipleView?.showEmpty()
            } else {
                mViewBinding?.multipleView?.showContent()
            }
            initChildEmpty()
        }

        // Observes the activity-scoped view model, copies its bean into this fragment's own view
        // model and reloads from page 1.
        ViewModelProvider(requireActivity()).get(CompanyLaborBlackViewModel::class.java).mLaborListShitBean.observe(
            this
        ) {
            mViewModel?.mLaborListShitBean?.value = it
            postUpdate()
        }
    }

    override fun dataObserve() {
        mViewModel.getPermissions()
    }

    override fun onResume() {
        super.onResume()
        postUpdate()
    }

    /**
     * Only stores the key and resets the page. Nothing loads until postUpdate or another load
     * trigger runs after it.
     */
    fun search(key: String) {
        if (mViewModel != null) {
            mViewModel.searchKey = key
            mViewModel.page = 1
        }
    }

    fun postUpdate() {
        if (mViewModel != null) {
            mViewModel.page = 1
            mViewModel.loadLiveData.postValue(true)
        }
    }

    private fun initChildEmpty() {
        val text =
            if (TextUtils.isEmpty(mViewModel.searchKey)) "暂无数据" else "未搜索到匹配的数据"
        mViewBinding?.multipleView?.emptyView?.findViewById<TextView>(R.id.tv_top)?.text =
            text
    }

    private fun showRemoveBlackList(uid: Long) {
        val dialog = InputTitleMarkDoubleButtonBottomSheetDialog.Builder { InputTitleMarkDoubleButtonBottomSheetDialog(requireContext()) }
            .setMaxLength(60)
            .setHint("请输入移除原因")
            .setBottomEndBtText("确定")
            .setBottomStartBtText("取消")
            .setInputResult { taggedPopup: TaggedPopup, input: String ->
                mViewModel.removeBlankList(uid, input)
                // Saved so that the dialog can be dismissed later from the removeLiveData
                // observer, after removal succeeds.
                removeTaggedPopup = taggedPopup
                true
            }.setTitleText("移除黑名单")
            .setOnDialogViewClickListener { popup: TaggedPopup, _: View ->
                popup.dismissPopup()
            }.build()
        dialog.show()
        VdsAgent.showDialog(dialog)
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle, index: Int): CompanyLaborBlackListFragment {
            // Writes the index into the caller's bundle, which then becomes the fragment's
            // arguments.
            bundle.putInt("int_parameter", index)
            return CompanyLaborBlackListFragment()
                .apply { arguments = bundle }
        }
    }
}
