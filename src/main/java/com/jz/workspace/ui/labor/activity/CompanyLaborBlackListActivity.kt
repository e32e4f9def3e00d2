/*
 * Shows the company labor blacklist: one list fragment inside a ViewPager2, a search box, a filter
 * dialog, and buttons for the operation log and for adding workers. preActive builds the buttons,
 * the pager and the search stream. subscribeObserver ties the view model's permission LiveData to
 * button visibility and refetches permissions when the permission-change bus event fires, and
 * dataObserve starts the first fetch. Typed text is debounced, handed to every attached fragment
 * and followed by an update of the current page; the fragment list is shared by the pager, search
 * and update methods.
 */
package com.jz.workspace.ui.labor.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.torlanex.scaffold.singleClick
import com.torlanex.workspaceimpl.databinding.WorkspaceActivityCompanyLaborBlackListBinding
import com.jz.basic.databus.DataBus
import com.jz.basic.tools.interfimpl.JgjTextWatcher
import com.jz.common.utils.WorkspacePermissionUtils
import com.jz.workspace.base.WorkSpaceBaseActivity
import com.jz.workspace.meerkat.WorkspaceEventUtils
import com.jz.workspace.ui.dialog.CompanyLaborBlackShitDialog
import com.jz.workspace.ui.labor.fragment.CompanyLaborBlackListFragment
import com.jz.workspace.ui.labor.viewmodel.CompanyLaborBlackViewModel
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 企业黑名单列表
 */
