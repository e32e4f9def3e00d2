/*
 * Shows a lazily built SystemRuleSettingsView, sized to match its parent, as the content view.
 * preActive passes that view the view model and this fragment, and no observers are registered
 * here.
 */
package com.jz.workspace.ui.labor.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.jz.workspace.base.WorkSpaceBaseFragment
import com.jz.workspace.ui.labor.viewmodel.SystemRuleSettingsModel
import com.jz.workspace.ui.labor.widget.SystemRuleSettingsView

class SystemRuleSettingsFragment : WorkSpaceBaseFragment<SystemRuleSettingsModel>() {

    companion object {
        /**
         * Stores the caller's Bundle as the fragment arguments, so the system can rebuild the
         * fragment with the same arguments.
         */
        fun newInstance(args: Bundle) = SystemRuleSettingsFragment().apply {
            arguments = args
        }
    }

    val mViewBinding by lazy {
        SystemRuleSettingsView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    /**
     * ViewModelProvider(this) scopes the model to this fragment rather than its activity.
     */
    override fun createViewModel() = ViewModelProvider(this).get(SystemRuleSettingsModel::class.java)

    override fun getContentView(): View = mViewBinding

    override fun preActive() {
        mViewBinding.initView(mViewModel, this)
    }

    override fun dataObserve() {

    }

    override fun subscribeObserver() {

    }
}
