/*
 * Hosts the approval process editor. The activity reads the module type from its intent, hands it
 * to the shared view model, and switches between a node list tab and an advanced settings tab
 * through processSetPage. The title bar's right action offers sorting only while the list tab is
 * visible, holds at least two nodes and is not already sorting. closeSort must end sort mode
 * before leaving or saving can go ahead, and a saveSuccess of true from the view model closes the
 * page. The static startAction runs a process check first, then opens either a web page or this
 * activity.
 */
package com.jz.workspace.ui.approval.activity

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.flyco.tablayout.listener.OnTabSelectListener
import com.torlanex.scaffold.isSafeFastDoubleClick
import com.torlanex.scaffold.singleClick
import com.torlanex.workspaceimpl.databinding.WorkspaceActivityApprovalProcessSetBinding
import com.jz.basic.databus.DataBus
import com.jz.common.utils.DialogUtils
import com.jz.common.utils.WorkspacePermissionUtils
import com.jz.workspace.base.WorkSpaceBaseActivity
import com.jz.workspace.bean.WorkSpaceGroupIdBean
import com.jz.workspace.ui.approval.viewmodel.ApprovalProcessSetViewModel

import com.alibaba.android.arouter.launcher.ARouter
import com.jz.common.manager.ActionStartCommon

import io.reactivex.disposables.Disposable

/**
 * 审批流程编辑页面
 */
@Route(path = "/workspace_impl/approval/set_process")
class ApprovalProcessSetActivity : WorkSpaceBaseActivity<ApprovalProcessSetViewModel>() {
    /**
     * Created on first access; getContentView and every later use share the same binding instance.
     */
    private val mViewBinding by lazy {
        WorkspaceActivityApprovalProcessSetBinding.inflate(layoutInflater)
    }

    override fun getContentView(): View {
        return mViewBinding.root
    }

    override fun createViewModel(): ApprovalProcessSetViewModel {
        return ViewModelProvider(this)[ApprovalProcessSetViewModel::class.java]
    }

    /**
     * Intent parsing runs before initView, so the model type and OA flag are set on the view model
     * before the child views are bound to it.
     */
    override fun preActive() {
        initIntent()
        initView()
    }

    private fun initIntent(){
        // A missing or empty module type finishes the page, and the view model is then never given
        // a model type.
        val moduleNamess = intent.getStringExtra(MODULE_TYPE)?:""
        if(TextUtils.isEmpty(moduleNamess)){
            finish()
            return
        }
        mViewModel.isOa = intent.getBooleanExtra(MODULE_OA, false)
        mViewModel.initModelType(moduleNamess)
    }

    private fun initView(){
        mViewBinding.navigationView.setTabData(arrayOf("流程设计","高级设置"))
        mViewBinding.navigationView.currentTab = 0
        mViewBinding.navigationView.setOnTabSelectListener(object : OnTabSelectListener{
            override fun onTabSelect(position: Int) {
                // 改变数据
                mViewModel.processSetPage.postValue(position)
                // Switching tabs leaves sort mode without calling saveSortList, unlike the save
                // button.
                mViewBinding.approvalListView.isSortShow = false
                // 回恢复
                mViewModel.refreshNode()
            }

            override fun onTabReselect(position: Int) {

            }
        })
        mViewBinding.approvalListView.bindViewModel(this,mViewModel)
        mViewBinding.approvalSettingView.bindViewModel(this,mViewModel)
        mViewBinding.titleBar.setOnNavbarLeftClickListener {
            it.isSafeFastDoubleClick {
                if (!closeSort(false)) return@isSafeFastDoubleClick // 取消排序
                // An empty node list on the first tab closes the page at once; any other state
                // shows a confirmation dialog, and only a positive answer finishes.
                if(mViewModel.nodeListLiveData.value.isNullOrEmpty() && mViewModel.processSetPage.value == 0){
                    finish()
                    return@isSafeFastDoubleClick
                }
                DialogUtils.showDoubleUnfilledBt(this, P_S_EXIT_EDIT,NONE ,null){ n ->
                    if(n){
                        finish()
                    }
                }
            }
        }
        mViewBinding.btnSure.singleClick {
            if (!closeSort(true)) return@singleClick // 将保存值赋值进去

            // While sorting, a first press only commits the order and returns; a later press
            // validates the nodes and submits only if checkNodeData passes.
            if(mViewModel.checkNodeData(this)){
                mViewModel.saveCommitHttp()
            }

        }
        // 保存后改变title
        mViewBinding.approvalListView.setChangeSortList {
            changeRightTitle()
        }
        // Sets the right action for the initial state; later updates come from the sort callback,
        // closeSort and the page observer.
        changeRightTitle()
    }

    // 关闭排序模式，返回 true 表示当前未处于排序中，可继续后续操作
    private fun closeSort(save: Boolean): Boolean {
        // Example: with sort mode on, save=true commits the order through saveSortList, while
        // save=false reloads through refreshNode; either way sort mode ends and false is returned,
        // so the caller stops.
        if(mViewBinding.approvalListView.isSortShow){ // 排序中
            if(save){
                mViewModel.saveSortList() // 录入进去
            }else{
                mViewModel.refreshNode()
            }
            mViewBinding.approvalListView.isSortShow = false
            changeRightTitle()
            return false
        }else{
            return true
        }
    }

