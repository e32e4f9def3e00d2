/*
 * Shows the settings screen for one approval process node. The shared base activity reads the node
 * from the intent and wires the confirm button. This class adds the back button, the node-name row
 * and the delete action, and copies the view model's node name into that row.
 */
package com.jz.workspace.ui.approval.activity

import android.view.View
import com.torlanex.scaffold.singleClick
import com.torlanex.workspaceimpl.databinding.WorkspaceActivityApprovalProcessSetNodeBinding
import com.jz.workspace.ui.approval.bean.getNodeName

/**
 * 功能说明：流程节点设置
 */
@Deprecated("业务变更，本身区分oa 和 物资 资金的，但是产品说底层改成一样！废弃旧的设置")
class ApprovalProcessSetNodeActivity:ApprovalProcessSetNodeBaseActivity() {

    private val mViewBinding: WorkspaceActivityApprovalProcessSetNodeBinding by lazy { WorkspaceActivityApprovalProcessSetNodeBinding.inflate(layoutInflater) }

    override fun getContentView(): View  = mViewBinding.root

    override fun bindClickSure(): View = mViewBinding.btnSure

    override fun preActive() {
        super.preActive()

        // This private initView runs after the base setup and is separate from the base's own
        // initView, not an override of it.
        initView()
    }

    private fun initView() {
        mViewBinding.titleBar.setOnNavbarLeftClickListener { finish() }
        mViewBinding.scaffoldRowNodeName.singleClick{ showNodeName() }
        mViewBinding.approvalSetNodeBase.bindDeleteNode { showDeletedNode() }
    }

    override fun subscribeObserver() {
        super.subscribeObserver()
        // Gives the embedded settings view the same view model, so that view and this activity
        // edit one shared node.
        mViewBinding.approvalSetNodeBase.bindViewModel(this,mViewModel)
        mViewModel.dataLiveDataNodeName.observe(this) {
            mViewBinding.scaffoldRowNodeName.setContentText(it.getNodeName())
        }
    }

}
