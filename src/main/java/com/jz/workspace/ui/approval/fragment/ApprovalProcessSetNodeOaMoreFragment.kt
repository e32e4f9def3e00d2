/*
 * Shows the extra settings view for an approval process node, backed by a ViewModel shared at
 * activity scope. The view is built lazily, returned as the content view, and bound to the
 * ViewModel once observers are subscribed.
 */
package com.jz.workspace.ui.approval.fragment

import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.jz.workspace.base.WorkSpaceBaseFragment
import com.jz.workspace.ui.approval.viewmodel.ApprovalProcessSetNodeViewModel
import com.jz.workspace.ui.approval.weight.ApprovalProcessSetNodeMore

class ApprovalProcessSetNodeOaMoreFragment : WorkSpaceBaseFragment<ApprovalProcessSetNodeViewModel>() {
    override fun createViewModel(): ApprovalProcessSetNodeViewModel {
        // Taking the ViewModel from requireActivity() means fragments of the same activity share
        // one instance.
        return ViewModelProvider(requireActivity()).get(ApprovalProcessSetNodeViewModel::class.java)
    }

    override fun preActive() {
    }

    val mViewBinding by lazy {
        ApprovalProcessSetNodeMore(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun getContentView(): View {
        return mViewBinding
    }

    override fun dataObserve() {
    }

    override fun subscribeObserver() {
        mViewBinding.bindViewModel(this,mViewModel)
    }

}