    // 改变文字
    private fun changeRightTitle(){

        // Example: a visible list tab with 2 nodes and no active sorting shows the sort action; 1
        // node, the settings tab or active sorting clears both the text and the listener.
        if(mViewBinding.approvalListView.visibility == View.VISIBLE
            && mViewModel.nodeListLiveData.value.orEmpty().size >= 2
            && !mViewBinding.approvalListView.isSortShow){
            mViewBinding.titleBar.setNavbarRightText("排序")
            mViewBinding.titleBar.setOnNavbarRightClickListener {
                it.isSafeFastDoubleClick {
                    mViewBinding.approvalListView.changeSortClick()
                }
            }
            return
        }
        mViewBinding.titleBar.setNavbarRightText("")
        mViewBinding.titleBar.setOnNavbarRightClickListener(null)
    }

    override fun subscribeObserver() {
        WorkspacePermissionUtils.initPermissionRead(
            this, mViewModel.groupId, mViewModel.classType, "approval-setting_enter", false)
        // 关闭界面
        mViewModel.saveSuccess.observe(this) {
            // Comparing with true treats a null value as not saved.
            if (it == true) {
                finish()
            }
        }
        mViewModel.needLoadHasCommonSet.observe(this){
            if(it == true){
                DialogUtils.showDoubleUnfilledBt(this, content = "是否复制通用审批设置?"){ n ->
                    if(n){
                        // Accepting reloads with a null argument, the same call that dataObserve
                        // makes.
                        mViewModel.loadHttp(null)
                    }
                }
                // Resetting the flag to false stops the dialog from showing again when LiveData
                // re-delivers its last value to a new observer.
                mViewModel.needLoadHasCommonSet.postValue(false)
            }
        }

        mViewModel.processSetPage.observe(this){
            // 0 shows the list tab, 1 shows the settings tab, and any other value hides both; each
            // shown view gets onShow and each hidden view gets onHide.
            if(it == 0){
                mViewBinding.approvalSettingView.visibility = View.GONE
                mViewBinding.approvalSettingView.onHide()
                mViewBinding.approvalListView.visibility = View.VISIBLE
                mViewBinding.approvalListView.onShow()
            }else if(it == 1){
                mViewBinding.approvalSettingView.visibility = View.VISIBLE
                mViewBinding.approvalSettingView.onShow()
                mViewBinding.approvalListView.visibility = View.GONE
                mViewBinding.approvalListView.onHide()
            }else{
                mViewBinding.approvalSettingView.visibility = View.GONE
                mViewBinding.approvalSettingView.onHide()
                mViewBinding.approvalListView.visibility = View.GONE
                mViewBinding.approvalListView.onHide()
            }
            // Runs after every page change because the sort action depends on the list's
            // visibility.
            changeRightTitle()
        }
    }

    override fun dataObserve() {
        mViewModel.loadHttp(null)
        mViewModel.loadCompanyNameHttp()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back while sorting only leaves sort mode and reports the key as handled, so the activity
        // stays open.
        if(KeyEvent.KEYCODE_BACK == keyCode && !closeSort(false)) return true // 消耗了
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewBinding.approvalListView.destroy()
        mViewBinding.approvalSettingView.destroy()
        // When no save has succeeded, "0" is posted on the DataBus channel named after this route.
        if(mViewModel.saveSuccess.value != true){
            DataBus.instance().with<String>("/workspace_impl/approval/set_process").postData("0")
        }
    }

    companion object{
        private const val MODULE_TYPE = "MODULE_TYPE"

        private const val MODULE_OA = "MODULE_OA"

        @JvmStatic
        fun startAction(fragmentActivity: FragmentActivity, bundle: Bundle, moduleType:String): Disposable? {
            // Passes a null oa, so the OA flag then comes from the process check.
            return startAction(fragmentActivity,bundle,moduleType,null)
        }

        // 附加是否是oa
        @JvmStatic
        fun startAction(fragmentActivity: FragmentActivity, bundle: Bundle, moduleType:String, oa:Boolean? = null): Disposable? {
            // Group id, class type and group name are read from the caller's bundle through
            // initIntentData.
            val pauseDisposableData = WorkSpaceGroupIdBean().apply {
                initIntentData(bundle)
            }
            // Returns the check's Disposable to the caller; navigation happens only inside its
            // callback.
            return ApprovalProcessSetViewModel.checkApprovalProcess(fragmentActivity,moduleType, pauseDisposableData.groupId, pauseDisposableData.classType){ error, isOa ->
                // 如果是分支机构进入到h5页面
                if(error){
                    // Only the group name is URI-encoded; the other values are appended to the
                    // query as they are.
                    ActionStartCommon.startWebH5(
                        "https://h5.app.example/approval/branchProcess/" +
                                "?class_type=${pauseDisposableData.classType}" +
                                "&group_id=${pauseDisposableData.groupId}" +
                                "&group_name=${Uri.encode(pauseDisposableData.groupName)}" +
                                "&modelType=${moduleType}" +
                                "&is_oa=$isOa", fragmentActivity)
                }else{
                    // The caller's bundle is reused and gains the module type; an explicit oa
                    // argument overrides the isOa from the check.
                    ARouter.getInstance().build("/workspace_impl/approval/set_process")
                        .with(bundle.also {
                            it.putString(MODULE_TYPE, moduleType)
                        }).withBoolean(MODULE_OA, oa ?: isOa).navigation()
                }
            }
        }
    }
}
