/*
 * Shows the company labor pool as a paged list of CompanyLaborListFragment pages or, when launched
 * with the BEAN_BOOLEAN extra, a single-page real-name statistics view fixed to one project.
 * preActive seeds the view model from intent extras and then builds the title bar, filter button,
 * tabs, pager and search box in that order, because the later steps read the seeded state.
 * Permission results from CompanyLaborViewModel decide whether the blacklist entry and the bottom
 * buttons appear. Search text and filter choices flow from this activity to the child fragments
 * through search and postUpdate, and only pages that are currently added receive them.
 */
package com.jz.workspace.ui.labor.activity

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.torlanex.scaffold.singleClick
import com.torlanex.workspaceimpl.R
import com.torlanex.workspaceimpl.databinding.WorkspaceActivityCompanyLaborListBinding
import com.jz.basic.databus.DataBus
import com.jz.basic.tools.NumberTools
import com.jz.basic.tools.interfimpl.JgjTextWatcher
import com.jz.common.manager.ActionStartCommon
import com.jz.common.utils.WorkspacePermissionUtils
import com.jz.common.widget.CommonBottomButtonViewGroup
import com.jz.workspace.base.WorkSpaceBaseActivity
import com.jz.workspace.constance.FROM_REAL_NAME_LIST
import com.jz.workspace.meerkat.WorkspaceEventUtils
import com.jz.workspace.ui.dialog.CompanyLaborLibShitDialog
import com.jz.workspace.ui.labor.bean.LaborListShitBean
import com.jz.workspace.ui.labor.bean.LaborListShitChildBean
import com.jz.workspace.ui.labor.fragment.CompanyLaborListFragment
import com.jz.workspace.ui.labor.viewmodel.CompanyLaborViewModel
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * desc   : 企业劳务库（劳务实名页面）
 */
