/*
 * Shows the company's labour-group list with search, and shows or hides a "more" menu and an add
 * button by permissions held in LaborManageModel. The base list activity drives refresh and paging
 * through the bound refresh layout, RecyclerView and adapter. Results from loadData arrive on
 * laborListData as a keyword/list pair. Permission results arrive through changePermission and are
 * requested again whenever the DataBus permission-change key fires. The admin flag travels from
 * start through the intent extra that initIntent reads, and on to each group detail screen.
 */
package com.jz.workspace.ui.labor.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.torlanex.scaffold.attachAdapter
import com.torlanex.scaffold.singleClick
import com.torlanex.scaffold.adapter.base.BaseAppAdapter
import com.torlanex.scaffold.extension.lazyNone
import com.torlanex.workspaceimpl.databinding.WorkspaceActivityLaborManagerBinding
import com.jz.basic.databus.DataBus
import com.jz.basic.recyclerview.decoration.SimpleSpaceDecoration
import com.jz.common.utils.WorkspacePermissionUtils
import com.jz.workspace.base.BaseListRefreshActivity
import com.jz.workspace.meerkat.WorkspaceEventUtils
import com.jz.workspace.meerkat.markEventClickButton
import com.jz.workspace.ui.approval.utils.ApprovalDialogUtils
import com.jz.workspace.ui.labor.adapter.LaborManagerListAdapter
import com.jz.workspace.ui.labor.bean.LaborManageListBean
import com.jz.workspace.ui.labor.viewmodel.LaborManageModel
import com.scwang.smartrefresh.layout.api.RefreshLayout

@Route(path = "/workspace_impl/company_labor_manager/list")
class LaborManagerActivity : BaseListRefreshActivity<LaborManageModel, LaborManageListBean>() {

    /**
     * Tracks whether itemDecoration is currently attached, so repeated empty-keyword results do
     * not add the same decoration again.
     */
    var added = false
    private var isManage = false

    companion object {
        @JvmStatic
        fun start(bundle: Bundle?, isManage: Boolean) {
            ARouter.getInstance()
                .build("/workspace_impl/company_labor_manager/list")
                .with(bundle)
                .withBoolean("is_admin_or_creator", isManage)
                .navigation()
        }
    }

