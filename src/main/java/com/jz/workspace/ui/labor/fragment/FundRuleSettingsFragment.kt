/*
 * Shows fund rule settings by making a single `FundRuleSettingsView` the fragment's whole content.
 * In `preActive`, the view receives the fragment-scoped view model and the fragment itself and
 * does its own setup, so this fragment registers no observers.
 */
package com.jz.workspace.ui.labor.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.jz.workspace.base.WorkSpaceBaseFragment
import com.jz.workspace.ui.labor.viewmodel.FundRuleSettingsModel
import com.jz.workspace.ui.labor.widget.FundRuleSettingsView

class FundRuleSettingsFragment : WorkSpaceBaseFragment<FundRuleSettingsModel>() {


    companion object {
        fun newInstance(args: Bundle): FundRuleSettingsFragment {
            val fragment = FundRuleSettingsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun createViewModel(): FundRuleSettingsModel {
        return ViewModelProvider(this).get(FundRuleSettingsModel::class.java)
    }

    override fun dataObserve() {

    }


    override fun subscribeObserver() {

    }


    /**
     * Created lazily on first access, which needs an attached context; -1 by -1 is MATCH_PARENT in
     * both directions.
     */
    val mViewBinding: FundRuleSettingsView by lazy {
        FundRuleSettingsView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(-1, -1)
        }
    }


    override fun getContentView(): View {
        return mViewBinding
    }

    override fun preActive() {
        // This is the same lazy instance that `getContentView` returns, so setup reaches the view
        // being shown.
        mViewBinding.initView(mViewModel,this@FundRuleSettingsFragment)

    }


}
