/*
 * Shows the basic settings view for an approval process node and passes its delete-node action to
 * the host activity. It takes the ViewModel from the activity scope and builds the view lazily. In
 * subscribeObserver it sets the delete callback first, then binds the view to the ViewModel.
 */
package com.jz.workspace.ui.approval.fragment

import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.jz.workspace.base.WorkSpaceBaseFragment
import com.jz.workspace.ui.approval.activity.ApprovalProcessSetNodeBaseActivity
import com.jz.workspace.ui.approval.viewmodel.ApprovalProcessSetNodeViewModel
import com.jz.workspace.ui.approval.weight.ApprovalProcessSetNodeBase

class ApprovalProcessSetNodeOaPersonnelFragment : WorkSpaceBaseFragment<ApprovalProcessSetNodeViewModel>() {
    override fun createViewModel(): ApprovalProcessSetNodeViewModel {
        return ViewModelProvider(requireActivity()).get(ApprovalProcessSetNodeViewModel::class.java)
    }

    override fun preActive() {
    }

    val mViewBinding by lazy {
        ApprovalProcessSetNodeBase(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun getContentView(): View {
        mViewBinding.apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return mViewBinding
    }

    override fun dataObserve() {
    }

    override fun subscribeObserver() {
        mViewBinding.bindDeleteNode{
            // The callback acts only when the host is an ApprovalProcessSetNodeBaseActivity. In
            // any other host, or when activity is null after detach, pressing delete does nothing.
            if (activity is ApprovalProcessSetNodeBaseActivity){
                (activity as ApprovalProcessSetNodeBaseActivity).showDeletedNode()
            }
        }
        mViewBinding.bindViewModel(this, mViewModel)
    }
}