@Route(path = "/workspace_impl/company_labor/black_list")
class CompanyLaborBlackListActivity :
        WorkSpaceBaseActivity<CompanyLaborBlackViewModel>() {
    /**
     * The first access inflates the layout and installs it as the content view. NONE mode skips
     * locking, so reads stay on the main thread, which is why search results are posted back with
     * runOnUiThread.
     */
    private val mViewBinding: WorkspaceActivityCompanyLaborBlackListBinding by lazy(mode = LazyThreadSafetyMode.NONE) {
        WorkspaceActivityCompanyLaborBlackListBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    override fun createViewModel(): CompanyLaborBlackViewModel = ViewModelProvider(this).get(CompanyLaborBlackViewModel::class.java)
    private var disposableSearch: Disposable? = null
    override fun preActive() {
        initView()
        initTabAndViewPager()
        initSearchView()
    }

    override fun subscribeObserver() {
        mViewModel.blackEditPermission.observe(this, Observer {
            // Both null and false hide the add button with INVISIBLE, so it keeps its layout
            // space, unlike btnMore below, which uses GONE.
            mViewBinding.btnWorkersAdd.visibility = if (it != true) View.INVISIBLE else View.VISIBLE
        })
        mViewModel.operateLogPermission.observe(this, Observer {
            mViewBinding.btnMore.visibility = if (it) View.VISIBLE else View.GONE

        })
        val groupId = mViewModel.groupId
        val classType = mViewModel.classType
        WorkspacePermissionUtils.initPermissionRead(this, groupId, classType, WorkspacePermissionUtils.ENTERPRISE_LABOR_BLACKLIST_READ, false)
        // Re-requesting permissions on this event lets both button visibilities follow permission
        // changes while the screen is open.
        DataBus.instance().with("WORK_SPACE_PERMISSIONS_CHANGE_EID").observeIn(this) {
            //人员黑名单列表权限变化
            mViewModel.getPermissions()
        }
    }

    override fun dataObserve() {
        mViewModel.getPermissions()
    }

    private fun initView() {
        mViewBinding.titleBar.setOnNavbarLeftClickListener { finish() }
        mViewBinding.btnMore.singleClick {
            //点击了动作
            WorkspaceEventUtils.clickButton("/workspace/blacklist",
                mViewBinding.btnMore.text.toString(),
                1)
            //操作日志
            ARouter.getInstance().build("/workspace_impl/labor_operation_log")
                .with(createBundleInner()).withInt("int_parameter", 1)
                .navigation()
        }
        mViewBinding.btnWorkersAdd.singleClick {
            //点击了动作
            WorkspaceEventUtils.clickButton("/workspace/blacklist",
                mViewBinding.btnWorkersAdd.text.toString(),
                2)

            CompanyLaborBlackAddWorkerActivity.start(mViewModel.groupIdBean.createBundleInner(), null)
        }

        // The dialog opens prefilled with the current filter. Confirming with a non-null bean
        // stores it and calls isFilterChange. A null result leaves the filter unchanged.
        mViewBinding.ivSift.singleClick {
            //点击了动作
            CompanyLaborBlackShitDialog(this).initIntentData(mViewModel.groupIdBean.createBundleInner())
                .setSelectData(mViewModel.mLaborListShitBean.value).setSure {
                    it?.let { bean ->
                        mViewModel.mLaborListShitBean.value = bean
                        mViewModel.isFilterChange()
                    }
                }.loadData()
                .show()
        }
    }

    private val childFragments:MutableList<CompanyLaborBlackListFragment> = mutableListOf()
    private fun initTabAndViewPager() {
        // Clearing first keeps repeated calls from piling up duplicate pages.
        childFragments.clear()
        childFragments.add(CompanyLaborBlackListFragment.newInstance(mViewModel.groupIdBean.createBundleInner(), 0))
        // After recreation the pager reattaches its saved page (tagged "f0"), which takes the fresh one's place.
        (supportFragmentManager.findFragmentByTag("f0") as? CompanyLaborBlackListFragment)?.let { childFragments[0] = it }

        mViewBinding.viewpager.currentItem = 0
        // With the limit equal to the page count, every page stays alive off screen.
        mViewBinding.viewpager.offscreenPageLimit = childFragments.size
        mViewBinding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {})
        //设置适配器
        mViewBinding.viewpager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = childFragments.size

            // This returns the held instance rather than a new one, so the fragments that search
            // and postUpdate reach are the ones the pager shows.
            override fun createFragment(position: Int): Fragment = childFragments[position]
        }
    }
    private fun initSearchView() {
        mViewBinding.searchLayout.setSearchCancelViewVisible(false)
        // Any earlier subscription is disposed first, so a repeated call does not leave two
        // listeners feeding search.
        disposableSearch?.apply {
            if (!isDisposed) disposableSearch?.dispose()
        }
        // Disposing the subscription runs the cancellable below, which detaches the text watcher
        // from the search layout.
        disposableSearch = Observable.create<String> { emitter ->
            val textWatcher = object : JgjTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    // A null Editable emits nothing.
                    s?.toString()?.let { emitter.onNext(it) }
                }
            }
            mViewBinding.searchLayout.setOnTextChangedListener(textWatcher)
            emitter.setCancellable {
                mViewBinding.searchLayout.removeOnTextChangedListener(
                    textWatcher
                )
            }
        }.debounce(300, TimeUnit.MILLISECONDS)
            .subscribe {
                // debounce emits on an RxJava background scheduler, so work that touches the
                // fragments is posted back to the UI thread.
                runOnUiThread { search(it) }
            }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here removes the text watcher and drops any pending debounced emission after
        // the activity is gone.
        disposableSearch?.apply {
            if (!isDisposed) disposableSearch?.dispose()
        }
    }

    /**
     * Returns null when the current fragment is not attached, or when the index is out of range,
     * because the resulting exception is caught.
     */
    private fun getCurrFragment(): CompanyLaborBlackListFragment? {
        try {
            val currentItem = mViewBinding.viewpager.currentItem
            val fragment = childFragments[currentItem]
            if (fragment.isAdded) {
                return fragment
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * A null key is sent as an empty string. Every attached fragment gets the key, but only the
     * visible one is then told to update.
     */
    private fun search(key: String?) {
        childFragments.forEach {
            if (it.isAdded) {
                it.search(key ?: "")
            }
        }
        executeChildMethod(false)
    }

   /**
    * Updates only the page at index, if it is attached. An index outside 0 until size matches
    * nothing and does nothing.
    */
   fun executeChildMethod(index:Int) {
       val count = childFragments.size
       for (position in 0 until count) {
            if (position == index) {
                if (childFragments[position].isAdded) {
                    childFragments[position].postUpdate()
                }
            }
           }
       }
    /** 更新 */
    private fun executeChildMethod(all:Boolean) {
        // true updates every attached fragment; false updates only the current one, through
        // getCurrFragment.
        if (all) {
            childFragments.forEach {
                if (it.isAdded) {
                    it.postUpdate()
                }
            }
        } else {
            getCurrFragment()?.postUpdate()
        }
    }
    companion object {
        @JvmStatic
        fun start(bundle: Bundle?) {
            // Navigates through ARouter to this activity's own route, forwarding the bundle as
            // extras.
            ARouter.getInstance()
                .build("/workspace_impl/company_labor/black_list")
                .with(bundle)
                .navigation()
        }
    }
}