@Route(path = "/workspace_impl/company_labor/list")
class CompanyLaborListActivity : WorkSpaceBaseActivity<CompanyLaborViewModel>() {
    /**
     * The first access to the binding also sets it as the content view, so the layout is installed
     * by whichever method touches mViewBinding first.
     */
    private val mViewBinding by lazy(LazyThreadSafetyMode.NONE) {
        WorkspaceActivityCompanyLaborListBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    /**
     * Holds the debounced search subscription so it can be disposed when the search box is set up
     * again or the activity is destroyed.
     */
    private var disposableSearch: Disposable? = null
    /**
     * Pages are kept in pager order, and a page's position in this list is the index used by the
     * adapter, getCurrFragment and executeChildMethod(Int).
     */
    private val childFragments = mutableListOf<CompanyLaborListFragment>()

    companion object {
        /**
         * @param bundle groupIdBean
         */
        @JvmStatic
        fun start(bundle: Bundle?) {
            // Plain list mode: no BEAN_BOOLEAN extra is written, so isShowRealName returns false.
            ARouter
                .getInstance()
                .build("/workspace_impl/company_labor/list")
                .with(bundle)
                .navigation()
        }

        /**
         * 打开劳务实名的统计页面，顶部显示项目类别
         *
         * @param bundle groupIdBean
         * @param index 左侧选中items的索引，pid所在项目类别index索引
         * @param pid 选中项目id
         * @param proName 项目名称
         */
        @JvmStatic
        fun start(bundle: Bundle, index: Int, pid: String?, proName: String?) {
            // The extra keys written here are the ones preActive and isShowRealName read back, and
            // BEAN_BOOLEAN set to true switches the screen into real-name statistics mode.
            ARouter
                .getInstance()
                .build("/workspace_impl/company_labor/list")
                .with(bundle)
                .withInt("int_parameter", index)
                .withString("ID_STRING", pid)
                .withString("STRING", proName)
                .withBoolean("BEAN_BOOLEAN", true)
                .navigation()
        }
    }

    override fun createViewModel(): CompanyLaborViewModel {
        return ViewModelProvider(this)[CompanyLaborViewModel::class.java]
    }

    private fun isShowRealName(): Boolean {
        // Defaults to false, so a launch without the extra opens the full labor pool with tabs,
        // search and filter.
        return intent.getBooleanExtra("BEAN_BOOLEAN", false)
    }

    /**定位参数*/
    override fun preActive() {
        // The view model is seeded before initView and initTabAndViewPager, because those methods
        // read the filter bean, isSift, the project label and index.
        if (isShowRealName()) {
            val index = intent.getIntExtra("int_parameter", 0)
            val pid = intent.getStringExtra("ID_STRING")
            val proName = intent.getStringExtra("STRING")
            // Builds a filter holding only the passed project: a null proName becomes an empty
            // name, and when safeParseInt yields null the project id falls back to 0.
            val shitBean = LaborListShitBean()
            shitBean.projectData.clear()
            shitBean.projectData.add(LaborListShitChildBean(proName ?: "", NumberTools.safeParseInt(pid) ?: 0))
            mViewModel.mLaborListShitBean.value = shitBean
            mViewModel.index = index
        }
        initView()
        initTabAndViewPager()
        initSearchView()
    }

    /**数据监听*/
    private fun observe() {
        // Each permission change rebuilds both the bottom buttons and the blacklist entry, which
        // read the add, enter and blacks permission values.
        mViewModel.changePermission.observe(this) {
            showMoreClick()
            showBlankView()
        }
        WorkspacePermissionUtils.initPermissionRead(
            this,
            mViewModel.getGroupId(),
            mViewModel.getClassType(),
            "enterprise-labor-pool_read",
            false
        )
        // A workspace permission change broadcast refetches permissions, and the result comes back
        // through changePermission above.
        DataBus.instance()
            .with("WORK_SPACE_PERMISSIONS_CHANGE_EID")
            .observeIn(this) {
                mViewModel.getPermissions()
            }
    }

    /**显示blankView*/
    private fun showBlankView() {
        //实名统计页面不显示黑名单
        if (!isShowRealName() && mViewModel.blacksPermission.value == true) {
            mViewBinding.titleBar.setNavbarRightText("黑名单")
            mViewBinding.titleBar.setOnNavbarRightClickListener {
                WorkspaceEventUtils.clickButton("/workspace/labor/warehouse", "黑名单", 8)
                CompanyLaborBlackListActivity.start(mViewModel.getGroupIdBean().createBundleInner())
            }
        } else {
            // Clearing both the text and the listener removes the entry when the blacks permission
            // is false or null, or when the screen is in real-name mode.
            mViewBinding.titleBar.setNavbarRightText("")
            mViewBinding.titleBar.setOnNavbarRightClickListener(null)
        }
    }

    override fun subscribeObserver() {
        observe()
    }

    override fun dataObserve() {
        // The permission fetch is started here while the observers are registered through
        // subscribeObserver, so the changePermission result reaches showMoreClick and
        // showBlankView.
        mViewModel.getPermissions()
    }

    /**初始化界面*/
    private fun initView() {
        mViewBinding.titleBar.setOnNavbarLeftClickListener {
            finish()
        }
        changeSiftViewStatus()
        mViewBinding.ivSift.singleClick {
            // The dialog starts from the current filter. On confirm, the new filter is stored, the
            // button tint is updated and every added page is refreshed, not just the visible one.
            CompanyLaborLibShitDialog(this).apply {
                initIntentData(mViewModel.getGroupIdBean().createBundleInner())
                setSelectData(mViewModel.mLaborListShitBean.value)
                setSure {
                    mViewModel.mLaborListShitBean.value = it
                    changeSiftViewStatus()
                    executeChildMethod(true)
                    dismiss()
                }
            }.show()
        }
        // Real-name mode hides the filter, search and tabs and shows the project type label
        // instead.
        if (isShowRealName()) {
            mViewBinding.titleBar.setNavbarTitleText("实名统计")
            mViewBinding.tvProTypeTitle.text = mViewModel.getShowProjectLabel()
            mViewBinding.ivSift.visibility = View.GONE
            mViewBinding.searchLayout.visibility = View.GONE
            mViewBinding.tabLayout.visibility = View.GONE
            mViewBinding.tvProTypeTitle.visibility = View.VISIBLE
        } else {
            mViewBinding.titleBar.setNavbarTitleText("企业劳务库")
            mViewBinding.tvProTypeTitle.text = ""
            mViewBinding.ivSift.visibility = View.VISIBLE
            mViewBinding.searchLayout.visibility = View.VISIBLE
            mViewBinding.tabLayout.visibility = View.VISIBLE
            mViewBinding.tvProTypeTitle.visibility = View.GONE
        }
    }

    /**修改筛选button is sift status*/
    fun changeSiftViewStatus() {
        // The tint follows mViewModel.isSift: the primary color when a filter is active, the
        // low-contrast text color otherwise.
        mViewBinding.ivSift.imageTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    this,
                    if (mViewModel.isSift) R.color.scaffold_primary else R.color.scaffold_text_low_dark
                )
            )
    }

    /**初始化tab和viewpager*/
    private fun initTabAndViewPager() {
        childFragments.clear()
        // Real-name mode has one page for mViewModel.index, marked with FROM_REAL_NAME_LIST.
        // Otherwise there are three pages, for 0, INDEX_UNVERIFIED and INDEX_VERIFIED. Tab titles
        // come from conversionIndexToLabel for the same indices, so each title lines up with its
        // page.
        val types = if (isShowRealName()) {
            childFragments.add(
                CompanyLaborListFragment.newInstance(
                    mViewModel.getGroupIdBean().createBundleInner().apply {
                        putInt("int_from", FROM_REAL_NAME_LIST)
                    },
                    mViewModel.index
                )
            )
            arrayOf(
                mViewModel.conversionIndexToLabel(mViewModel.index)
            )
        } else {
            childFragments.add(CompanyLaborListFragment.newInstance(mViewModel.getGroupIdBean()
                .createBundleInner(), 0))
            childFragments.add(CompanyLaborListFragment.newInstance(mViewModel.getGroupIdBean()
                .createBundleInner(), CompanyLaborViewModel.INDEX_UNVERIFIED))
            childFragments.add(CompanyLaborListFragment.newInstance(mViewModel.getGroupIdBean()
                .createBundleInner(), CompanyLaborViewModel.INDEX_VERIFIED))
            arrayOf(
                mViewModel.conversionIndexToLabel(0),
                mViewModel.conversionIndexToLabel(CompanyLaborViewModel.INDEX_UNVERIFIED),
                mViewModel.conversionIndexToLabel(CompanyLaborViewModel.INDEX_VERIFIED)
            )
        }
        // After recreation the pager reattaches its saved pages (tagged "f" + position), so those
        // instances take the place of the fresh ones.
        for (i in childFragments.indices) {
            (supportFragmentManager.findFragmentByTag("f$i") as? CompanyLaborListFragment)?.let {
                childFragments[i] = it
            }
        }
        mViewBinding.viewpager.currentItem = 0
        // Setting the limit to the page count makes the pager create and keep all pages, so search
        // and filter updates can reach pages that are not on screen.
        mViewBinding.viewpager.offscreenPageLimit = childFragments.size
        //registerOnPageListener
        mViewBinding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        })
        //为viewpager2设置adapter适配器
        mViewBinding.viewpager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return childFragments[position]
            }

            override fun getItemCount(): Int {
                return childFragments.size
            }
        }
        mViewBinding.tabLayout.setViewPager2(mViewBinding.viewpager, types)
    }

    /**初始化搜索view*/
    private fun initSearchView() {
        mViewBinding.searchLayout.setSearchCancelViewVisible(false)
        //搜索
        if (disposableSearch?.isDisposed == false) {
            disposableSearch?.dispose()
        }
        // The watcher emits every text change, and debounce passes a value on only after 300 ms
        // without further typing; for example, typing "abc" quickly produces a single search for
        // "abc".
        disposableSearch = Observable
            .create<String> { emitter ->
                val watcher = object : JgjTextWatcher() {
                    override fun afterTextChanged(s: Editable?) {
                        s?.let {
                            emitter.onNext(it.toString())
                        }
                    }
                }
                mViewBinding.searchLayout.setOnTextChangedListener(watcher)
                // Disposing the subscription runs this and detaches the watcher, so no text
                // listener outlives the stream.
                emitter.setCancellable {
                    mViewBinding.searchLayout.removeOnTextChangedListener(watcher)
                }
            }
            .debounce(300, TimeUnit.MILLISECONDS)
            .subscribe { str ->
                runOnUiThread { search(str) }
            }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (disposableSearch?.isDisposed == false) {
            disposableSearch?.dispose()
        }
    }

    /**获取当前界面*/
    private fun getCurrFragment(): CompanyLaborListFragment? {
        // Returns null when the current page is not added yet, or when the current item is out of
        // range for childFragments, which is caught as an exception.
        return try {
            val fragment = childFragments[mViewBinding.viewpager.currentItem]
            if (fragment.isAdded) {
                fragment
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**刷新搜索数据*/
    private fun search(str: String) {
        // Every added page gets the query, but only the visible page is refreshed right away
        // through executeChildMethod(false).
        childFragments.forEach {
            if (it.isAdded) {
                it.search(str)
            }
        }
        executeChildMethod(false)
    }

    /**
     * @param index 需要更新的fragment界面
     *
     * 用于筛选等操作后，刷新界面
     */
    fun executeChildMethod(index: Int) {
        // Only the page at index is refreshed, and only when it is added. An index outside 0 until
        // childFragments.size matches no iteration and does nothing.
        for (itemIndex in 0 until childFragments.size) {
            if (itemIndex == index && childFragments[index].isAdded) {
                childFragments[index].postUpdate()
            }
        }
    }

    /**
     * @param all true所有页面（筛选数据后调用）
     *
     * 用于筛选等操作后，刷新界面
     */
    private fun executeChildMethod(all: Boolean) {
        // true refreshes every added page, as after a filter change; false refreshes only the
        // current page, and does nothing when getCurrFragment returns null.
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

    /**动态展示添加工人按钮和工人进场按钮*/
    private fun showMoreClick() {
        val actions = mutableListOf<CommonBottomButtonViewGroup.ButtonAction>()
        // Buttons are added only for permissions whose value is true, so a null permission value
        // counts as not granted.
        if (mViewModel.addPermission.value == true) {
            actions.add(CommonBottomButtonViewGroup.ButtonAction("添加工人", {
                WorkspaceEventUtils.clickButton("/workspace/labor/warehouse", "添加工人", 7)
                ActionStartCommon.startWebH5(mViewModel.addUrl, this)
            }))
        }
        if (mViewModel.enterPermission.value == true) {
            actions.add(CommonBottomButtonViewGroup.ButtonAction("工人进场", {
                WorkspaceEventUtils.clickButton("/workspace/labor/warehouse", "工人进场", 6)
                CompanyLaborWorkerEnterActivity.start(mViewModel.getGroupIdBean().createBundleInner())
            }))
        }
        // Real-name mode always passes an empty list, so no bottom buttons show there whatever the
        // permissions.
        if (isShowRealName()) {
            actions.clear()
        }
        mViewBinding.flBottomLayout.setActions(actions)
    }
}
