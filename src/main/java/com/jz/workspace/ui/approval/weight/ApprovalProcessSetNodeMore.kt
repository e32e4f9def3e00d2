/*
 * A frame holding a node's extra-feature sections, inflated from its binding. bindViewModel hands
 * the same lifecycle owner and view model to the nodeMoreCallback and nodeMoreReferral children,
 * so both read and write one shared data object.
 */
package com.jz.workspace.ui.approval.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.torlanex.workspaceimpl.databinding.WorkspaceActivityApprovalProcessSetNodeMoreBinding
import com.jz.workspace.ui.approval.viewmodel.ApprovalProcessSetNodeViewModel

/**
 * 扩展功能
 */
class ApprovalProcessSetNodeMore : FrameLayout {

    val mViewBinding: WorkspaceActivityApprovalProcessSetNodeMoreBinding

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int? = 0
    ) : super(context, attrs, defStyleAttr ?: 0) {
        // Passing true attaches the inflated layout to this frame as its child.
        mViewBinding = WorkspaceActivityApprovalProcessSetNodeMoreBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    }

    fun bindViewModel(
        owner: LifecycleOwner,
        mViewModel: ApprovalProcessSetNodeViewModel,
    ) {
        // Each child registers its own observers on dataLiveData, so calling this again adds
        // further observers.
        mViewBinding.nodeMoreCallback.bindViewModel(owner,mViewModel)

        mViewBinding.nodeMoreReferral.bindViewModel(owner,mViewModel)

        mViewModel.dataLiveData.observe(owner){

        }
    }


}
