/*
 * Lists the business modules whose approval flow can be configured, filtered by the search box,
 * and opens the flow editor for a tapped module. Every reload goes through load, which passes the
 * entry type and the trimmed search text to the view model. The results come back on
 * moduleListLiveData and replace the adapter's rows. A reload runs when the screen starts, on
 * every text change, and whenever a process save is posted on the set_process bus channel.
 */
package com.jz.workspace.ui.approval.activity

import android.text.Editable
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jz.basic.databus.DataBus
import com.jz.basic.tools.interfimpl.JgjTextWatcher
import com.jz.workspace.base.WorkSpaceBaseActivity
import com.jz.workspace.bean.WorkSpaceGroupIdBean
import com.jz.workspace.ui.approval.adapter.ApprovalSettingAdapter
import com.jz.workspace.ui.approval.viewmodel.ApprovalSettingViewModel
import com.torlanex.workspaceimpl.databinding.WorkspaceActivityApprovalSettingBinding

/**
 * 审批设置：业务模块列表（可搜索），点击进入该模块的审批流程设置
 */
@Route(path = "/workspace_impl/approval/setting")
class ApprovalSettingActivity : WorkSpaceBaseActivity<ApprovalSettingViewModel>() {

    /**
     * NONE skips locking, so this binding and the adapter must only be touched on the main thread.
     */
    private val mViewBinding by lazy(LazyThreadSafetyMode.NONE) {
        WorkspaceActivityApprovalSettingBinding.inflate(layoutInflater)
    }
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        // Passes the module type to the flow editor, with isOa == 1 turned into a Boolean.
        ApprovalSettingAdapter({ _, item ->
            ApprovalProcessSetActivity.startAction(this, createBundleInner(), item.moduleType, item.isOa == 1)
        })
    }

    /**
     * Read from the intent on each access; it falls back to the company entry when the caller set
     * none.
     */
    private val entry: Int get() = intent.getIntExtra(ENTRY, ENTRY_COMPANY)

    override fun createViewModel(): ApprovalSettingViewModel =
        ViewModelProvider(this)[ApprovalSettingViewModel::class.java]

    override fun getContentView(): View {
        mViewBinding.rvList.layoutManager = LinearLayoutManager(this)
        mViewBinding.rvList.adapter = adapter
        return mViewBinding.root
    }

    override fun preActive() {
        mViewBinding.titleBar.setNavbarTitleText("审批设置")
        mViewBinding.titleBar.setOnNavbarLeftClickListener { finish() }
        mViewBinding.etSearch.addTextChangedListener(object : JgjTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                load()
            }
        })
    }

    override fun subscribeObserver() {
        mViewModel.moduleListLiveData.observe(this) {
            // searchKey is set before the new list arrives, so the adapter already has the current
            // key when it binds the rows.
            adapter.searchKey = mViewBinding.etSearch.text.toString()
            adapter.addNewDataList(it)
        }
        // 流程保存后刷新“是否已设置”
        DataBus.instance().with<Any>("/workspace_impl/approval/set_process").observeIn(this) {
            load()
        }
    }

    override fun dataObserve() {
        load()
    }

    private fun load() {
        // Blank search text becomes null, so the repository receives no filter at all rather than
        // empty text.
        mViewModel.loadModules(entry, mViewBinding.etSearch.text.toString().trim().ifEmpty { null })
    }

    companion object {
        const val ENTRY = "ENTRY"

        /** 企业 */
        const val ENTRY_COMPANY = 1

        /** 项目 */
        const val ENTRY_PROJECT = 2

        /**
         * @param entry [ENTRY_COMPANY] 企业审批，[ENTRY_PROJECT] 项目审批
         */
        @JvmStatic
        fun start(groupId: String?, classType: String?, groupName: String?, companyId: String?, entry: Int) {
            ARouter.getInstance().build("/workspace_impl/approval/setting")
                .with(WorkSpaceGroupIdBean.createBundle(groupId, groupName, classType, companyId))
                .withInt(ENTRY, entry)
                .navigation()
        }
    }
}
