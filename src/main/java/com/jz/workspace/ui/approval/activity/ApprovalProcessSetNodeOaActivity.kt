/*
 * Builds the node settings screen used for OA process nodes. On top of the base flow, it reads the
 * preceding nodes passed as JSON and shows the settings in a ViewPager2 whose pages depend on
 * whether the node is an approval node. The personnel page is always present. The more-operations
 * page and the tab strip appear only when mViewModel.isApproval() is true. The fragments live in
 * childFragments, which the adapter reads for its page count and its pages.
 */
package com.jz.workspace.ui.approval.activity

import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.gson.reflect.TypeToken
import com.torlanex.scaffold.singleClick
import com.torlanex.workspaceimpl.databinding.WorkspaceActivityApprovalProcessSetNodeOaBinding
import com.jz.common.di.gson
import com.jz.workspace.base.WorkSpaceBaseFragment
import com.jz.workspace.base.WorkSpaceBaseViewModel
import com.jz.workspace.ui.approval.bean.ProcessNodeBean
import com.jz.workspace.ui.approval.bean.getNodeName
import com.jz.workspace.ui.approval.fragment.ApprovalProcessSetNodeOaMoreFragment
import com.jz.workspace.ui.approval.fragment.ApprovalProcessSetNodeOaPersonnelFragment
import com.jz.workspace.ui.approval.viewmodel.ApprovalProcessSetNodeViewModel
import com.jz.workspace.ui.labor.activity.setViewPager2

/**
 * 功能说明：流程节点设置
 */
class ApprovalProcessSetNodeOaActivity:ApprovalProcessSetNodeBaseActivity() {

    /**
     * Filled in initViewPager. Its order matches the tab titles array, with personnel first.
     */
    val childFragments = mutableListOf<WorkSpaceBaseFragment<out WorkSpaceBaseViewModel>>()

    private val mViewBinding: WorkspaceActivityApprovalProcessSetNodeOaBinding by lazy { WorkspaceActivityApprovalProcessSetNodeOaBinding.inflate(layoutInflater) }

    override fun getContentView(): View  = mViewBinding.root

    override fun createViewModel():ApprovalProcessSetNodeViewModel = ViewModelProvider(this).get(ApprovalProcessSetNodeViewModel::class.java)


    override fun bindClickSure(): View = mViewBinding.btnSure

    override fun preActive() {
        super.preActive()
        // Runs after the base setup, which loads the intent's node into the view model before
        // initViewPager asks isApproval.
        initView()
        initViewPager()
    }

    private fun initView() {
        val preList = intent.getStringExtra("PRE_NODE_KEY")
        // A missing or empty PRE_NODE_KEY extra leaves preListNode unchanged.
        if (!TextUtils.isEmpty(preList)){
            val listType = object : TypeToken<List<ProcessNodeBean>>() {}.type
            // Gson can produce null entries, so the list is typed as nullable and filtered before
            // posting. For example, a JSON array of one node and a null posts a one-item list.
            val listBean :MutableList<ProcessNodeBean?> = gson.fromJson(preList,listType)
            // postValue delivers the list on the main thread later, not immediately.
            mViewModel.preListNode.postValue(listBean.filterNotNull())
        }
        mViewBinding.titleBar.setOnNavbarLeftClickListener { finish() }
        mViewBinding.scaffoldRowNodeName.singleClick{ showNodeName() }
    }

    private fun initViewPager() {

        childFragments.add(ApprovalProcessSetNodeOaPersonnelFragment())
        if (mViewModel.isApproval()){
            childFragments.add(ApprovalProcessSetNodeOaMoreFragment())
        }

        mViewBinding.viewpager.setCurrentItem(0)
        // The limit equals the page count, so with one or two pages every page stays alive instead
        // of being recreated on swipe.
        mViewBinding.viewpager.offscreenPageLimit = childFragments.size
        mViewBinding.viewpager.adapter = object : FragmentStateAdapter(this){
            override fun getItemCount(): Int = childFragments.size

            override fun createFragment(position: Int): Fragment = childFragments[position]
        }

        // When only the personnel page exists, the tab strip is hidden. The single title is still
        // passed, so setViewPager2 gets one title per page.
        mViewBinding.tabLayout.isVisible = mViewModel.isApproval()
        val array: Array<String> = when(mViewModel.isApproval()){
            true -> arrayOf("审批规则设置", "更多操作")
            else -> arrayOf("审批规则设置")
        }
        mViewBinding.tabLayout.setViewPager2(mViewBinding.viewpager, array)
    }


    override fun subscribeObserver() {
        super.subscribeObserver()

        mViewModel.dataLiveDataNodeName.observe(this){
            mViewBinding.scaffoldRowNodeName.setContentText(it.getNodeName())
        }
    }

}
