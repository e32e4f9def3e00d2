/*
 * Shows a refreshable list of Int–String pairs from ChooseReferralUserViewModel, lets the user
 * pick one, and passes the pick on through CompanyStructureActivity.selectReferralUser.
 * startAction carries a caller bundle, a listener tag and a node id into the intent. preActive
 * hands that intent to the view model before it builds the views, and dataObserve starts the load
 * whose results reach the adapter through listLiveData. The same listener tag names a DataBus
 * channel, and any message on it closes the screen.
 */
package com.jz.workspace.ui.companystructure.activity

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.torlanex.scaffold.attachOnItemClickListener
import com.torlanex.scaffold.dp
import com.torlanex.scaffold.widget.ScaffoldMultipleStatusView
import com.torlanex.workspaceimpl.R
import com.torlanex.workspaceimpl.databinding.WorkspaceActivityCommonRefreshBinding
import com.jz.basic.databus.DataBus
import com.jz.basic.recyclerview.decoration.ItemDividerDecoration
import com.jz.workspace.base.BaseListRefreshActivity
import com.jz.workspace.ui.companystructure.adapter.ChooseReferralUserAdapter
import com.jz.workspace.ui.companystructure.viewmodel.ChooseReferralUserViewModel
import com.scwang.smartrefresh.layout.api.RefreshLayout

/**
 * @description 选择被转交的审批人
 */
class ChooseReferralUserActivity :
    BaseListRefreshActivity<ChooseReferralUserViewModel, Pair<Int, String>>() {

    companion object {
        @JvmStatic //提供静态方法给Java调用
        fun startAction(
            tagListener: String,
            fragmentActivity: FragmentActivity,
            bundle: Bundle,
            nodeId: Int,
        ) {
            // Extras from the bundle are copied first, so the TAG_LISTENER and NODE_ID values set
            // after them replace any keys of the same name that the caller's bundle carried.
            fragmentActivity.apply {
                val intent = Intent(this, ChooseReferralUserActivity::class.java)
                intent.putExtras(bundle)
                intent.putExtra("TAG_LISTENER", tagListener)
                intent.putExtra(NODE_ID, nodeId)
                startActivity(intent)
            }
        }

        const val NODE_ID = "NODE_ID"
    }

    /**
     * The first access inflates the layout and also sets it as the content view; NONE mode does no
     * locking, so this must only be touched from one thread.
     */
    private val mViewBinding by lazy(LazyThreadSafetyMode.NONE) {
        WorkspaceActivityCommonRefreshBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    private val adapter by lazy(LazyThreadSafetyMode.NONE) { ChooseReferralUserAdapter() }

    override fun bindRefreshLayout(): RefreshLayout = mViewBinding.refreshLayout

    override fun bindRecyclerView(): RecyclerView = mViewBinding.recyclerView

    override fun bindAdapter(): ChooseReferralUserAdapter = adapter

    override fun bindMultipleStatusView(): ScaffoldMultipleStatusView = mViewBinding.statusView

    override fun createViewModel(): ChooseReferralUserViewModel =
        ViewModelProvider(this).get(ChooseReferralUserViewModel::class.java)

    override fun preActive() {
        super.preActive()
        initData()
        initView()
    }

    private fun initData() {
        mViewModel.initIntentParma(intent)
    }

    private fun initView() {
        mViewBinding.titleLayout.setNavbarTitleText(intent.getStringExtra("SELECT_TITLE") ?: "选择被转交的审批人")

        mViewBinding.titleLayout.setOnNavbarLeftClickListener {
            finish()
        }
        mViewBinding.refreshLayout.setPureScrollMode(1)
        mViewBinding.recyclerView.addItemDecoration(
            ItemDividerDecoration(
                1.dp,
                0,
                ContextCompat.getColor(this, R.color.scaffold_divider_weak_dark)
            )
        )

        // On a row click, a missing TAG_LISTENER extra skips the call entirely; otherwise the new
        // bundle holds every intent extra plus NODE_USER_TYPE, taken from the Int of the clicked
        // pair.
        mViewBinding.recyclerView.attachOnItemClickListener(*intArrayOf(R.id.ib_move_up)) { _, position, _ ->
            CompanyStructureActivity.selectReferralUser(
                intent.getStringExtra("TAG_LISTENER") ?: return@attachOnItemClickListener false,
                createBundleInner().also {
                    it.putAll(intent.extras)
                    // This is written after putAll, so it wins over any NODE_USER_TYPE already in
                    // the extras; the !! throws if the adapter has no item at that position.
                    it.putInt("NODE_USER_TYPE", adapter.getItem(position)!!.first)
                }
            )
            return@attachOnItemClickListener false
        }
    }

    override fun subscribeObserver() {
        mViewModel.listLiveData.observe(this) {
            callBackList(it)
        }

        // Without a TAG_LISTENER extra the method returns here, so the list still updates but no
        // DataBus message can close the screen.
        DataBus.instance().with<String>(
            intent.getStringExtra("TAG_LISTENER") ?: return
        )
            .observeIn(this) {
                // The message content is ignored; receiving it is enough to finish the activity.
                finish()
            }
    }

    override fun dataObserve() {
        mViewModel.refresh()
    }

}