    /**
     * First access inflates the layout and also sets it as the content view, so whichever override
     * touches viewBinding first installs the screen.
     */
    private val viewBinding: WorkspaceActivityLaborManagerBinding by lazy(LazyThreadSafetyMode.NONE) {
        WorkspaceActivityLaborManagerBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    override fun createViewModel(): LaborManageModel {
        return ViewModelProvider(this)[LaborManageModel::class.java]
    }

    override fun bindRefreshLayout(): RefreshLayout {
        return viewBinding.refreshLayout
    }

    override fun bindRecyclerView(): RecyclerView {
        return viewBinding.rvMember
    }

    override fun bindAdapter(): BaseAppAdapter<LaborManageListBean, *> {
        // isManage is read when a row is tapped, not when the adapter is built, so it carries the
        // value initIntent set at the end of preActive.
        return LaborManagerListAdapter {
            LaborGroupDetailActivity.start(
                mViewModel.groupIdBean.createBundleInner(),
                it.id,
                isManage
            )
        }
    }

    override fun subscribeObserver() {
        mViewModel.laborListData.observe(this, {
            val keyword = it.first
            // The list is handed to the base class before the decoration changes, and the keyword
            // reaches the adapter last.
            callBackList(it.second)
            // With an empty keyword the spacing is added once; any non-empty keyword removes it,
            // so search results show without the 40dp gaps.
            if (keyword.isEmpty() && !added) {
                viewBinding.rvMember.addItemDecoration(itemDecoration)
                added = true
            } else if (keyword.isNotEmpty()) {
                viewBinding.rvMember.removeItemDecoration(itemDecoration)
                added = false
            }
            (viewBinding.rvMember.adapter as? LaborManagerListAdapter)?.keyword = keyword
        })
        mViewModel.changePermission.observe(this, {
            viewBinding.btnMore.visibility =
                if ((mViewModel.workerManagePermission.value ?: false) || mViewModel.evaluator.value == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            viewBinding.btnAdd.visibility = if (mViewModel.addPermission.value == true) {
                View.VISIBLE
            } else View.GONE
            // The bottom bar depends only on btnAdd, so it is hidden exactly when addPermission is
            // not true.
            viewBinding.llBottom.visibility = if (viewBinding.btnAdd.visibility == View.GONE) {
                View.GONE
            } else View.VISIBLE
        })
        // Starts a read-permission check for "working-team-manage_read" on this group id and class
        // type.
        WorkspacePermissionUtils.initPermissionRead(
            this,
            mViewModel.groupId,
            mViewModel.classType,
            "working-team-manage_read",
            false
        )
        //添加权限观察者
        DataBus.instance().with("WORK_SPACE_PERMISSIONS_CHANGE_PID")
            .observeIn(this) { mViewModel.getPermissions() }
    }

    override fun dataObserve() {
        // Loads the list and the permissions together on first bind.
        mViewModel.loadData()
        mViewModel.getPermissions()
    }

    override fun onRestart() {
        super.onRestart()
        // Coming back from another screen reloads the list with retryHttp set, so groups added or
        // changed elsewhere show up.
        mViewModel.retryHttp = true
        mViewModel.loadData()
    }

    override fun preActive() {
        super.preActive()
        viewBinding.titleLayout.setOnNavbarLeftClickListener {
            finish()
        }
        viewBinding.btnMore.singleClick {
            markEventClickButton(
                "/project/laborgroup",
                "更多",
                9,
                WorkspaceEventUtils.BLOCK_MAIN
            )
            // The worker permission contributes two options and evaluator contributes one, in this
            // order; laborManageDialogCallback rebuilds the same list to map the chosen index.
            val moreOperation = mutableListOf<String>()
            if (mViewModel.workerManagePermission.value == true) {
                moreOperation.add("工人进场")
                moreOperation.add("工人退场")
            }
            if (mViewModel.evaluator.value == true) {
                moreOperation.add("查看全部评价")
            }
            ApprovalDialogUtils.moreLaborManageDialog(
                this,
                moreOperation,
                laborManageDialogCallback(this),
            )
        }
        viewBinding.btnAdd.singleClick {
            markEventClickButton(
                "/project/laborgroup",
                "新增班组",
                7,
                WorkspaceEventUtils.BLOCK_MAIN
            )
            // The current intent extras are forwarded to the add screen.
            AddLaborGroupActivity.start(intent.extras, isEdit = true)
        }
        viewBinding.searchLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Each edit stores the text, with null as empty, and reloads, so clearing the box
                // brings back the full list and its spacing.
                mViewModel.keywork = s?.toString().orEmpty()
                mViewModel.loadData()
            }

        })
        viewBinding.rvMember.adapter?.let {
            // The empty view is attached only if the RecyclerView already has its adapter at this
            // point.
            viewBinding.svEmpty.attachAdapter(it)
        }
        viewBinding.svEmpty.setTitleText("没有匹配的班组数据")
        // Runs last in preActive, so isManage stays false until here.
        initIntent()
    }

    /**
     * “更多”里的操作；选项与 btnMore 点击时列出的一致
     */
    private fun laborManageDialogCallback(activity: LaborManagerActivity): (Int) -> Unit = { pos ->
        val moreOperation = mutableListOf<String>()
        if (mViewModel.workerManagePermission.value == true) {
            // The options must be added in the same order as in the btnMore click, because the
            // dialog reports only an index.
            moreOperation.add("工人进场")
            moreOperation.add("工人退场")
        }
        if (mViewModel.evaluator.value == true) {
            // With only evaluator true, the list is just "查看全部评价", so pos 0 opens the evaluation
            // route; with both flags true, pos 2 does. An index beyond the list gives null and
            // nothing opens.
            moreOperation.add("查看全部评价")
        }
        val bundle = mViewModel.groupIdBean.createBundleInner()
        when (moreOperation.getOrNull(pos)) {
            "工人进场" -> CompanyLaborWorkerEnterActivity.start(bundle)
            "工人退场" -> CompanyLaborWorkerQuitActivity.start(bundle)
            "查看全部评价" -> ARouter.getInstance().build("/labor/evaluate").with(bundle).navigation(activity)
        }
    }

    private fun initIntent() {
        // Falls back to false when the activity was opened without the extra.
        isManage = this.intent.getBooleanExtra("is_admin_or_creator", false)
    }

    /**
     * Created once on first use, so the same instance can be removed later; it adds 40dp
     * transparent gaps before the first item, between items and after the last.
     */
    val itemDecoration: SimpleSpaceDecoration by lazyNone {
        SimpleSpaceDecoration(
            spaceHeightDp = 40,
            spaceColor = Color.TRANSPARENT,
            showLastSpace = true,
            showFirstSpace = true
        )
    }
}
