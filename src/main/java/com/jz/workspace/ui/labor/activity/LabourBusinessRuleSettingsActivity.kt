/*
 * Hosts labour, system and fund rule settings as three tabs in a ViewPager2. preActive wires the
 * back button and then builds the pager. Each fragment gets its own bundle from createBundleInner,
 * and tab titles are bound by position to the fragment list. Nothing is observed or loaded here.
 */
package com.jz.workspace.ui.labor.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.torlanex.workspaceimpl.databinding.WorkspaceLabourBusinessRuleSettingActivityBinding
import com.jz.workspace.base.WorkSpaceBaseActivity
import com.jz.workspace.base.WorkSpaceBaseFragment
import com.jz.workspace.base.WorkSpaceBaseViewModel
import com.jz.workspace.ui.labor.fragment.FundRuleSettingsFragment
import com.jz.workspace.ui.labor.fragment.LabourBusinessRuleSettingsFragment
import com.jz.workspace.ui.labor.fragment.SystemRuleSettingsFragment
import com.jz.workspace.ui.labor.viewmodel.LabourBusinessRuleSettingsModel

@Route(path = "/workspace_impl/labour_business_rule_setting")
class LabourBusinessRuleSettingsActivity : WorkSpaceBaseActivity<LabourBusinessRuleSettingsModel>() {
    /**
     * Filled in initViewPager; its order sets the page order and must match the tab titles.
     */
    private val childFragments: MutableList<WorkSpaceBaseFragment<out WorkSpaceBaseViewModel>> = mutableListOf()
    /**
     * Inflated on first access; the root is handed to the base activity through getContentView.
     */
    private val mViewBinding: WorkspaceLabourBusinessRuleSettingActivityBinding by lazy {
        WorkspaceLabourBusinessRuleSettingActivityBinding.inflate(
            layoutInflater
        )
    }

    override fun getContentView(): View {
        return mViewBinding.root
    }

    override fun createViewModel(): LabourBusinessRuleSettingsModel {
        return ViewModelProvider(this).get(LabourBusinessRuleSettingsModel::class.java)
    }

    override fun subscribeObserver() {

    }

    override fun dataObserve() {
    }

    private fun initViewPager(){
        // createBundleInner is called once per fragment, so each receives a separate bundle.
        childFragments.add(LabourBusinessRuleSettingsFragment.newInstance(createBundleInner()))
        childFragments.add(SystemRuleSettingsFragment.newInstance(createBundleInner()))
        childFragments.add(FundRuleSettingsFragment.newInstance(createBundleInner()))

        mViewBinding.viewpager.currentItem = 0
        // The limit equals the page count of 3, so all tabs stay created while switching.
        mViewBinding.viewpager.offscreenPageLimit = childFragments.size
        mViewBinding.viewpager.adapter = object : FragmentStateAdapter(this@LabourBusinessRuleSettingsActivity) {
            override fun getItemCount(): Int {
                return childFragments.size
            }

            override fun createFragment(position: Int): Fragment {
                // Returns the pre-built instances, so position 0 is always the labour rules
                // fragment.
                return childFragments[position]
            }
        }
        mViewBinding.tabLayout.visibility = View.VISIBLE
        // Titles map by index: 0 labour, 1 system, 2 fund, and the array must stay the same length
        // as childFragments.
        mViewBinding.tabLayout.setViewPager2(mViewBinding.viewpager, arrayOf("劳务规则","系统规则","资金规则"))
    }

    override fun preActive() {
        mViewBinding.topBar.navbarLeftLayoutView?.setOnClickListener {
            finish()
        }
        // initViewPager appends to childFragments and is called only from here.
        initViewPager()
    }

    companion object {
        @JvmStatic
        fun start(bundle: Bundle?) {
            // Forwards the caller's bundle as route extras.
            ARouter.getInstance().build("/workspace_impl/labour_business_rule_setting").with(bundle).navigation()
        }
    }
}
