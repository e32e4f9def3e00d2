/*
 * Vertical container for the node-settings screen that inflates its layout into itself. Through
 * its binding it offers a delete-click hook and switches between the approver and CC user
 * sections. Nothing is shown until bindViewModel is called. After that, each node emitted by
 * dataLiveData rebinds the matching section and hides the other one.
 */
package com.jz.workspace.ui.approval.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.lifecycle.LifecycleOwner

import com.torlanex.scaffold.singleClick
import com.torlanex.workspaceimpl.databinding.WorkspaceActivityApprovalProcessSetNodeBaseBinding
import com.jz.workspace.ui.approval.bean.ApprovalProcessConstant
import com.jz.workspace.ui.approval.viewmodel.ApprovalProcessSetNodeViewModel

class ApprovalProcessSetNodeBase @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int? = 0
) : LinearLayout(context, attrs, defStyleAttr ?: 0) {

    /**
     * The layout is inflated with this LinearLayout as its parent, so its views become children of
     * this container.
     */
    val mViewBinding =
        WorkspaceActivityApprovalProcessSetNodeBaseBinding.inflate(
            LayoutInflater.from(context),
            this
        )

    init {
        orientation = VERTICAL
    }

    fun bindDeleteNode(showDeletedNode: () -> Unit) {
        // The delete click only calls the supplied callback and does no deleting itself.
        mViewBinding.flDelete.singleClick { showDeletedNode.invoke() }
    }

    fun bindViewModel(owner: LifecycleOwner, mViewModel: ApprovalProcessSetNodeViewModel) {
        // The observer is tied to the owner's lifecycle and runs again for every posted node.
        mViewModel.dataLiveData.observe(owner) {
            // An n_type other than approval or CC leaves both sections as they were.
            when (it.n_type) {
                ApprovalProcessConstant.APPROVE_TYPE_APPROVAL -> {// 审批人
                    // The section gets the owner and the view model so it can read and observe the
                    // same node.
                    mViewBinding.nodeUserSet.setNodeData(owner, mViewModel)
                    mViewBinding.nodeUserSetCc.visibility = GONE
                    mViewBinding.nodeUserSet.visibility = VISIBLE
                }
                ApprovalProcessConstant.APPROVE_TYPE_CC -> { // 抄送人
                    mViewBinding.nodeUserSetCc.setNodeData(owner, mViewModel)
                    mViewBinding.nodeUserSetCc.visibility = VISIBLE
                    mViewBinding.nodeUserSet.visibility = GONE
                }
            }
        }
    }
}
