/*
 * Shows a refreshable list of operation log entries. The list, paging and status handling come
 * from BaseListRefreshActivity, and this class only supplies the views, the adapter and the view
 * model. The view model is set up from the intent extras. Each list the view model emits through
 * listLiveData is handed back to the base class with callBackList. Loading begins when dataObserve
 * calls refresh.
 */
package com.jz.workspace.ui.labor.activity

import com.alibaba.android.arouter.facade.annotation.Route
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.torlanex.scaffold.widget.ScaffoldMultipleStatusView
import com.torlanex.workspaceimpl.databinding.WorkspaceActivityCommonRefreshBinding
import com.jz.common.utils.WorkspacePermissionUtils
import com.jz.workspace.base.BaseListRefreshActivity
import com.jz.workspace.ui.labor.adapter.OperationLogAdapter
import com.jz.workspace.ui.labor.bean.OperationLog
import com.jz.workspace.ui.labor.viewmodel.OperationLogViewModel
import com.scwang.smartrefresh.layout.api.RefreshLayout

@Route(path = "/workspace_impl/labor_operation_log")
class OperationLogActivity : BaseListRefreshActivity<OperationLogViewModel, OperationLog.ListItem>() {

    /**
     * The first access inflates the layout and calls setContentView, so whichever bind method runs
     * first is the one that attaches the screen. NONE skips locking, so this must only be read on
     * the main thread.
     */
    private val mViewBinding by lazy(LazyThreadSafetyMode.NONE) {
        WorkspaceActivityCommonRefreshBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        OperationLogAdapter()
    }

    override fun bindRefreshLayout(): RefreshLayout {
        return mViewBinding.refreshLayout
    }

    override fun bindRecyclerView(): RecyclerView {
        return mViewBinding.recyclerView
    }

    override fun bindAdapter(): OperationLogAdapter {
        return adapter
    }

    override fun bindMultipleStatusView(): ScaffoldMultipleStatusView {
        return mViewBinding.statusView
    }

    override fun createViewModel(): OperationLogViewModel {
        return ViewModelProvider(this).get(OperationLogViewModel::class.java)
    }

    override fun preActive() {
        super.preActive()
        // The extras may be null and are passed on as they are. This runs before initView within
        // this method.
        mViewModel.initParams(intent.extras)
        initView()
    }

    private fun initView() {
        mViewBinding.titleLayout.setNavbarTitleText("操作日志")
        mViewBinding.titleLayout.setOnNavbarLeftClickListener {
            finish()
        }
    }

    override fun subscribeObserver() {
        mViewModel.listLiveData.observe(this) {
            // Each list the view model emits goes to the base class, which fills the adapter and
            // updates the refresh and status views.
            callBackList(it)
        }
        // The read-permission check uses the view model's groupId and classType together with this
        // permission key. The trailing false is passed through unchanged.
        WorkspacePermissionUtils.initPermissionRead(
            this, mViewModel.groupId, mViewModel.classType,
            "enterprise-labor-pool_operate_log", false
        )
    }

    override fun dataObserve() {
        // Loading starts with a refresh rather than a next-page load.
        mViewModel.refresh()
    }

}
