/*
 * Hosts a LabourBusinessRuleSettingsView that fills the whole fragment area. In preActive it hands
 * that view this fragment's view model and the fragment itself, and both observer hooks are left
 * empty.
 */
package com.jz.workspace.ui.labor.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.jz.workspace.base.WorkSpaceBaseFragment
import com.jz.workspace.ui.labor.viewmodel.LabourBusinessRuleSettingsModel
import com.jz.workspace.ui.labor.widget.LabourBusinessRuleSettingsView

class LabourBusinessRuleSettingsFragment : WorkSpaceBaseFragment<LabourBusinessRuleSettingsModel>() {

    companion object{
        fun newInstance(args: Bundle) = LabourBusinessRuleSettingsFragment().apply {
            arguments = args
        }
    }

    /**
     * Built on first access with requireContext, so touching it before the fragment is attached
     * throws IllegalStateException.
     */
    val mViewBinding by lazy {
        LabourBusinessRuleSettingsView(requireContext()).apply { layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT) }
    }

    override fun createViewModel(): LabourBusinessRuleSettingsModel {
        // ViewModelProvider(this) scopes the model to this fragment, so it lives as long as the
        // fragment and is not shared with the activity.
        return ViewModelProvider(this).get(LabourBusinessRuleSettingsModel::class.java)
    }

    override fun getContentView(): View {
        return mViewBinding
    }

    override fun preActive() {
        mViewBinding.initView(mViewModel,this)
    }

    override fun dataObserve() {

    }

    override fun subscribeObserver() {

    }
}
